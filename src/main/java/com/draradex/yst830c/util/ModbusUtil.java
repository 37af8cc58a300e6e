/*
 * Empty subclass that lets this package call the base class's static methods.
 */
package com.draradex.yst830c.util;

public class ModbusUtil extends com.draradex.dylocalmode.util.ModbusUtil {
}
