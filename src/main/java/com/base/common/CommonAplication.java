/*
 * Application subclass that runs once per process when the application object is created. It
 * stores the application context in a static field for code that has no Context of its own, then
 * configures the shared Universal Image Loader singleton. Callers of getAppContext get null until
 * onCreate has run.
 */
package com.base.common;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class CommonAplication extends Application {

	private static Context appContext;

	public static Context getAppContext() {
		return appContext;
	}

	private void initImageLoader() {
		// Defaults for every load: images are cached on disk and in memory, scaled exactly to the
		// target view, and faded in over 300 ms.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheOnDisk(true)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY).displayer(new FadeInBitmapDisplayer(300)).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).defaultDisplayImageOptions(defaultOptions)
				.memoryCache(new WeakMemoryCache())
				.diskCacheSize(100 * 1024 * 1024).build();

		ImageLoader.getInstance().init(config);

	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before anything else, so PreferenceStore.getInstance has a context to read.
		appContext = getApplicationContext();
		initImageLoader();

	}

}
