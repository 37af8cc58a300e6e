/*
 * Binds four activity paths of the main group to their classes in the router's route map. None
 * declares parameters, and each uses the same trailing priority and extra values as the other
 * groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.draradex.solarmanpro.activity.ConfigActivity;
import com.draradex.solarmanpro.activity.ConfigInputParamActivity;
import com.draradex.solarmanpro.activity.MainActivity;
import com.draradex.solarmanpro.activity.PlantMainNewActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/com/draradex/solarmanpro/activity/ConfigActivity", RouteMeta.build(RouteType.ACTIVITY, ConfigActivity.class, "/com/draradex/solarmanpro/activity/configactivity", "main", null, -1, -2147483648));
    atlas.put("/com/draradex/solarmanpro/activity/ConfigInputParamActivity", RouteMeta.build(RouteType.ACTIVITY, ConfigInputParamActivity.class, "/com/draradex/solarmanpro/activity/configinputparamactivity", "main", null, -1, -2147483648));
    atlas.put("/com/draradex/solarmanpro/activity/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/com/draradex/solarmanpro/activity/mainactivity", "main", null, -1, -2147483648));
    // The key and the lowercased path say PlantMainActivity, but the target class is
    // PlantMainNewActivity. Callers must use the PlantMainActivity path; a path built from the
    // class name matches no key here.
    atlas.put("/com/draradex/solarmanpro/activity/PlantMainActivity", RouteMeta.build(RouteType.ACTIVITY, PlantMainNewActivity.class, "/com/draradex/solarmanpro/activity/plantmainactivity", "main", null, -1, -2147483648));
  }
}
