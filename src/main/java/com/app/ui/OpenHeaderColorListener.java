/*
 * Opens the colour picker for the header colour, previewing the choice in the given header
 * selector view.
 */
package com.app.ui;

import android.view.View;
import android.widget.ImageView;

class OpenHeaderColorListener implements View.OnClickListener {
	
	final SettingsDialog dialog;
	final ImageView headerView;
	
	OpenHeaderColorListener(SettingsDialog dialog, ImageView ivHeaderSelector)
	{
		this.dialog= dialog;
		headerView = ivHeaderSelector;
	}

	@Override
	public void onClick(View v) {		
		
		// Mode 2 makes the picker store and apply the header colour.
		new ColorPickerDialog(dialog.host, headerView, 2).show();
	}

}
