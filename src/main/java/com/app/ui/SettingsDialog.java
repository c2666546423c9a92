/*
 * Title-less settings dialog with a seek bar for text size and two swatches for the text and
 * header colours. It loads the current values from PreferenceStore. Seek changes go through
 * SpeedSeekListener to the store and the host. A click on a swatch opens a ColorPickerDialog in
 * mode 1 or 2, which later repaints that swatch.
 */
package com.app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.base.activity.MainActivity;
import com.base.common.PreferenceStore;
import com.base.utility.ViewHelper;
import com.bdapplab.maxtime.R;

public class SettingsDialog extends Dialog {

	SeekBar speedBar;

	/**
	 * Upper end of the text-size seek bar; SpeedSeekListener sets the lower end at 10.
	 */
	public static int maxSpeed = 100;
	MainActivity host;

	public SettingsDialog(MainActivity activity) {
		super(activity);
		this.host = activity;
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);

		speedBar = (SeekBar) findViewById(R.id.sbColorChangeSpeed);

		// The maximum is set before the stored size is applied, so the progress is clamped to this
		// range rather than to an earlier one.
		speedBar.setMax(maxSpeed);
		speedBar.setOnSeekBarChangeListener(new SpeedSeekListener(this));
		// The stored text size becomes the progress. SpeedSeekListener ignores this non-user
		// change, so nothing is saved again.
		speedBar.setProgress(PreferenceStore.getInstance().getTextSize());

		ImageView ivSelector = (ImageView) findViewById(R.id.ivSelector);
		ImageView ivHeaderSelector = (ImageView) findViewById(R.id.ivHeaderSelector);

		ivSelector.setBackgroundColor(PreferenceStore.getInstance()
				.getTextColor());
		ivHeaderSelector.setBackgroundColor(PreferenceStore.getInstance()
				.getHeaderTextColor());

		// The text-colour swatch is passed along so the picker can repaint it.
		findViewById(R.id.llColorChosser).setOnClickListener(new OpenColorPickerListener(this, ivSelector));
		findViewById(R.id.llHeaderColorChosser).setOnClickListener(new OpenHeaderColorListener(this, ivHeaderSelector));
		
		ViewGroup layout = (ViewGroup) findViewById(R.id.content);
		// The content root and the app font are passed to ViewHelper.applyFont.
		ViewHelper.applyFont(layout, MainActivity.appFont);

	}

}
