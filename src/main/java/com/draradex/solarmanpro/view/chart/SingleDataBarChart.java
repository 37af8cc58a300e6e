/*
 * A bar chart view built on MPAndroidChart's BarChart that plots one series on the left axis and,
 * optionally, a second series on the right axis. The constructor runs four setup methods that fix
 * appearance and disable most gestures. Every updateDatas overload ends in the seven-argument
 * version. That version clears the chart, builds the x labels, turns each series into a BarDataSet
 * through the private createBarDataSet, sets each y axis range with 25% headroom, and then hands
 * the data to the chart. unitKey, barColorRes and yMax are shared between calls: legend entities
 * overwrite the first two, and setYAxisMax feeds the third, so these values must be set before
 * updateDatas to affect it. A stored temperature-unit preference of 2 converts temperature series
 * to Fahrenheit and turns off divisor scaling for them.
 */
package com.draradex.solarmanpro.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XEntry;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Single-series bar chart, with an optional second series on the right axis; its display state
 * comes from updateDatas.
 */
public class SingleDataBarChart extends BarChart {

    private Context mContext;
    /**
     * Unit key used for the unit string and the temperature check. updateDatas overwrites it from
     * each legend entity, so after a call with a right legend it holds the right series' key.
     */
    private int unitKey;
    /**
     * Set only by updateDatas, from the left series' maximum value; it is empty until the first
     * non-null call.
     */
    private String unitStr;
    /**
     * Color resource used for a series that has no legend entity; legend entities in updateDatas
     * overwrite it.
     */
    private int barColorRes;
    private int dateKey;
    /**
     * Holds the caller's own SparseArray instance, so clear() (which every updateDatas call runs
     * first) empties the caller's array too.
     */
    private SparseArray<String> weatherArray;
    private String valueFormat = "#0.##";
    private boolean isShowWeather = false;
    /**
     * The value -1 means unset. It is read only when a series' maximum is not positive: if it is
     * still 0 or less the axis maximum becomes 2, otherwise it becomes yMax * 5 / 4.
     */
    private float yMax = -1;
    /**
     * Receives single-tap selections; it may stay null, and taps are then ignored.
     */
    private ChartGuestListener chartGuestListener;

    private String singleTypeValue = "";

    /**
     * mContext must be assigned first because every setup method reads resources through it; the
     * axis setup runs last, after the general chart properties.
     */
    public SingleDataBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = getContext();
        setChartBaseProperty();
        setBarLineChartBaseProperty();
        setBarChartProperty();
        setBarLineChartAxis();
    }

    public void setOnChartGuestListener(ChartGuestListener chartGuestListener) {
        this.chartGuestListener = chartGuestListener;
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

    public String getSingleTypeValue() {
        return singleTypeValue;
    }

    public void setSingleTypeValue(String singleTypeValue) {
        this.singleTypeValue = singleTypeValue;
    }

    public String getValueFormat() {
        return valueFormat;
    }

    public void setValueFormat(String valueFormat) {
        this.valueFormat = valueFormat;
    }

    /**
     * Sets the description, no-data text, marker, tap handling, intro animation, legend and
     * highlight style.
     */
    private void setChartBaseProperty() {

        setDescription("");

        setExtraBottomOffset(10);

        setNoDataText("");
        // The main no-data text is empty, so an empty chart shows only this localized description.
        setNoDataTextDescription(mContext.getString(R.string.chart_no_data));

        // enable / disable touch
        setTouchEnabled(false);

        setDragDecelerationEnabled(false);
        setDragDecelerationFrictionCoef(0.5f);

        // The marker view receives this chart, so it can read the entries that createBarDataSet
        // attaches to each bar.
        setMarkerView(new ChartMarkerView(mContext, R.layout.single_data_chart_marker_layout, this));
        setDrawMarkerViews(true);


        setOnChartGestureListener(new OnChartGestureListener() {

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                // Maps the tap position to a highlight. The entry is forwarded only when the
                // highlight, the chart data and the entry at that highlight all exist, so a tap on
                // empty space does nothing.
                Highlight highlight = getHighlightByTouchPoint(me.getX(), me.getY());
                if (highlight != null && mData != null && ((BarData) mData).getEntryForHighlight(highlight) != null) {
                    Entry e = ((BarData) mData).getEntryForHighlight(highlight);
                    if (chartGuestListener != null) {
                        // The listener gets the entry, its x index (which is the list position
                        // when the source had no index) and the highlight.
                        chartGuestListener.onValueSelected(e, e.getXIndex(), highlight);
                    }
                }

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        // Animates the bars along x over 600 milliseconds each time the view is built.
        animateX(600);

        Legend l = getLegend();
        if (l != null) {
            l.setEnabled(false);
        }

        // Only the tapped bar is highlighted, not the full stack, and a highlight is made on each
        // tap.
        setHighlightFullBarEnabled(false);
        setHighlightPerTapEnabled(true);
        setDrawBarRectRound(true);
        setMaxRoundRadius(mContext.getResources().getDimension(R.dimen.chart_bar_round_radius_size));

    }


    /**
     * Turns off borders, dragging and every form of scaling, paints a white grid background and
     * attaches a draw listener.
     */
    private void setBarLineChartBaseProperty() {
        setDrawBorders(false);

        setDragEnabled(false);
        setDrawGridBackground(true);
        setGridBackgroundColor(Color.WHITE);

        // if disabled, scaling can be done on x- and y-axis separately
        setPinchZoom(false);
        setScaleEnabled(false);
        setScaleXEnabled(false);
        setScaleYEnabled(false);
        setAutoScaleMinMaxEnabled(false);


        setDoubleTapToZoomEnabled(true);

        setHighlightPerDragEnabled(true);

        // The draw listener only writes entries and data set labels to the log; it does not change
        // the chart.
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

    /**
     * Hides bar shadows and value labels above bars, and rounds the bar corners using the radius
     * from dimension resources.
     */
    private void setBarChartProperty() {
        setDrawBarShadow(false);

        setDrawHighlightArrow(false);
        setDrawValueAboveBar(false);

        setDrawBarRectRound(true);
        setMaxRoundRadius(mContext.getResources().getDimension(R.dimen.chart_bar_round_radius_size));
    }

    /**
     * The x axis sits at the bottom with no vertical grid lines, and labelsToSkip 0 asks for a
     * label on every bar. The left axis starts at 0, draws dashed horizontal grid lines and no
     * axis line. The right axis stays off until updateDatas receives right-hand entries.
     */
    private void setBarLineChartAxis() {
        XAxis xAxis = getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setSpaceBetweenLabels(5);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setLabelsToSkip(0);

        xAxis.setAxisLineColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_xaixs_line));
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_lable_text));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        xAxis.setTextSize(mContext.getResources().getInteger(R.integer.chart_axis_text_size));


        YAxis leftAxis = getAxisLeft();
        leftAxis.setAxisMinValue(0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Left-axis labels use this grouping pattern with rounding down, so a label never shows
        // more than the value.
        leftAxis.setValueFormatter(new MyYAxisValueFormatter("###,###,###,##0.##", RoundingMode.DOWN));

        leftAxis.setAxisLineWidth(1f);
        leftAxis.setDrawAxisLine(false);

        leftAxis.setDrawLabels(true);
        leftAxis.setDrawLimitLinesBehindData(false);

        //x方向的线
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_grid_line));
        leftAxis.setGridLineWidth(1f);
        // The dash pattern is 2 on, 2 off, with phase 0.
        leftAxis.enableGridDashedLine(2f, 2f, 0);

        leftAxis.setTextColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_lable_text));
        leftAxis.setTextSize(mContext.getResources().getInteger(R.integer.chart_axis_text_size));

        YAxis rightAxis = getAxisRight();
        rightAxis.setEnabled(false);
    }


    /**
     * When enabled, the right axis is styled like the left one but draws no grid lines, so only
     * the left axis's dashed lines appear. When disabled, it is turned off.
     */
    private void setBarLineChartRightAxis(boolean enable) {

        if (enable) {
            YAxis rightAxis = getAxisRight();
            rightAxis.setEnabled(true);

            rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            rightAxis.setValueFormatter(new MyYAxisValueFormatter("###,###,###,##0.##", RoundingMode.DOWN));

            rightAxis.setAxisLineWidth(1f);
            rightAxis.setDrawAxisLine(false);

            rightAxis.setDrawLabels(true);
            rightAxis.setDrawLimitLinesBehindData(false);

            //x方向的线
            rightAxis.setDrawGridLines(false);
            rightAxis.setGridColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_grid_line));
            rightAxis.setGridLineWidth(1f);
            rightAxis.enableGridDashedLine(2f, 2f, 0);

            rightAxis.setTextColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_lable_text));
            rightAxis.setTextSize(mContext.getResources().getInteger(R.integer.chart_axis_text_size));
        } else {
            YAxis rightAxis = getAxisRight();
            rightAxis.setEnabled(false);
        }


    }

    /**
     * Value labels are off for the whole data object, and highlighting is on so taps can select
     * bars.
     */
    private BarData createBarData(List<XEntry> xEntries) {
        BarData data = new BarData(xEntries);
        data.setDrawValues(false);
        data.setHighlightEnabled(true);
        return data;
    }

    /**
     * The color set here is a default; the other createBarDataSet replaces it with the legend's or
     * barColorRes color. A null axisDependency falls back to LEFT. The bar spacing depends on the
     * number of x values.
     */
    private BarDataSet createBarDataSet(List<BarEntry> values, int xValCount, YAxis.AxisDependency axisDependency) {

        BarDataSet set = new BarDataSet(values, "");

        set.setColor(mContext.getResources().getColor(R.color.chart_production_color));
        set.setDrawValues(false);
        set.setHighlightEnabled(true);
        set.setAxisDependency(axisDependency == null ? YAxis.AxisDependency.LEFT : axisDependency);
        set.setLabel("label");
        set.setVisible(true);
        set.setBarSpacePercent(ChartUtil.getSpacePercent(xValCount));
        set.setHighLightAlpha(100);
        set.setHighLightColor(mContext.getResources().getColor(R.color.chart_marker_color));
        return set;
    }

    public void setBarColorRes(int barColorRes) {
        this.barColorRes = barColorRes;
    }

    public int getBarColorRes() {
        return barColorRes;
    }

    /**
     * A divisor of 0 means the values are drawn unscaled.
     */
    public void updateDatas(List<? extends ChartModelImpl> entries, List<XEntry> mXVals) {
        updateDatas(entries, mXVals, 0f);
    }

    public void updateDatas(List<? extends ChartModelImpl> entries, List<XEntry> mXVals, float divisor) {
        updateDatas(entries, divisor, null, null, 0f, null, mXVals);
    }

    /**
     * A left-only update that applies the legend's unit key and color.
     */
    public void updateDatas(List<? extends ChartModelImpl> leftEntries, List<XEntry> mXVals, float leftDivisor, ChartLegendEntity leftLegendEntity) {
        updateDatas(leftEntries, leftDivisor, leftLegendEntity, null, 0f, null, mXVals);
    }

    /**
     * Each call replaces all earlier data. The left series is required, while rightEntries and
     * both legends may be null.
     */
    public void updateDatas(List<? extends ChartModelImpl> leftEntries, float leftDivisor, ChartLegendEntity leftLegendEntity,
                            List<? extends ChartModelImpl> rightEntries, float rightDivisor, ChartLegendEntity rightLegendEntity, List<XEntry> mXVals) {
        // Removes the old data and empties the weather array, then turns off the right axis so a
        // right series from an earlier call does not linger.
        clear();
        setBarLineChartRightAxis(false);

        // With no left entries the chart is left empty, and unitKey, unitStr and the axis ranges
        // keep their earlier values.
        if (leftEntries == null) {
            return;
        }

        if (leftLegendEntity != null) {
            unitKey = leftLegendEntity.getUnitKey();
            barColorRes = leftLegendEntity.getColorRes();
        }


        // The unit string is chosen from the left series' largest raw value.
        unitStr = UnitUtil.parseUnitFromUnitKey(ChartUtil.getMaxValue(leftEntries), unitKey, mContext);

        BarData data;
        // Without caller labels, one label per entry is built from the entry's x value at
        // positions 0 to n-1, and the x axis max is set to n. With caller labels the x axis max is
        // left as it is.
        if (mXVals == null) {
            List<XEntry> xEntries = new ArrayList<>();
            for (int i = 0; i < leftEntries.size(); i++) {
                xEntries.add(new XEntry(leftEntries.get(i).getXValue(), i));
            }
            data = createBarData(xEntries);
            setXAxisMax(xEntries.size());
        } else {
            data = createBarData(mXVals);
        }


        data.addDataSet(createBarDataSet(leftEntries, leftLegendEntity, leftDivisor, data.getXValCount(), YAxis.AxisDependency.LEFT));

        // The axis bounds repeat the conversions that createBarDataSet applies to each bar, so the
        // axis range matches the drawn values.
        float max = ChartUtil.getMaxValue(leftEntries);
        float min = ChartUtil.getMinValue(leftEntries);
        // A TEMP_UNIT preference of 2 (the default is 1) converts the bounds to Fahrenheit. The
        // divisor is reset because temperatures are never scaled.
        if (unitKey == UnitKey.TEMP) {
            int unit = SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1);
            if (unit == 2) {
                max = TempChangeUtil.degreeCtoF(max);
                min = TempChangeUtil.degreeCtoF(min);
            }
            leftDivisor = 0f;
        }

        // Bounds are divided at scale 8 so small scaled ranges keep their precision; for example,
        // 12000 with divisor 1000 gives 12.
        if (leftDivisor != 0f) {
            max = BigDecimalUtil.divide(max, leftDivisor, 8);
            min = BigDecimalUtil.divide(min, leftDivisor, 8);
        }

        // The axis maximum is 5/4 of the data maximum, for example 80 becomes 100. If the maximum
        // is 0 or less, yMax is used, for example 40 becomes 50, or 2 if yMax is unset.
        if (max > 0f) {
            getAxisLeft().setAxisMaxValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(max, 5f), 4f));
        } else if (yMax <= 0) {
            getAxisLeft().setAxisMaxValue(2f);
        } else {
            getAxisLeft().setAxisMaxValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(yMax, 5f), 4f));
        }

        // A non-negative series starts the axis at 0; a negative minimum gets the same headroom,
        // for example -8 becomes -10.
        if (min >= 0f) {
            getAxisLeft().setAxisMinValue(0f);
        } else {
            getAxisLeft().setAxisMinValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(min, 5f), 4f));
        }

        // The right data set is built before the right legend overwrites unitKey and barColorRes.
        // The temperature check below therefore uses the right legend's key when one is given, and
        // otherwise the key left by the left step.
        if (rightEntries != null) {
            data.addDataSet(createBarDataSet(rightEntries, rightLegendEntity, rightDivisor, data.getXValCount(), YAxis.AxisDependency.RIGHT));
            setBarLineChartRightAxis(true);

            if (rightLegendEntity != null) {
                unitKey = rightLegendEntity.getUnitKey();
                barColorRes = rightLegendEntity.getColorRes();
            }
            float rightMax = ChartUtil.getMaxValue(rightEntries);
            float rightMin = ChartUtil.getMinValue(rightEntries);

            if (unitKey == UnitKey.TEMP) {
                int unit = SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1);
                if (unit == 2) {
                    rightMax = TempChangeUtil.degreeCtoF(rightMax);
                    rightMin = TempChangeUtil.degreeCtoF(rightMin);
                }
                rightDivisor = 0f;
            }

            if (rightDivisor != 0f) {
                rightMax = BigDecimalUtil.divide(rightMax, rightDivisor, 8);
                rightMin = BigDecimalUtil.divide(rightMin, rightDivisor, 8);
            }

            if (rightMax > 0f) {
                getAxisRight().setAxisMaxValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(rightMax, 5f), 4f));
            } else if (yMax <= 0) {
                getAxisRight().setAxisMaxValue(2f);
            } else {
                getAxisRight().setAxisMaxValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(yMax, 5f), 4f));
            }

            if (rightMin >= 0f) {
                getAxisRight().setAxisMinValue(0f);
            } else {
                getAxisRight().setAxisMinValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(rightMin, 5f), 4f));
            }

        } else {
            setBarLineChartRightAxis(false);
        }

        // The visible x range is capped at the axis maximum so all bars fit in view.
        // notifyDataSetChanged recomputes the axes and invalidate redraws.
        setData(data);

        setVisibleXRangeMaximum(mXAxis.getAxisMaximum());


        notifyDataSetChanged();

        invalidate();
    }


    /**
     * Converts model entries to BarEntries. The legend's unit and color win over the fields.
     * Temperatures may be converted to Fahrenheit and are never divided. Other values are divided
     * by a non-zero divisor at scale 2.
     */
    private BarDataSet createBarDataSet(List<? extends ChartModelImpl> entries, ChartLegendEntity legendEntity, float divisor, int count, YAxis.AxisDependency axisDependency) {
        List<BarEntry> values = new ArrayList<>();
        int color = barColorRes;
        int displayUnit = unitKey;
        if (legendEntity != null) {
            displayUnit = legendEntity.getUnitKey();
            color = legendEntity.getColorRes();
        }
        // Temperature values are never scaled, matching how the axis bounds are computed.
        if (displayUnit == UnitKey.TEMP) {
            divisor = 0f;
        }
        for (int i = 0; i < entries.size(); i++) {
            float originalValue = entries.get(i).getYValue();
            float singleEntryValue = originalValue;
            if (displayUnit == UnitKey.TEMP) {
                int unit = SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1);
                if (unit == 2) {
                    // Only the drawn value is converted; the attached entity keeps the raw value.
                    singleEntryValue = TempChangeUtil.degreeCtoF(originalValue);
                }
            }

            // This local name hides the field, and it gives the same string for every entry
            // because it depends on the whole list's maximum.
            String unitStr = UnitUtil.parseUnitFromUnitKey(ChartUtil.getMaxValue(entries), displayUnit, mContext);


            if (divisor != 0f) {
                // For example, 12000 with divisor 1000 gives a bar of 12, while the entity keeps
                // 12000 and the divisor.
                float value = BigDecimalUtil.divide(singleEntryValue, divisor, 2);
                // entries without an x index are placed at their list position
                if (entries.get(i).getXIndex() == -1) {
                    // The entity carries the raw value, divisor, unit, unit string, legend text,
                    // validity and original y, so a selected bar can show its unscaled data.
                    ChartBarDataEntity extentityEntity = new ChartBarDataEntity(entries.get(i).getXValue(), originalValue, divisor,
                            displayUnit, unitStr,
                            legendEntity == null ? "" : legendEntity.getText(), entries.get(i).isValid(), entries.get(i).getYOriginalValue());

                    values.add(new BarEntry(value, i, extentityEntity));
                } else {
                    ChartBarDataEntity extentityEntity = new ChartBarDataEntity(entries.get(i).getXValue(), originalValue, divisor,
                            displayUnit, unitStr,
                            legendEntity == null ? "" : legendEntity.getText(), entries.get(i).isValid(), entries.get(i).getYOriginalValue());

                    values.add(new BarEntry(value, entries.get(i).getXIndex(), extentityEntity));
                }

            } else {
                // entries without an x index are placed at their list position
                if (entries.get(i).getXIndex() == -1) {
                    ChartBarDataEntity extentityEntity = new ChartBarDataEntity(entries.get(i).getXValue(), originalValue, divisor,
                            displayUnit, unitStr,
                            legendEntity == null ? "" : legendEntity.getText(), entries.get(i).isValid(), entries.get(i).getYOriginalValue());

                    values.add(new BarEntry(singleEntryValue, i, extentityEntity));
                } else {

                    ChartBarDataEntity extentityEntity = new ChartBarDataEntity(entries.get(i).getXValue(), originalValue, divisor,
                            displayUnit, unitStr,
                            legendEntity == null ? "" : legendEntity.getText(), entries.get(i).isValid(), entries.get(i).getYOriginalValue());

                    values.add(new BarEntry(singleEntryValue, entries.get(i).getXIndex(), extentityEntity));
                }
            }

        }

        // Replaces the default color. With no legend, barColorRes must hold a color resource id;
        // Resources.getColor throws Resources.NotFoundException for an id that is not one, such as
        // the default 0.
        BarDataSet set = createBarDataSet(values, count, axisDependency);
        set.setColor(mContext.getResources().getColor(color));
        return set;
    }

    /**
     * updateDatas calls this only when it builds the labels itself; callers that pass their own
     * labels can set the maximum here.
     */
    public void setXAxisMax(int xAxisMax) {
        mXAxis.setAxisMaxValue(xAxisMax);
    }

    /**
     * Only stored; it takes effect on the next updateDatas call, and only for a series whose
     * maximum is not positive.
     */
    public void setYAxisMax(float yAxisMax) {
        this.yMax = yAxisMax;
    }

    /**
     * Like any View width, this is 0 until the view has been laid out.
     */
    public int getChartViewWidth() {
        return getWidth();
    }


    /**
     * Also empties the stored weather array, which is the same instance the caller passed to
     * setWeatherArray.
     */
    @Override
    public void clear() {
        super.clear();
        if (weatherArray != null) {
            weatherArray.clear();
        }
    }
}
