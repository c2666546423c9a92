package com.zenmevo.promo;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Stops a title's rainbow animation once the title leaves its window or is bound again.
 */
class RainbowStopListener implements View.OnAttachStateChangeListener {
	final ObjectAnimator animator;

	RainbowStopListener(ObjectAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void onViewAttachedToWindow(View v) {
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		animator.cancel();
		// Removed after cancelling, so the listener does not stay on the view.
		v.removeOnAttachStateChangeListener(this);
	}
}
