/*
 * Hosts a full-screen filter panel for an alert list and reports the chosen filters through
 * OnFilterClickListener. init() inflates the layout and lets AlertListConditionFilterViewManager
 * build filter cards into lyFilterList from the GetPlantAlertListReqBean given to the constructor.
 * It then wires the clear and confirm actions to that manager. Confirm asks the manager for its
 * current filters and passes them to onConfirm without closing the popup. The window is an
 * NPopupWindow; if no inflater was returned it is never created, and every show and dismiss call
 * is then skipped.
 */
package com.draradex.solarmanpro.pop;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.manager.AlertListConditionFilterViewManager;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantAlertListReqBean;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.widget.SubTextView;

/***********************************************************
 * @Description : 筛选弹窗
 ***********************************************************/
public class AlertFilterPop {
	private Context mContext;
	private AlertListConditionFilterViewManager filterViewManager;
	private GetPlantAlertListReqBean alertListReqBean;
	/**
	 * When true, taps on the root layout ryRoot dismiss the popup. The short constructor leaves it
	 * false.
	 */
	private boolean canCancelOnTouchOutSide = false;
	private NPopupWindow popupWindow;
	private OnFilterClickListener mListener;
	private PopupWindow.OnDismissListener listener;

	public AlertFilterPop(Context context, GetPlantAlertListReqBean alertListReqBean, OnFilterClickListener listener, PopupWindow.OnDismissListener popListener){
		this(context, alertListReqBean, false, listener, popListener);
	}

	public AlertFilterPop(Context context, GetPlantAlertListReqBean alertListReqBean, boolean canCancelOnTouchOutSide, OnFilterClickListener listener, PopupWindow.OnDismissListener popListener){
		this.mContext                = context;
		this.alertListReqBean        = alertListReqBean;
		this.canCancelOnTouchOutSide = canCancelOnTouchOutSide;
		this.mListener               = listener;
		this.listener                = popListener;
		this.init();
	}

	private void init(){
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(null != inflater){
			View view = inflater.inflate(R.layout.alert_filter_pop_layout, null);
			RelativeLayout rlParent = view.findViewById(R.id.ryRoot);
			if(canCancelOnTouchOutSide){
				rlParent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
			}
			LinearLayout myConditionFilterLayout = view.findViewById(R.id.lyFilterList);
			filterViewManager = new AlertListConditionFilterViewManager(mContext);
			// The request bean is handed to the manager together with the container it fills with
			// filter cards.
			filterViewManager.manageConditionFilterCard(myConditionFilterLayout, alertListReqBean);

			SubTextView tvClear = view.findViewById(R.id.tvClear);
			tvClear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(null != filterViewManager){
						// Clearing only changes the manager's state. Nothing is reported to the
						// listener until confirm is pressed.
						filterViewManager.clearFilter();
					}
				}
			});

			SubTextView tvConfirm = view.findViewById(com.draradex.localmode.fsy.R.id.tvConfirm);
			tvConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Fallback bean built only from the app language. It is replaced by the
					// manager's filters whenever the manager exists, which is always the case once
					// init() has run.
					GetPlantAlertListReqBean filters = new GetPlantAlertListReqBean(AppUtil.getLan(mContext));
					if(null != filterViewManager){
						filters = filterViewManager.getCurrentFilters();
					}
					// The popup stays open after confirming; closing it is left to the listener or
					// a dismiss() call.
					if(null != mListener){
						mListener.onConfirm(filters);
					}
				}
			});

			// Full-screen size lets ryRoot act as the backdrop for the tap-outside dismissal.
			popupWindow = new NPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setClippingEnabled(false);
			popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_pop_bg));
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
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
		// Zero offsets take the plain drop-down path. Otherwise, API 24 and above use
		// showAtLocationTop(), which ignores xoff and yoff, and older versions pass the offsets to
		// the window.
		if(xoff == 0 && yoff == 0){
			this.showAsDropDown(anchor);
		}else{
			if(null != popupWindow){
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
					this.showAtLocationTop(anchor);
				}else{
					popupWindow.showAsDropDown(anchor, xoff, yoff);
				}
			}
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
			// Places the popup's top-left at the anchor's bottom-left in screen coordinates.
			// Example: an anchor at (40, 200) with height 96 puts the popup at (40, 296).
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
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
			// Shifts left by the width reported by getWidth(), with the popup's top aligned to the
			// anchor's top.
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - popupWindow.getWidth(), location[1]);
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

	/**
	 * Callback for the confirm action. It receives either the manager's current filters or the
	 * language-only fallback bean.
	 */
	public interface OnFilterClickListener{
		// 确定
		void onConfirm(GetPlantAlertListReqBean filters);
	}
}
