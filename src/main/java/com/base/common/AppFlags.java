package com.base.common;

/**
 * Process-wide switches read directly as static fields; changes are not persisted.
 */
public class AppFlags
{
	public static boolean verboseLogging = false;

	public static boolean crashReporting = true;

	public static boolean analyticsEnabled = true;

	public static int maxRetries = 5;

}
