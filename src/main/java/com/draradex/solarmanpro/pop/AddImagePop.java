/*
 * Shows a full-screen popup whose content panel, holding a list and a cancel control, slides up
 * from the bottom when shown and slides back down before the window closes. init() reads the
 * animation duration from resources, inflates the layout, lifts the panel above a visible
 * navigation bar, and wires the ListPopAdapter, the item and cancel listeners and the optional
 * tap-outside dismissal. Each show method displays the window and then runs loadEnterAnimation()
 * on rlContent. dismiss() runs loadExitAnimation() and closes the window only after the same
 * duration has passed, so both animations and the close delay share the duration field.
 */
package com.draradex.solarmanpro.pop;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.ListPopAdapter;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StatusBarUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

/***********************************************************
 * @Description : 添加图片弹窗，可点击空白处取消弹窗
 ***********************************************************/
public class AddImagePop {
	private Context mContext;
	/**
	 * Panel moved by the enter and exit animations; the rest of the full-screen layout stays
	 * still.
	 */
	private RelativeLayout rlContent;
	private boolean isTextShowSelected = true;
	private boolean isBgShowSelected   = false;
	private boolean isImgShowSelected  = false;
	private boolean isTextShowCenter   = true;
	private boolean canCancelOnTouchOutSide = false;
	/**
	 * Overwritten in init() by the pop_duration integer resource. It then serves both as the
	 * animation length and as the dismiss delay.
	 */
	private int duration                    = 300;
	private List<SingleListEntity> lists;
	private ListPopAdapter mAdapter;
	private AdapterView.OnItemClickListener itemClickListener;
	private View.OnClickListener clickListener;
	private PopupWindow popupWindow;

	/**
	 * Defaults: text selection highlight and centered text on, background and image highlight off,
	 * and tapping outside enabled.
	 */
	public AddImagePop(Context context, List<SingleListEntity> lists, AdapterView.OnItemClickListener itemClickListener, View.OnClickListener clickListener){
		this(context, lists, true, false, false, true, true, itemClickListener, clickListener);
	}

	public AddImagePop(Context context, List<SingleListEntity> lists, boolean canCancelOnTouchOutSide, AdapterView.OnItemClickListener itemClickListener, View.OnClickListener clickListener){
		this(context, lists, true, false, false, true, canCancelOnTouchOutSide, itemClickListener, clickListener);
	}

	/**
	 * Unlike the other short constructors, this one turns image highlight on.
	 */
	public AddImagePop(Context context, List<SingleListEntity> lists, boolean isTextShowCenter, boolean canCancelOnTouchOutSide, AdapterView.OnItemClickListener itemClickListener, View.OnClickListener clickListener){
		this(context, lists, true, false, true,  isTextShowCenter, canCancelOnTouchOutSide, itemClickListener, clickListener);
	}

	/**
	 * Keeps text centered and leaves all three highlight flags to the caller.
	 */
	public AddImagePop(Context context, List<SingleListEntity> lists, boolean isTextShowSelected, boolean isBgShowSelected, boolean isImgShowSelected, boolean canCancelOnTouchOutSide, AdapterView.OnItemClickListener itemClickListener, View.OnClickListener clickListener){
		this(context, lists, isTextShowSelected, isBgShowSelected, isImgShowSelected, true, canCancelOnTouchOutSide, itemClickListener, clickListener);
	}

	public AddImagePop(
			Context context,
			List<SingleListEntity> lists,
			boolean isTextShowSelected,
			boolean isBgShowSelected,
			boolean isImgShowSelected,
			boolean isTextShowCenter,
			boolean canCancelOnTouchOutSide,
			AdapterView.OnItemClickListener itemClickListener,
			View.OnClickListener clickListener){
		this.mContext                = context;
		this.lists                   = lists;
		this.isTextShowSelected      = isTextShowSelected;
		this.isBgShowSelected        = isBgShowSelected;
		this.isImgShowSelected       = isImgShowSelected;
		this.isTextShowCenter        = isTextShowCenter;
		this.canCancelOnTouchOutSide = canCancelOnTouchOutSide;
		this.itemClickListener       = itemClickListener;
		this.clickListener           = clickListener;
		this.init();
	}

	private void init(){
		// Replaces the field default, so all later animation timing and the dismiss delay follow
		// the resource value.
		duration = mContext.getResources().getInteger(R.integer.pop_duration);
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.add_image_pop_layout, null);
		RelativeLayout rlAll = view.findViewById(R.id.rlAll);
		rlContent = view.findViewById(R.id.rlContent);
		SubTextView tvCancel = view.findViewById(com.draradex.localmode.fsy.R.id.tvCancel);
		ListView listView = view.findViewById(R.id.lvList);
		// When the navigation bar is shown, the panel's bottom margin is set to the bar's height
		// so the panel ends above the bar.
		if(StatusBarUtil.isShowNavBar(mContext)){//三虚拟键情况
			int navigationBarHeight = MeasureUtil.getNavigationBarHeight(mContext);// 底部导航条高
			MeasureUtil.setMargins(rlContent, -1, -1, -1, navigationBarHeight);
		}
		mAdapter = new ListPopAdapter(mContext, lists, isTextShowSelected, isBgShowSelected, isImgShowSelected, isTextShowCenter);
		listView.setAdapter(mAdapter);
		if(null != itemClickListener){
			listView.setOnItemClickListener(itemClickListener);
		}
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Cancel responds only if the caller supplied a listener. The class itself attaches no
		// dismiss to the cancel control.
		if(null != clickListener){
			tvCancel.setOnClickListener(clickListener);
		}
		// Routes clicks delivered to the root layout through dismiss() so the exit animation still
		// plays. When false, the root gets no click listener at all.
		if(canCancelOnTouchOutSide){
			rlAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
		// Match-parent in both directions makes the window fill the screen, with rlAll as the
		// backdrop that receives taps.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setClippingEnabled(false);
		popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_pop_bg));
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setAnimationStyle(R.style.popuAlphaStyle);
		popupWindow.update();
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
			// The animation starts right after the window is shown, so the panel is already
			// attached when it begins.
			loadEnterAnimation();
		}
	}

	/**
	 * 锚点下显示
	 * @param anchor 布局
	 */
	public void showAsDropDown(View anchor) {
		if(null != popupWindow){
			popupWindow.showAsDropDown(anchor);
			loadEnterAnimation();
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
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
			loadEnterAnimation();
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
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - popupWindow.getWidth(), location[1]);
			loadEnterAnimation();
		}
	}


	/**
	 * 布局右侧显示
	 * @param anchor 布局
	 */
	public void showAtLocationRight(View anchor) {
		if(null != popupWindow){
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth(), location[1]);
			loadEnterAnimation();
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
			loadEnterAnimation();
		}
	}

	/**
	 * 加载进入动画
	 */
	private void loadEnterAnimation(){
		// clearAnimation cancels any enter or exit animation still running, for example when a
		// show quickly follows dismiss(). The panel is then made visible and started from the
		// slide-in's own start position.
		if(null != rlContent){
			rlContent.clearAnimation();
			rlContent.setVisibility(View.GONE);
			Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.set_view_translate_in_bottom_2_top);
			// The decelerate curve slows the panel as it reaches its resting place, and
			// setDuration applies the shared duration.
			animation.setInterpolator(new DecelerateInterpolator());
			animation.setDuration(duration);
			rlContent.setVisibility(View.VISIBLE);
			rlContent.startAnimation(animation);
		}
	}

	/**
	 * 是否显示
	 * @return Y:是  N:否
	 */
	public boolean isShowing() {
		// False until a show method runs. During a delayed dismiss it stays true until the posted
		// close executes.
		return null != popupWindow && popupWindow.isShowing();
	}

	/**
	 * 消失
	 */
	public void dismiss() {
		if(null != popupWindow){
			loadExitAnimation();
			// Handler() binds to the calling thread's Looper, so dismiss() must be called on a
			// thread that has one, normally the UI thread. The window closes duration ms later,
			// for example 300 ms, after the slide-out has had its full length.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					popupWindow.dismiss();
				}
			}, duration);
		}
	}

	/**
	 * 加载离开动画
	 */
	private void loadExitAnimation(){
		// Leaves the panel GONE when the slide-out is started, so it stays hidden once the
		// animation is over.
		if(null != rlContent){
			rlContent.clearAnimation();
			rlContent.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.set_view_translate_out_top_2_bottom);
			// The accelerate curve speeds the panel up as it leaves, the reverse of the enter
			// curve.
			animation.setInterpolator(new AccelerateInterpolator());
			animation.setDuration(duration);
			rlContent.setVisibility(View.GONE);
			rlContent.startAnimation(animation);
		}
	}
}
