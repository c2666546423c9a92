/*
 * Finds the activity's content root view and passes it with the app font to ViewHelper.applyFont.
 */
package com.base.utility;

import android.app.Activity;
import android.view.ViewGroup;

import com.base.activity.MainActivity;

public class AdBannerHelper {

	
	public static void loadBanner(Activity activity)
	{
		ViewGroup layout = (ViewGroup) activity.getWindow().getDecorView()
				.findViewById(android.R.id.content);
		ViewHelper.applyFont(layout, MainActivity.appFont);
	}
	
}
