/*
 * Property adapter that lets an ObjectAnimator animate a RainbowSpan's progress as a Float,
 * reading it with getProgress and writing it with setProgress.
 */
package com.zenmevo.promo;

import android.util.Property;

/**
 * The animated progress of a RainbowSpan.
 */
class RainbowProgressProperty extends Property<RainbowSpan, Float> {
	final GpAdBanner banner;

	RainbowProgressProperty(GpAdBanner banner, Class<Float> type, String name) {
		super(type, name);
		this.banner = banner;
	}

	@Override
	public Float get(RainbowSpan span) {
		return span.getProgress();
	}

	@Override
	public void set(RainbowSpan span, Float value) {
		span.setProgress(value);
	}
}
