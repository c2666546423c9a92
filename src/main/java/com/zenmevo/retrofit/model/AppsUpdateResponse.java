package com.zenmevo.retrofit.model;

/**
 * The shape of gp-apps/hp_apps_update.json: the version of the server's app list.
 */
public class AppsUpdateResponse {

	/**
	 * Reads as 0 when the response has no version field.
	 */
	private int version;

	public int getVersion() { return version; }
}
