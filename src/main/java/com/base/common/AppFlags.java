/*
 * Holds four public static settings with defaults; any code can read or change them without an
 * instance.
 */
package com.base.common;

public class AppFlags
{
	public static boolean hidePageControls = false;

	public static boolean showCaptions = true;

	public static boolean headersFromText = true;

	public static int headerWordCount = 5;

}
