/*
 * Starts another activity from the given one, optionally with extras, and finishes an activity.
 */
package com.draradex.commonutil.apputil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtils {

    public static void startActivity_(Activity activity, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public static void finish_(Activity activity) {
        activity.finish();
    }
}
