package com.zentalin.programmersguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

/**
 * Shows the splash layout for SPLASH_TIME_OUT milliseconds (3000, i.e. 3 seconds), then opens
 * Main.
 */
public class Splash_ScreenActivity extends Activity {
	// Splash screen timer
	private static int SPLASH_TIME_OUT = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash__screen);

		// The Handler is created in onCreate, so the delayed Runnable runs on the UI thread, where
		// starting and finishing activities is allowed.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// This method will be executed once the timer is over
				// Start your app main activity
				Intent in = new Intent(Splash_ScreenActivity.this,
						Main.class);
				startActivity(in);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				// close this activity
				finish();
			}
		}, SPLASH_TIME_OUT);
	}
}
