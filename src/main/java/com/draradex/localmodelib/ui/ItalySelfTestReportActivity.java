/*
 * Shows an inverter self-test report and saves it as a picture. send() chains four Modbus reads,
 * one after another. The parsed results go into fields that fill the list header and the rows. The
 * Save button in the list footer reads those same fields. getContent turns them into text,
 * createPic draws that text on a bitmap, and savePic writes it as a PNG under external storage.
 * Saving only works after the reads have succeeded, because the click handler checks that three of
 * the result fields and the adapter's data are present first.
 */
package com.draradex.localmodelib.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.R2;
import com.draradex.localmodelib.bean.ItalySelfTestRTLvBean;
import com.draradex.localmodelib.bean.ItalySelfTestReportLvBean;
import com.draradex.localmodelib.constant.Command;
import com.draradex.localmodelib.helper.CommandParseHelper;
import com.draradex.localmodelib.helper.ModbusParseHelper;
import com.draradex.localmodelib.net.netty.ModbusService;
import com.draradex.localmodelib.net.netty.codec.frame.FrameModbusRead;
import com.draradex.localmodelib.net.netty.retBean.ItalySelfTestRetBean;
import com.draradex.localmodelib.net.netty.retBean.ModbusRetBean;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Registered with ARouter under this group and path, so other modules open the screen by route and
 * pass the "sn" and "titleStr" extras read in onCreate.
 */
@Route(group = "localmode", path = "/localmode/activity/ItalySelfTestReportActivity")
public class ItalySelfTestReportActivity extends AbstractActivity {
    /**
     * Not private, because ItalySelfTestReportActivity_ViewBinding writes to this field directly.
     */
    @BindView(R2.id.lvList)
    ListView listView;
    Adapter adapter;
    private LinearLayout lvFooterView;
    private LinearLayout lvHeaderView;
    /**
     * These three are looked up in the inflated header rather than bound, because the header is
     * not part of the content view that the binding searches.
     */
    TextView tvDate;
    TextView tvSn;
    TextView tvVersion;
    /**
     * Row labels by index. Rows past the eighth get no title, since a title is set only while the
     * index is below titles.length.
     */
    private String[] titles = {"27.S1  0.85Un  Volt", "27.S2  0.40Un  Volt", "59.S1  1.10Un  Volt", "59.S2  1.15Un  Volt", "81<S1  Freqency", "81<S2  Freqency", "81>S1  Freqency", "81>S2  Freqency"};
    /**
     * Each result stays null until its stage of send() has parsed a response. The Save handler and
     * getContent depend on that.
     */
    private ModbusRetBean InvertorSNRet;
    private ModbusRetBean firmwareVersionRet;
    private ItalySelfTestRetBean italySelfTestReportRet;
    private ItalySelfTestRetBean italySelfTestRet;

    @BindView(R2.id.toolbar)
    SubToolbar toolbar;
    /**
     * Built once, when the activity is created. savePic creates the folder if it is missing.
     */
    private String parentPath = Environment.getExternalStorageDirectory() + "/ItalySelfTest/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_italy_result_command_layout);
        // Binding must follow setContentView, or lvList and toolbar cannot be found and the
        // binding throws.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // mSn must hold a decimal integer, because send() passes it to Long.parseLong for every
        // frame. A missing or non-numeric extra makes the first request throw before any read
        // happens.
        mSn = getIntent().getStringExtra("sn");
        // Shown as the toolbar's middle text in initView.
        mTitleStr = getIntent().getStringExtra("titleStr");
        initView();
    }

    private String mSn;
    private String mTitleStr;

    /**
     * Builds the list with its header and footer, wires up Save, and then starts the read. Header
     * and footer are inflated with no parent, so their own layout parameters apply once the list
     * adds them.
     */
    private void initView() {
        adapter = new Adapter(this);
        listView.setAdapter(adapter);
        LayoutInflater inflater = LayoutInflater.from(this);
        lvHeaderView = (LinearLayout) inflater.inflate(R.layout.localmode_italy_result_command_layout_header, null);
        lvFooterView = (LinearLayout) inflater.inflate(R.layout.localmode_italy_result_command_layout_footer, null);
        Button sendBt = (Button) lvFooterView.findViewById(R.id.btnSend);
        sendBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are exactly the values that getContent and savePic dereference. A Save
                // pressed before the read finishes reports failure here instead of throwing later.
                if (InvertorSNRet == null || firmwareVersionRet == null || italySelfTestReportRet == null
                        || adapter.getDatas() == null) {
                    Toast.makeText(ItalySelfTestReportActivity.this, getResources().getString(R.string.localmode_save_fail), Toast.LENGTH_SHORT).show();
                    return;
                }
                // createPic returns null only when savePic cannot open the output file.
                File file = createPic();
                if (file != null) {
                    // The path in the message is written out by hand from the folder name and the
                    // saved file's name. The screen closes only after a successful save.
                    String tip = getResources().getString(R.string.localmode_save_success) + ": sdcard/ItalySelfTest/" + file.getName();
                    Toast.makeText(ItalySelfTestReportActivity.this, tip, Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(ItalySelfTestReportActivity.this, getResources().getString(R.string.localmode_save_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvDate = lvHeaderView.findViewById(R.id.tvDate);
        tvSn = lvHeaderView.findViewById(R.id.tvSn);
        tvVersion = lvHeaderView.findViewById(R.id.tvVersion);

        listView.addHeaderView(lvHeaderView);
        listView.addFooterView(lvFooterView);
        toolbar.setMidText(mTitleStr);
        toolbar.setRightViewVisiable(View.GONE);
        // The read starts as soon as the views exist. If the read fails or never finishes, the
        // result fields stay null, and pressing Save will then report that saving failed.
        send();
    }

    /**
     * Each flatMap sends its request only after the previous response has been parsed and stored,
     * so the four reads run strictly in order. If any stage throws, including a parse result that
     * turns out null when it is used, the chain stops at the error callback, and the later fields
     * stay as they were.
     */
    void send() {
        ModbusService.sendModbus("10.10.100.254", 8899, FrameModbusRead.create04Frame((int) Long.parseLong(mSn), (short) 60, (short) 16), mPActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                    @Override
                    public Observable<Byte[]> call(Byte[] bytes) {
                        // getContent is called on the result right away, so if the parse returned
                        // null the chain ends through the error callback.
                        InvertorSNRet = CommandParseHelper.parse04Return(mAppContext, Command.INVERTOR_SN, bytes);
                        Logger.d(InvertorSNRet.getContent());
                        return ModbusService.sendModbus("10.10.100.254", 8899, FrameModbusRead.create04Frame((int) Long.parseLong(mSn), (short) 44,
                                (short) 16), mPActivity);
                    }
                })
                .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                    @Override
                    public Observable<Byte[]> call(Byte[] bytes) {
                        firmwareVersionRet = CommandParseHelper.parse04Return(mAppContext, Command.FIRMWARE_VERSION, bytes);
                        Logger.d(firmwareVersionRet.getContent());
                        return ModbusService.sendModbus("10.10.100.254", 8899, FrameModbusRead.create04Frame((int) Long.parseLong(mSn), (short) 4000,
                                (short) 33), mPActivity);
                    }
                })
                .flatMap(new Func1<Byte[], Observable<Byte[]>>() {
                    @Override
                    public Observable<Byte[]> call(Byte[] bytes) {
                        // This result sets how many rows there are and supplies each row's limit
                        // values.
                        italySelfTestRet = CommandParseHelper.parseItalySelfTestRtOnlyValue(mAppContext, bytes);
                        return ModbusService.sendModbus("10.10.100.254", 8899,
                                FrameModbusRead.create04Frame((int) Long.parseLong(mSn), (short) 4100, (short) 27), mPActivity);
                    }
                })
                .subscribe(new Action1<Byte[]>() {
                    @Override
                    public void call(Byte[] bytes) {
                        // The last response is parsed by ModbusParseHelper instead of
                        // CommandParseHelper. Its content is used as the date text and in the
                        // saved file's name.
                        italySelfTestReportRet = ModbusParseHelper.parseItalySelfTestReport(mAppContext, bytes);
                        // The header is filled only when all three header results report code 1.
                        // The rows below are checked separately, so rows can appear even when the
                        // header stays blank.
                        if (InvertorSNRet != null && InvertorSNRet.getResultCode() == 1 &&
                                firmwareVersionRet != null && firmwareVersionRet.getResultCode() == 1 &&
                                italySelfTestReportRet != null && italySelfTestReportRet.getResultCode() == 1) {
                            tvSn.setText(mAppContext.getString(R.string.localmode_buchong_9)+"  "+InvertorSNRet.getContent());
                            tvVersion.setText(mAppContext.getString(R.string.localmode_buchong_10)+"  "+firmwareVersionRet.getContent());
                            tvDate.setText(mAppContext.getString(R.string.localmode_italyselftest_activity_5)+ "  "+italySelfTestReportRet.getContent());
                        }
                        if (italySelfTestReportRet != null && italySelfTestReportRet.getResultCode() == 1 &&
                                italySelfTestRet != null && italySelfTestRet.getResultCode() == 1) {
                            // The row count follows italySelfTestRet. For example, with 8 limit
                            // entries and 6 report entries, rows 7 and 8 get a title and limit
                            // values but no trip values or step result, because of the size check
                            // on the report list.
                            List<ItalySelfTestReportLvBean> datas = new ArrayList<>();
                            for (int i = 0; i < italySelfTestRet.getItalySelfTestRTLvBeans().size(); i++) {
                                ItalySelfTestReportLvBean bean = new ItalySelfTestReportLvBean();
                                datas.add(bean);
                                if (i < titles.length)
                                    bean.setTitle(titles[i]);
                                if (i < italySelfTestRet.getItalySelfTestRTLvBeans().size()) {
                                    List<ItalySelfTestRTLvBean> italySelfTestRTLvBeans = italySelfTestRet.getItalySelfTestRTLvBeans();
                                    bean.setLimitValue(italySelfTestRTLvBeans.get(i).getLimitValue());
                                    bean.setLimitTime(italySelfTestRTLvBeans.get(i).getLimitTime());
                                }
                                if (i < italySelfTestReportRet.getItalySelfTestRTLvBeans().size()) {
                                    List<ItalySelfTestRTLvBean> italySelfTestRTLvBeans = italySelfTestReportRet.getItalySelfTestRTLvBeans();
                                    bean.setTripValue(italySelfTestRTLvBeans.get(i).getTripValue());
                                    bean.setTripTime(italySelfTestRTLvBeans.get(i).getTripTime());
                                    bean.setStepResult(italySelfTestRTLvBeans.get(i).getStepResult());
                                }
                            }
                            // Replacing the data does not redraw the list by itself, so
                            // notifyDataSetChanged follows.
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged. If the chain fails before the last parse,
                        // italySelfTestReportRet stays null, so a later Save reports failure.
                        Logger.d(throwable);
                    }
                });
    }


    /**
     * Turns each ItalySelfTestReportLvBean into a row built from the report item layout and shown
     * by LvItem.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<ItalySelfTestReportLvBean, ItalySelfTestReportActivity> {

        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.localmode_italy_report_lv_item_view);
        }
    }

    /**
     * One list row. Its four text views are filled in by
     * ItalySelfTestReportActivity$LvItem_ViewBinding.
     */
    static class LvItem extends AbsLvItemView<ItalySelfTestReportLvBean, ItalySelfTestReportActivity> {

        @BindView(R2.id.tv1)
        TextView tv1;
        @BindView(R2.id.tv2)
        TextView tv2;
        @BindView(R2.id.tv3)
        TextView tv3;
        @BindView(R2.id.tv4)
        TextView tv4;

        public LvItem(Context context, int resId) {
            super(context, resId);
        }


        @Override
        public void updateUi(int position, List<? extends ItalySelfTestReportLvBean> datas) {
            super.updateUi(position, datas);
            tv1.setText(entity.getTitle());
            // The value and the time are joined with "----". Java string concatenation shows a
            // null value as the text null.
            tv2.setText("Limit Value：" + entity.getLimitValue() + "----" + entity.getLimitTime());
            tv3.setText("Trip Value：" + entity.getTripValue() + "----" + entity.getTripTime());
            tv4.setText("Step Result：" + entity.getStepResult());
        }
    }

    /**
     * Lays out the report text 612 pixels wide with 18-pixel black text, then makes a bitmap
     * exactly the size of that layout. More rows therefore give a taller image, while the width
     * stays fixed.
     */
    private File createPic() {
        TextPaint txtPaint = new TextPaint();
        txtPaint.setTextSize(18);
        txtPaint.setAntiAlias(true);
        txtPaint.setColor(Color.BLACK);
        txtPaint.setTextAlign(Paint.Align.LEFT);
        StaticLayout staticLayout = new StaticLayout(getContent(), txtPaint, 612, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        Bitmap bitmap = Bitmap.createBitmap(staticLayout.getWidth(), staticLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap starts fully transparent, and PNG keeps that transparency. Each
        // pixel is painted white first, so the black text sits on a solid background.
        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int w = 0; w < bitmap.getHeight(); w++) {
                bitmap.setPixel(i, w, Color.WHITE);
            }
        }
        Canvas canvas = new Canvas(bitmap);
        staticLayout.draw(canvas);
        File file = savePic(bitmap);
        bitmap.recycle();
        return file;
    }

    /**
     * The text is three header lines, then each row's toString, with a blank line after each. It
     * dereferences the three results and the adapter's data without checking them, so it relies on
     * the Save handler's null check.
     */
    private String getContent() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("\t"+mAppContext.getString(R.string.localmode_buchong_9)+ "  "+InvertorSNRet.getContent()+"\n");
        sb.append("\t"+mAppContext.getString(R.string.localmode_buchong_10)+ "  "+firmwareVersionRet.getContent()+"\n");
        sb.append("\t"+mAppContext.getString(R.string.localmode_italyselftest_activity_5)+ "  "+italySelfTestReportRet.getContent());
        sb.append("\n\n");
        for (ItalySelfTestReportLvBean bean : adapter.getDatas()) {
            sb.append(bean.toString());
            sb.append("\n\n");
        }
        return sb.toString();
    }

    /**
     * The file name is the serial number, a fixed suffix and the report content, with spaces
     * turned into underscores. For example, serial "123" and content "A B" give
     * "123_AutoTestReport_A_B.png". A file with the same name is overwritten.
     */
    private File savePic(Bitmap b) {
        File parent = new File(parentPath);
        String fileName = (mSn + "_AutoTestReport_" + italySelfTestReportRet.getContent() + ".png").replaceAll(" ","_");
        File file = new File(parent, fileName);

        // If the file already exists, its folder exists too, so mkdirs is needed only when the
        // file does not.
        if(!file.exists()){
            parent.mkdirs();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 100 here.
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                b.recycle();
            }
        }
        return file;
    }
}
