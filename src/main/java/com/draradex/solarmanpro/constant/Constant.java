/*
 * Collects app-wide constants as static fields.
 */
package com.draradex.solarmanpro.constant;

public class Constant {
    /** Image types the picture pickers accept. */
    public static final String[] SUPPORTED_IMAGE_MIME_TYPES = {"image/jpeg", "image/png"};
}
