/*
 * Plain bean for one promoted app. It is filled from the server's JSON and read field by field
 * when AppsListCallback inserts it into the database.
 */
package com.zenmevo.retrofit.model;

/**
 * One promoted app, as the server lists it and the database stores it.
 */
public class AppItem {

	/**
	 * status and priority are longs here, but AppsListCallback casts both to int on insert, so a
	 * value above Integer.MAX_VALUE would wrap.
	 */
	private long status;
	private long priority;
	private String size;
	private String appName;
	private String message;
	private String packageName;
	private String iconUrl;

	public long getStatus() { return status; }
	public void setStatus(long status) { this.status = status; }
	public long getPriority() { return priority; }
	public void setPriority(long priority) { this.priority = priority; }
	public String getSize() { return size; }
	public void setSize(String size) { this.size = size; }
	public String getAppName() { return appName; }
	public void setAppName(String appName) { this.appName = appName; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getPackageName() { return packageName; }
	public void setPackageName(String packageName) { this.packageName = packageName; }
	public String getIconUrl() { return iconUrl; }
	public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
}
