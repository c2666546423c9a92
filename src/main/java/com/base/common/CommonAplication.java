package com.base.common;

import android.app.Application;
import android.content.Context;

import com.a.a.a.b.a.c;
import com.a.a.b.a.e;
import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.b.h;
import com.a.a.b.j;

public class CommonAplication extends Application {

	private static Context appContext;

	/**
	 * Returns null until onCreate has run, so callers that read it earlier get no context.
	 */
	public static Context getAppContext() {
		return appContext;
	}

	private void initImageLoader() {
		d_2 defaultOptions = new f_2()
				.c(true)
				.b(true)
				.a(e.EXACTLY).a(new com.a.a.b.c.b(300)).a();

		// The builder takes the application context, not an activity, so the config outlives every
		// screen.
		h config = new j(
				getApplicationContext()).a(defaultOptions)
				.a(new c())
				.a(100 * 1024 * 1024).a();

		g_2.a().a(config);

	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored before initImageLoader so that anything it triggers can already reach the
		// context.
		appContext = getApplicationContext();
		initImageLoader();

	}

}
