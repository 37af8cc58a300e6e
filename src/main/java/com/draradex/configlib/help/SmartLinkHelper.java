/*
 * Runs a one-key network setup with a shared MulticastSmartLinker while a progress dialog is
 * shown. The constructor sets up the linker and dialog, startConfig shows the dialog and starts
 * sending the SSID and password, and the linker's callbacks come back through a Handler. A linked
 * or timed-out result dismisses the dialog and reports success or failure to the listener.
 * Dismissing the dialog in any way calls stopConfig, which detaches this listener and stops the
 * linker.
 */
package com.draradex.configlib.help;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;
import com.hiflying.smartlink.v7.MulticastSmartLinker;
import com.draradex.configlib.dialog.ConfigingProgressDialog;

public class SmartLinkHelper implements OnSmartLinkListener {

    private ConfigingProgressDialog configingProgressDialog;
    /**
     * Created with the constructing thread's Looper, so the helper must be built on a thread that
     * has one, normally the main thread; every linker callback is posted here.
     */
    private Handler mViewHandler = new Handler();
    private ISmartLinker mSmartLinker;
    private FragmentActivity ctx;
    private SmartLinkResultListener resultListener;
    private String loggerSn;
    private String uid;

    public SmartLinkHelper(FragmentActivity ctx, SmartLinkResultListener resultListener, String loggerSn, String uid) {

        this.ctx = ctx;
        this.resultListener = resultListener;
        this.loggerSn = loggerSn;
        this.uid = uid;

        //创建一键配置客户端对象
        mSmartLinker = MulticastSmartLinker.getInstance();


        //设置超时设置
        mSmartLinker.setTimeoutPeriod(20000);
        //设置配网方式
        ((MulticastSmartLinker) mSmartLinker).setMixType(2);


        configingProgressDialog = new ConfigingProgressDialog();
        // Any dismissal, including the ones in onLinked and onTimeOut, ends the run through
        // stopConfig.
        configingProgressDialog.setOnListener(new ConfigingProgressDialog.DialogStatusListener() {
            @Override
            public void onDismiss() {
                stopConfig();
            }

            @Override
            public void onCancel() {
            }

        });
    }


    /**
     * Note the order: the linker takes the password first, then the SSID. If start throws, the
     * error is only printed and the dialog stays open until it is dismissed.
     */
    public void startConfig(String mSSIDEdit, String mPWDEdit) {
        configingProgressDialog.singletonShow(ctx.getSupportFragmentManager(), "FragmentDialog");

        try {
            // The linker is a shared instance, so this replaces whatever listener was set before.
            mSmartLinker.setOnSmartLinkListener(SmartLinkHelper.this);
            //开始执行一键配置
            mSmartLinker.start(ctx.getApplicationContext(), mPWDEdit, mSSIDEdit);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void stopConfig() {
        //停止一键配置
        if (mSmartLinker != null) {
            // The listener is cleared before stop so that no more callbacks reach this helper
            // after the run ends.
            mSmartLinker.setOnSmartLinkListener(null);
            mSmartLinker.stop();
        }
    }


    @Override
    public void onLinked(SmartLinkedModule smartLinkedModule) {

        mViewHandler.post(new Runnable() {
            @Override
            public void run() {
                // The state-loss variant avoids an exception if the activity has already saved its
                // state when the result arrives.
                configingProgressDialog.dismissAllowingStateLoss();
                if (resultListener != null) {
                    resultListener.onConfigSuccess();
                }
            }
        });
    }

    @Override
    public void onCompleted() {
        // Completion posts an empty task and does nothing else; the dialog is closed only by a
        // link, a timeout or the user.
        mViewHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onTimeOut() {
        mViewHandler.post(new Runnable() {
            @Override
            public void run() {
                // On timeout the dialog is closed, which stops the linker, and the listener, if
                // set, is told the setup failed.
                configingProgressDialog.dismissAllowingStateLoss();
                if (resultListener != null) {
                    resultListener.onConfigFailed();
                }
            }
        });

    }

    public interface SmartLinkResultListener {
        void onConfigSuccess();
        void onConfigFailed();
    }
}
