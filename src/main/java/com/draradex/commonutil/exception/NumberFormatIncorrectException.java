/*
 * A checked exception, so callers must handle text that cannot be parsed; the parser's own error
 * is kept as the cause.
 */
package com.draradex.commonutil.exception;

/**
 * Thrown when text typed as a number cannot be read as one.
 */
public class NumberFormatIncorrectException extends Exception {

    public NumberFormatIncorrectException(String message, Throwable cause) {
        super(message, cause);
    }
}
