/*
 * Adds nothing; the base class's static helpers are called through this name.
 */
package com.draradex.yst830c.util;

public class HexadecimalUtil extends com.draradex.dylocalmode.util.HexadecimalUtil {
}
