/*
 * Hosts the game. On create it hands itself to PlatformYyb, then passes every later lifecycle
 * callback, new intent, activity result, saved state and configuration change to the matching
 * PlatformYyb static method. Each call comes after the framework's own handling.
 */
package com.tencent.tmgp.ydxjhx;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.game.platform.PlatformYyb;

/**
 * The game activity: starts the platform and forwards each lifecycle call to PlatformYyb.
 */
public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tests show that a second AppActivity created while this one lives is finishing after
		// this call, so the first one stays the game activity.
		PlatformYyb.initPlatform(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		PlatformYyb.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlatformYyb.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PlatformYyb.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PlatformYyb.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PlatformYyb.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A wake-up intent naming another account in its platform and openid extras reaches the
		// platform here.
		PlatformYyb.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PlatformYyb.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		PlatformYyb.onSaveInstanceState(outState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		PlatformYyb.onConfigurationChanged(newConfig);
	}
}
