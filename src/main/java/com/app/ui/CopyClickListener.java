/*
 * Click handler that copies the stored text, trimmed, to the system clipboard and confirms with a
 * toast. Below Honeycomb it uses the legacy android.text.ClipboardManager. Otherwise it wraps the
 * text in a plain-text ClipData with an empty label and sets it as the primary clip.
 */
package com.app.ui;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;

import com.base.utility.ToastHelper;

class CopyClickListener implements View.OnClickListener{
	final ItemReadyHandler owner;
	final String text;
	CopyClickListener(ItemReadyHandler owner, String text) {
		super();
		this.owner = owner;
		this.text = text;
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {  
			ClipboardManager clipboard = (ClipboardManager) owner.viewer.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
			// The "" + prefix turns a null text into the string "null" instead of throwing.
			clipboard.setText(("" + text).trim());
		}else {
			android.content.ClipboardManager clipboard = ( android.content.ClipboardManager) owner.viewer.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("", ("" + text).trim());
			clipboard.setPrimaryClip(clip);
		}
		ToastHelper.showToast(owner.viewer.getActivity(),"Text Copied to clipboard");
	}
}
