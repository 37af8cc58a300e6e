/*
 * A line chart view that plots one series on the left Y axis, or two series with the second on a
 * right Y axis, and passes a tapped entry to a ChartGuestListener. The constructor applies fixed
 * look-and-feel settings once. Each updateDatas call then clears the chart, builds x labels,
 * builds one XFixedLineDataSet per list, and sizes each enabled Y axis from that list's minimum
 * and maximum before calling setData. Colour, fill and circle fields act as defaults that a
 * ChartLegendEntity overrides for its own series. Temperature series may be converted to
 * Fahrenheit from a stored preference and are never divided by the divisor.
 */
package com.draradex.solarmanpro.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.XFixedLineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XEntry;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.XFixedLineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnDrawListener;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.chart.ChartBarDataEntity;
import com.draradex.solarmanpro.bean.chart.ChartLegendEntity;
import com.draradex.solarmanpro.chart.ChartGuestListener;
import com.draradex.solarmanpro.chart.ChartModelImpl;
import com.draradex.solarmanpro.chart.ChartUtil;
import com.draradex.solarmanpro.chart.MyYAxisValueFormatter;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.TempChangeUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.constant.UnitKey;
import com.orhanobut.logger.Logger;

import java.math.RoundingMode;
import java.util.List;

public class SingleDataLineChart extends XFixedLineChart {

    /**
     * Unit text chosen from the first series' maximum and unitKey on each updateDatas call; it
     * stays null until the first call with a non-null list.
     */
    private String unitStr;

    /**
     * Overwritten by the first legend and then by the second legend in updateDatas, so after a
     * two-series update it holds the second series' key. It is compared with UnitKey.TEMP to
     * decide Fahrenheit conversion and to skip the divisor.
     */
    private int unitKey;

    private int dateKey;

    private ChartGuestListener chartGuestListener;

    /**
     * Styling defaults read by createLineDataSet when a series has no legend. The colour ids are
     * resolved with getColor, so they must hold valid colour resources before a legendless update.
     */
    private boolean enableFill = true;
    private boolean enableCircle = true;
    private int dataLineColorRes;
    private int fillColorRes;
    private int circleColorRes;
    private float circleSize = 5;
    /**
     * -1 means no fill drawable; only values above zero are loaded.
     */
    private int fillDrawableRes = -1;


    /**
     * Passed to the XFixedLineDataSet constructor when each set is built, so a new value only
     * affects sets built by later updateDatas calls.
     */
    private int xIndexCompareSkip;//x坐标轴id（用于比较）跳变数值

    /**
     * Set to true when updateDatas receives a second list; nothing in this class sets it back to
     * false.
     */
    private boolean enableMutilLine = false; //是否是多条线
    /**
     * Fallback used only when a series' maximum is zero or less; at the default of -1 that axis
     * top falls back to 2.
     */
    private float yMax = -1;

    /**
     * The three setup calls run once, in this order; later updates only change data and axis
     * bounds.
     */
    public SingleDataLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChartBaseProperty();
        setBarLineChartBaseProperty();
        setBarLineChartAxisProperty();
    }

    public void setOnChartGuestListener(ChartGuestListener listener) {
        chartGuestListener = listener;
    }

    public String getUnitStr() {
        return unitStr;
    }

    public int getUnitKey() {
        return unitKey;
    }

    public void setUnitKey(int unitKey) {
        this.unitKey = unitKey;
    }

    public int getDateKey() {
        return dateKey;
    }

    public void setDateKey(int dateKey) {
        this.dateKey = dateKey;
    }

    public void setEnableMutilLine(boolean enableMutilLine) {
        this.enableMutilLine = enableMutilLine;
    }

    /**
     * Held by reference and emptied by clear(); updateDatas calls clear() first, so weather
     * entries set before an update are removed by it.
     */
    private SparseArray<String> weatherArray;


    private boolean isShowWeather = false;

    public boolean isShowWeather() {
        return isShowWeather;
    }

    public void setShowWeather(boolean showWeather) {
        isShowWeather = showWeather;
    }

    public SparseArray<String> getWeatherArray() {
        return weatherArray;
    }

    public void setWeatherArray(SparseArray<String> weatherArray) {
        this.weatherArray = weatherArray;
    }

    public boolean isEnableFill() {
        return enableFill;
    }

    public boolean isEnableCircle() {
        return enableCircle;
    }

    public int getDataLineColorRes() {
        return dataLineColorRes;
    }

    public int getCircleColorRes() {
        return circleColorRes;
    }

    public void setCircleColorRes(int circleColorRes) {
        this.circleColorRes = circleColorRes;
    }

    private String singleTypeValue = "";

    public String getSingleTypeValue() {
        return singleTypeValue;
    }

    public void setSingleTypeValue(String singleTypeValue) {
        this.singleTypeValue = singleTypeValue;
    }

    private String valueFormat = "#0.##";

    public String getValueFormat() {
        return valueFormat;
    }

    public void setValueFormat(String valueFormat) {
        this.valueFormat = valueFormat;
    }

    /**
     * Field initializers run after the super constructor returns and before the constructor body
     * continues, so mContext is already set when the setup methods read resources through it.
     */
    private Context mContext = getContext();

    private void setChartBaseProperty() {
        setDescription("");
        setExtraBottomOffset(10); //设置X与底部的距离

        setNoDataText("");
        setNoDataTextDescription(mContext.getString(R.string.chart_no_data));

        setTouchEnabled(false);//不能滑动

        setDragDecelerationEnabled(false);
        setDragDecelerationFrictionCoef(0.5f);

        //图表点击后的气泡
        ChartMarkerView markerView = new ChartMarkerView(mContext, R.layout.single_data_chart_marker_layout, this);
        // The marker view is built with this chart and drawn for highlighted entries because
        // setDrawMarkerViews is on.
        setMarkerView(markerView);
        setDrawMarkerViews(true);

        // Only the single-tap callback acts; the other callbacks just log.
        setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                Logger.d("");
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                Logger.d("");
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
                Logger.d("");
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                //单击
                Highlight h = getHighlightByTouchPoint(me.getX(), me.getY());
                // This check returns early when no highlight is found, no data is set, or the
                // highlight maps to no entry, so the listener is only called with a non-null
                // entry.
                if (h == null || mData == null || ((LineData) mData).getEntryForHighlight(h) == null) {
                    return;
                }
                Entry lineEntry = ((LineData) mData).getEntryForHighlight(h);
                if (chartGuestListener != null) {
                    // The entry's own x index is passed alongside the entry and the highlight.
                    chartGuestListener.onValueSelected(lineEntry, lineEntry.getXIndex(), h);
                }
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
                Logger.d("");
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                Logger.d("");
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                Logger.d("");
            }
        });

        Legend legend = getLegend();
        if (legend != null) {//去掉图例
            legend.setEnabled(false);
        }

        setHighlightFullBarEnabled(false);//不选中全条
        setHighlightPerTapEnabled(true);//是否可点击节点
    }

    private void setBarLineChartBaseProperty() {
        setDrawBorders(false);//去掉边线
        setDrawGridBackground(true);
        setGridBackgroundColor(Color.WHITE);

        setDragEnabled(false);
        setPinchZoom(false);//双指缩放
        setScaleEnabled(false);
        setScaleXEnabled(false);
        setScaleYEnabled(false);

        setAutoScaleMinMaxEnabled(false);
        setDoubleTapToZoomEnabled(false);

        setHighlightPerDragEnabled(false);

        // The draw callbacks only log the entry or the data set label.
        setOnDrawListener(new OnDrawListener() {
            @Override
            public void onEntryAdded(Entry entry) {
                Logger.d(entry.toString());
            }

            @Override
            public void onEntryMoved(Entry entry) {
                Logger.d(entry.toString());
            }

            @Override
            public void onDrawFinished(DataSet<?> dataSet) {
                Logger.d(dataSet.getLabel());
            }
        });

    }

    private void setBarLineChartAxisProperty() {
        XAxis xAxis = getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setAvoidFirstLastClipping(true);

        xAxis.setAxisLineColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_xaixs_line));
        xAxis.setAxisLineWidth(1f);

        xAxis.setTextColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_lable_text));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        xAxis.setTextSize(mContext.getResources().getInteger(R.integer.chart_axis_text_size));

        // Despite its name, this variable holds the left axis, which carries the labels and dashed
        // horizontal grid for the first series. Its formatter gets a grouped pattern with up to
        // two decimals and RoundingMode.DOWN.
        YAxis rightAxis = getAxisLeft();
        rightAxis.setValueFormatter(new MyYAxisValueFormatter("###,###,###,##0.##", RoundingMode.DOWN));
        rightAxis.setAxisMinValue(0f);//设置显示最小数值0
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        rightAxis.setAxisLineWidth(1f);
        //左侧Y轴
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(true);
        rightAxis.setDrawLimitLinesBehindData(false);
        //横向大线
        rightAxis.setDrawGridLines(true);

        rightAxis.setGridColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_grid_line));
        rightAxis.setGridLineWidth(1f);
        rightAxis.enableGridDashedLine(2, 2, 0);

        rightAxis.setTextColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_lable_text));
        rightAxis.setTextSize(mContext.getResources().getInteger(R.integer.chart_axis_text_size));

        //右侧Y轴
        YAxis leftAxis = getAxisRight();
        // The right axis starts disabled; setBarLineChartRightAxis turns it on only when a second
        // series is plotted.
        leftAxis.setEnabled(false);

    }

    /**
     * Called on every update with a non-null first list, so a chart that had two series hides its
     * right axis again when the next update has one. When enabled, it copies the left axis styling
     * but draws no grid lines, so only the left grid shows.
     */
    private void setBarLineChartRightAxis(boolean isNeedEnable) {
        if (isNeedEnable) {
            YAxis rightAxis = getAxisRight();
            rightAxis.setValueFormatter(new MyYAxisValueFormatter("###,###,###,##0.##", RoundingMode.DOWN));
            rightAxis.setAxisMinValue(0f);//设置显示最小数值0
            rightAxis.setEnabled(true);
            rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

            rightAxis.setAxisLineWidth(1f);
            //右侧Y轴
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawLabels(true);
            rightAxis.setDrawLimitLinesBehindData(false);
            //横向大线
            rightAxis.setDrawGridLines(false);

            rightAxis.setGridColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_grid_line));
            rightAxis.setGridLineWidth(1f);
            rightAxis.enableGridDashedLine(2, 2, 0);

            rightAxis.setTextColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_lable_text));
            rightAxis.setTextSize(mContext.getResources().getInteger(R.integer.chart_axis_text_size));
        } else {
            YAxis rightAxis = getAxisRight();
            rightAxis.setEnabled(false);
        }
    }

    /**
     * Point values are switched off at the data level as well as on each data set.
     */
    private LineData createLineData() {
        LineData lineData = new LineData();
        lineData.setDrawValues(false);
        return lineData;
    }

    /**
     * 创建折线DataSet
     *
     * @return XFixedLineDataSet
     */
    private XFixedLineDataSet createLineDataSet(String unitStr, YAxis.AxisDependency axisDependency) {
        // The set starts empty and is filled by the overload below. All colours here are
        // title_bg_color; the overload then replaces the line, fill and circle settings.
        XFixedLineDataSet lineDataSet = new XFixedLineDataSet(null, unitStr, xIndexCompareSkip);

        lineDataSet.setColor(mContext.getResources().getColor(com.draradex.configlib.R.color.title_bg_color));

        lineDataSet.setDrawValues(false);

        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setAxisDependency(axisDependency == null ? YAxis.AxisDependency.LEFT : axisDependency);
        lineDataSet.setVisible(true);

        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setHighLightColor(mContext.getResources().getColor(com.draradex.configlib.R.color.title_bg_color));

        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillAlpha(20);
        lineDataSet.setFillColor(mContext.getResources().getColor(com.draradex.configlib.R.color.title_bg_color));

        lineDataSet.setLineWidth(1f);

        lineDataSet.setCircleColor(mContext.getResources().getColor(com.draradex.configlib.R.color.title_bg_color));
        lineDataSet.setCircleSize(1f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawCircleHole(false);

        lineDataSet.setCubicIntensity(0.05f);
        lineDataSet.setDrawCubic(false);

        return lineDataSet;
    }


    /**
     * 线型专用
     */
    public void setEnableFill(boolean enableFill) {
        this.enableFill = enableFill;
    }

    public void setEnableCircle(boolean enableCircle) {
        this.enableCircle = enableCircle;
    }

    public void setCircleSize(float circleSize) {
        this.circleSize = circleSize;
    }

    public void setDataLineColorRes(int dataLineColorRes) {
        this.dataLineColorRes = dataLineColorRes;
    }

    public void setFillColorRes(int fillColorRes) {
        this.fillColorRes = fillColorRes;
    }

    public int getFillColorRes() {
        return fillColorRes;
    }

    public void setxIndexCompareSkip(int xIndexCompareSkip) {
        this.xIndexCompareSkip = xIndexCompareSkip;
    }

    public int getFillDrawableRes() {
        return fillDrawableRes;
    }

    public void setFillDrawableRes(int fillDrawableRes) {
        this.fillDrawableRes = fillDrawableRes;
    }

    /**
     * 更新图表数据
     */
    public void updateDatas(List<? extends ChartModelImpl> dataList, List<XEntry> xValues) {
        // A divisor of 0 plots the values unscaled.
        updateDatas(dataList, xValues, 0f);
    }

    public void updateDatas(List<? extends ChartModelImpl> dataList, List<XEntry> xValues, float divisor) {
        updateDatas(dataList, divisor, null, null, 0, null, xValues);
    }

    public void updateDatas(List<? extends ChartModelImpl> dataList, List<XEntry> xValues, float divisor, ChartLegendEntity data1Legend) {
        updateDatas(dataList, divisor, data1Legend, null, 0, null, xValues);
    }

    public void updateDatas(List<? extends ChartModelImpl> dataList1, float divisor1, ChartLegendEntity data1Legend, List<? extends ChartModelImpl> dataList2, float divisor2, ChartLegendEntity data2Legend, List<XEntry> xValues) {
        // clear() runs before the null check, so a null first list leaves an empty chart and
        // returns without setData or notifyDataSetChanged.
        clear();

        if (dataList1 == null) {
            return;
        }

        // Copying the legend into the fields makes it the default styling for later updates that
        // pass no legend. fillDrawableRes is not copied here, but the overload reads it from the
        // legend directly.
        if (data1Legend != null) {
            unitKey = data1Legend.getUnitKey();
            dataLineColorRes = data1Legend.getColorRes();
            fillColorRes = data1Legend.getColorRes();
            circleColorRes = data1Legend.getColorRes();
            enableFill = data1Legend.isEnableFill();
            enableCircle = data1Legend.isEnableCircle();
        }
        // The unit is picked from the raw maximum of the first list, before any conversion or
        // division.
        unitStr = UnitUtil.parseUnitFromUnitKey(ChartUtil.getMaxValue(dataList1), unitKey, mContext);

        LineData lineData = createLineData();

        // With given x labels, the X axis maximum is left as it was. Otherwise one label per item
        // is built from its XValue at index i, and the axis maximum becomes the item count; for
        // example, 24 items give labels 0 to 23 and a maximum of 24.
        if (xValues != null) {
            lineData.setXVals(xValues);
        } else {
            for (int i = 0; i < dataList1.size(); i++) {
                lineData.addXValue(new XEntry(dataList1.get(i).getXValue(), i));
            }
            setXAxisMax(dataList1.size());
        }

        XFixedLineDataSet lineDataSet = null;

        lineDataSet = createLineDataSet("", dataList1, data1Legend, divisor1, YAxis.AxisDependency.LEFT);
        lineData.addDataSet(lineDataSet);

        // The bounds come from the raw values and then get the same conversion and division as the
        // entries, so the axis and the plotted points share one scale.
        float max = ChartUtil.getMaxValue(dataList1);
        float min = ChartUtil.getMinValue(dataList1);

        // 7: 温度，按设置的温度单位（2为华氏度）换算
        if (unitKey == UnitKey.TEMP) {
            int tempTypeValue = SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1);
            if (tempTypeValue == 2) {
                max = TempChangeUtil.degreeCtoF(max);
                min = TempChangeUtil.degreeCtoF(min);
            }

            // Temperature bounds are not divided, like the temperature entries.
            divisor1 = 0;
        }
        // Bounds pass 8 to the divide helper, while entries pass 2.
        if (divisor1 != 0) {
            max = BigDecimalUtil.divide(max, divisor1, 8);
            min = BigDecimalUtil.divide(min, divisor1, 8);
        }

        // The top gets 25% headroom: a maximum of 80 gives 80 * 5 / 4 = 100, and with divisor 1000
        // a raw 4000 becomes 4 and the top becomes 5. When nothing is above zero, yMax is used the
        // same way; otherwise the top is fixed at 2.
        if (max > 0) {
            getAxisLeft().setAxisMaxValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(max, 5), 4));
        } else {
            if (yMax > 0) {
                getAxisLeft().setAxisMaxValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(yMax, 5), 4));
            } else {
                getAxisLeft().setAxisMaxValue(2);
            }
        }


        // A negative minimum is stretched by the same factor, so -8 gives -10; a minimum of zero
        // or more puts the bottom at 0.
        if (min >= 0) {
            getAxisLeft().setAxisMinValue(0f);
        } else {
            getAxisLeft().setAxisMinValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(min, 5), 4));
        }

        // When data2Legend is null, the second set takes the unitKey and styling fields that the
        // first legend wrote.
        if (dataList2 != null) {
            lineDataSet = createLineDataSet("", dataList2, data2Legend, divisor2, YAxis.AxisDependency.RIGHT);
            lineData.addDataSet(lineDataSet);
            setBarLineChartRightAxis(true);
            setEnableMutilLine(true);

            if (data2Legend != null) {
                // From here on, unitKey refers to the second series, and getUnitKey returns that
                // key afterwards.
                unitKey = data2Legend.getUnitKey();
            }

            max = ChartUtil.getMaxValue(dataList2);
            min = ChartUtil.getMinValue(dataList2);

            if (unitKey == UnitKey.TEMP) {
                int tempTypeValue = SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1);
                if (tempTypeValue == 2) {
                    max = TempChangeUtil.degreeCtoF(max);
                    min = TempChangeUtil.degreeCtoF(min);
                }

                divisor2 = 0;
            }
            if (divisor2 != 0) {
                max = BigDecimalUtil.divide(max, divisor2, 8);
                min = BigDecimalUtil.divide(min, divisor2, 8);
            }

            if (max > 0) {
                getAxisRight().setAxisMaxValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(max, 5), 4));
            } else {
                if (yMax > 0) {
                    getAxisRight().setAxisMaxValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(yMax, 5), 4));
                } else {
                    getAxisRight().setAxisMaxValue(2);
                }
            }

            if (min >= 0) {
                getAxisRight().setAxisMinValue(0f);//设置显示最小数值0
            } else {
                getAxisRight().setAxisMinValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(min, 5), 4));
            }
        } else {
            setBarLineChartRightAxis(false);
        }


        setData(lineData);


        // This runs after setData and replaces both minimums set above with the data's overall
        // minimum times 5/4. A negative value in either series therefore lowers both axes: series
        // minimums of -8 and 3 set both bottoms to -10. The minimum is taken from the stored
        // entries, which are already converted and divided.
        if (lineData.getYMin() >= 0) {
            getAxisLeft().setAxisMinValue(0f);//设置显示最小数值0
            getAxisRight().setAxisMinValue(0f);//设置显示最小数值0
        } else {
            getAxisLeft().setAxisMinValue(lineData.getYMin() * 5 / 4);
            getAxisRight().setAxisMinValue(lineData.getYMin() * 5 / 4);
        }

        // The visible range is widened to the whole X axis before the chart is told the data
        // changed.
        setVisibleXRangeMaximum(mXAxis.getAxisMaximum());
        notifyDataSetChanged();
    }

    private XFixedLineDataSet createLineDataSet(String unitStr, List<? extends ChartModelImpl> dataList, ChartLegendEntity data1Legend, float divisor, YAxis.AxisDependency axisDependency) {

        // Legend values override the field defaults only for this set; unlike updateDatas, this
        // method does not write them back to the fields, and it also takes the fill drawable from
        // the legend.
        XFixedLineDataSet lineDataSet = createLineDataSet(unitStr, axisDependency);

        int chartUnitKey = unitKey;
        boolean enableFillTemp = enableFill;
        boolean enableCircleTemp = enableCircle;
        int dataLineColorResTemp = dataLineColorRes;
        int fillColorResTemp = fillColorRes;
        int circleColorResTemp = circleColorRes;
        int fillDrawableResTemp = fillDrawableRes;

        if (data1Legend != null) {
            chartUnitKey = data1Legend.getUnitKey();
            dataLineColorResTemp = data1Legend.getColorRes();
            fillColorResTemp = data1Legend.getColorRes();
            circleColorResTemp = data1Legend.getColorRes();
            enableFillTemp = data1Legend.isEnableFill();
            enableCircleTemp = data1Legend.isEnableCircle();
            fillDrawableResTemp = data1Legend.getFillDrawableRes();
        }
        // Temperature values are never scaled, matching how the axis bounds are computed.
        if (chartUnitKey == UnitKey.TEMP) {
            divisor = 0f;
        }

        // Each y value is converted to Fahrenheit when the series is a temperature and the stored
        // TEMP_UNIT preference is 2; the preference is read again for every item.
        for (int i = 0; i < dataList.size(); i++) {
            float tmpV = dataList.get(i).getYValue();
            if (chartUnitKey == UnitKey.TEMP &&
                    SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1) == 2) {
                tmpV = TempChangeUtil.degreeCtoF(tmpV);
            }

            // Items with XIndex -1 are skipped, which leaves a gap. An entry's x position is the
            // item's own XIndex, not its place in the list.
            if (dataList.get(i).getXIndex() != -1) {
                // This depends only on the list maximum and the key, so every entry gets the same
                // unit text.
                String unitDesc = UnitUtil.parseUnitFromUnitKey(ChartUtil.getMaxValue(dataList), chartUnitKey, mContext);

                // The plotted value is divided when a divisor is set, while the attached
                // ChartBarDataEntity keeps the raw y value, divisor, unit key, unit text, legend
                // text, validity flag and original value. For example, 1500 with divisor 1000
                // plots 1.5 but stores 1500; for temperatures, the stored y value stays
                // unconverted.
                if (divisor != 0) {
                    lineDataSet.addEntry(new Entry(BigDecimalUtil.divide(tmpV, divisor, 2), dataList.get(i).getXIndex(),
                            new ChartBarDataEntity(dataList.get(i).getXValue(), dataList.get(i).getYValue(), divisor, chartUnitKey, unitDesc, data1Legend == null ? "" : data1Legend.getText(), dataList.get(i).isValid(), dataList.get(i).getYOriginalValue())));
                } else {
                    lineDataSet.addEntry(new Entry(tmpV, dataList.get(i).getXIndex(),
                            new ChartBarDataEntity(dataList.get(i).getXValue(), dataList.get(i).getYValue(), divisor, chartUnitKey, unitDesc, data1Legend == null ? "" : data1Legend.getText(), dataList.get(i).isValid(), dataList.get(i).getYOriginalValue())));

                }
            }
        }

        lineDataSet.setColor(mContext.getResources().getColor(dataLineColorResTemp));

        lineDataSet.setDrawFilled(enableFillTemp);

        lineDataSet.setFillColor(mContext.getResources().getColor(fillColorResTemp));

        Drawable drawable = null;
        // Ids of zero or below, including the -1 default, load no drawable and keep the fill
        // colour.
        if (fillDrawableResTemp > 0) {
            drawable = mContext.getResources().getDrawable(fillDrawableResTemp);
        }
        if (drawable != null) {
            lineDataSet.setFillDrawable(drawable);
        }

        // One flag switches both circles and circle holes; circleSize is the chart-wide value and
        // is not taken from the legend.
        lineDataSet.setDrawCircleHole(enableCircleTemp);
        lineDataSet.setCircleColor(mContext.getResources().getColor(circleColorResTemp));
        lineDataSet.setDrawCircles(enableCircleTemp);
        lineDataSet.setCircleSize(circleSize);

        return lineDataSet;
    }

    /**
     * Only read when a series' maximum is not above zero, and only on the next updateDatas call.
     */
    public void setYAxisMax(float max) {
        yMax = max;
    }

    /**
     * updateDatas overwrites this when it builds its own x labels from the data.
     */
    public void setXAxisMax(int max) {
        mXAxis.setAxisMaxValue(max);
    }

    public void setXAxisMin(int min) {
        mXAxis.setAxisMinValue(min);
    }

    public int getChartViewWidth() {
        return getWidth();
    }

    /**
     * Sets the same defaults that updateDatas copies from a first legend, without touching the
     * data; fillDrawableRes and circleSize are left unchanged.
     */
    public void initLineChartRes(ChartLegendEntity data1Legend) {
        if (data1Legend != null) {
            unitKey = data1Legend.getUnitKey();
            dataLineColorRes = data1Legend.getColorRes();
            fillColorRes = data1Legend.getColorRes();
            circleColorRes = data1Legend.getColorRes();
            enableFill = data1Legend.isEnableFill();
            enableCircle = data1Legend.isEnableCircle();
        }
    }

    @Override
    public void clear() {
        // weatherArray is stored by reference in setWeatherArray, so emptying it here also empties
        // the caller's SparseArray.
        super.clear();

        if (weatherArray != null) {
            weatherArray.clear();
        }
    }
}
