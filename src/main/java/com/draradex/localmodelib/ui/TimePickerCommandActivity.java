/*
 * Screen for one clock command. Read asks the device for the command's registers and shows the
 * parsed text; write sends the picked date and time. Writing is a two-step chain: the control-flag
 * frame is sent and its reply checked before the time frame goes out. Every request goes to the
 * same fixed local address and port. mCommand and mSn, taken from the intent in onCreate, feed
 * every frame built here.
 */
package com.draradex.localmodelib.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.constant.Command;
import com.draradex.localmodelib.helper.CommandHelper;
import com.draradex.localmodelib.helper.CommandParseHelper;
import com.draradex.localmodelib.net.netty.ModbusService;
import com.draradex.localmodelib.net.netty.codec.frame.Frame;
import com.draradex.localmodelib.net.netty.retBean.ModbusRetBean;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Reads the inverter's clock and sets it to the picked date and time: three registers holding
 * year since 2000, month, day, hour, minute and second, one byte each. Setting it first sets the
 * control flag.
 */
@Route(group = "localmode", path = "/localmode/activity/TimePickerCommandActivity")
public class TimePickerCommandActivity extends AbstractActivity {

    private Command mCommand;
    private String mSn;
    private TextView tvValue;
    private DatePicker datePicker;
    private TimePicker timePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_time_picker_command_layout);
        ARouter.getInstance().inject(this);
        mCommand = (Command) getIntent().getSerializableExtra("command");
        mSn = getIntent().getStringExtra("sn");
        SubToolbar toolbar = (SubToolbar) findViewById(R.id.toolbar);
        toolbar.setMidText(getIntent().getStringExtra("titleStr"));
        toolbar.setRightViewVisiable(View.GONE);
        tvValue = (TextView) findViewById(R.id.tvValue);
        datePicker = (DatePicker) findViewById(R.id.datePicker);
        timePicker = (TimePicker) findViewById(R.id.timePicker);
        // The 24-hour view matches the hour byte that is written, which getCurrentHour gives as 0
        // to 23 in either view.
        timePicker.setIs24HourView(true);
        findViewById(R.id.btnRead).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                read();
            }
        });
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                write();
            }
        });
    }

    private void read() {
        // The read frame is rebuilt from the command and serial on each tap. The reply goes
        // through parse03Return, and its content replaces the value text on the main thread.
        ModbusService.sendModbus("10.10.100.254", 8899, CommandHelper.createReadFrame(mAppContext, mSn, mCommand), mPActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Byte[]>() {
                    @Override
                    public void call(Byte[] bytes) {
                        tvValue.setText(CommandParseHelper.parse03Return(mAppContext, mCommand, bytes).getContent());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.d(throwable);
                    }
                });
    }

    private void write() {
        // DatePicker months count from 0, hence the +1, and the year is stored as its offset from
        // 2000. So January of year 2000 + n gives month byte 1 and year byte n. Seconds are always
        // written as 0, and each value is cast to one byte.
        byte[] time = {(byte) (datePicker.getYear() - 2000), (byte) (datePicker.getMonth() + 1),
                (byte) datePicker.getDayOfMonth(), (byte) timePicker.getCurrentHour().intValue(),
                (byte) timePicker.getCurrentMinute().intValue(), 0};
        // The time frame is built before any request is sent, so it holds the picker values at the
        // moment of the tap, not when the flag reply arrives.
        final Frame timeFrame = CommandHelper.createWriteFrame(mAppContext, mSn, mCommand, time);
        ModbusService.sendModbus("10.10.100.254", 8899, CommandHelper.createCtrlFlag((int) Long.parseLong(mSn), true), mPActivity)
                .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                    @Override
                    public Observable<Byte[]> call(Byte[] bytes) {
                        // Only a result code of 1 in the flag reply lets the time frame be sent.
                        // Any other code ends the chain with an error, so the time is never
                        // written without an accepted flag.
                        if (CommandParseHelper.parse10Return(mAppContext, mCommand, bytes).getResultCode() == 1) {
                            return ModbusService.sendModbus("10.10.100.254", 8899, timeFrame, mPActivity);
                        }
                        return Observable.error(new Exception());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Byte[]>() {
                    @Override
                    public void call(Byte[] bytes) {
                        // The second reply, to the time frame, is parsed the same way, and its
                        // content is shown as a short toast.
                        ModbusRetBean modbusRetBean = CommandParseHelper.parse10Return(mAppContext, mCommand, bytes);
                        ToastUtil.showViewToastShort(mPActivity, modbusRetBean.getContent());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from either step, including a refused flag, arrive here and are
                        // only logged.
                        Logger.d(throwable);
                    }
                });
    }
}
