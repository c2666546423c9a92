/*
 * Holds the MainActivity it is given and passes each click to its showSettings.
 */
package com.base.activity;

import android.view.View;

/**
 * Opens the settings dialog.
 */
class SettingsClickListener implements View.OnClickListener {

	final MainActivity activity;

	SettingsClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSettings();
	}
}
