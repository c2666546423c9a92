/*
 * Retrofit callback for the app list request, built by UpdateCallback with the server version that
 * triggered it. On success it clears the stored apps, inserts each item, stores that version and
 * reports success. On failure it passes the error's message and the error itself to the caller.
 */
package com.zenmevo.retrofit.service;

import com.base.common.PreferenceStore;
import com.zenmevo.retrofit.api.ApiCallback;
import com.zenmevo.retrofit.db.GpadDatabase;
import com.zenmevo.retrofit.model.AppItem;
import com.zenmevo.retrofit.model.AppsResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Replaces the stored apps with the server's list, then stores its version.
 */
class AppsListCallback implements Callback<AppsResponse> {
	final AppsService service;
	final ApiCallback callback;
	final int version;

	AppsListCallback(AppsService service, ApiCallback callback, int version) {
		this.service = service;
		this.callback = callback;
		this.version = version;
	}

	@Override
	public void success(AppsResponse apps, Response response) {
		GpadDatabase database = service.getDatabase();
		database.clearApps();
		for (AppItem app : apps.getApps()) {
			database.insertApp((int) app.getStatus(), (int) app.getPriority(), app.getSize(),
					app.getAppName(), app.getMessage(), app.getPackageName(), app.getIconUrl());
		}
		// The version is saved only after every insert has run, so the next version check compares
		// against a list that has been written.
		PreferenceStore.getInstance().setGpAdVersion(version);
		callback.onSuccess("Apps updated", apps);
	}

	@Override
	public void failure(RetrofitError error) {
		callback.onFailure(error.getMessage(), error);
	}
}
