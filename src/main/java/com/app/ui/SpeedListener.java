package com.app.ui;

/**
 * Callbacks for low, mid and high speed bands.
 */
public interface SpeedListener {

	public void onSpeedLow(int speed);

	public void onSpeedMid(int speed);

	public void onSpeedHigh(int speed);

}
