/*
 * Lists the questions of the category named by the intent and shows the answer of the tapped one.
 * The same row maps feed both the adapter, which displays their "question" values, and the click
 * listener, which takes "que_id" from the map at the tapped position, so list position and map
 * index always agree.
 */
package com.zentalin.programmersguide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zentalin.database.MyDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One category, named by the "cat_name" extra in the title: the questions of "cat_id" in the list,
 * and a Fragment_ANSWER for the tapped question in the content frame.
 */
public class NavDrawer extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nav_drawer);
		setTitle(getIntent().getStringExtra("cat_name"));

		// Read once, synchronously on the main thread; final so that the listener can use it.
		final ArrayList<HashMap<String, String>> questions = new MyDatabase(this)
				.get_Questions(getIntent().getStringExtra("cat_id"));
		ListView lv_drawer = (ListView) findViewById(R.id.left_drawer);
		lv_drawer.setAdapter(new SimpleAdapter(this, questions,
				android.R.layout.simple_list_item_1, new String[] { "question" },
				new int[] { android.R.id.text1 }));
		lv_drawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle arguments = new Bundle();
				arguments.putString("que_id", questions.get(position).get("que_id"));
				Fragment fragment = new Fragment_ANSWER();
				fragment.setArguments(arguments);
				// replace drops any earlier answer, so the frame holds one Fragment_ANSWER at a
				// time.
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, fragment).commit();
			}
		});
	}
}
