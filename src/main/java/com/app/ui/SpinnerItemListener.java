/*
 * Page-spinner item handler. It shows the picked page's label, makes that page the selected one,
 * stops the current loading and loads the page. Spinner positions map one-to-one to page indexes.
 */
package com.app.ui;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemListener implements AdapterView.OnItemClickListener{
			final PageUpdateRunnable owner;
			SpinnerItemListener(PageUpdateRunnable owner) {
				super();
				this.owner = owner;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,long id){
				owner.owner.viewer.pageSpinner.setText(owner.owner.viewer.pageLabel(pos));	
				owner.owner.viewer.selectedPage = pos;
				owner.owner.viewer.cancelAll();
				owner.owner.viewer.loadPage(pos);				
			}
		}
