/*
 * Adds one entry, a group name mapped to its route-table class, to the map the router passes in
 * when it loads its roots.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root entry that points the "configlib" group at its route-table class. The group's paths start
 * with "/com", not with the group name, so callers name the group with the path
 * (build(path, "configlib")) and the table is reached through this root, not addRouteGroup.
 */
public class ARouter$$Root$$configlib implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Map.put replaces any earlier entry under the same key.
    routes.put("configlib", ARouter$$Group$$configlib.class);
  }
}
