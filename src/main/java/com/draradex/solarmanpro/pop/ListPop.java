/*
 * Shows a full-screen PopupWindow holding a ListView of SingleListEntity items and a cancel
 * button, with no animations of its own and an immediate dismiss. Every other constructor
 * delegates to the nine-argument one, which stores the flags and listeners and calls init once.
 * init inflates the layout, builds a ListPopAdapter from the list and four display flags, and
 * creates the window. Item and cancel clicks go straight to the caller's listeners; only a root
 * click, when allowed, closes the popup from inside this class.
 */
package com.draradex.solarmanpro.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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

public class ListPop {
    private Context mContext;
    private PopupWindow popupWindow;
    private List<SingleListEntity> lists;
    private ListPopAdapter mAdapter;
    /**
     * Display flags passed unchanged to ListPopAdapter; these initial values are always
     * overwritten because all construction goes through the nine-argument constructor.
     */
    private boolean isTextShowSelected = true, isBgShowSelected = false,
            isImgShowSelected = false, isTextShowCenter = true;
    private boolean canCancelOnTouchOutSide = false;

    private AdapterView.OnItemClickListener itemClickListener;
    private View.OnClickListener clickListener;

    /**
     * Stores each value and then calls init, which reads all of them; null listeners are not
     * registered.
     */
    public ListPop(Context mContext, List<SingleListEntity> lists, boolean isTextShowSelected,
                   boolean isBgShowSelected, boolean isImgShowSelected, boolean isTextShowCenter,
                   boolean canCancelOnTouchOutSide, AdapterView.OnItemClickListener itemClickListener,
                   View.OnClickListener clickListener) {
        this.mContext = mContext;
        this.lists = lists;
        this.isTextShowSelected = isTextShowSelected;
        this.isBgShowSelected = isBgShowSelected;
        this.isImgShowSelected = isImgShowSelected;
        this.isTextShowCenter = isTextShowCenter;
        this.canCancelOnTouchOutSide = canCancelOnTouchOutSide;
        this.itemClickListener = itemClickListener;
        this.clickListener = clickListener;
        init();
    }

    /**
     * Defaults: text selection on, background and image selection off, text centered;
     * outside-click cancel comes from the caller.
     */
    public ListPop(Context mContext, List<SingleListEntity> lists, boolean canCancelOnTouchOutSide,
                   AdapterView.OnItemClickListener itemClickListener, View.OnClickListener clickListener) {
        this(mContext, lists, true, false, false, true,
                canCancelOnTouchOutSide, itemClickListener, clickListener);
    }

    /**
     * Unlike the other shortcuts, this one turns image selection on; text selection stays on and
     * background selection off.
     */
    public ListPop(Context mContext, List<SingleListEntity> lists, boolean isTextShowCenter, boolean canCancelOnTouchOutSide,
                   AdapterView.OnItemClickListener itemClickListener, View.OnClickListener clickListener) {
        this(mContext, lists, true, false, true, isTextShowCenter,
                canCancelOnTouchOutSide, itemClickListener, clickListener);
    }

    /**
     * Keeps text centered and lets the caller choose the three selection flags.
     */
    public ListPop(Context mContext, List<SingleListEntity> lists, boolean isTextShowSelected, boolean isBgShowSelected, boolean isImgShowSelected,
                   boolean canCancelOnTouchOutSide, AdapterView.OnItemClickListener itemClickListener, View.OnClickListener clickListener) {
        this(mContext, lists, isTextShowSelected, isBgShowSelected, isImgShowSelected, true,
                canCancelOnTouchOutSide, itemClickListener, clickListener);
    }

    /**
     * Same display defaults as the five-argument constructor, and clicks on the root always
     * dismiss.
     */
    public ListPop(Context mContext, List<SingleListEntity> lists,
                   AdapterView.OnItemClickListener itemClickListener, View.OnClickListener clickListener) {
        this(mContext, lists, true, false, false, true,
                true, itemClickListener, clickListener);
    }

    private void init() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.list_pop_layout, null);

        RelativeLayout rLRoot = contentView.findViewById(R.id.ryRoot);
        LinearLayout lyBottom = contentView.findViewById(R.id.lyBottom);

        // When a navigation bar is reported, its height goes in as the last margin argument for
        // lyBottom.
        if (StatusBarUtil.isShowNavBar(mContext)) {
            int navHeight = MeasureUtil.getNavigationBarHeight(mContext);
            MeasureUtil.setMargins(lyBottom, -1, -1, -1, navHeight);
        }

        SubTextView tvCancel = contentView.findViewById(R.id.tvCancel);
        ListView listView = contentView.findViewById(R.id.lvList);

		mAdapter = new ListPopAdapter(mContext, lists,
				isTextShowSelected, isBgShowSelected, isImgShowSelected, isTextShowCenter);
        listView.setAdapter(mAdapter);

        // Row clicks reach the caller unchanged; this class neither changes selection nor
        // dismisses on them.
        if (itemClickListener != null) {
            listView.setOnItemClickListener(itemClickListener);
        }

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        //set listener
        if (clickListener != null) {
            // Cancel does not close the popup by itself; the listener has to call dismiss.
            tvCancel.setOnClickListener(clickListener);
        }

        // With the flag set, clicks reaching the root view close the popup at once.
        if (canCancelOnTouchOutSide) {
            rLRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // Full-screen, so the dismissing root covers the whole window area; focusable for key
        // events such as back, unclipped so it may reach beyond the screen bounds. No animation
        // style is set here.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        Drawable bgDrawable = mContext.getResources().getDrawable(R.drawable.shape_pop_bg);
        popupWindow.setBackgroundDrawable(bgDrawable);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupWindow.update();
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }

    public void showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void showAtLocationTop(View parent) {
        if (popupWindow != null) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,
                    location[0], location[1] - popupWindow.getHeight());
        }
    }

    public void showAtLocationLeft(View parent) {
        if (popupWindow != null) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,
                    location[0] - popupWindow.getWidth(), location[1]);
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
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Closes at once, with no exit animation or delay; this class registers no dismiss listener.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
