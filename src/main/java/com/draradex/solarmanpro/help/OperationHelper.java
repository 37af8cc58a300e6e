/*
 * Turns ranking sort codes into localized labels and computes a progress color by linear
 * interpolation between two theme colors. Both methods fall back to the application context when
 * given null.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;

/**
 * description: 运营管理辅助类
 */
public class OperationHelper {

    public static String parseRankTypeStr(Context context, String sortType) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // DESC and ASC map to the two ranking labels; other codes give --.
        switch (sortType) {
            case "DESC":
                return context.getResources().getString(R.string.business_opera_rank1);
            case "ASC":
                return context.getResources().getString(R.string.business_opera_rank2);
            default:
                return "--";
        }
    }

    public static int getPowerNormalizedProgressColorByProgress(Context context, float value, float max) {
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        int start = ContextCompat.getColor(context, R.color.power_normalized_progress_start_color);
        int end = ContextCompat.getColor(context, R.color.power_normalized_progress_end_color);
        int redStart = Color.red(start);
        int blueStart = Color.blue(start);
        int greenStart = Color.green(start);
        int redEnd = Color.red(end);
        int blueEnd = Color.blue(end);
        int greenEnd = Color.green(end);
        // The ratio stays 0 when max is 0, which avoids division by zero and returns the start
        // color.
        double ratio = 0f;
        if (max != 0) {
            ratio = value / max;
        }
        // The sign is dropped, so negative values shade the same as positive ones.
        ratio = Math.abs(ratio);
        double redDifference;
        double greenDifference;
        double blueDifference;
        redDifference = redEnd - redStart;
        blueDifference = blueEnd - blueStart;
        greenDifference = greenEnd - greenStart;
        // Each channel moves linearly from start toward end. Example: red start 40, red end 240,
        // value 50, max 200 gives ratio 0.25 and red 40 + 0.25 × 200 = 90.
        double redRatio = redStart + ratio * redDifference;
        double blueRatio = blueStart + ratio * blueDifference;
        double greenRatio = greenStart + ratio * greenDifference;
        // Channels are truncated to int and alpha is forced to 255, giving an opaque color.
        return Color.argb(255, (int) redRatio, (int) greenRatio, (int) blueRatio);
    }
}
