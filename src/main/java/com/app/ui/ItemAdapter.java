/*
 * List adapter that shows each Section as a button with its text, in two alternating colour pairs.
 * A click on a button opens that section's channels in a StoryViewer through ItemClickListener.
 * That listener reads the fragment and itemList fields here.
 */
package com.app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.app.model.Section;
import com.bdapplab.maxtime.R;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;

class ItemAdapter extends ArrayAdapter<Section> {
	
	final SelectedLayerFragment fragment;
	
    /**
     * The same list handed to the superclass; ItemClickListener indexes into it by row position.
     */
    ArrayList<Section> itemList;
    Context context;
   
    public ItemAdapter(SelectedLayerFragment fragment, Context context, int textViewResourceId,
    		ArrayList<Section> itemList) {
        super(context, textViewResourceId, itemList);
        
        this.fragment = fragment;
        this.itemList = itemList;
        this.context = context;
        
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	 
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.lout_list_view_single_text_view_item_row, null);
        }

        // The Section at this row position; a null entry is left unbound in the recycled view.
        Section i = itemList.get(position);
        if (i != null) {
            FButton llItem = (FButton) v.findViewById(R.id.ll_item);
            // Prepending an empty string turns the text into a String for setText.
            llItem.setText(""+i.getText().toString());
            // A fresh listener is set on every bind, so a recycled row carries the position it now
            // shows.
            llItem.setOnClickListener(new ItemClickListener(this, position));
            // Rows 0, 2, 4 take colour pair 1, and rows 1, 3, 5 take colour pair 2, so
            // neighbouring rows alternate.
            if(position%2 == 0)
            {
            	// getActivity() must be non-null here, so the fragment has to be attached while
            	// rows are bound.
            	llItem.setButtonColor(fragment.getActivity().getResources().getColor(R.color.fbutton_color_1));
            	llItem.setShadowColor(fragment.getActivity().getResources().getColor(R.color.fbutton_color_1_shadow));
            }
            else
            {
            	llItem.setButtonColor(fragment.getActivity().getResources().getColor(R.color.fbutton_color_2));
            	llItem.setShadowColor(fragment.getActivity().getResources().getColor(R.color.fbutton_color_2_shadow));
            }
        }

        return v;

    }
    
    
}
