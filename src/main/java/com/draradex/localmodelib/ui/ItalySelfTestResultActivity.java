/*
 * Shows the result of a self-test read from a device. Pressing the send button builds a Modbus
 * read frame from the serial number and sends it through ModbusService. The reply is parsed into a
 * bean, which either fills the list and the state text or shows a toast. ButterKnife fills the
 * views in onCreate before initView uses them. The serial number and title come from intent
 * extras, and the toolbar's right action forwards the same serial number to the report screen.
 * Each list row is an LvItem that shows four values of one ItalySelfTestRTLvBean.
 */
package com.draradex.localmodelib.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubButton;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.R2;
import com.draradex.localmodelib.bean.ItalySelfTestRTLvBean;
import com.draradex.localmodelib.helper.CommandParseHelper;
import com.draradex.localmodelib.net.netty.ModbusService;
import com.draradex.localmodelib.net.netty.codec.frame.FrameModbusRead;
import com.draradex.localmodelib.net.netty.retBean.ItalySelfTestRetBean;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Route(path = "/localmode/activity/ItalySelfTestResultActivity",
        group = "localmode")
public class ItalySelfTestResultActivity extends AbstractActivity {

    @BindView(R2.id.lvList)
    ListView listView;
    @BindView(R2.id.btnSend)
    SubButton btnSend;
    @BindView(R2.id.toolbar)
    SubToolbar toolbar;
    private String mSn;
    private String mTitleStr;

    Adapter adapter;
    @BindView(R2.id.tvState)
    TextView tvState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_italy_result_command_layout_1);
        // Binding must run before initView, which dereferences listView and toolbar.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Stays null when the launching intent has no "sn" extra; send() then throws at
        // Long.parseLong before any frame is sent.
        mSn = getIntent().getStringExtra("sn");
        mTitleStr = getIntent().getStringExtra("titleStr");
        initView();
    }

    private void initView() {
        // The adapter starts with no rows, and only a successful reply gives it data.
        adapter = new Adapter(this);
        listView.setAdapter(adapter);
        toolbar.setMidText(mTitleStr);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Opens the report screen for the same device, passing on the serial number this screen
        // received.
        ARouter.getInstance().build("/localmode/activity/ItalySelfTestReportActivity", "localmode")
                .withString("sn", mSn)
                .withString("titleStr", mAppContext.getString(R.string.localmode_italyselftest_activity_3))
                .navigation();
    }

    @OnClick(R2.id.btnSend)
    void send() {
        // The serial number is parsed as a long and then narrowed to int, keeping only the low 32
        // bits; "4294967297" becomes 1. A non-numeric string throws NumberFormatException on the
        // UI thread.
        ModbusService.sendModbus("10.10.100.254", 8899, FrameModbusRead.create04Frame((int) Long.parseLong(mSn), (short) 4000, (short) 33), mPActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Byte[]>() {
                    @Override
                    public void call(Byte[] bytes) {
                        ItalySelfTestRetBean bean = CommandParseHelper.parseItalySelfTestRt(mAppContext, bytes);
                        // Only result code 1 replaces the rows. notifyDataSetChanged is needed so
                        // the ListView redraws with the new list. Any other code leaves the list
                        // as it was and shows the bean's content as a toast.
                        if (bean.getResultCode() == 1) {
                            adapter.setDatas(bean.getItalySelfTestRTLvBeans());
                            adapter.notifyDataSetChanged();
                            tvState.setText(bean.getContent());
                        } else {
                            ToastUtil.showViewToastShort(mPActivity, bean.getContent());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Send or parse errors are only logged, so the screen keeps its previous
                        // rows and state text.
                        Logger.d(throwable);
                    }
                });
    }

    static class Adapter extends AbsSingleTypeLvAdapter<ItalySelfTestRTLvBean, ItalySelfTestResultActivity> {

        public Adapter(Activity activity) {
            // The base adapter is given the row class and its layout, and builds one LvItem per
            // row from them.
            super(activity, LvItem.class, R.layout.localmode_italy_lv_item_view);
        }
    }

    static class LvItem extends AbsLvItemView<ItalySelfTestRTLvBean, ItalySelfTestResultActivity> {


        @BindView(R2.id.tv1)
        TextView tv1;
        @BindView(R2.id.tv2)
        TextView tv2;
        @BindView(R2.id.tv3)
        TextView tv3;
        @BindView(R2.id.tv4)
        TextView tv4;

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void updateUi(int position, List<? extends ItalySelfTestRTLvBean> fullData) {
            // The superclass call comes first; the four texts are then read from entity, in the
            // same order as the row's four columns.
            super.updateUi(position, fullData);
            tv1.setText(entity.getLimitValue());
            tv2.setText(entity.getLimitTime());
            tv3.setText(entity.getTripValue());
            tv4.setText(entity.getTripTime());
        }
    }
}
