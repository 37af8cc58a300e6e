/*
 * Lets subclasses look up the scan details of a chosen router and record the security type of the
 * logger's access point. On the first resume it reads the SSID of the current connection and
 * passes it to onSSIDInit. scanRouterInfo switches Wi-Fi on if needed and uses the subclass's
 * chosen scan result when there is one; otherwise it scans for the given router SSID. It then
 * passes level, frequency, capabilities and BSSID to onRouterInfoComplete, or signals a timeout
 * through onRouterInfoTimeout. Both scan methods set loggerSecureType as a side effect, so it is
 * meaningful only after a scan list has arrived.
 */
package com.draradex.configlib.baseactivity;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.apputil.ActivityUtils;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.configlib.R;
import com.draradex.configlib.exception.GPSRefusedException;
import com.draradex.configlib.help.WiFiHelper;
import com.draradex.configlib.rxjava.transformer.ProgressClosedByTerminateTf;
import com.draradex.configlib.utils.ConfigUtil;
import com.draradex.configlib.utils.WiFiUtil;
import com.draradex.rxnetaction.wifi.RxWifi;
import com.draradex.rxnetaction.wifi.Util;
import com.draradex.rxnetaction.wifi.WiFiSecureType;
import com.draradex.ultrapermission.exception.PermissionRefuseException;
import com.draradex.ultrapermission.exception.PermissionRefusedNeverAskException;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public abstract class BaseInputParamActivity extends AbstractActivity {

    /**
     * Set by either scan method from the first scan entry whose unquoted SSID equals the logger
     * SSID. It is null before any scan and when no entry matches.
     */
    protected WiFiSecureType loggerSecureType;

    /**
     * Makes onResume read the current SSID only once per activity instance, not on every return to
     * the foreground.
     */
    private boolean isInit = false;

    /**
     * Seconds a scan stream may go without emitting before it fails with a TimeoutException.
     */
    private final int SCAN_WIFI_TIMEOUT = 8;

    /**
     * Created in onCreate, so onResume and the scan methods depend on onCreate having run first.
     */
    private RxWifi rxWifi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rxWifi = new RxWifi(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Asks for Wi-Fi to be turned on at every resume, without waiting for it to come up.
        if(!rxWifi.isWiFiEnable()) {
            rxWifi.enableWiFi();
        }

        if(!isInit) {

            isInit = true;

            //get the current wifi ssid
            new WiFiHelper(this).getWiFiInfo(true).subscribe(new Action1<WifiInfo>() {
                @Override
                public void call(WifiInfo wifiInfo) {
                    // When no network is connected, onSSIDInit receives an empty string rather
                    // than null.
                    if(WiFiUtil.isConnectToSomeWiFi(wifiInfo)) {
                        onSSIDInit(wifiInfo.getSSID());
                    } else {
                        onSSIDInit("");
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Only a refused GPS or permission request closes the activity. Any other
                    // error is ignored, and onSSIDInit is then never called.
                    if (throwable instanceof GPSRefusedException) {
                        ActivityUtils.finish_(mPActivity);
                    } else if (throwable instanceof PermissionRefuseException || throwable instanceof PermissionRefusedNeverAskException) {
                        ActivityUtils.finish_(mPActivity);
                    }
                }
            });

        }
    }

    /**
     * scan router info and logger info
     * @param routerSSID
     */
    protected void scanRouterInfo(final String routerSSID) {

        // Starts from a single placeholder item so that enabling Wi-Fi and scanning run in one
        // stream that shares the progress and lifecycle handling below.
        Observable.just(1).flatMap(

        //enable wifi
        new Func1<Integer, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(Integer integer) {
                if(!rxWifi.isWiFiEnable()) {
                    rxWifi.enableWiFi();
                    // After enabling Wi-Fi, the scan waits a fixed 3 seconds to give the radio
                    // time to start. If Wi-Fi was already on, the scan starts at once.
                    return Observable.just(1).delay(3, TimeUnit.SECONDS);
                }
                return Observable.just(1);
            }
        }

        ).flatMap(

        //scan router info and logger info
        new Func1<Integer, Observable<ScanResult>>() {
            @Override
            public Observable<ScanResult> call(Integer integer) {

                //choosed router scan result
                ScanResult choosedRouterScanResult = onGetChoosedRouterScanresult();

                // A router the user already picked is used without scanning, so loggerSecureType
                // is not updated on this path.
                if(choosedRouterScanResult != null) {//scan choosed router scanresult
                    return Observable.just(choosedRouterScanResult);
                } else {//scan wifi and query current router wifi info and logger info
                    // The logger SSID comes from the logger serial number. The router SSID is
                    // compared against scan SSIDs after their quotes are removed.
                    return scanWifiQueryCurrentAndLoggerWiFiInfo(routerSSID, ConfigUtil.getSSIDFromSn(onGetLoggerSn()));
                }
            }
        })
        .compose(new ProgressClosedByTerminateTf<ScanResult>(this))
        .compose(mPActivity.<ScanResult>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new Action1<ScanResult>() {
            @Override
            public void call(ScanResult scanResult) {
                // On the scan path only one result arrives here, because that stream ends with
                // first().
                onRouterInfoComplete(scanResult.level, scanResult.frequency, scanResult.capabilities, scanResult.BSSID);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                // A missing permission shows a toast and closes the screen.
                if(throwable instanceof PermissionRefuseException || throwable instanceof PermissionRefusedNeverAskException) {//no permission
                    ToastUtil.showViewToastShort(mAppContext, mPActivity.getString(R.string.configlib_permission_5), -1);
                    ActivityUtils.finish_(mPActivity);
                } else if(throwable instanceof TimeoutException) {//scan timeout
                    onRouterInfoTimeout();
                } else {
                    // Any other error lands here. This includes the NoSuchElementException that
                    // first() raises when the scan stream completes without a matching router.
                    ToastUtil.showViewToastShort(mAppContext, "scan wifi error", -1);
                }
            }
        });

    }


    /**
     * scan wifi and get the current router ssid and logger ssid
     * @param routerSSID
     * @param loggerSSID
     * @return
     */
    protected Observable<ScanResult> scanWifiQueryCurrentAndLoggerWiFiInfo(final String routerSSID, final String loggerSSID) {

        // Emits the first scan result whose unquoted SSID equals routerSSID and then completes.
        // Every scan list that arrives first refreshes loggerSecureType, so the value reflects the
        // latest list seen up to the match. If no match arrives within SCAN_WIFI_TIMEOUT seconds,
        // the stream fails with a TimeoutException.
        return new WiFiHelper(this).scanWiFiObservable().flatMap(
                new Func1<List<ScanResult>, Observable<ScanResult>>() {
                    @Override
                    public Observable<ScanResult> call(List<ScanResult> scanResults) {
                        //get logger secure type
                        loggerSecureType = parseLoggerSecureType(scanResults, loggerSSID);
                        // Flattens the list so the filter below checks each network on its own.
                        return Observable.from(scanResults);
                    }
                }

        ).filter(

                //filter the correct router ssid
                new Func1<ScanResult, Boolean>() {
                    @Override
                    public Boolean call(ScanResult scanResult) {

                        // Null entries and null SSIDs are dropped instead of throwing. The match
                        // is exact and case-sensitive after quote removal, so routerSSID must be
                        // passed without quotes.
                        boolean res = (scanResult != null && scanResult.SSID != null && Util.convertToNoQuotedString(scanResult.SSID).equals(routerSSID));

                        return res;
                    }
                }

        ).distinctUntilChanged(new Func2<ScanResult, ScanResult, Boolean>() {
            @Override
            public Boolean call(ScanResult scanResult, ScanResult scanResult2) {
                // Compares the raw SSIDs, so a result is dropped only when its SSID equals that of
                // the result just before it.
                return scanResult.SSID.equals(scanResult2.SSID);
            }
        }).first().timeout(SCAN_WIFI_TIMEOUT, TimeUnit.SECONDS);

    }

    /**
     * scan wifi and get the other router ssid and current logger ssid's security type
     * @param loggerSSID
     * @return
     */
    protected Observable<ScanResult> scanRouterQueryLoggerInfo(final String loggerSSID) {

        // Takes only the first scan list, refreshes loggerSecureType from it, and then emits each
        // remaining visible network one at a time. The stream completes right after that list, so
        // the timeout can fire only if the first list is slow to arrive.
        return new WiFiHelper(this).scanWiFiObservable().first().flatMap(

                //get the logger secure type
                new Func1<List<ScanResult>, Observable<ScanResult>>() {
                    @Override
                    public Observable<ScanResult> call(List<ScanResult> scanResults) {
                        //get the logger secure type
                        loggerSecureType =  parseLoggerSecureType(scanResults, loggerSSID);
                        return Observable.from(scanResults);
                    }
                }

        ).filter(

                //filter logger wifi AP_xxxxxxxxxxx
                new Func1<ScanResult, Boolean>() {
                    @Override
                    public Boolean call(ScanResult scanResult) {

                        // The result is true for entries whose unquoted SSID is "AP_" followed by
                        // one or more digits, such as "AP_1234", and for SSIDs that are blank
                        // after trimming. Negating it keeps every other network. A bare "AP_" has
                        // no digits, does not match, and is kept.
                        boolean result = (scanResult != null && scanResult.SSID != null && (Util.convertToNoQuotedString(scanResult.SSID).matches("AP_[0-9]+") || Util.convertToNoQuotedString(scanResult.SSID).trim().equals("")));

                        return !result;
                    }
                }

        ).distinctUntilChanged(new Func2<ScanResult, ScanResult, Boolean>() {
            @Override
            public Boolean call(ScanResult scanResult, ScanResult scanResult2) {
                // Drops only consecutive repeats of the same SSID. For example, SSIDs A, A, B, A
                // are emitted as A, B, A.
                return scanResult.SSID.equals(scanResult2.SSID);
            }
        }).timeout(SCAN_WIFI_TIMEOUT, TimeUnit.SECONDS);

    }


    /**
     * get the logger's secure type
     * @param scanResults
     * @param loggerSSID
     * @return
     */
    private WiFiSecureType parseLoggerSecureType(List<ScanResult> scanResults, String loggerSSID) {
        // Returns the security type of the first entry whose unquoted SSID equals loggerSSID.
        // Later duplicates are ignored.
        for(ScanResult scanResult : scanResults) {
            if(scanResult != null && scanResult.SSID != null && Util.convertToNoQuotedString(scanResult.SSID).equals(loggerSSID)) {
               return rxWifi.getSecureTypeFromScanResult(scanResult);
            }
        }
        // Reached for an empty list, when no entry matches, or when loggerSSID is null, because
        // equals(null) is always false.
        return null;
    }

    //sub class get the user choosed router scanresult
    protected abstract ScanResult onGetChoosedRouterScanresult();

    //sub class get the logger sn
    protected abstract String onGetLoggerSn();

    //get the current ssid
    protected void onSSIDInit(String ssid) {

    }

    //router result complete
    protected abstract void onRouterInfoComplete(int level, int frequency, String capabilities, String bssid);

    //timeout
    protected abstract void onRouterInfoTimeout();

}
