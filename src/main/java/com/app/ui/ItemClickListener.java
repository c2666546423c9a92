/*
 * Opens the clicked section in a new StoryViewer, starting at its first page, and navigates the
 * fragment to it.
 */
package com.app.ui;

import android.view.View;

import com.base.activity.MainActivity;

class ItemClickListener implements View.OnClickListener {
	
	final ItemAdapter adapter;
	final int index;
	
	
	ItemClickListener(ItemAdapter adapter, int position)
	{
		this.adapter = adapter;
		index = position;
	}

	@Override
	public void onClick(View v) {
		
		
		StoryViewer viewer = new StoryViewer();
		
		// Indexes into the adapter's list, the one whose row was clicked.
		adapter.fragment.selectedGroup = adapter.itemList.get(index).getChannels();
		
		viewer.pages = adapter.fragment.selectedGroup;
		viewer.setSelectedPage(0);
		viewer.setTitle(adapter.itemList.get(index)
				.getText());
		
		// Setting this stops SelectedLayerFragment.onCreateView from running its ad branch when
		// this screen's view is built again.
		MainActivity.adHandled = true;
		
		adapter.fragment.navigateTo(viewer);
		
	}
}
