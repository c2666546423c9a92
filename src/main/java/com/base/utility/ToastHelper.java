/*
 * Shows a short toast centred on screen.
 */
package com.base.utility;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

public class ToastHelper {

	private static ToastHelper instance = null;

	private static Activity activity = null;

	public static void showToast(Activity theActivity, String message) {
		Toast toast;
		// A null message shows the text "null" rather than being passed to makeText.
		if (message == null) {
			toast = Toast.makeText(theActivity, "null", Toast.LENGTH_SHORT);
		} else {
			toast = Toast.makeText(theActivity, message, Toast.LENGTH_SHORT);
		}
		// Centre gravity is used, with half of the toast's default offsets kept.
		toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2,
				toast.getYOffset() / 2);
		toast.show();
	}

}
