/*
 * Back-button handler that delegates to the hosting activity's goBack; the activity must be a
 * MainActivity for the cast to succeed.
 */
package com.app.ui;

import android.view.View;

import com.base.activity.MainActivity;

class StoryBackClickListener implements View.OnClickListener{
	final StoryViewer viewer;

	StoryBackClickListener(StoryViewer viewer) {
		super();
		this.viewer = viewer;
	}

	@Override
	public void onClick(View v) {
		((MainActivity)viewer.getActivity()).goBack();
	}
}
