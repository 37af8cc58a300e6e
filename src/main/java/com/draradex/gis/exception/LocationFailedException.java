/*
 * Exception that carries a numeric location error code next to a readable message that includes
 * the same code.
 */
package com.draradex.gis.exception;

/**
 * A position lookup that ended without a fix: the location service's error code and its reason.
 */
public class LocationFailedException extends Exception {

    private final int errorCode;

    public LocationFailedException(int errorCode, String message) {
        // Example: code 12 with reason "x" gives the message "location failed (12): x".
        super("location failed (" + errorCode + "): " + message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
