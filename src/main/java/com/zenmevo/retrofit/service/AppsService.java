package com.zenmevo.retrofit.service;

import android.os.Handler;
import android.os.Looper;

import com.base.common.CommonAplication;
import com.zenmevo.retrofit.api.ApiCallback;
import com.zenmevo.retrofit.api.APIs;
import com.zenmevo.retrofit.api.BaseApiService;
import com.zenmevo.retrofit.db.GpadDatabase;

/**
 * Keeps the promo apps in the database in step with the server's list.
 */
public class AppsService extends BaseApiService<AppsService> {

	private static AppsService instance;

	public static AppsService getInstance() {
		if (instance == null) {
			instance = new AppsService();
		}
		return instance;
	}

	APIs getApis() {
		return apis;
	}

	GpadDatabase getDatabase() {
		// Each call opens a new database on the application context, so no activity is held.
		return new GpadDatabase(CommonAplication.getAppContext());
	}

	/**
	 * After delayMs, asks for the server's version and reloads the apps when it is newer than the
	 * stored one.
	 */
	public void fetchApps(ApiCallback callback, long delayMs) {
		// Posted to the main looper, so the check runs on the UI thread even with a delay of 0.
		new Handler(Looper.getMainLooper()).postDelayed(new UpdateCallback(this, callback), delayMs);
	}
}
