/*
 * Shows a fixed list of smart-load readings and refreshes it on pull-to-refresh by chaining two
 * Modbus holding-register reads (function 03) to the same device. initWidget fills the list with
 * "--" placeholders taken from the smartload string array. doSend sends the register-84 read and
 * keeps its reply in ret_84_86, then sends the register-157 read and passes both replies to
 * handleResult on the main thread. handleResult slices register values out of the data bytes,
 * scales them into unit strings and replaces the adapter contents, so the order of values must
 * follow the order of titles in the array. onCreateView sets mSN and mLv and must run before
 * doSend.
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

public class RTSmartLoadFragment extends AbstractFragment<RTActivity> {
    private PullToRefreshListView mLv;
    private String mSN = null;
    private Adapter mAdapter;
    /**
     * Reply to the first read, written in the flatMap step and read by the subscriber; it holds
     * the raw frame with its three header bytes, not only the register data.
     */
    private byte[] ret_84_86;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dy_rt_solar_fragment, container, false);
        ButterKnife.bind(this, root);
        // mSN is parsed with Long.parseLong on every send, so a non-numeric serial makes doSend
        // throw before any request goes out.
        mSN = mPActivity.mSN;
        initWidget(root);
        return root;
    }

    private void initWidget(View root) {
        mLv = root.findViewById(R.id.lv);


        // Each pull starts a fresh pair of reads; the spinner stops only in the error or
        // completion callback in doSend.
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
        // Every row starts as its title plus "--", so the list is full before the first successful
        // read.
        String[] solar = mAppContext.getResources().getStringArray(R.array.smartload);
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
        // Three registers from address 84 give 6 data bytes: register 84, then the pair 85–86.
        short ADDR84 = 84;
        short LENGTH84 = 3;
        // The second request is built inside flatMap, so it goes out only after the first reply
        // arrives; an error from either read skips straight to the error callback.
        ModbusService.sendModbus("10.10.100.254", 8899, FrameModbusRead.create03Frame((int) Long.parseLong(mSN), ADDR84, LENGTH84), mPActivity).flatMap(new Func1<Byte[], Observable<Byte[]>>() {
            @Override
            public Observable<Byte[]> call(Byte[] bytes) {
                ret_84_86 = ByteUtils.BytesTobytes(bytes);

                Logger.d("读取84_86部分的数据 "+ ByteUtils.bytesToHexString(ret_84_86));

                // 89 registers from address 157 cover 157 through 245, which is 178 data bytes;
                // handleResult uses byte offsets up to 158 of them.
                short ADDR246 = 157;
                short LENGTH246 = 89;
                return ModbusService.sendModbus("10.10.100.254", 8899, FrameModbusRead.create03Frame((int) Long.parseLong(mSN), ADDR246, LENGTH246), mPActivity);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Byte[]>() {
            @Override
            public void call(Byte[] bytes) {
                // observeOn puts this on the main thread, which is why handleResult can update the
                // adapter from here.
                Logger.d("读取157_235部分的数据 "+ ByteUtils.bytesToHexString(ByteUtils.BytesTobytes(bytes)));
                handleResult(ret_84_86,ByteUtils.BytesTobytes(bytes));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // An error ends the stream without the completion action, so the spinner has to be
                // stopped here as well.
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
     * rets is the register-84 reply and ret is the register-157 reply; if either is null, the
     * screen is left unchanged.
     */
    private void handleResult(byte[] rets,byte[] ret) {
            if(rets != null && ret != null){
                int COLLECTOR_DATA_LENGTH = 3;

                // Byte 2 of each reply holds the data byte count and the data starts at index 3,
                // as in a Modbus function-03 response; for the first read a count of 6 gives
                // btReadT indexes 0–5.
                int dataLength = rets[2] & 0xFF;
                byte[] btReadT = Arrays.copyOfRange(rets, COLLECTOR_DATA_LENGTH, dataLength + COLLECTOR_DATA_LENGTH);
                byte[] bt = Arrays.copyOfRange(ret, COLLECTOR_DATA_LENGTH, (ret[2] & 0xFF) + COLLECTOR_DATA_LENGTH);
                long meiri85;
                int rt178;
                int rt177;
                int rt176;
                int rt157;
                int rtlocation44;
                int rt84;;
                byte[] aaa = new byte[4];
                // Bytes 2–5 of btReadT hold registers 85 and 86.
                byte[] btMeiri85 = Arrays.copyOfRange(btReadT, 2, 6);
                Logger.d("85: " + ByteUtils.bytesToHexString2( btMeiri85));
                // swap the two 16-bit registers before decoding the 32-bit value
                System.arraycopy(btMeiri85,2,aaa,0,2);
                System.arraycopy(btMeiri85,0,aaa,2,2);
                // For data bytes 00 0A 00 01, aaa becomes 00 01 00 0A, so the register-86 word
                // comes first before bytes2signedInt decodes it.
                meiri85 = ByteUtils.bytes2signedInt(aaa,0);

                byte[] bt84 = Arrays.copyOfRange(btReadT, 0, 2);
                Logger.d("84 " + ByteUtils.bytesToHexString2( bt84));
                rt84 = ByteUtils.bytes2UnsignedShort(bt84, 0);

                byte[] bt157 = Arrays.copyOfRange(bt, 0, 2);
                Logger.d("157 " + ByteUtils.bytesToHexString2( bt157));
                rt157 = ByteUtils.bytes2UnsignedShort(bt157, 0);

                // Each register takes two bytes, so offset 38 in the register-157 block is
                // register 157 + 19 = 176; offsets 40 and 42 give 177 and 178.
                byte[] bt176 = Arrays.copyOfRange(bt, 38, 40);
                Logger.d("176: " + ByteUtils.bytesToHexString2(bt176));
                rt176 = ByteUtils.bytes2UnsignedShort(bt176, 0);
                byte[] bt177 = Arrays.copyOfRange(bt, 40, 42);
                Logger.d("177: " + ByteUtils.bytesToHexString2(bt177));
                rt177 = ByteUtils.bytes2UnsignedShort(bt177, 0);
                byte[] bt178 = Arrays.copyOfRange(bt, 42, 44);
                Logger.d("178 " + ByteUtils.bytesToHexString2( bt178));
                rt178 = ByteUtils.bytes2UnsignedShort(bt178, 0);

                // Offset 156 is register 157 + 78 = 235; Arrays.copyOfRange pads with zeros if the
                // reply holds only 156 or 157 bytes, and throws if it holds fewer than 156.
                byte[] bt156 = Arrays.copyOfRange(bt, 156, 158);

                // Offset 76 is register 157 + 38 = 195.
                byte[] bt76 = Arrays.copyOfRange(bt, 76, 78);
                rtlocation44 = ByteUtils.bytes2UnsignedShort(bt156, 0);
                short rtlocation45short = -1;

                if (bt76 != null && bt76.length == 2) {
                    // Only the low four bits of register 195 are kept; for bytes 12 31 the result
                    // is 0x1231 & 0xF = 1.
                    int mm = ((bt76[0] << 8) & 0xFF00 | (bt76[1] & 0xFF)) & 0x000F;
                    rtlocation45short = (short) (mm);
                }


                // The status row gets a text only when register 235 is 1 and the low nibble of
                // register 195 is 1 or 0; every other combination leaves "--".
                String status = "--";
                if( rtlocation44 == 1 &&  rtlocation45short == 1){
                    status = mAppContext.getString(R.string.buchong1_44);
                }else if( rtlocation44 == 1 &&  rtlocation45short == 0){
                    status = mAppContext.getString(R.string.buchong1_45);
                }

                List<String> cons = new ArrayList<String>();
                // Values are added in display order: 178, 176 and 177 as watts; 157 divided by 10
                // as volts (a raw 2305 becomes 230.5V); 84 and the 85–86 pair divided by 10 as
                // kWh; the status string last.
                cons.add(BigDecimalUtils.divide(new BigDecimal(rt178+""),new BigDecimal("1"),1).toPlainString()+"W");
                cons.add(BigDecimalUtils.divide(new BigDecimal(rt176+""),new BigDecimal("1"),1).toPlainString()+"W");
                cons.add(BigDecimalUtils.divide(new BigDecimal(rt177+""),new BigDecimal("1"),1).toPlainString()+"W");
                cons.add(BigDecimalUtils.divide(new BigDecimal(rt157+""),new BigDecimal("10"),1).toPlainString()+"V");
                cons.add(BigDecimalUtils.divide(new BigDecimal(rt84+""),new BigDecimal("10"),1).toPlainString()+"kWh");
                cons.add(BigDecimalUtils.divide(new BigDecimal(meiri85+""),new BigDecimal("10"),1).toPlainString()+"kWh");
                cons.add(status);

                String[] solar = mAppContext.getResources().getStringArray(R.array.smartload);
                List<RTLvBean> datas = new ArrayList<>();
                // Only titles that have a matching value become rows, so any titles beyond the
                // seven values are dropped rather than shown as "--".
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
