package com.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.common.PreferenceStore;
import com.bdapplab.maxtime.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Starts the app as its launcher does and waits on the work that it runs off the UI thread.
 */
public class AppDriver {

	/** Launches the package's launcher activity through its launcher intent. */
	public static ActivityController<? extends Activity> launch() throws Exception {
		// A new start of the process: the app's statics begin afresh.
		forgetPreferenceStore();
		// Statics outlive an activity, so each launch sets them back to their start values.
		MainActivity.adHandled = false;
		MainActivity.homeVisible = true;
		Context context = RuntimeEnvironment.getApplication();
		// The launcher activity is taken from the manifest, so the test starts whatever activity
		// the app launches with.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		// Runs posted work, such as fragment commits, before the activity is handed back.
		idle();
		return controller;
	}

	/** Drops the store's singleton, so the next getInstance() reads the stored values anew. */
	public static void forgetPreferenceStore() throws Exception {
		// The field name must match PreferenceStore's singleton field.
		Field store = PreferenceStore.class.getDeclaredField("instance");
		store.setAccessible(true);
		store.set(null, null);
	}

	/** The screen of the given type shown in the activity's screen container. */
	public static <T extends Fragment> T screen(Activity activity, Class<T> type) {
		Fragment container = ((FragmentActivity) activity).getSupportFragmentManager()
				.findFragmentById(R.id.mainContainer);
		// Screens are found by tag, which is the class name, in the container's child fragments.
		// This gives null when no such screen is shown.
		return type.cast(container.getChildFragmentManager().findFragmentByTag(type.getName()));
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the UI thread until the condition holds, for at most ten seconds. */
	public static void await(Callable<Boolean> condition) throws Exception {
		// Ten seconds of wall time. The sleep lets background work progress between UI passes.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			idle();
			if (condition.call()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			Thread.sleep(20);
		}
	}

	/** The texts of the shown TextViews (buttons included) under the view, in order. */
	public static ArrayList<String> texts(View view) {
		ArrayList<String> out = new ArrayList<String>();
		// Views that are invisible or gone add no text, and nor do their children.
		if (view.getVisibility() != View.VISIBLE) return out;
		if (view instanceof TextView) out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
		}
		return out;
	}
}
