// Stand-in for the channel SDK's analytics (com.lf.sdk.plugin).
package com.lf.sdk.plugin;

import android.util.Log;

public class LFAnalytics {
	private static final LFAnalytics instance = new LFAnalytics();

	public static LFAnalytics getInstance() {
		return instance;
	}

	public void logout() {
		Log.d("LFAnalytics", "logout");
	}
}
