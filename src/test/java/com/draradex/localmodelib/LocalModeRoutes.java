package com.draradex.localmodelib;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter keeps its state in statics, which outlive a test's Application under Robolectric: it is
 * ended and the app's own start runs again, so routes open activities on this test's application.
 */
public final class LocalModeRoutes {

    public static void init(Application application) {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        application.onCreate();
    }

    private LocalModeRoutes() {
    }
}
