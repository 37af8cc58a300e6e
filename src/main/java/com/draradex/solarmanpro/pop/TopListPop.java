/*
 * Shows a full-screen popup with a single-choice ListView of SingleListEntity rows, which
 * ListPopAdapter draws according to four display flags. Each of the four shorter constructors
 * calls the nine-argument constructor, filling in defaults for the flags it omits. That
 * constructor stores everything before init builds the list and wraps it in an NPopupWindow. Row
 * taps go straight to the caller's AdapterView.OnItemClickListener, and the pop itself neither
 * changes selection nor closes on a tap. The show methods offer drop-down placement, which
 * NPopupWindow resizes on API 24 and above, and fixed placement beside the anchor.
 */
package com.draradex.solarmanpro.pop;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.ListPopAdapter;
import com.draradex.richtextlib.bean.SingleListEntity;

import java.util.List;

public class TopListPop {
    private Context mContext;
    private NPopupWindow popupWindow;
    private List<SingleListEntity> lists;
    private ListPopAdapter mAdapter;
    private AdapterView.OnItemClickListener mListener;
    private PopupWindow.OnDismissListener listener;
    private boolean isTextShowSelected = true;//是否名称鼠选中变色
    private boolean isBgShowSelected = false;//是否背景显示选中
    private boolean isImgShowSelected = true;//是否打钩显示选中
    private boolean isTextShowCenter = true;//是否名称居中
    /**
     * Every constructor ends up assigning this field, so the false initializer is always
     * overwritten.
     */
    private boolean canCancelOnTouchOutSide=false;//点击外部弹框消失

    public TopListPop(Context context, List<SingleListEntity> lists
            , AdapterView.OnItemClickListener listener
            , PopupWindow.OnDismissListener mDismissListener) {
        // Passes true, false and true for the text, background and image flags. It also centres
        // text and turns on closing by a tap on the root.
        this(context, lists, true, false, true
                , true,
                true, listener, mDismissListener);
    }
    public TopListPop(Context context, List<SingleListEntity> lists
            , boolean canCancelOnTouchOutSide
            , AdapterView.OnItemClickListener listener
            , PopupWindow.OnDismissListener mDismissListener) {
        // Uses the same defaults as the shortest constructor, but takes the outside-tap flag from
        // the caller.
        this(context, lists, true, false, true
                , true,
                canCancelOnTouchOutSide, listener, mDismissListener);
    }
    public TopListPop(Context context, List<SingleListEntity> lists
            , boolean isTextShowCenter
            , boolean canCancelOnTouchOutSide
            , AdapterView.OnItemClickListener listener
            , PopupWindow.OnDismissListener mDismissListener) {
        // Keeps the default text, background and image flags, and takes the centring and
        // outside-tap flags from the caller.
        this(context, lists, true, false, true
                , isTextShowCenter,
                canCancelOnTouchOutSide, listener, mDismissListener);
    }
    public TopListPop(Context context
            , List<SingleListEntity> lists
            , boolean isTextShowSelected
            , boolean isBgShowSelected
            , boolean isImgShowSelected
            , boolean canCancelOnTouchOutSide
            , AdapterView.OnItemClickListener listener
            , PopupWindow.OnDismissListener mDismissListener) {
        // Takes the three selection-display flags from the caller and always centres the text.
        this(context, lists, isTextShowSelected, isBgShowSelected, isImgShowSelected
                , true,
                canCancelOnTouchOutSide, listener, mDismissListener);
    }
    public TopListPop(Context context, List<SingleListEntity> lists
            , boolean isTextShowSelected
            , boolean isBgShowSelected
            , boolean isImgShowSelected
            , boolean isTextShowCenter
            , boolean canCancelOnTouchOutSide
            , AdapterView.OnItemClickListener listener
            , PopupWindow.OnDismissListener mDismissListener) {
        this.mContext = context;
        this.lists = lists;
        this.isTextShowSelected = isTextShowSelected;
        this.isBgShowSelected = isBgShowSelected;
        this.isImgShowSelected = isImgShowSelected;
        this.isTextShowCenter = isTextShowCenter;
        this.canCancelOnTouchOutSide=canCancelOnTouchOutSide;
        this.mListener = listener;
        this.listener = mDismissListener;
        // Runs after every field is set, because init reads all of them.
        init();
    }

    private void init() {
        LayoutInflater layoutInflater
                = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(R.layout.top_list_pop_layout, null);
            RelativeLayout ryRoot = (RelativeLayout) inflate.findViewById(R.id.ryRoot);
            // Only with this flag set does a tap on the full-screen root close the pop.
            if(canCancelOnTouchOutSide){
                ryRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }
            ListView listView = (ListView) inflate.findViewById(R.id.lvList);
            // The display flags are passed to the adapter once, here. This class offers no way to
            // change them later, so a different look needs a new pop.
            mAdapter = new ListPopAdapter(mContext
                    , lists
                    , isTextShowSelected
                    , isBgShowSelected
                    , isImgShowSelected
                    , isTextShowCenter);
            listView.setAdapter(mAdapter);
            // The caller's listener gets the raw row position and id. Nothing in this class
            // updates selected flags or dismisses the window on a row tap.
            listView.setOnItemClickListener(mListener);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            popupWindow
                    = new NPopupWindow(inflate
                    , ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setClippingEnabled(false);
            popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_pop_bg));
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // If the caller passes no dismiss listener, none is installed.
            if (listener != null) {
                popupWindow.setOnDismissListener(listener);
            }
            popupWindow.update();
        }
    }


    /**
     * Zero offsets take the plain drop-down path. With any non-zero offset, API 24 and above
     * ignore xoff and yoff and place the window just under the anchor through showAtLocationTop.
     * Older versions pass the offsets on to the drop-down.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (xoff == 0 && yoff == 0) {
            showAsDropDown(anchor);
        } else if (popupWindow != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                showAtLocationTop(anchor);
            } else {
                popupWindow.showAsDropDown(anchor, xoff, yoff);
            }
        }
    }

    public void showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * Puts the window's top-left corner at the anchor's left edge and bottom edge on screen. For
     * example, an anchor at y 120 with a height of 56 puts the window at y 176.
     */
    public void showAtLocationTop(View anchor) {
        if (popupWindow != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                    location[0],
                    location[1] + anchor.getHeight());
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
        }
    }

    public void showAtLocation(View anchor, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(anchor
                    , gravity
                    , x, y);
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }


    /**
     * Closes the window at once. PopupWindow then notifies the dismiss listener, if one was
     * installed in init.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
