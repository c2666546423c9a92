/*
 * Previous-button handler. It stops the current loading, steps the selected page back, reloads it
 * and updates the label. Stepping back from page 0 wraps to the last page.
 */
package com.app.ui;

import android.view.View;

class PrevPageListener implements View.OnClickListener{
	final StoryViewer viewer;
	PrevPageListener(StoryViewer viewer) {
		super();
		this.viewer = viewer;
	}

	@Override
	public void onClick(View v){
		viewer.cancelAll();
		viewer.selectedPage--;
		if(viewer.selectedPage<0) viewer.selectedPage = viewer.pages.size()-1;
		if(viewer.selectedPage>=0) viewer.loadPage(viewer.selectedPage);
		viewer.pageSpinner.setText(viewer.pageLabel(viewer.selectedPage));			
	}
}
