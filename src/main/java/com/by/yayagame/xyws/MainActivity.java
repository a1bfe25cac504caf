/*
 * Hosts the web game in a WebView and wires it to the LF SDK. onCreate configures the WebView,
 * exposes an Android2Js bridge to the page as "rxjh", installs the SDK listener, then initialises
 * the SDK. A successful auth token makes doEnterGame load the game URL for that user; an SDK
 * logout blanks the page and starts login again, and several result codes also trigger login. Back
 * presses go to the SDK exit flow or a local confirm dialog, and the other lifecycle callbacks are
 * forwarded to LFSDK before the superclass runs.
 */
package com.by.yayagame.xyws;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lf.sdk.ILFSDKListener;
import com.lf.sdk.InitResult;
import com.lf.sdk.LFSDK;
import com.lf.sdk.PayResult;
import com.lf.sdk.plugin.LFAnalytics;
import com.lf.sdk.plugin.LFPush;
import com.lf.sdk.plugin.LFUser;
import com.lf.sdk.verify.UToken;

import java.text.NumberFormat;

public class MainActivity extends Activity {
	/**
	 * Set in onCreate; if onCreate fails before that, it stays null and loadUrl in doEnterGame and
	 * doExitGame throws inside their try blocks, which only print the trace.
	 */
	WebView web;

	/**
	 * Sends the user to the home screen with an exit extra set, then kills this process outright.
	 */
	private void exitApp() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("exit", true);
		startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	/**
	 * Returns a random number in [0, 1) formatted in the default locale with at most four fraction
	 * digits, e.g. 0.123456 becomes "0.1235"; doEnterGame appends it as v so each load uses a
	 * different URL.
	 */
	private String getRandomVersion() {
		double d = Math.random();
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(4);
		return nf.format(d);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebViewSettings(WebView webview) {
		WebSettings settings = webview.getSettings();
		// JavaScript must stay enabled for the page to reach the Android2Js bridge registered in
		// onCreate.
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setAllowFileAccess(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setSupportMultipleWindows(true);
		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setAppCacheMaxSize(Long.MAX_VALUE);
		settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
	}

	/**
	 * Called from the SDK listener after certain result codes and after a logout, so login is
	 * started again each time.
	 */
	private void login() {

		LFSDK.getInstance().runOnMainThread(new Runnable() {

			public void run() {
				LFUser.getInstance().login();

			}
		});

	}

	private void logout() {

		if (LFUser.getInstance().isSupport("logout")) {
			LFSDK.getInstance().runOnMainThread(new Runnable() {

				public void run() {
					LFUser.getInstance().logout();

				}
			});
		}
	}

	// -----------切换帐号---------
	private void onSwitchAccount() {

		LFSDK.getInstance().runOnMainThread(new Runnable() {

			public void run() {
				LFUser.getInstance().switchLogin();// 调用切换账号登陆接口
			}
		});
	}

	private void showAccountCenter() {
		if (LFUser.getInstance().isSupport("showAccountCenter")) {
			LFSDK.getInstance().runOnMainThread(new Runnable() {

				public void run() {
					LFUser.getInstance().showAccountCenter();
				}
			});
		}

	}

	// --------------------------登录处理------------------------

	public void doEnterGame(int userID) {
		try {
			// Builds the game user id from the current channel and the SDK user id, e.g. channel
			// 12 and user 345 give xyws_12_345.
			String user_id = "xyws_" + LFSDK.getInstance().getCurrChannel() + "_" + userID;
			web.loadUrl(Constant.GAMEURL + "?platform=" + Constant.PLATFORM + "&user_id=" + user_id + "&v=" + getRandomVersion());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void doExitGame() {
		try {
			// Loading about:blank unloads the game page, so only a later doEnterGame brings the
			// game back.
			web.loadUrl("about:blank");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// --------------------------退出处理------------------------
	public void exit() {
		// If the SDK handles exit it runs its own flow, and the listener's onExit then calls
		// exitApp; otherwise a local confirm dialog is shown.
		if (LFUser.getInstance().isSupport("exit")) {
			Log.e("LFSDK", "支持");
			LFSDK.getInstance().runOnMainThread(new Runnable() {
				public void run() {
					LFUser.getInstance().exit();
				}
			});

		} else {
			Log.e("LFSDK", "不支持");
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("退出确认");
			builder.setMessage("大侠确定退出游戏吗？");
			builder.setCancelable(true);
			// The positive button only dismisses the dialog, as does cancelling it; only the
			// neutral button finishes the activity and ends the process with System.exit(0).
			builder.setPositiveButton("再玩一会", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					MainActivity.this.finish();
					System.exit(0);
				}
			});
			builder.show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LFSDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		Log.d("LFSDK", "OnBackPressed.");
		// super.onBackPressed is never called, so Back never closes the activity directly and
		// always goes through exit().
		LFSDK.getInstance().onBackPressed();
		exit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// requestWindowFeature must run before setContentView, or Android throws; the whole
			// body sits in a try, so any failure here is only printed.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// 隐藏状态栏
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

			setContentView(R.layout.main_activity);

			web = findViewById(R.id.web);
			// 加载webView设置
			initWebViewSettings(web);

			web.setWebChromeClient(new WebChromeClient());// 通过重写WebChromeClient类的方法可以实现进度条改变等功能
			web.setWebViewClient(new WebViewClient());// WebViewClient是为处理界面错误以及url请求
			// The page reaches the bridge under the JavaScript name rxjh, e.g.
			// rxjh.showXywsCharge(...).
			web.addJavascriptInterface(new Android2Js(), "rxjh");

			LFSDK.getInstance().setSDKListener(new ILFSDKListener() {

				public void onInitResult(InitResult result) {

				}

				public void onLoginResult(String result) {

				}

				public void onPayResult(PayResult result) {

				}

				public void onSwitchAccount() {

				}

				// Codes are handled on the main thread: 8 logs the analytics user out, and 1, 5, 6
				// or 7 start login; any other code is only logged.
				public void onResult(final int code, final String msg) {
					LFSDK.getInstance().runOnMainThread(new Runnable() {

						public void run() {
							Log.d("LFSDK", "onResult:" + msg);
							switch (code) {
							case 8:
								LFAnalytics.getInstance().logout();
								break;
							default:
								break;
							}
							if (code == 1) {
								MainActivity.this.login();
							}
							if (code == 5 || code == 6 || code == 7) {
								MainActivity.this.login();
							}
						}
					});

				}

				public void onSwitchAccount(String result) {
					MainActivity.this.runOnUiThread(new Runnable() {
						public void run() {

							Toast.makeText(MainActivity.this, "切换帐号并登录成功", Toast.LENGTH_SHORT).show();
						}
					});

				}

				// Only a successful token loads the game; a failed one leaves the current page as
				// it is.
				public void onAuthResult(final UToken token) {
					MainActivity.this.runOnUiThread(new Runnable() {
						public void run() {
							if (token.isSuc()) {
								doEnterGame(token.getUserID());
							}
						}
					});
				}

				@Override
				public void onLogout() {
					// After a logout the page is blanked and login starts again, so the next
					// successful auth reloads the game for whichever user signs in.
					MainActivity.this.runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(MainActivity.this, "退出帐号成功", Toast.LENGTH_SHORT).show();
							doExitGame();
							MainActivity.this.login();
						}
					});

				}

				@Override
				public void onExit(String result) {
					MainActivity.this.exitApp();
				}
			});

			// The listener above is installed before init so it is in place for any callback the
			// SDK raises from then on.
			LFSDK.getInstance().init(this);
			LFSDK.getInstance().onCreate();
			LFPush.getInstance().startPush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// This and each lifecycle method below notify LFSDK before calling the superclass.
		LFSDK.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {

		// The SDK sees the intent first; an intent whose exit extra is true then finishes the
		// activity, and a null intent is skipped.
		LFSDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
		if (intent != null) {
			if (intent.getBooleanExtra("exit", false)) {
				finish();
			}
		}
	}

	@Override
	public void onPause() {
		LFSDK.getInstance().onPause();
		super.onPause();
	}

	@Override
	public void onRestart() {
		LFSDK.getInstance().onRestart();
		super.onRestart();
	}

	@Override
	public void onResume() {
		LFSDK.getInstance().onResume();
		super.onResume();
	}

	@Override
	public void onStart() {
		LFSDK.getInstance().onStart();
		super.onStart();
	}

	@Override
	public void onStop() {
		LFSDK.getInstance().onStop();
		super.onStop();
	}
}
