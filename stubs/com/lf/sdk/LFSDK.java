// Stand-in for the channel SDK (com.lf.sdk): keeps the app's listener and runs tasks on the main thread.
package com.lf.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class LFSDK {
	public static final int CHANNEL = 1;
	private static final LFSDK instance = new LFSDK();
	private ILFSDKListener listener;

	public static LFSDK getInstance() {
		return instance;
	}

	public ILFSDKListener getSDKListener() {
		return listener;
	}

	public void setSDKListener(ILFSDKListener listener) {
		this.listener = listener;
	}

	public void init(Activity activity) {
		listener.onResult(1, "init success");
	}

	public void runOnMainThread(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

	public int getCurrChannel() {
		return CHANNEL;
	}

	public void onCreate() {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onBackPressed() {
	}
}
