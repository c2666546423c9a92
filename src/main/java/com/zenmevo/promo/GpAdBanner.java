/*
 * Fills a banner layout with one promoted app at a time, read from GpadDatabase, with a random
 * background color, a star icon, an animated rainbow title and an icon loaded from the promo host.
 * showNext picks the app, hiding the banner when there are no priority-0 apps and otherwise
 * rotating through the priority-1 apps with a static index that all instances share. Creating a
 * banner also starts the fetch chain through PromoLauncher unless the gp-ad flag is already set.
 */
package com.zenmevo.promo;

import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.base.activity.MainActivity;
import com.base.common.PreferenceStore;
import com.base.utility.ViewHelper;
import com.bdapplab.maxtime.R;
import com.zenmevo.retrofit.api.ApiClient;
import com.zenmevo.retrofit.model.AppItem;
import com.zenmevo.retrofit.db.GpadDatabase;

import java.util.ArrayList;
import java.util.Random;

public class GpAdBanner {

	public static boolean enabled = true;

	MainActivity activity;
	LinearLayout container;
	GpadDatabase store;

	/**
	 * Candidate background colors; bindItem picks one at random and uses it for both the icon
	 * background and the text background.
	 */
	private static String[] colors = {"#A23BEC", "#8467D7", "#7F38EC", "#842DCE", "#6C2DC7", "#A74AC7", "#6A287E",
	"#5E5A80", "#614051", "#4E387E", "#461B7E", "#4B0082", "#583759", "#571B7E", "#7E587E", "#C12283", "#C12267",
	"#C12869", "#C25283", "#C25A7C", "#FC6C85", "#F660AB", "#7F525D", "#7F5A58", "#7F4E52", "#7D0552",
	"#7E354D", "#7E3817", "#7F5217", "#483C32", "#493D26", "#41A317", "#4AA02C", "#4E9258", "#348017",
	"#347C17", "#347C2C", "#387C44", "#437C17", "#347235", "#306754", "#254117", "#667C26", "#728C00",
	"#617C58", "#008080", "#4C787E", "#5E7D7E", "#307D7E", "#348781", "#438D80", "#56A5EC", "#38ACEC",
	"#1589FF", "#157DEC", "#306EFF", "#2B65EC", "#3090C7", "#488AC7", "#368BC1", "#357EC7", "#736AFF",
	"#6960EC", "#1F45FC", "#2B60DE", "#1569C7", "#2554C7", "#0041C2", "#0020C2", "#0000A0", "#151B8D",
	"#15317E", "#342D7E", "#000080", "#151B54", "#2B3856", "#2B547E", "#4863A0", "#565051", "#504A4B",
	"#4C4646", "#463E3F", "#3D3C3A", "#413839", "#3B3131", "#25383C", "#34282C", "#25383C", "#34282C",
	"#34282C", "#2B1B17", "#2C3539", "#0C090A", "#8B475D", "#8B2252", "#7A378B", "#4B0082", "#551A8B",
	"#483D8B", "#191970", "#2F4F4F", "#006400", "#556B2F", "#8B5A00", "#292421", "#5E2612", "#8B2323",
	"#800000", "#1E1E1E", "#000000", "#383838", "#2B2B2B", "#171717", "#030303"};

	/**
	 * Counts bound items and wraps to zero past the last color, but the color itself is chosen at
	 * random.
	 */
	private static int colorIndex = 0;
	private static int itemIndex = 0;
	private static ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Shared image options: icons are cached in memory and on disk, and the same placeholder is
	 * shown while loading, on failure and for an empty URL.
	 */
	private static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).showImageForEmptyUri(R.mipmap.ic_dummy_gpadd).showImageOnFail(R.mipmap.ic_dummy_gpadd).showImageOnLoading(R.mipmap.ic_dummy_gpadd).build();

	public GpAdBanner(MainActivity activity, LinearLayout container, GpadDatabase store) {
		this.activity = activity;
		this.container = container;
		this.store = store;

		// Fetching starts only when no earlier fetch chain has set the flag.
		if(!PreferenceStore.getInstance().isGpAdCalled()){
			PromoLauncher launcher = new PromoLauncher();
			launcher.start(activity);
		}
	}

	/**
	 * Returns a value in [min, max] with both ends included; for example, randomBetween(0, 4)
	 * calls nextInt(5) and adds 0. A max of min - 1 gives a bound of 0, which nextInt rejects.
	 */
	public static int randomBetween(int min, int max) {
		Random random = new Random();
		return random.nextInt((max - min) + 1) + min;
	}

	private void animateTitle(TextView titleView) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			String title = titleView.getText().toString();
			RainbowSpan rainbow = new RainbowSpan(activity);
			SpannableString string = new SpannableString(title);
			string.setSpan(rainbow, 0, title.length(), 0);

			// Progress runs 0 to 100 over three minutes and repeats until the title leaves its
			// window; each update redraws the span.
			ObjectAnimator anim = ObjectAnimator.ofFloat(rainbow, new RainbowProgressProperty(this, Float.class, "ANIMATED_COLOR_SPAN_FLOAT_PROPERTY"), new float[]{0.0f, 100.0f});
			// With linear interpolation and three minutes per cycle, progress rises at a steady
			// rate of about 0.56 units per second.
			anim.setEvaluator(new FloatEvaluator());
			anim.addUpdateListener(new RainbowUpdateListener(this, titleView, string));
			anim.setInterpolator(new LinearInterpolator());
			anim.setDuration(180000);
			anim.setRepeatCount(ValueAnimator.INFINITE);
			// A title bound again, as a recycled row is, stops the animation it had before.
			if (titleView.getTag() instanceof RainbowStopListener)
				((RainbowStopListener) titleView.getTag()).onViewDetachedFromWindow(titleView);
			// The listener is stored as the tag as well as registered, so a later bind of the same
			// view can find it and stop it.
			RainbowStopListener stopper = new RainbowStopListener(anim);
			titleView.setTag(stopper);
			titleView.addOnAttachStateChangeListener(stopper);
			anim.start();
		}
	}


	private void loadIcon(String url, ImageView imageView) {
		imageLoader.displayImage(url, imageView, imageOptions);
	}

	public void showNext() {
		ArrayList<AppItem> priority0Apps = store.getPriority0Apps();
		ArrayList<AppItem> priority1Apps = store.getPriority1Apps();

		// With no priority-0 apps there is nothing to show, so the banner is taken out of the
		// layout.
		if (priority0Apps == null || priority0Apps.size() <= 0) {
			container.setVisibility(View.GONE);
			return;
		}

		container.setVisibility(View.VISIBLE);
		// Cycle through the priority-1 apps, then show three random priority-0 apps before starting over.
		if (priority1Apps.size() <= 0) {
			// With no priority-1 apps, every call shows a random priority-0 app and itemIndex
			// stays as it is.
			int index = randomBetween(0, priority0Apps.size() - 1);
			bindItem(priority0Apps.get(index), index);
		} else if (itemIndex >= priority1Apps.size()) {
			int index = randomBetween(0, priority0Apps.size() - 1);
			bindItem(priority0Apps.get(index), index);
			if (itemIndex >= priority1Apps.size() + 2) {
				itemIndex = 0;
			} else {
				itemIndex++;
			}
		} else {
			// Passing 1 as the index means priority-1 apps always get the full star.
			bindItem(priority1Apps.get(itemIndex), 1);
			itemIndex++;
		}
	}

	public void showItem(AppItem item) {
		// Of the 101 possible values, 51 are even, so the half star is slightly more likely.
		bindItem(item, randomBetween(0, 100));
	}

	/**
	 * Binds the item into the views inside container. index only chooses the star: an even value
	 * gives the half star and an odd value the full one.
	 */
	public void bindItem(AppItem item, int index) {
		ImageView icon = (ImageView) container.findViewById(R.id.ivGpAppIcon);

		TextView appTitle = (TextView) container.findViewById(R.id.tvGpAppName);
		TextView size = (TextView) container.findViewById(R.id.tvSize);
		TextView gpMessage = (TextView) container.findViewById(R.id.tvGpMessage);
		ImageView halfStar = (ImageView) container.findViewById(R.id.icHalfStar);

		if(index%2==0){
			halfStar.setBackgroundResource(R.drawable.ic_star_half);
		}else{
			halfStar.setBackgroundResource(R.drawable.ic_star_full);
		}

		// Each bind replaces the click listener, so a click acts on the item bound last.
		container.setOnClickListener(new AppClickListener(this, item));

		if (colorIndex > (colors.length - 1)) {
			colorIndex = 0;
		}

		int selectedColor = Color.parseColor(colors[randomBetween(0, (colors.length - 1))]);

		LinearLayout appIconContainer = (LinearLayout) container.findViewById(R.id.llAppIconBg);
		appIconContainer.setBackgroundColor(selectedColor);

		LinearLayout appTextContainer = (LinearLayout) container.findViewById(R.id.llAppTextBg);
		appTextContainer.setBackgroundColor(selectedColor);

		colorIndex++;

		// Appending an empty string shows a null name as the text "null".
		appTitle.setText(item.getAppName() + "");
		if (item.getSize() != null) {
			size.setText(item.getSize() + "");
		} else {
			size.setText("");
		}

		gpMessage.setText(item.getMessage());
		// Must come after setText, because animateTitle reads the text that was just set.
		animateTitle(appTitle);

		// The stored icon path is appended to the host as read at this moment.
		String iconUrl = ApiClient.host() + item.getIconUrl();
		loadIcon(iconUrl, icon);

		ViewHelper.applyFont(container, MainActivity.appFont);
	}
}
