/*
 * Screen that lists sections as buttons under a header and a toolbar with rate and back actions.
 * Sections come in through setItems before the view exists, or through refreshList after it does.
 * Either way they are reordered by reverseHalves into the items field. The header text is kept in
 * headerMessage so it can be set before or after the view is built. Showing the view can trigger
 * an ad once, guarded by MainActivity.adHandled. Every resume reloads the banner font and the ad
 * loader, then either shows the next promo banner or hides its layout.
 */
package com.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.AdLoader;

import com.app.model.Channel;
import com.app.model.Section;
import com.base.activity.MainActivity;
import com.base.utility.AdBannerHelper;
import com.base.utility.DebugLog;
import com.base.utility.NetworkChecker;
import com.base.utility.ScreenFragment;
import com.bdapplab.maxtime.R;
import com.zenmevo.promo.GpAdBanner;
import com.zenmevo.retrofit.db.GpadDatabase;

import java.util.ArrayList;

public class SelectedLayerFragment extends ScreenFragment {

	public static boolean isShown = false;

	private ListView listView;
	ArrayList<Section> items = new ArrayList<Section>();
	public ArrayList<Channel> selectedGroup;
	LinearLayout addLayout;

	GpadDatabase adHelper;

	/**
	 * Reverses each half and keeps the first half first. For A,B,C,D,E: size 5, half 2. The first
	 * loop adds B,A and the second adds E,D,C, giving B,A,E,D,C. With an odd size the middle item
	 * starts the second half. An empty list gives an empty result.
	 */
	private void reverseHalves(ArrayList<Section> list) {

		// A new list replaces items, so an adapter built over the old list keeps the old rows.
		items = new ArrayList<Section>();

		int size = list.size();
		int half = (size / 2);

		for (int i = half - 1, x = i; i >= 0; i--, x--) {
			items.add(list.get(x));
		}
		for (int i = size - 1, x = i; i > half - 1; i--, x--) {
			items.add(list.get(x));
		}
	}

	@Override
	public void onEnter() {

	}

	private StringBuilder headerMessage = new StringBuilder("");
	TextView headerText;

	/**
	 * Stores the text for onCreateView, and shows it at once if the header view already exists.
	 */
	public void setHeaderText(StringBuilder text) {
		headerMessage = text;
		if (headerText != null) {
			headerText.setText(text.toString());
		}
	}

	public void refreshList(ArrayList<Section> lst) {
		// The items are rebuilt into a new list, so the list view gets an adapter over it.
		reverseHalves(lst);
		// A new adapter is needed because reverseHalves swapped in a new items list.
		listView.setAdapter(new ItemAdapter(this, getActivity(), 0, items));
		listView.invalidate();

	}

	@Override
	public void onResume2() {

	}

	/**
	 * Only reorders into items; the list view is not touched, so call this before onCreateView or
	 * use refreshList instead.
	 */
	public void setItems(ArrayList<Section> items) {
		reverseHalves(items);
	}

	@Override
	public void onLeave() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Created here and passed to GpAdBanner in onResume.
		adHelper = new GpadDatabase(getActivity());

		isShown = true;

		View view = inflater.inflate(R.layout.lout_selected_layer, null);

		headerText = (TextView) view.findViewById(R.id.tv_header);
	 
		headerText.setText(""+headerMessage.toString());
		listView = (ListView) view.findViewById(R.id.lv_groups);

		// The adapter wraps whatever items holds now, for example the list set by setItems.
		listView.setAdapter(new ItemAdapter(this, getActivity(), 0, items));

		((MainActivity) getActivity()).setScreenIndex(0);

		addLayout = (LinearLayout) view.findViewById(R.id.gpAdd);

		LinearLayout toolbar = (LinearLayout) view
				.findViewById(R.id.toolbar);
		
		toolbar.findViewById(R.id.star5).setOnClickListener(new StarClickListener(this));			
		toolbar.findViewById(R.id.menuBack).setOnClickListener(new BackClickListener(this));
		
		((MainActivity) getActivity()).getScreenManager().refresh();

		// The ad is shown only while the flag is false, and the flag is set just after. Screens
		// that set it first, such as ItemClickListener, skip the ad here.
		if (!MainActivity.adHandled) {
			((AdShowCallback) getActivity()).showAd();
			// The ad loader runs only with a network connection.
			if (NetworkChecker.isNetworkAvailable(getActivity())) {
				AdLoader.load(getActivity());
			}
			MainActivity.adHandled = true;
			DebugLog.log(this, "Backward Transaction Calling ad");
		}

		return view;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();

		// AdBannerHelper.loadBanner passes the activity's content root and the app font to
		// ViewHelper.applyFont.
		System.gc();
		
		AdBannerHelper.loadBanner(getActivity());
		if (NetworkChecker.isNetworkAvailable(getActivity())) {
			AdLoader.load(getActivity());
		}
		// When promo banners are off, the banner layout is hidden instead.
		if (GpAdBanner.enabled) {
			(new GpAdBanner((MainActivity) getActivity(), addLayout, adHelper))
					.showNext();
		} else {
			addLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		// Only the header text is written to the saved state, under "header_message".
		outState.putString("header_message", headerMessage.toString());

	}

}
