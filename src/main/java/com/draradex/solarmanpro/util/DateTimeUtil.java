package com.draradex.solarmanpro.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers. Times from the server are UTC seconds; a Date is an instant and is only turned
 * into calendar fields (day, month, year) in a given time zone (the plant's, device's, ...).
 * Field keys follow Calendar: YEAR (1), MONTH (2), DATE (5), DAY_OF_YEAR (6).
 */
public class DateTimeUtil {

    private static TimeZone zone(TimeZone timeZone) {
        return timeZone == null ? TimeZone.getDefault() : timeZone;
    }

    private static Calendar calendar(Date date, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(zone(timeZone));
        calendar.setTime(date);
        return calendar;
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    public static Date getCurrentDate(TimeZone timeZone) {
        return new Date();
    }

    public static long getCurrentDateLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentDateStr(String pattern) {
        return getStringFromDate(new Date(), pattern);
    }

    public static long getUTCSecondCurrentDate() {
        return System.currentTimeMillis() / 1000;
    }

    public static long getUTCSecondCurrentDate(TimeZone timeZone) {
        return getUTCSecondCurrentDate();
    }

    public static long getUTCMillisCurrentDate(TimeZone timeZone) {
        return System.currentTimeMillis();
    }

    public static String getStringFromDate(Date date, String pattern) {
        return formatDate(date, null, pattern);
    }

    public static String formatDate(Date date, TimeZone timeZone, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(zone(timeZone));
        return format.format(date);
    }

    public static Date getDateFromTimeStr(String dateStr, String pattern) {
        return getDateFromTimeStr(dateStr, pattern, null);
    }

    /**
     * @return the date the text names in the time zone, or null when it does not match the pattern
     */
    public static Date getDateFromTimeStr(String dateStr, String pattern, TimeZone timeZone) {
        if (dateStr == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(zone(timeZone));
        try {
            return format.parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long getUTCSecondFromDate(Date date) {
        return date.getTime() / 1000;
    }

    public static long getUTCSecondFromString(String dateStr, String pattern) {
        Date date = getDateFromTimeStr(dateStr, pattern);
        return date == null ? 0 : getUTCSecondFromDate(date);
    }

    public static Date parseSecond2Date(long second, TimeZone timeZone) {
        return new Date(second * 1000);
    }

    public static String parseSecond2DateStr(long second, String pattern, TimeZone timeZone) {
        return formatDate(parseSecond2Date(second, timeZone), timeZone, pattern);
    }

    /**
     * The date text followed by the zone's offset, e.g. "2024/05/01 08:00 (UTC+08:00)".
     */
    public static String parseSecond2DateStrWithUTCStr(long second, String pattern, TimeZone timeZone) {
        Date date = parseSecond2Date(second, timeZone);
        int offsetMinutes = zone(timeZone).getOffset(date.getTime()) / 60000;
        String sign = offsetMinutes < 0 ? "-" : "+";
        offsetMinutes = Math.abs(offsetMinutes);
        return formatDate(date, timeZone, pattern)
                + String.format(Locale.US, " (UTC%s%02d:%02d)", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /**
     * The day a message belongs to, in the device's zone: rows of one day share this text.
     */
    public static String parseSecond2DateStr4Message(long second) {
        return parseSecond2DateStr(second, "yyyy/MM/dd", null);
    }

    public static Date add(Date date, int amount, int field) {
        Calendar calendar = calendar(date, null);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static int getDayInMonth(Date date) {
        return calendar(date, null).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getFieldFromDate(Date date, int field) {
        return calendar(date, null).get(field);
    }

    public static int getFieldFromSecond(long second, int field) {
        return getFieldFromSecond(second, field, null);
    }

    public static int getFieldFromSecond(long second, int field, TimeZone timeZone) {
        return calendar(new Date(second * 1000), timeZone).get(field);
    }

    /**
     * Rebuilds the date's wall-clock fields (as read in the device's zone) in the given zone, so a
     * day picked on the device stays the same calendar day for the plant.
     */
    public static Date changeDateWithTimeZoneByDateStr(Date date, TimeZone timeZone) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        return getDateFromTimeStr(getStringFromDate(date, pattern), pattern, timeZone);
    }

    /** Start (00:00:00) of the date's day in the zone, in UTC seconds. */
    public static long getUTCSecondEarlyMorning(Date date, TimeZone timeZone) {
        Calendar calendar = calendar(date, timeZone);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    public static long getUTCSecondEarlyMorningBySecond(long second, TimeZone timeZone) {
        return getUTCSecondEarlyMorning(new Date(second * 1000), timeZone);
    }

    /** End (23:59:59) of the day holding the second, in the zone. */
    public static long getUTCSecondLastNightBySecond(long second, TimeZone timeZone) {
        Calendar calendar = calendar(new Date(getUTCSecondEarlyMorningBySecond(second, timeZone) * 1000), timeZone);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTimeInMillis() / 1000 - 1;
    }

    /** Start of the first day of the month holding the second, in the zone. */
    public static long getUTCSecondEarlyMorningMonthBySecond(long second, TimeZone timeZone) {
        Calendar calendar = calendar(new Date(getUTCSecondEarlyMorningBySecond(second, timeZone) * 1000), timeZone);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() / 1000;
    }

    /** End of the last day of the month holding the second, in the zone. */
    public static long getUTCSecondLastNightMonthBySecond(long second, TimeZone timeZone) {
        Calendar calendar = calendar(new Date(getUTCSecondEarlyMorningMonthBySecond(second, timeZone) * 1000), timeZone);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis() / 1000 - 1;
    }

    /** Start of the day that lies the given number of days before the second's day, in the zone. */
    public static long getUTCSecondPreSomeDaysBySecond(long second, TimeZone timeZone, int days) {
        Calendar calendar = calendar(new Date(getUTCSecondEarlyMorningBySecond(second, timeZone) * 1000), timeZone);
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTimeInMillis() / 1000;
    }

    /** Orders the two dates by the field's period (year, month or day) in the zone. */
    private static int compareField(Date date, Date other, int field, TimeZone timeZone) {
        Calendar a = calendar(date, timeZone);
        Calendar b = calendar(other, timeZone);
        int diff = a.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (diff != 0 || field == Calendar.YEAR) {
            return diff;
        }
        diff = a.get(Calendar.MONTH) - b.get(Calendar.MONTH);
        if (diff != 0 || field == Calendar.MONTH) {
            return diff;
        }
        return a.get(Calendar.DAY_OF_MONTH) - b.get(Calendar.DAY_OF_MONTH);
    }

    /** Whether the date's period lies after the other date's period. */
    public static boolean isOverFieldBySomeDate(Date date, Date other, int field, TimeZone timeZone) {
        return other != null && compareField(date, other, field, timeZone) > 0;
    }

    /** Whether the date's period is the other date's period or a later one. */
    public static boolean isOverSameFieldBySomeDate(Date date, Date other, int field, TimeZone timeZone) {
        return other == null || compareField(date, other, field, timeZone) >= 0;
    }

    public static boolean isSameFieldBySomeDate(Date date, Date other, int field, TimeZone timeZone) {
        return other != null && compareField(date, other, field, timeZone) == 0;
    }

    public static boolean isOverFieldByCurrentDate(Date date, int field) {
        return isOverFieldByCurrentDate(date, field, null);
    }

    public static boolean isOverFieldByCurrentDate(Date date, int field, TimeZone timeZone) {
        return isOverFieldBySomeDate(date, new Date(), field, timeZone);
    }

    public static boolean isOverSameFieldByCurrentDate(Date date, int field, TimeZone timeZone) {
        return isOverSameFieldBySomeDate(date, new Date(), field, timeZone);
    }
}
