/*
 * Builds the solution section of a communication-quality check in a container. It follows the same
 * rebuild pattern as the check-list manager: clear the container, get card codes from
 * CommQualityCheckHelper, build one view per code in order, then add the non-null ones. The codes
 * depend on the connect status, whether solution data exists, whether a solution was requested,
 * and whether the connection changed. Detail and next-action cards read the app module bean. The
 * solution card reads the separate solution bean.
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
import com.draradex.solarmanpro.okhttp.retBean.CommQualityCheckSolutionRetBean;
import com.draradex.solarmanpro.view.CommQualityCheckDetailInfoView;
import com.draradex.solarmanpro.view.CommQualityCheckNextActionView;
import com.draradex.solarmanpro.view.CommQualityCheckSolutionView;

/**
 * 检测结果解决方案管理类
 */
public class CommQualityCheckSolutionViewManager {
    /**
     * 检测结果解决方案列表
     */
    private int[] mViewTypes;
    /**
     * 检测结果解决方案View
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
     * Fields are kept for later manageCheckSolutionCard calls. The arrays remain null until the
     * first call produces a non-empty code list.
     */
    public CommQualityCheckSolutionViewManager(Context context, String sn, ScanCollectorActivity.ActionType type, CommQualityCheckOnItemClickListener listener) {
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
     * 管理列表显示
     */
    public void manageCheckSolutionCard(ViewGroup mCheckSolutionListLayout,
                                      String mConnectStatus,
                                      boolean requestSolution,
                                      boolean mConnectChanged,
                                      CommQualityCheckInfoRetBean appModuleBean,
                                      CommQualityCheckSolutionRetBean solutionModuleBean) {
        // A null container returns without clearing or rebuilding anything.
        if (mCheckSolutionListLayout == null) {
            return;
        }
        // Each call replaces the whole card list rather than adding to it.
        mCheckSolutionListLayout.removeAllViews();
        // hasData is true only when the bean and its common list are both non-null and the list is
        // non-empty. A bean whose common list is empty gives false, the same as a null bean.
        boolean hasData=solutionModuleBean!=null&&solutionModuleBean.getCommon()!=null&&!solutionModuleBean.getCommon().isEmpty();
        /*获取要展示的卡片*/
        mViewTypes = CommQualityCheckHelper.parseCommCheckSolutionViewByInfo(mConnectStatus, hasData,requestSolution, mConnectChanged);
        // When no codes come back, the container stays empty and mCheckListViews keeps the
        // previous call's array.
        if (mViewTypes != null && mViewTypes.length > 0) {
            mCheckListViews = new View[mViewTypes.length];
            for (int i = 0; i < mViewTypes.length; i++) {
                // Codes 2, 4, 5 and 6 are handled here. Any other code leaves a null slot that is
                // skipped later.
                if (mViewTypes[i] == 2) {
                    CommQualityCheckDetailInfoView view = CommQualityCheckDetailInfoView.build(mPActivity,
                            CommQualityCheckDetailInfoView.class);
                    if (view != null) {
                        view.init(collectorSn);
                        view.update(appModuleBean);
                    }
                    mCheckListViews[i] = view;
                } else if (mViewTypes[i] == 5) {
                    CommQualityCheckNextActionView view = CommQualityCheckNextActionView.build(mPActivity,
                            CommQualityCheckNextActionView.class);
                    if (view != null) {
                        // Codes 5 and 4 share the next-action view class. The code passed to init,
                        // together with the listener, selects its behaviour.
                        view.init(collectorSn, 5, mListener);
                        view.update(appModuleBean);
                    }
                    mCheckListViews[i] = view;
                }else if (mViewTypes[i] == 4) {
                    CommQualityCheckNextActionView view = CommQualityCheckNextActionView.build(mPActivity,
                            CommQualityCheckNextActionView.class);
                    if (view != null) {
                        view.init(collectorSn, 4, mListener);
                        view.update(appModuleBean);
                    }
                    mCheckListViews[i] = view;
                }else if (mViewTypes[i] == 6) {
                    // Only this card is filled from solutionModuleBean. Its init gets the code 6
                    // but no listener.
                    CommQualityCheckSolutionView view = CommQualityCheckSolutionView.build(mPActivity,
                            CommQualityCheckSolutionView.class);
                    if (view != null) {
                        view.init(collectorSn, 6);
                        view.update(solutionModuleBean);
                    }
                    mCheckListViews[i] = view;
                }
            }
            /*添加卡片*/
            for (View v : mCheckListViews) {
                // Slots left null by a failed build or an unhandled code are skipped, so only the
                // built cards appear, in code order.
                if (v != null) {
                    mCheckSolutionListLayout.addView(v, mLayoutParams);
                }
            }
        }
    }
}
