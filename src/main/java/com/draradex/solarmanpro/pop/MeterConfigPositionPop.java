/*
 * Shows a full-screen popup that holds a single-choice list of SingleListEntity rows. Its content
 * panel slides in from the bottom when the popup is shown and slides out again before the window
 * closes. The constructor stores the list, the listeners and the outside-tap flag, then init
 * inflates the layout, wires the list and builds the PopupWindow. Every show method and dismiss
 * checks popupWindow first, so they do nothing if inflation was skipped. Tapping an unselected row
 * rewrites the selected flags of the caller's list in place, refreshes the adapter and reports the
 * new selection to the caller's listener.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.MeterConfigPositionPopAdapter;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StatusBarUtil;

import java.util.List;

public class MeterConfigPositionPop {
    private Context mContext;
    private PopupWindow popupWindow;
    private ListView listView;
    private List<SingleListEntity> lists;
    private OnItemCheckedConfirmListener clickListener;
    private MeterConfigPositionPopAdapter mAdapter;
    private PopupWindow.OnDismissListener dismissListener;
    private LinearLayout lyContent;
    private boolean canCancelOnTouchOutSide = false;
    /**
     * This is only a fallback. init replaces it with the pop_duration integer resource, and that
     * value then times both slide animations and the delayed dismiss.
     */
    private int duration = 300;

    public MeterConfigPositionPop(Context mContext, List<SingleListEntity> lists, boolean canCancelOnTouchOutSide,
                                  OnItemCheckedConfirmListener clickListener, PopupWindow.OnDismissListener dismissListener) {
        this.mContext = mContext;
        this.lists = lists;
        this.canCancelOnTouchOutSide = canCancelOnTouchOutSide;
        this.clickListener = clickListener;
        this.dismissListener = dismissListener;
        // Runs last because init reads lists, canCancelOnTouchOutSide and dismissListener, so they
        // must already be assigned.
        init();
    }


    private void init() {
        duration = mContext.getResources().getInteger(R.integer.pop_duration);
        LayoutInflater layoutInflater
                = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(R.layout.meter_config_position_pop_layout, null);
            RelativeLayout rlAll = (RelativeLayout) inflate.findViewById(R.id.rlAll);
            lyContent = (LinearLayout) inflate.findViewById(com.draradex.rxwidget.R.id.lyContent);
            // When a navigation bar is shown, the content panel gets a bottom margin equal to the
            // bar's height. The window fills the screen with clipping disabled, so without this
            // margin the list could sit beneath the bar.
            if (StatusBarUtil.isShowNavBar(mContext)) {
                int navigationBarHeight = MeasureUtil.getNavigationBarHeight(mContext);
                MeasureUtil.setMargins(lyContent, -1, -1, -1, navigationBarHeight);
            }
            listView = (ListView) inflate.findViewById(R.id.lvList);
            // Only with this flag set does a tap on the full-screen root close the pop. With the
            // flag off, the root has no click listener at all.
            if (canCancelOnTouchOutSide) {
                rlAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Guards against a null list and against positions past its end before
                    // indexing.
                    if (lists != null && lists.size() > position) {
                        SingleListEntity entity = lists.get(position);
                        // Tapping the row that is already selected is ignored, so the listener is
                        // not fired again for an unchanged choice.
                        if (entity.isSelected()) {
                            return;
                        }
                        // Sets only the tapped entry's flag to true, so exactly one entry in lists
                        // is selected. For example, with three rows, row 0 selected and a tap on
                        // row 2, the flags become false, false, true.
                        for (int i = 0; i < lists.size(); i++) {
                            lists.get(i).setSelected(position == i);
                        }
                        // The adapter is assigned after this listener is attached, but by the time
                        // a click arrives init has already set it.
                        if (mAdapter != null) {
                            mAdapter.setDatas(lists);
                        }
                        // Reads the data back from the adapter rather than from lists, and calls
                        // the listener for each entry the adapter reports as selected. In the
                        // example above, that is the entry at row 2.
                        if (mAdapter != null && clickListener != null) {
                            List<SingleListEntity> datas = mAdapter.getDatas();
                            if (datas != null && !datas.isEmpty()) {
                                for (SingleListEntity singleListEntity : datas) {
                                    if (singleListEntity != null && singleListEntity.isSelected()) {
                                        clickListener.onItemClick(singleListEntity);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            mAdapter = new MeterConfigPositionPopAdapter(mContext, lists);
            listView.setAdapter(mAdapter);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            popupWindow
                    = new PopupWindow(inflate
                    , ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);
            // Focusable lets the window take key focus, so the back key can close it. The
            // background drawable set below is what lets PopupWindow handle outside touches.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Disabling clipping lets the window extend over the system bar areas, which is why
            // the navigation-bar margin above is applied.
            popupWindow.setClippingEnabled(false);
            popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_pop_transparent_bg));
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setAnimationStyle(R.style.popuAlphaStyle);
            // If the caller passes no dismiss listener, none is installed and closing is silent.
            if (dismissListener != null) {
                popupWindow.setOnDismissListener(dismissListener);
            }
            popupWindow.update();
        }
    }


    /**
     * Each show method displays the window first and only then starts the enter animation, so the
     * panel slides up inside a window that is already visible.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
            // 做一个从下往上的动画
            loadEnterAnimation();
        }
    }

    public void showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
            // 做一个从下往上的动画
            loadEnterAnimation();
        }
    }

    /**
     * Uses the anchor's screen x, and the anchor's top y minus the window's configured height.
     */
    public void showAtLocationTop(View anchor) {
        if (popupWindow != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                    location[0],
                    location[1] - popupWindow.getHeight());
            // 做一个从下往上的动画
            loadEnterAnimation();
        }
    }

    /**
     * x is the anchor's left edge minus the window's configured width; y is the anchor's top.
     */
    public void showAtLocationLeft(View anchor) {
        if (popupWindow != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                    location[0] - popupWindow.getWidth(),
                    location[1]);
            // 做一个从下往上的动画
            loadEnterAnimation();
        }
    }

    /**
     * Starts the window at the anchor's right edge, level with its top.
     */
    public void showAtLocationRight(View anchor) {
        if (popupWindow != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                    location[0] + anchor.getWidth(),
                    location[1]);
            // 做一个从下往上的动画
            loadEnterAnimation();
        }
    }

    public void showAtLocation(View anchor, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(anchor
                    , gravity
                    , x, y);
            // 做一个从下往上的动画
            loadEnterAnimation();
        }
    }

    /**
     * Cancels any animation still running on lyContent, then restarts the bottom-to-top slide with
     * a decelerating curve over the shared duration.
     */
    private void loadEnterAnimation() {
        if (lyContent != null) {
            lyContent.clearAnimation();
            lyContent.setVisibility(View.GONE);
            Animation bottom_top_in = AnimationUtils.loadAnimation(mContext, R.anim.set_view_translate_in_bottom_2_top);
            bottom_top_in.setInterpolator(new DecelerateInterpolator());
            bottom_top_in.setDuration(duration);
            lyContent.setVisibility(View.VISIBLE);
            lyContent.startAnimation(bottom_top_in);
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Starts the exit slide, then closes the window only after duration milliseconds so the
     * animation has time to play. The Handler binds to the calling thread's Looper, so this must
     * be called on a thread that has one, such as the main thread. Each call posts its own delayed
     * dismiss.
     */
    public void dismiss() {
        if (popupWindow != null) {
            loadExitAnimation();
            new Handler().postDelayed(() -> popupWindow.dismiss(), duration);
        }
    }

    /**
     * Plays the top-to-bottom slide on lyContent with an accelerating curve over the shared
     * duration. The delayed dismiss posted by dismiss() closes the window as the slide ends.
     */
    private void loadExitAnimation() {
        if (lyContent != null) {
            lyContent.clearAnimation();
            lyContent.setVisibility(View.VISIBLE);
            Animation top_bottom_out = AnimationUtils.loadAnimation(mContext, R.anim.set_view_translate_out_top_2_bottom);
            top_bottom_out.setInterpolator(new AccelerateInterpolator());
            top_bottom_out.setDuration(duration);
            lyContent.setVisibility(View.GONE);
            lyContent.startAnimation(top_bottom_out);
        }
    }

    /**
     * Receives the entity that became selected after a tap on a row that was not selected before.
     */
    public interface OnItemCheckedConfirmListener {
        void onItemClick(SingleListEntity checkedItems);
    }

}
