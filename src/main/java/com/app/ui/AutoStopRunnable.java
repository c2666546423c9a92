/*
 * Runs on the UI thread. It shows the interstitial, then cancels and purges the viewer's auto
 * timer so the task does not repeat.
 */
package com.app.ui;

class AutoStopRunnable implements Runnable{
	final AutoAdvanceTask task;

	AutoStopRunnable(AutoAdvanceTask task) {
		super();
		this.task = task;
	}

	@Override
	public void run() {
		task.viewer.showInterstitial();
		task.viewer.autoTimer.cancel();
		task.viewer.autoTimer.purge();
	}
}
