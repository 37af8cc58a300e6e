/*
 * Drives one configuration run as a single RxJava chain in which each step starts only after the
 * previous one emits: join the collector's Wi-Fi, send the router settings, rejoin the router,
 * then verify. The result chooses which of three panels is visible and calls a protected hook;
 * subclasses supply the last check and react to success, failure, retry and leaving. ConfigHelper
 * reports progress through onProgress, which writes the status line. The subscription is tied to
 * the activity's lifetime.
 */
package com.draradex.configlib.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draradex.configlib.R;
import com.draradex.configlib.bean.ConfigParam;
import com.draradex.configlib.bean.LogMesBean;
import com.draradex.configlib.dialog.ConfigFailedTipDialog;
import com.draradex.configlib.help.ConfigHelper;
import com.draradex.configlib.help.WiFiHelper;
import com.draradex.configlib.rxjava.transformer.ConfigingShowStatusTf.ConfigProgressListener;
import com.draradex.rxassist.transformer.CommonTf;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * AP-mode configuration: joins the collector's Wi-Fi, gives it the router's SSID and password by
 * AT commands, then back on the router checks that the collector is there (by the router, else by
 * the collector itself, then by onVerfyByNetObservable). Ends on the success or the failure view.
 */
public class DefaultConfigingActivity extends AbstractActivity implements ConfigProgressListener {

    /**
     * Read once from the launching intent and kept for the whole run; it is protected so
     * subclasses can use it.
     */
    protected ConfigParam configParam;
    private ConfigHelper configHelper;

    TextView tvBack;
    TextView tvTitle;
    TextView tvStatus;
    View llConfiging;
    View llSuccess;
    View llFailed;
    Button btnFinish;
    Button btnRetry;
    Button btnHelp;

    /**
     * The parameters travel as a Parcelable extra under "configParam", the key that onCreate
     * reads.
     */
    public static void startFrom(Activity activity, ConfigParam configParam) {
        Intent intent = new Intent(activity, DefaultConfigingActivity.class);
        intent.putExtra("configParam", configParam);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configlib_configing_activity);
        // Without the extra this value is null, and setting the title below fails.
        configParam = getIntent().getParcelableExtra("configParam");

        tvBack = (TextView) findViewById(R.id.tvBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        llConfiging = findViewById(R.id.llConfiging);
        llSuccess = findViewById(R.id.llSuccess);
        llFailed = findViewById(R.id.llFailed);
        btnFinish = (Button) findViewById(R.id.btnFinish);
        btnRetry = (Button) findViewById(R.id.btnRetry);
        btnHelp = (Button) findViewById(R.id.btnHelp);

        tvTitle.setText("SN:" + configParam.getLoggerSn());
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back means giving up, whatever panel is showing.
                onFailed();
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSuccess();
            }
        });
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfigRetry();
            }
        });
        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfigFailedTipDialog().singletonShow(getSupportFragmentManager(), "FragmentDialog");
            }
        });

        // Created before startConfig because both the chain and createLogMesBean use it.
        configHelper = new ConfigHelper(this);
        startConfig();
    }

    private void startConfig() {
        // Only the progress panel shows while the chain runs.
        showView(llConfiging);
        // One helper serves all three Wi-Fi joins in the chain.
        final WiFiHelper wiFiHelper = new WiFiHelper(this);
        // Step 1: join the collector's own Wi-Fi with its SSID, BSSID, password and security type.
        wiFiHelper.connectWiFiObservable(configParam.getLoggerSSID(), configParam.getLoggerBSSID(),
                configParam.getLoggerWifiPwd(), configParam.getLoggerWifiSecureType())
                .flatMap(new Func1<WifiInfo, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(WifiInfo wifiInfo) {
                        // Step 2: send the router's settings; this activity is the progress
                        // listener, so the status text updates while this step runs.
                        return configHelper.configObservable(configParam.getRouterSSID(), configParam.getRouterBSSID(),
                                configParam.getRouterAuth(), configParam.getRouterEncry(), configParam.getRouterPwd(),
                                configParam.getRouterSecureType(), configParam.getLoggerSSID(), DefaultConfigingActivity.this);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<WifiInfo>>() {
                    @Override
                    public Observable<WifiInfo> call(Boolean aBoolean) {
                        // Step 3: go back onto the router. The Boolean from step 2 is not read, so
                        // any emitted value leads here, while an error skips to the error handler.
                        return wiFiHelper.connectWiFiObservable(configParam.getRouterSSID(), configParam.getRouterBSSID(),
                                configParam.getRouterPwd(), configParam.getRouterSecureType());
                    }
                })
                .flatMap(new Func1<WifiInfo, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(WifiInfo wifiInfo) {
                        // Step 4: look for the collector through the router.
                        return configHelper.verfyByRouterObservable(DefaultConfigingActivity.this)
                                .onErrorReturn(new Func1<Throwable, Boolean>() {
                                    @Override
                                    public Boolean call(Throwable throwable) {
                                        // An error in the router check becomes false, so the
                                        // collector fallback runs instead of the chain ending.
                                        return false;
                                    }
                                });
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean verified) {
                        // Already seen through the router, so the collector's Wi-Fi is not joined
                        // again.
                        if (verified) {
                            return Observable.just(true);
                        }
                        // Not seen on the router's network: ask the collector on its own Wi-Fi.
                        return wiFiHelper.connectWiFiObservable(configParam.getLoggerSSID(), configParam.getLoggerBSSID(),
                                configParam.getLoggerWifiPwd(), configParam.getLoggerWifiSecureType())
                                .flatMap(new Func1<WifiInfo, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> call(WifiInfo wifiInfo) {
                                        // Unlike the router check, an error here is not turned
                                        // into false and goes straight to the error handler.
                                        return configHelper.verfyByLoggerObservable(DefaultConfigingActivity.this);
                                    }
                                });
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean verified) {
                        // Only a collector that was seen reaches the subclass's last check; false
                        // passes straight through.
                        return verified ? onVerfyByNetObservable() : Observable.just(false);
                    }
                })
                .compose(new CommonTf<Boolean>())
                .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean success) {
                        if (success) {
                            showView(llSuccess);
                            // The success panel shows before the hook runs.
                            onConfigSucceed(createLogMesBean());
                        } else {
                            // A false result is turned into an exception, so both kinds of failure
                            // reach configFailed the same way.
                            configFailed(new IllegalStateException("collector not verified"));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        configFailed(throwable);
                    }
                });
    }

    private void configFailed(Throwable e) {
        // Every failure, whether an emitted false or any error in the chain, ends on the failure
        // panel before the hook runs.
        showView(llFailed);
        onConfigFailed(e, createLogMesBean());
    }

    private LogMesBean createLogMesBean() {
        // Built from what ConfigHelper gathered during the run, for both the success and failure
        // hooks.
        return new LogMesBean(configHelper.getlogger().toString(), configHelper.getCurLoggerChipType(),
                configHelper.getFirmware());
    }

    private void showView(View shown) {
        // Exactly one of the three panels is visible after each call.
        llConfiging.setVisibility(shown == llConfiging ? View.VISIBLE : View.GONE);
        llSuccess.setVisibility(shown == llSuccess ? View.VISIBLE : View.GONE);
        llFailed.setVisibility(shown == llFailed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProgress(String status) {
        tvStatus.setText(status);
    }

    /**
     * The user leaves the success view.
     */
    protected void onSuccess() {
        // By default this only sets RESULT_OK and leaves the activity open.
        setResult(RESULT_OK);
    }

    /**
     * The user gives up (back on the configuring or failure view).
     */
    protected void onFailed() {
        // By default this closes the screen without setting a result.
        finish();
    }

    /**
     * The user wants to try again: back to the parameters.
     */
    protected void onConfigRetry() {
        // By default this closes the screen, so the user returns to the previous one.
        finish();
    }

    /**
     * The last check, once the collector has been seen on the router's network.
     */
    protected Observable<Boolean> onVerfyByNetObservable() {
        // The default accepts; an override's false or error makes the run fail.
        return Observable.just(true);
    }

    /**
     * Empty by default; it receives the collector details after the success panel shows.
     */
    protected void onConfigSucceed(LogMesBean mesBean) {
    }

    /**
     * Empty by default; the cause is an IllegalStateException when the collector was not verified.
     */
    protected void onConfigFailed(Throwable e, LogMesBean mesBean) {
    }
}
