package com.zenmevo.retrofit.api;

import retrofit.RestAdapter;

public class ApiClient {

	private static RestAdapter restAdapter;

	/**
	 * The adapter is created lazily and shared, but a new service proxy is made on every call.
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
			restAdapter = new RestAdapter.Builder()
			.setErrorHandler(errorHandler)
			.setEndpoint("https://promo-host.example")
			.setLogLevel(RestAdapter.LogLevel.FULL)
			.build();
		}
		return restAdapter;
	}

}
