package com.draradex.solarmanpro.base;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    private static MyApplication instance;
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Takes a new context for the current configuration (e.g. after the language changed).
     */
    public static void refreshAppContext() {
        appContext = instance.createConfigurationContext(instance.getResources().getConfiguration());
    }
}
