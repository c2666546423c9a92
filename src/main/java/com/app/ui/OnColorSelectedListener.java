/*
 * Callback fired after a colour cell has stored its chosen colour.
 */
package com.app.ui;

public interface OnColorSelectedListener {

	public void onColorSelected();	
}
