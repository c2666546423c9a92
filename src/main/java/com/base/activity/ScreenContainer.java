/*
 * Fragment that inflates the container layout and, once the activity is created, points the
 * inherited container logic at screenContainer and shows the first screen that MainActivity set.
 */
package com.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.utility.FragmentContainer;
import com.base.utility.ScreenFragment;
import com.bdapplab.maxtime.R;

/**
 * Holds the app's screens; the first one is shown once the container's view exists.
 */
public class ScreenContainer extends FragmentContainer {

	ScreenFragment firstScreen;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.lout_container, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContainerId(R.id.screenContainer);
		if (firstScreen != null) {
			showFragment(firstScreen);
			// Cleared so that a second onActivityCreated on this instance does not show it again.
			firstScreen = null;
		}
	}
}
