// Stand-in for the channel SDK (com.lf.sdk): the listener that the app hands to LFSDK.
package com.lf.sdk;

import com.lf.sdk.verify.UToken;

public interface ILFSDKListener {
	void onInitResult(InitResult result);

	void onLoginResult(String result);

	void onPayResult(PayResult result);

	void onSwitchAccount();

	void onResult(int code, String msg);

	void onSwitchAccount(String result);

	void onAuthResult(UToken token);

	void onLogout();

	void onExit(String result);
}
