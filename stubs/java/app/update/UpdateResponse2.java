// A small replacement for the update SDK's response: its status.
package app.update;

public class UpdateResponse2 {
	public enum UpdateStatus { SUCCESS, FAIL }

	UpdateStatus status;
}
