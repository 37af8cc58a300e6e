/*
 * Shows a full-screen PopupWindow with a titled single-choice list of SingleListEntity items and a
 * confirm button, and animates its content panel in on show and out before dismiss. The
 * constructor stores its arguments and runs init once, which inflates the layout, wires the click
 * handlers and builds the window. Tapping a row rewrites the entities' selected flags so that only
 * that row is selected. Confirm reports each selected entity from the adapter to the
 * OnItemCheckedConfirmListener without closing the popup. dismiss plays the exit animation and
 * removes the window after duration milliseconds, which is also when any dismiss listener fires.
 */
package com.draradex.solarmanpro.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.DeviceSystemPopAdapter;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StatusBarUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class DeviceSystemPop {
    private Context mContext;
    private PopupWindow popupWindow;
    /**
     * Only this panel is animated by loadEnterAnimation and loadExitAnimation; the rest of the
     * inflated view is not.
     */
    private LinearLayout lyContent;
    private ListView listView;
    private DeviceSystemPopAdapter mAdapter;
    private OnItemCheckedConfirmListener clickListener;
    private PopupWindow.OnDismissListener dismissListener;
    /**
     * The row click handler changes selected flags on these entities in place, so the caller's
     * list object sees the new selection.
     */
    private List<SingleListEntity> lists;
    private boolean canCancelOnTouchOutSide = false;
    private String titleText, confirmText;
    /**
     * Milliseconds shared by both panel animations and the delayed dismiss; init replaces the 300
     * default with R.integer.pop_duration before any of them can run.
     */
    private int duration = 300;

    /**
     * Every argument is stored before init runs because init reads all of them; a null
     * clickListener makes confirm do nothing, and a null dismissListener is not registered.
     */
    public DeviceSystemPop(Context mContext, List<SingleListEntity> lists, boolean canCancelOnTouchOutSide,
                           OnItemCheckedConfirmListener clickListener, PopupWindow.OnDismissListener dismissListener,
                           String titleText, String confirmText) {
        this.mContext = mContext;
        this.lists = lists;
        this.canCancelOnTouchOutSide = canCancelOnTouchOutSide;
        this.clickListener = clickListener;
        this.dismissListener = dismissListener;
        this.titleText = titleText;
        this.confirmText = confirmText;
        init();
    }

    private void init() {
        duration = mContext.getResources().getInteger(R.integer.pop_duration);
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no inflater, popupWindow stays null, so every show method and dismiss do nothing
        // and isShowing returns false.
        if (mLayoutInflater != null) {
            View contentView = mLayoutInflater.inflate(R.layout.device_system_pop_layout, null);

            RelativeLayout rLRoot = contentView.findViewById(R.id.rlAll);
            lyContent = contentView.findViewById(R.id.lyContent);

            // When StatusBarUtil reports a navigation bar, its height from MeasureUtil is passed
            // as the last margin argument for lyContent.
            if (StatusBarUtil.isShowNavBar(mContext)) {
                int navHeight = MeasureUtil.getNavigationBarHeight(mContext);
                MeasureUtil.setMargins(lyContent, -1, -1, -1, navHeight);
            }

            SubTextView tvTitle = contentView.findViewById(R.id.tvTitle);
            SubTextView tvConfirm = contentView.findViewById(R.id.tvConfirm);
            listView = contentView.findViewById(R.id.lvList);

            //set listener
            if (canCancelOnTouchOutSide) {
                rLRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            // The caller's titleText and a string resource both go to StringUtil.formatStr, whose
            // result becomes the title; confirmText is handled the same way below.
            tvTitle.setText(StringUtil.formatStr(titleText,
                    mContext.getResources().getString(R.string.device_system_pop_text1)));

            tvConfirm.setText(StringUtil.formatStr(confirmText,
                    mContext.getResources().getString(R.string.device_system_pop_text2)));

            // Reports selections only; the popup stays open until the caller calls dismiss.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapter == null || clickListener == null) return;

                    // Reads the adapter's data, not the lists field, and calls the listener once
                    // per selected non-null entity in list order, so several entities that were
                    // selected before any tap are all reported.
                    List<SingleListEntity> items = mAdapter.getDatas();
                    if (items == null || items.isEmpty()) return;

                    for (SingleListEntity item : items) {
                        if (item == null) continue;

                        if (item.isSelected()) {
                            clickListener.onItemClick(item);
                        }
                    }
                }
            });

            // Single choice is kept through the entities' flags: the tapped row becomes the only
            // selected one, then setDatas hands the list back to the adapter.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A null list or a position past its end is ignored.
                    if (lists != null && lists.size() > position) {
                        // Tapping the row that is already selected changes nothing and skips the
                        // adapter update.
                        if (lists.get(position).isSelected()) return;

                        // Example: rows A (selected), B, C and a tap at position 2 leave A false,
                        // B false and C true.
                        for (int i = 0; i < lists.size(); i++) {
                            lists.get(i).setSelected(position == i);
                        }

                        if (mAdapter != null) {
                            mAdapter.setDatas(lists);
                        }
                    }
                }
            });

            // The adapter gets the same list object that the row click handler mutates.
            mAdapter = new DeviceSystemPopAdapter(mContext, lists);
            listView.setAdapter(mAdapter);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            // Sized MATCH_PARENT both ways, so the root view whose clicks can dismiss covers the
            // whole window area.
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Focusable lets key events such as back reach the popup; disabling clipping lets the
            // window extend beyond the screen bounds.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setClippingEnabled(false);
            Drawable bgDrawable = mContext.getResources().getDrawable(R.drawable.shape_pop_transparent_bg);
            popupWindow.setBackgroundDrawable(bgDrawable);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setAnimationStyle(R.style.popuAlphaStyle);

            // Fires only when popupWindow.dismiss actually runs, duration milliseconds after
            // dismiss() is called.
            if (dismissListener != null) {
                popupWindow.setOnDismissListener(dismissListener);
            }

            popupWindow.update();
        }
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
            loadEnterAnimation();
        }
    }

    public void showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
            loadEnterAnimation();
        }
    }

    public void showAtLocationTop(View parent) {
        if (popupWindow != null) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,
                    location[0], location[1] - popupWindow.getHeight());
            loadEnterAnimation();
        }
    }

    public void showAtLocationLeft(View parent) {
        if (popupWindow != null) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,
                    location[0] - popupWindow.getWidth(), location[1]);
            loadEnterAnimation();
        }
    }

    /**
     * Example: a parent at screen x 40 with width 200 puts the popup's left edge at x 240, level
     * with the parent's top.
     */
    public void showAtLocationRight(View parent) {
        if (popupWindow != null) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,
                    location[0] + parent.getWidth(), location[1]);
            loadEnterAnimation();
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
            loadEnterAnimation();
        }
    }

    /**
     * Clearing first stops a running animation, such as an exit still playing from a recent
     * dismiss; the panel then slides in with a decelerating curve over duration ms and ends
     * VISIBLE.
     */
    private void loadEnterAnimation() {
        //加载进入动画
        if (lyContent != null) {
            lyContent.clearAnimation();
            lyContent.setVisibility(View.GONE);
            Animation mAnimation = AnimationUtils.loadAnimation(mContext,
                    R.anim.set_view_translate_in_bottom_2_top);
            mAnimation.setInterpolator(new DecelerateInterpolator());
            mAnimation.setDuration(duration);
            lyContent.setVisibility(View.VISIBLE);
            lyContent.startAnimation(mAnimation);
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * isShowing stays true during the exit animation; new Handler() binds to the calling thread's
     * Looper, so call this from a thread that has one, normally the UI thread.
     */
    public void dismiss() {
        if (popupWindow != null) {
            //加载退出动画
            loadExitAnimation();

            // 通过延迟时间主动dismiss PopupWindow
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, duration);
        }
    }

    /**
     * Runs with an accelerating curve over the same duration the delayed dismiss waits; the panel
     * is marked GONE before the animation starts.
     */
    private void loadExitAnimation() {
        if(lyContent != null) {
            lyContent.clearAnimation();
            lyContent.setVisibility(View.VISIBLE);
            Animation mAnimation = AnimationUtils.loadAnimation(mContext,
                            R.anim.set_view_translate_out_top_2_bottom);
            mAnimation.setInterpolator(new AccelerateInterpolator());
            mAnimation.setDuration(duration);
            lyContent.setVisibility(View.GONE);
            lyContent.startAnimation(mAnimation);
        }
    }

    /**
     * Called by the confirm button once for each selected entity.
     */
    public interface OnItemCheckedConfirmListener {
        void onItemClick(SingleListEntity listItemBean);
    }
}
