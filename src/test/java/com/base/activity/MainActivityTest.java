/*
 * Robolectric tests of the launched main activity. One clicks the star5 view to open the rate
 * prompt, then answers it three times in a row, checking the value each button writes to the
 * default shared preferences and, for the positive button, the view Intent it starts. The other
 * writes display and promo settings through PreferenceStore, calls
 * AppDriver.forgetPreferenceStore, and reads them back. The answer helper does the clicking for
 * the first test.
 */
package com.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.base.common.PreferenceStore;
import com.base.utility.PreferenceActions;
import com.bdapplab.maxtime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Each call opens a new prompt, so one activity can be answered repeatedly. The cast fails
	 * unless the latest dialog is an AlertDialog.
	 */
	static AlertDialog answer(Activity activity, int button) {
		activity.findViewById(R.id.star5).performClick();
		AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(button).performClick();
		// AppDriver.idle runs before the closed check and before callers read preferences, so the
		// answer's effects are in place when asserted.
		AppDriver.idle();
		assertFalse(prompt.isShowing());
		return prompt;
	}

	@Test
	public void starOpensTheRatePromptAndEachAnswerIsStored() throws Exception {
		Activity activity = AppDriver.launch().get();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

		answer(activity, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.bdapplab.maxtime", store.getDataString());
		assertEquals("rate", prefs.getString(PreferenceActions.ANSWER_KEY, null));

		// LATER_TIME_KEY must be at least the clock value taken just before the neutral press; an
		// unset key reads as 0 and fails.
		long before = System.currentTimeMillis();
		answer(activity, DialogInterface.BUTTON_NEUTRAL);
		assertEquals("later", prefs.getString(PreferenceActions.ANSWER_KEY, null));
		assertTrue(prefs.getLong(PreferenceActions.LATER_TIME_KEY, 0) >= before);

		// Each press overwrites ANSWER_KEY, so this check reflects the negative press alone.
		answer(activity, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("never", prefs.getString(PreferenceActions.ANSWER_KEY, null));
	}

	@Test
	public void preferencesOutliveARestart() throws Exception {
		AppDriver.launch();
		PreferenceStore store = PreferenceStore.getInstance();
		// 15 is checked before any write, so the test expects the default value at launch.
		assertEquals(15, store.getTextSize());
		store.setTextSize(22);
		store.setTextColor(0xFF123456);
		store.setHeaderTextColor(0xFF654321);
		store.setGpAdCalled(true);
		store.setGpAdVersion(3);

		// The values below pass only if the store keeps them past the instance obtained before
		// this call.
		AppDriver.forgetPreferenceStore();
		store = PreferenceStore.getInstance();
		assertEquals(22, store.getTextSize());
		assertEquals(0xFF123456, store.getTextColor());
		assertEquals(0xFF654321, store.getHeaderTextColor());
		assertTrue(store.isGpAdCalled());
		assertEquals(3, store.getGpAdVersion());
	}
}
