/*
 * Empty checked exception; callers tell it apart by type alone.
 */
package com.draradex.configlib.exception;

public class GPSRefusedException extends Exception {
}
