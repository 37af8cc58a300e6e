/*
 * Empty checked exception; ConnectWiFiBySetRetryTf retries on this type and no other.
 */
package com.draradex.configlib.exception;

public class HaveNotConnectToSomeWiFiException extends Exception {
}
