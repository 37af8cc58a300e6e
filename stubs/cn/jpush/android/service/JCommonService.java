/*
 * Stand-in for the JPush SDK's JCommonService, the service an app declares for push: push is not
 * rebuilt here, so it is a service that does nothing and cannot be bound.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
