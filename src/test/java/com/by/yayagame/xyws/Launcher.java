/*
 * Finds the app's launcher activity through the package manager and runs it through its whole
 * startup under Robolectric. It then lets the main looper finish pending work and prints the
 * address the WebView last loaded. It asserts nothing; the output is meant to be read by a person.
 */
package com.by.yayagame.xyws;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// 启动器：像 Android 一样从清单的启动项启动应用（mvn test -Dtest=Launcher），不在测试之列
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		// Sends Android log output to the console.
		ShadowLog.stream = System.out;
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.by.yayagame.xyws");
		// Gives null if no launcher activity is declared, which then fails on the next line.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		Class<? extends MainActivity> activity = Class.forName(launcher.activityInfo.name).asSubclass(MainActivity.class);
		MainActivity main = Robolectric.buildActivity(activity, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("WebView loaded: " + shadowOf(main.web).getLastLoadedUrl());
	}
}
