/*
 * Callback a host activity implements so a screen can ask it to show an ad.
 */
package com.app.ui;

public interface AdShowCallback {

	void showAd();
	
}
