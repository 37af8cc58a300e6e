/*
 * Collects the home router's SSID and password for configuring a logger, checks them, and hands a
 * ConfigParam to the next screen. The SSID comes from typing, from a scan list that drops down
 * under tvChangeRouter, or from the system Wi-Fi settings. currentScanResult is shared state: it
 * holds the list row the user picked, and it is cleared whenever the text is edited or a network
 * is picked through settings. On Next, a kept scan result feeds checkWiFiSSIDAndPwd directly.
 * Otherwise scanRouterInfo runs, and onRouterInfoComplete, onRouterInfoTimeout or onActivityResult
 * carry the flow on. Failed checks show a dialog that still lets the user go ahead; passing checks
 * go straight to toNextActivity.
 */
package com.draradex.configlib.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.apputil.SpanUtils;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.commonwidget.widget.SubEditText;
import com.draradex.configlib.R;
import com.draradex.configlib.adapter.RouterScanresultAdapter;
import com.draradex.configlib.baseactivity.BaseInputParamActivity;
import com.draradex.configlib.bean.ConfigParam;
import com.draradex.configlib.dialog.RouterTipDialog;
import com.draradex.configlib.help.WiFiHelper;
import com.draradex.configlib.rxjava.transformer.ProgressClosedByNextAndTerminateTf;
import com.draradex.configlib.rxjava.transformer.WifiScanTf;
import com.draradex.configlib.utils.ConfigUtil;
import com.draradex.configlib.utils.WiFiUtil;
import com.draradex.rxassist.transformer.CommonTf;
import com.draradex.rxnetaction.wifi.RxWifi;
import com.draradex.rxnetaction.wifi.Util;
import com.draradex.rxnetaction.wifi.WiFiSecureType;
import com.draradex.rxwidget.RxDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import rx_activity_result.Result;

public class DefaultInputParamActivity extends BaseInputParamActivity {
    
    TextView tvBack;
    TextView tvTitle;
    TextView tvNext;

    TextView tvRouterAsk;
    SubEditText etSSID;
    EditText etPwd;
    
    TextView tvChangeRouter;
    ListView lv;

    /**
     * Logger serial number from the launching intent; it drives the title and the logger SSID
     * derived through ConfigUtil.getSSIDFromSn.
     */
    String loggerSn;
    String loggerWifiPwd;
    String uid;

    Button btnNext;

    /**
     * Null unless the user picked a row from the scan list and has not edited the SSID since.
     */
    private ScanResult currentScanResult;
    private RouterScanresultAdapter scanResultArrayAdapter;
    
    /**
     * Passed through unchanged into ConfigParam; defaults to 0 when the intent has no extra.
     */
    int configEntrance;

    /**
     * Defaults to true when the launching intent does not carry the flag.
     */
    boolean canSmartlink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent intent=getIntent();
        loggerSn=intent.getStringExtra("loggerSn");
        loggerWifiPwd=intent.getStringExtra("loggerWifiPwd");
        uid=intent.getStringExtra("uid");
        configEntrance=intent.getIntExtra("configEntrance",0);
        canSmartlink=intent.getBooleanExtra("canSmartlink",true);

        // The extras are read before the layout is inflated, so initView can already use loggerSn
        // for the title.
        setContentView(R.layout.configlib_input_param_activity);
        

        tvBack= (TextView)findViewById(R.id.tvBack);
        tvTitle= (TextView)findViewById(R.id.tvTitle);
        tvNext= (TextView)findViewById(R.id.tvNext);

        tvRouterAsk=(TextView)findViewById(R.id.tvRouterAsk);
        etSSID=(SubEditText) findViewById(R.id.etSSID);
        etPwd=(SubEditText)findViewById(R.id.etPwd);

        tvChangeRouter=(TextView)findViewById(R.id.tvChangeRouter);
        lv=(ListView)findViewById(R.id.lv);
        
        btnNext=(Button)findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClicked();
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });

        // Must run before the click stream below is built, because initView creates
        // scanResultArrayAdapter, which the stream's callbacks use.
        initView();

        // Taps on tvChangeRouter toggle the scan list; throttleFirst ignores extra taps within 500
        // ms of one that was taken.
        RxView.clicks(tvChangeRouter)
                .throttleFirst(500, TimeUnit.MILLISECONDS)

                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Void, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Void aVoid) {

                        // A second tap while the list is shown just hides it and emits false,
                        // which the next step turns into an empty stream, so no scan runs.
                        if (lv.getVisibility() == View.VISIBLE) {
                            lv.setVisibility(View.GONE);
                            return Observable.just(false);
                        }
                        return Observable.just(true);
                    }
                })

                // 扫描路由器SSID,结果显示在ListView中(或者弹窗提示去设置页面)
                .flatMap(new Func1<Boolean, Observable<List<ScanResult>>>() {
                    @Override
                    public Observable<List<ScanResult>> call(Boolean isScan) {
                        // toList().first() gathers every scan result into one list emission, which
                        // is then wrapped by WifiScanTf.
                        return isScan ?
                                scanRouterQueryLoggerInfo(ConfigUtil.getSSIDFromSn(loggerSn))
                                        .toList()
                                        .first()
                                        .compose(new WifiScanTf<List<ScanResult>>(mPActivity)) :
                                Observable.empty();
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())

                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // 出错的时候清空之前的结果
                        if (lv.getVisibility() == View.VISIBLE) {
                            // Only a visible list is cleared, so stale rows do not stay on screen
                            // after a failed scan.
                            scanResultArrayAdapter.setDatas(null);
                        }
                    }
                })

                // 出错后重新订阅,继续响应点击
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> observable) {
                        // Every error maps to a fresh emission, so the click stream is
                        // resubscribed instead of ending and later taps still scan.
                        return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                            @Override
                            public Observable<?> call(Throwable throwable) {
                                return Observable.just(1);
                            }
                        });
                    }
                })

                .compose(new CommonTf<List<ScanResult>>())
                .compose(mPActivity.bindUntilEvent(ActivityEvent.DESTROY))

                .subscribe(new Action1<List<ScanResult>>() {
                    @Override
                    public void call(List<ScanResult> scanResultList) {
                        // An empty or null scan means nothing could be offered, so the list is
                        // hidden and the user is sent to pick a network in settings instead.
                        if (scanResultList == null || scanResultList.size() == 0) {
                            lv.setVisibility(View.GONE);
                            showDialogToChooseSSIDBySet();
                        } else {
                            scanResultArrayAdapter.setDatas(scanResultList);
                            lv.setVisibility(View.VISIBLE);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showDialogToChooseSSIDBySet();
                    }
                });
    }

    /**
     * Asks the user to choose a network in the system Wi-Fi settings, then polls for a connection
     * and copies the connected SSID into etSSID.
     */
    private void showDialogToChooseSSIDBySet() {
        RxDialog.showOKAndCancelDialog(
                mPActivity,
                getString(R.string.configlib_config_dialog_30),
                getString(R.string.configlib_config_dialog_44),
                getString(R.string.configlib_config_dialog_37),
                null
        )
                .flatMap(new Func1<Boolean, Observable<WifiInfo>>() {
                    @Override
                    public Observable<WifiInfo> call(Boolean which) {
                        // The emitted Boolean is not inspected. Any emission from the dialog opens
                        // the settings screen, and the polling starts only after that screen
                        // returns a result.
                        return new WiFiHelper(mPActivity).changeWiFiBySettingObservable()
                                .flatMap(new Func1<Result<AbstractActivity>, Observable<WifiInfo>>() {
                                    @Override
                                    public Observable<WifiInfo> call(Result<AbstractActivity> abstractActivityResult) {
                                        // The argument 10 is handed to the polling helper
                                        // unchanged. ProgressClosedByNextAndTerminateTf shows
                                        // progress until the first WifiInfo or termination.
                                        return new WiFiHelper(mPActivity)
                                                .observeWiFiIsConnectedSomeSSIDByPolling(10)
                                                .compose(new ProgressClosedByNextAndTerminateTf<WifiInfo>(mPActivity));
                                    }
                                });
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())

                // 出错后重新订阅
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Observable<? extends Throwable> observable) {
                        // On any error the whole chain is resubscribed rather than ending.
                        return observable.flatMap(new Func1<Throwable, Observable<Integer>>() {
                            @Override
                            public Observable<Integer> call(Throwable throwable) {
                                return Observable.just(1);
                            }
                        });
                    }
                })

                .subscribe(new Action1<WifiInfo>() {
                    @Override
                    public void call(WifiInfo wifiInfo) {
                        currentScanResult = null;// 选择其他的直接为null
                        // WifiInfo.getSSID can return the name wrapped in double quotes, for
                        // example "\"Home\"", and convertToNoQuotedString strips them so the field
                        // shows Home.
                        etSSID.setText(Util.convertToNoQuotedString(wifiInfo.getSSID()));// 取出来可能带引号
                        lv.setVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Validates the entered SSID, then either checks it against the kept scan result or starts a
     * router scan.
     */
    public void onNextClicked() {

        // 1.进行网络,SSID,Pwd等的检测
        // 2.进行下一步.进入到下一个页面

        final String routerSsid = etSSID.getText().toString().trim();// 已去除首尾空格
        final String routerPwd = etPwd.getText().toString().trim();

        // SSID不能为空
        if (TextUtils.isEmpty(routerSsid)) {
            ToastUtil.showViewToastShort(mAppContext, getString(R.string.configlib_configinputrouterparamactivity_14), -1);
            return;
        }

        // String.matches needs the whole name to match. "AP_1234" asks for confirmation, while
        // "AP_12a" or "MyAP_1" go straight on.
        if (Util.convertToNoQuotedString(routerSsid).matches("AP_[0-9]+")) {
            // SSID形如AP_数字时弹窗确认是否继续
            new CustomAlertDialog.Builder(this)
                    .setTitle(String.format(getString(R.string.configlib_config_dialog_38), routerSsid))
                    .setCancelOnTouchOutSide(false)
                    .setCancelByBackKey(false)
                    .setNegativeButton(getString(R.string.configlib_config_dialog_39), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // dismiss
                        }
                    })
                    .setPositiveButton(getString(R.string.configlib_config_dialog_40), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // continue
                            if (currentScanResult != null) {
                                // Continuing uses the same two paths as the normal case below:
                                // check against the chosen scan result, or scan for the router
                                // first.
                                checkWiFiSSIDAndPwd(routerSsid, routerPwd, currentScanResult.level, currentScanResult.frequency, currentScanResult.capabilities, currentScanResult.BSSID);
                            } else {
                                scanRouterInfo(etSSID.getText().toString().trim());
                            }
                        }
                    })
                    .create()
                    .show();

            return;
        }


        // 进行一些提前的检测
        if (currentScanResult != null) {
            checkWiFiSSIDAndPwd(routerSsid, routerPwd, currentScanResult.level, currentScanResult.frequency, currentScanResult.capabilities, currentScanResult.BSSID);
        } else {
            // Without a chosen scan result the router is looked up by name. The results come back
            // through onRouterInfoComplete or onRouterInfoTimeout.
            scanRouterInfo(etSSID.getText().toString().trim());
        }
    }



    /**
     * 进行检测检测条件:<br>
     * <li>(1)信号强度大于等于14.</li>
     * <li>(2)路由器的频率小于5G</li>
     * <li>(3)ssid长度不超过30,且不包含符号</li>
     * <li>(4)pwd不包含符号</li>
     */
    private void checkWiFiSSIDAndPwd(String routerSsid, String routerPwd, int level, int frequency, String capabilities, String BSSID) {

        int errorCount = 0;

        SpanUtils spanUtils;
        List<String> errorTexts = new ArrayList<>();

        // The message starts with a gray heading line and a blank line; error lines are appended
        // after it.
        spanUtils = new SpanUtils(this)
                .appendLine(getString(R.string.configlib_config_dialog_46))
                .setForegroundColor(getResources().getColor(R.color.text_dark_gray))
                .appendLine();

        // The raw level is scaled to 0..100 by WiFiUtil.calculateSignalLevel, and anything below
        // 14 is reported.
        if (level != 0 && WiFiUtil.calculateSignalLevel(level, 100) < 14) {
            errorTexts.add((++errorCount) + "." + getString(R.string.configlib_config_dialog_13));
        }

        if (frequency != 0 && WiFiUtil.is5GHz(frequency)) {
            errorTexts.add((++errorCount) + "." + getString(R.string.configlib_config_dialog_31));
        }

        // Any whitespace or listed punctuation fails the SSID, as does a length over 30. "My Home"
        // fails on the space and "Home_2" fails on the underscore.
        if (Pattern.compile("[\\s!@#\\$%&\\*\\(\\)_\\+\\-=\\[\\]\\{\\}\\|;:'\",\\./\\<\\>\\?]")
                .matcher(routerSsid).find()
                || (routerSsid.length() > 30)
                ) {
            errorTexts.add((++errorCount) + "." + getString(R.string.configlib_config_dialog_14));
        }

        // (4)pwd不包含符号
        if (Pattern.compile("[\\s!@#\\$%&\\*\\(\\)_\\+\\-=\\[\\]\\{\\}\\|;:'\",\\./\\<\\>\\?]").matcher(routerPwd).find()
                ) {
            errorTexts.add((++errorCount) + "." + getString(R.string.configlib_config_dialog_45));
        }

        // (5)额外判断企业路由器WPA_eap WPA/WPA2
        WiFiSecureType curSecureType = new RxWifi(this)
                .getSecureTypeFromScanResult(capabilities);

        if (curSecureType == WiFiSecureType.WPA_EAP
                || curSecureType == WiFiSecureType.WPAWPA2
                || curSecureType == WiFiSecureType.IEEE8021X) {
            errorTexts.add((++errorCount) + "." + getString(R.string.configlib_config_dialog_42));
        }

        // (6)pwd为空并且加密方式不为无加密
        if (TextUtils.isEmpty(routerPwd)
                && curSecureType != null
                && curSecureType != WiFiSecureType.OPEN) {

            errorTexts.add((++errorCount) + "." + getString(R.string.configlib_configinputrouterparamactivity_13));
        }

        if (errorCount > 0) {
            // Every line but the last ends with ";" and the last ends with ".". Two errors give
            // "1.X;" and "2.Y.", one error gives "1.X.".
            for (int i = 0; i < errorTexts.size(); ++i) {
                if (errorTexts.size() > 1) {
                    if (i != errorTexts.size() - 1) {
                        spanUtils.appendLine(errorTexts.get(i) + ";");
                    } else {
                        spanUtils.appendLine(errorTexts.get(i) + ".");
                    }
                } else {
                    spanUtils.appendLine(errorTexts.get(i) + ".");
                }
            }

            showIncorrentTip(errorCount, spanUtils, capabilities, BSSID);

        } else {
            toNextActivity(routerSsid, routerPwd, capabilities, BSSID, configEntrance);
        }
    }

    /**
     * Shows the numbered problems in a dialog that only its buttons can close. The positive button
     * still proceeds with the values now in the text fields.
     */
    private void showIncorrentTip(int errorCount, SpanUtils spanUtils, final String capabilities, final String BSSID) {
        // With nothing to report, no dialog is shown.
        if (errorCount == 0) {
            return;
        }

        new CustomAlertDialog.Builder(this)
                .setTitle(getString(R.string.configlib_config_dialog_11))
                .setMessage(spanUtils.create())
                // 注意在这个dialog的周围点击不可以取消(关掉这个dialog)
                .setCancelOnTouchOutSide(false)
                .setCancelByBackKey(false)
                .setNegativeButton(getString(R.string.configlib_config_dialog_47), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dismiss
                    }
                })
                .setPositiveButton(getString(R.string.configlib_config_dialog_40), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 继续往下

                        final String pwd = etPwd.getText().toString().trim();
                        final String ssid = etSSID.getText().toString().trim();

                        toNextActivity(ssid, pwd, capabilities, BSSID, configEntrance);
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void onRouterInfoComplete(int level, int frequency, String capabilities, String BSSID) {

        final String pwd = etPwd.getText().toString().trim();
        final String ssid = etSSID.getText().toString().trim();

        checkWiFiSSIDAndPwd(ssid, pwd, level, frequency, capabilities, BSSID);
    }

    @Override
    protected void onRouterInfoTimeout() {
        // When the router cannot be found in time, the user is sent to ChooseRouterAuthActivity.
        ChooseRouterAuthActivity.startFrom(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. The capabilities come from the
        // "capablity" extra, and level and frequency are 0, so the signal and 5 GHz checks are
        // skipped and BSSID stays null.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            final String pwd = etPwd.getText().toString().trim();
            final String ssid = etSSID.getText().toString().trim();
            checkWiFiSSIDAndPwd(ssid, pwd, 0, 0, data.getStringExtra("capablity"), null);
        }
    }

    /**
     * Works out the router's auth and encryption strings, builds the ConfigParam and passes it to
     * onNext.
     */
    private void toNextActivity(String routerSsid, String routerPwd, String curCapability, String BSSID, int configEntrance) {
        WiFiSecureType curSecureType = new RxWifi(this)
                .getSecureTypeFromScanResult(curCapability);

        // These defaults remain if ConfigUtil throws IllegalArgumentException. If getDeviceAuth
        // throws, both defaults stay; if only getDeviceEncry throws, the computed auth is kept
        // with "AES".
        String deviceAuth = "WPA2PSK";
        String deviceEncry = "AES";
        try {
            deviceAuth = ConfigUtil.getDeviceAuth(curCapability);
            deviceEncry = ConfigUtil.getDeviceEncry(
                    mAppContext,
                    curCapability,
                    routerPwd // 根据PWD进行切换
            );
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // The logger SSID is derived from the serial number. The router SSID loses any surrounding
        // quotes before it is stored.
        ConfigParam configParam = createConfigParam(
                uid,
                ConfigUtil.getSSIDFromSn(onGetLoggerSn()),
                onGetLoggerSn(),
                loggerSecureType,
                Util.convertToNoQuotedString(routerSsid),
                BSSID,
                routerPwd,
                curSecureType,
                deviceAuth,
                deviceEncry,
                canSmartlink,
                configEntrance
        );
        onNext(configParam);
    }

    /**
     * Hook that subclasses can override to go elsewhere; by default it starts
     * DefaultConfigingActivity with the built parameters.
     */
    protected void onNext(ConfigParam configParam){
        DefaultConfigingActivity.startFrom(mPActivity, configParam);
    }

    /**
     * Copies its arguments into a new ConfigParam. The logger Wi-Fi password comes from the field
     * read from the intent, not from a parameter.
     */
    protected ConfigParam createConfigParam(String uid, String loggerSsid, String loggerSn,
                                            WiFiSecureType loggerWifiSecureType,String routerSsid, String routerBssid, String routerPwd, WiFiSecureType routerSecureType,
                                            String routerAuth, String routerEncry, boolean canSmartlink, int configEntrance){
        ConfigParam configParam = new ConfigParam();
        configParam.setUid(uid);
        configParam.setLoggerSn(loggerSn);
        configParam.setLoggerSSID(loggerSsid);
        configParam.setLoggerWifiSecureType(loggerWifiSecureType);
        configParam.setRouterSSID(routerSsid);
        configParam.setRouterBSSID(routerBssid);
        configParam.setRouterAuth(routerAuth);
        configParam.setRouterEncry(routerEncry);
        configParam.setRouterPwd(routerPwd);
        configParam.setRouterSecureType(routerSecureType);
        configParam.setLoggerWifiPwd(loggerWifiPwd);
        configParam.setCanSmartlink(canSmartlink);
        configParam.setConfigEntrance(configEntrance);
        return configParam;
    }

    @Override
    protected void onSSIDInit(String routerSSID) {
        super.onSSIDInit(routerSSID);
        // The initial router SSID is shown without surrounding quotes.
        etSSID.setText(Util.convertToNoQuotedString(routerSSID));
    }

    @Override
    protected ScanResult onGetChoosedRouterScanresult() {
        // Null when the SSID was typed, edited, or chosen through the settings screen.
        return currentScanResult;
    }

    @Override
    protected String onGetLoggerSn() {
        return loggerSn;
    }


    private void initView() {
        // The title shows the logger serial number, such as "SN:" followed by the loggerSn value.
        tvTitle.setText("SN:"+loggerSn);

        // Builds underlined, clickable help text. Tapping it opens RouterTipDialog with the tag
        // "FragmentDialog".
        SpanUtils spanUtils= new SpanUtils(mPActivity)
                .append(getString(R.string.configlib_config_route_require_activity_1))
                .setFontSize(14, true)
                .setUnderline()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        new RouterTipDialog().singletonShow(mPActivity.getSupportFragmentManager(), "FragmentDialog");
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        try {
                            // A transparent highlight stops the link from showing a colored box
                            // when pressed; the text is drawn gray and underlined.
                            tvRouterAsk.setHighlightColor(getResources().getColor(android.R.color.transparent));
                            ds.setColor(getResources().getColor(R.color.text_gray));
                            ds.setUnderlineText(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        tvRouterAsk.setText(spanUtils.create());
        // A ClickableSpan receives taps only when the TextView has a LinkMovementMethod.
        tvRouterAsk.setMovementMethod(new LinkMovementMethod());

        etSSID.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int length, String content) {
                // Any change to the SSID text clears the chosen scan result, so a later Next
                // triggers a fresh scan by name.
                currentScanResult=null;// 一旦编辑,之前选择的扫描结果不再有效
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScanResult scanResult=scanResultArrayAdapter.getItem(position);
                // currentScanResult is assigned after setText. If the text watcher fires for this
                // programmatic change, it cannot wipe out the row just chosen.
                etSSID.setText(scanResult.SSID);
                currentScanResult=scanResult;
                lv.setVisibility(View.GONE);
            }
        });

        // The adapter starts empty and is filled by the tvChangeRouter click stream.
        scanResultArrayAdapter = new RouterScanresultAdapter(mPActivity);
        lv.setAdapter(scanResultArrayAdapter);

    }
}
