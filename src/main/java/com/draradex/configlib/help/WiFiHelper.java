/*
 * Wraps Android Wi-Fi and location work in RxJava 1 observables for a device-configuration flow:
 * asking for fine-location permission, switching Wi-Fi on, checking location providers, scanning
 * access points, joining a network, sending the user to system settings, and polling until the
 * phone is on some network. The info and scan paths start from the same permission stream and
 * chain through flatMap, so nothing runs until a caller subscribes. The activity passed in is
 * shared by every chain as Context, string source, dialog host, activity-result launcher and
 * lifecycle source. Polling methods read the current WifiInfo once a second on the main thread and
 * turn a TimeoutException into ObservIsConnectedSomeSSIDTimeoutException.
 */
package com.draradex.configlib.help;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.apputil.CompatUtil;
import com.draradex.configlib.R;
import com.draradex.configlib.exception.ConnectWiFiBySetException;
import com.draradex.configlib.exception.GPSHaveNotEnableException;
import com.draradex.configlib.exception.GPSRefusedException;
import com.draradex.configlib.exception.HaveNotConnectToSomeWiFiException;
import com.draradex.configlib.exception.LocationManagerHaveNoException;
import com.draradex.configlib.exception.ObservIsConnectedSomeSSIDTimeoutException;
import com.draradex.configlib.rxjava.transformer.ConfigRetryTf;
import com.draradex.configlib.rxjava.transformer.ConnectWiFiBySetRetryTf;
import com.draradex.configlib.rxjava.transformer.ProgressClosedByNextAndTerminateTf;
import com.draradex.configlib.rxjava.transformer.WiFiProgressClosedByNextAndTerminateTf;
import com.draradex.configlib.utils.WiFiUtil;
import com.draradex.rxassist.transformer.CommonTf;
import com.draradex.rxnetaction.wifi.RxWifi;
import com.draradex.rxnetaction.wifi.Util;
import com.draradex.rxnetaction.wifi.WiFiSecureType;
import com.draradex.rxwidget.RxDialog;
import com.draradex.ultrapermission.transformer.PermissionTransformer;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import rx_activity_result.Result;
import rx_activity_result.RxActivityResult;

/** 用来帮助连WiFi
 */
public class WiFiHelper {

    /**
     * Used as Context for strings and system services, as host for RxActivityResult launches and
     * dialogs, and as the RxLifecycle source that ends connect chains on DESTROY.
     */
    private final AbstractActivity ctx;
    /**
     * Built once from ctx in the constructor; every Wi-Fi read, enable, scan, supplicant-state and
     * connect call in this helper goes through this one instance.
     */
    private final RxWifi rxWifi;

    /**
     * Seconds. Used as the connect timeout in the four-argument connect overload, and also as the
     * polling window when a connect attempt fails, whatever timeout the caller passed.
     */
    private final int  CONNECT_WIFI_TIMEOUT=5;

    /**
     * 是否出现过非SupplicantState.COMPLETED的状态
     */
    private boolean haveAppearNotCOMPLETED = false;

    public WiFiHelper(AbstractActivity ctx) {
        this.ctx = ctx;
        this.rxWifi = new RxWifi(ctx);
    }

    /** 获取WIFI信息，会先申请权限
     *@param shouldRetry  GPS未开启时，是否在用户去设置后重新检测
     * @return
     */
    public Observable<WifiInfo> getWiFiInfo(boolean shouldRetry) {
        // Each Permission item from requestEach passes through the retry transformer with these
        // prompt strings, then Wi-Fi is switched on, then location is checked, and only then is
        // the current WifiInfo read. A false from the location step is turned into
        // GPSHaveNotEnableException at the end.
        return new RxPermissions(ctx)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .compose(PermissionTransformer.<Permission>retryTransformer(ctx,
                        ctx.getString(R.string.configlib_permission_1),
                        ctx.getString(R.string.configlib_permission_2),
                        ctx.getString(R.string.configlib_permission_3),
                        ctx.getString(R.string.configlib_permission_4),
                        ctx.getString(R.string.configlib_permission_1),
                        ctx.getString(R.string.configlib_permission_5),
                        ctx.getString(R.string.configlib_customalertdialog_3),
                        ctx.getString(R.string.configlib_customalertdialog_4),ctx.getApplication().getPackageName()))
                .flatMap(new Func1<Permission, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Permission permission) {
                        // enableWiFi is not waited on here: both branches emit at once, so the
                        // WifiInfo read below can happen before the radio is up, unlike the scan
                        // path which pauses three seconds.
                        if (!rxWifi.isWiFiEnable()) {
                            rxWifi.enableWiFi();
                            return Observable.just(1);
                        } else {
                            return Observable.just(1);
                        }
                    }
                })
                .flatMap(new Func1<Integer, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Integer integer) {
                        // checkGPSRetry loops through the location settings screen until a
                        // provider is on or the user cancels; checkGPS offers the settings screen
                        // once and then emits false without re-checking.
                        if(shouldRetry){
                            return checkGPSRetry();
                        }else {
                            return checkGPS();
                        }
                    }
                })
                .flatMap(new Func1<Boolean, Observable<WifiInfo>>() {
                    @Override
                    public Observable<WifiInfo> call(Boolean aBoolean) {
                        // Only checkGPS can produce false, after the user tapped OK and was sent
                        // to settings; checkGPSRetry emits true or an error.
                        if (aBoolean) {
                            // The info is read at this moment, not observed, so later connection
                            // changes are not reported.
                            return Observable.just(rxWifi.getCurrentWifiInfo());
                        } else {
                            return Observable.error(new GPSHaveNotEnableException());
                        }
                    }
                });
    }

    /** 获取WiFi列表的可订阅对象,先申请权限
     * @return
     */
    public Observable<List<ScanResult>> scanWiFiObservable() {

        // Same permission handling as getWiFiInfo, but no location-provider check; after the
        // permission step the stream switches to the access-point scan results from rxWifi, one
        // list per emission.
        return new RxPermissions(ctx)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .compose(PermissionTransformer.<Permission>retryTransformer(ctx,
                        ctx.getString(R.string.configlib_permission_1),
                        ctx.getString(R.string.configlib_permission_2),
                        ctx.getString(R.string.configlib_permission_3),
                        ctx.getString(R.string.configlib_permission_4),
                        ctx.getString(R.string.configlib_permission_1),
                        ctx.getString(R.string.configlib_permission_5),
                        ctx.getString(R.string.configlib_customalertdialog_3),
                        ctx.getString(R.string.configlib_customalertdialog_4),ctx.getApplication().getPackageName()))
                .flatMap(new Func1<Permission, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Permission permission) {
                        if (!rxWifi.isWiFiEnable()) {
                            rxWifi.enableWiFi();
                            // RxJava 1 delay runs on the computation scheduler, so the scan
                            // observable below is subscribed from that thread when Wi-Fi had to be
                            // switched on.
                            return Observable.just(1).delay(3, TimeUnit.SECONDS);  //holdon3秒，等WIFI开启后才能显示那堆热点
                        } else {
                            return Observable.just(1);
                        }
                    }
                })
                .flatMap(new Func1<Integer, Observable<List<ScanResult>>>() {
                    @Override
                    public Observable<List<ScanResult>> call(Integer integer) {
                        return rxWifi.observeWifiAccessPoints();
                    }
                });
    }

    /** 去设置页面连接WIFI的可订阅对象
     *
     * @return
     */
    public Observable<Result<AbstractActivity>> changeWiFiBySettingObservable() {
        // The emitted Result is the settings screen returning; the overloads below ignore its
        // result code and read the real Wi-Fi state instead.
        Intent intent = CompatUtil.openWiFiSettings();
        return RxActivityResult.on(ctx).startIntent(intent);
    }

    /**去设置页面切换WiFi，返回后若已连接上target，就是onNext(true)
     *@param target  连接上的热点
     * @return
     */
    public Observable<Boolean> changeWiFiBySettingObservable(final String target){
        // After the user returns from settings: on target it emits true; on another network it
        // errors with ConnectWiFiBySetException holding the unquoted current SSID and target; on
        // no network it errors with HaveNotConnectToSomeWiFiException.
        return changeWiFiBySettingObservable().flatMap(new Func1<Result<AbstractActivity>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Result<AbstractActivity> activity) {
                // Wrapping the check in just(1) defers it to subscription time, and the retry
                // transformer is composed onto this inner chain only, so any resubscription it
                // makes re-reads the Wi-Fi state without reopening the settings screen.
                return Observable.just(1)
                        .flatMap(new Func1<Integer, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Integer integer) {
                                WifiInfo currentWifiInfo = rxWifi.getCurrentWifiInfo();
                                if(WiFiUtil.isConnectToSSID(currentWifiInfo,target)) {
                                    return Observable.just(true);
                                }else if(WiFiUtil.isConnectToSomeWiFi(currentWifiInfo)){
                                    // Stays null when there is no WifiInfo, so the exception can
                                    // carry a null current SSID.
                                    String ssid=null;
                                    if(currentWifiInfo!=null){
                                        ssid=Util.convertToNoQuotedString(currentWifiInfo.getSSID());
                                    }
                                    return Observable.error(new ConnectWiFiBySetException(ssid,target));
                                }else{
                                    return Observable.error(new HaveNotConnectToSomeWiFiException());
                                }
                            }
                        })
                        .compose(new ConnectWiFiBySetRetryTf<Boolean>());

            }
        }).compose(new WiFiProgressClosedByNextAndTerminateTf<Boolean>(ctx));
    }

    /**去设置页面切换WiFi，返回后onNext(当前连接的SSID)，优先匹配target、target2
     * @param target  连接上的热点
     * @param target2  连接上的热点
     * @return
     */
    public Observable<String> changeWiFiBySettingObservable(final String target,final String target2){
        // Unlike the single-target version this one never fails while any network is joined: it
        // prefers target, then target2, then reports whatever SSID is current. Example: targets
        // "A" and "B", current SSID "\"C\"" gives "C".
        return changeWiFiBySettingObservable()
                .compose(new ProgressClosedByNextAndTerminateTf<Result<AbstractActivity>>(ctx))
                .flatMap(new Func1<Result<AbstractActivity>, Observable<String>>() {
            @Override
            public Observable<String> call(Result<AbstractActivity> activity) {
                return    Observable.just(1)
                        .flatMap(new Func1<Integer, Observable<String>>() {
                            @Override
                            public Observable<String> call(Integer integer) {
                                // target is checked before target2, so if both names are equal the
                                // emitted value is target.
                                WifiInfo currentWifiInfo = rxWifi.getCurrentWifiInfo();
                                if(WiFiUtil.isConnectToSSID(currentWifiInfo,target)) {
                                    return Observable.just(target);
                                }else if(WiFiUtil.isConnectToSSID(currentWifiInfo,target2)){
                                    return Observable.just(target2);
                                }else if(WiFiUtil.isConnectToSomeWiFi(currentWifiInfo)) {
                                    // The SSID from WifiInfo is quoted for UTF-8 names, so quotes
                                    // are stripped before it is emitted.
                                    return Observable.just(Util.convertToNoQuotedString(currentWifiInfo.getSSID()));
                                }else{
                                    // Only the case with no joined network errors, which lets the
                                    // retry transformer re-check.
                                    return Observable.error(new HaveNotConnectToSomeWiFiException());
                                }
                            }
                        })
                        .compose(new ConnectWiFiBySetRetryTf<String>());
            }
        }).compose(new WiFiProgressClosedByNextAndTerminateTf<String>(ctx));
    }

    /** 观察扫描结果中ssid是否已消失，消失后onNext(true)
     *@param ssid   需要观察的SSID
     * @return
     */
    public Observable<Boolean> observableSSIDIsDisapper(final String ssid) {
        // Taken from the application context so the WifiManager is not tied to the activity. The
        // chain emits true once the SSID is missing from enough scan lists.
        final WifiManager wifiManager = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Because skip sits after the filter, it drops the first three lists that already lack the
        // SSID; the fourth such list yields true and first() ends the stream. If the scan stream
        // completes before that, first() errors with NoSuchElementException.
        return scanWiFiObservable()
                .filter(new Func1<List<ScanResult>, Boolean>() {
                    @Override
                    public Boolean call(List<ScanResult> scanResults) {
                        // A new scan is requested for every incoming list, including lists that
                        // still contain the SSID, which keeps fresh lists arriving.
                        wifiManager.startScan();
                        boolean flag = true;
                        for(ScanResult scanResult : scanResults){
                            // Compared after stripping quotes and with exact, case-sensitive
                            // equals; a null ssid never matches, so every list passes.
                            String SSID = Util.convertToNoQuotedString(scanResult.SSID);
                            if(SSID.equals(ssid)){
                                flag =  false;
                            }
                        }
                        return flag;
                    }
                })
                .skip(3) //跳过前几次扫描结果，避免使用之前的扫描结果
                .first()
                .map(new Func1<List<ScanResult>, Boolean>() {
                    @Override
                    public Boolean call(List<ScanResult> scanResults) {
                        // The list itself is dropped; reaching this map already means the SSID was
                        // absent.
                        return true;
                    }
                });
    }

    /**观察当前是否已连接上某个WiFi,onNext(WiFiInfo)，使用轮询获得
     *
     * @param timeout  超时时间(秒),超时后返回ObservIsConnectedSomeSSIDTimeoutException
     @return
     */
    public Observable<WifiInfo> observeWiFiIsConnectedSomeSSIDByPolling(int timeout){
        // interval ticks every second from one second after subscription on the computation
        // scheduler; onBackpressureDrop discards ticks the main thread cannot take in time, so
        // checks are not queued. take(1) ends polling on the first joined network and timeout
        // limits the whole wait, since no item arrives before the match. Example: timeout 5 with a
        // connection seen on the second tick emits at about two seconds.
        return Observable.interval(1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Long, Observable<WifiInfo>>() {
                    @Override
                    public Observable<WifiInfo> call(Long aLong) {
                        WifiInfo currentWifiInfo = rxWifi.getCurrentWifiInfo();
                        if (WiFiUtil.isConnectToSomeWiFi(currentWifiInfo)) {
                            return Observable.just(currentWifiInfo);
                        } else {
                            // never() adds nothing for unconnected ticks but keeps flatMap open;
                            // these inner streams are released when take(1) or timeout
                            // unsubscribes.
                            return Observable.never();
                        }
                    }
                })
                .take(1)
                .timeout(timeout, TimeUnit.SECONDS)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends WifiInfo>>() {
                    @Override
                    public Observable<? extends WifiInfo> call(Throwable throwable) {
                        // Only the timeout is renamed; other errors pass through unchanged.
                        if(throwable instanceof TimeoutException){
                            return Observable.error(new ObservIsConnectedSomeSSIDTimeoutException());
                        }
                        return Observable.error(throwable);
                    }
                });

    }

    /**观察SupplicantState，出现过非完成状态后又变为COMPLETED且已连接上某个WiFi时,onNext(WiFiInfo)
     * @param timeout  超时时间(秒),超时后返回ObservIsConnectedSomeSSIDTimeoutException
     @return
     */
    @Deprecated
    public Observable<WifiInfo> observeWiFiIsConnectedSomeSSID(final int timeout) {
        // A COMPLETED state passes only after some non-COMPLETED state was seen and a network is
        // joined. The flag is an instance field that is set and never cleared here, so it is
        // shared by every subscription on this helper. Example on a fresh helper: ASSOCIATING sets
        // the flag, then COMPLETED with a network passes; COMPLETED as the very first event is
        // rejected.
        return rxWifi
                .observeSupplicantStateChanged()
                .filter(new Func1<SupplicantState, Boolean>() {
                    @Override
                    public Boolean call(SupplicantState supplicantState) {
                        Logger.d("----"+supplicantState);
                        if (supplicantState != SupplicantState.COMPLETED) {
                            haveAppearNotCOMPLETED = true;
                        }
                        if (supplicantState == SupplicantState.COMPLETED
                                && haveAppearNotCOMPLETED
                                && WiFiUtil.isConnectToSomeWiFi(rxWifi.getCurrentWifiInfo())){
                            return true;
                        }
                        return false;
                    }
                })
                .first()
                .flatMap(new Func1<SupplicantState, Observable<WifiInfo>>() {
                    @Override
                    public Observable<WifiInfo> call(SupplicantState supplicantState) {
                        // The WifiInfo is read again here, separately from the read inside the
                        // filter.
                        return Observable.just(rxWifi.getCurrentWifiInfo());
                    }
                })
                .timeout(timeout, TimeUnit.SECONDS)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends WifiInfo>>() {
                    @Override
                    public Observable<? extends WifiInfo> call(Throwable throwable) {
                        // The timeout wraps the whole wait from subscription, so it fires when no
                        // qualifying state arrives within the given seconds.
                        if(throwable instanceof TimeoutException){
                            return Observable.error(new ObservIsConnectedSomeSSIDTimeoutException());
                        }
                        return Observable.error(throwable);
                    }
                });
    }


    /**观察WiFi断开后连接上另一个SSID,onNext(WiFiInfo)，使用轮询获得
     *1. 当前已连接时记下当前SSID；未连接时等待timedelay秒后再轮询，此时任一连接都算成功
     *2. interval轮询最新的wifiinfo，连接上与记下的SSID不同的WiFi才算成功，不然timeout
     * @param timedelay  当前未连接时，开始轮询前的等待时间(秒)
     * @param pollingTimeout  轮询超时时间(秒),超时后返回ObservIsConnectedSomeSSIDTimeoutException
     @return
     */
    public Observable<WifiInfo> observeWiFiBreakOffAndThenConnSomeSSIDByPolling(final int timedelay,final int pollingTimeout){

        // The first step yields the SSID to move away from, or null; the second polls until a
        // network other than that SSID, or any network for null, is joined.
        return  Observable.just(1)
                .flatMap(new Func1<Integer, Observable<String>>() {
                    @Override
                    public Observable<String> call(Integer integer) {
                        //可能由于某种原因来这里时，处于非连接状态，取到的就是null SSID，后面继续轮询，轮询到连接好的SSID
                        final WifiInfo currentWifiInfo = rxWifi.getCurrentWifiInfo();
                        if (WiFiUtil.isConnectToSomeWiFi(currentWifiInfo)) {
                            // 该timer未被订阅，不会产生延时
                            Observable.timer(timedelay, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread());
                            // When already connected, the unquoted current SSID is emitted at
                            // once, so polling starts without delay. Example: on "\"Home\"" this
                            // emits "Home".
                            return Observable.just(Util.convertToNoQuotedString(currentWifiInfo.getSSID()));
                        } else {
                            // When not connected, nothing is emitted until timedelay seconds pass,
                            // then null is delivered on the main thread, so polling then accepts
                            // any network.
                            return Observable
                                    .timer(timedelay, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map(new Func1<Long, String>() {
                                        @Override
                                        public String call(Long aLong) {
                                            return null;
                                        }
                                    });
                        }

                    }
                })
                .flatMap(new Func1<String, Observable<WifiInfo>>() {
                    @Override
                    public Observable<WifiInfo> call(final String lastSSID) {
                        // Polling has the same one-second, main-thread shape as
                        // observeWiFiIsConnectedSomeSSIDByPolling, and its pollingTimeout is
                        // counted from the start of polling, not including timedelay.
                        return    Observable.interval(1, TimeUnit.SECONDS)
                                .onBackpressureDrop()
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMap(new Func1<Long, Observable<WifiInfo>>() {
                                    @Override
                                    public Observable<WifiInfo> call(Long aLong) {
                                        WifiInfo wifiInfo = rxWifi.getCurrentWifiInfo();
                                        Logger.d("lastSSID"+lastSSID+"   wifiinfo:"+wifiInfo);
                                        // A match needs a joined network whose unquoted SSID
                                        // differs from lastSSID. Example: lastSSID "Home"; ticks
                                        // still on "Home" are ignored, and the first tick on
                                        // "Device_AP" emits that WifiInfo.
                                        if (lastSSID!=null && WiFiUtil.isConnectToSomeWiFi(wifiInfo) &&
                                                !Util.convertToNoQuotedString(wifiInfo.getSSID()).equals(lastSSID)) {
                                            return Observable.just(wifiInfo);
                                        }else if(lastSSID==null && WiFiUtil.isConnectToSomeWiFi(wifiInfo)){
                                            return Observable.just(wifiInfo);
                                        }else{
                                            return Observable.never();
                                        }

                                    }
                                })
                                .take(1)
                                .timeout(pollingTimeout, TimeUnit.SECONDS)
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends WifiInfo>>() {
                                    @Override
                                    public Observable<? extends WifiInfo> call(Throwable throwable) {
                                        // Same renaming of the timeout as the other polling
                                        // chains.
                                        if(throwable instanceof TimeoutException){
                                            return Observable.error(new ObservIsConnectedSomeSSIDTimeoutException());
                                        }
                                        return Observable.error(throwable);
                                    }
                                });

                    }
                });
    }


    /** 去连接WIFI 的可订阅对象
     *@param ssid WIFI 名称
     * @param bssid bssid
     * @param password WIFI 密码
     * @param type  WIFI 类型
     * @param timeout  连接超时时间
     * @return  WifiInfo  连接出错时，改用轮询返回当前连接的WiFiInfo
     */
    public Observable<WifiInfo> connectWiFiObservable(String ssid,
                                                      String bssid,
                                                      String password,
                                                      WiFiSecureType type,
                                                      final int timeout) {

        // Any error from the direct connect, not only a timeout, switches to polling for any
        // joined network for five seconds, so the WifiInfo emitted may belong to a network other
        // than ssid. The retry transformer is composed after the fallback, so a retry
        // re-subscribes from the connect attempt, and the chain is unsubscribed when the activity
        // is destroyed.
        return rxWifi.observeConnectToWiFi(ssid, bssid, password, false, type,timeout)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends WifiInfo>>() {
                    @Override
                    public Observable<? extends WifiInfo> call(Throwable throwable) {
                        return observeWiFiIsConnectedSomeSSIDByPolling(CONNECT_WIFI_TIMEOUT);
                    }
                })  //出错时改用轮询获得已连接的WiFi
                .compose(new CommonTf<WifiInfo>())
                .compose(new ConfigRetryTf<WifiInfo>())
                .compose(ctx.<WifiInfo>bindUntilEvent(ActivityEvent.DESTROY));
    }


    public Observable<WifiInfo> connectWiFiObservable(final String ssid,
                                                      String bssid,
                                                      String password,
                                                      WiFiSecureType type){
        // Uses the five-second default for the connect timeout.
        return  connectWiFiObservable( ssid,
                 bssid,
                 password,
                 type,CONNECT_WIFI_TIMEOUT);
    }

    /** 判断是否打开GPS
     *若未开启GPS,弹框让用户去设置开启GPS，返回后重新检测
     *@return  Observable Boolean
     */
    private Observable<Boolean> checkGPSRetry() {
        // Either location provider counts as enabled; with both off, retryWhen shows an OK/Cancel
        // dialog. OK opens location settings and, when that screen returns, resubscribes for a new
        // check whatever the user changed; Cancel ends with GPSRefusedException. This repeats
        // until a provider is on or the user cancels.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // A null LocationManager errors with LocationManagerHaveNoException instead of
                // failing later on a null call.
                LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
                if(locationManager!=null) {
                    boolean bGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    boolean bNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    // Example: GPS off but network location on counts as enabled and emits true.
                    if(!bGPS && !bNetwork){
                        subscriber.onError(new GPSHaveNotEnableException());
                    }else {
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }
                }else {
                    subscriber.onError(new LocationManagerHaveNoException());
                }
            }
        }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> throwableObservable) {
                return throwableObservable
                        .flatMap(new Func1<Throwable, Observable<?>>() {
                            @Override
                            public Observable<?> call(Throwable throwable) {
                                if(throwable instanceof GPSHaveNotEnableException){
                                    return RxDialog.showOKAndCancelDialog(ctx,ctx.getString(R.string.configlib_config_dialog_30),
                                            ctx.getString(R.string.configlib_wifihelper_1),
                                            ctx.getString(R.string.configlib_wifihelper_2),
                                            ctx.getString(R.string.configlib_wifihelper_3))
                                            .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                @Override
                                                public Observable<Boolean> call(Boolean aBoolean) {
                                                    if(aBoolean){
                                                        // 转到手机设置界面，用户设置GPS
                                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                        // The activity result is ignored; emitting true only
                                                        // tells retryWhen to check again.
                                                        return RxActivityResult.on(ctx).startIntent(intent)
                                                                .flatMap(new Func1<Result<AbstractActivity>, Observable<Boolean>>() {
                                                                    @Override
                                                                    public Observable<Boolean> call(Result<AbstractActivity> rxFragmentActivityResult) {
                                                                        return Observable.just(true);
                                                                    }
                                                                });
                                                    }else{
                                                        return Observable.error(new GPSRefusedException());
                                                    }
                                                }
                                            });

                                }else {
                                    // Emitting the throwable as a value, rather than as an error,
                                    // tells retryWhen to resubscribe at once, so errors other than
                                    // GPSHaveNotEnableException also lead straight to a new check.
                                    return Observable.just(throwable);
                                }
                            }
                        });
            }
        });
    }


    /** 判断是否打开GPS
     *
     *@return  Observable Boolean
     */
    private Observable<Boolean> checkGPS() {
        // Checks the providers once. Any error, including a missing LocationManager, shows the
        // same dialog; OK opens location settings and emits false without waiting, Cancel errors
        // with GPSRefusedException.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
                if(locationManager!=null) {
                    boolean bGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    boolean bNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    if(!bGPS && !bNetwork){
                        subscriber.onError(new GPSHaveNotEnableException());
                    }else {
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }
                }else {
                    subscriber.onError(new LocationManagerHaveNoException());
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends Boolean>>() {
            @Override
            public Observable<? extends Boolean> call(Throwable throwable) {
                return RxDialog.showOKAndCancelDialog(ctx,ctx.getString(R.string.configlib_config_dialog_30),
                        ctx.getString(R.string.configlib_wifihelper_1),
                        ctx.getString(R.string.configlib_wifihelper_2),
                        ctx.getString(R.string.configlib_wifihelper_3))
                        .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Boolean aBoolean) {
                                if(aBoolean){
                                    // 转到手机设置界面，用户设置GPS
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // Started with request code 0 and not observed; this chain
                                    // does not wait for the user to come back.
                                    ctx.startActivityForResult(intent,0);
                                }else{
                                    return Observable.error(new GPSRefusedException());
                                }
                                // Emitted right after the settings screen is launched, so
                                // getWiFiInfo turns it into GPSHaveNotEnableException while the
                                // user is still in settings.
                                return Observable.just(false);
                            }
                        });
            }
        });
    }
}
