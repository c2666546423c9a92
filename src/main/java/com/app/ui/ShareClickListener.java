/*
 * Click handler that shares the stored text as plain text through the system chooser, with the app
 * name as the subject.
 */
package com.app.ui;

import android.content.Intent;
import android.view.View;

import com.bdapplab.maxtime.R;

class ShareClickListener implements View.OnClickListener{
	final ItemReadyHandler owner;
	final String text;

	ShareClickListener(ItemReadyHandler owner, String text) {
		super();
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void onClick(View v){
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT,owner.viewer.getString(R.string.app_name));
		share.putExtra(Intent.EXTRA_TEXT, text);
		// createChooser makes the picker appear on every share instead of going straight to a
		// remembered default app.
		owner.viewer.startActivity(Intent.createChooser(share, "Share using"));


	}
}
