/*
 * Runs one session end to end with no assertions: start, QQ login through the dialog, refresh, a
 * purchase of 6 and logout. After each call, idling the main looper lets the posted replies reach
 * the log before the next call.
 */
package com.tencent.tmgp.ydxjhx;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.game.platform.PlatformYyb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the game and makes the Lua calls the game's scripts make; each reply to Lua shows in the
 * log under the tag Cocos2dxLuaJavaBridge. Run with
 * mvn -q test -Dtest=AppActivityExample -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityExample {

	@Test
	public void run() {
		Robolectric.buildActivity(AppActivity.class).setup();
		PlatformYyb.login(1);
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // QQ登录
		idle();
		PlatformYyb.refreshParam(2);
		idle();
		PlatformYyb.pay(3, "order-1", 6, "1", "");
		idle();
		// Logout sends no reply, so the log ends with the pay reply.
		PlatformYyb.logout(4);
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
