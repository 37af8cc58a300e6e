/*
 * Shows a full-screen popup holding a single-choice list that slides up from the bottom when shown
 * and slides down before it closes. Every constructor funnels into the nine-argument one, which
 * stores the style flags and listeners and then calls init() to build the view, adapter and
 * PopupWindow once. The show methods place the window and then replay the enter animation on the
 * list. dismiss() plays the exit animation first and closes the window only after the same
 * duration has passed, so the dismiss listener fires after the slide-out.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.ListPopAdapter;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StatusBarUtil;

import java.util.List;

/**
 * 单列表弹窗
 * 特点：
 * 1、选中按钮显示与否
 * 2、选中单元背景显示与否
 * 3、已选中单元中图片显示与否
 * 4、弹出动画
 */
public class BottomListPop {
    private Context mContext;
    private PopupWindow popupWindow;
    private AdapterView.OnItemClickListener mListener;
    private PopupWindow.OnDismissListener listener;
    private List<SingleListEntity> lists;
    private ListPopAdapter mAdapter;
    private ListView lvList;
    private int selected;//当前选中项

    private boolean isTextShowSelected = true;//选中文本是否变色
    private boolean isBgShowSelected = false;//选中单元背景是否显示
    private boolean isImgShowSelected = true;//是否显示选中按钮

    private boolean isTextShowCenter = true;//内容是否居中显示

    private boolean canCancelOnTouchOutSide = false;//是否可以通过点击区域以外取消
    /**
     * Replaced in init() by the pop_duration integer resource, and used three ways: the enter
     * animation length, the exit animation length and the delay before the window really closes.
     */
    private int duration = 300;

    /**
     * Short form with the defaults: selected text highlighted, no selected background, selected
     * image shown, text centered, and tapping outside the list dismisses (true here, unlike the
     * field's false initializer).
     */
    public BottomListPop(Context context, List<SingleListEntity> lists, AdapterView.OnItemClickListener mListener, PopupWindow.OnDismissListener listener) {
        this(context, lists, true, false, true, true, true, mListener, listener);
    }

    /**
     * All other constructors chain here, so the field initializers above are always overwritten.
     * init() must run last because the adapter and the root click handler read the flags assigned
     * just before it.
     */
    public BottomListPop(Context context, List<SingleListEntity> lists, boolean isTextShowSelected, boolean isBgShowSelected, boolean isImgShowSelected, boolean isTextShowCenter, boolean canCancelOnTouchOutSide, AdapterView.OnItemClickListener mListener, PopupWindow.OnDismissListener listener) {
        this.mContext = context;
        this.lists = lists;
        this.isTextShowSelected = isTextShowSelected;
        this.isBgShowSelected = isBgShowSelected;
        this.isImgShowSelected = isImgShowSelected;
        this.isTextShowCenter = isTextShowCenter;
        this.canCancelOnTouchOutSide = canCancelOnTouchOutSide;
        this.mListener = mListener;
        this.listener = listener;
        init();
    }

    //是否可以通过点击区域以外取消
    public BottomListPop(Context context, List<SingleListEntity> lists, boolean canCancelOnTouchOutSide, AdapterView.OnItemClickListener mListener, PopupWindow.OnDismissListener listener) {
        this(context, lists, true, false, true, true, canCancelOnTouchOutSide, mListener, listener);
    }

    //内容是否居中显示和是否可以通过点击区域以外取消
    public BottomListPop(Context context, List<SingleListEntity> lists, boolean isTextShowCenter, boolean canCancelOnTouchOutSide, AdapterView.OnItemClickListener mListener, PopupWindow.OnDismissListener listener) {
        this(context, lists, true, false, true, isTextShowCenter, canCancelOnTouchOutSide, mListener, listener);
    }

    //选中样式和是否可以通过点击区域以外取消，内容居中显示
    public BottomListPop(Context context, List<SingleListEntity> lists, boolean isTextShowSelected, boolean isBgShowSelected, boolean isImgShowSelected, boolean canCancelOnTouchOutSide, AdapterView.OnItemClickListener mListener, PopupWindow.OnDismissListener listener) {
        this(context, lists, isTextShowSelected, isBgShowSelected, isImgShowSelected, true, canCancelOnTouchOutSide, mListener, listener);
    }

    /**
     * 初始化控件
     */
    private void init() {
        // Read on every construction, so the 300 ms initializer only matters if this line is
        // removed.
        duration = mContext.getResources().getInteger(R.integer.pop_duration);

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.bottom_list_pop_layout, null);
        RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.ryRoot);
        // Only the root gets this handler, so taps on list rows go to the item listener and do not
        // dismiss, while taps on the bare area around the list start the animated dismiss.
        if (canCancelOnTouchOutSide) {
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        lvList = (ListView) view.findViewById(R.id.lvList);
        //判断是否显示底部导航栏
        if (StatusBarUtil.isShowNavBar(mContext)) {
            //获取底部导航栏高度
            int navigationBarHeight = MeasureUtil.getNavigationBarHeight(mContext);
            // Lifts the list's bottom by the navigation bar height so the last rows are not hidden
            // behind the bar, which the window may cover because clipping is disabled below.
            MeasureUtil.setMargins(lvList, -1, -1, -1, navigationBarHeight);
        }

        // The four style flags are handed to the adapter unchanged. The caller's item listener
        // receives the position into the same list passed to the constructor.
        mAdapter = new ListPopAdapter(mContext, lists, isTextShowSelected, isBgShowSelected, isImgShowSelected, isTextShowCenter);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(mListener);
        // Single choice mode lets the ListView keep at most one checked row.
        lvList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        //宽高充满屏幕
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //获取焦点
        popupWindow.setFocusable(true);
        //是否允许点击外部隐藏
        popupWindow.setOutsideTouchable(true);
        // With clipping off the full-screen window may extend past the screen bounds, for example
        // under the system bars.
        popupWindow.setClippingEnabled(false);
        //为弹出框设置背景
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_pop_bg));
        //软键盘弹出时调整布局大小
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置动画效果
        popupWindow.setAnimationStyle(R.style.popuAlphaStyle);
        //弹框消失监听
        if (listener != null) {
            // Fires when PopupWindow.dismiss() runs; through dismiss() that is only after the
            // delayed exit animation.
            popupWindow.setOnDismissListener(listener);
        }
        //刷新布局
        popupWindow.update();
    }

    //在指定控件的下方

    public void showAsDropDown(View v, int x, int y) {
        if (popupWindow != null) {
            // The window is shown before the animation starts, so the list is attached when its
            // slide-in begins.
            popupWindow.showAsDropDown(v, x, y);
            //加载弹窗入场动画
            loadEnterAnimation();
        }
    }

    public void showAsDropDown(View v) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(v);
            //加载弹窗入场动画
            loadEnterAnimation();
        }
    }

    //在指定控件的上方
    public void showAtLocationTop(View v) {
        if (popupWindow != null) {
            int[] location = new int[2];
            //获取在整个屏幕内的绝对坐标
            v.getLocationOnScreen(location);
            // Places the window's top-left at the anchor's screen x and at the anchor's screen y
            // minus the height the PopupWindow was configured with.
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
            //加载弹窗入场动画
            loadEnterAnimation();
        }
    }

    //在指定控件的左方
    public void showAtLocationLeft(View v) {
        if (popupWindow != null) {
            int[] location = new int[2];
            //获取在整个屏幕内的绝对坐标
            v.getLocationOnScreen(location);
            // Shifts x left by the configured window width so the window ends where the anchor
            // begins.
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - popupWindow.getWidth(), location[1]);
            //加载弹窗入场动画
            loadEnterAnimation();
        }
    }

    //在指定控件的右方
    public void showAtLocationRight(View v) {
        if (popupWindow != null) {
            int[] location = new int[2];
            //获取在整个屏幕内的绝对坐标
            v.getLocationOnScreen(location);
            // Starts x at the anchor's right edge: for an anchor at screen x 40 that is 100 px
            // wide, the window starts at x 140, level with the anchor's top.
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth(), location[1]);
            //加载弹窗入场动画
            loadEnterAnimation();
        }
    }

    //在指定位置
    public void showAtLocation(View v, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(v, gravity, x, y);
            //加载弹窗入场动画
            loadEnterAnimation();
        }
    }

    /**
     * 加载入场动画
     */
    private void loadEnterAnimation() {
        if (lvList != null) {
            // Cancels any exit animation still running, e.g. when show follows dismiss within the
            // duration, so the slide-in starts from a clean state.
            lvList.clearAnimation();
            //把动画中需要进行改版的控件，都不要让其显示
            lvList.setVisibility(View.GONE);
            //加载动画
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.set_view_translate_in_bottom_2_top);
            //设置插值器
            animation.setInterpolator(new DecelerateInterpolator());
            //设置动画时长
            animation.setDuration(duration);
            // Made visible again just before starting, so the list is drawn by the bottom-to-top
            // slide rather than appearing first.
            lvList.setVisibility(View.VISIBLE);
            //开始播放动画
            lvList.startAnimation(animation);
        }
    }


    //是否显示
    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    //隐藏弹框
    public void dismiss() {
        if (popupWindow != null) {
            loadExitAnimation();
            // A Handler created with no arguments binds to the calling thread's Looper, so
            // dismiss() must be called on a thread that has one, normally the UI thread. The
            // actual close is delayed by duration ms to let the exit animation finish.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    popupWindow.dismiss();
                }
            }, duration);
        }
    }

    /**
     * 加载退场动画
     */
    private void loadExitAnimation() {
        if (lvList != null) {
            // Stops a running enter animation so the exit slide takes over immediately.
            lvList.clearAnimation();
            lvList.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.set_view_translate_out_top_2_bottom);
            //设置插值器
            animation.setInterpolator(new AccelerateInterpolator());
            //设置动画时长
            animation.setDuration(duration);
            //隐藏控件，并播放动画
            lvList.setVisibility(View.GONE);
            // The list is already set to GONE, so when the delayed dismiss closes the window the
            // list stays hidden; a later show makes it visible again in loadEnterAnimation().
            lvList.startAnimation(animation);
        }

    }
}
