/*
 * Builds chart legend entries and per-point value strings for plant history charts, keyed by an
 * integer series type (1 to 15) and a ChartDateType (DAY, MONTH, YEAR, TOTAL). The parseLegend*
 * lookups map each pair to a string resource, a unit key, a colour resource, and drawables derived
 * from that colour. The parseLegendEntit* methods combine those lookups into ChartLegendEntity
 * objects in a fixed type order for the production, self-use and storage self-use screens. The
 * parseChartValueByType overloads read the matching field from a weather bean or a day/month
 * record bean as a string. Every method is static, and the class holds no state.
 */
package com.draradex.solarmanpro.help;

import android.content.Context;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.chart.ChartLegendEntity;
import com.draradex.solarmanpro.constant.ChartDateType;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantStoragePowerDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantStoragePowerMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.WeatherRecordRetBean;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计数据(折线图):帮助类
 */

public class PlantChartHelper {

    /**
     * Picks a legend label string resource by series type and date granularity. Each type case
     * tests DAY, MONTH, YEAR and TOTAL in turn and fetches a different resource for each, so the
     * label can differ per granularity. Callers get plain text; the unit and colour come from the
     * sibling parse methods that take the same two keys.
     */
    public static String parseLegendTextByTypeAndDateType(Context context, int type, ChartDateType chartDateType) {
        // "--" is returned when the date type is null, when the type has no case, or when the type
        // has no branch for this granularity. For example, type 7 with DAY or type 13 with MONTH
        // both return "--".
        String result = "--";
        // Falls back to the application context so callers may pass null. This must run before any
        // getResources() call below, or a null context would throw.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        // A null date type skips the whole switch, so the result stays "--" whatever the type is.
        if (chartDateType != null) {
            switch (type) {
                // Types 1 to 6, 11 and 12 follow the same four-way pattern. Their resources are
                // numbered consecutively in DAY, MONTH, YEAR, TOTAL order, so type 1 uses texts 1
                // to 4 and type 2 uses texts 5 to 8.
                case 1://发电量
                    if (chartDateType == ChartDateType.DAY) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text1);
                    } else if (chartDateType == ChartDateType.MONTH) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text2);
                    } else if (chartDateType == ChartDateType.YEAR) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text3);
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text4);
                    }
                    break;

                case 2://用电量
                    if (chartDateType == ChartDateType.DAY) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text5);
                    } else if (chartDateType == ChartDateType.MONTH) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text6);
                    } else if (chartDateType == ChartDateType.YEAR) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text7);
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text8);
                    }
                    break;

                case 3://并网功率
                    if (chartDateType == ChartDateType.DAY) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text9);
                    } else if (chartDateType == ChartDateType.MONTH) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text10);
                    } else if (chartDateType == ChartDateType.YEAR) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text11);
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text12);
                    }
                    break;

                case 4://购电量
                    if (chartDateType == ChartDateType.DAY) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text13);
                    } else if (chartDateType == ChartDateType.MONTH) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text14);
                    } else if (chartDateType == ChartDateType.YEAR) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text15);
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text16);
                    }
                    break;

                // Type 5 has no inline comment but has the same four-granularity shape as its
                // neighbours, using texts 17 to 20.
                case 5:
                    if (chartDateType == ChartDateType.DAY) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text17);
                    } else if (chartDateType == ChartDateType.MONTH) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text18);
                    } else if (chartDateType == ChartDateType.YEAR) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text19);
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text20);
                    }
                    break;

                case 6://辐照强度
                    if (chartDateType == ChartDateType.DAY) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text21);
                    } else if (chartDateType == ChartDateType.MONTH) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text22);
                    } else if (chartDateType == ChartDateType.YEAR) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text23);
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text24);
                    }
                    break;

                // Types 7 and 8 have no DAY branch, so a day chart asking for either gets "--".
                // The same gap appears for these types in the unit and colour lookups.
                case 7://满发小时数
                    if (chartDateType == ChartDateType.MONTH) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text25);
                    } else if (chartDateType == ChartDateType.YEAR) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text26);
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text27);
                    }
                    break;

                // Same MONTH, YEAR, TOTAL-only shape as type 7, using texts 28 to 30.
                case 8://PR
                    if (chartDateType == ChartDateType.MONTH) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text28);
                    } else if (chartDateType == ChartDateType.YEAR) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text29);
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text30);
                    }
                    break;

                // Types 9 and 10 cover only DAY and MONTH. YEAR and TOTAL leave "--", matching the
                // unit and colour lookups, which also stop at MONTH for these types.
                case 9://气温
                    if (chartDateType == ChartDateType.DAY) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text31);
                    } else if (chartDateType == ChartDateType.MONTH) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text32);
                    }
                    break;

                case 10://天气状况
                    if (chartDateType == ChartDateType.DAY) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text33);
                    } else if (chartDateType == ChartDateType.MONTH) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text34);
                    }
                    break;

                case 11://充电量
                    if (chartDateType == ChartDateType.DAY) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text35);
                    } else if (chartDateType == ChartDateType.MONTH) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text36);
                    } else if (chartDateType == ChartDateType.YEAR) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text37);
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text38);
                    }
                    break;

                case 12://放电量
                    if (chartDateType == ChartDateType.DAY) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text39);
                    } else if (chartDateType == ChartDateType.MONTH) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text40);
                    } else if (chartDateType == ChartDateType.YEAR) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text41);
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text42);
                    }
                    break;

                // Types 13, 14 and 15 have only a DAY label. Every other granularity returns "--"
                // for them.
                case 13://电池SOC
                    if (chartDateType == ChartDateType.DAY) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text43);
                    }
                    break;

                case 14://母线功率
                    if (chartDateType == ChartDateType.DAY) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text44);
                    }
                    break;

                case 15://电池功率
                    if (chartDateType == ChartDateType.DAY) {
                        result = context.getResources().getString(R.string.plant_chart_legend_text45);
                    }
                    break;
            }

        }
        return result;
    }

    /**
     * Returns an integer unit key for the same type and date-type pair used by the text and colour
     * lookups. The key is only produced here and handed to ChartLegendEntity; this method does not
     * turn it into a unit string. Energy-style types (1 to 4, 11, 12) switch from key 1 on DAY to
     * key 2 on coarser granularities, while the other types keep one key across all the
     * granularities they support.
     */
    public static int parseLegendUnitKeyByTypeAndDateType(int legendType, ChartDateType chartDateType) {
        // 99 is the fallback for a null date type, an unknown type or a missing granularity
        // branch. Type 10 also returns 99 explicitly, so a caller cannot tell "no unit defined"
        // apart from a type-10 lookup by this value alone.
        int unit = 99;
        if (chartDateType != null) {
            switch (legendType) {
                case 1://发电量
                    if (chartDateType == ChartDateType.DAY) {
                        unit = 1;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        unit = 2;
                    }
                    break;

                case 2://用电量
                    if (chartDateType == ChartDateType.DAY) {
                        unit = 1;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        unit = 2;
                    }
                    break;

                case 3://并网功率
                    if (chartDateType == ChartDateType.DAY) {
                        unit = 1;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        unit = 2;
                    }
                    break;

                case 4://购电量
                    if (chartDateType == ChartDateType.DAY) {
                        unit = 1;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        unit = 2;
                    }
                    break;

                // Unlike types 1 to 4, type 5 returns key 2 even for DAY, so its day legend shares
                // the unit key of the coarser charts.
                case 5:
                    if (chartDateType == ChartDateType.DAY) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        unit = 2;
                    }
                    break;

                // Type 6 is the only type with a DAY key (16) different from its shared
                // MONTH/YEAR/TOTAL key (23).
                case 6://辐照强度
                    if (chartDateType == ChartDateType.DAY) {
                        unit = 16;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        unit = 23;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        unit = 23;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        unit = 23;
                    }
                    break;

                case 7://满发小时数
                    if (chartDateType == ChartDateType.MONTH) {
                        unit = 13;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        unit = 13;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        unit = 13;
                    }
                    break;

                case 8://PR
                    if (chartDateType == ChartDateType.MONTH) {
                        unit = 12;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        unit = 12;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        unit = 12;
                    }
                    break;

                // Type 9 uses key 7 for both granularities it supports. Its YEAR and TOTAL
                // requests fall through to 99.
                case 9://气温
                    if (chartDateType == ChartDateType.DAY) {
                        unit = 7;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        unit = 7;
                    }
                    break;

                case 10://天气状况
                    if (chartDateType == ChartDateType.DAY) {
                        unit = 99;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        unit = 99;
                    }
                    break;

                case 11://充电量
                    if (chartDateType == ChartDateType.DAY) {
                        unit = 1;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        unit = 2;
                    }
                    break;

                case 12://放电量
                    if (chartDateType == ChartDateType.DAY) {
                        unit = 1;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        unit = 2;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        unit = 2;
                    }
                    break;

                // Type 13 returns key 12, the same key types 7 and 8 do not use but type 8 does.
                // So type 13 on DAY and type 8 on the coarser granularities share one unit key.
                case 13://电池SOC
                    if (chartDateType == ChartDateType.DAY) {
                        unit = 12;
                    }
                    break;

                case 14://母线功率
                    if (chartDateType == ChartDateType.DAY) {
                        unit = 1;
                    }
                    break;

                case 15://电池功率
                    if (chartDateType == ChartDateType.DAY) {
                        unit = 1;
                    }
                    break;
            }
        }
        return unit;
    }

    /**
     * Returns a colour resource id, not a resolved ARGB value, for a type and date-type pair. The
     * id is then used as the switch key in the three colour-to-drawable mappers at the end of this
     * class, so any colour returned here should also appear as a case there, or those mappers fall
     * back to their title-colour drawable.
     */
    public static int parseLegendColorByTypeAndDateType(int legendType, ChartDateType chartDateType) {
        // The default is a resource from the config library rather than this module's R. It is
        // returned for a null date type, an unknown type or a missing granularity, for example
        // type 7 on DAY.
        int color = com.draradex.configlib.R.color.title_bg_color;
        if (chartDateType != null) {
            switch (legendType) {
                case 1://发电量
                    if (chartDateType == ChartDateType.DAY) {
                        color = R.color.chart_light_blue_color;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        color = R.color.chart_light_blue_color;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        color = R.color.chart_light_blue_color;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        color = R.color.chart_light_blue_color;
                    }
                    break;

                // Type 2 uses a different colour on DAY (light yellow) than on MONTH, YEAR and
                // TOTAL (deep red). Types 3 and 12 also switch colour between DAY and the coarser
                // granularities.
                case 2://用电量
                    if (chartDateType == ChartDateType.DAY) {
                        color = R.color.chart_light_yellow_color;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        color = R.color.chart_deep_red_color;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        color = R.color.chart_deep_red_color;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        color = R.color.chart_deep_red_color;
                    }
                    break;

                case 3://并网功率
                    if (chartDateType == ChartDateType.DAY) {
                        color = R.color.chart_deep_yellow_color;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        color = R.color.chart_deep_blue_color;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        color = R.color.chart_deep_blue_color;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        color = R.color.chart_deep_blue_color;
                    }
                    break;

                case 4://购电量
                    if (chartDateType == ChartDateType.DAY) {
                        color = R.color.chart_deep_green_color;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        color = R.color.chart_deep_green_color;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        color = R.color.chart_deep_green_color;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        color = R.color.chart_deep_green_color;
                    }
                    break;

                case 5:
                    if (chartDateType == ChartDateType.DAY) {
                        color = R.color.chart_light_blue_color;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        color = R.color.chart_light_blue_color;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        color = R.color.chart_light_blue_color;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        color = R.color.chart_light_blue_color;
                    }
                    break;

                case 6://辐照强度
                    if (chartDateType == ChartDateType.DAY) {
                        color = R.color.chart_deep_red_color;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        color = R.color.chart_deep_red_color;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        color = R.color.chart_deep_red_color;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        color = R.color.chart_deep_red_color;
                    }
                    break;

                case 7://满发小时数
                    if (chartDateType == ChartDateType.MONTH) {
                        color = R.color.chart_deep_blue_color;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        color = R.color.chart_deep_blue_color;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        color = R.color.chart_deep_blue_color;
                    }
                    break;

                case 8://PR
                    if (chartDateType == ChartDateType.MONTH) {
                        color = R.color.chart_deep_yellow_color;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        color = R.color.chart_deep_yellow_color;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        color = R.color.chart_deep_yellow_color;
                    }
                    break;

                case 9://气温
                    if (chartDateType == ChartDateType.DAY) {
                        color = R.color.chart_deep_green_color;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        color = R.color.chart_deep_green_color;
                    }
                    break;

                case 10://天气状况
                    if (chartDateType == ChartDateType.DAY) {
                        color = R.color.chart_light_yellow_color;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        color = R.color.chart_light_yellow_color;
                    }
                    break;

                case 11://充电量
                    if (chartDateType == ChartDateType.DAY) {
                        color = R.color.chart_light_green_color;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        color = R.color.chart_light_green_color;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        color = R.color.chart_light_green_color;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        color = R.color.chart_light_green_color;
                    }
                    break;

                // Type 12 is deep red on DAY, the same as type 6, and chart_deep_yellow_color_1 on
                // the coarser granularities, which gives it its own line, rectangle and gradient
                // drawables.
                case 12://放电量
                    if (chartDateType == ChartDateType.DAY) {
                        color = R.color.chart_deep_red_color;
                    } else if (chartDateType == ChartDateType.MONTH) {
                        color = R.color.chart_deep_yellow_color_1;
                    } else if (chartDateType == ChartDateType.YEAR) {
                        color = R.color.chart_deep_yellow_color_1;
                    } else if (chartDateType == ChartDateType.TOTAL) {
                        color = R.color.chart_deep_yellow_color_1;
                    }
                    break;

                case 13://电池SOC
                    if (chartDateType == ChartDateType.DAY) {
                        color = R.color.chart_deep_green_color;
                    }
                    break;

                case 14://母线功率
                    if (chartDateType == ChartDateType.DAY) {
                        color = R.color.chart_light_blue_color;
                    }
                    break;

                case 15://电池功率
                    if (chartDateType == ChartDateType.DAY) {
                        color = R.color.chart_light_yellow_color;
                    }
                    break;
            }
        }
        return color;
    }

    /**
     * Picks the legend marker drawable for an already-chosen colour. DAY charts use line-shaped
     * drawables and the other three granularities use rectangle-shaped ones. The decision depends
     * only on the date type and the colour; legendType is accepted but not read. Example: type 1
     * on MONTH gives chart_light_blue_color, which maps to shape_bg_rectangle_light_blue.
     */
    public static int parseLegendBgColorByColor(int color, int legendType, ChartDateType chartDateType) {
        if (chartDateType != null) {
            switch (chartDateType) {
                case DAY:
                    // Each case returns directly, so no break statements are needed and nothing
                    // after the switch runs for a matched granularity.
                    return parseLegendLineBgColorByColor(color);

                case MONTH:
                    return parseLegendRectangleBgColorByColor(color);

                case YEAR:
                    return parseLegendRectangleBgColorByColor(color);

                case TOTAL:
                    return parseLegendRectangleBgColorByColor(color);
            }
        }
        // -1 is reached only when the date type is null, since the switch returns for all four
        // granularities. ChartLegendEntity therefore receives -1 as its background value in that
        // case.
        return -1;
    }

    /**
     * Chooses a fill-gradient drawable for line charts. Only DAY produces a real drawable, derived
     * from the colour through parseLineFillGradientDrawableResByColor. MONTH, YEAR, TOTAL and a
     * null date type all return -1, so callers must treat -1 as "no gradient fill".
     */
    public static int parseFillGradientDrawableResByColor(int color, int legendType, ChartDateType chartDateType) {
        if (chartDateType != null) {
            switch (chartDateType) {
                case DAY:
                    return parseLineFillGradientDrawableResByColor(color);

                case MONTH:
                    return -1;

                case YEAR:
                    return -1;

                case TOTAL:
                    return -1;
            }
        }
        return -1;
    }

    /**
     * 出能历史数据默认是否选中
     */
    public static boolean checkIsDefaultChecked4ProductionHistory(int type, ChartDateType chartDateType) {
        // Decides which production-history series start selected. Type 1 is selected for every
        // granularity, and type 10 only for DAY and MONTH. Any other type, or a null date type,
        // starts unselected.
        boolean defaultChecked = false;
        if (chartDateType != null) {
            switch (chartDateType) {
                case DAY:
                    if (type == 1) {//发电量
                        defaultChecked = true;
                    } else if (type == 10) {//天气状况
                        defaultChecked = true;
                    }
                    break;

                case MONTH:
                    if (type == 1) {//发电量
                        defaultChecked = true;
                    } else if (type == 10) {//天气状况
                        defaultChecked = true;
                    }
                    break;

                // YEAR and TOTAL select only type 1, matching the legend text lookup, which has no
                // type-10 label for these granularities.
                case YEAR:
                    if (type == 1) {//发电量
                        defaultChecked = true;
                    }
                    break;

                case TOTAL:
                    if (type == 1) {//发电量
                        defaultChecked = true;
                    }
                    break;
            }
        }
        return defaultChecked;
    }

    /**
     * Assembles one production-history legend entry from the lookups above, passing an empty
     * string as the second constructor argument. Example for type 1 on DAY: text resource
     * plant_chart_legend_text1, unit key 1, colour chart_light_blue_color, background
     * shape_bg_line_light_blue, checked true, fill shape_bg_gradient_light_blue. This version
     * passes eight arguments, including the gradient fill.
     */
    public static ChartLegendEntity parseLegendEntityProductionHistory(Context context, int type, ChartDateType chartDateType) {
        if (chartDateType != null) {
            // The colour is looked up once and reused, so the background and gradient drawables
            // are always derived from the same colour id stored on the entry.
            int color = parseLegendColorByTypeAndDateType(type, chartDateType);
            return new ChartLegendEntity(type, "",
                    parseLegendTextByTypeAndDateType(context, type, chartDateType),
                    parseLegendUnitKeyByTypeAndDateType(type, chartDateType),
                    color,
                    parseLegendBgColorByColor(color, type, chartDateType),
                    checkIsDefaultChecked4ProductionHistory(type, chartDateType),
                    parseFillGradientDrawableResByColor(color, type, chartDateType));
        }
        // With a null date type no entry is built. The list builders below never reach this,
        // because they guard on the date type first.
        return null;
    }

    /**
     * Returns a new list of production-history legend entries for one granularity. A null date
     * type yields an empty list, not null. The order of the type arrays below is the order in
     * which entries are added, so reordering an array changes the legend order.
     */
    public static List<ChartLegendEntity> parseLegendEntities4ProductionHistory(Context context, ChartDateType chartDateType) {
        List<ChartLegendEntity> list = new ArrayList<>();
        if (chartDateType != null) {
            switch (chartDateType) {
                case DAY:
                    list.clear();
                    // DAY shows types 1, 9 and 6. Types 7 and 8 are left out here, and they also
                    // have no DAY label, unit or colour above.
                    int[] datas = new int[]{1, 9, 6};
                    for (int data : datas) {
                        list.add(parseLegendEntityProductionHistory(context, data, chartDateType));
                    }
                    break;

                case MONTH:
                    list.clear();
                    // MONTH adds types 7 and 8 to the DAY set, and type 9 stays in this list
                    // because its lookups also cover MONTH.
                    datas = new int[]{1, 7, 9, 6, 8};
                    for (int data : datas) {
                        list.add(parseLegendEntityProductionHistory(context, data, chartDateType));
                    }
                    break;

                case YEAR:
                    list.clear();
                    // YEAR and TOTAL drop type 9, whose text, unit and colour lookups all stop at
                    // MONTH.
                    datas = new int[]{1, 7, 6, 8};
                    for (int data : datas) {
                        list.add(parseLegendEntityProductionHistory(context, data, chartDateType));
                    }
                    break;

                case TOTAL:
                    list.clear();
                    datas = new int[]{1, 7, 6, 8};
                    for (int data : datas) {
                        list.add(parseLegendEntityProductionHistory(context, data, chartDateType));
                    }
                    break;
            }
        }
        return list;
    }

    /**
     * Returns the display string for one series at one point of a day chart. Weather types (9 and
     * 10, per checkIsGetWeatherInfo) read the weather bean, and every other type reads the day
     * record bean. If the bean needed for the type is null, the result is "" even if the other
     * bean is present. The four three-argument overloads differ only in the record bean class, and
     * Java picks one by the static type of the third argument, so a literal null there would not
     * compile as ambiguous.
     */
    public static String parseChartValueByType(int type, WeatherRecordRetBean.CommonBean weatherBean, PlantPowerDayHistoryRetBean.RecordsBean recordsBean) {
        String value = "";
        // The branch is chosen by type first, so a weather type never falls back to the record
        // bean and a record type never reads weather data.
        if (checkIsGetWeatherInfo(type)) {
            if (weatherBean != null) {
                value = parseChartValueByType(type, weatherBean);
            }
        } else {
            if (recordsBean != null) {
                value = parseChartValueByType(type, recordsBean);
            }
        }
        return value;
    }

    /**
     * Same dispatch as the day overload, but for the month record bean, whose getters return
     * per-day values rather than per-time-point powers.
     */
    public static String parseChartValueByType(int type, WeatherRecordRetBean.CommonBean weatherBean, PlantPowerMonthHistoryRetBean.RecordsBean recordsBean) {
        String value = "";
        if (checkIsGetWeatherInfo(type)) {
            if (weatherBean != null) {
                value = parseChartValueByType(type, weatherBean);
            }
        } else {
            if (recordsBean != null) {
                value = parseChartValueByType(type, recordsBean);
            }
        }
        return value;
    }

    /**
     * Same dispatch for the storage plant's day record bean, which adds battery and charge fields.
     */
    public static String parseChartValueByType(int type, WeatherRecordRetBean.CommonBean weatherBean, PlantStoragePowerDayHistoryRetBean.RecordsBean recordsBean) {
        String value = "";
        if (checkIsGetWeatherInfo(type)) {
            if (weatherBean != null) {
                value = parseChartValueByType(type, weatherBean);
            }
        } else {
            if (recordsBean != null) {
                value = parseChartValueByType(type, recordsBean);
            }
        }
        return value;
    }

    /**
     * Same dispatch for the storage plant's month record bean.
     */
    public static String parseChartValueByType(int type, WeatherRecordRetBean.CommonBean weatherBean, PlantStoragePowerMonthHistoryRetBean.RecordsBean recordsBean) {
        String value = "";
        if (checkIsGetWeatherInfo(type)) {
            if (weatherBean != null) {
                value = parseChartValueByType(type, weatherBean);
            }
        } else {
            if (recordsBean != null) {
                value = parseChartValueByType(type, recordsBean);
            }
        }
        return value;
    }

    /**
     * Returns true only for types 9 and 10. All four three-argument overloads rely on this to
     * decide which bean to read, so a new weather-backed type must be added here and to the
     * weather overload below.
     */
    public static boolean checkIsGetWeatherInfo(int type) {
        boolean result = false;
        switch (type) {
            case 9://气温
                result = true;
                break;

            case 10://天气状况
                result = true;
                break;

        }
        return result;
    }

    /**
     * Reads type 9 through getTemp() and type 10 through getWeatherPic(). Any other type, or a
     * null bean, returns "". The getter results are returned as-is, without formatting.
     */
    public static String parseChartValueByType(int type, WeatherRecordRetBean.CommonBean weatherBean) {
        String value = "";
        if (weatherBean != null) {
            switch (type) {
                case 9://气温
                    value = weatherBean.getTemp();
                    break;

                case 10://天气状况
                    value = weatherBean.getWeatherPic();
                    break;
            }
        }
        return value;
    }

    /**
     * Maps a series type to the matching getter of a day record. Types 1 to 4, 6 and 11 to 15
     * return their raw string fields. Types 5 and 7 return "" and type 8 is reformatted. Types 9,
     * 10 or unknown values match no case and return "", as does a null bean.
     */
    public static String parseChartValueByType(int type, PlantPowerDayHistoryRetBean.RecordsBean recordsBean) {
        String value = "";
        if (recordsBean != null) {
            switch (type) {
                case 1://发电量
                    value = recordsBean.getGenerationPower();
                    break;

                case 2://用电量
                    value = recordsBean.getUsePower();
                    break;

                case 3://并网功率
                    value = recordsBean.getGridPower();
                    break;

                case 4://购电量
                    value = recordsBean.getBuyPower();
                    break;

                // Types 5 and 7 have no source field on the day record, so their points are blank;
                // neither type is in the day legend lists above.
                case 5:
                    value = "";
                    break;

                case 6://辐照强度
                    value = recordsBean.getIrradiateIntensity();
                    break;

                case 7://满发小时数
                    value = "";
                    break;

                case 8://PR
                    // PR is scaled by 100 only when the raw string passes StringUtil.isNumeric.
                    // Otherwise the point becomes "" instead of causing a parse error. A raw value
                    // of 0.85 becomes roughly 85; the exact digits are whatever
                    // BigDecimalUtil.multiply returns and its toString() prints.
                    if(StringUtil.isNumeric(recordsBean.getPr())){
                        value = BigDecimalUtil.multiply(StringUtil.getFloatValue(recordsBean.getPr()), 100.0F).toString();
                    }else{
                        value = "";
                    }
                    break;

                case 11://充电量
                    value = recordsBean.getChargePower();
                    break;

                case 12://放电量
                    value = recordsBean.getDischargePower();
                    break;

                case 13://电池SOC
                    value = recordsBean.getBatterySoc();
                    break;

                case 14://母线功率
                    value = recordsBean.getWirePower();
                    break;

                case 15://电池功率
                    value = recordsBean.getBatteryPower();
                    break;
            }
        }
        return value;
    }

    /**
     * Month records use *Value getters in place of the day record's *Power getters. Type 5 reads
     * getGenerationRatio(), type 7 reads getFullPowerHoursDay(), and types 13 to 15 always give ""
     * because month records have no SOC or instantaneous power source here.
     */
    public static String parseChartValueByType(int type, PlantPowerMonthHistoryRetBean.RecordsBean recordsBean) {
        String value = "";
        if (recordsBean != null) {
            switch (type) {
                case 1://发电量
                    value = recordsBean.getGenerationValue();
                    break;

                case 2://用电量
                    value = recordsBean.getUseValue();
                    break;

                case 3://并网功率
                    value = recordsBean.getGridValue();
                    break;

                case 4://购电量
                    value = recordsBean.getBuyValue();
                    break;

                // Type 5 is blank on day records but has a source on month records.
                case 5:
                    value = recordsBean.getGenerationRatio();
                    break;

                case 6://辐照强度
                    value = recordsBean.getIrradiate();
                    break;

                case 7://满发小时数
                    value = recordsBean.getFullPowerHoursDay();
                    break;

                case 8://PR
                    if(StringUtil.isNumeric(recordsBean.getPr())){
                        value = BigDecimalUtil.multiply(StringUtil.getFloatValue(recordsBean.getPr()), 100.0F).toString();
                    }else{
                        value = "";
                    }
                    break;

                case 11://充电量
                    value = recordsBean.getChargeValue();
                    break;

                case 12://放电量
                    value = recordsBean.getDischargeValue();
                    break;

                // Types 13, 14 and 15 are blank on month charts. This matches the legend lookups,
                // which define them only for DAY.
                case 13://电池SOC
                    value = "";
                    break;

                case 14://母线功率
                    value = "";
                    break;

                case 15://电池功率
                    value = "";
                    break;
            }
        }
        return value;
    }

    /**
     * Same type-to-getter mapping as the non-storage day overload, including blanks for types 5
     * and 7 and the same x100 PR conversion, applied to the storage day record class.
     */
    public static String parseChartValueByType(int type, PlantStoragePowerDayHistoryRetBean.RecordsBean recordsBean) {
        String value = "";
        if (recordsBean != null) {
            switch (type) {
                case 1://发电量
                    value = recordsBean.getGenerationPower();
                    break;

                case 2://用电量
                    value = recordsBean.getUsePower();
                    break;

                case 3://并网功率
                    value = recordsBean.getGridPower();
                    break;

                case 4://购电量
                    value = recordsBean.getBuyPower();
                    break;

                case 5:
                    value = "";
                    break;

                case 6://辐照强度
                    value = recordsBean.getIrradiateIntensity();
                    break;

                case 7://满发小时数
                    value = "";
                    break;

                case 8://PR
                    if(StringUtil.isNumeric(recordsBean.getPr())){
                        value = BigDecimalUtil.multiply(StringUtil.getFloatValue(recordsBean.getPr()), 100.0F).toString();
                    }else{
                        value = "";
                    }
                    break;

                case 11://充电量
                    value = recordsBean.getChargePower();
                    break;

                case 12://放电量
                    value = recordsBean.getDischargePower();
                    break;

                case 13://电池SOC
                    value = recordsBean.getBatterySoc();
                    break;

                case 14://母线功率
                    value = recordsBean.getWirePower();
                    break;

                case 15://电池功率
                    value = recordsBean.getBatteryPower();
                    break;
            }
        }
        return value;
    }

    /**
     * Same mapping as the non-storage month overload, applied to the storage month record class,
     * with blanks for types 13 to 15.
     */
    public static String parseChartValueByType(int type, PlantStoragePowerMonthHistoryRetBean.RecordsBean recordsBean) {
        String value = "";
        if (recordsBean != null) {
            switch (type) {
                case 1://发电量
                    value = recordsBean.getGenerationValue();
                    break;

                case 2://用电量
                    value = recordsBean.getUseValue();
                    break;

                case 3://并网功率
                    value = recordsBean.getGridValue();
                    break;

                case 4://购电量
                    value = recordsBean.getBuyValue();
                    break;

                case 5:
                    value = recordsBean.getGenerationRatio();
                    break;

                case 6://辐照强度
                    value = recordsBean.getIrradiate();
                    break;

                case 7://满发小时数
                    value = recordsBean.getFullPowerHoursDay();
                    break;

                case 8://PR
                    if(StringUtil.isNumeric(recordsBean.getPr())){
                        value = BigDecimalUtil.multiply(StringUtil.getFloatValue(recordsBean.getPr()), 100.0F).toString();
                    }else{
                        value = "";
                    }
                    break;

                case 11://充电量
                    value = recordsBean.getChargeValue();
                    break;

                case 12://放电量
                    value = recordsBean.getDischargeValue();
                    break;

                case 13://电池SOC
                    value = "";
                    break;

                case 14://母线功率
                    value = "";
                    break;

                case 15://电池功率
                    value = "";
                    break;
            }
        }
        return value;
    }

    /**
     * 自用历史数据默认是否选中
     */
    public static boolean checkIsDefaultChecked4SelfHistory(int type, ChartDateType chartDateType) {
        // Self-use history preselects types 1 and 2 on every granularity. Types 3 and 4, which are
        // also listed in this chart, start unselected, and a null date type returns false.
        boolean defaultChecked = false;
        if (chartDateType != null) {
            switch (chartDateType) {
                case DAY:
                    if (type == 1) {//发电量
                        defaultChecked = true;
                    } else if (type == 2) {//用电量
                        defaultChecked = true;
                    }
                    break;

                case MONTH:
                    if (type == 1) {//发电量
                        defaultChecked = true;
                    } else if (type == 2) {//用电量
                        defaultChecked = true;
                    }
                    break;

                case YEAR:
                    if (type == 1) {//发电量
                        defaultChecked = true;
                    } else if (type == 2) {//用电量
                        defaultChecked = true;
                    }
                    break;

                case TOTAL:
                    if (type == 1) {//发电量
                        defaultChecked = true;
                    } else if (type == 2) {//用电量
                        defaultChecked = true;
                    }
                    break;
            }
        }
        return defaultChecked;
    }

    /**
     * Builds a self-use legend entry like the production version but with the seven-argument
     * constructor, which takes no gradient fill argument. It also applies the self-use
     * default-selection rules instead of the production ones.
     */
    public static ChartLegendEntity parseLegendEntitySelfHistory(Context context, int type, ChartDateType chartDateType) {
        if (chartDateType != null) {
            int color = parseLegendColorByTypeAndDateType(type, chartDateType);
            return new ChartLegendEntity(type, "",
                    parseLegendTextByTypeAndDateType(context, type, chartDateType),
                    parseLegendUnitKeyByTypeAndDateType(type, chartDateType),
                    color,
                    parseLegendBgColorByColor(color, type, chartDateType),
                    checkIsDefaultChecked4SelfHistory(type, chartDateType));
        }
        return null;
    }

    /**
     * Every granularity lists the same four types in the same order, so a self-use chart always
     * has four legend entries, or none if the date type is null.
     */
    public static List<ChartLegendEntity> parseLegendEntities4SelfHistory(Context context, ChartDateType chartDateType) {
        List<ChartLegendEntity> list = new ArrayList<>();
        if (chartDateType != null) {
            switch (chartDateType) {
                case DAY:
                    list.clear();
                    int[] datas = new int[]{1, 2, 3, 4};
                    for (int data : datas) {
                        list.add(parseLegendEntitySelfHistory(context, data, chartDateType));
                    }
                    break;

                case MONTH:
                    list.clear();
                    datas = new int[]{1, 2, 3, 4};
                    for (int data : datas) {
                        list.add(parseLegendEntitySelfHistory(context, data, chartDateType));
                    }
                    break;

                case YEAR:
                    list.clear();
                    datas = new int[]{1, 2, 3, 4};
                    for (int data : datas) {
                        list.add(parseLegendEntitySelfHistory(context, data, chartDateType));
                    }
                    break;

                case TOTAL:
                    list.clear();
                    datas = new int[]{1, 2, 3, 4};
                    for (int data : datas) {
                        list.add(parseLegendEntitySelfHistory(context, data, chartDateType));
                    }
                    break;
            }
        }
        return list;
    }

    /**
     * 储能自用历史数据默认是否选中
     */
    public static boolean checkIsDefaultChecked4StorageSelfHistory(int type, ChartDateType chartDateType) {
        // Storage self-use preselects types 1 and 2 on all granularities, and additionally type 13
        // on DAY, the only granularity where type 13 has a label.
        boolean defaultChecked = false;
        if (chartDateType != null) {
            switch (chartDateType) {
                case DAY:
                    if (type == 1) {//发电量
                        defaultChecked = true;
                    } else if (type == 2) {//用电量
                        defaultChecked = true;
                    } else if (type == 13) {//电池SOC
                        defaultChecked = true;
                    }
                    break;

                case MONTH:
                    if (type == 1) {//发电量
                        defaultChecked = true;
                    } else if (type == 2) {//用电量
                        defaultChecked = true;
                    }
                    break;

                case YEAR:
                    if (type == 1) {//发电量
                        defaultChecked = true;
                    } else if (type == 2) {//用电量
                        defaultChecked = true;
                    }
                    break;

                case TOTAL:
                    if (type == 1) {//发电量
                        defaultChecked = true;
                    } else if (type == 2) {//用电量
                        defaultChecked = true;
                    }
                    break;
            }
        }
        return defaultChecked;
    }

    /**
     * Same construction as the production entry, with the gradient argument, but using the storage
     * self-use default-selection rules.
     */
    public static ChartLegendEntity parseLegendEntityStorageSelfHistory(Context context, int type, ChartDateType chartDateType) {
        if (chartDateType != null) {
            int color = parseLegendColorByTypeAndDateType(type, chartDateType);
            return new ChartLegendEntity(type, "",
                    parseLegendTextByTypeAndDateType(context, type, chartDateType),
                    parseLegendUnitKeyByTypeAndDateType(type, chartDateType),
                    color,
                    parseLegendBgColorByColor(color, type, chartDateType),
                    checkIsDefaultChecked4StorageSelfHistory(type, chartDateType),
                    parseFillGradientDrawableResByColor(color, type, chartDateType));
        }
        return null;
    }

    /**
     * Builds the storage self-use legend. DAY has nine types and the coarser granularities have
     * six, and the array order is the legend order.
     */
    public static List<ChartLegendEntity> parseLegendEntities4StorageSelfHistory(Context context, ChartDateType chartDateType) {
        List<ChartLegendEntity> list = new ArrayList<>();
        if (chartDateType != null) {
            switch (chartDateType) {
                case DAY:
                    list.clear();
                    // DAY places 14 and 13 before 11 and 12 and ends with 15, so the order is not
                    // numeric. Types 13 to 15 appear only here because their lookups exist only
                    // for DAY.
                    int[] datas = new int[]{1, 2, 3, 4, 14, 13, 11, 12, 15};
                    for (int data : datas) {
                        list.add(parseLegendEntityStorageSelfHistory(context, data, chartDateType));
                    }
                    break;

                case MONTH:
                    list.clear();
                    datas = new int[]{1, 2, 3, 4, 11, 12};
                    for (int data : datas) {
                        // MONTH, YEAR and TOTAL build entries through
                        // parseLegendEntitySelfHistory, not the storage variant. The defaults
                        // therefore come from checkIsDefaultChecked4SelfHistory, which marks 1 and
                        // 2 here just as the storage rules would, and no gradient argument is
                        // passed; for these granularities the storage variant would pass -1
                        // anyway.
                        list.add(parseLegendEntitySelfHistory(context, data, chartDateType));
                    }
                    break;

                case YEAR:
                    list.clear();
                    datas = new int[]{1, 2, 3, 4, 11, 12};
                    for (int data : datas) {
                        list.add(parseLegendEntitySelfHistory(context, data, chartDateType));
                    }
                    break;

                case TOTAL:
                    list.clear();
                    datas = new int[]{1, 2, 3, 4, 11, 12};
                    for (int data : datas) {
                        list.add(parseLegendEntitySelfHistory(context, data, chartDateType));
                    }
                    break;
            }
        }
        return list;
    }

    /**
     * Maps a chart colour id to the line-style legend drawable of the same colour. An id that
     * matches no case, such as one added to the colour lookup without a case here, keeps the
     * default shape_bg_line_title_color.
     */
    public static int parseLegendLineBgColorByColor(int color) {
        int colorRes = R.drawable.shape_bg_line_title_color;

        // Switching on R fields works only because case labels must be compile-time constants and
        // these ids are constants in this module. If this code were moved to where R fields are
        // not final, these switches would need if/else chains.
        switch (color) {
            case R.color.chart_light_blue_color:
                colorRes = R.drawable.shape_bg_line_light_blue;
                break;
            case R.color.chart_light_yellow_color:
                colorRes = R.drawable.shape_bg_line_light_yellow;
                break;
            case R.color.chart_deep_yellow_color:
                colorRes = R.drawable.shape_bg_line_deep_yellow;
                break;
            case R.color.chart_deep_green_color:
                colorRes = R.drawable.shape_bg_line_deep_green;
                break;
            case R.color.chart_light_red_color:
                colorRes = R.drawable.shape_bg_line_light_red;
                break;
            case R.color.chart_deep_red_color:
                colorRes = R.drawable.shape_bg_line_deep_red;
                break;
            case R.color.chart_deep_blue_color:
                colorRes = R.drawable.shape_bg_line_deep_blue;
                break;
            case R.color.chart_deep_yellow_color_1:
                colorRes = R.drawable.shape_bg_line_deep_yellow_1;
                break;
            case R.color.chart_light_green_color:
                colorRes = R.drawable.shape_bg_line_light_green;
                break;
            // The config-library title colour is matched explicitly even though it maps to the
            // default drawable. This is the path for every entry whose colour lookup fell back,
            // for example type 7 on DAY.
            case com.draradex.configlib.R.color.title_bg_color:
                colorRes = R.drawable.shape_bg_line_title_color;
                break;
        }

        return colorRes;
    }

    /**
     * Rectangle counterpart of the line mapper, used for MONTH, YEAR and TOTAL legends. It has the
     * same colour cases and falls back to shape_bg_rectangle_title_color.
     */
    public static int parseLegendRectangleBgColorByColor(int color) {
        int colorRes = R.drawable.shape_bg_rectangle_title_color;

        switch (color) {
            case R.color.chart_light_blue_color:
                colorRes = R.drawable.shape_bg_rectangle_light_blue;
                break;
            case R.color.chart_light_yellow_color:
                colorRes = R.drawable.shape_bg_rectangle_light_yellow;
                break;
            case R.color.chart_deep_yellow_color:
                colorRes = R.drawable.shape_bg_rectangle_deep_yellow;
                break;
            case R.color.chart_deep_green_color:
                colorRes = R.drawable.shape_bg_rectangle_deep_green;
                break;
            case R.color.chart_light_red_color:
                colorRes = R.drawable.shape_bg_rectangle_light_red;
                break;
            case R.color.chart_deep_red_color:
                colorRes = R.drawable.shape_bg_rectangle_deep_red;
                break;
            case R.color.chart_deep_blue_color:
                colorRes = R.drawable.shape_bg_rectangle_deep_blue;
                break;
            case R.color.chart_deep_yellow_color_1:
                colorRes = R.drawable.shape_bg_rectangle_deep_yellow_1;
                break;
            case R.color.chart_light_green_color:
                colorRes = R.drawable.shape_bg_rectangle_light_green;
                break;
            case com.draradex.configlib.R.color.title_bg_color:
                colorRes = R.drawable.shape_bg_rectangle_title_color;
                break;
        }

        return colorRes;
    }

    /**
     * Maps a colour id to a gradient drawable for line fills. It is reached only for DAY through
     * parseFillGradientDrawableResByColor, and unmatched colours fall back to
     * shape_bg_gradient_title_color.
     */
    public static int parseLineFillGradientDrawableResByColor(int color) {
        int colorRes = R.drawable.shape_bg_gradient_title_color;

        switch (color) {
            case R.color.chart_light_blue_color:
                colorRes = R.drawable.shape_bg_gradient_light_blue;
                break;
            case R.color.chart_light_yellow_color:
                colorRes = R.drawable.shape_bg_gradient_light_yellow;
                break;
            case R.color.chart_deep_yellow_color:
                colorRes = R.drawable.shape_bg_gradient_deep_yellow;
                break;
            case R.color.chart_deep_green_color:
                colorRes = R.drawable.shape_bg_gradient_deep_green;
                break;
            case R.color.chart_light_red_color:
                colorRes = R.drawable.shape_bg_gradient_light_red;
                break;
            case R.color.chart_deep_red_color:
                colorRes = R.drawable.shape_bg_gradient_deep_red;
                break;
            case R.color.chart_deep_blue_color:
                colorRes = R.drawable.shape_bg_gradient_deep_blue;
                break;
            case R.color.chart_deep_yellow_color_1:
                colorRes = R.drawable.shape_bg_gradient_deep_yellow_1;
                break;
            case R.color.chart_light_green_color:
                colorRes = R.drawable.shape_bg_gradient_light_green;
                break;
            case com.draradex.configlib.R.color.title_bg_color:
                colorRes = R.drawable.shape_bg_gradient_title_color;
                break;
        }

        return colorRes;
    }
}
