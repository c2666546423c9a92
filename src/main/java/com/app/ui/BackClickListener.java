/*
 * Click handler that casts the fragment's host activity to MainActivity and asks it to go back.
 */
package com.app.ui;

import android.view.View;

import com.base.activity.MainActivity;

class BackClickListener implements View.OnClickListener{
	
	final SelectedLayerFragment fragment;
	
	BackClickListener(SelectedLayerFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		 
		((MainActivity)fragment.getActivity()).goBack();
		
	}

}
