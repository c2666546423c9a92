/*
 * Robolectric tests of the promo flow. The first serves stubs/promo-host over HTTP with
 * PromoServer on the port from the promo.host property and launches the app. It then follows the
 * fetched apps into the database, the banner, the store Intent and the exit dialog's list. The
 * second starts no server, calls AppsService.fetchApps directly and waits for its failure
 * callback. It checks that the banner stays hidden and the version stays 0. The server is stopped
 * in finally, so its port is released even when an assertion fails.
 */
package com.zenmevo.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.base.activity.AppDriver;
import com.base.common.PreferenceStore;
import com.bdapplab.maxtime.R;
import com.sun.net.httpserver.HttpServer;
import com.zenmevo.exit.ExitDialog;
import com.zenmevo.retrofit.api.ApiCallback;
import com.zenmevo.retrofit.db.GpadDatabase;
import com.zenmevo.retrofit.model.AppItem;
import com.zenmevo.retrofit.service.AppsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URI;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {

	@Test
	public void appsAreFetchedShownAndOpened() throws Exception {
		int port = URI.create(System.getProperty("promo.host")).getPort();
		HttpServer server = promo.PromoServer.start(port, new File("stubs/promo-host"));
		try {
			ActivityController<? extends Activity> controller = AppDriver.launch();
			Activity activity = controller.get();
			final GpadDatabase database = new GpadDatabase(activity);
			// The wait ends once fetchCount is 5 and the ad-called flag is false. The version and
			// database checks then expect 1 and two priority-0 apps.
			AppDriver.await(() -> PromoLauncher.fetchCount == 5 && !PreferenceStore.getInstance().isGpAdCalled());
			assertEquals(1, PreferenceStore.getInstance().getGpAdVersion());
			assertEquals(2, database.getPriority0Apps().size());
			View banner = activity.findViewById(R.id.gpAdd);
			assertEquals("hidden while the database was empty", View.GONE, banner.getVisibility());

			// The banner updates only on a later pause and resume; until then it keeps the state
			// bound at launch.
			controller.pause().resume();
			assertEquals(View.VISIBLE, banner.getVisibility());
			TextView title = (TextView) banner.findViewById(R.id.tvGpAppName);
			assertEquals("Star Notes", title.getText().toString());
			// Exactly one RainbowSpan must cover the range from 0 to 1.
			assertEquals(1, ((Spanned) title.getText()).getSpans(0, 1, RainbowSpan.class).length);
			assertEquals("4.2 MB", ((TextView) banner.findViewById(R.id.tvSize)).getText().toString());
			banner.performClick();
			Intent store = shadowOf(activity).getNextStartedActivity();
			assertEquals("market://details?id=com.example.starnotes", store.getDataString());

			// A second resume shows a different app. The animation count of 1 means the first
			// title animation has stopped.
			controller.pause().resume();
			assertEquals("the title's earlier animation has stopped", 1, AnimationHandler.getAnimationCount());
			assertTrue(Arrays.asList("Word Garden", "Quiet Timer").contains(title.getText().toString()));

			activity.findViewById(R.id.menuBack).performClick();
			ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
			ListView rows = (ListView) exit.findViewById(R.id.lv_groups);
			assertEquals(3, rows.getCount());
			assertEquals("Star Notes", ((AppItem) rows.getItemAtPosition(0)).getAppName());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void serverDownLeavesTheBannerHidden() throws Exception {
		ActivityController<? extends Activity> controller = AppDriver.launch();
		// A one-element array lets the anonymous callback record a result that the await lambda
		// can read, since captured locals must be effectively final.
		final String[] failure = new String[1];
		AppsService.getInstance().fetchApps(new ApiCallback() {
			public void onSuccess(String message, Object result) { }
			public void onFailure(String message, Object error) { failure[0] = "failed"; }
		}, 0L);
		AppDriver.await(() -> failure[0] != null);
		controller.pause().resume();
		assertEquals(View.GONE, controller.get().findViewById(R.id.gpAdd).getVisibility());
		// The failed fetch leaves the version at 0.
		assertEquals(0, PreferenceStore.getInstance().getGpAdVersion());
	}
}
