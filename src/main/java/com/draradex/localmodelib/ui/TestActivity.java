/*
 * Manual test screen. The typed hex is stripped of spaces, turned into bytes, wrapped with the
 * serial in a Frame and sent through ModbusService to a fixed local address and port, and the raw
 * reply is printed back as hex. Each tap on send starts one independent request, and its reply or
 * error is handled on the main thread.
 */
package com.draradex.localmodelib.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.net.netty.ModbusService;
import com.draradex.localmodelib.net.netty.codec.frame.Frame;
import com.draradex.localmodelib.util.ByteUtils;
import com.draradex.solarmanprotocol.frame.modbus.SelfDefFrame;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.orhanobut.logger.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Sends a Modbus frame typed in hex (without CRC) to the inverter behind data logger sn and shows
 * the answer in hex.
 */
@Route(group = "localmode", path = "/localmode/activity/TestActivity")
public class TestActivity extends AbstractActivity {

    private String mSn;
    private EditText etCommand;
    private TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_test_layout);
        ARouter.getInstance().inject(this);
        mSn = getIntent().getStringExtra("sn");
        SubToolbar toolbar = (SubToolbar) findViewById(R.id.toolbar);
        toolbar.setMidText(getString(R.string.localmode_test_title));
        toolbar.setRightViewVisiable(View.GONE);
        etCommand = (EditText) findViewById(R.id.etCommand);
        tvResult = (TextView) findViewById(R.id.tvResult);
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // Spaces are removed so that grouped input such as "01 03 00 00" parses the same as
        // unbroken hex.
        String hex = etCommand.getText().toString().replace(" ", "");
        byte[] modbus = ByteUtils.hexStringToBytes(hex);
        // Input that does not convert, or that gives fewer than two bytes, shows the hint and
        // sends nothing.
        if (modbus == null || modbus.length < 2) {
            tvResult.setText(R.string.localmode_test_hint);
            return;
        }
        // The serial is parsed as a decimal long and narrowed to int, which keeps its low 32 bits.
        // A serial that is not a number throws here, before anything is sent.
        Frame frame = new Frame((int) Long.parseLong(mSn), new SelfDefFrame(hex, modbus));
        ModbusService.sendModbus("10.10.100.254", 8899, frame, mPActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Byte[]>() {
                    @Override
                    public void call(Byte[] bytes) {
                        // The reply arrives as boxed Byte values and is unboxed to byte[] before
                        // being written as hex.
                        tvResult.setText(ByteUtils.bytesToHexString(ByteUtils.BytesTobytes(bytes)));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed exchange is only logged, and the result view keeps whatever it
                        // showed before.
                        Logger.d(throwable);
                    }
                });
    }
}
