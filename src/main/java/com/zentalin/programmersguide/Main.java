/*
 * Lists categories from MyDatabase and opens NavDrawer for the tapped category, passing its cat_id
 * and cat_name. init loads the font and category rows once and hands the list to the inner
 * adapter, which binds each row's name and a click listener. Depending on the row's position, a
 * tap either starts NavDrawer at once or first shows a waiting dialog while an interstitial ad
 * loads. In that case it goes on to NavDrawer after the ad closes or fails to load. Pressing back
 * asks for confirmation before finishing.
 */
package com.zentalin.programmersguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zentalin.database.MyDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class Main extends Activity {

	private ListView lv_category;

	private MyDatabase myDatabase;
	private MultiSelectionAdapter<ArrayList<HashMap<String, String>>> adapter;
	private Typeface typeface;
	/**
	 * Category rows, each a map read by the keys cat_id and cat_name. The adapter holds this same
	 * list object, not a copy.
	 */
	private ArrayList<HashMap<String, String>> arrayList_Details;
	/**
	 * A fresh ad replaces this on every tap that takes the ad path, and the listener reads this
	 * field when loading ends.
	 */
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires the title feature to be removed before setContentView, so this call
		// must come first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		init();

	}

	private void init() {
		lv_category = (ListView) findViewById(R.id.lv_category);
		typeface = Typeface.createFromAsset(this.getAssets(),
				"Oswald-Regular.otf");
		myDatabase = new MyDatabase(this);
		arrayList_Details = myDatabase.get_All_Categories();

		adapter = new MultiSelectionAdapter<ArrayList<HashMap<String, String>>>(
				getApplicationContext(), arrayList_Details);
		lv_category.setAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		// With setCancelable(false), only Yes (finish) or No (cancel) closes this dialog.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to close application")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	public class MultiSelectionAdapter<T> extends BaseAdapter {

		Context mContext;
		LayoutInflater mInflater;
		private ArrayList<HashMap<String, String>> mList;

		public MultiSelectionAdapter(Context context, ArrayList<HashMap<String, String>> list) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mList = list;
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		/**
		 * Row ids are simply positions in mList.
		 */
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			try {
				final ViewHolder holder;
				// Rows are recycled. A row is inflated and its ViewHolder stored in the tag only
				// when no old view is offered; otherwise the stored holder is reused, which avoids
				// repeating findViewById.
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.item_list, null);
					holder = new ViewHolder();
					holder.tv_category = (TextView) convertView
							.findViewById(R.id.tv_category);
					holder.lin_row = (LinearLayout) convertView
							.findViewById(R.id.lin_row);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				holder.tv_category.setText("" + mList.get(position).get(
						"cat_name"));
				holder.tv_category.setTypeface(typeface);

				// The listener is set again on every bind, so a recycled row acts on its current
				// position, not the one it first showed.
				holder.lin_row.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// Rows alternate. Position 1 gives (1+1)%2 == 0 and opens NavDrawer
						// directly, while position 0 gives 1 and takes the ad path, so the first,
						// third and fifth rows show an ad first.
						if ((position + 1) % 2 == 0) {

							Intent i = new Intent(Main.this, NavDrawer.class);
							i.putExtra("cat_id", mList.get(
									position).get("cat_id"));
							i.putExtra("cat_name", mList.get(
									position)
									.get("cat_name"));
							startActivity(i);
							overridePendingTransition(R.anim.push_left_in,
									R.anim.push_left_out);
							// Main is finished so that it does not stay beneath NavDrawer.
							finish();
						} else {
							interstitial = new InterstitialAd(Main.this);
							interstitial.setAdUnitId(getResources().getString(
									R.string.inter_id));

							AdRequest adRequest = new AdRequest.Builder()
									.build();

							// Begin loading your interstitial.
							interstitial.loadAd(adRequest);

							LayoutInflater li = LayoutInflater.from(Main.this);
							View promptsView = li.inflate(
									R.layout.customalert, null);

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									Main.this);
							// This dialog cannot be cancelled, so it stays up while the ad loads
							// until one of the listener callbacks dismisses it.
							alertDialogBuilder.setCancelable(false);
							alertDialogBuilder.setView(promptsView);

							final AlertDialog alertDialog = alertDialogBuilder
									.create();
							alertDialog.show();

							interstitial.setAdListener(new AdListener() {
								public void onAdLoaded() {

									// Once the ad is loaded, the waiting dialog goes away and the
									// ad is shown; navigation waits for onAdClosed.
									if (interstitial.isLoaded()) {
										alertDialog.dismiss();
										interstitial.show();
									}
								}

								@Override
								public void onAdClosed() {
									alertDialog.dismiss();
									Intent i = new Intent(Main.this,
											NavDrawer.class);
									i.putExtra("cat_id", mList
											.get(position).get(
													"cat_id"));
									i.putExtra("cat_name", mList
											.get(position).get(
													"cat_name"));
									startActivity(i);
									overridePendingTransition(
											R.anim.push_left_in,
											R.anim.push_left_out);
									finish();
								}

								@Override
								public void onAdFailedToLoad(int errorCode) {
                                    // A load failure still leads to NavDrawer with the same
                                    // extras, so the user is not left stuck behind the dialog.
                                    alertDialog.dismiss();
                                    Intent i = new Intent(Main.this, NavDrawer.class);
                                    i.putExtra("cat_id", mList.get(position).get("cat_id"));
                                    i.putExtra("cat_name", mList.get(position).get("cat_name"));
                                    startActivity(i);
                                    overridePendingTransition(R.anim.push_left_in,
                                            R.anim.push_left_out);
                                    finish();

								}
							});

						}

					}
				});
			} catch (Exception e) {
				e.getMessage();
			}
			return convertView;
		}

		private class ViewHolder {
			LinearLayout lin_row;
			TextView tv_category;
		}

	}

}
