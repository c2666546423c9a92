/*
 * Click handler for one colour cell: it parses the cell's colour string, stores it as the text or
 * header colour, then tells the adapter's listener.
 */
package com.app.ui;

import android.graphics.Color;
import android.view.View;

import com.base.common.PreferenceStore;

class ColorCellClickListener implements View.OnClickListener {
	
	final ColorGridAdapter adapter;
	final int index;
	
	ColorCellClickListener(ColorGridAdapter adapter, int position)
	{
		this.adapter = adapter;
		index = position;
	}

	@Override
	public void onClick(View v) {

		// Mode 1 stores the text colour; any other mode stores the header colour.
		if (adapter.mode == 1) {
			PreferenceStore.getInstance().setTextColor(
					Color.parseColor(adapter.colors[index]));
		} else {
			PreferenceStore.getInstance().setHeaderTextColor(
					Color.parseColor(adapter.colors[index]));
		}

		// The listener is set only through setListener, so it must be set before any cell is
		// clicked.
		adapter.listener.onColorSelected();

	}

}
