/*
 * Registers three activities of the dylocalmode group in the router's route map.
 * ARouter$$Root$$dylocalmode maps that group name to this class, so its loadInto can fill the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.draradex.dylocalmode.view.CtrlPannelActivity;
import com.draradex.dylocalmode.view.DirectoryActivity;
import com.draradex.dylocalmode.view.RTActivity;

import java.util.Map;

public class ARouter$$Group$$dylocalmode implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means none of these three routes declares typed parameters. Each key
    // keeps its class name's case, while the stored path is lowercased.
    atlas.put("/dylocalmode/activity/CtrlPannelActivity", RouteMeta.build(RouteType.ACTIVITY, CtrlPannelActivity.class, "/dylocalmode/activity/ctrlpannelactivity", "dylocalmode", null, -1, -2147483648));
    atlas.put("/dylocalmode/activity/DirectoryActivity", RouteMeta.build(RouteType.ACTIVITY, DirectoryActivity.class, "/dylocalmode/activity/directoryactivity", "dylocalmode", null, -1, -2147483648));
    atlas.put("/dylocalmode/activity/RTActivity", RouteMeta.build(RouteType.ACTIVITY, RTActivity.class, "/dylocalmode/activity/rtactivity", "dylocalmode", null, -1, -2147483648));
  }
}
