/*
 * Shows a full-screen PopupWindow with a GridView of GridPopEntity items and a cancel button, and
 * animates its content panel in on show and out before dismiss. The constructor stores its
 * arguments and runs init once, which hands the list and the selected value to GridPopAdapter and
 * builds the window. If no inflater is available the window is never built, and the show and
 * dismiss methods do nothing. Grid and cancel clicks go straight to the caller's listeners, so
 * handling selection and closing on those actions is the caller's job. dismiss animates the panel
 * out and removes the window after duration milliseconds.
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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.GridPopAdapter;
import com.draradex.solarmanpro.bean.pop.GridPopEntity;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StatusBarUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.List;

public class GridPop {

    private Context mContext;
    private PopupWindow popupWindow;
    /**
     * Only this panel is animated; the rest of the inflated view stays still.
     */
    private RelativeLayout rlContent;
    private AdapterView.OnItemClickListener itemClickListener;
    private View.OnClickListener clickListener;
    private GridPopAdapter mAdapter;
    private List<GridPopEntity> lists;
    /**
     * selected is only handed to GridPopAdapter; init replaces duration's 300 default with
     * R.integer.pop_duration, and that value times both animations and the delayed dismiss.
     */
    private int selected, duration = 300;
    private boolean canCancelOnTouchOutSide = false;

    /**
     * All arguments are stored before init because init reads them; null listeners are simply not
     * registered.
     */
    public GridPop(Context mContext, List<GridPopEntity> lists, int selected,
                   boolean canCancelOnTouchOutSide, AdapterView.OnItemClickListener itemClickListener,
                   View.OnClickListener clickListener) {
        this.mContext = mContext;
        this.lists = lists;
        this.selected = selected;
        this.canCancelOnTouchOutSide = canCancelOnTouchOutSide;
        this.itemClickListener = itemClickListener;
        this.clickListener = clickListener;
        init();
    }

    private void init() {
        duration = mContext.getResources().getInteger(R.integer.pop_duration);
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mLayoutInflater != null) {
            View contentView = mLayoutInflater.inflate(R.layout.grid_view_pop_layout, null);

            RelativeLayout rLRoot = contentView.findViewById(R.id.rlAll);
            rlContent = contentView.findViewById(R.id.rlContent);
            SubTextView tvCancel = contentView.findViewById(R.id.tvCancel);

            // Adds the pop_margin_bottom_default dimension to the navigation bar height and passes
            // the sum as the last margin argument for rlContent. Only extraMargin is cast, so its
            // fraction is dropped before adding: 16.7 and 48 give 64.
            if (StatusBarUtil.isShowNavBar(mContext)) {
                float extraMargin = mContext.getResources().getDimension(R.dimen.pop_margin_bottom_default);
                int navHeight = MeasureUtil.getNavigationBarHeight(mContext);
                int totalHeight = (int) extraMargin + navHeight;
                MeasureUtil.setMargins(rlContent, -1, -1,
                        -1, totalHeight);
            }

            GridView gvList = contentView.findViewById(R.id.gvList);

            mAdapter = new GridPopAdapter(mContext, lists, selected);
            gvList.setAdapter(mAdapter);

            // Grid clicks go straight to the caller; this class neither updates the adapter nor
            // dismisses on them.
            if (itemClickListener != null) {
                gvList.setOnItemClickListener(itemClickListener);
            }

            gvList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            //set listener
            if (clickListener != null) {
                // The cancel listener does not close the popup by itself; the caller must call
                // dismiss.
                tvCancel.setOnClickListener(clickListener);
            }

            // When the flag is set, clicks reaching the root view run the animated dismiss.
            if (canCancelOnTouchOutSide) {
                rLRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            // Full-screen, so the dismissing root covers the whole window area; focusable so key
            // events such as back reach it, and unclipped so it may extend past the screen bounds.
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setClippingEnabled(false);
            // Uses shape_pop_bg, where DeviceSystemPop uses shape_pop_transparent_bg.
            Drawable bgDrawable = mContext.getResources().getDrawable(R.drawable.shape_pop_bg);
            popupWindow.setBackgroundDrawable(bgDrawable);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setAnimationStyle(R.style.popuAlphaStyle);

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
     * Example: a parent at screen x 40 with width 200 places the popup's left edge at x 240, at
     * the parent's top.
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
     * Clears any running animation first, for example an exit from a dismiss issued less than
     * duration ms ago. The panel then slides in with deceleration and ends VISIBLE.
     */
    private void loadEnterAnimation() {
        //加载进入动画
        if (rlContent != null) {
            rlContent.clearAnimation();
            rlContent.setVisibility(View.GONE);
            Animation mAnimation = AnimationUtils.loadAnimation(mContext,
                    R.anim.set_view_translate_in_bottom_2_top);
            mAnimation.setInterpolator(new DecelerateInterpolator());
            mAnimation.setDuration(duration);
            rlContent.setVisibility(View.VISIBLE);
            rlContent.startAnimation(mAnimation);
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * isShowing stays true for duration ms while the exit animation plays; new Handler() uses the
     * calling thread's Looper, so call this from a Looper thread such as the UI thread.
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
     * Accelerating slide-out over the same duration that the delayed dismiss waits, so the window
     * is removed at the end of that interval.
     */
    private void loadExitAnimation() {
        if(rlContent != null) {
            rlContent.clearAnimation();
            rlContent.setVisibility(View.VISIBLE);
            Animation mAnimation = AnimationUtils.loadAnimation(mContext,
                    R.anim.set_view_translate_out_top_2_bottom);
            mAnimation.setInterpolator(new AccelerateInterpolator());
            mAnimation.setDuration(duration);
            rlContent.setVisibility(View.GONE);
            rlContent.startAnimation(mAnimation);
        }
    }
}
