package com.app.ui;

import android.view.View;

import com.base.activity.MainActivity;

/**
 * Opens the rate prompt. The host must be a MainActivity.
 */
class StarClickListener implements View.OnClickListener {
	
	final SelectedLayerFragment fragment;
	
	StarClickListener(SelectedLayerFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {		
		 
		((MainActivity)fragment.getActivity()).showRatePrompt();
		
		
	}

}
