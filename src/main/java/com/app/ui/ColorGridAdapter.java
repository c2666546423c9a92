/*
 * Grid adapter that shows one button per colour string, coloured with that string. Each button
 * gets a ColorCellClickListener that reads this adapter's colors, mode and listener when clicked.
 */
package com.app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.bdapplab.maxtime.R;

public class ColorGridAdapter extends BaseAdapter {
	private Context context;
	String[] colors;

	/**
	 * Passed through unchanged to the click listener: 1 means text colour, any other value means
	 * header colour.
	 */
	int mode;

	/**
	 * Left null until setListener is called; a click before that has nothing to notify.
	 */
	OnColorSelectedListener listener;

	public ColorGridAdapter(Context context, String[] colors, int mode) {
		this.context = context;
		this.colors = colors;
		this.mode = mode;
	}

	public void setListener(OnColorSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {

		return colors.length;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = convertView;

		// The colour and click listener are set on every call, so a recycled convertView takes
		// this position's colour and listener.
		if (gridView == null) {

			gridView = inflater.inflate(R.layout.color_picker_item, null);

		}

		Button bt = (Button) gridView.findViewById(R.id.fab);
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
		// entry must be a colour string it accepts.
		bt.setBackgroundColor(Color.parseColor(colors[position]));

		bt.setOnClickListener(new ColorCellClickListener(this, position));

		return gridView;
	}
}
