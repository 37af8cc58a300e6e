/*
 * Carries the refused permission's name as its message, so handlers can tell which permission was
 * refused.
 */
package com.draradex.ultrapermission.exception;

/**
 * The user refused a permission the step needs.
 */
public class PermissionRefuseException extends RuntimeException {

    public PermissionRefuseException(String permission) {
        super(permission);
    }
}
