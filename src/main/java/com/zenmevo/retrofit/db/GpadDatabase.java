/*
 * Keeps promoted apps in one SQLite table, table_gpad, through SQLiteOpenHelper. insertApp adds
 * rows one at a time, clearApps wipes them, and the two readers return rows of priority 0 or 1 as
 * AppItem lists for the banner to rotate through. The database opens on the first get*Database
 * call, which creates the table through onCreate.
 */
package com.zenmevo.retrofit.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenmevo.retrofit.model.AppItem;

import java.util.ArrayList;

public class GpadDatabase extends SQLiteOpenHelper {

	/**
	 * id is an integer primary key, so SQLite assigns it when an insert leaves it out, as
	 * insertApp does. Nothing keeps package names unique, so the same app can be stored twice.
	 */
	String createTableSql = "create table table_gpad (id integer primary key NOT NULL, status integer, priority integer, size text, app_name text, message text, pakage text, icon_url text)";

	public GpadDatabase(Context context) {
		// Version 1; raising this number runs onUpgrade.
		super(context, "gpad.db", null, 1);
	}

	/**
	 * An empty table gives an empty list, not null, because moveToFirst on an empty cursor leaves
	 * isAfterLast true. The id column is not copied into the items.
	 */
	public ArrayList<AppItem> getPriority0Apps() {
		ArrayList<AppItem> appSet = new ArrayList<AppItem>();
		String selectQuery = "select * from table_gpad WHERE priority = 0";
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		cursor.moveToFirst();

		while (cursor.isAfterLast() == false) {
			AppItem appItem = new AppItem();
			appItem.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
			appItem.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
			appItem.setSize(cursor.getString(cursor.getColumnIndex("size")));
			appItem.setMessage(cursor.getString(cursor.getColumnIndex("message")));
			appItem.setAppName(cursor.getString(cursor.getColumnIndex("app_name")));
			appItem.setIconUrl(cursor.getString(cursor.getColumnIndex("icon_url")));
			appItem.setPackageName(cursor.getString(cursor.getColumnIndex("pakage")));
			appSet.add(appItem);
			cursor.moveToNext();
		}
		cursor.close();
		return appSet;
	}

	/**
	 * A failed insert, such as a constraint error, is printed and swallowed.
	 */
	public boolean insertApp(int status, int priority, String size, String app_name, String message, String pakage, String icon_url) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("status", status);
		values.put("priority", priority);
		values.put("size", size);
		values.put("app_name", app_name);
		values.put("message", message);
		values.put("pakage", pakage);
		values.put("icon_url", icon_url);
		try {
			db.insertOrThrow("table_gpad", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Maps rows the same way as getPriority0Apps, but for rows with priority 1.
	 */
	public ArrayList<AppItem> getPriority1Apps() {
		ArrayList<AppItem> appSet = new ArrayList<AppItem>();
		String selectQuery = "select * from table_gpad WHERE priority = 1";
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		cursor.moveToFirst();

		while (cursor.isAfterLast() == false) {
			AppItem appItem = new AppItem();
			appItem.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
			appItem.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
			appItem.setSize(cursor.getString(cursor.getColumnIndex("size")));
			appItem.setMessage(cursor.getString(cursor.getColumnIndex("message")));
			appItem.setAppName(cursor.getString(cursor.getColumnIndex("app_name")));
			appItem.setIconUrl(cursor.getString(cursor.getColumnIndex("icon_url")));
			appItem.setPackageName(cursor.getString(cursor.getColumnIndex("pakage")));
			appSet.add(appItem);
			cursor.moveToNext();
		}
		cursor.close();

		return appSet;
	}

	/**
	 * Deletes every row but keeps the table.
	 */
	public void clearApps() {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("delete from table_gpad");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createTableSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops every stored app and recreates the table empty.
		db.execSQL("DROP TABLE IF EXISTS table_gpad");
		onCreate(db);
	}
}
