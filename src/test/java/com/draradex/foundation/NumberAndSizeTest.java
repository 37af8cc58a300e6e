/*
 * Pins the rounding and formatting rules of BigDecimalUtils and the dp and sp conversions of
 * SizeUtils under Robolectric.
 */
package com.draradex.foundation;

import android.content.Context;

import com.draradex.commonutil.exception.NumberFormatIncorrectException;
import com.draradex.commonutil.javautil.BigDecimalUtils;
import com.draradex.commonutil.viewutil.SizeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class NumberAndSizeTest {

    @Test
    public void registerValuesAreScaledAndRoundedHalfUp() throws Exception {
        assertEquals("240.0", BigDecimalUtils.divide(new BigDecimal("2400"), new BigDecimal("10"), 1).toPlainString());
        assertEquals("-10.0", BigDecimalUtils.divide(new BigDecimal("-100"), new BigDecimal("10"), 1).toPlainString());
        // 2 / 3 is 0.666…, which rounds half up to 0.67 at two places.
        assertEquals("0.67", BigDecimalUtils.divide(new BigDecimal("2"), new BigDecimal("3"), 2).toPlainString());
        // valueOfString accepts the leading space, and 3276.8 × 10 is 32768.
        assertEquals(32768, BigDecimalUtils.multiply(BigDecimalUtils.valueOfString(" 3276.8"), new BigDecimal("10"), 0).intValue());
        // 32768 is one past the short range, so shortValue wraps it to -32768.
        assertEquals(-32768, BigDecimalUtils.multiply(new BigDecimal("3276.8"), new BigDecimal("10"), 0).shortValue());
        // 1.25 × 10 is 12.5, which rounds half up to 13 at scale 0.
        assertEquals(13, BigDecimalUtils.multiply(new BigDecimal("1.25"), new BigDecimal("10"), 0).intValue());
        try {
            // A letter in the text makes valueOfString throw NumberFormatIncorrectException.
            BigDecimalUtils.valueOfString("12a");
            fail();
        } catch (NumberFormatIncorrectException expected) {
        }
    }

    @Test
    public void plainStringsDropTrailingZerosAndExponent() {
        assertEquals("12", BigDecimalUtils.toPlantString(12.0 + ""));
        assertEquals("1000000", BigDecimalUtils.toPlantString("1.0E6"));
        // Rounded to six places, 31.2304166 becomes 31.230417.
        assertEquals("31.230417", BigDecimalUtils.toPlantString(31.2304166, 6));
        assertEquals("121.5", BigDecimalUtils.toPlantString(121.5, 6));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpAndSpBecomePixelsAtTheScreenDensity() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(20, SizeUtils.dip2px(context, 10));
        assertEquals(-10, SizeUtils.dip2px(context, -5));
        assertEquals(36, SizeUtils.sp2px(context, 18.0F));
    }
}
