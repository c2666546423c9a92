package com.zenmevo.retrofit.api;

/**
 * Reports how a service call ended, with a message and the result or error.
 */
public interface ApiCallback {

	void onSuccess(String message, Object result);

	/**
	 * error may be null, as when no API client exists.
	 */
	void onFailure(String message, Object error);
}
