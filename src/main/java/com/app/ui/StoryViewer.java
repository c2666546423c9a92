/*
 * Fragment screen that shows the stories of one selected page at a time. loadPage clears the
 * container and starts a LoadGroupsTask for that page's name, handing it a PageChangeHandler.
 * PageUpdateRunnable then sizes the view arrays and calls buildPage. buildPage adds one story's
 * header and body and starts its TypingTask on a new timer, and ItemReadyHandler builds each
 * following story in order. A separate auto timer, started in onCreateView, shows one interstitial
 * after 46 seconds. pages must be set before the view is created, and cancelAll stops fetching and
 * typing before each reload.
 */
package com.app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.interstitial.InterstitialLauncher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.app.model.Channel;
import com.app.model.Story;
import com.base.activity.MainActivity;
import com.base.common.AppFlags;
import com.base.common.PreferenceStore;
import com.base.utility.AdBannerHelper;
import com.base.utility.CustomSpinnerV2;
import com.base.utility.NetworkChecker;
import com.base.utility.ScreenFragment;
import com.bdapplab.maxtime.R;

import java.util.ArrayList;
import java.util.Timer;

public class StoryViewer extends ScreenFragment implements SpeedListener {
	Button prevButton ;
	Button nextButton;
	LinearLayout pageContainer ;
	TextView[] textViews ;
	TextView[] linkViews ;
	TextView[] captionViews ;
	LinearLayout[] bodyLayouts ;
	LinearLayout[] headerLayouts ;
	LinearLayout[] copyLayouts ;
	LinearLayout[] shareLayouts ;
	/**
	 * The view arrays above are sized by PageUpdateRunnable to the current story count and indexed
	 * by story position.
	 */
	int typingOffset = 0;
	/**
	 * Header text shown in tv_header, set through setTitle before the view is created.
	 */
	StringBuilder title;
	/**
	 * Latest typing task; buildPage overwrites it for each story, so cancelTypingTask reaches only
	 * the newest one.
	 */
	TypingTask typingTask ;
	int typingStep = -1;
	/**
	 * One entry per page; the selected entry's name is what LoadGroupsTask loads.
	 */
	public ArrayList<Channel> pages;
	/**
	 * Number of stories built so far on the current page. resetPages sets it to 0 and
	 * ItemReadyHandler sets it to position+1.
	 */
	int loadedCount ;
	/**
	 * Snapshot of pages.size() taken in onCreateView; when it is 0, onEnter and onResume skip
	 * loading.
	 */
	int pageCount ;
	LoadGroupsTask fetchTask;
	ProgressBar progressBar;
	int charsPerTick = 300;
	/**
	 * Stays null when page controls are hidden, because only that branch of onCreateView assigns
	 * it.
	 */
	CustomSpinnerV2 pageSpinner ;
	/**
	 * Shared with AutoStopRunnable, which cancels it after the single interstitial.
	 */
	Timer autoTimer ;
	public int selectedPage = 0;
	/**
	 * Stories of the current page, read by PageUpdateRunnable, buildPage and ItemReadyHandler.
	 */
	ArrayList<Story> items;
	
	/**
	 * Timer running the current typing task; buildPage replaces it for each story, so
	 * cancelPageTimer stops only the latest one.
	 */
	private Timer pageTimer ;
	private View rootView;
	
	private static ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Shared by all instances. Images are cached in memory and on disk, honor EXIF orientation,
	 * and show the smartphone icon while loading, on failure and for an empty URL.
	 */
	private static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).showImageForEmptyUri(R.mipmap.ic__smartphone).showImageOnFail(R.mipmap.ic__smartphone).showImageOnLoading(R.mipmap.ic__smartphone).build();
	public static boolean storyVisible = false;
	
	
	private AutoAdvanceTask autoTask ;
	
	private void startTimers(){
		// Cancelling first means a repeated onCreateView does not leave an older timer firing
		// alongside the new one.
		cancelTimers();
		autoTimer = new Timer();		
		// The first run comes after 46000 ms. The long period never matters because
		// AutoStopRunnable cancels the timer on that first run.
		autoTimer.schedule(new AutoAdvanceTask(this), 46000, 99999999);
	}
	
	private void loadImage(String url ,ImageView iv){
		imageLoader.displayImage(url, iv, imageOptions);
	}
	private void setupViews(){
	}
	
	
	/**
	 * Builds a 1-based label over the page total; for example, position 2 with 5 pages gives
	 * "3/5".
	 */
	final String pageLabel(int position){
		return (position+1) + "/" + pages.size();
	}
	
	private void initArguments(){
		
	}
	
	/**
	 * Stops loading and typing, then empties the container so the next load builds again from
	 * story 0.
	 */
	private void resetPages(){
		cancelAll();
		loadedCount = 0;
		pageContainer.removeAllViews();
	}

	@SuppressLint("InflateParams")
	final void buildPage(final int position){
		Story item = items.get(position);
		headerLayouts[position] = new LinearLayout(getActivity()); 
		headerLayouts[position].setOrientation(LinearLayout.HORIZONTAL);
		headerLayouts[position].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		headerLayouts[position].setBackgroundColor(getResources().getColor(R.color.ToolBarTop));
		// Only visible stories get copy and share buttons, which ItemReadyHandler later wires to
		// the result text.
		if (item.isVisible()) {

			copyLayouts[position] = new LinearLayout(getActivity());
			copyLayouts[position].setOrientation(LinearLayout.HORIZONTAL);
			copyLayouts[position].setLayoutParams(new  LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,1.0f));
			// looked up again by this id in ItemReadyHandler
			copyLayouts[position].setId((position+1)*1000);

			ImageView ivLFooter = new ImageView(getActivity());
			ivLFooter.setImageResource(R.drawable.ic_copy);
			LinearLayout.LayoutParams llpfooter=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT,1f);
			
			llpfooter.gravity = Gravity.CENTER;
			llpfooter.rightMargin = 5;
			llpfooter.leftMargin = 2;

			ivLFooter.setLayoutParams(llpfooter);
			copyLayouts[position].addView(ivLFooter);	
			headerLayouts[position].addView(copyLayouts[position]);

			shareLayouts[position] = new LinearLayout(getActivity());
			shareLayouts[position].setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams llpParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, 1.0f);
			llpParams.gravity = Gravity.CENTER;
			shareLayouts[position].setLayoutParams(llpParams);
			// looked up again by this id in ItemReadyHandler
			shareLayouts[position].setId((position+1)*2000);

			ImageView ivShare = new ImageView(getActivity());
			ivShare.setImageResource(R.drawable.ic_share);
			LinearLayout.LayoutParams llpfooter1=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,1f);
			llpfooter1.gravity = Gravity.CENTER;
			llpfooter1.rightMargin = 2;

			ivShare.setLayoutParams(llpfooter1);
			shareLayouts[position].addView(ivShare);
			headerLayouts[position].addView(shareLayouts[position]);
		}
		// The header is added before the body, so each story appears as its button row followed by
		// its content.
		pageContainer.addView(headerLayouts[position]);

		bodyLayouts[position] = new LinearLayout(getActivity()); 
		bodyLayouts[position].setOrientation(LinearLayout.VERTICAL);
		bodyLayouts[position].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		// A story without an image gets no image view.
		if(item.getImage()!=null && item.getImage().trim().length()>0){
			ImageView iv = new ImageView(getActivity());

			LinearLayout.LayoutParams llpfooter2=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT,1f);
			llpfooter2.gravity = Gravity.CENTER;
			llpfooter2.rightMargin = 5;
			llpfooter2.leftMargin = 2;
			iv.setLayoutParams(llpfooter2);
			bodyLayouts[position].addView(iv);
			loadImage(item.getImage().trim(),iv);
			
		}
		// The caption is shown only when captions are on, and then when headers come from the
		// text or the header is non-empty.
		if(AppFlags.showCaptions){
			String s = item.getHeader()==null ? "" : item.getHeader();
			if (AppFlags.headersFromText ||s.length()>0) {
				captionViews[position] = new TextView(getActivity());
				captionViews[position].setLayoutParams(new  LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,1.0f));
				captionViews[position].setText(s);
				// Captions are 5 larger than body text; onTextSizeChanged keeps the same offset.
				captionViews[position].setTextSize(PreferenceStore.getInstance().getTextSize()+5);
				captionViews[position].setTextColor(PreferenceStore.getInstance().getTextColor());
				captionViews[position].setGravity(Gravity.CENTER);
				captionViews[position].setPadding(3, 3, 3, 3);
				bodyLayouts[position].addView(captionViews[position]);
			}
		}
		// A link view appears only for a non-empty content URL; Linkify.ALL makes web addresses,
		// emails, phone numbers and map addresses in it clickable.
		if (item.getContentAUrl() != null && item.getContentAUrl().length() > 0) {
			linkViews[position] = new TextView(getActivity());
			linkViews[position].setLayoutParams(new  LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,1.0f));
			linkViews[position].setTextSize(PreferenceStore.getInstance().getTextSize()+5);
			linkViews[position].setGravity(Gravity.CENTER);
			linkViews[position].setPadding(3, 3, 3, 3);
			linkViews[position].setAutoLinkMask(Linkify.ALL);
			linkViews[position].setText(item.getContentAUrl());
			bodyLayouts[position].addView(linkViews[position]);
		}

		textViews[position] = new TextView(getActivity());
		textViews[position].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		// Body text takes the header text color and captions take the text color, which is why the
		// two color callbacks update different arrays.
		textViews[position].setTextColor(PreferenceStore.getInstance().getHeaderTextColor());
		textViews[position].setTextSize(PreferenceStore.getInstance().getTextSize());
		textViews[position].setPadding(3, 3, 3, 3);
		
		// Backgrounds alternate by position: stories 0 and 2 use PageColor1, and stories 1 and 3
		// use PageColor2.
		if(position%2==0)			bodyLayouts[position].setBackgroundColor(getResources().getColor(R.color.PageColor1));
		else						bodyLayouts[position].setBackgroundColor(getResources().getColor(R.color.PageColor2));
		bodyLayouts[position].addView(textViews[position]);
		pageContainer.addView(bodyLayouts[position]);
		typingTask = new TypingTask(this,textViews[position],new ItemReadyHandler(this),items.get(position),position);
		pageTimer = new Timer();			
		// The typing task starts at once and repeats every 100 ms until it is cancelled.
		pageTimer.schedule(typingTask, 0, 100);
	}
	
	private void cancelFetch(){
		if(fetchTask!=null)
			fetchTask.cancel(true);
	}
	
	private void cancelTypingTask(){
		if(typingTask!=null)
			typingTask.cancel();	
	}
	
	private void cancelPageTimer(){
		// A cancelled Timer cannot be rescheduled, which is why buildPage always creates a new
		// one.
		if(pageTimer!=null){
			pageTimer.cancel();
			pageTimer.purge();
		}
	}
	
	private void cancelAutoTask(){
		if(autoTask!=null){
			autoTask.cancel();
			autoTask = null;
		}
	}
	
	private void cancelAutoTimer(){
		if(autoTimer!=null){
			autoTimer.cancel();
			autoTimer.purge();
		}
	}
	
	/**
	 * Stops the story fetch and the current typing, but leaves the auto-interstitial timer
	 * running; cancelTimers handles that timer.
	 */
	final void cancelAll(){
		cancelFetch();
		cancelTypingTask();
		cancelPageTimer();
	}
	
	/**
	 * Used by startTimers and onPause to stop the auto-interstitial timer.
	 */
	private void cancelTimers(){
		cancelAutoTask();
		cancelAutoTimer();
	}
	
	
	
	
	
	/**
	 * Shows an interstitial only when a network is available, but calls the activity's
	 * afterInterstitial in both cases. AutoStopRunnable calls it on the UI thread.
	 */
	final void showInterstitial(){
	    boolean internet = NetworkChecker.isNetworkAvailable(getActivity());
		if(internet)
	    {
			InterstitialLauncher.show(getActivity());
	    }		
		((MainActivity)getActivity()).afterInterstitial();
	}
	
	@Override
	public void onEnter(){
		// Reloads only when there is at least one page; otherwise pages.get would have no entry to
		// load.
		if(pageCount>0){
			loadPage(selectedPage);		
		}
	}
	
	public void loadPage(int page){
		// resetPages sets loadedCount to 0, so the fetch for the page's name starts from the first
		// story. An out-of-range page index throws from pages.get.
		resetPages();
		fetchTask = new LoadGroupsTask(this,new PageChangeHandler(this),pages.get(page).getName().toString(),loadedCount,page);
		fetchTask.execute("");
	}
	
	
	
	public void setTitle(StringBuilder title){
		this.title = title;
	}
	
	@Override
	public void onResume2(){		
		// Stops fetching and typing; the auto timer keeps running.
		cancelAll();
	}
	
	public void setSelectedPage(int page){
		selectedPage = page;
	}
	
	@Override
	public void onLeave(){
		// Leaving the screen stops fetching and typing but not the auto timer.
		cancelAll();
	}
	
	@Override
	public void onTextSizeChanged(int fontSize){
		if (textViews != null && textViews.length > 0) {
			for (int i = 0; i < textViews.length; i++) {
				if (textViews[i] != null)
					textViews[i].setTextSize(fontSize);
			}
		}
		if (captionViews != null && captionViews.length > 0) {
			for (int i = 0; i < textViews.length; i++) {
				if (captionViews[i] != null)
					captionViews[i].setTextSize(fontSize + 5);
			}
		}
		if (linkViews != null && linkViews.length > 0) {
			for (int i = 0; i < textViews.length; i++) {
				if (linkViews[i] != null)
					linkViews[i].setTextSize(fontSize + 5);
			}
		}
	}
	
	@Override
	public void onHeaderColorChanged(int color){
		if (textViews != null && textViews.length > 0) {
			for (int i = 0; i < textViews.length; i++) {
				if (textViews[i] != null)
					textViews[i].setTextColor(color);
			}
		}
	}
	
	@Override
	public void onTextColorChanged(int color){
		if (captionViews != null && captionViews.length > 0) {
			for (int i = 0; i < textViews.length; i++) {
				if (captionViews[i] != null)
					captionViews[i].setTextColor(color);

			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initArguments();
	}
	
	@SuppressWarnings("deprecation")
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	
		// Resetting here overrides any earlier setSelectedPage call made before the view was
		// created.
		selectedPage = 0;
		((MainActivity)getActivity()).setActiveScreen(this);
		setupViews();
		storyVisible = true;
		rootView = inflater.inflate(R.layout.lout_story_viewer, null);
		
		progressBar = (ProgressBar)rootView.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
		// Throws if pages has not been set before the view is created.
		pageCount = pages.size();

		MainActivity.homeVisible = false;
		
		pageContainer = (LinearLayout)rootView.findViewById(R.id.llViewParent);
		TextView tvHeader = (TextView)rootView.findViewById(R.id.tv_header);
		tvHeader.setText(title);
		
		LinearLayout toolBar = (LinearLayout)rootView.findViewById(R.id.toolbar);
		toolBar.findViewById(R.id.iv_apps_back).setOnClickListener(new StoryBackClickListener(this));
		toolBar.findViewById(R.id.iv_apps_power).setOnClickListener(new PowerClickListener(this));
						
		LinearLayout llPageContainer = (LinearLayout)rootView.findViewById(R.id.llPageController);
		if(!AppFlags.hidePageControls){
			pageSpinner = (CustomSpinnerV2)rootView.findViewById(R.id.spinner);
			pageSpinner.setPadding(50, 0, 50, 0);
			prevButton = (Button)rootView.findViewById(R.id.btnPrev);
			nextButton = (Button)rootView.findViewById(R.id.btnNext);
			
			prevButton.setOnClickListener(new PrevPageListener(this));
			nextButton.setOnClickListener(new NextPageListener(this));
		}else{
			llPageContainer.setVisibility(View.GONE);
		}
		
		// A single page hides the controls even when the flag leaves them on; pageSpinner is still
		// assigned in that case.
		if(pageCount==1){
			llPageContainer.setVisibility(View.GONE);
		}
		
		startTimers();
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		cancelAll();
		cancelTimers();
	}
	

	@Override
	public void onResume() {
		super.onResume();
		AdBannerHelper.loadBanner(getActivity());
		((MainActivity)getActivity()).getScreenManager().refresh();
		if(pageCount>0){
				loadPage(selectedPage);
		}
		boolean internet = NetworkChecker.isNetworkAvailable(getActivity());
		if(internet)
	    {
			InterstitialLauncher.show(getActivity());
	    }
	}
	
	
}
