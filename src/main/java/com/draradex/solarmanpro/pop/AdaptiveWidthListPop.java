/*
 * Builds a list popup once in the constructor and then shows it beside an anchor view or at screen
 * coordinates. The constructors fill the fields, then init() inflates the layout, wires an
 * AdaptiveWidthListPopAdapter and the optional click and dismiss listeners into a single-choice
 * ListView, and sizes the PopupWindow. Every show, isShowing and dismiss call goes through the
 * popupWindow field, which stays null if no LayoutInflater was returned, and then those calls do
 * nothing. The top and left placements need the popup's size before it is laid out, so when the
 * window is wrap-content sized they have measureContent() measure the content view against the
 * screen bounds.
 */
package com.draradex.solarmanpro.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.AdaptiveWidthListPopAdapter;
import com.draradex.richtextlib.bean.SingleListEntity;

import java.util.List;

/***********************************************************
 * @Description : 选项列表弹窗,宽度自适应，可点击外部取消
 ***********************************************************/
public class AdaptiveWidthListPop {
	private Context mContext;
	/**
	 * Popup width in pixels. Zero or negative means wrap-content, and any positive value becomes
	 * the fixed window width, not an upper limit.
	 */
	private int maxWidth       = 0;
	private boolean isTextShowSelected  = true;
	private boolean isBgShowSelected    = false;
	private boolean isImgShowSelected   = false;
	private List<SingleListEntity> lists;
	private AdaptiveWidthListPopAdapter mAdapter;
	private AdapterView.OnItemClickListener itemClickListener;
	private PopupWindow popupWindow;
	private PopupWindow.OnDismissListener listener;
	/**
	 * Wrap-content width, with text and image selection highlighting on and background
	 * highlighting off.
	 */
	public AdaptiveWidthListPop(Context context, List<SingleListEntity> lists, AdapterView.OnItemClickListener itemClickListener, PopupWindow.OnDismissListener listener){
		this(context, lists, 0, true, false, true, itemClickListener, listener);
	}

	/**
	 * Same highlight defaults as the short constructor, but with a width chosen by the caller and
	 * passed on to init().
	 */
	public AdaptiveWidthListPop(Context context, List<SingleListEntity> lists, int maxWidth, AdapterView.OnItemClickListener itemClickListener, PopupWindow.OnDismissListener listener){
		this(context, lists, maxWidth, true, false, true, itemClickListener, listener);
	}

	public AdaptiveWidthListPop(
			Context context,
			List<SingleListEntity> lists,
			int maxWidth,
			boolean isTextShowSelected,
			boolean isBgShowSelected,
			boolean isImgShowSelected,
			AdapterView.OnItemClickListener itemClickListener,
			PopupWindow.OnDismissListener listener){
		this.mContext            = context;
		this.lists               = lists;
		this.maxWidth            = maxWidth;
		this.isTextShowSelected  = isTextShowSelected;
		this.isBgShowSelected    = isBgShowSelected;
		this.isImgShowSelected   = isImgShowSelected;
		this.itemClickListener   = itemClickListener;
		this.listener            = listener;
		// init() reads every field assigned above, so it has to run after them.
		this.init();
	}

	private void init(){
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Without an inflater, popupWindow stays null and every public method below quietly does
		// nothing.
		if(null != inflater){
			View view = inflater.inflate(R.layout.adaptive_width_list_pop_layout, null);
			ListView listView = view.findViewById(R.id.lvList);
			mAdapter = new AdaptiveWidthListPopAdapter(mContext, lists, isTextShowSelected, isBgShowSelected, isImgShowSelected);
			listView.setAdapter(mAdapter);
			if(null != itemClickListener){
				listView.setOnItemClickListener(itemClickListener);
			}
			// Single choice makes the ListView track at most one checked position.
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			// Example: maxWidth 0 gives a wrap-content window, while maxWidth 480 gives a window
			// exactly 480 px wide whose height still wraps the list.
			if(maxWidth <= 0){
				popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}else{
				popupWindow = new PopupWindow(view, maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			// Focusable plus outside-touchable with a background drawable lets a tap outside the
			// window dismiss it and sends key input to the popup.
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setClippingEnabled(false);
			popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_pop_bg));
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popupWindow.setAnimationStyle(R.style.popuRightAddStyle);
			if(null != listener){
				popupWindow.setOnDismissListener(listener);
			}
			popupWindow.update();
		}
	}

	/**
	 * 锚点下显示
	 * @param anchor 布局
	 * @param xoff   坐标X偏移量
	 * @param yoff   坐标Y偏移量
	 */
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		if(null != popupWindow){
			popupWindow.showAsDropDown(anchor, xoff, yoff);
		}
	}

	/**
	 * 锚点下显示
	 * @param anchor 布局
	 */
	public void showAsDropDown(View anchor) {
		if(null != popupWindow){
			popupWindow.showAsDropDown(anchor);
		}
	}

	/**
	 * 布局上方显示
	 * @param anchor 布局
	 */
	public void showAtLocationTop(View anchor) {
		if(null != popupWindow){
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			// Lifts the popup by its own height so its bottom edge meets the anchor's top. With
			// wrap-content sizing, the content is measured to get that height.
			int height = popupWindow.getHeight();
			// WRAP_CONTENT is -2, so a negative height means the real size is not known yet.
			// Example: an anchor whose top is at y=900 and content measured at 300 px put the
			// popup at y=600.
			if(height < 0){
				height = measureContent().getMeasuredHeight();
			}
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - height);
		}
	}

	/**
	 * 布局左侧显示
	 * @param anchor 布局
	 */
	public void showAtLocationLeft(View anchor) {
		if(null != popupWindow){
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			// Mirrors the top case horizontally so the popup's right edge meets the anchor's left
			// edge. Example: anchor at x=700 and a measured width of 250 give x=450. With maxWidth
			// set, getWidth() is already positive and nothing is measured.
			int width = popupWindow.getWidth();
			if(width < 0){
				width = measureContent().getMeasuredWidth();
			}
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - width, location[1]);
		}
	}

	/**
	 * Measures the content view and returns it so callers can read its measured size. A positive
	 * window width is imposed EXACTLY; otherwise the width may grow up to the screen width, and
	 * the height may always grow up to the screen height.
	 */
	private View measureContent() {
		View content = popupWindow.getContentView();
		int w = popupWindow.getWidth();
		int widthSpec = w > 0
				? View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.makeMeasureSpec(mContext.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(mContext.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST);
		content.measure(widthSpec, heightSpec);
		return content;
	}

	/**
	 * 布局右侧显示
	 * @param anchor 布局
	 */
	public void showAtLocationRight(View anchor) {
		if(null != popupWindow){
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			// The popup's top-left sits at the anchor's top-right corner, so no size lookup is
			// needed here.
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth(), location[1]);
		}
	}

	/**
	 * 基于坐标系显示
	 * @param parent 基于布局
	 * @param gravity 起点坐标（fuck 与setGravity无关）
	 * @param x 横坐标
	 * @param y 纵坐标
	 */
	public void showAtLocation(View parent, int gravity, int x, int y) {
		if(null != popupWindow){
			popupWindow.showAtLocation(parent, gravity, x, y);
		}
	}

	/**
	 * 是否显示
	 * @return Y:是  N:否
	 */
	public boolean isShowing() {
		// False both before any show call and when init() got no inflater.
		return null != popupWindow && popupWindow.isShowing();
	}

	/**
	 * 消失
	 */
	public void dismiss() {
		if(null != popupWindow){
			popupWindow.dismiss();
		}
	}
}
