/* Stand-in for Unipay's payment callback, which the game implements through Stub. */
package com.tencent.unipay.plugsdk;

import android.os.RemoteException;

public interface IUnipayServiceCallBackPro {
	void UnipayNeedLogin() throws RemoteException;

	void UnipayCallBack(UnipayResponse response) throws RemoteException;

	/**
	 * No Binder here, unlike AIDL stubs.
	 */
	abstract class Stub implements IUnipayServiceCallBackPro {
	}
}
