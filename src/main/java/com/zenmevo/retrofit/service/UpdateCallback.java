/*
 * Serves as the delayed task that AppsService posts and also as the Retrofit callback of its own
 * version request. run asks for the update info. success compares the server version with the
 * stored one, then either requests the full list or reports that nothing changed.
 */
package com.zenmevo.retrofit.service;

import com.base.common.PreferenceStore;
import com.zenmevo.retrofit.api.ApiCallback;
import com.zenmevo.retrofit.model.AppsUpdateResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Asks for the server's version; a newer one loads the apps, otherwise the fetch is done.
 */
class UpdateCallback implements Runnable, Callback<AppsUpdateResponse> {
	final AppsService service;
	final ApiCallback callback;

	UpdateCallback(AppsService service, ApiCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (service.getApis() == null) {
			callback.onFailure("No API client", null);
			return;
		}
		service.getApis().getAppsUpdate(this);
	}

	@Override
	public void success(AppsUpdateResponse update, Response response) {
		// Only a strictly greater version reloads: with 3 stored, a server version of 3 reports up
		// to date, while 4 fetches the list and stores 4.
		if (update.getVersion() > PreferenceStore.getInstance().getGpAdVersion()) {
			service.getApis().getApps(new AppsListCallback(service, callback, update.getVersion()));
		} else {
			callback.onSuccess("Apps up to date", update);
		}
	}

	@Override
	public void failure(RetrofitError error) {
		callback.onFailure(error.getMessage(), error);
	}
}
