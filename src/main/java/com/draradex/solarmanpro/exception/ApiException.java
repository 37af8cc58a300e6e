/*
 * A checked exception holding only a message; the retryable subclass reuses this constructor.
 */
package com.draradex.solarmanpro.exception;

/**
 * An API call that failed on the server side; the message carries what the user was shown and the
 * server's business code.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
