/*
 * Turns integer alert codes into display text, text colors and badge drawables. The four text
 * methods share one pattern: a null Context is replaced by the application context, the code is
 * matched in a switch, and any unmatched code yields "--". The three resource methods follow the
 * same switch shape but start from a default color or oval drawable, and keep that default for
 * codes they don't list.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;

public class AlertHelper {

    /**
     * Only codes 0 and 1 have texts; e.g. an alertType of 5 returns "--".
     */
    public static String parseAlertTypeStr(Context mContext, int alertType) {
        if (mContext == null) {
            mContext = MyApplication.getAppContext();
        }

        String str = "--";
        switch (alertType) {
            case 0:
                str = mContext.getResources().getString(R.string.alert_type_text1);
                break;
            case 1:
                str = mContext.getResources().getString(R.string.alert_type_text2);
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * Codes 0, 1 and 2 each pick their own string resource; any other level gives "--".
     */
    public static String parseAlertLevelStr(Context mContext, int alertLevel) {
        if (mContext == null) {
            mContext = MyApplication.getAppContext();
        }

        String str = "--";
        switch (alertLevel) {
            case 0:
                str = mContext.getResources().getString(R.string.alert_level_text1);
                break;
            case 1:
                str = mContext.getResources().getString(R.string.alert_level_text3);
                break;
            case 2:
                str = mContext.getResources().getString(R.string.alert_level_text2);
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * Accepts -1 through 3, five texts in all, while parseAlertEffectTextColorRes below has colors
     * only for 0 through 3.
     */
    public static String parseAlertEffectScopeStr(Context mContext, int effectScope) {
        if (mContext == null) {
            mContext = MyApplication.getAppContext();
        }

        String str = "--";
        switch (effectScope) {
            case -1:
                str = mContext.getResources().getString(R.string.alert_status_text1);
                break;
            case 0:
                str = mContext.getResources().getString(R.string.alert_status_text2);
                break;
            case 1:
                str = mContext.getResources().getString(R.string.alert_status_text3);
                break;
            case 2:
                str = mContext.getResources().getString(R.string.alert_status_text4);
                break;
            case 3:
                str = mContext.getResources().getString(R.string.alert_status_text5);
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * Seven time ranges, codes 0 through 6, map to their texts in order; codes outside that range,
     * negatives included, give "--".
     */
    public static String parseAlertTimeRangeStr(Context mContext, int timeRange) {
        if (mContext == null) {
            mContext = MyApplication.getAppContext();
        }

        String str = "--";
        switch (timeRange) {
            case 0:
                str = mContext.getResources().getString(R.string.alert_time_range_text1);
                break;
            case 1:
                str = mContext.getResources().getString(R.string.alert_time_range_text2);
                break;
            case 2:
                str = mContext.getResources().getString(R.string.alert_time_range_text3);
                break;
            case 3:
                str = mContext.getResources().getString(R.string.alert_time_range_text4);
                break;
            case 4:
                str = mContext.getResources().getString(R.string.alert_time_range_text5);
                break;
            case 5:
                str = mContext.getResources().getString(R.string.alert_time_range_text6);
                break;
            case 6:
                str = mContext.getResources().getString(R.string.alert_time_range_text7);
                break;
            default:
                break;
        }
        return str;
    }


    /**
     * Returns a color resource id, not a color value. Levels outside 0 to 2 keep the title
     * background color from the config library's resources.
     */
    public static int parseAlertLevelTextColorRes(int alertLevel) {
        int res = com.draradex.configlib.R.color.title_bg_color;
        switch (alertLevel) {
            case 0:
                res = R.color.alert_level_remind_color;
                break;
            case 1:
                res = R.color.alert_level_warn_color;
                break;
            case 2:
                res = R.color.alert_level_fault_color;
                break;
            default:
                break;
        }

        return res;
    }


    /**
     * Uses the same level codes as the color method, so a level's text color and its oval
     * background match. Unknown levels get the title-colored oval.
     */
    public static int parseAlertLevelBgDrawableRes(int alertLevel) {
        int res = R.drawable.shape_bg_oval_title_bg_color;
        switch (alertLevel) {
            case 0:
                res = R.drawable.shape_bg_oval_alert_level_remind_color;
                break;
            case 1:
                res = R.drawable.shape_bg_oval_alert_level_warn_color;
                break;
            case 2:
                res = R.drawable.shape_bg_oval_alert_level_fault_color;
                break;
            default:
                break;
        }

        return res;
    }


    /**
     * An effect scope of -1 has a text above but no case here, so it gets the title background
     * color like any unknown code.
     */
    public static int parseAlertEffectTextColorRes(int effectScope) {
        int res = com.draradex.configlib.R.color.title_bg_color;
        switch (effectScope) {
            case 0:
                res = R.color.alert_effect_none_color;
                break;
            case 1:
                res = R.color.alert_effect_gen_color;
                break;
            case 2:
                res = R.color.alert_effect_safe_color;
                break;
            case 3:
                res = R.color.alert_effect_both_color;
                break;
            default:
                break;
        }
        return res;
    }
}
