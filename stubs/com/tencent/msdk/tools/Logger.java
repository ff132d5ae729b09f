/* Stand-in for MSDK's logger: writes to android.util.Log. */
package com.tencent.msdk.tools;

import android.util.Log;

public class Logger {
	public static void d(String msg) {
		d("MSDK", msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
