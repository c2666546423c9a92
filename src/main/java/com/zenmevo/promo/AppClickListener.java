package com.zenmevo.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenmevo.retrofit.model.AppItem;

/**
 * Opens the store page of the tapped app.
 */
class AppClickListener implements View.OnClickListener {
	final GpAdBanner banner;
	final AppItem item;

	/**
	 * One listener per shown app. The item is fixed here, while the activity is read from the
	 * banner at tap time.
	 */
	AppClickListener(GpAdBanner banner, AppItem item) {
		this.banner = banner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		banner.activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + item.getPackageName())));
	}
}
