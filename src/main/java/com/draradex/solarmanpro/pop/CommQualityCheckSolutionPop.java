/*
 * Shows a full-screen panel of solution cards for a communication-quality check result, with
 * close, re-check and contact-service actions. The constructor stores the collector serial, action
 * type, result type, device and region flags, the two result beans and the listener, then calls
 * init(). init() asks CommQualityCheckSolutionViewManager to fill the card list from those values
 * and builds the PopupWindow. The show methods place the window and slide the content panel up;
 * dismiss() slides it down and closes the window after the same delay. The listener is shared by
 * the manager, which builds the cards, and by the bottom buttons.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.ScanCollectorActivity;
import com.draradex.solarmanpro.listener.CommQualityCheckOnItemClickListener;
import com.draradex.solarmanpro.manager.CommQualityCheckSolutionViewManager;
import com.draradex.solarmanpro.okhttp.retBean.CommQualityCheckInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommQualityCheckSolutionRetBean;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StatusBarUtil;
import com.draradex.solarmanpro.widget.SubTextView;

public class CommQualityCheckSolutionPop {
    private Context mContext;
    private PopupWindow popupWindow;
    private RelativeLayout rlContent;
    private String collectorSn;
    private ScanCollectorActivity.ActionType actionType;
    /**
     * Overwritten by the constructor argument, so this initializer never reaches the view manager.
     */
    private String checkResultType = "COMMUNICATE_MODE_NOT_FOUND";
    private boolean isWifiDevice = false;
    private boolean isOrgBelong2China = false;
    private CommQualityCheckInfoRetBean checkInfoRetBean;
    private CommQualityCheckSolutionRetBean checkSolutionRetBean;
    /**
     * Only decides whether the outer root gets a click-to-dismiss handler in init().
     */
    private boolean canCancelOnTouchOutSide = false;//是否可以通过点击区域以外取消
    private CommQualityCheckOnItemClickListener mListener;

    private CommQualityCheckSolutionViewManager checkSolutionViewManager;

    /**
     * Replaced in init() by the pop_duration resource and shared by the enter animation, the exit
     * animation and the delayed close in dismiss().
     */
    private int duration = 300;

    /**
     * All inputs are stored before init() runs, because init() passes them straight to the view
     * manager and reads canCancelOnTouchOutSide.
     */
    public CommQualityCheckSolutionPop(Context context, String collectorSn, ScanCollectorActivity.ActionType actionType, String checkResultType, boolean isWifiDevice, boolean isOrgBelong2China, CommQualityCheckInfoRetBean checkInfoRetBean, CommQualityCheckSolutionRetBean checkSolutionRetBean, boolean canCancelOnTouchOutSide, CommQualityCheckOnItemClickListener listener) {
        this.mContext = context;
        this.collectorSn = collectorSn;
        this.actionType = actionType;
        this.checkResultType = checkResultType;
        this.isWifiDevice = isWifiDevice;
        this.isOrgBelong2China = isOrgBelong2China;
        this.checkInfoRetBean = checkInfoRetBean;
        this.checkSolutionRetBean = checkSolutionRetBean;
        this.canCancelOnTouchOutSide = canCancelOnTouchOutSide;
        this.mListener = listener;
        init();
    }

    /**
     * 初始化控件
     */
    private void init() {
        duration = mContext.getResources().getInteger(R.integer.pop_duration);

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.comm_quality_check_solution_pop_layout, null);

        RelativeLayout rlAll = (RelativeLayout) view.findViewById(R.id.rlAll);
        rlContent = (RelativeLayout) view.findViewById(R.id.rlContent);
        //判断是否显示底部导航栏
        if (StatusBarUtil.isShowNavBar(mContext)) {
            //顶部留出状态栏和标题栏高度，底部留出导航栏高度
            int marginTop = MeasureUtil.getStatusBarHeight(mContext) + (int) mContext.getResources().getDimension(R.dimen.title_height);
            int marginBottom = MeasureUtil.getNavigationBarHeight(mContext);
            // The content panel is pushed below the status bar plus the title bar height and above
            // the navigation bar. For example, a 24 px status bar, a 48 px title and a 42 px
            // navigation bar give a top margin of 72 and a bottom margin of 42. The margins are
            // applied only when the navigation bar is shown.
            MeasureUtil.setMargins(rlContent, -1, marginTop, -1, marginBottom);
        }

        RelativeLayout ryTitle = (RelativeLayout) view.findViewById(R.id.ryTitle);
        SubTextView tvPopTitle = (SubTextView) view.findViewById(R.id.tvPopTitle);
        SubImageButton btnClose = (SubImageButton) view.findViewById(R.id.btnClose);
        LinearLayout lySolutionList = (LinearLayout) view.findViewById(R.id.lySolutionList);
        LinearLayout lyBottom = (LinearLayout) view.findViewById(R.id.lyBottom);
        SubTextView tvReCheck = (SubTextView) view.findViewById(R.id.tvReCheck);
        SubTextView tvCustomerService = (SubTextView) view.findViewById(R.id.tvCustomerService);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The listener is called before dismiss(), so the caller reacts while the panel is still
        // showing and the exit animation starts afterwards.
        tvReCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onReCheck();
                }
                dismiss();
            }
        });

        // Same order as re-check: callback first, then the animated dismiss. Without a listener
        // the button only closes the popup.
        tvCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onContactService();
                }
                dismiss();
            }
        });

        if (canCancelOnTouchOutSide) {
            // Attached to the outer root only, so taps inside the content panel that are handled
            // by its children do not close the popup.
            rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // Clears whatever the layout placed in the container so only the cards built by the
        // manager remain.
        lySolutionList.removeAllViews();
        // The manager gets the same listener as the buttons, so card actions reach the caller
        // through one object.
        checkSolutionViewManager = new CommQualityCheckSolutionViewManager(mContext, collectorSn, actionType, mListener);
        // Cards are built once here from the constructor inputs; changing the result later needs a
        // new popup instance.
        checkSolutionViewManager.manageCheckSolutionCard(lySolutionList, checkResultType, isWifiDevice, isOrgBelong2China, checkInfoRetBean, checkSolutionRetBean);

        //宽高充满屏幕
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //获取焦点
        popupWindow.setFocusable(true);
        //是否允许点击外部隐藏
        popupWindow.setOutsideTouchable(true);
        // Lets the full-screen window extend beyond the screen bounds, which the margins above
        // compensate for when the navigation bar is shown.
        popupWindow.setClippingEnabled(false);
        //为弹出框设置背景
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_pop_bg));
        //软键盘弹出时调整布局大小
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置动画效果
        popupWindow.setAnimationStyle(R.style.popuAlphaStyle);
        //刷新布局
        popupWindow.update();
    }

    //在指定控件的下方

    public void showAsDropDown(View v, int x, int y) {
        if (popupWindow != null) {
            // Shows the window and then animates only the content panel, leaving the root and
            // background in place.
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
            // Uses the anchor's screen position, shifted up by the height the window was
            // configured with.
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
            // The x position is the anchor's screen x minus the configured window width.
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
            // Begins at the anchor's right edge, e.g. an anchor at x 10 and 200 px wide puts the
            // window at x 210.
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
        if (rlContent != null) {
            // Cancels a running exit slide, e.g. when the popup is shown again within the
            // duration, so the enter slide starts cleanly.
            rlContent.clearAnimation();
            //把动画中需要进行改版的控件，都不要让其显示
            rlContent.setVisibility(View.GONE);
            //加载动画
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.set_view_translate_in_bottom_2_top);
            //设置插值器
            animation.setInterpolator(new DecelerateInterpolator());
            //设置动画时长
            animation.setDuration(duration);
            // Made visible immediately before the animation starts so the panel appears through
            // the slide rather than all at once.
            rlContent.setVisibility(View.VISIBLE);
            //开始播放动画
            rlContent.startAnimation(animation);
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
            // The Handler binds to the calling thread's Looper, so dismiss() belongs on the UI
            // thread. The window closes after duration ms, when the exit slide has had time to
            // finish.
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
        if (rlContent != null) {
            // Stops an unfinished enter slide so the exit slide starts at once.
            rlContent.clearAnimation();
            rlContent.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.set_view_translate_out_top_2_bottom);
            //设置插值器
            animation.setInterpolator(new AccelerateInterpolator());
            //设置动画时长
            animation.setDuration(duration);
            //隐藏控件，并播放动画
            rlContent.setVisibility(View.GONE);
            // The panel is already GONE, so it stays hidden after the window closes until
            // loadEnterAnimation() makes it visible on the next show.
            rlContent.startAnimation(animation);
        }

    }
}
