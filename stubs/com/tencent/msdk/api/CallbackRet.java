/* Stand-in for MSDK's callback result: what every MSDK callback reports. */
package com.tencent.msdk.api;

public class CallbackRet {
	public int flag;
	public String desc = "";
	public int platform;
}
