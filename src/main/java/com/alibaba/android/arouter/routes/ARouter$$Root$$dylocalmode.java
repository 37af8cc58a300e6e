/*
 * Maps the group name dylocalmode to its group class, so the router can find that group's routes
 * by name and load them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$dylocalmode implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("dylocalmode", ARouter$$Group$$dylocalmode.class);
  }
}
