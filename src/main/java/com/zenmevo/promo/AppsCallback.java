/*
 * Handles the result of each apps fetch that PromoLauncher starts. Every successful response
 * raises the shared static counter and starts another fetch, so one start gives up to five
 * successful fetches before the gp-ad flag in PreferenceStore is reset.
 */
package com.zenmevo.promo;

import com.base.activity.MainActivity;
import com.base.common.PreferenceStore;
import com.zenmevo.retrofit.api.ApiCallback;

class AppsCallback implements ApiCallback {
    final MainActivity activity;
    final PromoLauncher owner;

    AppsCallback(PromoLauncher promoLauncher, MainActivity mainActivity) {
        this.owner = promoLauncher;
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(String message, Object result) {
        // Loads again until five calls have been made, then clears the flag.
        PromoLauncher.fetchCount++;
        if (PromoLauncher.fetchCount < 5) {
            this.owner.loadApps(this.activity);
        } else {
            PreferenceStore.getInstance().setGpAdCalled(false);
        }
    }

    @Override
    public void onFailure(String message, Object error) {
    }
}
