/*
 * Builds the stack of communication-quality result cards inside a container. The constructor
 * stores the context, collector SN, action type and click listener. Each call to
 * manageCheckListCard clears the container. It then asks CommQualityCheckHelper which card codes
 * to show, given the action type, the solution key and two flags. For each code it builds the
 * matching view, initialises it with the SN and fills it from the same result bean. The built
 * cards are added in the order the helper returned them.
 */
package com.draradex.solarmanpro.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.draradex.solarmanpro.activity.ScanCollectorActivity;
import com.draradex.solarmanpro.help.CommQualityCheckHelper;
import com.draradex.solarmanpro.listener.CommQualityCheckOnItemClickListener;
import com.draradex.solarmanpro.okhttp.retBean.CommQualityCheckInfoRetBean;
import com.draradex.solarmanpro.view.CommQualityCheckBaseInfoView;
import com.draradex.solarmanpro.view.CommQualityCheckDetailInfoView;
import com.draradex.solarmanpro.view.CommQualityCheckNextActionView;

/**通信质量检测列表详情管理类*/
public class CommQualityCheckListViewManager {
    /**
     * 检测结果通信质量检测列表
     */
    private int[] mViewTypes;
    /**
     * 检测结果通信质量检测列表View
     */
    private View[] mCheckListViews;
    /**
     * 当前界面Context
     */
    private Context mPActivity;
    /**
     * 布局参数
     */
    private LinearLayout.LayoutParams mLayoutParams;
    /**
     * 监听器
     */
    private CommQualityCheckOnItemClickListener mListener;
    /**
     * 当前采集器SN
     */
    private String collectorSn;
    /**
     * 当前集器测试状态
     */
    private ScanCollectorActivity.ActionType actionType;
    /**
     * The two arrays stay null until the first manageCheckListCard call. The single full-width,
     * wrap-content layout params object is reused for every card this manager adds.
     */
    public CommQualityCheckListViewManager(Context context,String sn, ScanCollectorActivity. ActionType type,CommQualityCheckOnItemClickListener listener) {
        mViewTypes = null;
        mCheckListViews = null;
        mPActivity = context;
        this.collectorSn = sn;
        this.actionType = type;
        this.mListener = listener;
        /*初始化全局变量*/
        mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

    }
    /**
     * 管理通信质量列表卡片显示
     */
    public void manageCheckListCard(ViewGroup viewGroup, String soluationKey, boolean flagSet, boolean hasSetType, CommQualityCheckInfoRetBean bean) {
        // A null container returns before any field changes, so the views from the previous call
        // stay recorded.
        if (viewGroup == null) {
            return;
        }
        // Clearing first makes each call replace the cards instead of appending a second set.
        viewGroup.removeAllViews();
        /*获取要展示的卡片*/
        mViewTypes = CommQualityCheckHelper.parseCommCheckListViewByInfo(actionType, soluationKey, flagSet, hasSetType);
        // When the helper returns null or an empty array, the container stays empty and
        // mCheckListViews still holds the array from the previous call.
        if (mViewTypes != null && mViewTypes.length > 0) {
            // Slot i matches code i, so the cards keep the helper's order.
            mCheckListViews = new View[mViewTypes.length];
            for (int i = 0; i < mViewTypes.length; i++) {
                // Codes 1 and 2 build info cards. Codes 3, 4 and 5 all build the next-action card.
                // Any other code leaves its slot null.
                if (mViewTypes[i] == 1) {
                    CommQualityCheckBaseInfoView view = CommQualityCheckBaseInfoView.build(mPActivity,
                            CommQualityCheckBaseInfoView.class);
                    // build may return null. The null is still stored in the slot and is skipped
                    // when cards are added.
                    if (view != null) {
                        view.init(collectorSn);
                        view.update(bean);
                    }
                    mCheckListViews[i] = view;
                } else if (mViewTypes[i] == 2) {
                    CommQualityCheckDetailInfoView view = CommQualityCheckDetailInfoView.build(mPActivity,
                            CommQualityCheckDetailInfoView.class);
                    if (view != null) {
                        view.init(collectorSn);
                        view.update(bean);
                    }
                    mCheckListViews[i] = view;
                } else if (mViewTypes[i] == 3) {
                    CommQualityCheckNextActionView view = CommQualityCheckNextActionView.build(mPActivity,
                            CommQualityCheckNextActionView.class);
                    if (view != null) {
                        // The code itself is passed to init together with the listener, so one
                        // next-action view class serves codes 3, 4 and 5 and reports its clicks
                        // back to the caller.
                        view.init(collectorSn, 3, mListener);
                        view.update(bean);
                    }
                    mCheckListViews[i] = view;
                }else if (mViewTypes[i] == 5) {
                    CommQualityCheckNextActionView view = CommQualityCheckNextActionView.build(mPActivity,
                            CommQualityCheckNextActionView.class);
                    if (view != null) {
                        view.init(collectorSn, 5, mListener);
                        view.update(bean);
                    }
                    mCheckListViews[i] = view;
                }else if (mViewTypes[i] == 4) {
                    CommQualityCheckNextActionView view = CommQualityCheckNextActionView.build(mPActivity,
                            CommQualityCheckNextActionView.class);
                    if (view != null) {
                        view.init(collectorSn, 4, mListener);
                        view.update(bean);
                    }
                    mCheckListViews[i] = view;
                }
            }
            /*添加卡片*/
            for (View v : mCheckListViews) {
                // Null slots come from failed builds or unhandled codes. For example, codes [1, 7,
                // 3] give [base, null, nextAction], so two cards are added.
                if (v != null) {
                    viewGroup.addView(v, mLayoutParams);
                }
            }
        }
    }
}
