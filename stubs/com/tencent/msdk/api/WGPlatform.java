/*
 * Stand-in for MSDK sign-in (not rebuilt here): one login record kept in memory, answered
 * through the observer on the main looper after the call has returned, as MSDK answers.
 * A wake-up intent names its account in the extras "platform" (an EPlatform val) and "openid".
 */
package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.tools.CommonUtil;

import java.util.UUID;

public class WGPlatform {
	private static Activity activity;
	private static MsdkBaseInfo baseInfo;
	private static WGPlatformObserver observer;
	private static LoginRet record;
	private static LoginRet waiting;

	public static void Initialized(Activity gameActivity, MsdkBaseInfo info) {
		activity = gameActivity;
		baseInfo = info;
	}

	public static boolean IsDifferentActivity(Activity gameActivity) {
		return activity != null && activity != gameActivity;
	}

	public static void onDestory(Activity gameActivity) {
		if (activity == gameActivity) {
			activity = null;
		}
	}

	public static void WGSetPermission(int permissions) {
	}

	public static void WGSetObserver(WGPlatformObserver platformObserver) {
		observer = platformObserver;
	}

	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void WGLogin(EPlatform platform) {
		if (platform == EPlatform.ePlatform_None) {
			WGLoginWithLocalInfo();
			return;
		}
		String appId = platform == EPlatform.ePlatform_Weixin ? baseInfo.wxAppId : baseInfo.qqAppId;
		// In this stub the account is made up at once, without the QQ or WeChat authorization that
		// MSDK's WGLogin opens. The openid comes from the platform and app id, so it repeats on
		// each login to the same platform.
		String openId = UUID.nameUUIDFromBytes((platform.val() + ":" + appId).getBytes()).toString();
		record = account(platform.val(), openId);
		WGLoginWithLocalInfo();
	}

	public static void WGLoginWithLocalInfo() {
		final LoginRet ret = new LoginRet();
		WGGetLoginRecord(ret);
		post(new Runnable() {
			@Override
			public void run() {
				observer.OnLoginNotify(ret);
			}
		});
	}

	public static void WGGetLoginRecord(LoginRet ret) {
		LoginRet from = record;
		if (from == null) {
			from = new LoginRet();
			from.flag = -2;
			from.desc = "no login record";
		}
		ret.flag = from.flag;
		ret.desc = from.desc;
		ret.platform = from.platform;
		ret.open_id = from.open_id;
		ret.pf = from.pf;
		ret.pf_key = from.pf_key;
		ret.tokens.clear();
		ret.tokens.putAll(from.tokens);
	}

	public static String WGGetPf(String gameCustomInfo) {
		return record == null ? "" : record.pf;
	}

	public static String WGGetPfKey() {
		return record == null ? "" : record.pf_key;
	}

	public static void WGLogout() {
		record = null;
	}

	public static boolean wakeUpFromHall(Intent intent) {
		if (intent == null || intent.getIntExtra("platform", -1) != EPlatform.ePlatform_QQHall.val()) {
			return false;
		}
		handleCallback(intent);
		return true;
	}

	public static void handleCallback(Intent intent) {
		if (intent == null || !intent.hasExtra("platform") || CommonUtil.ckIsEmpty(intent.getStringExtra("openid"))) {
			return;
		}
		LoginRet woken = account(intent.getIntExtra("platform", 0), intent.getStringExtra("openid"));
		final WakeupRet ret = new WakeupRet();
		ret.platform = woken.platform;
		if (record == null || record.open_id.equals(woken.open_id)) {
			record = woken;
		} else {
			waiting = woken;
			ret.flag = 3003;
			ret.desc = "woken account differs from the local one";
		}
		post(new Runnable() {
			@Override
			public void run() {
				observer.OnWakeupNotify(ret);
			}
		});
	}

	public static boolean WGSwitchUser(boolean switchToLaunchUser) {
		if (waiting == null) {
			return false;
		}
		if (switchToLaunchUser) {
			record = waiting;
		}
		waiting = null;
		WGLoginWithLocalInfo();
		return true;
	}

	/** A signed-in account with tokens made afresh: QQ types 1 and 2, WeChat type 3. */
	private static LoginRet account(int platform, String openId) {
		LoginRet ret = new LoginRet();
		ret.platform = platform;
		ret.open_id = openId;
		boolean weixin = platform == EPlatform.ePlatform_Weixin.val();
		if (weixin) {
			ret.tokens.put(3, newToken());
		} else {
			ret.tokens.put(1, newToken());
			ret.tokens.put(2, newToken());
		}
		ret.pf = (weixin ? "wechat" : "qq") + "_m_" + platform;
		ret.pf_key = newToken();
		return ret;
	}

	private static String newToken() {
		return UUID.randomUUID().toString().replace("-", "").toUpperCase();
	}

	private static void post(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}
}
