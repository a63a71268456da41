// A small replacement for the update SDK's task: sends off the main thread, answers the callback on it.
package app.update;

import android.os.AsyncTask;

class SendTask extends AsyncTask<Integer, Integer, UpdateResponse2.UpdateStatus> {
	private final UpdateSender sender;
	private final UpdateRequest request;
	private final UpdateCallback callback;

	SendTask(UpdateSender sender, UpdateRequest request, UpdateCallback callback) {
		this.sender = sender;
		this.request = request;
		this.callback = callback;
	}

	@Override
	protected UpdateResponse2.UpdateStatus doInBackground(Integer... params) {
		return sender.send(request);
	}

	@Override
	protected void onPostExecute(UpdateResponse2.UpdateStatus status) {
		if (callback != null) {
			callback.onResult(status);
		}
	}
}
