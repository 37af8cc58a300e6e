/*
 * Maps the exception code of a Modbus reply to a localized message; codes 1 to 4 each have their
 * own string.
 */
package com.draradex.localmodelib.helper;

import android.content.Context;

import com.draradex.localmodelib.R;

/**
 * Wording of the Modbus exception codes an inverter answers with.
 */
public class ModbusHelper {

    public static String parseErrorCode(Context context, byte errorCode) {
        switch (errorCode) {
            case 0x01:
                return context.getString(R.string.localmode_modbus_error_1);
            case 0x02:
                return context.getString(R.string.localmode_modbus_error_2);
            case 0x03:
                return context.getString(R.string.localmode_modbus_error_3);
            case 0x04:
                return context.getString(R.string.localmode_modbus_error_4);
            default:
                // Any other code is formatted as unsigned: byte 0x8B holds -117 but shows as 139.
                return context.getString(R.string.localmode_modbus_error_other, errorCode & 0xFF);
        }
    }
}
