/*
 * Next-button handler. It stops the current loading, advances the selected page, reloads it and
 * updates the label. Stepping past the last page wraps to 0, so with 3 pages, page 2 goes to page
 * 0.
 */
package com.app.ui;

import android.view.View;

class NextPageListener implements View.OnClickListener{
	final StoryViewer viewer;
	NextPageListener(StoryViewer viewer) {
		super();
		this.viewer = viewer;
	}

	@Override
	public void onClick(View v){
		viewer.cancelAll();
		viewer.selectedPage++;
		if(viewer.selectedPage>viewer.pages.size()-1) viewer.selectedPage = 0;
		if(viewer.selectedPage<=viewer.pages.size()-1) viewer.loadPage(viewer.selectedPage);		
		viewer.pageSpinner.setText(viewer.pageLabel(viewer.selectedPage));
	}
}
