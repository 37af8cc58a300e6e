/*
 * Empty checked exception; it carries no cause or message of its own.
 */
package com.draradex.configlib.exception;

public class LocationManagerHaveNoException extends Exception {
}
