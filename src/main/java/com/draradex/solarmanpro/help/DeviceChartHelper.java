/*
 * Maps a series index and chart period to color and drawable resource ids for device charts. The
 * legend color comes from a fixed table, while the background and fill lookups hand the color to
 * PlantChartHelper. Those lookups use line-style helpers for DAY and rectangle helpers for MONTH,
 * YEAR and TOTAL. In the last two methods, -1 means no resource was chosen.
 */
package com.draradex.solarmanpro.help;

import com.draradex.configlib.R;
import com.draradex.solarmanpro.constant.ChartDateType;

/**
 * Description ：图表 帮助类
 */
public class DeviceChartHelper {

    /**
     * Only index 1 changes the color, and only for periods other than WEEK. For example, (1, DAY)
     * gives chart_light_yellow_color, (1, WEEK) gives title_bg_color, and (0, any) or (2, DAY)
     * gives title_bg_color.
     */
    public static int parseDeviceLegendColorByIndexAndDateType(int index, ChartDateType chartDataType) {
        int result = R.color.title_bg_color;

        // A null period falls back to the same default color rather than -1.
        if (chartDataType == null) {
            return result;
        }

        switch (index) {
            case 0:
                if (chartDataType == ChartDateType.DAY) {
                    result = R.color.title_bg_color;
                }else if (chartDataType == ChartDateType.WEEK) {
                    result = R.color.title_bg_color;
                }else if (chartDataType == ChartDateType.MONTH) {
                    result = R.color.title_bg_color;
                }else if (chartDataType == ChartDateType.YEAR) {
                    result = R.color.title_bg_color;
                }else if (chartDataType == ChartDateType.TOTAL) {
                    result = R.color.title_bg_color;
                }
                break;
            case 1:
                if (chartDataType == ChartDateType.DAY) {
                    result = com.draradex.sinengbusiness.R.color.chart_light_yellow_color;
                }else if (chartDataType == ChartDateType.WEEK) {
                    result = R.color.title_bg_color;
                }else if (chartDataType == ChartDateType.MONTH) {
                    result = com.draradex.sinengbusiness.R.color.chart_light_yellow_color;
                }else if (chartDataType == ChartDateType.YEAR) {
                    result = com.draradex.sinengbusiness.R.color.chart_light_yellow_color;
                }else if (chartDataType == ChartDateType.TOTAL) {
                    result = com.draradex.sinengbusiness.R.color.chart_light_yellow_color;
                }
                break;
        }
        return result;
    }

    /**
     * Returns -1 for a null period or WEEK. DAY uses the line-legend background lookup and MONTH,
     * YEAR and TOTAL use the rectangle lookup, each keyed on the given color.
     */
    public static int parseDeviceLegendBgColorByColor(int color, ChartDateType chartDataType) {
        int result = -1;

        if (chartDataType == null) {
            return result;
        }

        switch (chartDataType) {
            case DAY:
                result = PlantChartHelper.parseLegendLineBgColorByColor(color);
                break;
            case WEEK:

                break;
            case MONTH:
                result = PlantChartHelper.parseLegendRectangleBgColorByColor(color);
                break;
            case YEAR:
                result = PlantChartHelper.parseLegendRectangleBgColorByColor(color);
                break;
            case TOTAL:
                result = PlantChartHelper.parseLegendRectangleBgColorByColor(color);
                break;
        }
        return result;
    }

    /**
     * Only DAY yields a gradient fill resource; every other period, and a null period, leaves -1,
     * which callers need to check before using the value as a resource id.
     */
    public static int parseFillGradientDrawableResByColor(int color, ChartDateType chartDataType) {
        int result = -1;
        if (chartDataType == null) {
            return result;
        }

        switch (chartDataType) {
            case DAY:
                result = PlantChartHelper.parseLineFillGradientDrawableResByColor(color);
                break;
            case WEEK:

                break;
            case MONTH:

                break;
            case YEAR:

                break;
            case TOTAL:

                break;
        }
        return result;
    }
}
