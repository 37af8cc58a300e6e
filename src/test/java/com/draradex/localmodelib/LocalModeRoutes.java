package com.draradex.localmodelib;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.draradex.localmodelib.ui.GeneralSettingsActivity;
import com.draradex.localmodelib.ui.InvertorCtrlPanelActivity;
import com.draradex.localmodelib.ui.ItalySelfTestReportActivity;
import com.draradex.localmodelib.ui.SelectorCommandActivity;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * ARouter for tests: Robolectric has no dex files for ARouter to find its route tables in, so the
 * library's own group (interceptor and autowiring services) and the local-mode group are added by
 * hand and the services looked up again. The local-mode routes the tests pass through are listed
 * here while the module's table (ARouter$$Group$$localmode) stays excluded: it names
 * ItalySelfTestResultActivity, which overrides a toolbar handler (onRightClick) the base activity
 * does not have yet.
 */
final class LocalModeRoutes {

    static void init(Application application) throws Exception {
        ARouter.openDebug();
        ARouter.init(application);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        ARouter.getInstance().addRouteGroup(new IRouteGroup() {
            @Override
            public void loadInto(Map<String, RouteMeta> atlas) {
                put(atlas, InvertorCtrlPanelActivity.class);
                put(atlas, GeneralSettingsActivity.class);
                put(atlas, SelectorCommandActivity.class);
                put(atlas, ItalySelfTestReportActivity.class);
            }
        });
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }

    private static void put(Map<String, RouteMeta> atlas, Class<?> activity) {
        String path = "/localmode/activity/" + activity.getSimpleName();
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, activity, path.toLowerCase(), "localmode", null, -1,
                Integer.MIN_VALUE));
    }

    static void destroy() {
        ARouter.getInstance().destroy();
    }

    private LocalModeRoutes() {
    }
}
