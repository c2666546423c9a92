/*
 * Builds the home screen from assets and routes user actions and setting changes. onCreate parses
 * the section list, fills each section with its page list, and hands a SelectedLayerFragment to a
 * new ScreenContainer, which shows it once the container's own view exists. Screens report
 * themselves through setActiveScreen and setScreenIndex. refresh then shows or hides the settings
 * button from the static homeVisible flag. onSpeedChanged and the apply methods pass preference
 * changes to the registered screen, if there is one. Back presses go through goBack, which opens
 * the exit dialog when the container's pop returns true.
 */
package com.base.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import ads.interstitial.InterstitialLauncher;
import app.ads.AdLoader;

import com.app.model.Section;
import com.app.model.XmlParser;
import com.app.ui.AdShowCallback;
import com.app.ui.SelectedLayerFragment;
import com.app.ui.SettingsDialog;
import com.app.ui.SpeedListener;
import com.base.common.PreferenceStore;
import com.base.utility.PreferenceActions;
import com.bdapplab.maxtime.R;
import com.zenmevo.exit.ExitDialog;

import java.util.ArrayList;

/**
 * The launcher activity: hosts the screens, the settings button and the dialogs.
 */
public class MainActivity extends FragmentActivity implements AdShowCallback {

	/**
	 * Static, so it outlives any one activity instance; AppDriver.launch resets it and adHandled
	 * to start the way a new process would.
	 */
	public static boolean homeVisible = true;
	public static boolean adHandled = false;
	public static Typeface appFont = Typeface.SANS_SERIF;

	ScreenContainer container;
	SpeedListener activeScreen;
	View settingsButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lout_main);
		settingsButton = findViewById(R.id.btnSettings);
		settingsButton.setOnClickListener(new SettingsClickListener(this));

		// Each section's pages are listed in the asset named after the section.
		ArrayList<Section> sections = XmlParser.parseItemList("sections.xml", this).getSections();
		for (Section section : sections) {
			// The section text Morning, for example, gives the asset name Morning.xml.
			section.setChannels(XmlParser.parseChannelList(section.getText() + ".xml", this).getChannels());
		}
		SelectedLayerFragment list = new SelectedLayerFragment();
		list.setItems(sections);
		list.setHeaderText(new StringBuilder(getString(R.string.app_name)));

		container = new ScreenContainer();
		// Set before the commit; the container shows it in onActivityCreated and then drops the
		// reference.
		container.firstScreen = list;
		getSupportFragmentManager().beginTransaction().add(R.id.mainContainer, container).commit();
	}

	public void setActiveScreen(SpeedListener screen) {
		activeScreen = screen;
	}

	public void setScreenIndex(int index) {
		// Index 0 is the home list; any other index makes refresh show the settings button.
		homeVisible = index == 0;
	}

	public MainActivity getScreenManager() {
		return this;
	}

	/**
	 * Shows the settings button only while a story viewer is up.
	 */
	public void refresh() {
		settingsButton.setVisibility(homeVisible ? View.GONE : View.VISIBLE);
	}

	/**
	 * Pops the current screen; on the first screen, where nothing pops, asks to exit.
	 */
	public void goBack() {
		if (container.popFragment()) {
			exitApp();
		}
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	public void exitApp() {
		new ExitDialog(this).show();
	}

	public void showRatePrompt() {
		PreferenceActions.showPrompt(this);
	}

	public void showSettings() {
		new SettingsDialog(this).show();
	}

	@Override
	public void showAd() {
		InterstitialLauncher.show(this);
	}

	public void afterInterstitial() {
		AdLoader.load(this);
	}

	public void onSpeedChanged(int textSize) {
		if (activeScreen != null) {
			activeScreen.onTextSizeChanged(textSize);
		}
	}

	public void applyTextColor() {
		if (activeScreen != null) {
			activeScreen.onTextColorChanged(PreferenceStore.getInstance().getTextColor());
		}
	}

	public void applyHeaderColor() {
		if (activeScreen != null) {
			activeScreen.onHeaderColorChanged(PreferenceStore.getInstance().getHeaderTextColor());
		}
	}
}
