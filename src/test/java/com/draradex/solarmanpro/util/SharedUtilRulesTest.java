/*
 * Pins the shared text, number, date and digest helpers to fixed inputs and exact expected
 * outputs. Every date check passes its zone explicitly: Shanghai (UTC+8, no daylight saving) and
 * New York (UTC−5 in February), so one instant falls on different calendar days. Only the
 * picked-day test changes the JVM default zone, and it restores it in finally.
 */
package com.draradex.solarmanpro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SharedUtilRulesTest {

    private static final TimeZone SHANGHAI = TimeZone.getTimeZone("Asia/Shanghai");
    private static final TimeZone NEW_YORK = TimeZone.getTimeZone("America/New_York");

    @Test
    public void serverTextIsParsedWithFallbacks() {
        // Both null and the literal text "null" become "--". The two-argument form returns its
        // fallback for blank text.
        assertEquals("--", StringUtil.formatStr(null));
        assertEquals("--", StringUtil.formatStr("null"));
        assertEquals("x", StringUtil.formatStr(" ", "x"));
        assertTrue(StringUtil.isNumeric("-1.5e3"));
        assertFalse(StringUtil.isNumeric("1.2.3"));
        // The fraction is dropped (12.9 gives 12), and non-numeric or empty text yields the
        // supplied default.
        assertEquals(12, StringUtil.getIntValue("12.9"));
        assertEquals(7, StringUtil.getIntValue("abc", 7));
        assertEquals(-1L, StringUtil.getLongValue("", -1L));
        // Out-of-range coordinates come back as 999: longitude 181 is above 180 and latitude -90.5
        // is below -90, while 121.5 passes through unchanged.
        assertEquals(999, StringUtil.getLonDoubleValue("181"), 0);
        assertEquals(999, StringUtil.getLatDoubleValue("-90.5"), 0);
        assertEquals(121.5, StringUtil.getLonDoubleValue("121.5"), 0);
    }

    @Test
    public void arithmeticIsDecimalAndCutsOff() {
        // Plain double arithmetic gives 0.30000000000000004 for 0.1*3. Going through BigDecimal
        // gives exactly 0.3, which the zero delta checks.
        assertEquals(0.3, BigDecimalUtil.multiply(0.1, 3.0).doubleValue(), 0);
        // The float results are compared with zero delta, so divide at scale 2 must return exactly
        // the float 0.33 for 1/3.
        assertEquals(0.33f, BigDecimalUtil.divide(1f, 3f, 2), 0);
        assertEquals(0.67f, BigDecimalUtil.multiplyFloatHalfUp(0.335f, 2f), 0);
        // The String overload keeps every digit: 1234567890.1 / 1e9 gives ten decimals with
        // nothing rounded, and toPlainString avoids exponent form.
        assertEquals("1.2345678901", BigDecimalUtil.divide("1234567890.1", 1000000000L).toPlainString());
        // Nested long products give the milliseconds in a day: 24*3600*1000 = 86400000.
        assertEquals(86400000L, BigDecimalUtil.multiply(24L, BigDecimalUtil.multiply(3600L, 1000L)));
        // 100 °C is 212 °F, and -40 is the one value that is equal in both scales.
        assertEquals(212f, TempChangeUtil.degreeCtoF(100f), 0);
        assertEquals(-40d, TempChangeUtil.degreeCtoF(-40d), 1e-9);
    }

    @Test
    public void dayAndMonthBoundsFollowTheTimeZone() {
        // 2024-02-29 20:00 UTC is 2024-03-01 04:00 in Shanghai and 15:00 on 29 Feb in New York.
        long second = 1709236800L;
        // In Shanghai the local date is already 1 March, so the start of that day is 2024-03-01
        // 00:00.
        assertEquals("2024-03-01 00:00:00",
                DateTimeUtil.parseSecond2DateStr(DateTimeUtil.getUTCSecondEarlyMorningBySecond(second, SHANGHAI), "yyyy-MM-dd HH:mm:ss", SHANGHAI));
        // In New York the same instant is still 29 February, and the day ends one second before
        // local midnight.
        assertEquals("2024-02-29 23:59:59",
                DateTimeUtil.parseSecond2DateStr(DateTimeUtil.getUTCSecondLastNightBySecond(second, NEW_YORK), "yyyy-MM-dd HH:mm:ss", NEW_YORK));
        // The New York month start stays in February, while the Shanghai month end below lands on
        // 31 March.
        assertEquals("2024-02-01 00:00:00",
                DateTimeUtil.parseSecond2DateStr(DateTimeUtil.getUTCSecondEarlyMorningMonthBySecond(second, NEW_YORK), "yyyy-MM-dd HH:mm:ss", NEW_YORK));
        assertEquals("2024-03-31 23:59:59",
                DateTimeUtil.parseSecond2DateStr(DateTimeUtil.getUTCSecondLastNightMonthBySecond(second, SHANGHAI), "yyyy-MM-dd HH:mm:ss", SHANGHAI));
        // 2024 is a leap year, so 29 February minus 29 days is 31 January, and minus 30 days is 30
        // January.
        assertEquals("2024-01-30",
                DateTimeUtil.parseSecond2DateStr(DateTimeUtil.getUTCSecondPreSomeDaysBySecond(second, NEW_YORK, 30), "yyyy-MM-dd", NEW_YORK));
        // The offset is appended after the formatted text as (UTC+hh:mm).
        assertEquals("03/01 04:00 (UTC+08:00)", DateTimeUtil.parseSecond2DateStrWithUTCStr(second, "MM/dd HH:mm", SHANGHAI));
        assertEquals(1, DateTimeUtil.getFieldFromSecond(second, Calendar.DATE, SHANGHAI));
    }

    @Test
    public void periodsAreComparedByField() {
        Date feb29 = DateTimeUtil.getDateFromTimeStr("2024/02/29", "yyyy/MM/dd", SHANGHAI);
        Date mar1 = DateTimeUtil.getDateFromTimeStr("2024/03/01", "yyyy/MM/dd", SHANGHAI);
        // The check is strict: 1 March is later than 29 February by day and by month, but ties by
        // year, so the YEAR check is false.
        assertTrue(DateTimeUtil.isOverFieldBySomeDate(mar1, feb29, Calendar.DAY_OF_YEAR, SHANGHAI));
        assertTrue(DateTimeUtil.isOverFieldBySomeDate(mar1, feb29, Calendar.MONTH, SHANGHAI));
        assertFalse(DateTimeUtil.isOverFieldBySomeDate(mar1, feb29, Calendar.YEAR, SHANGHAI));
        // The "Same" variant also accepts a tie, so equal years pass, while an earlier day still
        // fails.
        assertTrue(DateTimeUtil.isOverSameFieldBySomeDate(mar1, feb29, Calendar.YEAR, SHANGHAI));
        assertFalse(DateTimeUtil.isOverSameFieldBySomeDate(feb29, mar1, Calendar.DAY_OF_YEAR, SHANGHAI));
        // Midnight in Shanghai is still the previous day in New York.
        assertTrue(DateTimeUtil.isSameFieldBySomeDate(mar1, DateTimeUtil.getDateFromTimeStr("2024/02/29", "yyyy/MM/dd", NEW_YORK), Calendar.DAY_OF_YEAR, NEW_YORK));
        // The current moment is not later than itself by day, while two days ahead is. A null zone
        // is accepted.
        assertFalse(DateTimeUtil.isOverFieldByCurrentDate(new Date(), Calendar.DAY_OF_YEAR, SHANGHAI));
        assertTrue(DateTimeUtil.isOverFieldByCurrentDate(DateTimeUtil.add(new Date(), 2, Calendar.DAY_OF_YEAR), Calendar.DAY_OF_YEAR, null));
        // Text that does not match the pattern (a dash where a slash is expected) gives null
        // rather than an exception.
        assertNull(DateTimeUtil.getDateFromTimeStr("2024-02", "yyyy/MM", SHANGHAI));
    }

    @Test
    public void pickedDayKeepsItsCalendarFieldsInThePlantZone() {
        TimeZone device = TimeZone.getDefault();
        try {
            // A New York default ensures the conversion cannot lean on a Shanghai default. The
            // finally block restores the original zone for the other tests.
            TimeZone.setDefault(NEW_YORK);
            Date picked = DateTimeUtil.getDateFromTimeStr("2024-03-01 00:00:00", "yyyy-MM-dd HH:mm:ss", NEW_YORK);
            // The wall-clock fields move into the plant zone. New York midnight on 1 March is
            // 13:00 in Shanghai, yet the formatted text must still read 00:00.
            Date plant = DateTimeUtil.changeDateWithTimeZoneByDateStr(picked, SHANGHAI);
            assertEquals("2024-03-01 00:00", DateTimeUtil.formatDate(plant, SHANGHAI, "yyyy-MM-dd HH:mm"));
        } finally {
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void digestsMatchTheServerForm() {
        // SHA-256 comes out as lower-case hex and MD5 as upper-case hex; both are the standard
        // digests of these inputs.
        assertEquals("8d969eef6ecad3c29a3a629280e686cf0c3f5d5a86aff3ca12020c923adc6c92", EncryptUtils.getSHA256Digest("123456"));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", EncryptUtils.encryptMD5ToString("abc"));
    }
}
