/*
 * Defines integer status codes and turns them into localized messages through getMessage. FAIL,
 * SUCCESS, OUT_OF_RANGE and ABNORMAL_INSTRUCTION are public; codes 1 to 6 are private, so callers
 * reach them only by passing the raw integer. Each known code maps to one string resource, and any
 * other code yields null.
 */
package com.draradex.localmodelibrary.constant;

import android.content.Context;

import com.draradex.localmodelibrary.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatusConsts {
    public static final int FAIL = 0;
    public static final int SUCCESS = 100;

    public static final int OUT_OF_RANGE = -2;

    public static final int ABNORMAL_INSTRUCTION = -3;

    /**
     * These private codes 1 to 6 sit between FAIL (0) and SUCCESS (100), so they do not collide
     * with the public values.
     */
    private static final int CHECK_SUM_ERROR = 1;
    private static final int FORMAT_ERROR = 2;
    private static final int SERIAL_NUMBER_ERROR = 3;
    private static final int DATA_LENGTH_ERROR = 4;
    private static final int NO_DATA_ERROR = 5;
    private static final int OTHER_ERROR = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Codes {
    }

    /**
     * Returns null for an unlisted code, so callers that display the result must handle null.
     */
    public static String getMessage(Context context, @Codes int code) {
        switch (code) {
            case FAIL:
                return context.getString(R.string.fail);
            case SUCCESS:
                return context.getString(R.string.success);

            case OUT_OF_RANGE:
                return context.getString(R.string.out_of_range);

            case ABNORMAL_INSTRUCTION:
                return context.getString(R.string.abnormal_instruction);


            case CHECK_SUM_ERROR:
                return context.getString(R.string.check_sum_error);
            case FORMAT_ERROR:
                return context.getString(R.string.format_error);
            case SERIAL_NUMBER_ERROR:
                return context.getString(R.string.serial_number_error);
            case DATA_LENGTH_ERROR:
                return context.getString(R.string.data_length_error);
            case NO_DATA_ERROR:
                return context.getString(R.string.no_data_error);
            case OTHER_ERROR:
                return context.getString(R.string.other_error);

            default:
                return null;
        }
    }
}
