/*
 * Narrows ConfigRetryTf to HaveNotConnectToSomeWiFiException. With RETRY_COUNT 5 and one-second
 * spacing, the check runs at most six times over about five seconds before that error goes on.
 */
package com.draradex.configlib.rxjava.transformer;

import com.draradex.configlib.exception.HaveNotConnectToSomeWiFiException;

/**
 * Back from the Wi-Fi settings the phone may still be joining: while it is not connected to any
 * Wi-Fi the check runs again each second, up to RETRY_COUNT times. Other errors go on at once.
 */
public class ConnectWiFiBySetRetryTf<T> extends ConfigRetryTf<T> {

    private static final int RETRY_COUNT = 5;

    public ConnectWiFiBySetRetryTf() {
        super(RETRY_COUNT, 1);
    }

    @Override
    protected boolean retries(Throwable e) {
        return e instanceof HaveNotConnectToSomeWiFiException;
    }
}
