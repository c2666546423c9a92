/*
 * Title-less dialog that shows the colour table in a grid so the user can pick the text or header
 * colour. The mode and the preview view are given by the opener. A cell click stores the colour
 * through ColorCellClickListener. ColorPickCallback then updates the preview and the host activity
 * and dismisses the dialog.
 */
package com.app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import com.base.activity.MainActivity;
import com.base.utility.ViewHelper;
import com.bdapplab.maxtime.R;

public class ColorPickerDialog extends Dialog {
	
	GridView gridView; 
	ImageView targetView;
	MainActivity host;
	int mode;
	
	/**
	 * Each entry is handed to Color.parseColor when its cell is drawn and when it is clicked.
	 */
	String colorValues[] = new String[] { "#7FFF00", "#FF0000", "#0cc4ac",
			"#008000", "#000000", "#4169E1", "#800000", "#9400D3", "#556B2F",
			"#FFFFE0", "#00FFFF", "#0000FF", "#8B475D", "#8B2252", "#7A378B",
			"#4B0082", "#551A8B", "#483D8B", "#191970", "#2F4F4F", "#006400",
			"#556B2F", "#8B5A00", "#292421", "#5E2612", "#8B2323", "#800000",
			"#1E1E1E", "#000000", "#383838", "#2B2B2B", "#171717", "#030303" };
	
	ColorGridAdapter colorAdapter;
 
    public ColorPickerDialog(MainActivity activity, ImageView target, int mode) { 
    	super(activity);
    	this.host = activity;
    	this.targetView = target;
    	this.mode = mode;
    }
 
    @Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gridview);
       
        gridView = (GridView) findViewById(R.id.gridView);
        
        // The host activity is the inflation context, and the mode passes through to the click
        // handling.
        colorAdapter = new ColorGridAdapter(host, colorValues, mode);        
        gridView.setAdapter(colorAdapter);
        // The listener is set here in onCreate, before the dialog is shown, so it is in place
        // before the user can click.
        colorAdapter.setListener(new ColorPickCallback(this));
        
        ViewGroup layout = (ViewGroup) findViewById(R.id.content);
		// The content root and the app font are passed to ViewHelper.applyFont.
		ViewHelper.applyFont(layout, MainActivity.appFont);
    }
  
}
