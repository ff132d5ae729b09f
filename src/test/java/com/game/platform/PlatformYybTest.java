/*
 * Drives the platform layer the way the game does. Each test builds the activity and makes
 * PlatformYyb calls as Lua would. It then idles the main looper so the MSDK, Unipay and Lua bridge
 * callbacks posted there are delivered, and reads each reply back from the bridge's log. Logins
 * are answered by clicking the platform dialog, while failures are fed straight to the MSDK
 * observer.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.tmgp.ydxjhx.AppActivity;
import com.tencent.tmgp.ydxjhx.R;
import com.tencent.tmgp.ydxjhx.wxapi.WXEntryActivity;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The jobs as the game runs them: AppActivity starts the platform and the Lua scripts call
 * PlatformYyb; each reply to Lua is read from the Lua bridge stand-in's log. PlatformYyb is
 * instrumented so that its clock is the one the test moves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.game.platform")
public class PlatformYybTest {
	/**
	 * Each reply is logged as this prefix, the Lua handle, a space and the value, so cutting the
	 * prefix leaves strings such as "7 success|".
	 */
	private static final String CALL = "callLuaFunctionWithString ";
	private ActivityController<AppActivity> game;

	@Before
	public void startGame() {
		// setup() runs create, start and resume, so initPlatform and onStart have run before any
		// test step.
		game = Robolectric.buildActivity(AppActivity.class).setup();
		PlatformYyb.logout(0); // the login record outlives each test
		idle();
	}

	@After
	public void closeGame() {
		// Taking the activity through to destroy makes PlatformYyb.onDestroy run before the next
		// test builds a new one.
		game.pause().stop().destroy();
	}

	@Test
	public void startAnswersLuaAndFinishesASecondActivity() {
		PlatformYyb.refreshParam(7);
		idle();
		// With no login the refresh still succeeds, but its field list is empty, hence the
		// trailing bar.
		assertEquals(List.of("7 success|"), replies());

		AppActivity second = Robolectric.buildActivity(AppActivity.class).setup().get();
		assertTrue(second.isFinishing());
		assertFalse(game.get().isFinishing());
		assertSame(game.get(), PlatformYyb.getGameActivity());
	}

	@Test
	public void loginAnswersWithTheChosenPlatformsAccount() {
		String[] qq = login(1, AlertDialog.BUTTON_POSITIVE);
		LoginRet record = record();
		// The reply fields are: 0 handle and status, 1 openid, 2 QQ access token (type 1), 3
		// openid again, 4 platform name, 5 QQ pay token (type 2), 6 pf, 7 pf key.
		assertEquals("1 success", qq[0]);
		assertEquals(record.open_id, qq[1]);
		assertEquals(record.getTokenByType(1), qq[2]);
		assertEquals(qq[1], qq[3]);
		assertEquals("qq", qq[4]);
		assertEquals(record.getTokenByType(2), qq[5]);
		assertEquals(WGPlatform.WGGetPf(""), qq[6]);
		assertEquals(WGPlatform.WGGetPfKey(), qq[7]);

		// The neutral button picks WeChat. Its openid is derived from platform 1 and the WeChat
		// app id, so it differs from the QQ one, and the single WeChat token (type 3) fills both
		// token fields.
		String[] wx = login(2, AlertDialog.BUTTON_NEUTRAL);
		assertEquals("wx", wx[4]);
		assertNotEquals(qq[1], wx[1]);
		assertEquals(record().getTokenByType(3), wx[2]);
		assertEquals(wx[2], wx[5]);
	}

	@Test
	public void loginFailureFlags() {
		// A known flag adds its message as a third field, while flag 9999 gives only the handle,
		// status and flag.
		assertEquals("1 fail|1001|用户取消QQ授权", failLogin(1, 1001));
		assertEquals("2 fail|9999", failLogin(2, 9999));

		// 2007 restarts login, which MSDK answers from the kept record
		String[] qq = login(3, AlertDialog.BUTTON_POSITIVE);
		// The expected reply is login 3's fields joined again, with only the handle changed to 4.
		assertEquals(String.join("|", qq).replace("3 success", "4 success"), failLogin(4, 2007));
	}

	@Test
	public void logoutSendsNothingAndDropsTheAccount() {
		login(1, AlertDialog.BUTTON_POSITIVE);
		PlatformYyb.logout(2);
		idle();
		// Logout sends no reply, so only the login's reply is logged; the refresh after it finds
		// no account and answers with empty fields.
		assertEquals(1, replies().size());
		PlatformYyb.refreshParam(3);
		idle();
		assertEquals("3 success|", lastReply());
	}

	@Test
	public void refreshAnswersTheTokensOfTheQqLogin() {
		String[] qq = login(1, AlertDialog.BUTTON_POSITIVE);
		PlatformYyb.refreshParam(2);
		idle();
		// The refresh answers with the login reply's fields 1, 2, 5, 6 and 7: openid, QQ access
		// token, QQ pay token, pf and pf key.
		assertEquals(String.join("|", "2 success", qq[1], qq[2], qq[5], qq[6], qq[7]), lastReply());
	}

	@Test
	public void payAnswersUnpaidUnlessUnipayPaid() {
		String[] qq = login(1, AlertDialog.BUTTON_POSITIVE);
		String tokens = String.join("|", qq[2], qq[5], qq[6], qq[7]);
		PlatformYyb.pay(3, "order-1", 6, "1", "");
		idle();
		// Unipay answers unpaid by default, so the reply is fail, a 0 field, then the four tokens.
		// The logs show the amount 6 sent as saveValue 60 to release URLs.
		assertEquals("3 fail|0|" + tokens, lastReply());
		assertTrue(ShadowLog.getLogsForTag("JNI_GameSdk").stream().anyMatch(l -> l.msg.contains("saveValue=60")));
		assertTrue(ShadowLog.getLogsForTag("UnipayPlugAPI").stream().anyMatch(l -> l.msg.contains("env=release urls=release")));

		// Only the next LaunchPay answers paid, so the same call now ends in success with the same
		// fields.
		UnipayPlugAPI.answerNextPayPaidForTest();
		PlatformYyb.pay(4, "order-2", 6, "1", "");
		idle();
		assertEquals("4 success|0|" + tokens, lastReply());

		PlatformYyb.logout(5);
		// Without an account the pay reply is the bare status with no fields.
		PlatformYyb.pay(6, "order-3", 6, "1", "");
		idle();
		assertEquals("6 fail", lastReply());
	}

	@Test
	public void exitGameOnlyLogs() {
		PlatformYyb.exitGame(1);
		idle();
		assertTrue(replies().isEmpty());
	}

	@Test
	public void autoLoginAfterThirtyMinutesUnlessLoggedOut() {
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // PlatformYyb's clock starts where a device's would
		String[] qq = login(1, AlertDialog.BUTTON_POSITIVE);
		// The 31 minutes pass between pause and resume, so resume is where the automatic login
		// starts.
		game.pause();
		ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
		PlatformYyb.setLuaFunc(2); // Lua's handle for a login it did not ask for
		game.resume();
		// Resume shows a progress dialog at once; it closes only after idle delivers the login
		// reply, which goes to handle 2.
		Dialog waiting = ShadowDialog.getLatestDialog();
		assertTrue(waiting instanceof ProgressDialog && waiting.isShowing());
		idle();
		assertFalse(waiting.isShowing());
		assertTrue(lastReply().startsWith("2 success|" + qq[1] + "|"));

		game.pause();
		PlatformYyb.logout(3);
		ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
		PlatformYyb.setLuaFunc(4);
		game.resume();
		idle();
		// After logout the same gap brings no login, so only the first login's and the automatic
		// login's replies are logged.
		assertEquals(2, replies().size());
	}

	@Test
	public void wakeUpWithAnotherAccountLogsInTheChosenOne() {
		// After a QQ login, an intent for another QQ account prompts for which account to keep.
		// The positive button keeps the local account and the neutral button switches to the woken
		// one.
		String[] qq = login(1, AlertDialog.BUTTON_POSITIVE);
		assertTrue(wakeUpWithAnotherAccount(2, AlertDialog.BUTTON_POSITIVE).startsWith("2 success|" + qq[1] + "|")); // 本地账号
		assertTrue(wakeUpWithAnotherAccount(3, AlertDialog.BUTTON_NEUTRAL).startsWith("3 success|another-account|")); // 拉起账号
	}

	@Test
	public void wechatEntryHandsItsIntentOnAndCloses() {
		PlatformYyb.setLuaFunc(1);
		// The WeChat entry passes its intent on and finishes at once; the login for wx-account is
		// delivered to handle 1 only after idle.
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
				account(EPlatform.ePlatform_Weixin, "wx-account")).setup().get();
		assertTrue(entry.isFinishing());
		idle();
		String[] wx = lastReply().split("\\|");
		assertEquals("wx-account", wx[1]);
		assertEquals("wx", wx[4]);
	}

	@Test
	public void crashMessageIsStamped() {
		assertTrue(PlatformYyb.MsdkCallback.OnCrashExtMessageNotify()
				.matches("new Upload extra crashing message for bugly on \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void gameCoinIsTheGamesDrawable() {
		// The id must be a real, non-zero resource, and both PlatformYyb and PlatformConfig must
		// give that same one.
		assertNotEquals(0, R.drawable.sample_yuanbao);
		assertEquals(R.drawable.sample_yuanbao, PlatformYyb.getGameCoinResId());
		assertEquals(R.drawable.sample_yuanbao, PlatformConfig.getGameCoinResId());
	}

	/** Lua's login call, answered by the login dialog's button; gives the reply's fields. */
	private static String[] login(int luaFunc, int button) {
		PlatformYyb.login(luaFunc);
		// The first idle lets the login dialog show. The click's answer is posted to the main
		// looper, so the second idle is needed before the reply can be read.
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
		return lastReply().split("\\|");
	}

	/** Lua's login call, answered by MSDK with a flag; gives the reply. */
	private static String failLogin(int luaFunc, int flag) {
		PlatformYyb.login(luaFunc);
		idle();
		// This skips the dialog: a LoginRet carrying only the flag is handed straight to the
		// observer.
		LoginRet ret = new LoginRet();
		ret.flag = flag;
		PlatformYyb.MsdkCallback.OnLoginNotify(ret);
		idle();
		return lastReply();
	}

	/** Another account wakes the game; the account picked in the prompt answers Lua's handle. */
	private String wakeUpWithAnotherAccount(int luaFunc, int button) {
		// A differing QQ account makes WGPlatform keep it waiting with flag 3003, and the game
		// then shows the prompt checked below.
		game.newIntent(account(EPlatform.ePlatform_QQ, "another-account"));
		idle();
		AlertDialog diff = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("异账号提示", shadowOf(diff).getTitle());
		// The handle is set after the prompt shows, so the login that the click starts answers
		// this handle.
		PlatformYyb.setLuaFunc(luaFunc);
		diff.getButton(button).performClick();
		idle();
		return lastReply();
	}

	private static Intent account(EPlatform platform, String openId) {
		return new Intent().putExtra("platform", platform.val()).putExtra("openid", openId);
	}

	private static LoginRet record() {
		LoginRet ret = new LoginRet();
		WGPlatform.WGGetLoginRecord(ret);
		return ret;
	}

	private static List<String> replies() {
		List<String> replies = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG)) {
			// Only INFO lines with the call prefix count, which leaves out the releaseLuaFunction
			// lines logged under the same tag.
			if (item.type == Log.INFO && item.msg.startsWith(CALL)) {
				replies.add(item.msg.substring(CALL.length()));
			}
		}
		return replies;
	}

	private static String lastReply() {
		List<String> replies = replies();
		return replies.get(replies.size() - 1);
	}

	private static void idle() {
		// Runs every task due on the main looper, where all callbacks in these tests are posted.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
