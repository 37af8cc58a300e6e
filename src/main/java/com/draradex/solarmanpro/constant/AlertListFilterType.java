/*
 * Int codes naming which filter an alert list applies: type, level or scope.
 */
package com.draradex.solarmanpro.constant;

public class AlertListFilterType {
    public static final int ALERT_TYPE = 1;
    public static final int ALERT_LEVEL = 2;
    public static final int EFFECT_SCOPE = 3;
}
