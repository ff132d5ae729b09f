/*
 * Holds public, mutable static settings for the platform SDKs and looks up the resource ID of the
 * game coin drawable.
 */
package com.game.platform;

public class PlatformConfig {
	
	public static String unipayAPIEnv = "release";
	//MSDK的key
	public static String msdkKey = "YOUR_MSDK_KEY";
	//米大师分配的offerid
	public static String offerId = "YOUR_OFFER_ID";

	//手Q登录QQ的appid 必需填写
	public static String qqAppId ="YOUR_QQ_APP_ID";
	//手Q登录QQ的Appkey 必需填写
	public static String qqAppKey ="YOUR_QQ_APP_KEY";

	//微信登录WeChat的appid 填了可以影响登录，如果不填，则微信登录无效
	public static String wxAppId ="YOUR_WX_APP_ID";
	//微信登录WeChat的Appkey 填了可以影响登录，如果不填，则微信登录无效
	public static String wxAppKey ="YOUR_WX_APP_KEY";
	
	/**
	 * Resolves the drawable named sample_yuanbao in the activity's package; Android returns 0 when
	 * no such resource exists.
	 */
	public static int getGameCoinResId(){
		return PlatformYyb.getGameActivity().getResources().getIdentifier("sample_yuanbao", "drawable",PlatformYyb.getGameActivity().getPackageName());
	}
}
