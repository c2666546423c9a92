/*
 * Retrofit interface for two promo JSON endpoints; each call runs asynchronously and delivers its
 * result to the given callback.
 */
package com.zenmevo.retrofit.api;

import com.zenmevo.retrofit.model.AppsResponse;
import com.zenmevo.retrofit.model.AppsUpdateResponse;

import retrofit.Callback;
import retrofit.http.GET;

public interface APIs{

	@GET("/gp-apps/hp_apps.json")
	void getApps(Callback<AppsResponse> cb);

	@GET("/gp-apps/hp_apps_update.json")
	void getAppsUpdate(Callback<AppsUpdateResponse> cb);

}
