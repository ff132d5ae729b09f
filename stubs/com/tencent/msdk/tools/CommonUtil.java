/* Stand-in for MSDK's string helper. */
package com.tencent.msdk.tools;

public class CommonUtil {
	public static boolean ckIsEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
