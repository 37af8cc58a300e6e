/*
 * Screen with a single send button that sends one command through ModbusService and shows the
 * parsed reply as a toast. The command, the sn string and the title arrive as intent extras in
 * onCreate. A click builds a frame with CommandHelper.createWriteFrame. For the restore-defaults
 * command, a control-flag frame and then a reset-enable frame go out first, and each must come
 * back with result code 1 before the next is sent. Errors on either path are only written to the
 * debug log.
 */
package com.draradex.localmodelib.ui;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubButton;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.R2;
import com.draradex.localmodelib.constant.Command;
import com.draradex.localmodelib.helper.CommandHelper;
import com.draradex.localmodelib.helper.CommandParseHelper;
import com.draradex.localmodelib.net.netty.ModbusService;
import com.draradex.localmodelib.net.netty.codec.frame.Frame;
import com.draradex.localmodelib.net.netty.retBean.ModbusRetBean;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@Route(group = "localmode", path = "/localmode/activity/ButtonCommandActivity")
public class ButtonCommandActivity extends AbstractActivity {

    @BindView(R2.id.toolbar)
    SubToolbar toolbar;
    @BindView(R2.id.btnSend)
    SubButton btnSend;

    private String mTitleStr;
    private Command mCommand;
    private String mSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_button_command_layout);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // These extras must be present; a missing sn makes Long.parseLong throw when a reset is
        // sent.
        mCommand = (Command) getIntent().getSerializableExtra("command");
        mSn = getIntent().getStringExtra("sn");
        mTitleStr = getIntent().getStringExtra("titleStr");

        initView();
    }

    private void initView() {
        toolbar.setMidText(mTitleStr);
    }

    private void sendWithCtrlFlagAndResetEnable(Frame mFrameToBeSend) {
        // The sn string is parsed as a long and narrowed to int, keeping the low 32 bits:
        // "4294967297" becomes 1, and a non-numeric sn throws NumberFormatException here, before
        // anything is sent.
        final Frame ctrlFlag = CommandHelper.createCtrlFlag((int) Long.parseLong(mSn), true);
        final Frame resetEnable = CommandHelper.createResetEnable((int) Long.parseLong(mSn), true);
        // Each send is nested inside the previous flatMap, so a frame goes out only after the
        // reply to the one before it has been parsed.
        ModbusService.sendModbus("10.10.100.254", 8899, ctrlFlag, mPActivity).flatMap(new Func1<Byte[], Observable<Byte[]>>() {
            @Override
            public Observable<Byte[]> call(Byte[] bytes) {
                ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                // A result code other than 1 ends the chain with a bare Exception, which skips the
                // remaining frames and lands in the error action below.
                if (modbusRetBean.getResultCode() == 1) {
                    return ModbusService.sendModbus("10.10.100.254", 8899, resetEnable, mPActivity).flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                        @Override
                        public Observable<Byte[]> call(Byte[] bytes) {
                            ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                            if (modbusRetBean.getResultCode() == 1) {
                                return ModbusService.sendModbus("10.10.100.254", 8899, mFrameToBeSend, mPActivity);
                            }
                            return Observable.error(new Exception());
                        }
                    });
                }
                return Observable.error(new Exception());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Byte[]>() {
            @Override
            public void call(Byte[] bytes) {
                // Only the reply to the final frame reaches this action; it is parsed with the
                // same command as the two preparatory replies.
                ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                ToastUtil.showViewToastShort(mPActivity, modbusRetBean.getContent());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures, including rejected preparatory frames, are logged but not shown to the
                // user.
                Logger.d(throwable);
            }
        });
    }

    private void doSendSingleCommand(Frame frame) {
        // Results are moved to the main thread before the toast is shown, since the toast touches
        // the UI.
        ModbusService.sendModbus("10.10.100.254", 8899, frame, mPActivity).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Byte[]>() {
            @Override
            public void call(Byte[] bytes) {
                ModbusRetBean retBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                ToastUtil.showViewToastShort(mPActivity, retBean.getContent());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.d(throwable);
            }
        });
    }

    @OnClick(R2.id.btnSend)
    void send() {
        Frame NextFrame = CommandHelper.createWriteFrame(mSn, mCommand);
        // Only the restore-defaults command needs the two preparatory frames; every other command
        // is sent on its own.
        if (mCommand == Command.KEY_DATA_PARAM_RESTORE_DEFAULTS) {
            sendWithCtrlFlagAndResetEnable(NextFrame);
        } else {
            doSendSingleCommand(NextFrame);
        }
    }
}
