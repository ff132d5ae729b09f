/* Stand-in for Unipay's payment answer; resultCode 0 means paid. */
package com.tencent.unipay.plugsdk;

public class UnipayResponse {
	public int resultCode;
	public int payChannel;
	public int payState;
	public int provideState;
	public String extendInfo = "";
}
