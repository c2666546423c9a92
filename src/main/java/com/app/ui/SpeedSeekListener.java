/*
 * Handles the text-size seek bar: a user move to 10 or more is stored and sent to the host
 * activity, and a lower move snaps back to 10.
 */
package com.app.ui;

import android.widget.SeekBar;

import com.base.common.PreferenceStore;

class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	final SettingsDialog dialog;
	
	SpeedSeekListener(SettingsDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		// Programmatic changes are ignored, including the initial setProgress and the snap-back
		// below.
		if (!fromUser) {
			return;
		}

		// Dragging to 4 snaps the bar to 10. That call arrives with fromUser false, so the last
		// stored size of at least 10 stays.
		if (progress < 10) {
			dialog.speedBar.setProgress(10);
		} else {
			PreferenceStore.getInstance().setTextSize(progress);
			dialog.host.onSpeedChanged(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
