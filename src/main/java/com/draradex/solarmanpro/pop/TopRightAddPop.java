/*
 * Builds a dropdown-style PopupWindow whose content is a single-choice ListView, filled by
 * TopRightAddPopAdapter from a list of SingleListEntity items, and offers several ways to place it
 * against an anchor view. The constructor stores its arguments and then calls init, which builds
 * the whole window at once; the show, isShowing and dismiss methods only act on the window it
 * produced. If the layout inflater service is unavailable, no window is created: every show and
 * dismiss call then does nothing and isShowing reports false. Item clicks and dismissal reach the
 * caller only through the listeners passed in.
 */
package com.draradex.solarmanpro.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.TopRightAddPopAdapter;
import com.draradex.richtextlib.bean.SingleListEntity;

import java.util.List;

public class TopRightAddPop {

    /**
     * Stays null when init finds no inflater, which is why every public method checks it before
     * use.
     */
    private PopupWindow popupWindow;

    private TopRightAddPopAdapter mAdapter;

    private Context mContext;

    /**
     * Zero or less means the window wraps its content width; a positive value is used as a fixed
     * pixel width.
     */
    private int maxWidth = 0;

    public TopRightAddPop(Context mContext, List<SingleListEntity> lists,
                          int maxWidth, boolean isShowImg,
                          OnItemClickListener itemClickListener,
                          OnDismissListener listener) {
        super();
        this.mContext = mContext;
        this.lists = lists;
        this.maxWidth = maxWidth;
        this.isShowImg = isShowImg;
        this.itemClickListener = itemClickListener;
        this.listener = listener;
        // init reads every field assigned above, so it must be called after them.
        init();
    }

    public TopRightAddPop(Context mContext, List<SingleListEntity> lists,
                          int maxWidth, OnItemClickListener itemClickListener,
                          OnDismissListener listener) {
        // Defaults isShowImg to true for the adapter.
        this(mContext, lists, maxWidth, true, itemClickListener, listener);
    }

    private boolean isShowImg;
    private List<SingleListEntity> lists;
    private OnItemClickListener itemClickListener;
    private OnDismissListener listener;

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.top_right_add_pop_layout, null);
            ListView lv = view.findViewById(R.id.lvList);
            mAdapter = new TopRightAddPopAdapter(mContext, lists, isShowImg);
            lv.setAdapter(mAdapter);
            if (itemClickListener != null) {
                lv.setOnItemClickListener(itemClickListener);
            }
            // Single choice mode lets the list keep one checked row after a click.
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (maxWidth <= 0) {
                popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);// 需要指定Pop大小
            } else {
                popupWindow = new PopupWindow(view, maxWidth,
                        LayoutParams.WRAP_CONTENT);// 需要指定Pop大小
            }
            // With focus and outside touches enabled, touching outside the window closes it, which
            // fires the dismiss listener when one was given.
            popupWindow.setFocusable(true);// 获取焦点
            popupWindow.setOutsideTouchable(true);
            // 不限制Pop位置超出屏幕
            popupWindow.setClippingEnabled(false);
            popupWindow.setBackgroundDrawable(mContext.getResources()
                    .getDrawable(R.drawable.shape_pop_transparent_bg));// 不设置背景，Pop获取不到焦点
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setAnimationStyle(R.style.popuRightAddStyle);
            if (listener != null) {
                popupWindow.setOnDismissListener(listener);// 设置PopupWindow消失的监听
            }
            popupWindow.update();
        }
    }

    /**
     * 下拉显示PopupWindow
     *
     * @param parent：父组件
     * @param x：距离父组件锚点x轴方向偏移量
     * @param y：距离父组件锚点y轴方向偏移量
     */
    public void showAsDropDown(View parent, int x, int y) {
        if (popupWindow != null) {
            // x and y shift the window from the position just below the anchor's left edge.
            popupWindow.showAsDropDown(parent, x, y);
        }
    }

    /**
     * 下拉显示PopupWindow
     */
    public void showAsDropDown(View parent) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(parent);
        }
    }

    /**
     * 顶部锚定显示
     */
    public void showAtLocationTop(View parent) {
        if (popupWindow != null) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // getHeight() returns WRAP_CONTENT (-2) before the first show, so the content view is
            // measured and its measured height places the popup above the anchor.
            View content = popupWindow.getContentView();
            // A fixed width measures the content at exactly that width, so the list wraps as it
            // will when shown; otherwise the width is left unconstrained. The height is capped at
            // the screen height.
            int widthSpec = popupWindow.getWidth() > 0
                    ? View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            content.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(
                    mContext.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST));
            // Example: an anchor at screen y 500 with a measured content height of 300 puts the
            // window's top at y 200, so its bottom edge meets the anchor's top; x matches the
            // anchor's left edge.
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] - content.getMeasuredHeight());
        }
    }

    /**
     * 左侧锚定显示
     */
    public void showAtLocationLeft(View parent) {
        if (popupWindow != null) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // getWidth() is maxWidth when one was given; with WRAP_CONTENT it is -2, so the content
            // view is measured and its measured width places the popup left of the anchor.
            int width = popupWindow.getWidth();
            if (width <= 0) {
                View content = popupWindow.getContentView();
                content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                width = content.getMeasuredWidth();
            }
            // Example: an anchor at (300, 400) with a width of 120 gives a window at (180, 400),
            // so its right edge touches the anchor's left edge and their tops line up.
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - width, location[1]);
        }
    }

    /**
     * 右侧锚定显示
     */
    public void showAtLocationRight(View parent) {
        if (popupWindow != null) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // No measuring is needed because the window starts at the anchor's right edge: an
            // anchor at (100, 200) that is 50 wide puts the window at (150, 200).
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + parent.getWidth(), location[1]);
        }
    }

    /**
     * 显示在Activity的位置坐标
     *
     * @param parent：父视图
     * @param gravity：对齐方式
     * @param x：相对于屏幕左上角x的距离
     * @param y：相对于屏幕左上角y的距离
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            // The coordinates are passed through unchanged, so their meaning depends on the
            // gravity given.
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    /**
     * @return 返回窗口打开情况
     */
    public boolean isShowing() {
        // Reports false when no window was created.
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * 隐藏窗口
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
