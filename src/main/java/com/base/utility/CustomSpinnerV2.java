/*
 * Button that acts as a spinner by opening a drop-down PopupWindow with a ListView of text rows.
 * Items arrive through setItemList or setItems, which fill a SpinnerItem list shared with a
 * SpinnerAdapter, and setAdapter registers this class as the list's click and selection listener.
 * Each click builds a new popup sized by setListViewHeightBasedOnChildren, which measures the
 * visible rows for height and takes the spinner's own width. Picking a row dismisses the popup,
 * records the position and forwards the event to the caller's listener. onDismiss drops the popup
 * reference so the next click opens a fresh one.
 */
package com.base.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import java.util.ArrayList;
import java.util.List;

public class CustomSpinnerV2 extends Button implements OnClickListener,
		OnItemClickListener, OnItemSelectedListener, OnDismissListener
{
	/**
	 * Incremented by SpinnerAdapter for each row it creates; its parity picks that row's
	 * background color. Only initView resets it.
	 */
	int alternateCounter;

	/**
	 * The caller's listener, kept apart because the button's real click listener is always this
	 * instance.
	 */
	private OnClickListener clickListener = null;
	private PopupWindow popupWindow;
	private ListView listView;

	private List<SpinnerItem> items;
	private SpinnerAdapter adapter;
	private int popupWidth;
	private int popupHeight;
	private int itemTextColor = Color.BLACK;
	private int itemBackgroundColor = Color.WHITE;
	private Drawable backgroundDrawable;
	private int selectedPosition;

	private OnItemClickListener itemClickListener;
	private OnItemSelectedListener itemSelectedListener;
	private String className = this.getClass().getName();
	/**
	 * Number of rows the popup shows before scrolling; lowered to the item count when fewer items
	 * exist.
	 */
	private int visibleItemNo = 1;
	/**
	 * 1 after setItemList received items, otherwise 0; used as a multiplier on the popup height.
	 */
	private int hasItems = 0;
	/**
	 * Shared by all instances: the last nonzero width any spinner measured, used while this one
	 * has not been laid out.
	 */
	public static int lastMeasuredWidth = 0;

	public CustomSpinnerV2(Context context) {
		super(context);
		initView();
	}

	public CustomSpinnerV2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public CustomSpinnerV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Creates the backing list and adapter on the first call and only notifies the adapter
	 * afterwards. A null text throws.
	 */
	private void addItem(String text)
	{
		if (text == null)
			throw new NullPointerException("Item is null.");

		if (items == null)
		{
			items = new ArrayList<SpinnerItem>();
			items.clear();
			adapter = new SpinnerAdapter(this, getContext(), items);
			setAdapter(adapter);
		}

		items.add(new SpinnerItem(this, text));
		adapter.notifyDataSetChanged();
	}

	/**
	 * Row padding in pixels, read by SpinnerAdapter for each row it creates.
	 */
	int paddingLeft = 3;
	int paddingRight = 3;
	int paddingTop = 10;
	int paddingBottom = 10;

	private void initView()
	{
		backgroundDrawable = getRoundDrawable();
		setPadding(8, 8, 8, 8);
		setGravity(Gravity.CENTER);
		setTextColor(itemTextColor);

		// Registered through super because the overridden setOnClickListener only stores the
		// caller's listener; this keeps taps reaching onClick.
		super.setOnClickListener(this);
		// Placeholder popup size used until the first measurement.
		popupHeight = 100;
		popupWidth = 150;
		alternateCounter = 0;
	}

	private Drawable getRoundDrawable()
	{
		ShapeDrawable sd = new ShapeDrawable();
		sd.getPaint().setColor(Color.WHITE);
		return sd;
	}

	/**
	 * Creates the ListView once and reuses it for later adapters. A non-null adapter resets the
	 * selection to 0; null sets it to -1.
	 */
	private void setAdapter(SpinnerAdapter adapter)
	{
		if (adapter != null)
		{
			this.adapter = adapter;
			if (listView == null)
			{
				listView = new ListView(getContext());
			}

			listView.setBackgroundDrawable(backgroundDrawable);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			listView.setOnItemSelectedListener(this);
			listView.setSelector(android.R.color.transparent);
			listView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			selectedPosition = 0;
		} else
		{
			selectedPosition = -1;
			this.adapter = null;
		}
	}

	/**
	 * Height is the sum of the first visibleItemNo rows' heights plus a divider between each pair.
	 * For example, 5 rows of 40 px with a 1 px divider give 200 + 4 = 204. Width is the spinner's
	 * measured width.
	 */
	private void setListViewHeightBasedOnChildren(ListView listView)
	{
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null)
		{
			return;
		}

		// With 3 items and visibleItemNo 5, this lowers it to 3, giving 3 rows plus 2 dividers.
		if (listAdapter.getCount() < visibleItemNo)
		{
			visibleItemNo = listAdapter.getCount();
		}

		int totalHeight = 0;
		for (int i = 0; i < visibleItemNo; i++)
		{
			View listItem = listAdapter.getView(i, null, listView);
			// Zero specs mean UNSPECIFIED in both directions, so each row reports its natural
			// size.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		int totalWidth = 0;
		for (int i = 0; i < listAdapter.getCount(); i++)
		{
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			if (listItem.getMeasuredWidth() > totalWidth)
			{
				totalWidth = listItem.getMeasuredWidth();
			}
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (visibleItemNo - 1));

		// The popup collapses to zero height while the list holds no items.
		popupHeight = params.height * hasItems;
		int spinnerWidth = this.getMeasuredWidth();

		// A spinner not yet laid out measures 0 wide, so it borrows the width last recorded by any
		// instance.
		if (spinnerWidth != 0)
		{
			lastMeasuredWidth = this.getMeasuredWidth();
		}

		if (spinnerWidth == 0)
		{
			popupWidth = lastMeasuredWidth;
		} else
		{
			popupWidth = this.getMeasuredWidth();
		}

		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	/**
	 * Sizes are only recomputed once setAdapter has created the list view.
	 */
	private void setVisibleItemNo(int itemNo)
	{

		visibleItemNo = itemNo;
		if (listView != null)
			setListViewHeightBasedOnChildren(listView);
	}

	public void clearItems()
	{
		if (items != null)
		{
			// The adapter wraps this same list object, so clearing it and notifying is enough to
			// empty the rows.
			items.clear();
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Null or empty input gives 0 visible rows and hasItems 0. Otherwise each string goes through
	 * addItem, which keeps the adapter created on its first call, and 5 visible rows are
	 * requested, capped at the item count.
	 */
	public void setItemList(ArrayList<String> itemList)
	{
		clearItems();
		hasItems = 0;
		if (itemList != null)
		{
			if (itemList.size() <= 0)
			{
				setVisibleItemNo(0);
			} else
			{
				hasItems = 1;
				for (int i = 0; i < itemList.size(); i++)
				{
					addItem(itemList.get(i));
				}
				setVisibleItemNo(5);
			}
		} else
		{
			setVisibleItemNo(0);
		}

	}

	public int getSelectedPosition()
	{
		// -1 after a null adapter; otherwise the last clicked row or the value given to
		// setSelectedPosition.
		return selectedPosition;
	}

	@Override
	public void onClick(View v)
	{
		// A new popup is built on every open, sized again here, since the items may have been
		// set before the spinner was laid out.
		if (popupWindow == null || !popupWindow.isShowing())
		{
			setVisibleItemNo(visibleItemNo);
			popupWindow = new PopupWindow(v);
			popupWindow.setContentView(listView);
			popupWindow.setWidth(popupWidth);
			popupWindow.setHeight(popupHeight);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(false);
			// Focusable so the popup takes touch and key input, including the back key.
			popupWindow.setFocusable(true);
			popupWindow.setClippingEnabled(true);
			popupWindow.showAsDropDown(v, 0, 0);
			popupWindow.setOnDismissListener(this);
		}
		// The caller's listener runs on every click, even when a popup is already showing.
		if (clickListener != null)
			clickListener.onClick(v);
	}

	@Override
	public void onDismiss()
	{
		// Cleared so the next click treats the spinner as closed and builds a new popup.
		popupWindow = null;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{

		super.onDraw(canvas);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
	{
		// The popup closes before the selection is recorded and forwarded.
		if (popupWindow != null)
			popupWindow.dismiss();
		selectedPosition = pos;
		if (itemClickListener != null)
			itemClickListener.onItemClick(parent, view, pos, id);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
							   long id)
	{
		if (itemSelectedListener != null)
			itemSelectedListener.onItemSelected(parent, view, pos, id);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
		if (itemSelectedListener != null)
			itemSelectedListener.onNothingSelected(parent);
	}

	public void setItemBackgroundColor(int itemBackgroundColor)
	{
		this.itemBackgroundColor = itemBackgroundColor;
	}

	public void setItemTextColor(int itemTextColor)
	{
		this.itemTextColor = itemTextColor;
	}

	/**
	 * Unlike setItemList, this always builds a new adapter and leaves hasItems and visibleItemNo
	 * as they were, so the popup height still follows the last setItemList call. Null elements are
	 * accepted.
	 */
	public void setItems(String[] items)
	{
		if (items == null)
			throw new NullPointerException("Items Array is null.");

		if (this.items == null)
		{
			this.items = new ArrayList<SpinnerItem>();
		}
		this.items.clear();
		for (String text : items)
		{
			this.items.add(new SpinnerItem(this, text));
		}
		adapter = new SpinnerAdapter(this, getContext(), this.items);
		setAdapter(adapter);
	}

	@Override
	public void setOnClickListener(OnClickListener listener)
	{
		clickListener = listener;
	}

	public void setOnItemClickListener(OnItemClickListener listener)
	{
		itemClickListener = listener;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener)
	{
		itemSelectedListener = listener;
	}

	public void setSelectedPosition(int pos)
	{
		// Stored as given, with no check against the item count.
		selectedPosition = pos;
	}

	/**
	 * Empty body, so setTextSize calls on this button have no effect.
	 */
	@Override public void setTextSize(float size) { }
}
