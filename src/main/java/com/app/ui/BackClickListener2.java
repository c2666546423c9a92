package com.app.ui;

import android.view.View;

import com.base.activity.MainActivity;

/**
 * Returns to the previous screen through MainActivity.
 */
class BackClickListener2 implements View.OnClickListener{
	final StoryViewer viewer;

	BackClickListener2(StoryViewer viewer) {
		super();
		this.viewer = viewer;
	}

	@Override
	public void onClick(View arg0) {
		((MainActivity)viewer.getActivity()).goBack();
	}
}
