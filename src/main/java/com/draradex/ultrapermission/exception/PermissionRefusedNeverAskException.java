/*
 * Carries the permission name as its message; the transformer answers this error with a dialog
 * that leads to the app's settings page.
 */
package com.draradex.ultrapermission.exception;

/**
 * The user refused a permission and asked not to be asked again: only the app's settings screen
 * can grant it now.
 */
public class PermissionRefusedNeverAskException extends RuntimeException {

    public PermissionRefusedNeverAskException(String permission) {
        super(permission);
    }
}
