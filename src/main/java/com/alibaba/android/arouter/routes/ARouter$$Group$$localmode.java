/*
 * Fills the router's route map with fourteen activity screens of the localmode group, keyed by
 * path. ARouter$$Root$$localmode maps the name localmode to this class, and the router calls
 * loadInto with its map to add the entries. Each entry carries the activity class, a lowercased
 * path, the group name, no parameter map, and the same priority and extra values. The method holds
 * no state, so calling it again replaces the entries with equal ones.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.draradex.localmodelib.ui.ButtonCommandActivity;
import com.draradex.localmodelib.ui.CountrySettingsActivity;
import com.draradex.localmodelib.ui.DataLoggerConnectActivity;
import com.draradex.localmodelib.ui.GeneralSettingsActivity;
import com.draradex.localmodelib.ui.InputCommandActivity;
import com.draradex.localmodelib.ui.InvertorCtrlPanelActivity;
import com.draradex.localmodelib.ui.InvertorsActivity;
import com.draradex.localmodelib.ui.ItalySelfTestActivity;
import com.draradex.localmodelib.ui.ItalySelfTestReportActivity;
import com.draradex.localmodelib.ui.ItalySelfTestResultActivity;
import com.draradex.localmodelib.ui.KeyDataSettingsActivity;
import com.draradex.localmodelib.ui.SelectorCommandActivity;
import com.draradex.localmodelib.ui.TestActivity;
import com.draradex.localmodelib.ui.TimePickerCommandActivity;

import java.util.Map;

/**
 * Every key has the form /localmode/activity/ followed by the class name. Its first segment equals
 * the group string passed to each build call, which is also the name the root class registers.
 */
public class ARouter$$Group$$localmode implements IRouteGroup {
  /**
   * Puts one entry per screen, in alphabetical order of key. The order means nothing to a Map, and
   * a repeated key would keep only the later put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passing null for the parameter map declares no typed parameters, unlike the configlib
    // entries. The third argument is the key lowercased, but lookups in atlas go by the mixed-case
    // key.
    atlas.put("/localmode/activity/ButtonCommandActivity", RouteMeta.build(RouteType.ACTIVITY, ButtonCommandActivity.class, "/localmode/activity/buttoncommandactivity", "localmode", null, -1, -2147483648));
    atlas.put("/localmode/activity/CountrySettingsActivity", RouteMeta.build(RouteType.ACTIVITY, CountrySettingsActivity.class, "/localmode/activity/countrysettingsactivity", "localmode", null, -1, -2147483648));
    atlas.put("/localmode/activity/DataLoggerConnectActivity", RouteMeta.build(RouteType.ACTIVITY, DataLoggerConnectActivity.class, "/localmode/activity/dataloggerconnectactivity", "localmode", null, -1, -2147483648));
    atlas.put("/localmode/activity/GeneralSettingsActivity", RouteMeta.build(RouteType.ACTIVITY, GeneralSettingsActivity.class, "/localmode/activity/generalsettingsactivity", "localmode", null, -1, -2147483648));
    atlas.put("/localmode/activity/InputCommandActivity", RouteMeta.build(RouteType.ACTIVITY, InputCommandActivity.class, "/localmode/activity/inputcommandactivity", "localmode", null, -1, -2147483648));
    atlas.put("/localmode/activity/InvertorCtrlPanelActivity", RouteMeta.build(RouteType.ACTIVITY, InvertorCtrlPanelActivity.class, "/localmode/activity/invertorctrlpanelactivity", "localmode", null, -1, -2147483648));
    atlas.put("/localmode/activity/InvertorsActivity", RouteMeta.build(RouteType.ACTIVITY, InvertorsActivity.class, "/localmode/activity/invertorsactivity", "localmode", null, -1, -2147483648));
    atlas.put("/localmode/activity/ItalySelfTestActivity", RouteMeta.build(RouteType.ACTIVITY, ItalySelfTestActivity.class, "/localmode/activity/italyselftestactivity", "localmode", null, -1, -2147483648));
    atlas.put("/localmode/activity/ItalySelfTestReportActivity", RouteMeta.build(RouteType.ACTIVITY, ItalySelfTestReportActivity.class, "/localmode/activity/italyselftestreportactivity", "localmode", null, -1, -2147483648));
    atlas.put("/localmode/activity/ItalySelfTestResultActivity", RouteMeta.build(RouteType.ACTIVITY, ItalySelfTestResultActivity.class, "/localmode/activity/italyselftestresultactivity", "localmode", null, -1, -2147483648));
    atlas.put("/localmode/activity/KeyDataSettingsActivity", RouteMeta.build(RouteType.ACTIVITY, KeyDataSettingsActivity.class, "/localmode/activity/keydatasettingsactivity", "localmode", null, -1, -2147483648));
    atlas.put("/localmode/activity/SelectorCommandActivity", RouteMeta.build(RouteType.ACTIVITY, SelectorCommandActivity.class, "/localmode/activity/selectorcommandactivity", "localmode", null, -1, -2147483648));
    atlas.put("/localmode/activity/TestActivity", RouteMeta.build(RouteType.ACTIVITY, TestActivity.class, "/localmode/activity/testactivity", "localmode", null, -1, -2147483648));
    // This is the last of the fourteen entries. A new screen in this group needs its put here,
    // with group localmode, to be reached through the root registration.
    atlas.put("/localmode/activity/TimePickerCommandActivity", RouteMeta.build(RouteType.ACTIVITY, TimePickerCommandActivity.class, "/localmode/activity/timepickercommandactivity", "localmode", null, -1, -2147483648));
  }
}
