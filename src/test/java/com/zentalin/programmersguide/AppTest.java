/*
 * Checks each screen's behaviour under Robolectric, against the real SQLite seed data. Most tests
 * set up an activity, fill a ListView through its shadow so its rows exist as child views, act,
 * then run the main looper before asserting, because dialog dismissal, fragment commits, the
 * splash timer and the ad failure all arrive as posted main-thread work. The helpers open a
 * NavDrawer with the extras Main sends, check the intent Main started, and read a TextView's text
 * by id.
 */
package com.zentalin.programmersguide;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void splashShowsItsLayoutAndStartsMainAfterThreeSeconds() {
		Splash_ScreenActivity splash = Robolectric.buildActivity(Splash_ScreenActivity.class).setup().get();
		ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		assertEquals("Programmers Guide", ((TextView) content.getChildAt(0)).getText().toString());

		// Idling 2900 ms and then 100 ms more pins the splash delay to 3000 ms: nothing has
		// started just before, and at 3000 ms Main has started and the splash is finishing.
		ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainShowsEachCategoryNameInOswald() {
		ListView rows = rows(Robolectric.buildActivity(Main.class).setup().get());
		String[] names = { "Java", "SQL", "Android" };
		// Three rows, one per category seeded by MyDatabase, in cat_id order.
		assertEquals(names.length, rows.getChildCount());
		for (int i = 0; i < names.length; i++) {
			TextView name = (TextView) rows.getChildAt(i).findViewById(R.id.tv_category);
			assertEquals(names[i], name.getText().toString());
			assertEquals("Oswald-Regular.otf", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());
		}
	}

	@Test
	public void backOnMainAsksBeforeClosing() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to close application", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dismissal is posted, so the looper must run before isShowing turns false.
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void oddRowOpensItsCategoryAtOnce() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Row index 1 is expected to open NavDrawer straight away with cat_id "2", while index 0,
		// in the next test, first waits on the ad.
		rows(main).getChildAt(1).performClick();
		assertOpened(main, "2", "SQL");
	}

	@Test
	public void evenRowOpensItsCategoryOnceTheAdFails() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		rows(main).getChildAt(0).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// peek leaves the intent queued, so assertOpened can still take it with
		// getNextStartedActivity.
		assertNull(shadowOf(main).peekNextStartedActivity());

		// InterstitialAd.loadAd posts its failure to the main looper; after running it, the test
		// expects the dialog closed and NavDrawer started.
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertOpened(main, "1", "Java");
	}

	@Test
	public void navDrawerListsItsQuestionsAndShowsTheTappedAnswer() {
		NavDrawer drawer = navDrawer("3", "Android");
		assertEquals("Android", drawer.getActionBar().getTitle().toString());
		ListView questions = (ListView) drawer.findViewById(R.id.left_drawer);
		// populateItems turns the adapter's rows into child views, so getChildCount and getChildAt
		// see them.
		shadowOf(questions).populateItems();
		assertEquals(2, questions.getChildCount());
		assertEquals("What is an Activity?", ((TextView) questions.getChildAt(0)).getText().toString());

		shadowOf(questions).performItemClick(0);
		shadowOf(getMainLooper()).idle();
		// The second click replaces the first answer, so the checks below see the second row's
		// question, not the first's.
		shadowOf(questions).performItemClick(1);
		shadowOf(getMainLooper()).idle();
		assertEquals("What is an Intent?", text(drawer, R.id.tv_topic));
		assertTrue(text(drawer, R.id.tv_desc).startsWith("A message that asks the system"));
	}

	@Test
	public void answerOfUnknownQuestionKeepsTheLayoutText() {
		NavDrawer drawer = navDrawer("1", "Java");
		Fragment_ANSWER answer = new Fragment_ANSWER();
		Bundle arguments = new Bundle();
		// "99" matches none of the six seeded questions, so get_Answers returns an empty list and
		// the fragment's texts should stay as in its layout.
		arguments.putString("que_id", "99");
		answer.setArguments(arguments);
		drawer.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, answer).commit();
		shadowOf(getMainLooper()).idle();
		assertEquals("", text(drawer, R.id.tv_topic));
		assertEquals(drawer.getString(R.string.no_answer), text(drawer, R.id.tv_desc));
	}

	private static ListView rows(Main main) {
		ListView rows = (ListView) main.findViewById(R.id.lv_category);
		shadowOf(rows).populateItems();
		return rows;
	}

	/**
	 * Checks the exact extras sent to NavDrawer and that Main finished itself.
	 */
	private static void assertOpened(Main main, String catId, String catName) {
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(NavDrawer.class.getName(), next.getComponent().getClassName());
		assertEquals(catId, next.getStringExtra("cat_id"));
		assertEquals(catName, next.getStringExtra("cat_name"));
		assertTrue(main.isFinishing());
	}

	private static NavDrawer navDrawer(String catId, String catName) {
		// The same extras Main is expected to send, which NavDrawer reads for its title and its
		// query.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavDrawer.class)
				.putExtra("cat_id", catId).putExtra("cat_name", catName);
		return Robolectric.buildActivity(NavDrawer.class, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
