/*
 * Turns raw inverter answers into display text without throwing. parseDateTimeFromBytes formats
 * six date-time bytes. parseItalySelfTestReport checks a 04 answer to the self-test read, then
 * cuts its 54 data bytes into the date-time and eight six-byte step records. Every failure comes
 * back as result code -1 with a message from the string resources, so callers test getResultCode
 * before reading the steps.
 */
package com.draradex.localmodelib.helper;

import android.content.Context;

import com.draradex.commonutil.javautil.BigDecimalUtils;
import com.draradex.localmodelib.R;
import com.draradex.localmodelib.bean.ItalySelfTestRTLvBean;
import com.draradex.localmodelib.net.netty.retBean.ItalySelfTestRetBean;
import com.draradex.localmodelib.util.ByteUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Decodes the inverter's date-time words and the Italian self-test report.
 */
public class ModbusParseHelper {

    /**
     * Six bytes: year since 2000, month, day, hour, minute, second; e.g. 18 0C 1F 17 3B 00 gives
     * "2024-12-31 23:59:00".
     */
    public static String parseDateTimeFromBytes(byte[] bytes) {
        // Null or too-short input gives the placeholder, and bytes past the sixth are ignored.
        if (bytes == null || bytes.length < 6) {
            return "--";
        }
        // Masking with 0xFF reads every byte as 0 to 255, so the year spans 2000 to 2255.
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", 2000 + (bytes[0] & 0xFF),
                bytes[1] & 0xFF, bytes[2] & 0xFF, bytes[3] & 0xFF, bytes[4] & 0xFF, bytes[5] & 0xFF);
    }

    /**
     * Answer to the 04 read of 27 registers from 4100: the test's date-time (6 bytes), then for
     * each of the eight steps (27.S1, 27.S2, 59.S1, 59.S2, 81<S1, 81<S2, 81>S1, 81>S2) the trip
     * value (V / 10, Hz / 1000), the trip time in ms and the step result (1 passed, 0 failed).
     * The content is the test's date-time.
     */
    public static ItalySelfTestRetBean parseItalySelfTestReport(Context context, Byte[] bytes) {
        ItalySelfTestRetBean retBean = new ItalySelfTestRetBean();
        byte[] response = ByteUtils.BytesTobytes(bytes);
        // An answer starts with address, function code and byte count, so four bytes or fewer
        // cannot carry any data.
        if (response == null || response.length <= 3) {
            retBean.setResultCode(-1);
            retBean.setContent(context.getString(R.string.localmode_error_1));
            return retBean;
        }
        // An exception answer to function 04 has the high bit set on its function code (0x04 |
        // 0x80), and its third byte is then the exception code, not a byte count.
        if (response[1] == (byte) 0x84) {
            retBean.setResultCode(-1);
            retBean.setContent(ModbusHelper.parseErrorCode(context, response[2]));
            return retBean;
        }
        // The slice is always as long as the byte count in the third byte, so the next check tests
        // that announced count, and the trailing CRC stays outside the slice.
        byte[] contentBytes = Arrays.copyOfRange(response, 3, 3 + (response[2] & 0xFF));
        // 54 bytes are the 27 registers asked for: 6 date-time bytes plus 8 steps of 6.
        if (contentBytes.length != 54) {
            retBean.setResultCode(-1);
            retBean.setContent(context.getString(R.string.localmode_error_3));
            return retBean;
        }
        retBean.setResultCode(1);
        retBean.setContent(parseDateTimeFromBytes(Arrays.copyOfRange(contentBytes, 0, 6)));
        List<ItalySelfTestRTLvBean> beans = new ArrayList<>();
        for (int step = 0; step < 8; step++) {
            // Step records follow the date-time; e.g. step 4 (81<S1) starts at 6 + 4 * 6 = 30,
            // with the trip value at 30, the trip time at 32 and the result at 34.
            int at = 6 + step * 6;
            // The first four steps are voltage steps and the last four frequency steps. This flag
            // picks the divisor, the scale and the unit, so a raw 2300 reads as 2300 / 10 volts
            // and a raw 50000 as 50000 / 1000 hertz.
            boolean voltage = step < 4;
            ItalySelfTestRTLvBean bean = new ItalySelfTestRTLvBean();
            int tripValue = ByteUtils.bytes2UnsignedShort(contentBytes, at);
            BigDecimal value = BigDecimalUtils.divide(new BigDecimal("" + tripValue),
                    new BigDecimal(voltage ? "10" : "1000"), voltage ? 1 : 3);
            bean.setTripValue(value.toPlainString() + (voltage ? "V" : "Hz"));
            bean.setTripTime(ByteUtils.bytes2UnsignedShort(contentBytes, at + 2) + "ms");
            // Any result word other than 1, not only 0, is shown as failed.
            bean.setStepResult(context.getString(ByteUtils.bytes2UnsignedShort(contentBytes, at + 4) == 1
                    ? R.string.localmode_italy_step_pass : R.string.localmode_italy_step_fail));
            beans.add(bean);
        }
        retBean.setItalySelfTestRTLvBeans(beans);
        return retBean;
    }
}
