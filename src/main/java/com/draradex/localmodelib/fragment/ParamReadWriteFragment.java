/*
 * Lists parameter pages for the inverter control panel activity and opens them through ARouter.
 * The country, key data and general settings entries first ask for a password in
 * CustomCommandPasswordDialog and navigate only after it is accepted. The self-test entry
 * navigates at once with Command.SELF_CHECK_SET. Every route carries the host activity's mSn as
 * "sn".
 */
package com.draradex.localmodelib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.constant.Command;
import com.draradex.localmodelib.dialog.CustomCommandPasswordDialog;
import com.draradex.localmodelib.ui.InvertorCtrlPanelActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class ParamReadWriteFragment extends AbstractFragment<InvertorCtrlPanelActivity> {
    private CustomCommandPasswordDialog customDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.localmode_param_read_write_frag, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.lyNationSet)
    void onNationSet() {
        // Passing null as the command means the target route receives a null "command" extra; the
        // two entries below do the same.
        checkPassword(getString(R.string.localmode_param_read_write_frag_1), "CountrySettingsActivity",null);
    }

    @OnClick(R.id.lyKeyDataSet)
    void onKeyDataSet() {
        checkPassword(getString(R.string.localmode_param_read_write_frag_2), "KeyDataSettingsActivity",null);
    }

    @OnClick(R.id.lyCommonSet)
    void onCommonSet() {
        checkPassword(getString(R.string.localmode_param_read_write_frag_3), "GeneralSettingsActivity",null);
    }
    @OnClick(R.id.lyzijian)
    void onzijian() {
        ARouter.getInstance().build("/localmode/activity/ItalySelfTestActivity", "localmode").withSerializable("command", Command.SELF_CHECK_SET)
                .withString("sn",mPActivity.mSn)
                .navigation();
    }
    /**
     * Any dialog still showing is dismissed and replaced, so only one prompt exists at a time and
     * customDialog always points at the newest one.
     */
    private void checkPassword(String title, String mClass,Command command) {
        if (customDialog != null && customDialog.isShowingDialog()) {
            customDialog.dismissAllowingStateLoss();
        }
        customDialog = new CustomCommandPasswordDialog(title);
        // Subscribing before singletonShow matters, because the subject only passes on clicks made
        // after this subscription. first() takes the first accepted password and then ends the
        // subscription, so one prompt navigates at most once.
        customDialog.observPositiveClicked().observeOn(AndroidSchedulers.mainThread())
        .flatMap(new Func1<String, Observable<Boolean>>() {
          @Override
          public Observable<Boolean> call(String msg) {
            return Observable.just(true);
          }
        }).first().subscribe(new Action1<Boolean>() {
          @Override
          public void call(Boolean msg) {
            // The dialog stays open after a successful check, so it is closed here before the
            // chosen page opens.
            if (customDialog != null) customDialog.dismissAllowingStateLoss();
            ARouter.getInstance().build("/localmode/activity/" + mClass, "localmode").withSerializable("command", command)
                    .withString("sn",mPActivity.mSn)
                    .navigation();
          }
        });
        customDialog.singletonShow(mPActivity.getSupportFragmentManager(), "CustomCommandPasswordDialog");
      }
}
