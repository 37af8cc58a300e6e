/*
 * Gives colors, legends, values, units and labels for the system layout view. Cell background
 * colors come from linear RGB interpolation between two resource colors, placed by the cell value
 * within a min to max range. For each chart date type the legend builder makes one entry for index
 * 1, combining a color resource from this class with text, unit and drawable lookups from
 * PlantChartHelper. The value, date and unit-key lookups each switch on index and date type to
 * choose which record field or key applies. Two formatters turn numbers into mark labels with a
 * unit or plain values without one.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.chart.ChartLegendEntity;
import com.draradex.solarmanpro.constant.ChartDateType;
import com.draradex.solarmanpro.okhttp.retBean.PlantLayoutPowerRetBean;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.util.FormatUtil;
import com.draradex.solarmanpro.util.UnitUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统布局帮助类
 */
public class SystemLayoutHelper {

    /**
     * A null or empty string, or one that does not parse, gives the invalid color. Parse errors go
     * to ExceptionUtil and are not rethrown.
     */
    public static int getSystemLayoutItemBgColorByValue(Context pContext, String value, double minValue, double maxValue) {
        Context mPContext = null;
        if (pContext == null) {
            mPContext = MyApplication.getAppContext();
        } else {
            mPContext = pContext;
        }

        int result = ContextCompat.getColor(mPContext, R.color.system_layout_invalid_color);
        double mValue = 0;
        if (value != null && !value.equals("")) {
            try {
                mValue = Double.parseDouble(value);
                result = getSystemLayoutItemBgColorByValue(mPContext, mValue, minValue, maxValue);
            } catch (NumberFormatException e) {
                ExceptionUtil.handleException(e);
            }
        }
        return result;
    }

    /**
     * A null context falls back to the application context.
     */
    public static int getSystemLayoutItemBgColorByValue(Context pContext, double value, double minValue, double maxValue) {
        Context mPContext = null;
        if (pContext == null) {
            mPContext = MyApplication.getAppContext();
        } else {
            mPContext = pContext;
        }
        // Each of the red, green and blue channels is interpolated on its own between these two
        // resource colors.
        int startColor = ContextCompat.getColor(mPContext, R.color.system_layout_start_color);
        int endColor = ContextCompat.getColor(mPContext, R.color.system_layout_end_color);
        int startR = Color.red(startColor);
        int startB = Color.blue(startColor);
        int startG = Color.green(startColor);

        int endR = Color.red(endColor);
        int endB = Color.blue(endColor);
        int endG = Color.green(endColor);

        // factor is value minus min, divided by the range. Example: value 50, min 0, max 100 gives 0.5,
        // halfway between the colors. With a zero range it falls back to value / max, and it stays
        // 0 when max is also 0.
        double factor = 0;
        if (maxValue - minValue != 0) {
            factor = (value - minValue) / (maxValue - minValue);
        } else if (maxValue != 0) {
            factor = value / maxValue;
        }
        // Math.abs mirrors values below the minimum: value -50 with min 0 and max 100 gives -0.5,
        // then 0.5, the same color as 50. The factor is not limited to 1; value 150 gives 1.5.
        factor = Math.abs(factor);
        // The int cast truncates. With start red 0, end red 255 and factor 0.5, the result is
        // 127.5, which becomes 127.
        int gradR = (int) (startR + ((endR - startR) * factor));
        int gradG = (int) (startG + ((endG - startG) * factor));
        int gradB = (int) (startB + ((endB - startB) * factor));
        // Alpha is fixed at 255, so the returned color is always opaque.
        return Color.argb(255, gradR, gradG, gradB);
    }

    /**
     * Each of the four types produces a list holding one entry, for index 1. A null type, or a
     * type outside these cases, gives an empty list rather than null.
     */
    public static List<ChartLegendEntity> parseLegendEntities4SystemLayout(Context pContext, ChartDateType type) {
        List<ChartLegendEntity> dataList = new ArrayList<>();
        final ChartDateType mType = type;
        if (mType == null) return dataList;
        switch (mType) {
            case DAY:
                dataList.clear();
                for (int index : new int[]{1}) {
                    dataList.add(parseLegendEntity4SystemLayout(pContext, index, type));
                }
                break;
            case MONTH:
                dataList.clear();
                for (int index : new int[]{1}) {
                    dataList.add(parseLegendEntity4SystemLayout(pContext, index, type));
                }
                break;
            case YEAR:
                dataList.clear();
                for (int index : new int[]{1}) {
                    dataList.add(parseLegendEntity4SystemLayout(pContext, index, type));
                }
                break;
            case TOTAL:
                dataList.clear();
                for (int index : new int[]{1}) {
                    dataList.add(parseLegendEntity4SystemLayout(pContext, index, type));
                }
                break;
        }
        return dataList;
    }

    /**
     * A null type returns null. colorRes is a color resource id, not a color int, and
     * PlantChartHelper uses it to derive the background and fill gradient. The label argument is
     * an empty string, and the boolean flag is always true.
     */
    public static ChartLegendEntity parseLegendEntity4SystemLayout(Context pContext, int index, ChartDateType type) {
        final ChartDateType mType = type;
        if (mType == null) return null;
        int colorRes = parseLegendColorByTypeAndDateType(index, mType);
        return new ChartLegendEntity(index, "", PlantChartHelper.parseLegendTextByTypeAndDateType(pContext, index, mType), PlantChartHelper.parseLegendUnitKeyByTypeAndDateType(index, mType)
                , colorRes, PlantChartHelper.parseLegendBgColorByColor(colorRes, index, mType), true, PlantChartHelper.parseFillGradientDrawableResByColor(colorRes, index, mType));

    }

    /**
     * Every path, including a null type and any index, returns the title_bg_color resource id.
     */
    public static int parseLegendColorByTypeAndDateType(int index, ChartDateType type) {
        final ChartDateType mType = type;
        if (mType != null) {
            int key = index;
            switch (key) {
                case 1:
                    if (type == ChartDateType.DAY) {
                        return com.draradex.configlib.R.color.title_bg_color;
                    } else if (type == ChartDateType.MONTH) {
                        return com.draradex.configlib.R.color.title_bg_color;
                    } else if (type == ChartDateType.YEAR) {
                        return com.draradex.configlib.R.color.title_bg_color;
                    } else if (type == ChartDateType.TOTAL) {
                        return com.draradex.configlib.R.color.title_bg_color;
                    }
                    return com.draradex.configlib.R.color.title_bg_color;
            }
        }
        return com.draradex.configlib.R.color.title_bg_color;
    }

    /**
     * Only index 1 with a non-null record gives a value. DAY reads the generation power, while
     * MONTH, YEAR and TOTAL read the generation value. Anything else returns "".
     */
    public static String parseLayoutValueByType(int index, ChartDateType type, PlantLayoutPowerRetBean.RecordsBean recordsBean) {
        if (type == null) return "";
        switch (index) {
            case 1:
                if (recordsBean != null) {
                    if (type == ChartDateType.DAY) {
                        return recordsBean.getGenerationPower();
                    } else if (type == ChartDateType.MONTH) {
                        return recordsBean.getGenerationValue();
                    } else if (type == ChartDateType.YEAR) {
                        return recordsBean.getGenerationValue();
                    } else if (type == ChartDateType.TOTAL) {
                        return recordsBean.getGenerationValue();
                    } else {
                        return "";
                    }
                }
                break;
            default:
                return "";
        }
        return "";
    }

    /**
     * For index 1 the date field follows the type: collection time for DAY, day for MONTH, month
     * for YEAR, and year for TOTAL. A null record, null type or other index returns "".
     */
    public static String parseLayoutDateByType(int index, ChartDateType type, PlantLayoutPowerRetBean.RecordsBean recordsBean) {
        if (type == null) return "";
        switch (index) {
            case 1:
                if (recordsBean != null) {
                    if (type == ChartDateType.DAY) {
                        return recordsBean.getCollectionTime();
                    } else if (type == ChartDateType.MONTH) {
                        return recordsBean.getCollectionDay();
                    } else if (type == ChartDateType.YEAR) {
                        return recordsBean.getCollectionMonth();
                    } else if (type == ChartDateType.TOTAL) {
                        return recordsBean.getCollectionYear();
                    } else {
                        return "";
                    }
                }
                break;
            default:
                return "";
        }
        return "";
    }

    /**
     * For index 1, DAY gives key 1 and MONTH, YEAR and TOTAL give key 2. A null type or any other
     * index gives 99.
     */
    public static int parseLayoutUnitKeyByType(int index, ChartDateType type) {
        if (type == null) return 99;
        switch (index) {
            case 1:
                if (type == ChartDateType.DAY) {
                    return 1;
                } else if (type == ChartDateType.MONTH) {
                    return 2;
                } else if (type == ChartDateType.YEAR) {
                    return 2;
                } else if (type == ChartDateType.TOTAL) {
                    return 2;
                } else {
                    return 99;
                }
            default:
                return 99;
        }
    }

    /**
     * This passes fromDouble as false, so the unit is looked up with 0 instead of the value.
     */
    public static String parseLayoutMarkValueWithUnit(Context context, double value, int unitIndex) {
        return parseLayoutMarkValueWithUnit(context,value, unitIndex, false);
    }

    public static String parseLayoutMarkValueWithUnit(Context context, double value, int unitIndex, boolean fromDouble) {
        // The number uses the "#0" pattern through FormatUtil.formatCeiling, followed by one
        // space. When fromDouble is true, the real value goes to UnitUtil with the unit key;
        // otherwise 0 is passed.
        return FormatUtil.formatCeiling(value, "#0") + " " + (fromDouble ? UnitUtil.parseUnitFromUnitKey(value, unitIndex,context) : UnitUtil.parseUnitFromUnitKey(0.0F, unitIndex, context));
    }

    /**
     * This passes the pattern "#0.##" to FormatUtil.format and adds no unit text.
     */
    public static String parseLayoutValueNoUnit(double value) {
        return FormatUtil.format(value, "#0.##");
    }
}
