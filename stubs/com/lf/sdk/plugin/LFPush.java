// Stand-in for the channel SDK's push (com.lf.sdk.plugin).
package com.lf.sdk.plugin;

import android.util.Log;

public class LFPush {
	private static final LFPush instance = new LFPush();

	public static LFPush getInstance() {
		return instance;
	}

	public void startPush() {
		Log.d("LFPush", "push started");
	}
}
