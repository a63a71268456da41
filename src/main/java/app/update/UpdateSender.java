/*
 * Sends an update request synchronously, where a null response from execute becomes FAIL, or hands
 * it to a SendTask that reports the status to an optional callback.
 */
package app.update;

public class UpdateSender extends BaseRequester {

	private static final String TAG = UpdateSender.class.getName();

	public UpdateResponse2.UpdateStatus send(UpdateRequest request) {
		UpdateResponse2 response = execute(request, UpdateResponse2.class);
		return ((response == null) ? UpdateResponse2.UpdateStatus.FAIL : response.status);
	}

	public void sendAsync(UpdateRequest request, UpdateCallback callback) {
		try {
			new SendTask(this, request, callback).execute(new Integer[0]);
		} catch (Exception e) {
			Logger.error(TAG, "", e);
			// If starting the task throws, the callback still receives FAIL, so callers are not
			// left without a result; a null callback is skipped.
			if (callback != null) {
				callback.onResult(UpdateResponse2.UpdateStatus.FAIL);
			}
		}

	}

}
