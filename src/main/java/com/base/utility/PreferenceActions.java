/*
 * Builds the rate prompt and records the answer in the default shared preferences. showPrompt
 * creates one editor and one instance and hands both to the three button listeners, which call the
 * static handle methods. Each handler writes ANSWER_KEY, commits and dismisses the dialog.
 */
package com.base.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.bdapplab.maxtime.R;

/**
 * The prompt to rate the app: rate, later or no thanks, each answer stored and the dialog closed.
 */
public class PreferenceActions {

	public static final String ANSWER_KEY = "rate_prompt_answer";
	public static final String LATER_TIME_KEY = "rate_prompt_later_time";

	public static void showPrompt(Context context) {
		PreferenceActions host = new PreferenceActions();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		new AlertDialog.Builder(context)
				.setTitle("Rate " + context.getString(R.string.app_name))
				.setMessage("If you enjoy this app, please take a moment to rate it.")
				.setPositiveButton("Rate", new ContextClickListener(host, editor, context))
				.setNeutralButton("Later", new TimedClickListener(host, editor, System.currentTimeMillis()))
				.setNegativeButton("No thanks", new EditorClickListener(host, editor))
				.show();
	}

	/**
	 * Rate: opens this app's store page.
	 */
	static void handleContextClick(PreferenceActions host, SharedPreferences.Editor editor,
			DialogInterface dialog, Context context) {
		// commit writes synchronously, so the answer is stored before the store page opens.
		editor.putString(ANSWER_KEY, "rate").commit();
		context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + context.getPackageName())));
		dialog.dismiss();
	}

	/**
	 * Later: keeps the time at which the prompt was shown.
	 */
	static void handleTimedClick(PreferenceActions host, SharedPreferences.Editor editor,
			DialogInterface dialog, long timestamp) {
		// Both values go in a single commit, so the answer and its time are stored together.
		editor.putString(ANSWER_KEY, "later").putLong(LATER_TIME_KEY, timestamp).commit();
		dialog.dismiss();
	}

	static void handleEditorClick(PreferenceActions host, SharedPreferences.Editor editor,
			DialogInterface dialog) {
		// No thanks stores never and writes no time.
		editor.putString(ANSWER_KEY, "never").commit();
		dialog.dismiss();
	}
}
