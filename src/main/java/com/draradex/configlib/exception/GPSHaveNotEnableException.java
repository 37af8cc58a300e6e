/*
 * Checked exception with no message or fields; only its type tells the case.
 */
package com.draradex.configlib.exception;

public class GPSHaveNotEnableException extends Exception {
}
