/*
 * Stand-in for Unipay billing (not rebuilt here): LaunchPay answers through the callback on the
 * main looper. A request without openId or openKey asks for login; any other is answered unpaid
 * (resultCode -1), unless a test has called answerNextPayPaidForTest().
 */
package com.tencent.unipay.plugsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.tencent.unipay.request.UnipayGameRequest;

public class UnipayPlugAPI {
	private static boolean nextPaid = false;
	private String env = "release";
	private boolean logEnable;

	public UnipayPlugAPI(Activity activity) {
	}

	/** For tests only: the next LaunchPay answers paid (resultCode 0). */
	public static void answerNextPayPaidForTest() {
		nextPaid = true;
	}

	public void setEnv(String env) {
		this.env = env;
	}

	public void setLogEnable(boolean enable) {
		logEnable = enable;
	}

	/**
	 * Opens no purchase screen and charges nothing in this stub, unlike Unipay's LaunchPay, which
	 * takes the player through payment.
	 */
	public void LaunchPay(final UnipayGameRequest request, final IUnipayServiceCallBackPro callback) {
		final boolean paid = nextPaid;
		nextPaid = false;
		if (logEnable) {
			Log.i("UnipayPlugAPI", "LaunchPay env=" + env + " urls=" + (UnipayPlugTools.urlForTest ? "test" : "release") + " offerId=" + request.offerId + " saveValue=" + request.saveValue);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					if (request.openId == null || request.openId.isEmpty()
							|| request.openKey == null || request.openKey.isEmpty()) {
						callback.UnipayNeedLogin();
						return;
					}
					UnipayResponse response = new UnipayResponse();
					response.resultCode = paid ? 0 : -1;
					response.payState = paid ? 0 : -1;
					response.provideState = paid ? 0 : -1;
					callback.UnipayCallBack(response);
				} catch (RemoteException e) {
					Log.e("UnipayPlugAPI", e.getMessage(), e);
				}
			}
		});
	}
}
