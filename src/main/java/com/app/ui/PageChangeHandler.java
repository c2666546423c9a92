/*
 * Re-posts each page-change notification onto the UI thread as a PageUpdateRunnable, because that
 * runnable touches views.
 */
package com.app.ui;

class PageChangeHandler implements PageChangeCallback{
	final StoryViewer viewer;
	PageChangeHandler(StoryViewer viewer) {
		super();
		this.viewer = viewer;
	}

	@Override
	public void onPageChanged(int position) {
		viewer.getActivity().runOnUiThread(new PageUpdateRunnable(this, position));						
	}			
}
