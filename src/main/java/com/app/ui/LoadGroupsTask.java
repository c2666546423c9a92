package com.app.ui;

import android.os.AsyncTask;
import android.view.View;

import com.app.model.Story;
import com.app.model.StoryHandler;
import com.app.model.XmlParser;
import com.base.common.AppFlags;

/**
 * Parses a group's stories off the UI thread and shows a progress bar while it runs.
 */
class LoadGroupsTask extends AsyncTask<String, Integer, String> {

	final StoryViewer viewer;
	PageChangeCallback callback;
	String fileName;
	int position;
	int page;

	public LoadGroupsTask(StoryViewer viewer, PageChangeCallback callback, String fileName,
			int position, int page) {
		this.viewer = viewer;
		this.callback = callback;
		this.fileName = fileName;
		this.position = position;
		this.page = page;
	}

	@Override
	protected String doInBackground(final String... params) {

		StoryHandler res = XmlParser.parseStories(fileName, viewer.getActivity());

		// This replaces the viewer's items from the background thread.
		viewer.items = res == null ? null : res.getStories();

		// Headers are only built from the text when headersFromText is on.
		if (AppFlags.headersFromText) {
			if (viewer.items != null && viewer.items.size() > 0)
				for (int i = 0; i < viewer.items.size(); i++) {
					Story s = viewer.items.get(i);
					if (s != null) {
						// Keep the text up to the configured number of spaces, without line breaks
						String txt = "" + s.getText().toString();
						String header = "";
						int spaces = 0;
						for (int j = 0; j < txt.length(); j++) {
							char c = txt.charAt(j);
							if (c == ' ') {
								spaces++;
								if (spaces == AppFlags.headerWordCount) {
									break;
								}
							}
							// Newlines are dropped. All other characters, including earlier
							// spaces, are kept.
							header = (c != '\n'? (header + c) : header);
						}
						viewer.items.get(i).setHeader(header);
					}
				}
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {

		super.onPostExecute(result);
		System.gc();
		// A cancelled task never gets here; the load that replaces it hides the progress bar.
		if (!isCancelled()) {
			callback.onPageChanged(position);
		}
		viewer.progressBar.setVisibility(View.GONE);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {

		super.onProgressUpdate(values);

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		viewer.progressBar.setVisibility(View.VISIBLE);
	}

}
