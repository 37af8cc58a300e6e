/*
 * Empty checked exception, recognised by its type alone.
 */
package com.draradex.configlib.exception;

public class WrapperConfigSuccessException extends Exception {
}
