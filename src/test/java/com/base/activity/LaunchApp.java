/*
 * Robolectric test that launches through AppDriver and prints the activity's class name, the
 * visible texts under the window's decor view and the number of rows in the section list, without
 * asserting anything.
 */
package com.base.activity;

import android.app.Activity;
import android.widget.ListView;

import com.bdapplab.maxtime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: opens the launcher activity and prints its first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void start() throws Exception {
		Activity activity = AppDriver.launch().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_groups);
		System.out.println("Started " + activity.getClass().getName());
		System.out.println("Screen texts: " + AppDriver.texts(activity.getWindow().getDecorView()));
		System.out.println("Sections listed: " + list.getCount());
	}
}
