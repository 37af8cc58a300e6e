/*
 * Static helpers that prepare line charts: one group picks a power-of-ten divisor for Y values
 * from the largest point, a second group reduces per-unit entity lists to a maximum, minimum or
 * scale, and a third builds X-axis entries for day, week, month and year views. The scale helpers
 * share getMaxValue as their single reduction over ChartModelImpl lists, and parseValueScale(int,
 * List) routes to the money or generic ladder by unit key. The X-axis builders hold no state; week
 * builders first walk the query date back to Monday so labels line up with offsets 0 to 6.
 */
package com.draradex.solarmanpro.chart;

import android.content.Context;

import com.github.mikephil.charting.components.XEntry;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.chart.ChartPageDataEntity;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.constant.UnitKey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 图表相关工具类
 *
 */
public class ChartUtil {

    /**
     * 计算Y轴梯度参考值
     *
     * @param unitKey 单位KEY
     * @param list    数据集合
     * @return 梯度值
     */
    public static float parseValueScale(int unitKey, List<? extends ChartModelImpl> list) {

        //转换单位与Y轴无关
        if (!UnitUtil.checkIsCanConvertUnitFromUnitKey(unitKey)) {
            // A zero scale means values are shown without dividing.
            return 0;
        }

        // Money units use their own ladders and skip the per-unit cap applied below.
        if (unitKey == UnitKey.MONEY_ZH) {
            return parseZhMoneyValueScale(list);
        }

        if (unitKey == UnitKey.MONEY) {
            return parseOtherMoneyValueScale(list);
        }

        float scale = parseValueScale(list);

        // The generic ladder result is capped by the per-unit maximum from UnitUtil, so a unit
        // with a small maximum never gets a larger divisor.
        if (scale > UnitUtil.parseMaxScaleValueFromUnitKey(unitKey)) {
            scale = UnitUtil.parseMaxScaleValueFromUnitKey(unitKey);
        }

        return scale;
    }

    public static float parseValueScale(List<? extends ChartModelImpl> list) {
        // Takes the absolute value of the largest value, not the largest absolute value, so
        // [-5000, 10] gives max 10 and scale 0.
        float max = Math.abs(getMaxValue(list));

        // Checks run from the largest threshold down so the first match wins; for example, a max
        // of 2500 passes only the 1e3 test and returns 1e3.
        if (max > 1e15f) {
            return 1e15f;
        }
        if (max > 1e12f) {
            return 1e12f;
        }
        if (max > 1e9f) {
            return 1e9f;
        }
        if (max > 1e6f) {
            return 1e6f;
        }

        if (max > 1e3f) {
            return 1e3f;
        }

        // At or below 1000, including an empty list where getMaxValue returns 0, no divisor is
        // used.
        return 0;
    }

    /**
     * Chooses between the two money ladders by currency code instead of by unit key.
     */
    public static float parseMoneyValueScale(Context context, String moneyCode, List<? extends ChartModelImpl> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }

        // A null context falls back to the application context so the default currency string can
        // still be read.
        if (context == null) {
            context = MyApplication.getAppContext();
        }

        String defMoneyCode = context.getResources().getString(R.string.unit_money_default_0);

        // A null or empty code is treated as the default currency, which then takes the first
        // ladder below.
        if (moneyCode == null || moneyCode.equals("")) {
            moneyCode = defMoneyCode;
        }

        // The default code and "CNY" both use the ladder that steps every four digits; any other
        // code uses the three-digit ladder.
        if (defMoneyCode.equals(moneyCode) || "CNY".equals(moneyCode)) {
            return parseZhMoneyValueScale(list);
        } else {
            return parseOtherMoneyValueScale(list);
        }
    }

    /**
     * Steps by four digits (1e4, 1e8, 1e12); a max of 50000 gives 1e4, while 9999 gives 0.
     */
    public static float parseZhMoneyValueScale(List<? extends ChartModelImpl> list) {
        float max = getMaxValue(list);

        if (max > 1e12f) {
            return 1e12f;
        }
        if (max > 1e8f) {
            return 1e8f;
        }

        if (max > 1e4f) {
            return 1e4f;
        }

        return 0;
    }

    /**
     * Steps by three digits (1e3, 1e6, 1e9); a max of 2500 gives 1e3.
     */
    public static float parseOtherMoneyValueScale(List<? extends ChartModelImpl> list) {
        float max = getMaxValue(list);

        if (max > 1e9f) {
            return 1e9f;
        }
        if (max > 1e6f) {
            return 1e6f;
        }

        if (max > 1e3f) {
            return 1e3f;
        }

        return 0;
    }

    public static float getMinValue(List<? extends ChartModelImpl> list) {
        float min = Float.MAX_VALUE;
        // A null or empty list gives 0, but a list whose elements are all null skips the loop and
        // returns Float.MAX_VALUE.
        if (list == null || list.size() == 0) {
            return 0;
        }

        for (int i = 0; i < list.size(); i++) {
            // Null elements are skipped rather than treated as zero.
            if (list.get(i) != null) {
                if (list.get(i).getYValue() < min) {
                    min = list.get(i).getYValue();
                }
            }
        }

        return min;
    }

    public static float getMaxValue(List<? extends ChartModelImpl> list) {
        // Starting at -Float.MAX_VALUE lets all-negative lists report their true maximum; a list
        // of only nulls returns that start value.
        float max = -Float.MAX_VALUE;

        if (list == null || list.size() == 0) {
            return 0;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                if (list.get(i).getYValue() > max) {
                    max = list.get(i).getYValue();
                }
            }
        }

        return max;
    }

    public static float getMaxValueByUnitKey(int unitKey, List<ChartPageDataEntity.ChartDataEntity> list) {
        // Starting at 0 means the result is never below 0, and it stays 0 when no entity has the
        // given unit key.
        float max = 0f;
        if (list == null || list.isEmpty()) {
            return max;
        }
        for (ChartPageDataEntity.ChartDataEntity gridsturePointEntity : list) {
            if (gridsturePointEntity != null && gridsturePointEntity.getUnitKey() == unitKey) {
                if (gridsturePointEntity.getMax() > max) {
                    max = gridsturePointEntity.getMax();
                }
            }
        }
        return max;
    }

    public static float getMinValueByUnitKey(int unitKey, List<ChartPageDataEntity.ChartDataEntity> list) {
        // Starting at 0 means the result is never above 0, so an entity with minimum 5 still
        // yields 0.
        float min = 0f;
        if (list == null || list.isEmpty()) {
            return min;
        }
        for (ChartPageDataEntity.ChartDataEntity gridsturePointEntity : list) {
            if (gridsturePointEntity != null && gridsturePointEntity.getUnitKey() == unitKey) {
                if (gridsturePointEntity.getMin() < min) {
                    min = gridsturePointEntity.getMin();
                }
            }
        }
        return min;
    }

    public static float parseScaleValueByUnitKey(int unitKey, List<ChartPageDataEntity.ChartDataEntity> list) {
        // Keeps the largest scale among entities with the matching unit key, or 0 when none match.
        float scale = 0f;
        if (list == null || list.isEmpty()) {
            return scale;
        }
        for (ChartPageDataEntity.ChartDataEntity gridsturePointEntity : list) {
            if (gridsturePointEntity != null && gridsturePointEntity.getUnitKey() == unitKey) {
                if (gridsturePointEntity.getScale() > scale) {
                    scale = gridsturePointEntity.getScale();
                }
            }
        }
        return scale;
    }

    /**
     * 创建天的Entry集合
     *
     * @param tz 不用
     * @return entities
     */
    public static List<XEntry> createDayXEntrys(TimeZone tz) {
        // Builds nine ticks at hours 0, 3, ... 24, with X in seconds from midnight; hour 9 becomes
        // 32400.
        List<XEntry> list = new ArrayList<>();
        for (int i = 0; i <= 24; i += 3) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, i);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // The closing tick at 86400 gets an empty label so the axis ends at the day boundary
            // without printing a second midnight.
            if (i == 24) {
                list.add(new XEntry("", (int) i * 60 * 60));
            } else {
                list.add(new XEntry(DateTimeUtil.getStringFromDate(calendar.getTime(), "HH:ss"), i * 60 * 60));
            }
        }
        return list;
    }

    /**
     * 创建天的Entry集合
     *
     * @return entities
     */
    public static List<XEntry> createDayXEntrys() {
        // Same ticks as the TimeZone overload above.
        List<XEntry> list = new ArrayList<>();
        for (int i = 0; i <= 24; i += 3) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, i);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            if (i == 24) {
                list.add(new XEntry("", (int) i * 60 * 60));
            } else {
                list.add(new XEntry(DateTimeUtil.getStringFromDate(calendar.getTime(), "HH:ss"), i * 60 * 60));
            }
        }
        return list;
    }

    /**
     * 创建周的XEntrys
     *
     * @param queryDate 日期
     * @return entities
     */
    public static List<XEntry> createWeekXEntrysInSecUnit(Context context, Date queryDate) {
        int firstDayOfWeek = Calendar.MONDAY;
        int queryDateWeek = DateTimeUtil.getFieldFromDate(queryDate, Calendar.DAY_OF_WEEK);
        // Steps back one day at a time until Monday, so a Thursday query moves back three days;
        // offsets 0 to 6 then run Monday to Sunday.
        while (queryDateWeek != firstDayOfWeek) {
            queryDate = DateTimeUtil.add(queryDate, -1, Calendar.DAY_OF_YEAR);
            queryDateWeek = DateTimeUtil.getFieldFromDate(queryDate, Calendar.DAY_OF_WEEK);
        }

        List<XEntry> list = new ArrayList<>();
        int daysInWeek = 7;

        for (int i = 0; i < daysInWeek; i++) {
            // Calendar.SUNDAY is 1 and MONDAY is 2, so MONDAY plus 6 would fall outside the week;
            // the seventh slot is set to SUNDAY explicitly.
            int week = Calendar.MONDAY;
            if (i != 6) {
                week += i;
            } else {
                week = Calendar.SUNDAY;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_WEEK, week);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            // Only the weekday name is read from this calendar; the date part of the label comes
            // from the query date.
            String weekday = DateTimeUtil.getStringFromDate(calendar.getTime(), "EE");
            Date tmpDate = DateTimeUtil.add(queryDate, i, Calendar.DAY_OF_YEAR);
            String date = DateTimeUtil.getStringFromDate(tmpDate, "MM/dd");

            // X is in seconds and sits at noon of each day, so index 2 gives 2*86400 + 43200 =
            // 216000.
            list.add(new XEntry(date + "\n" + weekday, (int) (i * 24 * 3600) + 12 * 60 * 60));
        }
        return list;
    }

    /**
     * 创建周的XEntrys
     *
     * @param queryDate 日期
     * @return entities
     */
    public static List<XEntry> createWeekXEntrysInDayUnit(Date queryDate) {

        int firstDayOfWeek = Calendar.MONDAY;
        int queryDateWeek = DateTimeUtil.getFieldFromDate(queryDate, Calendar.DAY_OF_WEEK);
        while (queryDateWeek != firstDayOfWeek) {
            queryDate = DateTimeUtil.add(queryDate, -1, Calendar.DAY_OF_YEAR);
            queryDateWeek = DateTimeUtil.getFieldFromDate(queryDate, Calendar.DAY_OF_WEEK);
        }

        List<XEntry> list = new ArrayList<>();
        int daysInWeek = 7;

        for (int i = 0; i < daysInWeek; i++) {
            int week = Calendar.MONDAY;
            if (i != 6) {
                week += i;
            } else {
                week = Calendar.SUNDAY;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_WEEK, week);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            String weekday = DateTimeUtil.getStringFromDate(calendar.getTime(), "EE");
            Date tmpDate = DateTimeUtil.add(queryDate, i, Calendar.DAY_OF_YEAR);
            String date = DateTimeUtil.getStringFromDate(tmpDate, "MM/dd");

            // Same labels as the seconds version, but X is the plain day index 0 to 6.
            list.add(new XEntry(date + "\n" + weekday, i));
        }
        return list;
    }

    /**
     * 创建月的XEntrys
     *
     * @param queryDate 日期
     * @return entities
     */
    public static List<XEntry> createMonthXEntrysInDayUnit(Date queryDate) {
        // X and label both run from 1 to the number of days in the query date's month.
        int daysInMonth = DateTimeUtil.getDayInMonth(queryDate);
        List<XEntry> list = new ArrayList<>();

        for (int i = 1; i <= daysInMonth; i++) {
            list.add(new XEntry(i + "", i));
        }
        return list;
    }

    /**
     * 创建月的XEntrys
     *
     * @param queryDate 日期
     * @return entities
     */
    public static List<XEntry> createMonthXEntrysInSpace(Date queryDate) {
        List<XEntry> list = new ArrayList<>();
        int daysInMonth = DateTimeUtil.getDayInMonth(queryDate);

        // X is zero-based here, unlike createMonthXEntrysInDayUnit, which starts at 1.
        for (int i = 0; i < daysInMonth; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, DateTimeUtil.getFieldFromDate(queryDate, Calendar.MONTH));
            calendar.set(Calendar.DAY_OF_MONTH, (int) i + 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // Only days 1, 4, 7 and so on get a label, keeping the axis readable; a 31-day month
            // shows 11 labels, the last at index 30.
            if (i == 0) {
                list.add(new XEntry(DateTimeUtil.getStringFromDate(calendar.getTime(), "dd"), i));
            } else if ((i) % 3 == 0) {
                list.add(new XEntry(DateTimeUtil.getStringFromDate(calendar.getTime(), "dd"), i));
            } else {
                list.add(new XEntry("", i));
            }
        }

        return list;
    }

    /**
     * 创建年的XEntrys
     *
     * @return entities
     */
    public static List<XEntry> createMonthXEntrys() {
        List<XEntry> list = new ArrayList<>();

        // Despite the name, this builds twelve month ticks for a year view, with X and label both
        // 1 to 12.
        for (int i = 1; i <= 12; i++) {
            list.add(new XEntry(i + "", i));
        }
        return list;
    }

    /**
     * 创建日的情况下时间点的集合
     *
     * @return entities
     */
    public static List<Integer> createDayTimeEntities() {
        List<Integer> list = new ArrayList<>();

        // Hours 0 to 23; there is no closing 24 as in the day X entries.
        for (int i = 0; i < 24; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * 创建月的情况下时间点的集合
     *
     * @param queryDate queryDate
     * @return entities
     */
    public static List<Integer> createMonthTimeEntities(Date queryDate) {
        int daysInMonth = DateTimeUtil.getDayInMonth(queryDate);
        List<Integer> list = new ArrayList<>();
        // Days 1 to the month length of the query date, matching createMonthXEntrysInDayUnit.
        for (int i = 1; i <= daysInMonth; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * 获取空间本偏移值
     *
     * @param spaceType 空间类型
     * @return offset
     */
    public static int getSpacePercent(int spaceType) {
        // Type 1 gives 90, 2 gives 80, 3 gives 70; type 4 and any unknown type give 50.
        switch (spaceType) {
            case 1:
                return 90;
            case 2:
                return 80;
            case 3:
                return 70;
            case 4:
            default:
                return 50;
        }
    }

    public static class PowerStaticDayBeanValueComparator implements Comparator<ChartModelImpl> {

        @Override
        public int compare(ChartModelImpl model, ChartModelImpl t1) {
            // Both values are cut to int before subtracting, so 1.2 and 1.8 compare as equal and
            // the order between them is left to the sort.
            return (int) model.getYValue() - (int) t1.getYValue();
        }
    }

    public static class ChartYAxisComparator implements Comparator<ChartModelImpl> {

        @Override
        public int compare(ChartModelImpl lhs, ChartModelImpl rhs) {
            // Values are compared exactly, so values less than 1 apart are still ordered.
            return Double.compare(lhs.getYValue(), rhs.getYValue());
        }
    }
}
