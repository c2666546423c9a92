/*
 * Gives each service instance the shared APIs proxy, or null if building it failed.
 */
package com.zenmevo.retrofit.api;

public abstract class BaseApiService<T> {

	protected APIs apis = ApiClient.getApis();

}
