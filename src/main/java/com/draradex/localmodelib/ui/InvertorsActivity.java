/*
 * Shows one row for the inverter behind a logger after reading two values from it in turn. read
 * sends the serial-number request, keeps the parsed text, then sends the firmware request over a
 * new connection. The row is added on the main thread only when both answers have arrived. A
 * failure at either step leaves the list empty and is only logged here, after ModbusService's
 * toast. Tapping the row opens the control panel with the logger's serial, not the inverter's.
 */
package com.draradex.localmodelib.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.constant.Command;
import com.draradex.localmodelib.helper.CommandHelper;
import com.draradex.localmodelib.helper.CommandParseHelper;
import com.draradex.localmodelib.net.netty.ModbusService;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The inverter behind data logger sn, with its serial number and firmware version read from it;
 * choosing it opens its control panel.
 */
@Route(group = "localmode", path = "/localmode/activity/InvertorsActivity")
public class InvertorsActivity extends AbstractActivity {

    /**
     * Logger serial from the intent; every request frame and the control panel use it.
     */
    private String mSn;
    /**
     * Set from the first answer and read when the second arrives, because flatMap passes on only
     * the firmware answer.
     */
    private String invertorSn;
    /**
     * Backing data of the adapter, keyed by the from names below; any change needs
     * notifyDataSetChanged to show.
     */
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_invertors);
        ARouter.getInstance().inject(this);
        mSn = getIntent().getStringExtra("sn");
        SubToolbar toolbar = (SubToolbar) findViewById(R.id.toolbar);
        toolbar.setMidText(getString(R.string.localmode_invertors_title));
        toolbar.setRightViewVisiable(View.GONE);
        ListView lvList = (ListView) findViewById(R.id.lvList);
        adapter = new SimpleAdapter(this, rows, R.layout.localmode_invertors_lv_item,
                new String[]{"sn", "version"}, new int[]{R.id.tvTitle, R.id.tvContent});
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ARouter.getInstance().build("/localmode/activity/InvertorCtrlPanelActivity", "localmode")
                        .withString("sn", mSn)
                        .navigation();
            }
        });
        read();
    }

    private void read() {
        // Both requests go to the same fixed logger address and port. The firmware read starts
        // only after the serial answer has been parsed, so the two connections never overlap.
        ModbusService.sendModbus("10.10.100.254", 8899, CommandHelper.createReadFrame(mAppContext, mSn, Command.INVERTOR_SN), mPActivity)
                .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                    @Override
                    public Observable<Byte[]> call(Byte[] bytes) {
                        // Runs on the thread that delivered the first answer, not the main thread,
                        // so it touches only a plain field and no views.
                        invertorSn = CommandParseHelper.parse04Return(mAppContext, Command.INVERTOR_SN, bytes).getContent();
                        return ModbusService.sendModbus("10.10.100.254", 8899,
                                CommandHelper.createReadFrame(mAppContext, mSn, Command.FIRMWARE_VERSION), mPActivity);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Byte[]>() {
                    @Override
                    public void call(Byte[] bytes) {
                        // Called at most once, since the chain completes after the second answer,
                        // so at most one row is added per read.
                        Map<String, String> row = new HashMap<>();
                        row.put("sn", getString(R.string.localmode_buchong_9) + " " + invertorSn);
                        row.put("version", getString(R.string.localmode_buchong_10) + " "
                                + CommandParseHelper.parse04Return(mAppContext, Command.FIRMWARE_VERSION, bytes).getContent());
                        rows.add(row);
                        adapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error ends the chain with no retry, so the list stays as it was.
                        Logger.d(throwable);
                    }
                });
    }
}
