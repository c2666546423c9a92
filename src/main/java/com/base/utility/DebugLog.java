/*
 * Writes messages at error level, tagged with the caller's simple class name, and only while
 * enabled is true.
 */
package com.base.utility;

import android.util.Log;

public class DebugLog {

	public static boolean enabled = true;

	private static String getTag(String className) {
		// "com.a.Foo" becomes "Foo"; a name without a dot stays whole because lastIndexOf returns
		// -1.
		return className.substring(className.lastIndexOf('.') + 1);
	}

	public static void log(Object obj, String message) {
		logMessage(getTag(obj.getClass().getName()), message);
	}

	private static void logMessage(String tag, String message) {
		if (enabled) {
			Log.e(tag, message);
		}
	}

}
