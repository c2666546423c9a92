/*
 * Caches a row's TextView so SpinnerAdapter need not search the row again.
 */
package com.base.utility;

import android.widget.TextView;

class RowViewHolder {
	TextView label;
	final SpinnerAdapter adapter;

	RowViewHolder(SpinnerAdapter adapter) {
		this.adapter = adapter;
	}
}
