/*
 * Shows a fixed list of solar readings and refreshes it on pull-to-refresh with two chained Modbus
 * holding-register reads (function 03). doSend first reads register 235 into microInverterEnable,
 * then reads 92 registers from address 96 and hands both raw replies to handleResult on the main
 * thread. handleResult strips the three header bytes, picks register values by byte offset, scales
 * them into unit strings and replaces the adapter rows in the order of the solar string array.
 * onCreateView sets mSN and mLv and must run before doSend.
 */
package com.draradex.dylocalmode.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.commonutil.javautil.BigDecimalUtils;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.dylocalmode.R;
import com.draradex.dylocalmode.bean.RTLvBean;
import com.draradex.dylocalmode.net.netty.ModbusService;
import com.draradex.dylocalmode.net.netty.codec.frame.FrameModbusRead;
import com.draradex.dylocalmode.util.ByteUtils;
import com.draradex.dylocalmode.view.RTActivity;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class RTSolarFragment extends AbstractFragment<RTActivity> {
    private PullToRefreshListView mLv;
    private String mSN = null;
    private Adapter mAdapter;
    /**
     * Raw reply of the first read (register 235), stored in the flatMap step and used by the
     * subscriber; its value decides whether the last row shows a number.
     */
    private byte[] microInverterEnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dy_rt_solar_fragment, container, false);
        ButterKnife.bind(this, root);
        // mSN goes through Long.parseLong on every send and is then cast to int, so it must be a
        // numeric string, and values above Integer.MAX_VALUE wrap.
        mSN = mPActivity.mSN;
        initWidget(root);
        return root;
    }

    private void initWidget(View root) {
        mLv = root.findViewById(R.id.lv);


        mLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doSend();
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        mAdapter = new Adapter(getActivity());
        mLv.setAdapter(mAdapter);
        // Each title shows "--" until a read succeeds.
        String[] solar = mAppContext.getResources().getStringArray(R.array.solar);
        List<RTLvBean> datas = new ArrayList<>();
        for(String st : solar){
            RTLvBean bean = new RTLvBean();
            bean.setTitle(st);
            bean.setValue("--");
            datas.add(bean);
        }
        mAdapter.setDatas(datas);
    }

    public void doSend() {
        // The first read asks for one register at 235; the second asks for 92 registers starting
        // at 96, which is 96 through 187 and 184 data bytes.
        short ADDR96 = 235;
        short LENGTH96 = 1;
        final short ADDR108 = 96;
        final short LENGTH108 = 92;
        // flatMap holds back the second request until the first reply is in; a failure in either
        // read goes straight to the error callback.
        ModbusService.sendModbus("10.10.100.254", 8899, FrameModbusRead.create03Frame((int) Long.parseLong(mSN), ADDR96, LENGTH96), mPActivity).flatMap(new Func1<Byte[], Observable<Byte[]>>() {
            @Override
            public Observable<Byte[]> call(Byte[] bytes) {
                microInverterEnable = ByteUtils.BytesTobytes(bytes);

                Logger.d("读取微逆使能状态 "+ ByteUtils.bytesToHexString(microInverterEnable));
                return ModbusService.sendModbus("10.10.100.254", 8899, FrameModbusRead.create03Frame((int) Long.parseLong(mSN), ADDR108, LENGTH108), mPActivity);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Byte[]>() {
            @Override
            public void call(Byte[] bytes) {
                Logger.d("读取solar部分的数据 "+ ByteUtils.bytesToHexString(ByteUtils.BytesTobytes(bytes)));
                // handleResult takes the second reply first and the register-235 reply second, the
                // reverse of the request order.
                handleResult(ByteUtils.BytesTobytes(bytes), microInverterEnable);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // An error ends the stream without completion, so the spinner is stopped here too.
                mLv.onRefreshComplete();
                ToastUtil.showViewToastShort(mAppContext, "Error");
                Logger.d(throwable);
            }
        }, new Action0() {
            @Override
            public void call() {
                mLv.onRefreshComplete();
            }
        });
    }

    /**
     * Nothing changes when ret is null; a null rets only hides the last value.
     */
    private void handleResult(byte[] ret,byte[] rets) {
        if(ret != null){
            int COLLECTOR_DATA_LENGTH = 3;

            byte[] btRet235 = null;
            if(rets != null) {
                // Byte 2 holds the data byte count and the data starts at index 3, as in a Modbus
                // function-03 response; a one-register reply carries 2 data bytes.
                btRet235 = Arrays.copyOfRange(rets, COLLECTOR_DATA_LENGTH, (rets[2] & 0xFF) + COLLECTOR_DATA_LENGTH);
            }

            byte[] btReadT = Arrays.copyOfRange(ret, COLLECTOR_DATA_LENGTH, (ret[2] & 0xFF) + COLLECTOR_DATA_LENGTH);

            long rt96;
            int rt108;
            int rt109;
            int rt110;
            int rt111;
            int rt112;
            int rt166;
            int rt186;
            int rt187;
            byte[] aaa = new byte[4];
            // Bytes 0–3 hold registers 96 and 97.
            byte[] aa  = Arrays.copyOfRange(btReadT, 0, 4);
            Logger.d("96: " + ByteUtils.bytesToHexString2( aa));
            // swap the two 16-bit registers before decoding the 32-bit value
            System.arraycopy(aa,2,aaa,0,2);
            System.arraycopy(aa,0,aaa,2,2);
            // For data 00 02 00 00, aaa becomes 00 00 00 02, so register 97 comes first before
            // bytes2Long decodes it.
            rt96 = ByteUtils.bytes2Long(aaa,0);

            // Offsets are (register − 96) × 2: offset 24 is register 108, and offsets 26, 28, 30
            // and 32 are registers 109 to 112.
            byte[] btrt108 = Arrays.copyOfRange(btReadT, 24, 26);
            Logger.d("108 " + ByteUtils.bytesToHexString2( btrt108));
            rt108 = ByteUtils.bytes2UnsignedShort(btrt108, 0);

            byte[] btrt109 = Arrays.copyOfRange(btReadT, 26, 28);
            Logger.d("109 " + ByteUtils.bytesToHexString2( btrt109));
            rt109 = ByteUtils.bytes2UnsignedShort(btrt109, 0);

            byte[] btrt110 = Arrays.copyOfRange(btReadT, 28, 30);
            Logger.d("110 " + ByteUtils.bytesToHexString2( btrt110));
            rt110 = ByteUtils.bytes2UnsignedShort(btrt110, 0);

            byte[] btrt111 = Arrays.copyOfRange(btReadT, 30, 32);
            Logger.d("111 " + ByteUtils.bytesToHexString2( btrt111));
            rt111 = ByteUtils.bytes2UnsignedShort(btrt111, 0);

            byte[] btrt112 = Arrays.copyOfRange(btReadT, 32, 34);
            Logger.d("112 " + ByteUtils.bytesToHexString2( btrt112));
            rt112 = ByteUtils.bytes2UnsignedShort(btrt112, 0);

            // Offset 140 is register 96 + 70 = 166; offsets 180 and 182 give 186 and 187, the last
            // two registers of the 184-byte block.
            byte[] btrt166 = Arrays.copyOfRange(btReadT, 140, 142);
            Logger.d("166 " + ByteUtils.bytesToHexString2( btrt166));
            rt166 = ByteUtils.bytes2UnsignedShort(btrt166, 0);

            byte[] btrt186 = Arrays.copyOfRange(btReadT, 180, 182);
            Logger.d("186 " + ByteUtils.bytesToHexString2( btrt186));
            rt186 = ByteUtils.bytes2UnsignedShort(btrt186, 0);

            byte[] btrt187 = Arrays.copyOfRange(btReadT, 182, 184);
            Logger.d("187 " + ByteUtils.bytesToHexString2( btrt187));
            rt187 = ByteUtils.bytes2UnsignedShort(btrt187, 0);

            // rt235 stays 0 when the first reply is missing, which leaves the last row as "--".
            int rt235 = 0;
            if(btRet235 != null){
                Logger.d("166: " + ByteUtils.bytesToHexString2( btRet235));
                rt235 = ByteUtils.bytes2UnsignedShort(btRet235, 0);
            }


            List<String> cons = new ArrayList<String>();
            // Display order: 186 and 187 unscaled as watts, 109 and 111 as volts, 110 and 112 as
            // amps, each divided by 10 (a raw 2305 gives 230.5), then 108 and the 96–97 pair
            // divided by 10 as kWh.
            cons.add(rt186+"W");
            cons.add(rt187+"W");
            cons.add(BigDecimalUtils.divide(new BigDecimal(rt109+""),new BigDecimal("10"),1).toPlainString()+"V");
            cons.add(BigDecimalUtils.divide(new BigDecimal(rt111+""),new BigDecimal("10"),1).toPlainString()+"V");
            cons.add(BigDecimalUtils.divide(new BigDecimal(rt110+""),new BigDecimal("10"),1).toPlainString()+"A");
            cons.add(BigDecimalUtils.divide(new BigDecimal(rt112+""),new BigDecimal("10"),1).toPlainString()+"A");
            cons.add(BigDecimalUtils.divide(new BigDecimal(rt108+""),new BigDecimal("10"),1).toPlainString()+"kWh");
            cons.add(BigDecimalUtils.divide(new BigDecimal(rt96+""),new BigDecimal("10"),1).toPlainString()+"kWh");
            // Register 166 is shown in watts only when register 235 reads exactly 2.
            cons.add((rt235==2)?rt166+"W":"--");

            String[] solar = mAppContext.getResources().getStringArray(R.array.solar);
            List<RTLvBean> datas = new ArrayList<>();
            // Rows are built only for titles that have a matching value; titles beyond the nine
            // values are left out.
            for(int i=0;i<solar.length;i++){
                RTLvBean bean = new RTLvBean();
                bean.setTitle(solar[i]);

                if(i < cons.size()){
                    bean.setValue(cons.get(i));
                    datas.add(bean);
                }
            }
            mAdapter.setDatas(datas);
        }
    }

    /**
     * One list row, in which tv_1 shows the bean's title and tv_2 its formatted value.
     */
    static class ItemView extends AbsLvItemView<RTLvBean, RTActivity> {
        @BindView(R.id.tv_1)
        TextView mTv1;
        @BindView(R.id.tv_2)
        TextView mTv2;

        public ItemView(Context context, int itemViewType) {
            super(context, itemViewType);
        }

        @Override
        public void updateUi(int position, List<? extends RTLvBean> datas) {
            // entity is read only after super.updateUi has run for this position.
            super.updateUi(position, datas);
            mTv1.setText(entity.getTitle());
            mTv2.setText(entity.getValue());
        }
    }

    /**
     * Adapter with a single row type that inflates dy_rt_lv_item and fills it through ItemView.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<RTLvBean, RTActivity> {
        public Adapter(Activity pActivity) {
            super(pActivity, ItemView.class, R.layout.dy_rt_lv_item);
        }
    }
}
