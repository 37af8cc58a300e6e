/*
 * Empty checked exception whose type alone marks the case.
 */
package com.draradex.configlib.exception;

public class ObservIsConnectedSomeSSIDTimeoutException extends Exception {
}
