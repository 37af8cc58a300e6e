/*
 * Checked exception with no state; only its type is meaningful.
 */
package com.draradex.configlib.exception;

public class WrapperConfigErrorException extends Exception {
}
