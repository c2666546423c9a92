/*
 * Runs when one story item completes. For a visible item it points the copy and share buttons at
 * the result text, records how many items are loaded, then builds the next item, so a page's items
 * are laid out one after another.
 */
package com.app.ui;

class ItemReadyHandler implements ItemReadyCallback{
	final StoryViewer viewer;
	ItemReadyHandler(StoryViewer viewer) {
		super();
		this.viewer = viewer;
	}

	@Override
	public void onItemReady(String result,final int position) {
		// The ids match the ones buildPage assigns. For example, position 0 gives 1000 for copy
		// and 2000 for share, and position 2 gives 3000 and 6000.
		if(viewer.items.get(position).isVisible() && viewer.headerLayouts[position].getChildCount()>0){
			viewer.headerLayouts[position].findViewById((position+1)*1000).setOnClickListener(new CopyClickListener(this, result));
			viewer.headerLayouts[position].findViewById((position+1)*2000).setOnClickListener(new ShareClickListener(this, result));
		}
		viewer.loadedCount = position+1;

		// build the next item once the current one has finished
		if(viewer.loadedCount<viewer.items.size()) {
			viewer.buildPage(viewer.loadedCount);
		}
	}
}
