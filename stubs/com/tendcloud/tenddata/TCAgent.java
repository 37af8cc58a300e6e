/*
 * Stand-in for the TalkingData SDK's TCAgent: analytics are not rebuilt here; events are only
 * logged.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {

    private static final String TAG = "TCAgent";

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    public static void onEvent(Context context, String eventId, String eventLabel) {
        Log.d(TAG, eventId + " / " + eventLabel);
    }

    public static void onEvent(Context context, String eventId, String eventLabel, Map<String, Object> params) {
        Log.d(TAG, eventId + " / " + eventLabel + " " + params);
    }
}
