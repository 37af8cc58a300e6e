/*
 * Represents one point of a day chart, placed at startTime plus an offset time, with its y value
 * held as a string. Through ChartModelImpl it supplies the x label, the x index, the parsed y
 * value and the validity, and it sorts by offset. The time zone for the label is resolved on first
 * use from a saved preference and then cached in the entity.
 */
package com.draradex.solarmanpro.bean.chart;

import android.support.annotation.NonNull;

import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.chart.ChartModelImpl;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;

import java.util.TimeZone;

public class ChartDayEntity implements ChartModelImpl, Comparable<ChartDayEntity> {

    private long startTime;
    private long time;
    private String value;
    private TimeZone timeZone;

    public ChartDayEntity(long startTime, long time, String value, TimeZone timeZone) {
        this.startTime = startTime;
        this.time = time;
        this.value = value;
        this.timeZone = timeZone;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Resolves lazily by reading the zone ID saved under BUSINESS_TIMEZONE and falling back to the
     * device default when that ID is not a valid string. The result is cached in the field, so
     * later calls skip the preference read; passing null to setTimeZone makes the next call
     * resolve again.
     */
    public TimeZone getTimeZone() {
        if (timeZone == null){
            String zoneID = SharedPrefUtil.getString(MyApplication.getAppContext(), SharedPreKey.BUSINESS_TIMEZONE, "");
            timeZone = StringUtil.isStringValueValid(zoneID) ? TimeZone.getTimeZone(zoneID) : TimeZone.getDefault();
            if (timeZone == null) {
                timeZone = TimeZone.getDefault();
            }
        }
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String getXValue() {
        // Uses getTimeZone(), so a null zone is resolved before formatting.
        // Example: startTime 1000 and time 60 format the second 1060.
        return DateTimeUtil.parseSecond2DateStr(BigDecimalUtil.add(startTime, time), "yyyy/MM/dd HH:mm", getTimeZone());
    }

    @Override
    public int getXIndex() {
        // The narrowing cast keeps only the low 32 bits of time, so the offset must fit in an int
        // for the index to equal it.
        return (int) time;
    }

    @Override
    public float getYValue() {
        return StringUtil.getFloatValue(value);
    }

    /**
     * Orders by the offset time alone, so two points with different startTime but the same offset
     * compare as equal.
     */
    @Override
    public int compareTo(@NonNull ChartDayEntity chartDayEntity) {
        if (getTime() > chartDayEntity.getTime()) {
            return 1;
        } else if (getTime() < chartDayEntity.getTime()) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isValid() {
        // Validity depends only on whether the stored string is numeric, not on the float that
        // getYValue produces.
        return StringUtil.isNumeric(value);
    }

    @Override
    public String getYOriginalValue() {
        return value;
    }

}
