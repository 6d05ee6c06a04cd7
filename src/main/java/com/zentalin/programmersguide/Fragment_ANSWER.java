/*
 * Shows one question and its answer, chosen by the id passed in the fragment arguments under
 * "que_id". onCreateView inflates the layout and calls init_var. init_var loads the font, binds
 * the two text views and queries MyDatabase.get_Answers with that id. Only when at least one row
 * comes back does it call set_Data to fill the views.
 */
package com.zentalin.programmersguide;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentalin.database.MyDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class Fragment_ANSWER extends Fragment {
	private MyDatabase myDatabase;
	private ArrayList<HashMap<String, String>> arrL;
	private TextView tv_topic, tv_desc;
	private Context context;
	private Typeface typeface;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_answer, container,
				false);

		init_var(rootView);

		return rootView;
	}

	private void init_var(View rootView) {
		context = getActivity();
		typeface = Typeface.createFromAsset(context.getAssets(),
				"Oswald-Regular.otf");
		myDatabase = new MyDatabase(context);
		tv_topic = (TextView) rootView.findViewById(R.id.tv_topic);
		tv_desc = (TextView) rootView.findViewById(R.id.tv_desc);
			
		Bundle arguments = getArguments();
		String id = arguments.getString("que_id");
		arrL = myDatabase.get_Answers(id);

		// With an empty result set_Data is skipped, so the views keep their layout text and the
		// default font.
		if (arrL.size() > 0) {
			set_Data();
		}

	}

	private void set_Data() {
		// Only the first row is shown. Its "question" and "answer" keys fill the two views, and
		// any further rows are ignored.
		HashMap<String, String> hashMap = arrL.get(0);
			tv_topic.setText(hashMap.get("question"));
			tv_desc.setText(hashMap.get("answer"));
		tv_topic.setTypeface(typeface);
		tv_desc.setTypeface(typeface);
	}

}
