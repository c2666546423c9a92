/*
 * Holds the apps array as it is deserialised; AppsListCallback iterates it.
 */
package com.zenmevo.retrofit.model;

import java.util.ArrayList;

/**
 * The shape of gp-apps/hp_apps.json.
 */
public class AppsResponse {

	private ArrayList<AppItem> apps;

	public ArrayList<AppItem> getApps() { return apps; }
}
