/*
 * Connects the game's Lua code to MSDK login and the Unipay payment plug-in through static methods
 * called from Lua. initPlatform must run first. It stores the activity that later calls use for UI
 * work, initialises MSDK and registers MsdkCallback as its observer. A Lua entry point stores its
 * function handle in _luaFunc and starts an SDK action on the UI thread. The SDK's answer comes
 * back through MsdkCallback or unipayStubCallBack, which build a pipe-separated string for
 * recallLua, and recallLua delivers it once on the GL thread. The lifecycle methods forward to
 * MSDK and record pause times for auto-login.
 */
package com.game.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.CallbackRet;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.remote.api.RelationRet;
import com.tencent.msdk.tools.CommonUtil;
import com.tencent.msdk.tools.Logger;
import com.tencent.qqgamemi.QmiSdkApi;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBackPro;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;
import com.tencent.unipay.plugsdk.UnipayPlugTools;
import com.tencent.unipay.plugsdk.UnipayResponse;
import com.tencent.unipay.request.UnipayGameRequest;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class PlatformYyb {
	private static final String TAG = "JNI_GameSdk";
    /**
     * Set only by initPlatform. The entry points and callbacks dereference it, so initPlatform
     * must have completed before they run.
     */
    private static Activity _gameActivity = null;
	private static Dialog mUpdateDlg;
	private static ProgressBar mGameUpdateProcess;
	private static ProgressBar mMyappDldProcess;
	private static RelativeLayout mUpdateGame;
	private static RelativeLayout mDldMyApp;

	/** for auto login */
	private static ProgressDialog mAutoLoginWaitingDlg;
	/**
	 * Lua function handle waiting for a reply. Values below 1 mean none is pending, and recallLua
	 * resets it to 0 after one delivery, so each stored handle receives at most one string.
	 */
	private static int _luaFunc = 0;
	/**
	 * Checked in showDiffLogin. With any value other than "java", the woken-account button does
	 * nothing beyond its toast.
	 */
	private static String LANG = "java";// java,cpp
	private static String GAME = "demo";

	/**
	 * A later call overwrites an earlier handle, so only the most recent request receives the next
	 * reply.
	 */
	public static void setLuaFunc(int luaFunc) 
	{
		Log.e(TAG, "setLuaFunc calling...luaFunc=" + luaFunc);
		_luaFunc = luaFunc;
	}

	private static class MsdkApi {
		public String methodName; // 函数名
		public String displayName; // 显示名称
		public String desc; // 详细信息

		public MsdkApi(String name, String displayName, String desc) {
			this.methodName = name;
			this.displayName = displayName;
			// A description that CommonUtil.ckIsEmpty reports as empty falls back to the display
			// name.
			if (CommonUtil.ckIsEmpty(desc)) {
				this.desc = displayName;
			} else {
				this.desc = desc;
			}

		}
	}

	/**
	 * Last platform value reported by a successful login notification or by any wakeup
	 * notification. It starts as ePlatform_None.
	 */
	private static int platform = EPlatform.ePlatform_None.val();

	/**
	 * handler to do the UI operation
	 */
	private static Handler mhandler;

	/**
	 * Observer registered with MSDK in initPlatform. Its login and wakeup handlers turn SDK
	 * results into replies for the pending Lua handle.
	 */
	static WGPlatformObserver MsdkCallback = new WGPlatformObserver() {

		// for quick login callback
		@Override
		public void OnLoginNotify(LoginRet ret) {
			Log.e(TAG, "OnLoginNotify");
			Logger.d("called");
			Logger.d("ret.flag" + ret.flag);
			Logger.d("ret.desc" + ret.desc);
			Logger.d("MSDK test OnLoginNotify");
			// Closes the auto-login progress dialog opened by onResume before any outcome is
			// handled.
			stopWaiting();
			switch (ret.flag) {
			// Flags 0 and 2005 are both treated as success. The platform is recorded, and
			// letUserLogin reads the stored login record to build the Lua reply.
			case 0:
			case 2005:
				platform = ret.platform;
				letUserLogin();
				break;

			case 1004:
				// Known failures reply as "fail|<flag>|<message>", for example "fail|1004|"
				// followed by the text for that flag.
				recallLua( "fail|" + ret.flag + "|" + "未安装QQ客户端");
				break;

			case 1005:
				recallLua( "fail|" + ret.flag + "|" + "当前手Q客户端不支持此接口逻辑");
				break;

			case 1001:
				recallLua( "fail|" + ret.flag + "|" + "用户取消QQ授权");
				break;

			case 2000:
				recallLua( "fail|" + ret.flag + "|" + "未安装微信客户端");
				break;

			case 2001:
				recallLua( "fail|" + ret.flag + "|" + "当前微信客户端不支持此接口逻辑");
				break;

			case 2002:
				recallLua( "fail|" + ret.flag + "|" + "用户取消微信授权");
				break;

			case 2003:
				recallLua( "fail|" + ret.flag + "|" + "用户拒绝微信授权");
				break;

			case 2004:
				recallLua( "fail|" + ret.flag + "|" + "登录失败");
				break;

			// For 2007 and 5001 no reply is sent. WGLogin with ePlatform_None is called instead,
			// so the pending handle stays set.
			case 2007:
			case 5001:
				WGPlatform.WGLogin(EPlatform.ePlatform_None);
				break;
			case -3:
				recallLua( "fail|" + ret.flag + "|" + "玩家账号不在白名单中");
				break;
			case -2:
				recallLua( "fail|" + ret.flag + "|" + "Local Invalid");
				break;
			// Any other flag replies with only "fail|<flag>".
			default:
				recallLua( "fail|" + ret.flag);
				break;
			}
		}

		@Override
		public void OnShareNotify(ShareRet ret) {
			Logger.d("OnShareNotify called");
			logCallbackRet(ret);
		}

		@Override
		public void OnWakeupNotify(WakeupRet ret) {
			// interface for qq game wake up login
			Logger.d("MSDK test OnWakeupNotify");
			Logger.d("OnWakeupNotify called");
			logCallbackRet(ret);
			// The platform is recorded for every wakeup, whatever the flag.
			platform = ret.platform;
			// Flags 0, 3002 and 3004 continue to letUserLogin, and 3003 asks the user which
			// account to keep. Every other flag logs the user out without replying to Lua.
			if (ret.flag == 0 || 3002 == ret.flag || 3004 == ret.flag) {
				Logger.d("login success flag:" + ret.flag);
				_gameActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						letUserLogin();
					}
				});
			} else if (ret.flag == 3003) {
				Logger.d("diff account");
				showDiffLogin();
			} else if (ret.flag == 3001) {
				Logger.d("login with url");
				letUserLogout();
			} else {
				Logger.d("login with url");
				letUserLogout();
			}
		}

		@Override
		public void OnRelationNotify(
				RelationRet relationRet) {
			Logger.d("OnRelationNotify" + relationRet.toString());
		}

		@Override
		public String OnCrashExtMessageNotify() {
			Logger.d("OnCrashExtMessageNotify called");
			Date nowTime = new Date();
			SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
			return "new Upload extra crashing message for bugly on "
					+ timeFormat.format(nowTime);
		}

		private void logCallbackRet(CallbackRet cr) {
			Logger.d(cr.toString() + ":flag:" + cr.flag);
			Logger.d(cr.toString() + "desc:" + cr.desc);
			Logger.d(cr.toString() + "platform:" + cr.platform);
		}
	};

	private static UnipayPlugAPI unipayAPI = null;
	/**
	 * Receives Unipay results. Each path ends in recallLua, so it answers the handle stored by
	 * pay.
	 */
	static IUnipayServiceCallBackPro.Stub unipayStubCallBack = new IUnipayServiceCallBackPro.Stub() {

		@Override
		public void UnipayNeedLogin() throws RemoteException {
			Log.i("UnipayPlugAPI", "UnipayNeedLogin");
			recallLua( "fail");
		}
		@Override
		public void UnipayCallBack(UnipayResponse response)
				throws RemoteException {
			Log.i("UnipayPlugAPI", "UnipayCallBack " + "\n\nresultCode = "
					+ response.resultCode + "\npayChannel = "
					+ response.payChannel + "\npayState = "
					+ response.payState + "\nproviderState = "
					+ response.provideState + "\nsavetype = "
					+ response.extendInfo);
			
			// The stored login record supplies the current tokens so the reply carries them with
			// the result. For a QQ account this gives "success|0|<access>|<pay>|<pf>|<pfKey>".
			LoginRet ret = new LoginRet();
			WGPlatform.WGGetLoginRecord(ret);

			// For platforms other than the three checked, the suffix stays empty and the reply is
			// just "success|0" or "fail|0".
			String logininfo = "";
			if (ret.platform == WeGame.QQPLATID ||  ret.platform == WeGame.QQHALL) {
	            // 手Q的帐号信息;
				String access_token = ret.getTokenByType(1);
	            String pay_token = ret.getTokenByType(2);
	            String pf = WGPlatform.WGGetPf("");
	            String pfKey = WGPlatform.WGGetPfKey();
	            logininfo = "|" + access_token + "|" + pay_token + "|" + pf + "|" + pfKey;
	        }  else if(ret.platform == WeGame.WXPLATID){
	            // 微信的帐号信息;
	        	String access_token = ret.getTokenByType(3);
	            String pay_token = ret.getTokenByType(3);
	            String pf = WGPlatform.WGGetPf("");
	            String pfKey = WGPlatform.WGGetPfKey();
	            logininfo ="|" + access_token + "|" + pay_token + "|" + pf + "|" + pfKey;
	        }
			
			// Only resultCode 0 counts as success. The second field is 0 in both cases.
			if(response.resultCode ==0)
			{
				recallLua("success|0" + logininfo);
			}else{
				recallLua("fail|0" + logininfo);
			}
			
		}

	};

	public static Activity getGameActivity() {
		return _gameActivity;
	}

	/**
	 * Looks up the drawable named sample_yuanbao in the game's package at run time. Android's
	 * getIdentifier returns 0 when no such resource exists.
	 */
	public static int getGameCoinResId() {
		return _gameActivity.getResources().getIdentifier("sample_yuanbao",
				"drawable", _gameActivity.getPackageName());
	}

	/**
	 * Shows a long toast naming the platform, the callback kind, the flag and the description.
	 * Platforms other than the three checked get an empty name.
	 */
	private static void toastCallbackInfo(int plat, String what, int flag,
			String desc) {
		String platStr = "";
		if (plat == EPlatform.ePlatform_QQ.val()) {
			platStr = "QQ游戏中心";
		} else if (plat == EPlatform.ePlatform_Weixin.val()) {
			platStr = "微信";
		} else if (plat == EPlatform.ePlatform_QQHall.val()) {
			platStr = "游戏大厅";
		}
		String msg = "收到" + platStr + what + "回调 ";
		msg += "\nflag :" + flag;
		msg += "\ndesc :" + desc;
		Toast.makeText(_gameActivity, msg, Toast.LENGTH_LONG).show();
	}

	// 拉起账号与本地账号不一致时让用户选择
	private static void showDiffLogin() {
		// Both buttons call WGSwitchUser, and when the switch returns false the user is logged
		// out.
		AlertDialog.Builder builder = new AlertDialog.Builder(_gameActivity);
		builder.setTitle("异账号提示");
		builder.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");

		builder.setPositiveButton("本地账号",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						Toast.makeText(_gameActivity, "选择使用本地账号",
								Toast.LENGTH_LONG).show();
						if (!WGPlatform.WGSwitchUser(false)) {
							letUserLogout();
						}
					}
				});

		builder.setNeutralButton("拉起账号",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						Toast.makeText(_gameActivity, "选择使用拉起账号",
								Toast.LENGTH_LONG).show();
						// The woken account is switched to only when LANG is "java".
						if (LANG.equals("java")) {
							if (!WGPlatform.WGSwitchUser(true)) {
								letUserLogout();
							}
						}
					}
				});

		builder.show();
	}

	/**
	 * Offers QQ or Weixin login. The chosen WGLogin result is expected at OnLoginNotify, while
	 * dismissing the dialog sends nothing to Lua.
	 */
	private static void showLogin() {
		Logger.d("MsdkStat", "do not start auto login");

		AlertDialog.Builder builder = new AlertDialog.Builder(_gameActivity);
		builder.setMessage("请选择登录方式：");
		builder.setPositiveButton("QQ登录",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						Log.e(TAG, "选择QQ登录");
						WGPlatform.WGLogin(EPlatform.ePlatform_QQ);
					}
				});

		builder.setNeutralButton("微信登录",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						Log.e(TAG, "选择微信登录");
						WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
					}
				});

		builder.show();
	}

	/**
	 * Re-reads the login record on the UI thread rather than using the notification's fields. A
	 * record with flag 0 and a QQ, QQ hall or Weixin platform yields
	 * "success|openid|access|openid|qq|pay|pf|pfKey", with "wx" in place of "qq" for Weixin.
	 * Anything else logs out and replies "fail|<flag>".
	 */
	public static void letUserLogin() {
		Logger.d("MSDK test letUserLogin");

		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LoginRet ret = new LoginRet();
				WGPlatform.WGGetLoginRecord(ret);
				Logger.d("flag: " + ret.flag);
				Logger.d("platform: " + ret.platform);
				if (ret.flag == 0) {
					// 手Q用WeGame.QQPLATID ,手q大厅用WeGame.QQHALL
					if (ret.platform == WeGame.QQPLATID || ret.platform == WeGame.QQHALL) {	
						String access_token = ret.getTokenByType(1);
						String pay_token = ret.getTokenByType(2);
			            String pf = WGPlatform.WGGetPf("");
			            String pfKey = WGPlatform.WGGetPfKey();
			            recallLua("success|" + ret.open_id + "|" + access_token + "|" + ret.open_id + "|qq|" + pay_token + "|" + pf + "|" + pfKey);

					} else if (ret.platform == WeGame.WXPLATID) {
						String access_token = ret.getTokenByType(3);
						String pay_token = ret.getTokenByType(3);
			            String pf = WGPlatform.WGGetPf("");
			            String pfKey = WGPlatform.WGGetPfKey();
			            recallLua("success|" + ret.open_id + "|" + access_token + "|" + ret.open_id + "|wx|" + pay_token + "|" + pf + "|" + pfKey);

					} else {
						// Logging out also zeroes pauseTime, so onResume will not start an
						// auto-login after this failure.
						letUserLogout();
						recallLua( "fail|" + ret.flag);
							
					}
				} else {
					letUserLogout();
					recallLua( "fail|" + ret.flag);

					
				}

			}
		});

		
	}

	/**
	 * Seconds since the epoch at the last pause, or 0 after a logout. Because it starts at
	 * class-load time, a first resume within 30 minutes does not auto-login.
	 */
	private static long pauseTime = System.currentTimeMillis() / 1000;

	/**
	 * Zeroing pauseTime before WGLogout turns off the auto-login check in onResume until the next
	 * onPause records a new time.
	 */
	private static void letUserLogout() {
		pauseTime = 0;
		WGPlatform.WGLogout();
	}

	/**
	 * Dismisses any earlier dialog first, so mAutoLoginWaitingDlg tracks a single progress dialog.
	 */
	private static void startWaiting() {
		Logger.d("startWaiting");
		stopWaiting();
		mAutoLoginWaitingDlg = new ProgressDialog(_gameActivity);
		mAutoLoginWaitingDlg.setTitle("自动登录中...");
		mAutoLoginWaitingDlg.show();
	}

	private static void stopWaiting() {
		Logger.d("stopWaiting");
		// The null check covers notifications that arrive before any auto-login dialog has been
		// created.
		if (mAutoLoginWaitingDlg != null && mAutoLoginWaitingDlg.isShowing()) {
			mAutoLoginWaitingDlg.dismiss();
		}
	}

	public static void initPlatform(
			final Activity gameActivity
			) {
				try {
					// 检测到重复的游戏activity时直接结束
					if (WGPlatform.IsDifferentActivity(gameActivity)) {
						Log.e(TAG,"Warning!Reduplicate game activity was detected.");
						Logger.d("Warning!Reduplicate game activity was detected.Activity will finish immediately.");
						gameActivity.finish();
						return;
					}
					_gameActivity = gameActivity;
					mhandler = new Handler(Looper.myLooper());
					Logger.d("onCreate");
					// Application identifiers come from PlatformConfig. offerId is also used by
					// pay for the Unipay request.
					MsdkBaseInfo baseInfo = new MsdkBaseInfo();
					baseInfo.qqAppId = PlatformConfig.qqAppId;
					baseInfo.qqAppKey = PlatformConfig.qqAppKey;
					baseInfo.wxAppId = PlatformConfig.wxAppId;
					baseInfo.msdkKey=PlatformConfig.msdkKey;
					baseInfo.offerId = PlatformConfig.offerId;
					WGPlatform.Initialized(_gameActivity, baseInfo);
					// 其它设置
					WGPlatform.WGSetPermission(16777215);// 申请全部手Q权限
					// The observer is registered after Initialized and before the launch intent is
					// handled, so any notification that handling raises has a receiver.
					WGPlatform.WGSetObserver(MsdkCallback);
					// 判断是否从大厅拉起，是则MSDK自动实现拉起的逻辑
					if (WGPlatform.wakeUpFromHall(_gameActivity.getIntent())) {
						Logger.d("LoginPlatform is Hall");
					} else {
						Logger.d("LoginPlatform is not Hall");
						// 对APP由MarketSDK拉起时的intent信息进行相应的处理
						WGPlatform.handleCallback(_gameActivity.getIntent());
					}
					// 显示浮点
					QmiSdkApi.showQMi(_gameActivity, "Android");
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}

	/**
	 * Stores the handle before showing the choice dialog, so the reply built later from
	 * OnLoginNotify reaches this Lua function. Cancelling the dialog leaves the handle pending.
	 */
	public static void login(final int luaFunc) {
		Log.e(TAG, "login calling...");
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "login run calling...");
					setLuaFunc(luaFunc);
					showLogin();
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}
	/**
	 * Logs out without storing or answering luaFunc, and any handle already pending stays set.
	 */
	public static void logout(final int luaFunc) {
		Log.e(TAG, "logout calling...luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "logout logout calling...");
					letUserLogout();
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * Builds a Unipay request from the current login record and launches the payment screen. The
	 * result comes back through unipayStubCallBack, which answers luaFunc.
	 */
	public static void pay(final int luaFunc, final String orderId, final int money, String ServerIndex, final String tokenUrl) {
		Log.e(TAG, "pay calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "pay run calling...");
					setLuaFunc(luaFunc);

					LoginRet lr = new LoginRet();
					WGPlatform.WGGetLoginRecord(lr);

					String userId = lr.open_id;// 平台用户id
					String userKey = "";// 平台用户key
					String sessionId = "";
					String sessionType = "";

                    // Weixin and QQ accounts get different token types and session names. Any
                    // other platform, including QQ hall, leaves userKey, sessionId and sessionType
                    // empty.
                    if (lr.platform == WeGame.WXPLATID) {
						userKey = lr.getTokenByType(3);
						sessionId = "hy_gameid";
						sessionType = "wc_actoken";
					} else if (lr.platform == WeGame.QQPLATID) {// 使用QQ游戏大厅的需要改为WeGame.QQHALL
						userKey = lr
								.getTokenByType(2);
						sessionId = "openid";
						sessionType = "kp_actoken";
					}

					String zoneId = "1";// 分区id
					String pf = WGPlatform.WGGetPf("");
					String pfKey = WGPlatform.WGGetPfKey();
					String acctType = "common";
					// The amount from Lua is multiplied by 10 and sent as a string, so money 6
					// becomes "60".
					String saveValue = String.valueOf(money * 10);
					int resId = getGameCoinResId();

					Bitmap bmp = BitmapFactory.decodeResource(_gameActivity
							.getResources(), resId);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
					baos.toByteArray();

					Log.e(TAG,
							"LaunchPaySample " + "\n\n userId=" + userId
									+ "\n sessionId=" + sessionId
									+ "\n sessionType=" + sessionType
									+ "\n zoneId=" + zoneId + "\n pf=" + pf
									+ "\n acctType="
									+ acctType + "\n saveValue=" + saveValue
									+ "\n tokenUrl=" + tokenUrl
									+ "\n orderId=" + orderId);

					// A new UnipayPlugAPI is created for each payment and replaces the static
					// reference.
					unipayAPI = new UnipayPlugAPI(_gameActivity);
					unipayAPI.setEnv(PlatformConfig.unipayAPIEnv);
					unipayAPI.setLogEnable(true);

					UnipayPlugTools unipayTool = new UnipayPlugTools(_gameActivity.getBaseContext());
					// Test URLs and the adjustable amount are turned on only when the configured
					// environment is exactly "test".
					if (PlatformConfig.unipayAPIEnv.equals("test")) {
						unipayTool.setUrlForTest();
					}

					UnipayGameRequest request = new UnipayGameRequest();
					request.offerId = PlatformConfig.offerId;
					request.openId = userId;
					request.openKey = userKey;
					request.sessionId = sessionId;
					request.sessionType = sessionType;
					request.zoneId = zoneId;
					request.pf = pf;
					request.pfKey = pfKey;
					request.acctType = acctType;
					request.resId = getGameCoinResId();
					request.isCanChange = PlatformConfig.unipayAPIEnv.equals("test");// 是否可调整金额为测试环境独有特性，正式环境不要用
					request.saveValue = saveValue;// 金额

					Log.i("TencentPay", "userId, sessionId, sessionType, zoneId, pf, acctType===="
									+ userId + ","
									+ sessionId + ","
									+ sessionType + ","
									+ zoneId + ","
									+ pf + ","
									+ acctType);

					unipayAPI.LaunchPay(request, unipayStubCallBack);

					
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}
	/**
	 * Runs on the caller's thread and replies at once with "success|<openid>" plus a token suffix
	 * built as in the pay callback. The record's flag is not checked, so the reply always begins
	 * with success.
	 */
	public static   void refreshParam(int luaFunc) {
		
		LoginRet ret = new LoginRet();
		WGPlatform.WGGetLoginRecord(ret);

		String logininfo = "";
		if (ret.platform == WeGame.QQPLATID ||  ret.platform == WeGame.QQHALL) {
			
            // 手Q的帐号信息;
			String access_token = ret.getTokenByType(1);
			String pay_token = ret.getTokenByType(2);
            String pf = WGPlatform.WGGetPf("");
            String pfKey = WGPlatform.WGGetPfKey();
            logininfo = "|" + access_token + "|" + pay_token + "|" + pf + "|" + pfKey;
			
        }   else if(ret.platform == WeGame.WXPLATID){
            // 微信的帐号信息;
        	String access_token = ret.getTokenByType(3);
            String pay_token = ret.getTokenByType(3);
            String pf = WGPlatform.WGGetPf("");
            String pfKey = WGPlatform.WGGetPfKey();
            logininfo ="|" + access_token + "|" + pay_token + "|" + pf + "|" + pfKey;

        }

		// The handle is set only after the record is read and right before the reply, so recallLua
		// delivers to this luaFunc rather than an older one.
		setLuaFunc(luaFunc);
		recallLua("success|" + ret.open_id + logininfo);
	}
	public static void exitGame(final int luaFunc) {
		Log.e(TAG, "exitGame calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);
		// Only posts a logging task to the UI thread, and luaFunc is neither stored nor answered.
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "login run calling...");

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void onResume() {

		// Forwards to MSDK, then auto-logins if the app was paused for more than 30 minutes (1800
		// s). Paused at second 1000 and resumed at 2900 gives 1900 > 1800, so the waiting dialog
		// shows and WGLoginWithLocalInfo runs. Resumed at 2700 gives 1700, and nothing happens.
		WGPlatform.onResume();
		// 判断是否需要自动登录
		if (pauseTime != 0
				&& (System.currentTimeMillis() / 1000) - pauseTime > 30 * 60) {
			Logger.d("MsdkStat", "start auto login");
			startWaiting();
			// The result is expected in OnLoginNotify, which closes the waiting dialog.
			WGPlatform.WGLoginWithLocalInfo();
		} else {
			Logger.d("MsdkStat", "do not start auto login");
		}

	}

	public static void onPause() {

		WGPlatform.onPause();
		// Whole seconds are stored to match the comparison in onResume.
		pauseTime = System.currentTimeMillis() / 1000;

	}

	public static void onStart(Activity gameActivity) {
	}

	public static void onStop() {

	}

	public static void onDestroy() {
		Log.e(TAG, "onDestroy");

		Logger.d("onDestroy");

		// Tells MSDK the activity is ending, closes the update dialog if one exists and hides the
		// floating widget. _gameActivity itself is not cleared.
		WGPlatform.onDestory(_gameActivity);
		if (mUpdateDlg != null) {
			mUpdateDlg.dismiss();
		}
		QmiSdkApi.hideQMi(_gameActivity);

	}

	public static void onConfigurationChanged(Configuration newConfig) {
		Log.e(TAG, "onConfigurationChanged");
		Logger.d("onConfigurationChanged");

	}

	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		Log.e(TAG, "onActivityResult");
		Logger.d("onActivityResult");

	}

	public static void onSaveInstanceState(Bundle outState) {
		Log.e(TAG, "onSaveInstanceState");
		Logger.d("onSaveInstanceState");

	}

	public static void onNewIntent(Intent intent) {
		Log.e(TAG, "onNewIntent");
		Logger.d("onNewIntent");

		// A relaunch intent is passed to MSDK the same way initPlatform passes the starting
		// intent.
		if (WGPlatform.wakeUpFromHall(intent)) {
			Logger.d("LoginPlatform is Hall");
		} else {
			Logger.d("LoginPlatform is not Hall");
			// 对APP由MarketSDK拉起时的intent信息进行相应的处理
			WGPlatform.handleCallback(intent);
		}
	}
	
    /**
     * Sends data to the pending Lua handle. With no handle (a value below 1) the string is
     * dropped, so a second callback after one reply is lost.
     */
    public static void recallLua(final String data)
    {
    	Log.e(TAG, "recallLua calling...luaFunc=" + _luaFunc);
    	if(_luaFunc<1)
    	{
    		return;
    	}
        final int luaFunc = _luaFunc;
        _luaFunc = 0;
        
        // Lua is called only on the GL thread, so the call is queued there with the handle taken
        // now, which is cleared so that no later reply reaches it.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {  
            @Override  
            public void run() {  
                // 在GL线程中执行
            	try {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, data);
                    // The handle is released right after the call, so it is not used to call Lua
                    // again.
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}

            }  
        });  
         } 
    
	
}
