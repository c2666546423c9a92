/*
 * Callback that receives a page position when that page's content changes.
 */
package com.app.ui;

public interface PageChangeCallback {
	public void onPageChanged(int position);
}
