// A small replacement for the update SDK's requester that UpdateSender extends: posts the request as JSON and parses the answer with Gson.
package app.update;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BaseRequester {

	protected <T> T execute(UpdateRequest request, Class<T> cls) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(new Gson().toJson(request).getBytes("utf-8"));
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "utf-8"), cls);
		} catch (Exception e) {
			Logger.error(BaseRequester.class.getName(), request.url, e);
			return null;
		}
	}
}
