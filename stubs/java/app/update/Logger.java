// A small replacement for the update SDK's logger, over android.util.Log.
package app.update;

import android.util.Log;

class Logger {
	static void error(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
