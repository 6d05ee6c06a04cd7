/*
 * Walks the app's start-up path under Robolectric and prints what each screen shows, asserting
 * nothing. start resolves the launcher intent from the manifest, runs the main looper past the
 * splash delay, then shows whichever activity the splash started. show turns an intent into a
 * set-up activity, and print walks that activity's view tree.
 */
package com.zentalin.programmersguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android would: the launcher activity from the manifest, then, after the
 * splash timer, the activity that it starts. Prints the texts that each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity splash = show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		// Three seconds is the delay AppTest pins down; with less, getNextStartedActivity gives
		// null and show fails on it.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		show(shadowOf(splash).getNextStartedActivity());
	}

	private static Activity show(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("== " + type.getSimpleName());
		print(activity.findViewById(android.R.id.content));
		return activity;
	}

	private static void print(View view) {
		// Depth-first; leaves that are not TextViews, such as images, print nothing, while Button
		// text prints because Button extends TextView.
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
