/*
 * Turns a status code into a localized message. Any code not listed, such as 0 or -2, gives the
 * unknown-status text with the code as its format argument.
 */
package com.draradex.localmode.invt.constant;

import android.content.Context;

import com.draradex.localmode.invt.R;

/**
 * Status codes: -1 no reply from the logger, -3 a reply too short to read; positive codes are the
 * error codes the logger sends back.
 */
public final class StatusConsts {

    public static String getStatusMessage(Context context, int code) {
        // -1 and -3 are raised by WriteItemValueModel itself; 1 to 4 come from the reply's value
        // bytes.
        switch (code) {
            case -1:
                return context.getString(R.string.invt_status_no_reply);
            case -3:
                return context.getString(R.string.invt_status_short_reply);
            case 1:
                return context.getString(R.string.invt_status_illegal_function);
            case 2:
                return context.getString(R.string.invt_status_illegal_address);
            case 3:
                return context.getString(R.string.invt_status_illegal_value);
            case 4:
                return context.getString(R.string.invt_status_device_failure);
            default:
                return context.getString(R.string.invt_status_unknown, code);
        }
    }
}
