/*
 * RxWifi returns these from capability strings and picks its join configuration from them.
 */
package com.draradex.rxnetaction.wifi;

/**
 * Security of a Wi-Fi network as its scan result's capabilities tell it. Stored by ordinal
 * (ConfigParam): keep the order.
 */
public enum WiFiSecureType {
    OPEN,
    WEP,
    WPA,
    WPA2,
    WPAWPA2,
    WPA_EAP,
    IEEE8021X
}
