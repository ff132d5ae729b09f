/* Stand-in for Unipay's tools: this stand-in calls no server, so there is no URL to set. */
package com.tencent.unipay.plugsdk;

import android.content.Context;

public class UnipayPlugTools {
	public UnipayPlugTools(Context context) {
	}

	public void setUrlForTest() {
	}
}
