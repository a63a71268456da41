// A small replacement for the update SDK's request: where it goes and which version asks.
package app.update;

public class UpdateRequest {
	transient String url;
	String version;

	public UpdateRequest(String url, String version) {
		this.url = url;
		this.version = version;
	}
}
