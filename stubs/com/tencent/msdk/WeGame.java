/* Stand-in for MSDK's platform id constants, equal to the EPlatform values. */
package com.tencent.msdk;

import com.tencent.msdk.consts.EPlatform;

public class WeGame {
	public static final int WXPLATID = EPlatform.ePlatform_Weixin.val();
	public static final int QQPLATID = EPlatform.ePlatform_QQ.val();
	public static final int QQHALL = EPlatform.ePlatform_QQHall.val();
}
