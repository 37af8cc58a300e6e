/*
 * Same shape as the plain refusal exception: the refused permission string becomes the message.
 */
package com.draradex.solarmanpro.exception;

/**
 * The user refused a runtime permission and checked "don't ask again".
 */
public class PermissionRefusedNeverAskException extends Exception {

    public PermissionRefusedNeverAskException(String permission) {
        super(permission);
    }
}
