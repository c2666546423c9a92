package com.zenmevo.promo;

import android.animation.ValueAnimator;
import android.text.SpannableString;
import android.widget.TextView;

/**
 * Sets the title's text with the span again on each update, so that it redraws.
 */
class RainbowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final GpAdBanner banner;
	final TextView titleView;
	final SpannableString text;

	RainbowUpdateListener(GpAdBanner banner, TextView titleView, SpannableString text) {
		this.banner = banner;
		this.titleView = titleView;
		this.text = text;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Setting the same text each frame makes the view draw the span's new progress.
		titleView.setText(text);
	}
}
