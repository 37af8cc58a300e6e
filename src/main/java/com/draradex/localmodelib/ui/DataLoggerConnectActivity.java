package com.draradex.localmodelib.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.apputil.SpanUtils;
import com.draradex.commonwidget.Dialog.CustomAlertDialog;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.R2;
import com.draradex.localmodelib.dialog.NormalTipDialog;

/**
 * 连接连接器wifi
 */
@Route( group = "localmode" , path = "/localmode/activity/DataLoggerConnectActivity" )
public class DataLoggerConnectActivity extends AbstractActivity {

    @BindView(R2.id.toolbar)
    SubToolbar toolbar;

    /**
     * 需要连接的wifi名称
     */
    @BindView(R2.id.tvSSID)
    TextView tvSSID;

    TextView tvTip;

    /**
     * 设备sn
     */
    private String mSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localmode_datalogger_connect_activity);
        ButterKnife.bind(this);
        ARouter.getInstance()
                .inject(this);
        // tvTip is looked up by hand because it carries no @BindView; it has to be set before
        // initView uses it.
        tvTip = (TextView) findViewById(R.id.tvTip);
        // mSn may be null when no "sn" extra was passed; String.format then prints "null" in the
        // title, the SSID and the dialog.
        mSn = getIntent().getStringExtra("sn");
        initView();
    }

    /**
     * Builds the underlined help link in tvTip and fills in the SN-based title and Wi-Fi name, so
     * mSn must be read before this runs.
     */
    private void initView() {
        SpannableStringBuilder spannableStringBuilder = new SpanUtils(this)
                .append(getString(R.string.localmode_config_dialog_23))
                .setFontSize(15, true)
                .setUnderline()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Tapping the link shows two help paragraphs followed by an image inside a
                        // NormalTipDialog.
                        String title = getString(R.string.localmode_config_dialog_23);
                        SpannableStringBuilder ssb = new SpanUtils(mPActivity)
                                .append(getString(R.string.localmode_connect_device_2))
                                .appendLine()
                                .appendLine()
                                .append(getString(R.string.localmode_connect_device_3))
                                .appendLine()
                                .appendLine()
                                .appendImage(getResources().getDrawable(R.drawable.configlib_ic_lsw_3_in_config_mode), 0)
                                .create();
                        NormalTipDialog normalTipDialog = new NormalTipDialog(title, R.color.text_blue, ssb);
                        // singletonShow is called with a fixed tag so that repeated taps reuse the
                        // "FragmentDialog" tag instead of stacking dialogs.
                        normalTipDialog.singletonShow(mPActivity.getSupportFragmentManager(), "FragmentDialog");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        try {
                            // A transparent highlight hides the background flash Android draws on
                            // a tapped span; any resource error is only logged, so the link still
                            // draws.
                            tvTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
                            ds.setColor(getResources().getColor(R.color.text_light_black));
                            ds.setUnderlineText(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).create();
        tvTip.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not send touches to the ClickableSpan, and
        // the link would not respond.
        tvTip.setMovementMethod(new LinkMovementMethod());
        toolbar.setMidText(String.format( getString( R.string.localmode_buchong_6 ) , mSn ));
        // The expected access-point name is "AP_" followed by the SN, for example SN 1234 gives
        // AP_1234.
        tvSSID.setText( String.format( "AP_%s" , mSn ) );
    }

    /**
     *  下一步，进入控制面板
     */
    @OnClick( R2.id.btnNext )
    void onNext(){
        // Asks for confirmation before opening the control panel; the negative button only closes
        // the dialog.
        CustomAlertDialog customAlertDialog = new CustomAlertDialog.Builder(mPActivity)
                .setTitle(getString(R.string.localmode_buchong_5))
                .setMessage(String.format(getString( R.string.localmode_buchong_4 ) , mSn))
                .setNegativeButton(getResources().getString(R.string.localmode_password_dialog_2), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setPositiveButton(getResources().getString(R.string.localmode_password_dialog_3), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same SN is passed on as "sn" so the control panel talks to this
                        // device.
                        ARouter.getInstance()
                                .build("/localmode/activity/InvertorCtrlPanelActivity", "localmode")
                                .withString( "sn" , mSn)
                                .navigation();
                    }
                }).create();
        customAlertDialog.show();
    }
}
