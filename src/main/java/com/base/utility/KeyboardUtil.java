/*
 * Hides the soft keyboard for the activity's focused view; does nothing when no view has focus or
 * the focused view has no window token.
 */
package com.base.utility;

import android.app.Activity;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

	public static void hideKeyboard(FragmentActivity activity) {
		InputMethodManager inputManager = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View currentFocus = activity.getCurrentFocus();
		IBinder binder = currentFocus == null ? null : currentFocus
				.getWindowToken();
		if (binder != null) {
			// Flags 0 hide the keyboard no matter how it was shown.
			inputManager.hideSoftInputFromWindow(binder, 0);
		}
	}

}
