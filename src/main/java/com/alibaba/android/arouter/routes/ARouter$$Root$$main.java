/*
 * Adds the "main" group and its route-table class to the map the router passes in when it loads
 * its roots.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root entry that points the "main" group at its route-table class. The main paths start with
 * "/com", so callers name the group: build(path, "main").
 */
public class ARouter$$Root$$main implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Map.put replaces any earlier value stored under "main".
    routes.put("main", ARouter$$Group$$main.class);
  }
}
