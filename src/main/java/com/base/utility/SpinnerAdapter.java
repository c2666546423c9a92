/*
 * ArrayAdapter over a CustomSpinnerV2's SpinnerItem list that builds each row in code instead of
 * using the layout id passed to the superclass. getView creates a row only when no recycled view
 * is supplied, stores its text view in a RowViewHolder tag and sets the text from the item's
 * getText. Backgrounds follow the parity of the owner's alternateCounter, which rises once per
 * created row, so colors track creation order rather than position.
 */
package com.base.utility;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdapplab.maxtime.R;

import java.util.List;

class SpinnerAdapter extends ArrayAdapter<SpinnerItem>
{
	final CustomSpinnerV2 owner;

	public SpinnerAdapter(CustomSpinnerV2 owner, Context context,
						  List<SpinnerItem> objects)
	{
		super(context, R.layout.spinner_row, objects);
		this.owner = owner;
	}

	private View createRowView()
	{
		LinearLayout rowLayout = new LinearLayout(getContext());
		rowLayout.setGravity(Gravity.CENTER);
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);

		// The first row created gets SpinnerItemColor1 and the second SpinnerItemColor2. A
		// recycled row keeps the color it was created with.
		if ((owner.alternateCounter % 2) == 0)
		{
			rowLayout.setBackgroundColor(getContext().getResources()
					.getColor(R.color.SpinnerItemColor1));
		} else
		{
			rowLayout.setBackgroundColor(getContext().getResources()
					.getColor(R.color.SpinnerItemColor2));
		}

		ImageView view = new ImageView(getContext());
		view.setId(android.R.id.icon);
		rowLayout.addView(view);


		TextView textView = new TextView(getContext());
		textView.setTextColor(Color.BLACK);
		textView.setMaxLines(1);
		textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// -1 makes the marquee repeat without limit.
		textView.setMarqueeRepeatLimit(-1);

		textView.setId(android.R.id.text1);
		// 20 scaled pixels, the default unit of TextView.setTextSize.
		textView.setTextSize(20);
		owner.alternateCounter++;
		rowLayout.addView(textView);
		rowLayout.setPadding(owner.paddingLeft, owner.paddingTop,
				owner.paddingRight, owner.paddingBottom);
		return rowLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view;
		RowViewHolder holder;
		// The holder is made only for new rows; recycled rows reuse the one in their tag.
		if (convertView == null)
		{
			view = createRowView();
			holder = new RowViewHolder(this);
			holder.label = (TextView) view.findViewById(android.R.id.text1);
			view.setTag(holder);
		} else
		{
			view = convertView;
			holder = (RowViewHolder) view.getTag();
		}
		holder.label.setText(getItem(position).getText());
		view.setTag(holder);
		return view;
	}
}
