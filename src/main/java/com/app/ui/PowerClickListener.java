/*
 * Power-button handler that asks the hosting activity to exit the app; the activity must be a
 * MainActivity for the cast to succeed.
 */
package com.app.ui;

import android.view.View;

import com.base.activity.MainActivity;

class PowerClickListener implements View.OnClickListener{
	final StoryViewer viewer;

	PowerClickListener(StoryViewer viewer) {
		super();
		this.viewer = viewer;
	}

	@Override
	public void onClick(View v) {
		((MainActivity)viewer.getActivity()).exitApp();
	}
}
