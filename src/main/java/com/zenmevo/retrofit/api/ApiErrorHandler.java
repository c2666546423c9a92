package com.zenmevo.retrofit.api;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

/**
 * Hands every error on unchanged, so callbacks get it in their failure method.
 */
public class ApiErrorHandler implements ErrorHandler {

	@Override
	public Throwable handleError(RetrofitError cause) {
		// Returning the RetrofitError itself keeps its kind and response for the callbacks.
		return cause;
	}
}
