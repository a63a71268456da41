// A small replacement for the update SDK's callback.
package app.update;

public interface UpdateCallback {
	void onResult(UpdateResponse2.UpdateStatus status);
}
