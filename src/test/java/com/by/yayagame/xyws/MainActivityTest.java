/*
 * Robolectric tests that drive MainActivity through the stubbed channel SDK. They check the
 * WebView's last loaded URL, the object registered as rxjh, logs, toasts, dialogs and started
 * intents. The system properties lf.user and lf.support pick the signed-in account and the SDK
 * functions the stub supports, so tests set them before the step that reads them, and
 * clearSettings removes them afterwards. Callbacks posted to the main looper run only when a test
 * idles it, so most steps are followed by idle() before anything is asserted.
 */
package com.by.yayagame.xyws;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.lf.sdk.ILFSDKListener;
import com.lf.sdk.LFSDK;
import com.lf.sdk.plugin.LFUser;
import com.lf.sdk.verify.UToken;

import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new instance per test, so every test gets a fresh activity; exitIntentFinishes
	 * also uses this controller to deliver new intents.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

	/**
	 * setup() runs the activity up to resumed, and idling afterwards lets work posted during
	 * startup run, so the first game URL is in place before any test reads it.
	 */
	private MainActivity start() {
		controller.setup();
		idle();
		return controller.get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String url(MainActivity activity) {
		return shadowOf(activity.web).getLastLoadedUrl();
	}

	/**
	 * Returns the object the activity registered on its WebView under the JavaScript name rxjh;
	 * the cast fails if that object is not an Android2Js.
	 */
	private static Android2Js rxjh(MainActivity activity) {
		return (Android2Js) shadowOf(activity.web).getJavascriptInterface("rxjh");
	}

	/**
	 * Joins every entry logged under the tag into one list string; with no entries this is "[]",
	 * which the recharge test relies on.
	 */
	private static String log(String tag) {
		return ShadowLog.getLogsForTag(tag).toString();
	}

	/**
	 * System properties outlive a test, so leaving them set would change which account and
	 * functions the stub reports in later tests.
	 */
	@After
	public void clearSettings() {
		System.clearProperty("lf.user");
		System.clearProperty("lf.support");
	}

	@Test
	public void startShowsWebViewWithBridge() {
		MainActivity activity = start();
		assertTrue(activity.web.getSettings().getJavaScriptEnabled());
		assertNotNull(rxjh(activity));
	}

	@Test
	public void signInEntersGameAsSignedInUser() {
		// The expected URL is the entry page plus platform=lf, user_id=xyws_1_42 for account 42,
		// and a version made of digits and dots.
		System.setProperty("lf.user", "42");
		MainActivity activity = start();
		assertTrue(url(activity).matches("http://localhost/xyws/index\\.html\\?platform=lf&user_id=xyws_1_42&v=[0-9.]+"));
	}

	@Test
	public void failedTokenLoadsNothingAndCodes5To7SignInAgain() {
		MainActivity activity = start();
		ILFSDKListener listener = LFSDK.getInstance().getSDKListener();
		// After a failed token the page must still show user 1, the account the stub signed in at
		// start because lf.user was unset.
		listener.onAuthResult(new UToken(9, false));
		idle();
		assertTrue(url(activity).contains("user_id=xyws_1_1&"));
		// Result codes 5, 6 and 7 must each trigger a new sign-in; the property is changed first
		// so that each new sign-in shows up as a different account in the URL.
		for (int code = 5; code <= 7; code++) {
			System.setProperty("lf.user", "" + code);
			listener.onResult(code, "");
			idle();
			assertTrue(url(activity).contains("user_id=xyws_1_" + code + "&"));
		}
	}

	@Test
	public void rechargePaysOnlyWithSdkOrderId() {
		MainActivity activity = start();
		String game = url(activity);
		// An empty SDK order id must not reach LFPay, so nothing is logged under that tag.
		rxjh(activity).showXywsCharge(6, "元宝", "o1", 60, "1", 10, "r1,s1,f1,侠客,a,b,c,d,e,一区", "");
		idle();
		assertEquals("[]", log("LFPay"));
		// With order id sdk9 the order goes out with role r1, server s1 and product f1, the first
		// three entries of the comma list; the stub then answers unpaid, and the page must stay as
		// it was.
		rxjh(activity).showXywsCharge(6, "元宝", "o1", 60, "1", 10, "r1,s1,f1,侠客,a,b,c,d,e,一区", "sdk9");
		idle();
		assertTrue(log("LFPay").contains("orderId:sdk9 productId:f1 price:600 roleId:r1 serverId:s1"));
		assertEquals(game, url(activity));
	}

	@Test
	public void reportRoleInfoSubmitsRole() {
		MainActivity activity = start();
		rxjh(activity).reportRoleInfo(2, "r1", "侠客", "30", "s1", "一区", 100, 3, "帮", 1L, 500, 2L);
		assertTrue(log("LFUser").contains("type:2 roleId:r1 roleName:侠客 roleLevel:30 serverId:s1"));
	}

	@Test
	public void quitGameLogsOutOnlyWhenSupported() {
		MainActivity activity = start();
		// Only exit is supported here, so quitting must not log out and no toast may appear.
		System.setProperty("lf.support", "exit");
		rxjh(activity).doQuitGame();
		idle();
		assertNull(ShadowToast.getTextOfLatestToast());

		System.setProperty("lf.support", "logout");
		System.setProperty("lf.user", "2");
		rxjh(activity).doQuitGame();
		// runOneTask runs only the first posted task, which must blank the page and show the
		// toast; the analytics logout and the new sign-in as user 2 follow on the next idle.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals("about:blank", url(activity));
		assertEquals("退出帐号成功", ShadowToast.getTextOfLatestToast());
		idle();
		assertTrue(log("LFAnalytics").contains("logout"));
		assertTrue(url(activity).contains("user_id=xyws_1_2&"));
	}

	@Test
	public void backKeyExitsThroughSdk() {
		// With exit supported, the back key must start the home screen with an exit extra and kill
		// the process, which ShadowProcess records instead of doing.
		System.setProperty("lf.support", "exit");
		MainActivity activity = start();
		activity.onBackPressed();
		idle();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(home.getBooleanExtra("exit", false));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backKeyWithoutSdkExitAsksFirst() {
		// With lf.support unset the stub supports only logout, so the back key shows a
		// confirmation dialog.
		MainActivity activity = start();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出确认", shadowOf(dialog).getTitle());
		assertEquals("大侠确定退出游戏吗？", shadowOf(dialog).getMessage());
		// The positive button must keep the game running: the dialog closes and the activity does
		// not finish.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing() || activity.isFinishing());

		activity.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The neutral button ends the process through System.exit; this manager turns that into a
		// SecurityException, and its empty checkPermission lets it be installed and removed again.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
			// The exception surfaces while idling, so the exit runs in a task posted to the main
			// looper.
			assertThrows(SecurityException.class, MainActivityTest::idle);
		} finally {
			// Restored in finally so the manager does not stay installed for later tests if an
			// assertion fails.
			System.setSecurityManager(null);
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitIntentFinishes() {
		MainActivity activity = start();
		// An intent with no exit extra must leave the activity running.
		controller.newIntent(new Intent());
		assertFalse(activity.isFinishing());
		controller.newIntent(new Intent().putExtra("exit", true));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void switchAccountSignsInOtherUser() {
		MainActivity activity = start();
		System.setProperty("lf.user", "3");
		// switchLogin signs in the account from lf.user and then reports the switch; the activity
		// must show a toast and load the page for user 3.
		LFUser.getInstance().switchLogin();
		idle();
		assertEquals("切换帐号并登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(url(activity).contains("user_id=xyws_1_3&"));
	}
}
