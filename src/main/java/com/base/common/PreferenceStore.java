/*
 * Lazy singleton over the app's default SharedPreferences, keeping text size, text color, header
 * text color and two ad values. Each key is the package name followed by a fixed suffix, so a
 * getter and setter pair must use the same suffix field. getInstance takes its context from
 * CommonAplication, so it must not be called before that application's onCreate has stored it.
 * Setters write through one shared editor and commit synchronously, so a value is on disk when the
 * setter returns. Getters fall back to defaults for keys never written.
 */
package com.base.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bdapplab.maxtime.R;

public class PreferenceStore
{
	private static Context appContext;
	/**
	 * Built on the first getInstance call and returned unchanged afterwards.
	 */
	private static PreferenceStore instance = null;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	/**
	 * Set by the constructor, so it stays null until the first getInstance call.
	 */
	public static String packageName;
	private String sdCardStateKey = ".KEY_SD_CARD_STATE";
	private String storageRootPathKey = ".KEY_STORAGE_ROOT_PATH";
	private String textSizeKey = ".KEY_TEXT_SIZE";
	private String textColorKey = ".KEY_TEXT_COLOR";
	private String headerTextColorKey = ".KEY_HEADER_TEXT_COLOR";
	private String gpAdCallKey = ".KEY_GP_AD_CALL_TO_SERVER";
	private String gpAdVersionKey = ".KEY_GPAD_VERSION";

	private PreferenceStore(Context context)
	{
		packageName = context.getPackageName();
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		editor = prefs.edit();
	}

	public static PreferenceStore getInstance()
	{
		if (instance == null)
		{
			appContext = CommonAplication.getAppContext();
			instance = new PreferenceStore(appContext);
		}
		return instance;
	}

	public void setTextSize(int textSize)
	{
		editor.putInt(packageName + textSizeKey, textSize);
		editor.commit();
	}

	public void setGpAdCalled(boolean isGpAdCall)
	{
		editor.putBoolean(packageName + gpAdCallKey, isGpAdCall);
		editor.commit();
	}


	public int getTextSize()
	{
		// Returns 15 when no size was ever stored.
		return prefs.getInt(packageName + textSizeKey, 15);
	}


	public void setTextColor(int textColor)
	{
		editor.putInt(packageName + textColorKey, textColor);
		editor.commit();
	}

	public int getTextColor()
	{
		// When unset, falls back to the color resource Black, resolved on every call.
		return prefs.getInt(packageName + textColorKey,
				appContext.getResources().getColor(R.color.Black));
	}


	public void setHeaderTextColor(int headerTextColor)
	{
		editor.putInt(packageName + headerTextColorKey, headerTextColor);
		editor.commit();
	}

	@Override
	protected Object clone() throws CloneNotSupportedException
	{
		return new CloneNotSupportedException();
	}

	public int getHeaderTextColor()
	{
		return prefs.getInt(packageName + headerTextColorKey,
				appContext.getResources().getColor(R.color.Black));
	}


	public void setGpAdVersion(int version)
	{
		editor.putInt(packageName + gpAdVersionKey, version);
		editor.commit();
	}

	public int getGpAdVersion()
	{
		// Returns 0 until a version is stored.
		return prefs.getInt(packageName + gpAdVersionKey, 0);
	}

	public boolean isGpAdCalled()
	{
		// False until setGpAdCalled(true) is committed.
		return prefs.getBoolean(packageName + gpAdCallKey, false);
	}

}
