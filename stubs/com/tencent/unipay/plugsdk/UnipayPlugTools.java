/*
 * Stand-in for Unipay's tools: this stand-in calls no server; setUrlForTest only marks that
 * payments would go to the test URLs, which LaunchPay's log shows.
 */
package com.tencent.unipay.plugsdk;

import android.content.Context;

public class UnipayPlugTools {
	static boolean urlForTest = false;

	public UnipayPlugTools(Context context) {
	}

	public void setUrlForTest() {
		urlForTest = true;
	}
}
