/*
 * Wraps WifiManager calls and Wi-Fi broadcasts in RxJava 1 Observables. Each stream registers a
 * BroadcastReceiver on the application context when subscribed and unregisters it in the emitter's
 * cancellation, so unsubscribing, an error or completion all release it. Scanning keeps itself
 * going by calling startScan after every result. Connecting adds a WifiConfiguration built by
 * createConfiguration, then waits for a connected-network broadcast whose SSID, unquoted by Util,
 * matches the requested one. getSecureTypeFromScanResult yields the WiFiSecureType that
 * createConfiguration consumes.
 */
package com.draradex.rxnetaction.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Cancellable;

/**
 * The phone's Wi-Fi as Rx streams over WifiManager: state, scans, the current connection and
 * connecting to a network.
 */
public class RxWifi {

    private final Context context;
    private final WifiManager wifiManager;

    public RxWifi(Context context) {
        // Keeping the application context means the receivers registered by the streams never hold
        // on to an Activity that passed itself in.
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWiFiEnable() {
        return wifiManager.isWifiEnabled();
    }

    public void enableWiFi() {
        wifiManager.setWifiEnabled(true);
    }

    public WifiInfo getCurrentWifiInfo() {
        return wifiManager.getConnectionInfo();
    }

    public WiFiSecureType getSecureTypeFromScanResult(ScanResult scanResult) {
        return getSecureTypeFromScanResult(scanResult.capabilities);
    }

    /**
     * Reads the security from a scan result's capabilities, e.g. "[WPA2-PSK-CCMP][ESS]"; null for
     * null.
     */
    public WiFiSecureType getSecureTypeFromScanResult(String capabilities) {
        if (capabilities == null) {
            return null;
        }
        // Order matters: enterprise markers are tested first because an EAP network's capabilities
        // also contain "WPA2" and would otherwise count as WPA2.
        if (capabilities.contains("IEEE8021X")) {
            return WiFiSecureType.IEEE8021X;
        }
        if (capabilities.contains("EAP")) {
            return WiFiSecureType.WPA_EAP;
        }
        // "RSN" counts as WPA2. "[WPA2-PSK-CCMP][ESS]" gives wpa false, since "WPA2-" has no
        // "WPA-", and wpa2 true, so WPA2; "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" sets both and gives
        // WPAWPA2.
        boolean wpa2 = capabilities.contains("WPA2") || capabilities.contains("RSN");
        boolean wpa = capabilities.contains("WPA-");
        if (wpa && wpa2) {
            return WiFiSecureType.WPAWPA2;
        }
        if (wpa2) {
            return WiFiSecureType.WPA2;
        }
        if (wpa) {
            return WiFiSecureType.WPA;
        }
        // WEP is only reached when no WPA marker was found.
        if (capabilities.contains("WEP")) {
            return WiFiSecureType.WEP;
        }
        // No marker at all, including an empty string, means an open network.
        return WiFiSecureType.OPEN;
    }

    /**
     * The access points seen: the last scan's list at once, then each new scan's list; scanning
     * goes on until unsubscribed.
     */
    public Observable<List<ScanResult>> observeWifiAccessPoints() {
        return Observable.create(new Action1<Emitter<List<ScanResult>>>() {
            @Override
            public void call(final Emitter<List<ScanResult>> emitter) {
                // Every result broadcast emits the new list and starts the next scan, which keeps
                // scans coming until the receiver is unregistered.
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context ctx, Intent intent) {
                        emitter.onNext(wifiManager.getScanResults());
                        wifiManager.startScan();
                    }
                };
                // The receiver is registered before the first startScan, so the results of that
                // scan cannot be missed.
                context.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
                emitter.setCancellation(new Cancellable() {
                    @Override
                    public void cancel() {
                        context.unregisterReceiver(receiver);
                    }
                });
                // The cached list from the last scan goes out at once, so a subscriber has data
                // before the first new scan ends.
                emitter.onNext(wifiManager.getScanResults());
                wifiManager.startScan();
            }
        }, Emitter.BackpressureMode.LATEST);
    }

    /**
     * The supplicant's state at each change (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION), until
     * unsubscribed.
     */
    public Observable<SupplicantState> observeSupplicantStateChanged() {
        return Observable.create(new Action1<Emitter<SupplicantState>>() {
            @Override
            public void call(final Emitter<SupplicantState> emitter) {
                // Nothing is emitted at subscribe time, only the states from later broadcasts; a
                // broadcast without a state is skipped.
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context ctx, Intent intent) {
                        SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                        if (state != null) {
                            emitter.onNext(state);
                        }
                    }
                };
                context.registerReceiver(receiver, new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
                emitter.setCancellation(new Cancellable() {
                    @Override
                    public void cancel() {
                        context.unregisterReceiver(receiver);
                    }
                });
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Joins the network and emits the connection once the phone is connected to it; fails after
     * timeout seconds.
     */
    public Observable<WifiInfo> observeConnectToWiFi(final String ssid, final String bssid, final String password,
                                                     final boolean hiddenSSID, final WiFiSecureType type, int timeout) {
        return Observable.create(new Action1<Emitter<WifiInfo>>() {
            @Override
            public void call(final Emitter<WifiInfo> emitter) {
                // Any connected-network broadcast is checked against the requested SSID; a
                // connection to another network is ignored and the stream keeps waiting.
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context ctx, Intent intent) {
                        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            WifiInfo info = wifiManager.getConnectionInfo();
                            // getSSID reports the name in quotes, so it is unquoted before the
                            // comparison: "\"home\"" matches ssid "home".
                            if (info != null && ssid.equals(Util.convertToNoQuotedString(info.getSSID()))) {
                                emitter.onNext(info);
                                emitter.onCompleted();
                            }
                        }
                    }
                };
                // The receiver is registered before the network is enabled, so a fast connection's
                // broadcast is not lost.
                context.registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
                emitter.setCancellation(new Cancellable() {
                    @Override
                    public void cancel() {
                        context.unregisterReceiver(receiver);
                    }
                });
                // addNetwork returns -1 when the configuration is refused; enableNetwork with true
                // also disables the other saved networks, steering the phone to this one.
                int networkId = wifiManager.addNetwork(createConfiguration(ssid, bssid, password, hiddenSSID, type));
                if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
                    // onError ends the emitter, which runs the cancellation and unregisters the
                    // receiver.
                    emitter.onError(new IllegalStateException("cannot join " + ssid));
                    return;
                }
                wifiManager.reconnect();
            }
        }, Emitter.BackpressureMode.LATEST).timeout(timeout, TimeUnit.SECONDS);
    }

    private WifiConfiguration createConfiguration(String ssid, String bssid, String password, boolean hiddenSSID, WiFiSecureType type) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration takes a plain-text SSID inside double quotes; the BSSID is passed as
        // given.
        config.SSID = "\"" + ssid + "\"";
        config.BSSID = bssid;
        config.hiddenSSID = hiddenSSID;
        // A null type is treated like an open network: no key management and no password.
        if (type == null || type == WiFiSecureType.OPEN) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == WiFiSecureType.WEP) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            // The WEP key goes in slot 0 as a quoted text key, and that slot is the one used for
            // sending; both open and shared authentication are allowed.
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
        } else {
            // WPA, WPA2 and WPAWPA2 networks land here, with the password as a quoted pre-shared
            // passphrase.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.preSharedKey = "\"" + password + "\"";
        }
        return config;
    }
}
