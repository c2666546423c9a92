/*
 * Runs on the UI thread after a page's stories arrive. It sizes the viewer's per-story view arrays
 * to the story count and builds the item at the given index. When page controls are shown, it
 * fills the spinner with one "Page n" entry per page, sets the current label and installs the item
 * listener. A null or empty story list only clears the spinner label.
 */
package com.app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.common.AppFlags;

import java.util.ArrayList;

class PageUpdateRunnable implements Runnable{
		final PageChangeHandler owner;	
		final int index;			
		
		PageUpdateRunnable(PageChangeHandler owner,int position) {
			super();
			this.owner = owner;
			this.index = position;
		}

		@Override
		public void run() {
			// A missing stories file leaves no list, which counts as an empty page.
			int size = owner.viewer.items == null ? 0 : owner.viewer.items.size();
			if(size==0){
				// pageSpinner is assigned in onCreateView only when page controls are shown, so
				// the flag guards every use of it.
				if(!AppFlags.hidePageControls) owner.viewer.pageSpinner.setText("");
				return;
			}
			// New arrays are made for each load, so they always match this page's story count.
			// buildPage and ItemReadyHandler index them by story position.
			owner.viewer.headerLayouts =  new LinearLayout[size];
			owner.viewer.copyLayouts = new LinearLayout[size];
			owner.viewer.shareLayouts = new LinearLayout[size];
			owner.viewer.bodyLayouts = new LinearLayout[size];
			owner.viewer.captionViews = new TextView[size];
			owner.viewer.linkViews = new TextView[size];
			owner.viewer.textViews = new TextView[size];				
			// Only one item is built here; ItemReadyHandler builds each following item when the
			// previous one completes.
			owner.viewer.buildPage(index);
			if(!AppFlags.hidePageControls){
				ArrayList<String> pageList = new ArrayList<String>();
				for(int i=0;i<owner.viewer.pages.size();i++){
					pageList.add("Page " + (i+1));
				}
				owner.viewer.pageSpinner.setItemList(pageList);
				owner.viewer.pageSpinner.setText(owner.viewer.pageLabel(owner.viewer.selectedPage));
				// The spinner entries are added in page order, so a picked list position is the
				// page index.
				owner.viewer.pageSpinner.setOnItemClickListener(new SpinnerItemListener(this));				
			}
		}				
	}
