/*
 * Declares no fields, so it carries only what BaseRetBean itself declares.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class PlantOutPermissionInfoRetBean extends BaseRetBean {
}
