/*
 * Declares nothing of its own; every member is inherited unchanged.
 */
package com.draradex.yst830c.util;

public class TextUtil extends com.draradex.dylocalmode.util.TextUtil {
}
