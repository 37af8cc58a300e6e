/*
 * Extends ApiException, so handlers catching ApiException also catch this retryable case.
 */
package com.draradex.solarmanpro.exception;

/**
 * An API failure that ApiFailedRetryFun resubscribes on, like a socket time-out.
 */
public class RetryableApiException extends ApiException {

    public RetryableApiException(String message) {
        super(message);
    }
}
