/*
 * Shows inverter readings in a pull-to-refresh list, filled by three chained Modbus reads to the
 * device whose serial number comes from the host activity. Until the first read, each title from
 * R.array.inverter is shown with a "--" placeholder. A pull triggers doSend, which sends the three
 * requests one after another and keeps the first two replies in fields. On the main thread,
 * handleResult receives those two stored replies and the last one, strips each response header,
 * decodes fixed byte offsets into display strings and replaces the adapter's rows. ItemView and
 * Adapter draw each title/value pair.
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
import com.draradex.dylocalmode.R2;
import com.draradex.dylocalmode.bean.RTLvBean;
import com.draradex.dylocalmode.net.netty.ModbusService;
import com.draradex.dylocalmode.net.netty.codec.frame.FrameModbusRead;
import com.draradex.dylocalmode.util.ByteUtils;
import com.draradex.dylocalmode.view.RTActivity;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class RTInvertorFragment extends AbstractFragment<RTActivity> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dy_rt_solar_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // mSN must hold a decimal number, because doSend parses it with Long.parseLong for every
        // frame it builds.
        mSN = mPActivity.mSN;
        initWidget(rootView);
        return rootView;
    }

    private PullToRefreshListView mLv;

    private String mSN = null;
    private Adapter mAdapter;

    /**
     * The refresh listener is the only caller of doSend here, so readings load only when the user
     * pulls the list.
     */
    private void initWidget(View rootView) {
        mLv = (PullToRefreshListView) rootView.findViewById(R.id.lv);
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
        // One row per title with a "--" value gives the list its full shape before any device
        // reply arrives.
        String[] titles = mAppContext.getResources().getStringArray(R.array.inverter);
        List<RTLvBean> datas = new ArrayList<>();
        for (String title : titles) {
            RTLvBean lvBean = new RTLvBean();
            lvBean.setTitle(title);
            lvBean.setValue("--");
            datas.add(lvBean);
        }
        mAdapter.setDatas(datas);
    }

    /**
     * The three requests are nested flatMaps, so each one is sent only after the previous reply
     * arrives. A failure in any step goes to the single error handler below.
     */
    public void doSend() {

        String sn = mSN;

        String ip = "10.10.100.254";
        int port = 8899;

        // The serial number is parsed as a long and then cut to an int, so values above
        // Integer.MAX_VALUE wrap (3000000000 becomes -1294967296). A null or non-decimal mSN
        // throws here, before anything is subscribed, so the error toast is not shown in that
        // case.
        final byte[] content = FrameModbusRead.create03Frame((int) Long.parseLong(sn), (short) 3, (short) 89);

        ModbusService.sendModbus(ip, port, content, mPActivity)
                .flatMap(new Func1<Byte[], Observable<Byte[]>>() {

                    @Override
                    public Observable<Byte[]> call(Byte[] ret) {
                        // The first two replies are kept in fields, because only the third reply
                        // reaches the subscriber.
                        ret_3_91 = ByteUtils.BytesTobytes(ret);
                        Logger.d("读取3_91部分的数据 " + ByteUtils.bytesToHexString(ret_3_91));
                        byte[] sendContent2 = FrameModbusRead.create03Frame((int) Long.parseLong(mSN), (short) 164, (short) 32);
                        return ModbusService.sendModbus("10.10.100.254", 8899, sendContent2, mPActivity)
                                .flatMap(new Func1<Byte[], Observable<Byte[]>>() {

                                    @Override
                                    public Observable<Byte[]> call(Byte[] ret2) {
                                        ret_164_195 = ByteUtils.BytesTobytes(ret2);
                                        byte[] sendContent3 = FrameModbusRead.create03Frame((int) Long.parseLong(mSN), (short) 235, (short) 14);
                                        return ModbusService.sendModbus("10.10.100.254", 8899, sendContent3, mPActivity);
                                    }
                                });

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Byte[]>() {
                    @Override
                    public void call(Byte[] ret3) {
                        Logger.d("读取157_235部分的数据 " + ByteUtils.bytesToHexString(ByteUtils.BytesTobytes(ret3)));
                        // handleResult runs once for each item the third request emits, using the
                        // two stored replies from this same chain.
                        handleResult(ret_3_91, ret_164_195, ByteUtils.BytesTobytes(ret3));

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.d(throwable);
                        // The refresh spinner is stopped on both error and completion, but not on
                        // each result.
                        mLv.onRefreshComplete();
                        ToastUtil.showViewToastShort(mAppContext, "Error");


                    }
                }, new Action0() {
                    @Override
                    public void call() {

                        mLv.onRefreshComplete();

                    }
                });


    }

    private byte[] ret_3_91;
    private byte[] ret_164_195;

    /**
     * Each block is read at byte offset 2 × (number − first number of its request), matching the
     * numbers in the variable names and log tags. For example, (59 − 3) × 2 = 112, and (248 − 235)
     * × 2 = 26. The highest offsets read are 178, 64 and 28 bytes, which equal twice the requested
     * counts 89, 32 and 14.
     */
    private void handleResult(byte[] ret, byte[] ret2, byte[] ret3) {
        // Either field is still null if the first two steps have never completed.
        if (ret == null || ret2 == null || ret3 == null) {
            return;
        }

        // keep only the register data: skip the 3 header bytes and use the byte count at index 2
        ret = Arrays.copyOfRange(ret, 3, 3 + (ret[2] & 0xFF));
        ret2 = Arrays.copyOfRange(ret2, 3, 3 + (ret2[2] & 0xFF));
        ret3 = Arrays.copyOfRange(ret3, 3, 3 + (ret3[2] & 0xFF));

        String devicename = "";
        try {
            // The first ten data bytes are read as ASCII after control codes are filtered, and
            // padding spaces are trimmed.
            devicename = new String(ByteUtils.filterCTRLCode(Arrays.copyOfRange(ret, 0, 10)), "US-ASCII").trim();
            Logger.d("3: " + devicename);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // %x prints the unsigned value as lowercase hex without leading zeros, so 0x0A1B becomes
        // "a1b".
        String se13 = String.format("%x", ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(ret, 20, 22), 0));
        Logger.d("13: " + se13);

        String se14 = String.format("%x", ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(ret, 22, 24), 0));
        Logger.d("14: " + se14);


        byte[] se115 = Arrays.copyOfRange(ret, 112, 112 + 2);
        Logger.d("59 " + ByteUtils.bytesToHexString2(se115));
        int tmp59_115 = ByteUtils.bytes2UnsignedShort(se115, 0);
        String zxzt = "";
        // Only values 0 to 4 map to a status text, with 3 and 4 sharing one. Any other value
        // leaves the row empty.
        if (tmp59_115 == 0) {
            zxzt = getString(R.string.buchong1_46);
        } else if (tmp59_115 == 1) {
            zxzt = getString(R.string.buchong1_47);
        } else if (tmp59_115 == 2) {
            zxzt = getString(R.string.buchong1_48);
        } else if (tmp59_115 == 3 || tmp59_115 == 4) {
            zxzt = getString(R.string.buchong1_49);
        }


        byte[] a1 = Arrays.copyOfRange(ret, 174, 174 + 2);
        Logger.d("90 " + ByteUtils.bytesToHexString2(a1));
        int model90_174 = ByteUtils.bytes2UnsignedShort(a1, 0);

        byte[] a2 = Arrays.copyOfRange(ret, 176, 176 + 2);
        Logger.d("91: " + ByteUtils.bytesToHexString2(a2));
        int model91_176 = ByteUtils.bytes2UnsignedShort(a2, 0);




        byte[] as1 = Arrays.copyOfRange(ret2, 0, 0 + 2);
        Logger.d("164: " + ByteUtils.bytesToHexString2(as1));
        // These five values are read as signed, so 0xFF06 becomes -250 and shows as "-2.5A" after
        // the division by 100 below.
        int model164_164 = ByteUtils.bytes2SignedShort(as1, 0);

        byte[] as2 = Arrays.copyOfRange(ret2, 2, 2 + 2);
        Logger.d("165 " + ByteUtils.bytesToHexString2(as2));
        int model165_165 = ByteUtils.bytes2SignedShort(as2, 0);



        byte[] as5 = Arrays.copyOfRange(ret2, 18, 18 + 2);
        Logger.d("173 " + ByteUtils.bytesToHexString2(as5));
        int mode173_173 = ByteUtils.bytes2SignedShort(as5, 0);

        byte[] as6 = Arrays.copyOfRange(ret2, 20, 20 + 2);
        Logger.d("174 " + ByteUtils.bytesToHexString2(as6));
        int si_174 = ByteUtils.bytes2SignedShort(as6, 0);


        byte[] as7 = Arrays.copyOfRange(ret2, 22, 22 + 2);
        Logger.d("175 " + ByteUtils.bytesToHexString2(as7));
        int si_175 = ByteUtils.bytes2SignedShort(as7, 0);




        byte[] as15 = Arrays.copyOfRange(ret2, 60, 60 + 2);
        Logger.d("194 " + ByteUtils.bytesToHexString2(as15));
        int mode194_194 = ByteUtils.bytes2UnsignedShort(as15, 0);
        String dwzt;
        // Only exactly 1 selects buchong1_50; every other value, including 0, selects buchong1_51.
        if (mode194_194 == 1) {
            dwzt = mAppContext.getString(R.string.buchong1_50);
        } else {
            dwzt = mAppContext.getString(R.string.buchong1_51);
        }


        int mode248_248 = ByteUtils.bytes2UnsignedShort((Arrays.copyOfRange(ret3, 26, 28)), 0);
        String seemPower = "";
        if (mode248_248 != 0) {
            seemPower = "Enable";
        } else if (mode248_248 == 0) {
            seemPower = "Disable";
        }
        Logger.d("248: " + seemPower);


        int mode242 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(ret3, 14, 16), 0);

        int mode244 = ByteUtils.bytes2UnsignedShort(Arrays.copyOfRange(ret3, 18, 20), 0);


        String mode = "";
        // When mode242 is 0, mode244 is ignored. Any other combination, such as mode242 3 or
        // mode244 2, leaves the mode text empty.
        if (mode242 == 0) {
            mode = "Grid Sell";
        } else if (mode242 == 1 && mode244 == 1) {
            mode = "Zero-Export to Load&Solar Sell";
        } else if (mode242 == 2 && mode244 == 1) {
            mode = "Zero-Export to Home&Solar Sell";
        } else if (mode242 == 1 && mode244 == 0) {
            mode = "Zero-Export to Load";
        } else if (mode242 == 2 && mode244 == 0) {
            mode = "Zero-Export to Home";
        }
        Logger.d("WorkMode: " + mode);


        byte[] as11 = Arrays.copyOfRange(ret3, 0, 0 + 2);
        Logger.d("235 " + ByteUtils.bytesToHexString2(as11));
        int as_235 = ByteUtils.bytes2UnsignedShort(as11, 0);

        byte[] as12 = Arrays.copyOfRange(ret2, 62, 62 + 2);
        Logger.d("195 " + ByteUtils.bytesToHexString2(as12));
        // The final & 0xff keeps only the second byte, so the bytes 0x12 0x03 give 3.
        short as_195 = (short) (((as12[0] << 8) & 0xff00 | as12[1] & 0xff) & 0xff);
        String on_off;
        int dydl;
        // The power value is shown only when as_235 is 0 and as_195 is 3. Otherwise, -1 marks it
        // as absent and it is rendered as "--".
        if (as_235 == 0 && as_195 == 3) {
            on_off = "ON";
            byte[] as8 = Arrays.copyOfRange(ret2, 4, 4 + 2);
            Logger.d("166 " + ByteUtils.bytesToHexString2(as8));
            dydl = ByteUtils.bytes2UnsignedShort(as8, 0);
        } else {
            on_off = "--";
            dydl = -1;
        }

        // Values are paired with R.array.inverter titles by position, so this order must follow
        // the title array. For the temperatures, a raw value of 1253 becomes (1253 − 1000) / 10 =
        // "25.3℃".
        List<String> temp_list = Arrays.asList(
                zxzt,//工作状态
                BigDecimalUtils.divide(new BigDecimal("" + si_175), new BigDecimal("1"), 1).toPlainString() + "W",
                BigDecimalUtils.divide(new BigDecimal("" + model164_164), new BigDecimal("100"), 1).toPlainString() + "A",
                BigDecimalUtils.divide(new BigDecimal("" + model165_165), new BigDecimal("100"), 1).toPlainString() + "A",
                BigDecimalUtils.divide(new BigDecimal("" + mode173_173), new BigDecimal("1"), 1).toPlainString() + "W",
                BigDecimalUtils.divide(new BigDecimal("" + si_174), new BigDecimal("1"), 1).toPlainString() + "W",
                BigDecimalUtils.divide(new BigDecimal("" + (model90_174 - 1000)), new BigDecimal("10"), 1).toPlainString() + "℃",
                BigDecimalUtils.divide(new BigDecimal("" + (model91_176 - 1000)), new BigDecimal("10"), 1).toPlainString() + "℃",
                devicename,
                se14,
                se13,
                dwzt,
                on_off,
                dydl == -1 ?
                        "--" :
                        (BigDecimalUtils.divide(new BigDecimal("" + dydl), new BigDecimal("1"), 1).toPlainString() + "W"),
                seemPower,
                mode
        );

        String[] titles = mAppContext.getResources().getStringArray(R.array.inverter);
        List<RTLvBean> datas = new ArrayList<>();
        for (int index = 0; index < titles.length; index++) {
            RTLvBean lvBean = new RTLvBean();
            lvBean.setTitle(titles[index]);
            // A title is added only if it has a value; with 16 values here, any titles beyond the
            // sixteenth disappear from the list after a refresh, and extra values are never shown.
            if (index < temp_list.size()) {
                lvBean.setValue(temp_list.get(index));
                datas.add(lvBean);
            }
        }
        mAdapter.setDatas(datas);
    }

    /**
     * Each list row shows one RTLvBean: the title in mTv1 and the value in mTv2.
     */
    static class ItemView extends AbsLvItemView<RTLvBean, RTActivity> {

        @BindView(R2.id.tv_1)
        TextView mTv1;
        @BindView(R2.id.tv_2)
        TextView mTv2;

        public ItemView(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void updateUi(int position, List<? extends RTLvBean> datas) {
            // entity comes from the base class and is read only after super.updateUi has run for
            // this position.
            super.updateUi(position, datas);
            mTv1.setText(entity.getTitle());
            mTv2.setText(entity.getValue());
        }

    }

    /**
     * Rows are created as ItemView instances inflated from dy_rt_lv_item.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<RTLvBean, RTActivity> {

        public Adapter(Activity activity) {
            super(activity, ItemView.class, R.layout.dy_rt_lv_item);
        }

    }

}
