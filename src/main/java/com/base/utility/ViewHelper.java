package com.base.utility;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHelper {

	/**
	 * Sets the typeface on the view and on every TextView below it.
	 */
	public static void applyFont(View view, Typeface font) {
		// Any TextView subclass, buttons included, takes the font. Other views that are not groups
		// are left as they are.
		if (view instanceof TextView) {
			((TextView) view).setTypeface(font);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				applyFont(group.getChildAt(i), font);
			}
		}
	}

}
