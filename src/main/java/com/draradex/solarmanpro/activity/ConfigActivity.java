/*
 * Finishes a logger Wi-Fi configuration flow on top of the base configuring screen and decides
 * where the user goes next. After success or a retry request, it reads the current Wi-Fi
 * connection. If the phone is still joined to an SSID shaped like "AP_" plus digits, a dialog
 * offers the system Wi-Fi settings. Otherwise it routes to a main screen, or back to a retry or
 * input screen. Server verification polls collector version info until its last date changes from
 * the first one stored in loggerFirstUpdateTime. Each success or failure is also sent to ACRA as a
 * silent report.
 */
package com.draradex.solarmanpro.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.commonutil.apputil.ActivityUtils;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.configlib.activity.DefaultConfigingActivity;
import com.draradex.configlib.bean.LogMesBean;
import com.draradex.configlib.exception.WrapperConfigErrorException;
import com.draradex.configlib.exception.WrapperConfigSuccessException;
import com.draradex.rxnetaction.wifi.RxWifi;
import com.draradex.solarmanpro.exception.ConfigServerVerfyNoEnoughDataException;
import com.draradex.solarmanpro.okhttp.retBean.CollectorVersionInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.DeviceServiceImpl;
import com.draradex.solarmanpro.rxjava.transformer.LoggerStatusCheckTransformer;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.orhanobut.logger.Logger;

import org.acra.ACRA;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

@Route(path = "/com/draradex/solarmanpro/activity/ConfigActivity", group = "main")
public class ConfigActivity extends DefaultConfigingActivity {
    /**
     * Holds the first positive last date returned by verification, with 0 meaning none has been
     * recorded yet; it is only set from 0, never cleared.
     */
    private long loggerFirstUpdateTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFailed() {
        super.onFailed();
        // Closes this screen only after the base class has run its own failure handling.
        ActivityUtils.finish_(this);
    }

    @Override
    protected void onConfigRetry() {
        super.onConfigRetry();
        // A null result, a supplicant state other than COMPLETED or an empty SSID all skip the
        // access-point check and go straight to the retry route.
        WifiInfo wifiInfo = new RxWifi(this).getCurrentWifiInfo();

        if (wifiInfo != null && wifiInfo.getSupplicantState() == SupplicantState.COMPLETED
                && !TextUtils.isEmpty(wifiInfo.getSSID())) {
            // An SSID matching "AP_" plus digits means the phone is still joined to the logger's
            // own access point, so the user is offered Wi-Fi settings before moving on. Surrounding
            // quotes around the SSID are accepted by the match.
            if (wifiInfo.getSSID().matches("\"?AP_[0-9]+\"?")) {
                // Only the dialog is shown on this path; its negative button leads to
                // successToNext, not to the retry route.
                showWiFiTip(wifiInfo.getSSID());
            } else {
                toRetruActivity();
            }
        } else {
            toRetruActivity();
        }
    }

    /**
     * Picks the retry screen: the smart-link reload screen when configParam exists and allows
     * smart link, otherwise the parameter input screen. Both receive the serial, Wi-Fi password,
     * uid and entrance. CLEAR_TOP with SINGLE_TOP reuses an existing instance and removes the
     * screens above it.
     */
    public void toRetruActivity() {
        if (configParam != null && configParam.isCanSmartlink()) {
            ARouter.getInstance().build("/com/draradex/configlib/activity/SmartLinkReloadActivity",
                    "configlib")
                    .withString("loggerSn", configParam.getLoggerSn())
                    .withString("loggerWifiPwd", configParam.getLoggerWifiPwd())
                    .withString("uid", configParam.getUid())
                    .withInt("configEntrance",configParam.getConfigEntrance())
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        } else {
            ARouter.getInstance().build("/com/draradex/solarmanpro/activity/ConfigInputParamActivity",
                    "main")
                    .withString("loggerSn", configParam.getLoggerSn())
                    .withString("loggerWifiPwd", configParam.getLoggerWifiPwd())
                    .withString("uid", configParam.getUid())
                    .withBoolean("canSmartlink",false)
                    .withInt("configEntrance",configParam.getConfigEntrance())
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        }
    }

    /**
     * 配网成功
     */
    @Override
    protected void onSuccess() {
        super.onSuccess();
        WifiInfo wifiInfo = new RxWifi(this).getCurrentWifiInfo();
        if (wifiInfo != null && wifiInfo.getSupplicantState() == SupplicantState.COMPLETED
                && !TextUtils.isEmpty(wifiInfo.getSSID())) {
            // Here navigation waits for the user's choice in the dialog, so the return keeps
            // successToNext from also running at once.
            if (wifiInfo.getSSID().matches("\"?AP_[0-9]+\"?")) {
                showWiFiTip(wifiInfo.getSSID());
                return;
            } else {
                successToNext();
            }
        } else {
            successToNext();
        }
    }

    /**
     * The title is a string resource formatted with the raw SSID, which may still carry its
     * quotes. The positive button only opens system Wi-Fi settings and navigates nowhere. The
     * negative button continues with successToNext.
     */
    private void showWiFiTip(String SSID) {
        new CustomAlertDialog.Builder(this)
                .setTitle(String.format(getResources().getString(com.draradex.sinengbusiness.R.string.config_activity_1), SSID))
                .setPositiveButton(getResources().getString(com.draradex.sinengbusiness.R.string.config_activity_2), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(getResources().getString(com.draradex.sinengbusiness.R.string.config_activity_3), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        successToNext();
                    }
                })
                .create()
                .show();
    }

    private void successToNext(){
        // Entrance value 5 leads to PlantMainActivity, and every other value leads to
        // MainActivity, both with the same task flags.
        if (configParam.getConfigEntrance() != 5) {
            ARouter.getInstance().build("/com/draradex/solarmanpro/activity/MainActivity", "main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
        } else {
            ARouter.getInstance().build("/com/draradex/solarmanpro/activity/PlantMainActivity", "main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
        }
    }

    @Override
    protected Observable<Boolean> onVerfyByNetObservable() {
        // Emits true only once two reports for this serial show different last dates. Every other
        // case ends in ConfigServerVerfyNoEnoughDataException, so the caller has to subscribe
        // again to poll. The result then passes through LoggerStatusCheckTransformer.
        return DeviceServiceImpl.getCollectorVersionInfo(this, configParam.getLoggerSn(),false)
                .flatMap(new Func1<CollectorVersionInfoRetBean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(CollectorVersionInfoRetBean collectorVersionInfoRetBean) {
                        // A null bean or a last date of 0 or less counts as no data and records
                        // nothing, so the first usable report is still awaited.
                        if (collectorVersionInfoRetBean != null && collectorVersionInfoRetBean.getLastDate() > 0) {
                            if (ConfigActivity.this.loggerFirstUpdateTime == 0) {
                                ConfigActivity.this.loggerFirstUpdateTime = collectorVersionInfoRetBean.getLastDate();
                                // Example: the first report gives 1000, which is stored here and
                                // answered with an error. A second report of 1000 gives a
                                // difference of 0 and another error. A third report of 1060 gives
                                // 60 and emits true.
                                return Observable.error(new ConfigServerVerfyNoEnoughDataException());
                            } else {
                                // Succeeds once the reported last date differs from the first
                                // recorded last date. The field is never reset here, so later
                                // calls on this activity compare against the first value seen.
                                if (collectorVersionInfoRetBean.getLastDate() - ConfigActivity.this.loggerFirstUpdateTime != 0) {
                                    Logger.d("verfy success by  server");
                                    return Observable.just(true);
                                } else {
                                    return Observable.error(new ConfigServerVerfyNoEnoughDataException());
                                }
                            }
                        } else {
                            return Observable.error(new ConfigServerVerfyNoEnoughDataException());
                        }
                    }
                })
                .compose(new LoggerStatusCheckTransformer<Boolean>())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.d("verfy failed by  server");
                    }
                });
    }


    @Override
    protected void onConfigFailed(Throwable e, LogMesBean mesBean) {
        super.onConfigFailed(e, mesBean);
        // The custom data is set before the report is sent so that it goes with it. The same keys
        // are overwritten on each outcome, so each report carries the values of its own attempt.
        ACRA.getErrorReporter().putCustomData("commandFlow", mesBean.getCommondFlow());
        // Appending "" turns the chip type into the String that putCustomData expects.
        ACRA.getErrorReporter().putCustomData("chipType", mesBean.getChipType() + "");
        ACRA.getErrorReporter().putCustomData("firmwareVersion", mesBean.getFirmwareVersion());
        // Sends an empty serial when configParam is null, instead of dereferencing it.
        ACRA.getErrorReporter().putCustomData("loggersn", configParam != null ? configParam.getLoggerSn() : "");
        ACRA.getErrorReporter().putCustomData("uid", "");
        // Sends a report without crashing the app. The wrapper exception type marks this report as
        // a failure, while onConfigSucceed uses a success wrapper.
        ACRA.getErrorReporter().handleSilentException(new WrapperConfigErrorException());
    }

    /**
     * 配网成功，透传发送给ACRA
     */
    @Override
    protected void onConfigSucceed(LogMesBean mesBean) {
        super.onConfigSucceed(mesBean);
        ACRA.getErrorReporter().putCustomData("commandFlow", mesBean.getCommondFlow());
        ACRA.getErrorReporter().putCustomData("chipType", mesBean.getChipType() + "");
        ACRA.getErrorReporter().putCustomData("firmwareVersion", mesBean.getFirmwareVersion());
        ACRA.getErrorReporter().putCustomData("loggersn", configParam != null ? configParam.getLoggerSn() : "");
        ACRA.getErrorReporter().putCustomData("uid", "");
        // Uses the same custom keys as onConfigFailed, so the two report types can be compared
        // field by field.
        ACRA.getErrorReporter().handleSilentException(new WrapperConfigSuccessException());
    }

}
