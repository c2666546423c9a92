/*
 * Full-screen dialog that lists app items from the store, with buttons to cancel or to finish the
 * owning activity. The constructor keeps the activity and creates the store, and onCreate fills
 * the list once the layout is set. The activity and store fields are package-visible because the
 * row adapter and the exit listener read them.
 */
package com.zenmevo.exit;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import com.base.activity.MainActivity;
import com.bdapplab.maxtime.R;
import com.zenmevo.retrofit.db.GpadDatabase;
import com.zenmevo.retrofit.model.AppItem;

import java.util.ArrayList;
import java.util.Collections;

public class ExitDialog extends Dialog
{
	MainActivity activity;
	GpadDatabase store;
	private ListView groupList;
	 
	public ExitDialog(MainActivity activity)
	{
		super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);        
        this.activity = activity;
        store = new GpadDatabase(activity);

    }
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_dialog);
        groupList = (ListView) findViewById(R.id.lv_groups);
        ArrayList<AppItem> priority0Apps = store.getPriority0Apps();
        ArrayList<AppItem> priority1Apps = store.getPriority1Apps();
        // Only the priority-0 list is shuffled; the priority-1 items are added first and keep the
        // order the store returns.
        Collections.shuffle(priority0Apps);

        ArrayList<AppItem> rows = new ArrayList<AppItem>();
        rows.addAll(priority1Apps);
        rows.addAll(priority0Apps);
        groupList.setAdapter(new GroupAdapter(this, activity, 0, rows));

        findViewById(R.id.btnCancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.btnExit).setOnClickListener(new ExitClickListener(this));
    }

}
