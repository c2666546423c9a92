/*
 * List adapter that renders each app item of the exit dialog as a banner row. Rows alternate
 * between two grey backgrounds, and each row's contents come from a banner object bound to the row
 * view and the dialog's store.
 */
package com.zenmevo.exit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.bdapplab.maxtime.R;
import com.zenmevo.promo.GpAdBanner;
import com.zenmevo.retrofit.model.AppItem;

import java.util.ArrayList;

class GroupAdapter extends ArrayAdapter<AppItem>
{
	ArrayList<AppItem> groups;
	final ExitDialog dialog;
	Context context;

	public GroupAdapter(ExitDialog dialog, Context context, int textViewResourceId,
			ArrayList groups)
	{
		super(context, textViewResourceId, groups);
		this.dialog = dialog;
		this.groups = groups;
		this.context = context;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v = convertView;
		// A recycled row is reused; the banner layout is inflated only when no view is passed in.
		if (v == null)
		{
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.gp_adv, null);
		}

	    // Even positions get the light grey and odd positions the dark grey, so rows 0, 2 and 4
	    // are light.
	    if ( position % 2 == 0)
	    	v.setBackgroundColor(dialog.activity.getResources().getColor(R.color.gray_light));
	    else
	    	v.setBackgroundColor(dialog.activity.getResources().getColor(R.color.gray_holo_dark));
		
		AppItem i = groups.get(position);
		new GpAdBanner(dialog.activity, (LinearLayout)v, dialog.store).showItem(i);
		return v;
	}
}
