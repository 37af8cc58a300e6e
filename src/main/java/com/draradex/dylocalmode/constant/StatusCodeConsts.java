/*
 * Maps a status code to a localized message from the string resources.
 */
package com.draradex.dylocalmode.constant;

import android.content.Context;

import com.draradex.dylocalmode.R;

/**
 * Messages for the status codes of reads and writes: "01" success, "-1" no answer, "-2" value out
 * of range, anything else a failure the logger reported.
 */
public final class StatusCodeConsts {

    public static String getStatusMsg(Context context, String code) {
        int strId;
        if ("01".equals(code)) {
            strId = R.string.dy_status_success;
        } else if ("-1".equals(code)) {
            strId = R.string.dy_status_no_answer;
        } else if ("-2".equals(code)) {
            strId = R.string.dy_status_out_of_range;
        } else {
            // Every other code, null included, is formatted into the failure string, so "03"
            // yields that message with "03" in it.
            return context.getString(R.string.dy_status_logger_failed, code);
        }
        return context.getString(strId);
    }
}
