/*
 * Timer task that, when it fires on the timer thread, passes the viewer's auto-advance work to the
 * UI thread through an AutoStopRunnable.
 */
package com.app.ui;

import java.util.TimerTask;

class AutoAdvanceTask extends TimerTask{
	final StoryViewer viewer;

	public AutoAdvanceTask(StoryViewer viewer) {
		super();
		this.viewer = viewer;
	}

	@Override
	public boolean cancel() {
		return super.cancel();
	}

	@Override
	public void run() {
		viewer.getActivity().runOnUiThread(new AutoStopRunnable(this));
	}
}
