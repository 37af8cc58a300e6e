/*
 * Renders one or more line series from a page data entity on a left Y axis and, when needed, a
 * second right Y axis. The constructor fixes the chart's look, and setters hold default styling
 * for series that carry no legend entity. updatePageDatas is the single entry point for data: it
 * clears the chart, sends each series to the left or right axis by unit key, and builds entries
 * through createLineDataSet. It then sizes both axes from the page's min and max values.
 * Temperature series are converted to Fahrenheit when the stored preference asks for it. Per-point
 * details travel inside each Entry for the marker view.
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
import com.draradex.solarmanpro.bean.chart.ChartDayEntity;
import com.draradex.solarmanpro.bean.chart.ChartLegendEntity;
import com.draradex.solarmanpro.bean.chart.ChartPageDataEntity;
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

/**
 * 双Y轴折线
 *
 */
public class MultipleDataLineChart extends XFixedLineChart {

    /**
     * Fallback styling for createLineDataSet. A series with a legend entity replaces each of these
     * with the legend's values, except circleSize, which always comes from this field.
     */
    private boolean enableFill = true;
    private boolean enableCircle = true;
    private float circleSize = 5.0f;
    /**
     * A fill drawable is only loaded when this is greater than 0, so -1 means a plain fill colour.
     */
    private int fillDrawableRes = -1;
    private int dataLineColorRes;
    private int fillColorRes;
    private int circleColorRes;
    /**
     * Handed to each XFixedLineDataSet constructor, so it must be set before updatePageDatas to
     * affect the new data sets.
     */
    private int xIndexCompareSkip;
    private boolean enableMutilLine = false;

    /**
     * clear() empties this array in place, and updatePageDatas calls clear() first. The caller's
     * array is therefore wiped if it is set before an update.
     */
    private SparseArray<String> weatherArray;

    private ChartGuestListener chartGuestListener;

    /**
     * A series goes on the left axis only when its legend unit key equals this value; every other
     * series goes on the right axis. Each updatePageDatas overwrites both keys.
     */
    private int leftUnitKey = 99;

    private int rightUnitKey = 99;

    /**
     * Divisor applied to plotted values and axis bounds. 0 means no division, and updatePageDatas
     * forces 0 for temperature units.
     */
    private float leftScale = 1f;

    private float rightScale = 1f;

    /**
     * Raw axis bounds copied from the page entity, then converted and divided in place by
     * updatePageDatas. The -1 defaults only last until the first update.
     */
    private float yLeftMax = -1;

    private float yRightMax = -1;

    private float yLeftMin = -1;

    private float yRightMin = -1;

    private boolean isShowWeather = false;

    private String singleTypeValue = "";

    private String valueFormat = "#0.##";

    /**
     * Taken from getContext() and used for every resource lookup and string in this view.
     */
    private Context mContext;

    /**
     * The three setup calls only configure chart settings. The right axis stays disabled until
     * updatePageDatas finds a series that is not on the left unit.
     */
    public MultipleDataLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = getContext();
        setChartBaseProperty();
        setBarLineChartBaseProperty();
        setBarLineChartAxisProperty();
    }

    public void setOnChartGuestListener(ChartGuestListener chartGuestListener) {
        this.chartGuestListener = chartGuestListener;
    }

    public void setEnableMutilLine(boolean enableMutilLine) {
        this.enableMutilLine = enableMutilLine;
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
     * Sets the empty-data text, the marker and tap forwarding, hides the legend, and turns on
     * per-tap highlighting.
     */
    private void setChartBaseProperty() {
        setDescription("");
        setExtraBottomOffset(10);
        setNoDataText("");
        setNoDataTextDescription(mContext.getString(R.string.chart_no_data));
        setTouchEnabled(false);
        setDragDecelerationEnabled(false);
        setDragDecelerationFrictionCoef(0.5f);
        // Points tapped on the chart are shown through this marker, which reads the
        // ChartBarDataEntity stored in each Entry.
        setMarkerView(new ChartMarkerNewView(mContext, R.layout.multiple_data_chart_marker_layout, this));
        setDrawMarkerViews(true);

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
                // Resolves the tap to a highlight and returns quietly if there is no highlight, no
                // data, or no entry under it. Otherwise it passes the entry, its x index and the
                // highlight to chartGuestListener, if one is set.
                Highlight highlight = getHighlightByTouchPoint(me.getX(), me.getY());
                if (null == highlight || null == mData || null == ((LineData) mData).getEntryForHighlight(highlight)) {
                    return;
                }
                Entry e = ((LineData) mData).getEntryForHighlight(highlight);
                if (null != chartGuestListener) {
                    chartGuestListener.onValueSelected(e, e.getXIndex(), highlight);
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

        //hide legend
        Legend legend = getLegend();
        // Series colours come from legend entities, so the built-in legend is switched off.
        if (null != legend) {
            legend.setEnabled(false);
        }

        //up down high Light
        setHighlightFullBarEnabled(false);
        setHighlightPerTapEnabled(true);
    }

    /**
     * Turns off dragging, every kind of zoom and drag highlighting, so the chart shows its whole x
     * range fixed. The draw listener only logs.
     */
    private void setBarLineChartBaseProperty() {
        setDrawBorders(false);
        setDrawGridBackground(true);
        setGridBackgroundColor(Color.WHITE);
        setDragEnabled(false);
        setPinchZoom(false);
        setScaleEnabled(false);
        setScaleXEnabled(false);
        setScaleYEnabled(false);
        setAutoScaleMinMaxEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setHighlightPerDragEnabled(false);
        setOnDrawListener(new OnDrawListener() {
            @Override
            public void onEntryAdded(Entry e) {
                Logger.d(e.toString());
            }

            @Override
            public void onEntryMoved(Entry e) {
                Logger.d(e.toString());
            }

            @Override
            public void onDrawFinished(DataSet<?> set) {
                Logger.d(set.getLabel());
            }
        });
    }

    /**
     * Styles the bottom X axis and the left Y axis; the right axis is styled later by
     * setBarLineChartRightAxis.
     */
    private void setBarLineChartAxisProperty() {
        // xAxis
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
        // left y axis
        YAxis leftYAxis = getAxisLeft();
        // Labels use thousands grouping and at most two decimals, truncated rather than rounded,
        // e.g. 1234.567 shows as 1,234.56.
        leftYAxis.setValueFormatter(new MyYAxisValueFormatter("###,###,###,##0.##", RoundingMode.DOWN));
        // Initial floor only; updatePageDatas replaces the left min and max on every update.
        leftYAxis.setAxisMinValue(0f);
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setAxisLineWidth(1f);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawLabels(true);
        leftYAxis.setDrawLimitLinesBehindData(false);
        leftYAxis.setDrawGridLines(true);

        leftYAxis.setGridColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_grid_line));
        leftYAxis.setGridLineWidth(1f);
        // Dashed grid with 2-unit dashes and 2-unit gaps, no phase offset.
        leftYAxis.enableGridDashedLine(2, 2, 0);
        leftYAxis.setTextColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_lable_text));
        leftYAxis.setTextSize(mContext.getResources().getInteger(R.integer.chart_axis_text_size));
        //right y axis
        getAxisRight().setEnabled(false);
    }

    /**
     * Called with false at the start of every update and with true for each right-side series, so
     * the right axis shows only when the current data needs it.
     */
    private void setBarLineChartRightAxis(boolean isEnable) {
        if (isEnable) {
            YAxis rightYAxis = getAxisRight();
            rightYAxis.setValueFormatter(new MyYAxisValueFormatter("###,###,###,##0.##", RoundingMode.DOWN));
            rightYAxis.setAxisMinValue(0f);
            rightYAxis.setEnabled(true);
            rightYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            rightYAxis.setAxisLineWidth(1f);
            rightYAxis.setDrawAxisLine(false);
            rightYAxis.setDrawLabels(true);
            rightYAxis.setDrawLimitLinesBehindData(false);
            // The right axis draws labels but no grid, so only the left axis's dashed grid lines
            // appear.
            rightYAxis.setDrawGridLines(false);

            rightYAxis.setGridColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_grid_line));
            rightYAxis.setGridLineWidth(1f);
            rightYAxis.enableGridDashedLine(2, 2, 0);
            rightYAxis.setTextColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_lable_text));
            rightYAxis.setTextSize(mContext.getResources().getInteger(R.integer.chart_axis_text_size));
        } else {
            getAxisRight().setEnabled(false);
        }
    }

    /**
     * Value labels on points are off for the whole data object; each data set also turns them off.
     */
    private LineData createLineData() {
        LineData lineData = new LineData();
        lineData.setDrawValues(false);
        return lineData;
    }

    /**
     * Builds a data set with base styling only: theme colour, light fill, no circles, straight
     * lines. The overload below then replaces the colour, fill and circle settings.
     */
    private XFixedLineDataSet createLineDataSet(String label, YAxis.AxisDependency axisDependency) {
        // Starts with no entries; the overload adds them one by one. A null axis dependency falls
        // back to LEFT.
        XFixedLineDataSet set = new XFixedLineDataSet(null, label, xIndexCompareSkip);

        set.setColor(mContext.getResources().getColor(com.draradex.configlib.R.color.title_bg_color));
        set.setDrawValues(false);
        set.setHighlightEnabled(true);//是否禁用指示线
        set.setAxisDependency(axisDependency == null ? YAxis.AxisDependency.LEFT : axisDependency);
        set.setVisible(true);

        //上  下显示
        set.setDrawVerticalHighlightIndicator(true);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setHighlightLineWidth(1);
        set.setHighLightColor(mContext.getResources().getColor(com.draradex.configlib.R.color.title_bg_color));

        //填充背景
        set.setDrawFilled(true);
        // Fill alpha is on the 0–255 scale, so 20 gives a faint tint under the line.
        set.setFillAlpha(20);
        set.setFillColor(mContext.getResources().getColor(com.draradex.configlib.R.color.title_bg_color));

        //折线
        set.setLineWidth(1f);

        //圆形点
        set.setCircleColor(mContext.getResources().getColor(com.draradex.configlib.R.color.title_bg_color));
        set.setCircleSize(1f);
        set.setDrawCircles(false);
        set.setDrawCircleHole(false);
        // Only matters when cubic drawing is enabled, and the next line disables it.
        set.setCubicIntensity(0.05f);
        set.setDrawCubic(false);
        return set;
    }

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

    public int getFillDrawableRes() {
        return fillDrawableRes;
    }

    public void setFillDrawableRes(int fillDrawableRes) {
        this.fillDrawableRes = fillDrawableRes;
    }

    public void setxIndexCompareSkip(int xIndexCompareSkip) {
        this.xIndexCompareSkip = xIndexCompareSkip;
    }

    /**
     * 更新数据
     *
     * @param chartPageDataEntity
     * @param xVals
     */
    public void updatePageDatas(ChartPageDataEntity chartPageDataEntity, List<XEntry> xVals) {
        // clear() runs first, so a null entity or null x values leave an empty chart, an emptied
        // weatherArray and a hidden right axis.
        clear();
        setBarLineChartRightAxis(false);
        if (null == chartPageDataEntity || null == xVals) {
            return;
        }
        leftUnitKey = chartPageDataEntity.getLeftUnitKey();
        rightUnitKey = chartPageDataEntity.getRightUnitKey();
        // Temperature axes get scale 0 so their values are never divided. Other units use the
        // page's scale for both plotted points and bounds.
        leftScale = leftUnitKey == UnitKey.TEMP ? 0 : chartPageDataEntity.getLeftScale();
        rightScale = rightUnitKey == UnitKey.TEMP ? 0 : chartPageDataEntity.getRightScale();
        yLeftMax = chartPageDataEntity.getLeftMax();
        yRightMax = chartPageDataEntity.getRightMax();
        yLeftMin = chartPageDataEntity.getLeftMin();
        yRightMin = chartPageDataEntity.getRightMin();
        LineData lineData = createLineData();
        lineData.setXVals(xVals);
        List<ChartPageDataEntity.ChartDataEntity> chartDataEntityList = chartPageDataEntity.getEntities();
        // Entries that are null or have no legend entity are skipped, because the legend's unit
        // key decides the axis.
        if (chartDataEntityList != null && !chartDataEntityList.isEmpty()) {
            for (int i = 0; i < chartDataEntityList.size(); i++) {
                ChartPageDataEntity.ChartDataEntity entity = chartDataEntityList.get(i);
                if (null == entity || null == entity.getLegendEntity()) {
                    continue;
                }
                // Any unit key other than the left one, not just rightUnitKey, lands on the right
                // axis.
                boolean isLeft = ((entity.getLegendEntity().getUnitKey()) == leftUnitKey);
                if (isLeft) {
                    XFixedLineDataSet dataSet = createLineDataSet("", entity.getChartPointerDatas(), entity.getLegendEntity(), leftScale, YAxis.AxisDependency.LEFT);
                    lineData.addDataSet(dataSet);
                } else {
                    // Re-enabling the right axis for each right-side series just reapplies the
                    // same settings.
                    setBarLineChartRightAxis(true);
                    XFixedLineDataSet rightDataSet = createLineDataSet("", entity.getChartPointerDatas(), entity.getLegendEntity(), rightScale, YAxis.AxisDependency.RIGHT);
                    lineData.addDataSet(rightDataSet);
                }
            }
        }
        // Data is attached before the axis bounds are set; notifyDataSetChanged at the end
        // recalculates the layout with both.
        setData(lineData);
        //Left
        if (leftUnitKey == UnitKey.TEMP) {//温度
            // The scale was already zeroed before the data sets were built, so neither the
            // plotted points nor the axis bounds are divided.
            leftScale = 0;//NOT scale
            // The temperature preference defaults to 1. A stored value of 2 converts the bounds
            // with degreeCtoF, matching the Fahrenheit conversion applied to the plotted points.
            if (SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1) == 2) {
                yLeftMax = TempChangeUtil.degreeCtoF(yLeftMax);
                yLeftMin = TempChangeUtil.degreeCtoF(yLeftMin);
            }
        }
        // Bounds are divided with 8-decimal precision, so the axis uses the same units as the
        // points. Example: max 25000 with scale 1000 becomes 25.
        if (leftScale != 0) {
            yLeftMax = (float) BigDecimalUtil.divide(yLeftMax, leftScale, 8);
            yLeftMin = (float) BigDecimalUtil.divide(yLeftMin, leftScale, 8);
        }
        // Gives 25% headroom above the largest value, e.g. max 80 gives an axis top of 80 × 5 / 4
        // = 100. A max of 0 or below falls back to a top of 2.
        if (yLeftMax <= 0) {
            getAxisLeft().setAxisMaxValue(2f);
        } else {
            float maxWithCcle = BigDecimalUtil.multiplyFloat(yLeftMax, 5);
            maxWithCcle = BigDecimalUtil.divide(maxWithCcle, 4);
            getAxisLeft().setAxisMaxValue(maxWithCcle);
        }
        // A non-negative min pins the axis at 0. A negative min gets 25% extra room, e.g. -40
        // gives a floor of -50.
        if (yLeftMin >= 0) {
            getAxisLeft().setAxisMinValue(0f);
        } else {
            float minWithCcle = BigDecimalUtil.multiplyFloat(yLeftMin, 5);
            minWithCcle = BigDecimalUtil.divide(minWithCcle, 4);
            getAxisLeft().setAxisMinValue(minWithCcle);
        }
        //right
        if (rightUnitKey == UnitKey.TEMP) {//温度
            rightScale = 0;//NOT scale
            if (SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1) == 2) {
                yRightMax = TempChangeUtil.degreeCtoF(yRightMax);
                yRightMin = TempChangeUtil.degreeCtoF(yRightMin);
            }
        }
        if (rightScale != 0) {
            yRightMax = (float) BigDecimalUtil.divide(yRightMax, rightScale, 8);
            yRightMin = (float) BigDecimalUtil.divide(yRightMin, rightScale, 8);
        }
        if (yRightMax <= 0) {
            getAxisRight().setAxisMaxValue(2f);
        } else {
            float maxWithCcle = BigDecimalUtil.multiplyFloat(yRightMax, 5);
            maxWithCcle = BigDecimalUtil.divide(maxWithCcle, 4);
            getAxisRight().setAxisMaxValue(maxWithCcle);
        }
        if (yRightMin >= 0) {
            getAxisRight().setAxisMinValue(0f);
        } else {
            float minWithCcle = BigDecimalUtil.multiplyFloat(yRightMin, 5);
            minWithCcle = BigDecimalUtil.divide(minWithCcle, 4);
            getAxisRight().setAxisMinValue(minWithCcle);
        }
        // Shows the full X axis range at once, using whatever maximum setXAxisMax or the data
        // produced.
        setVisibleXRangeMaximum(mXAxis.getAxisMaximum());
        notifyDataSetChanged();
        invalidate();
    }

    /**
     * Turns model points into entries on a styled data set. Values are converted for temperature
     * and divided by scale, and each entry's data object keeps the untransformed value for the
     * marker.
     */
    private XFixedLineDataSet createLineDataSet(String label, List<? extends ChartModelImpl> datas, ChartLegendEntity legendEntity, float scale, YAxis.AxisDependency axisDependency) {
        XFixedLineDataSet dataSet = createLineDataSet(label, axisDependency);
        // Defaults come from the chart's fields; a non-null legend entity then replaces all of
        // them except circleSize. Without a legend, the unit is taken as the left unit.
        int unitKey = leftUnitKey;
        boolean isenableFill = enableFill;
        boolean isenableCircle = enableCircle;
        int mDataLineColorRes = dataLineColorRes;
        int mFillColorRes = fillColorRes;
        int mCircleColorRes = circleColorRes;
        int mFillDrawableRes = fillDrawableRes;
        if (null != legendEntity) {
            unitKey = legendEntity.getUnitKey();
            mDataLineColorRes = legendEntity.getColorRes();
            mFillColorRes = legendEntity.getColorRes();
            mCircleColorRes = legendEntity.getColorRes();
            isenableFill = legendEntity.isEnableFill();
            isenableCircle = legendEntity.isEnableCircle();
            mFillDrawableRes = legendEntity.getFillDrawableRes();
        }

        for (int i = 0; i < datas.size(); i++) {
            float yValue = datas.get(i).getYValue();
            // plotted value; the original yValue is kept for the marker data
            float chartValue = yValue;
            // Only the plotted value is converted to Fahrenheit; the yValue stored in the marker
            // data stays in the source unit.
            if (unitKey == UnitKey.TEMP) {//温度
                if (SharedPrefUtil.getInt(MyApplication.getAppContext(), SharedPreKey.TEMP_UNIT, 1) == 2) {
                    chartValue = TempChangeUtil.degreeCtoF(yValue);
                }
            }
            // Points with x index -1 get no entry, which leaves a gap at that position.
            if (datas.get(i).getXIndex() == -1) {
                continue;
            }
            // A non-zero scale divides the plotted value and keeps 2 decimals, e.g. 1536 with
            // scale 1000 plots as 1.54. The unscaled yValue and the scale travel in
            // ChartBarDataEntity.
            if (scale != 0) {
                // The unit label is derived from the largest value in the whole list, so every
                // point in the series shares one unit text.
                String maxUnit = UnitUtil.parseUnitFromUnitKey(ChartUtil.getMaxValue(datas), unitKey, mContext);
                long timeCreate = 0;
                if (datas.get(i) instanceof ChartDayEntity) {
                    ChartDayEntity chartDayEntity = (ChartDayEntity) datas.get(i);
                    // For day entities the marker timestamp is start time plus the point's time
                    // offset; other model types get 0.
                    timeCreate = BigDecimalUtil.add(chartDayEntity.getStartTime(), chartDayEntity.getTime());
                }
                dataSet.addEntry(new Entry(BigDecimalUtil.divide(chartValue, scale, 2),
                        datas.get(i).getXIndex(),
                        new ChartBarDataEntity(
                                datas.get(i).getXValue(),
                                timeCreate,
                                yValue,
                                scale,
                                unitKey,
                                maxUnit,
                                legendEntity == null ? "" : legendEntity.getText(),
                                datas.get(i).isValid(),
                                datas.get(i).getYOriginalValue()
                        )));
            } else {
                // Scale 0, used for temperature or an unscaled page: the value is plotted as is,
                // with the same marker data as the scaled branch.
                String maxUnit = UnitUtil.parseUnitFromUnitKey(ChartUtil.getMaxValue(datas), unitKey, mContext);
                long timeCreate = 0;
                if (datas.get(i) instanceof ChartDayEntity) {
                    ChartDayEntity chartDayEntity = (ChartDayEntity) datas.get(i);
                    timeCreate = BigDecimalUtil.add(chartDayEntity.getStartTime(), chartDayEntity.getTime());
                }
                dataSet.addEntry(new Entry(chartValue,
                        datas.get(i).getXIndex(),
                        new ChartBarDataEntity(
                                datas.get(i).getXValue(),
                                timeCreate,
                                yValue,
                                scale,
                                unitKey,
                                maxUnit,
                                legendEntity == null ? "" : legendEntity.getText(),
                                datas.get(i).isValid(),
                                datas.get(i).getYOriginalValue()
                        )));
            }
        }

        // Styling is applied after the entries are added; the line, fill and circle colours all
        // come from the same resource when a legend is present.
        dataSet.setColor(mContext.getResources().getColor(mDataLineColorRes));
        dataSet.setDrawFilled(isenableFill);
        dataSet.setFillColor(mContext.getResources().getColor(mFillColorRes));
        Drawable drawable = null;
        // A drawable is used only for a positive resource id; otherwise the fill colour set above
        // applies.
        if (mFillDrawableRes > 0) {
            drawable = mContext.getResources().getDrawable(mFillDrawableRes);
        }
        if (drawable != null) {
            dataSet.setFillDrawable(drawable);
        }

        dataSet.setDrawCircleHole(isenableCircle);
        dataSet.setCircleColor(mContext.getResources().getColor(mCircleColorRes));
        dataSet.setDrawCircles(isenableCircle);
        // The circle size is the chart-wide field, so each series shares it.
        dataSet.setCircleSize(circleSize);
        return dataSet;
    }

    /**
     * Sets the X axis maximum that updatePageDatas later passes to setVisibleXRangeMaximum.
     */
    public void setXAxisMax(int xAxisMax) {
        mXAxis.setAxisMaxValue(xAxisMax);
    }

    public void setXAxisMin(int xAxisMin) {
        mXAxis.setAxisMinValue(xAxisMin);
    }

    /**
     * Returns the laid-out view width, which is 0 before the first layout pass.
     */
    public int getChartViewWidth() {
        return this.getWidth();
    }

    /**
     * Copies a legend's unit key, colours and flags into the fallback fields, but not its fill
     * drawable. The leftUnitKey set here is replaced by the next updatePageDatas.
     */
    public void initLineChartRes(ChartLegendEntity legendEntity) {
        if (null != legendEntity) {
            leftUnitKey = legendEntity.getUnitKey();
            dataLineColorRes = legendEntity.getColorRes();
            fillColorRes = legendEntity.getColorRes();
            circleColorRes = legendEntity.getColorRes();
            enableFill = legendEntity.isEnableFill();
            enableCircle = legendEntity.isEnableCircle();
        }
    }

    /**
     * Besides the chart data, this also empties the weather array in place. updatePageDatas calls
     * it first on every update.
     */
    @Override
    public void clear() {
        super.clear();
        if (null != weatherArray) {
            weatherArray.clear();
        }
    }
}
