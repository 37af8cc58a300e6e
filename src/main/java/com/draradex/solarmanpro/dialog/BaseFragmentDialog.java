/*
 * A DialogFragment base that stores the back-key and outside-touch cancel flags in fields and
 * applies them to the fragment's dialog in onCreateView. The setters also apply a changed flag at
 * once if a dialog already exists. singletonShow adds the fragment only when it is neither showing
 * nor added, so repeated calls do not stack copies.
 */
package com.draradex.solarmanpro.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.draradex.solarmanpro.util.ExceptionUtil;

/**
 * 1. 设置弹窗是否可以通过物理返回键取消
 * 2. 设置弹窗是否可以通过触摸外部取消
 * 3. 增加singletonShow方法，可实现多次比较更改弹窗UI、或只更新弹窗数据时，不会重复添加弹窗
 * 等等功能
 */
public class BaseFragmentDialog extends DialogFragment {
    protected Dialog dialog;

    protected boolean canCancelOnTouchOutSide = false;
    protected boolean canCancelByBackKey = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        // DialogFragment.setCancelable applies to the fragment, so the back-key flag also reaches
        // dialogs recreated later.
        setCancelable(canCancelByBackKey);
        dialog.setCanceledOnTouchOutside(canCancelOnTouchOutSide);
        // A window feature must be requested before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return null;
    }

    /**
     * 判断弹窗是否正在显示
     *
     * @return true正在显示
     */
    public boolean isShowingDialog() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }

    /**
     * 如果弹窗没显示，则显示弹窗
     *
     * @param supportFragmentManager
     * @param tag
     */
    public void singletonShow(FragmentManager supportFragmentManager, String tag) {
        // isAdded covers the gap after the commit, before the dialog is showing, when a second
        // call would otherwise add another copy.
        if (!isShowingDialog() && !isAdded()) {
            try {
                // commitAllowingStateLoss avoids the IllegalStateException thrown after the host's
                // state is saved, at the cost that this add may not survive a state restore.
                supportFragmentManager
                        .beginTransaction().add(this, tag).commitAllowingStateLoss();
            } catch (Exception e) {
                ExceptionUtil.handleException(e);
            }
        }
    }

    /**
     * 如果弹窗没显示，则显示弹窗
     *
     * @param supportFragmentManager
     */
    public void singletonShow(FragmentManager supportFragmentManager) {
        // The class name is the default tag, so every instance of one subclass shares it;
        // getCanonicalName returns null for anonymous classes.
        singletonShow(supportFragmentManager, getClass().getCanonicalName());
    }

    /**
     * 如果弹窗还显示，则隐藏弹窗
     */
    public void singletonDismiss() {
        // A dialog whose add is still pending is removed as well, so it never appears.
        if (isShowingDialog() || getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * 可否通过触摸外部取消
     *
     * @return true可以取消
     */
    public boolean isCanCancelOnTouchOutSide() {
        return canCancelOnTouchOutSide;
    }

    /**
     * 设置是否可以通过触摸外部取消
     *
     * @param canCancelOnTouchOutSide
     */
    public void setCanCancelOnTouchOutSide(boolean canCancelOnTouchOutSide) {
        this.canCancelOnTouchOutSide = canCancelOnTouchOutSide;
        // Before a dialog exists, the flag is only stored, and onCreateView applies it later.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(this.canCancelOnTouchOutSide);
        }
    }

    /**
     * 可否通过返回键取消
     *
     * @return true可以取消
     */
    public boolean isCanCancelByBackKey() {
        return canCancelByBackKey;
    }

    /**
     * 设置是否可以通过返回键取消
     *
     * @param canCancelByBackKey
     */
    public void setCanCancelByBackKey(boolean canCancelByBackKey) {
        this.canCancelByBackKey = canCancelByBackKey;
        if (getDialog() != null) {
            getDialog().setCancelable(this.canCancelByBackKey);
        }
    }
}
