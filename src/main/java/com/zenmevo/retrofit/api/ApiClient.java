/*
 * Builds one Retrofit adapter on first use and keeps it in a static field, so the endpoint is
 * fixed when that first build happens.
 */
package com.zenmevo.retrofit.api;

import retrofit.RestAdapter;

public class ApiClient {

	private static RestAdapter restAdapter;

	/**
	 * The promo host, read from the promo.host system property so that runs can point it elsewhere.
	 */
	public static String host() {
		return System.getProperty("promo.host", "https://promo-host.example");
	}

	/**
	 * Returns null instead of throwing when the adapter cannot be built or the proxy cannot be
	 * created.
	 */
	public static APIs getApis() {
		APIs apis;
		try {
			if(restAdapter==null){
				restAdapter = buildAdapter();
			}
			apis = restAdapter.create(APIs.class);
		} catch (Exception e) {
			e.printStackTrace();
			apis = null;
		}
		return apis;
	}

	private static RestAdapter buildAdapter(){
		if(restAdapter==null){
			ApiErrorHandler errorHandler = new ApiErrorHandler();
			// FULL logging prints every request and response body.
			restAdapter = new RestAdapter.Builder()
			.setErrorHandler(errorHandler)
			.setEndpoint(host())
			.setLogLevel(RestAdapter.LogLevel.FULL)
			.build();
		}
		return restAdapter;
	}

}
