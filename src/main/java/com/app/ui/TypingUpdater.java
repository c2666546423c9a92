/*
 * Runs on the UI thread for each TypingTask tick and appends the next chunk of the story text to
 * the view. On the last chunk it stops the viewer's timers, passes the full shown text to the
 * loader and turns on auto-linking.
 */
package com.app.ui;

import android.text.util.Linkify;

class TypingUpdater implements Runnable {	
	 
	final TypingTask task;
	
	TypingUpdater(TypingTask task)
	{
		this.task = task;
	}
	
	@Override
	public void run() {
		// After TypingTask.cancel this is false, so updates already queued do nothing.
		if (task.running) {
			//We are going beyond the end, just supply post and stop scheduled threads
			if (task.viewer.typingOffset + task.viewer.typingStep >= task.endIndex) {
				task.textView.append(task.textSource.getText().substring(task.viewer.typingOffset,
						task.endIndex));
				task.viewer.cancelAll();
				task.loader.onItemReady(task.textView.getText().toString(), task.position);
				task.textView.setAutoLinkMask(Linkify.ALL);
			} 
			else {				 
				// With an offset of 10, a step of 5 and an end of 23, characters 10 to 14 are
				// appended and the offset becomes 15.
				String sub = task.textSource.getText().substring(task.viewer.typingOffset, task.viewer.typingOffset
						+ task.viewer.typingStep);
				task.textView.append(sub);
				task.viewer.typingOffset += task.viewer.typingStep;						
			}
		}
	} 

}
