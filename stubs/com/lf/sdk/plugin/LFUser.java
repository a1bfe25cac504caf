// Stand-in for the channel SDK's sign-in (com.lf.sdk.plugin): the account is the setting lf.user,
// the functions it supports the setting lf.support.
package com.lf.sdk.plugin;

import android.util.Log;

import com.lf.sdk.LFSDK;
import com.lf.sdk.UserExtraData;
import com.lf.sdk.verify.UToken;

import java.util.Arrays;

public class LFUser {
	private static final LFUser instance = new LFUser();
	private int userID;

	public static LFUser getInstance() {
		return instance;
	}

	public boolean isSupport(String function) {
		return Arrays.asList(System.getProperty("lf.support", "logout").split(",")).contains(function);
	}

	public void login() {
		userID = Integer.parseInt(System.getProperty("lf.user", "1"));
		Log.d("LFUser", "login " + userID);
		LFSDK.getInstance().getSDKListener().onAuthResult(new UToken(userID, true));
	}

	public void switchLogin() {
		login();
		LFSDK.getInstance().getSDKListener().onSwitchAccount(String.valueOf(userID));
	}

	public void logout() {
		Log.d("LFUser", "logout " + userID);
		userID = 0;
		LFSDK.getInstance().getSDKListener().onResult(8, "logout success");
		LFSDK.getInstance().getSDKListener().onLogout();
	}

	public void exit() {
		LFSDK.getInstance().getSDKListener().onExit("exit");
	}

	public void showAccountCenter() {
		Log.d("LFUser", "showAccountCenter " + userID);
	}

	public void submitExtraData(UserExtraData data) {
		Log.d("LFUser", "submitExtraData type:" + data.getDataType() + " roleId:" + data.getRoleID() + " roleName:"
				+ data.getRoleName() + " roleLevel:" + data.getRoleLevel() + " serverId:" + data.getServerID());
	}
}
