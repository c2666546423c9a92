package com.app.ui;

import android.widget.TextView;

import com.app.model.Story;

import java.util.TimerTask;

/**
 * A timer tick that types out a story chunk by chunk. It reads and advances the step state held on
 * the viewer.
 */
class TypingTask extends TimerTask {

	final StoryViewer viewer;
	TextView textView;
	Story textSource;
	int endIndex;
	int position;
	boolean running;
	ItemReadyCallback loader;
	 
	public TypingTask(StoryViewer viewer, TextView textView, ItemReadyCallback loader, Story story, int position) {

		this.viewer = viewer;
		this.textView = textView;
		this.loader = loader;
		this.textSource = story;

		// The story length is fixed when the task is built. The typing stops once it reaches this
		// index.
		endIndex = story.getLength();

		// The offset resets to the start and the step size becomes the viewer's charsPerTick. Each
		// tick then appends charsPerTick characters.
		viewer.typingOffset = 0;
		viewer.typingStep = viewer.charsPerTick;
		
		this.position = position;
		
		running = true;
	}

	@Override
	public boolean cancel() {
		// The flag is cleared first, so any UI update already posted does nothing.
		running = false;
		return super.cancel();
	}

	@Override
	public void run() {
		// TimerTask runs on a background thread, so the view is only changed from the UI thread.
		viewer.getActivity().runOnUiThread(new TypingUpdater(this));

	}

	

}
