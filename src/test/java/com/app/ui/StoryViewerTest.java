/*
 * End-to-end Robolectric tests that launch the app through AppDriver and drive the home list, the
 * story viewer, the settings dialog and the exit dialog by clicks. open taps a section row, and
 * typed then waits until the last story's text is complete, because the viewer's text may still be
 * growing after the screen appears. Ads are checked through the static counters
 * InterstitialLauncher.shown and AdLoader.loads, which are read before an action and compared
 * after it.
 */
package com.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import ads.interstitial.InterstitialLauncher;
import app.ads.AdLoader;

import com.app.model.Section;
import com.base.activity.AppDriver;
import com.base.activity.MainActivity;
import com.base.common.PreferenceStore;
import com.bdapplab.maxtime.R;
import com.zenmevo.exit.ExitDialog;

import info.hoang8f.widget.FButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StoryViewerTest {

	Activity activity;
	int adsBeforeStart;

	@Before
	public void start() throws Exception {
		// Recorded before launch, so that the home list's own interstitial can be counted as one
		// more.
		adsBeforeStart = InterstitialLauncher.shown;
		activity = AppDriver.launch().get();
	}

	/** Taps the section's button in the list and waits until every story of the page is typed. */
	StoryViewer open(int section) throws Exception {
		ListView list = (ListView) activity.findViewById(R.id.lv_groups);
		// The row's ll_item view is clicked, not the row itself.
		list.getChildAt(section).findViewById(R.id.ll_item).performClick();
		AppDriver.idle();
		return typed(AppDriver.screen(activity, StoryViewer.class));
	}

	static StoryViewer typed(final StoryViewer viewer) throws Exception {
		// Requires loadedCount to equal the story count and the last text view to hold exactly
		// getLength characters of the last story.
		AppDriver.await(() -> viewer.items != null && viewer.textViews != null
				&& viewer.loadedCount == viewer.items.size()
				&& viewer.textViews[viewer.items.size() - 1].getText().length()
						== viewer.items.get(viewer.items.size() - 1).getLength());
		return viewer;
	}

	@Test
	public void listShowsAlternatingSections() {
		ListView list = (ListView) activity.findViewById(R.id.lv_groups);
		assertEquals(2, list.getCount());
		assertEquals("Morning", ((TextView) list.getChildAt(0).findViewById(R.id.ll_item)).getText().toString());
		FButton night = (FButton) list.getChildAt(1).findViewById(R.id.ll_item);
		assertEquals("Night", night.getText().toString());
		// Row 0 uses fbutton_color_1 and row 1 uses fbutton_color_2.
		assertEquals(activity.getResources().getColor(R.color.fbutton_color_1),
				((FButton) list.getChildAt(0).findViewById(R.id.ll_item)).getButtonColor());
		assertEquals(activity.getResources().getColor(R.color.fbutton_color_2), night.getButtonColor());
		assertEquals(View.GONE, activity.findViewById(R.id.btnSettings).getVisibility());
		// Reaching the home list shows one interstitial.
		assertEquals(adsBeforeStart + 1, InterstitialLauncher.shown);
	}

	@Test
	public void rowsOpenTheSectionsThatTheyShow() throws Exception {
		SelectedLayerFragment list = AppDriver.screen(activity, SelectedLayerFragment.class);
		ArrayList<Section> morning = new ArrayList<Section>(list.items.subList(0, 1));
		// The shown rows are refreshed to Night alone, then the fragment's items are set back to
		// Morning; opening row 0 must still give Night, the section that row displays.
		list.refreshList(new ArrayList<Section>(list.items.subList(1, 2)));
		AppDriver.idle();
		ListView rows = (ListView) activity.findViewById(R.id.lv_groups);
		assertEquals(1, rows.getCount());
		assertEquals("Night", ((TextView) rows.getChildAt(0).findViewById(R.id.ll_item)).getText().toString());
		list.setItems(morning);
		open(0);
		assertEquals("Night", ((TextView) activity.findViewById(R.id.tv_header)).getText().toString());
	}

	@Test
	public void sectionTypesOutEveryStory() throws Exception {
		int interstitials = InterstitialLauncher.shown;
		StoryViewer viewer = open(0);
		// Opening a section adds one interstitial.
		assertEquals(interstitials + 1, InterstitialLauncher.shown);
		assertEquals(2, viewer.items.size());
		assertEquals("The sun came up over the hill.\nThe bird sang its first song.\nThen the whole valley woke.",
				viewer.textViews[0].getText().toString());
		// The first story has an image, which is the first child of its body.
		assertTrue(viewer.bodyLayouts[0].getChildAt(0) instanceof ImageView);
		// Here the caption is the first 20 characters of the story text.
		assertEquals("The sun came up over", viewer.captionViews[0].getText().toString());
		assertEquals("https://www.example.org/morning", viewer.linkViews[1].getText().toString());
		// The first story has an empty content URL and no link view.
		assertNull(viewer.linkViews[0]);
		// The second header also holds the view with id 2000 that copyAndShareTheStory clicks; the
		// second body is coloured PageColor2.
		assertNotNull(viewer.headerLayouts[1].findViewById(2 * 1000));
		assertEquals(activity.getResources().getColor(R.color.PageColor2),
				((ColorDrawable) viewer.bodyLayouts[1].getBackground()).getColor());
		assertEquals("Morning", ((TextView) activity.findViewById(R.id.tv_header)).getText().toString());
		// With a viewer open, the settings button is visible, unlike on the home list.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSettings).getVisibility());
	}

	@Test
	public void pagesWrapAndTheSpinnerJumps() throws Exception {
		StoryViewer viewer = open(0);
		// The spinner shows the current page over the page count.
		assertEquals("1/2", viewer.pageSpinner.getText().toString());
		viewer.nextButton.performClick();
		typed(viewer);
		assertEquals("2/2", viewer.pageSpinner.getText().toString());
		assertTrue(viewer.textViews[0].getText().toString().startsWith("Bread, butter"));
		// Next on the last page wraps to 1/2, and previous on the first page wraps to 2/2.
		viewer.nextButton.performClick();
		typed(viewer);
		assertEquals("1/2", viewer.pageSpinner.getText().toString());
		viewer.prevButton.performClick();
		typed(viewer);
		assertEquals("2/2", viewer.pageSpinner.getText().toString());
		// onItemClick is called directly with position 0, which jumps to page 1.
		viewer.pageSpinner.onItemClick(null, null, 0, 0);
		typed(viewer);
		assertEquals("1/2", viewer.pageSpinner.getText().toString());
		assertTrue(viewer.textViews[0].getText().toString().startsWith("The sun"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llPageController).getVisibility());
	}

	@Test
	public void aPageWhoseStoriesFileIsMissingShowsNothing() throws Exception {
		final StoryViewer viewer = open(0);
		// Renaming the second page's file before Next leaves its stories unreadable, so the viewer
		// ends with an empty spinner, no pages and a hidden progress bar.
		viewer.pages.get(1).setName("no_such.xml");
		viewer.nextButton.performClick();
		AppDriver.await(() -> viewer.pageSpinner.getText().length() == 0);
		assertEquals(0, viewer.pageContainer.getChildCount());
		assertEquals(View.GONE, viewer.progressBar.getVisibility());
	}

	@Test
	public void onePageHidesTheControls() throws Exception {
		StoryViewer viewer = open(1);
		// Night has a single page, so the page controller is gone.
		assertEquals(View.GONE, activity.findViewById(R.id.llPageController).getVisibility());
		assertTrue(viewer.textViews[0].getText().toString().startsWith("The moon rose slowly.\n"));
	}

	@Test
	public void copyAndShareTheStory() throws Exception {
		StoryViewer viewer = open(0);
		String text = viewer.textViews[0].getText().toString();
		// In a header, view 1000 copies the text to the clipboard and shows a toast; view 2000
		// starts a chooser whose inner intent carries the text as EXTRA_TEXT.
		viewer.headerLayouts[0].findViewById(1000).performClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Text Copied to clipboard", ShadowToast.getTextOfLatestToast());

		viewer.headerLayouts[0].findViewById(2000).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backReturnsAndExitsThroughTheDialog() throws Exception {
		open(0);
		int shown = InterstitialLauncher.shown, loads = AdLoader.loads;
		// iv_apps_back pops the viewer with no new interstitial but one more AdLoader load, and
		// the settings button hides again.
		activity.findViewById(R.id.iv_apps_back).performClick();
		AppDriver.idle();
		assertNull(AppDriver.screen(activity, StoryViewer.class));
		assertEquals("the list's ad shows once", shown, InterstitialLauncher.shown);
		assertEquals(loads + 1, AdLoader.loads);
		assertEquals(View.GONE, activity.findViewById(R.id.btnSettings).getVisibility());
		// On the home list, menuBack opens ExitDialog; Cancel closes it and leaves the activity
		// running.
		activity.findViewById(R.id.menuBack).performClick();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit instanceof ExitDialog && exit.isShowing());
		exit.findViewById(R.id.btnCancel).performClick();
		assertTrue(!exit.isShowing() && !activity.isFinishing());

		open(1);
		// From the second section, the power view opens the same dialog, and its Exit button
		// finishes the activity.
		activity.findViewById(R.id.iv_apps_power).performClick();
		exit = ShadowDialog.getLatestDialog();
		exit.findViewById(R.id.btnExit).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsChangeSizeAndColours() throws Exception {
		StoryViewer viewer = open(0);
		activity.findViewById(R.id.btnSettings).performClick();
		Dialog settings = ShadowDialog.getLatestDialog();
		SeekBar bar = (SeekBar) settings.findViewById(R.id.sbColorChangeSpeed);
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		// The listener is called directly with 30, which is stored as the text size and applied to
		// the first text view as 30 pixels.
		listener.onProgressChanged(bar, 30, true);
		assertEquals(30, PreferenceStore.getInstance().getTextSize());
		assertEquals(30f, viewer.textViews[0].getTextSize(), 0.01f);
		// A value of 4 puts the bar back to 10 and leaves the stored size at 30.
		listener.onProgressChanged(bar, 4, true);
		assertEquals(10, bar.getProgress());
		assertEquals(30, PreferenceStore.getInstance().getTextSize());

		settings.findViewById(R.id.llColorChosser).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		pickFirstColour(picker);
		// The colour of the grid's first cell.
		int first = 0xFF7FFF00;
		assertEquals(first, PreferenceStore.getInstance().getTextColor());
		// The text colour reaches the caption and the settings swatch, and the picker closes.
		assertEquals(first, viewer.captionViews[0].getCurrentTextColor());
		assertEquals(first, ((ColorDrawable) settings.findViewById(R.id.ivSelector).getBackground()).getColor());
		assertTrue(!picker.isShowing());

		settings.findViewById(R.id.llHeaderColorChosser).performClick();
		pickFirstColour(ShadowDialog.getLatestDialog());
		assertEquals(first, PreferenceStore.getInstance().getHeaderTextColor());
		assertEquals(first, viewer.textViews[1].getCurrentTextColor());

		settings.findViewById(R.id.llColorChosser).performClick();
		GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridView);
		// getView for position 1 is given the view made for position 0 as its convertView, so the
		// reused cell must bind position 1's colour.
		View recycled = grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
		recycled.findViewById(R.id.fab).performClick();
		assertEquals("a recycled cell takes its new colour", 0xFFFF0000, PreferenceStore.getInstance().getTextColor());
	}

	/**
	 * Clicks the fab of the cell that the adapter makes for position 0.
	 */
	static void pickFirstColour(Dialog picker) {
		GridView grid = (GridView) picker.findViewById(R.id.gridView);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.fab).performClick();
	}

	@Test
	public void interstitialAfterTheTimerLoadsTheNextAd() throws Exception {
		StoryViewer viewer = open(0);
		int shown = InterstitialLauncher.shown, loads = AdLoader.loads;
		// Running the auto-advance task directly, without waiting for its timer, shows an
		// interstitial and then loads the next ad.
		new AutoAdvanceTask(viewer).run();
		AppDriver.idle();
		assertEquals(shown + 1, InterstitialLauncher.shown);
		assertEquals(loads + 1, AdLoader.loads);
	}
}
