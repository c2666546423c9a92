package com.app.ui;

/**
 * Callbacks that apply the text size and the text and header colours chosen in the settings.
 */
public interface SpeedListener {

	public void onTextSizeChanged(int textSize);

	public void onHeaderColorChanged(int color);

	public void onTextColorChanged(int color);

}
