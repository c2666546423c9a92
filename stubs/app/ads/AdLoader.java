/*
 * Stand-in for the ad network's loader: no ad service is reached here. It only counts and logs
 * the load requests so that the app runs as it would with the network.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

public class AdLoader {

	public static int loads = 0;

	public static void load(Activity activity) {
		loads++;
		Log.i("AdLoader", "ad load requested by " + activity.getClass().getSimpleName());
	}
}
