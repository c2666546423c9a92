/*
 * Stand-in for the ad network's interstitial: no ad service is reached and nothing is drawn. It
 * only counts and logs the requests so that the app runs as it would with the network.
 */
package ads.interstitial;

import android.app.Activity;
import android.util.Log;

public class InterstitialLauncher {

	public static int shown = 0;

	public static void show(Activity activity) {
		shown++;
		Log.i("InterstitialLauncher", "interstitial requested by " + activity.getClass().getSimpleName());
	}
}
