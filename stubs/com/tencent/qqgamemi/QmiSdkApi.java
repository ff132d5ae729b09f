/* Stand-in for the QQ game floating icon: no icon is shown here. */
package com.tencent.qqgamemi;

import android.app.Activity;

public class QmiSdkApi {
	public static void showQMi(Activity activity, String gameType) {
	}

	public static void hideQMi(Activity activity) {
	}
}
