/*
 * Callback that receives a result string for the item at a given index.
 */
package com.app.ui;

public interface ItemReadyCallback{
	public void onItemReady(String result,int index);
}
