/*
 * Runs after a colour cell has stored its colour: it paints the dialog's preview view from the
 * stored value, asks the host to apply it, then closes the picker.
 */
package com.app.ui;

import com.base.common.PreferenceStore;

class ColorPickCallback implements OnColorSelectedListener {

	final ColorPickerDialog dialog;
	
	ColorPickCallback(ColorPickerDialog dialog)
	{
		
		this.dialog = dialog;
		
	} 

	@Override
	public void onColorSelected() {

		// Mode 1 reads back the text colour; any other mode reads back the header colour.
		if (dialog.mode == 1) {
			dialog.targetView.setBackgroundColor(PreferenceStore
					.getInstance().getTextColor());
			dialog.host.applyTextColor();
		} else {
				
			dialog.targetView.setBackgroundColor(PreferenceStore
					.getInstance().getHeaderTextColor());
			dialog.host.applyHeaderColor();
		} 

		// Dismissal comes last, after the preview and the host are updated.
		dialog.dismiss();

	}
}
