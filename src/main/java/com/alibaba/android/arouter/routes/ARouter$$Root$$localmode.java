/*
 * Registers the localmode group under its name, pointing the router to ARouter$$Group$$localmode,
 * whose loadInto adds the fourteen routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$localmode implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("localmode", ARouter$$Group$$localmode.class);
  }
}
