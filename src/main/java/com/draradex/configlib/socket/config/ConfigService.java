/*
 * Builds the collector's AP-mode setup steps as RxJava Observables. Each method wraps one
 * ConfigApi request in logged(), and nothing is sent until a caller subscribes. The usual path is
 * a scan, then AT commands for the version, SSID, key and mode, then AT+Z, then a check by
 * verfyByRouter or verfyByLogger. The class keeps only three pieces of state: the shared log
 * buffer, the SSID used as a log label, and the firmware version that sendVer stores.
 */
package com.draradex.configlib.socket.config;

import android.content.Context;

import com.draradex.configlib.rxjava.transformer.ConfigRetryTf;
import com.draradex.configlib.socket.api.netty.ConfigApi;
import com.draradex.configlib.socket.api.netty.reqbean.AtCommandSendBean;
import com.draradex.configlib.socket.api.netty.reqbean.AtCommandWithExpRetBean;
import com.draradex.configlib.socket.api.netty.retbean.BaseRetBean;
import com.draradex.configlib.socket.api.netty.retbean.CollectorBean;
import com.draradex.configlib.socket.api.netty.retbean.WANNRetBean;
import com.draradex.configlib.socket.api.netty.retbean.WSLKRetBean;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The AT command steps of AP-mode configuration, each a cold Observable over ConfigApi. Every
 * command sent and every reply is written to the log buffer (the command flow).
 */
public class ConfigService {

    private static final String CMD_SCAN = "HF-A11ASSISTHREAD";
    /**
     * CMD_OK is what sendOk sends, and RET_OK is the reply the settings commands expect back; the
     * two share one text.
     */
    private static final String CMD_OK = "+ok";
    private static final String RET_OK = "+ok";
    /**
     * Timeouts handed to the request beans, in the beans' own unit: 2 for scans, 3 for AT commands
     * and 5 for the router-side check.
     */
    private static final int SCAN_TIMEOUT = 2;
    private static final int AT_TIMEOUT = 3;
    private static final int VERIFY_TIMEOUT = 5;

    private final ConfigApi configApi = new ConfigApi();
    /**
     * Appended to from Rx callbacks that may run on other threads; StringBuffer synchronizes each
     * single append. getLogBuffer hands out this same buffer, so a reader also sees lines written
     * later.
     */
    private final StringBuffer logBuffer = new StringBuffer();
    /**
     * Read when scanLoggerWhenWithWiFiChangedObservable builds its Observable, not when it is
     * subscribed, so set it before that call; if it is never set, the label reads "scan null".
     */
    private String loggerSSID;
    /**
     * Null until a sendVer reply has been emitted.
     */
    private String firmVersion;

    public ConfigService(Context ctx) {
    }

    public StringBuffer getLogBuffer() {
        return logBuffer;
    }

    public String getFirmVersion() {
        return firmVersion;
    }

    public void setLoggerSSID(String loggerSSID) {
        this.loggerSSID = loggerSSID;
    }

    /**
     * Scans for the collector just after the phone joined its Wi-Fi: the first scans may go
     * unanswered while the network settles, so it scans again.
     */
    public Observable<CollectorBean> scanLoggerWhenWithWiFiChangedObservable() {
        // logged() wraps the request before the retry transformer is composed, so every
        // resubscription the transformer makes writes a fresh ">" line.
        return logged(configApi.sendScanCommandOnce(new AtCommandSendBean(CMD_SCAN, SCAN_TIMEOUT)),
                "scan " + loggerSSID)
                .compose(new ConfigRetryTf<CollectorBean>(2, 1));
    }

    public Observable<Boolean> sendOk() {
        return logged(configApi.sendAtCommandWithoutRet(new AtCommandSendBean(CMD_OK, AT_TIMEOUT)), CMD_OK);
    }

    /**
     * Status 1: an LPB chip; the reply's value is the firmware version.
     */
    public Observable<BaseRetBean> sendVer() {
        return sendAt("AT+VER", "LPB").doOnNext(new Action1<BaseRetBean>() {
            @Override
            public void call(BaseRetBean baseRetBean) {
                String ret = baseRetBean.getRet();
                // Keeps what follows the first '=', trimmed, or the whole reply when there is no
                // '='; a reply "+ok=1.2" stores "1.2".
                firmVersion = ret.contains("=") ? ret.substring(ret.indexOf('=') + 1).trim() : ret;
            }
        });
    }

    public Observable<BaseRetBean> sendWSSSID(String ssid) {
        return sendAt("AT+WSSSID=" + ssid, RET_OK);
    }

    public Observable<BaseRetBean> sendWSKEY(String auth, String encry, String pwd) {
        // The password part is left off when it is null or empty: ("WPA2PSK", "AES", "") gives
        // "WPA2PSK,AES", and with "pw" it gives "WPA2PSK,AES,pw".
        String value = auth + "," + encry + (pwd == null || pwd.isEmpty() ? "" : "," + pwd);
        return sendAt("AT+WSKEY=" + value, RET_OK);
    }

    public Observable<BaseRetBean> sendWMODE_STA() {
        return sendAt("AT+WMODE=STA", RET_OK);
    }

    public Observable<BaseRetBean> sendFAPSTA_ON() {
        return sendAt("AT+FAPSTA=on", RET_OK);
    }

    /**
     * Restarts the collector; it gives no reply.
     */
    public Observable<Boolean> sendZ() {
        // Bypasses sendAt, so the carriage return is added here by hand and no reply text is
        // matched; the log shows the command without it.
        return logged(configApi.sendAtCommandWithoutRet(new AtCommandSendBean("AT+Z\r", AT_TIMEOUT)), "AT+Z");
    }

    /**
     * On the router's network: status 1 when the collector with this MAC answers the scan.
     */
    public Observable<BaseRetBean> verfyByRouter(String mac) {
        // The MAC serves both as the expected reply in the bean and as a separate argument to
        // sendVertify.
        return logged(configApi.sendVertify(new AtCommandWithExpRetBean(CMD_SCAN, mac, VERIFY_TIMEOUT), mac),
                "verify " + mac)
                .compose(new ConfigRetryTf<BaseRetBean>(2, 1));
    }

    /**
     * On the collector's Wi-Fi: status 1 when the collector reports a link to the router and an
     * address on its network.
     */
    public Observable<BaseRetBean> verfyByLogger() {
        // Each stage starts only after the previous one emits: scan, then +ok, then AT+WSLK, then
        // AT+WANN, each as its own logged request.
        return scanLoggerWhenWithWiFiChangedObservable()
                .flatMap(new Func1<CollectorBean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(CollectorBean collectorBean) {
                        return sendOk();
                    }
                })
                .flatMap(new Func1<Boolean, Observable<WSLKRetBean>>() {
                    @Override
                    public Observable<WSLKRetBean> call(Boolean aBoolean) {
                        return logged(configApi.sendWSLK(new AtCommandSendBean("AT+WSLK\r", AT_TIMEOUT)), "AT+WSLK");
                    }
                })
                .flatMap(new Func1<WSLKRetBean, Observable<BaseRetBean>>() {
                    @Override
                    public Observable<BaseRetBean> call(final WSLKRetBean wslk) {
                        return logged(configApi.sendWANN(new AtCommandSendBean("AT+WANN\r", AT_TIMEOUT)), "AT+WANN")
                                .map(new Func1<WANNRetBean, BaseRetBean>() {
                                    @Override
                                    public BaseRetBean call(WANNRetBean wann) {
                                        // Both replies must agree: a link without an address, or
                                        // an address without a link, gives status 0, while the
                                        // reply text is always "ssid,ip".
                                        boolean linked = wslk.isLinked() && wann.hasAddress();
                                        return new BaseRetBean(linked ? 1 : 0, wslk.getSsid() + "," + wann.getIp());
                                    }
                                });
                    }
                });
    }

    private Observable<BaseRetBean> sendAt(String command, String expectedRet) {
        // Sends the command with "\r" appended but logs the bare command; expectedRet travels in
        // the bean for ConfigApi to match against.
        return logged(configApi.sendAtCommand(new AtCommandWithExpRetBean(command + "\r", expectedRet, AT_TIMEOUT)), command);
    }

    /**
     * Adds log hooks without changing the stream: on subscribe, ">" and the label; on each item,
     * "<" and the reply text (getRet for a BaseRetBean, otherwise "ok"); on error, "!" and the
     * message.
     */
    private <T> Observable<T> logged(Observable<T> observable, final String command) {
        return observable.doOnSubscribe(new Action0() {
            @Override
            public void call() {
                logBuffer.append(">").append(command).append("\n");
            }
        }).doOnNext(new Action1<T>() {
            @Override
            public void call(T t) {
                logBuffer.append("<").append(t instanceof BaseRetBean ? ((BaseRetBean) t).getRet() : "ok").append("\n");
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                logBuffer.append("!").append(throwable.getMessage()).append("\n");
            }
        });
    }
}
