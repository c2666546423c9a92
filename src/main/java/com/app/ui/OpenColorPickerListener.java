/*
 * Opens the colour picker for the text colour, previewing the choice in the given selector view.
 */
package com.app.ui;

import android.view.View;
import android.widget.ImageView;

class OpenColorPickerListener implements View.OnClickListener {
	
	final SettingsDialog dialog;
	final ImageView selectorView;
	
	OpenColorPickerListener(SettingsDialog dialog, ImageView ivSelector)
	{
		this.dialog = dialog;
		this.selectorView = ivSelector;
	}

	@Override
	public void onClick(View v) {
		

		// Mode 1 makes the picker store and apply the text colour.
		new ColorPickerDialog(dialog.host, selectorView, 1).show();

	}

}
