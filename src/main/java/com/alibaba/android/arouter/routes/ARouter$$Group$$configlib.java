/*
 * Registers the configuration screens of the configlib group in the router's route map, so a
 * caller can open each one by path and pass named extras. The router calls loadInto with its map,
 * and each put binds a path string to a RouteMeta. That RouteMeta holds the activity class, a
 * lowercased copy of the path, the group name, a map from parameter name to type code, and two
 * fixed trailing numbers. No state is kept, so a second call replaces every entry with an equal
 * one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.draradex.configlib.activity.GrowattConfigFirstActivity;
import com.draradex.configlib.activity.GrowattConfigSecActivity;
import com.draradex.configlib.activity.SmartLinkFirstActivity;
import com.draradex.configlib.activity.SmartLinkReloadActivity;
import com.draradex.configlib.activity.SmartLinkResultChangliangActivity;
import com.draradex.configlib.activity.SmartLinkResultKuaiShanActivity;
import com.draradex.configlib.activity.SmartLinkResultManShanActivity;
import com.draradex.configlib.activity.SmartLinkResultUnknowActivity;
import com.draradex.configlib.activity.SmartLinkResultXiMieActivity;
import com.draradex.configlib.activity.SmartLinkSecActivity;
import com.draradex.configlib.activity.SmartLinkSuccessActivity;

import java.util.Map;

/**
 * Has no fields and holds every route of the group in the single loadInto body. Adding a screen
 * means adding one more put there with the group string configlib.
 */
public class ARouter$$Group$$configlib implements IRouteGroup {
  /**
   * Writes eleven entries into atlas, which must be non-null and writable. A key that is already
   * present is replaced, as Map.put does, so a duplicated path keeps only the last entry written.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // After the class come the lowercased path, the group, the parameter map, then priority -1 and
    // extra -2147483648 (Integer.MIN_VALUE); every entry repeats these last two unchanged. The
    // double-brace map gives code 8 to uid, loggerWifiPwd and loggerSn and code 3 to
    // configEntrance, so configEntrance is declared with a different type from the other three.
    atlas.put("/com/draradex/configlib/activity/GrowattConfigFirstActivity", RouteMeta.build(RouteType.ACTIVITY, GrowattConfigFirstActivity.class, "/com/draradex/configlib/activity/growattconfigfirstactivity", "configlib", new java.util.HashMap<String, Integer>() {{put("uid", 8); put("loggerWifiPwd", 8); put("loggerSn", 8); put("configEntrance", 3); }}, -1, -2147483648));
    atlas.put("/com/draradex/configlib/activity/GrowattConfigSecActivity", RouteMeta.build(RouteType.ACTIVITY, GrowattConfigSecActivity.class, "/com/draradex/configlib/activity/growattconfigsecactivity", "configlib", new java.util.HashMap<String, Integer>() {{put("uid", 8); put("loggerWifiPwd", 8); put("loggerSn", 8); put("configEntrance", 3); }}, -1, -2147483648));
    atlas.put("/com/draradex/configlib/activity/SmartLinkFirstActivity", RouteMeta.build(RouteType.ACTIVITY, SmartLinkFirstActivity.class, "/com/draradex/configlib/activity/smartlinkfirstactivity", "configlib", new java.util.HashMap<String, Integer>() {{put("uid", 8); put("loggerWifiPwd", 8); put("loggerSn", 8); put("configEntrance", 3); }}, -1, -2147483648));
    atlas.put("/com/draradex/configlib/activity/SmartLinkReloadActivity", RouteMeta.build(RouteType.ACTIVITY, SmartLinkReloadActivity.class, "/com/draradex/configlib/activity/smartlinkreloadactivity", "configlib", new java.util.HashMap<String, Integer>() {{put("uid", 8); put("loggerWifiPwd", 8); put("loggerSn", 8); put("configEntrance", 3); }}, -1, -2147483648));
    // Unlike the first four entries, this map leaves out uid and declares three parameters; the
    // ManShan entry has the same three.
    atlas.put("/com/draradex/configlib/activity/SmartLinkResultChangliangActivity", RouteMeta.build(RouteType.ACTIVITY, SmartLinkResultChangliangActivity.class, "/com/draradex/configlib/activity/smartlinkresultchangliangactivity", "configlib", new java.util.HashMap<String, Integer>() {{put("loggerWifiPwd", 8); put("loggerSn", 8); put("configEntrance", 3); }}, -1, -2147483648));
    // Adds routerPwd with code 8 to the usual four parameters; the Unknow and XiMie result entries
    // below declare the same five.
    atlas.put("/com/draradex/configlib/activity/SmartLinkResultKuaiShanActivity", RouteMeta.build(RouteType.ACTIVITY, SmartLinkResultKuaiShanActivity.class, "/com/draradex/configlib/activity/smartlinkresultkuaishanactivity", "configlib", new java.util.HashMap<String, Integer>() {{put("uid", 8); put("loggerWifiPwd", 8); put("loggerSn", 8); put("configEntrance", 3); put("routerPwd", 8); }}, -1, -2147483648));
    atlas.put("/com/draradex/configlib/activity/SmartLinkResultManShanActivity", RouteMeta.build(RouteType.ACTIVITY, SmartLinkResultManShanActivity.class, "/com/draradex/configlib/activity/smartlinkresultmanshanactivity", "configlib", new java.util.HashMap<String, Integer>() {{put("loggerWifiPwd", 8); put("loggerSn", 8); put("configEntrance", 3); }}, -1, -2147483648));
    atlas.put("/com/draradex/configlib/activity/SmartLinkResultUnknowActivity", RouteMeta.build(RouteType.ACTIVITY, SmartLinkResultUnknowActivity.class, "/com/draradex/configlib/activity/smartlinkresultunknowactivity", "configlib", new java.util.HashMap<String, Integer>() {{put("uid", 8); put("loggerWifiPwd", 8); put("loggerSn", 8); put("configEntrance", 3); put("routerPwd", 8); }}, -1, -2147483648));
    atlas.put("/com/draradex/configlib/activity/SmartLinkResultXiMieActivity", RouteMeta.build(RouteType.ACTIVITY, SmartLinkResultXiMieActivity.class, "/com/draradex/configlib/activity/smartlinkresultximieactivity", "configlib", new java.util.HashMap<String, Integer>() {{put("uid", 8); put("loggerWifiPwd", 8); put("loggerSn", 8); put("configEntrance", 3); put("routerPwd", 8); }}, -1, -2147483648));
    atlas.put("/com/draradex/configlib/activity/SmartLinkSecActivity", RouteMeta.build(RouteType.ACTIVITY, SmartLinkSecActivity.class, "/com/draradex/configlib/activity/smartlinksecactivity", "configlib", new java.util.HashMap<String, Integer>() {{put("uid", 8); put("loggerWifiPwd", 8); put("loggerSn", 8); put("configEntrance", 3); }}, -1, -2147483648));
    // Declares only configEntrance, so this screen lists none of the uid, logger or router
    // parameters used elsewhere in the group.
    atlas.put("/com/draradex/configlib/activity/SmartLinkSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, SmartLinkSuccessActivity.class, "/com/draradex/configlib/activity/smartlinksuccessactivity", "configlib", new java.util.HashMap<String, Integer>() {{put("configEntrance", 3); }}, -1, -2147483648));
  }
}
