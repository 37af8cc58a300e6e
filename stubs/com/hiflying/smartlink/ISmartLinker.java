// Stands in for HiFlying's SmartLink library: the linker's calls.
package com.hiflying.smartlink;

import android.content.Context;

public interface ISmartLinker {

    void setTimeoutPeriod(int millis);

    void setOnSmartLinkListener(OnSmartLinkListener listener);

    void start(Context context, String password, String ssid) throws Exception;

    void stop();
}
