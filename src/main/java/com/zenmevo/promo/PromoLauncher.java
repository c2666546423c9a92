/*
 * Starts the apps fetch chain. start resets the static counter and, only when a network is
 * available, requests apps and sets the gp-ad flag so that new banners skip fetching; AppsCallback
 * continues the chain.
 */
package com.zenmevo.promo;

import com.base.activity.MainActivity;
import com.base.common.PreferenceStore;
import com.base.utility.NetworkChecker;
import com.zenmevo.retrofit.service.AppsService;

public class PromoLauncher{
    static int fetchCount = 0;

    final void loadApps(MainActivity activity){
        AppsService.getInstance().fetchApps(new AppsCallback(this, activity), 0L);
    }

    public void start(MainActivity activity){
        fetchCount=0;
        if(NetworkChecker.isNetworkAvailable(activity)){
            loadApps(activity);
            PreferenceStore.getInstance().setGpAdCalled(true);
        }
    }
}
