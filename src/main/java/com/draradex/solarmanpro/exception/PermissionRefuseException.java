/*
 * A checked exception whose message is the refused permission string passed to the constructor.
 */
package com.draradex.solarmanpro.exception;

/**
 * The user refused a runtime permission and may still be asked again.
 */
public class PermissionRefuseException extends Exception {

    public PermissionRefuseException(String permission) {
        super(permission);
    }
}
