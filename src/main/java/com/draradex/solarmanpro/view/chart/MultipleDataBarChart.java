/*
 * A bar chart view built on MPAndroidChart's BarChart. The constructor runs four setup methods
 * that turn off zoom, drag and the legend, add a marker view and rounded bars, and style the X
 * axis and left Y axis. updatePageDatas then turns a ChartPageDataEntity into one BarDataSet per
 * series. Series whose unit key matches the left key go on the left axis and all others go on the
 * right axis. Temperatures are converted to Fahrenheit when the stored unit preference is 2, other
 * values are divided by a per-axis scale, and each axis gets bounds of 5/4 of its max and min. The
 * gesture listener's single-tap handler passes the tapped entry to ChartGuestListener.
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
import java.util.ArrayList;
import java.util.List;

public class MultipleDataBarChart extends BarChart {
    private ChartGuestListener chartGuestListener;
    /**
     * Unit key of the left axis. It keeps this initial value until updatePageDatas reads it from
     * the page data. Any series with a different legend unit key is routed to the right axis.
     */
    private int leftUnitKey=99;
    private int rightUnitKey=99;
    /**
     * Divisor applied to the bar values and bounds of the left axis. A value of 0 means no
     * division, and updatePageDatas forces 0 for temperature.
     */
    private float leftScale=1.0f;
    private float rightScale=1.0f;
    /**
     * Axis bounds start at -1 and are overwritten by each updatePageDatas call. After that call
     * they hold the converted and scaled values that were used to set the axes.
     */
    private float yLeftMax=-1.0f;
    private float yRightMax=-1.0f;
    private float yLeftMin=-1.0f;
    private float yRightMin=-1.0f;
    private String valueFormat="#0.##";
    /**
     * Fallback color resource, used only when a series has no legend entity to supply its own
     * color.
     */
    private int barColorRes;

    /**
     * Weather labels keyed by int. They are emptied whenever clear() runs, including at the start
     * of every updatePageDatas.
     */
    private SparseArray<String> weatherArray;
    /**
     * 是否显示天气
     */
    private boolean isShowWeather=false;

    private Context mContext;

    /**
     * The four setup calls run in this order, and all of them read mContext, so it must be
     * assigned first.
     */
    public MultipleDataBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=getContext();

        setChartBaseProperty();

        setBarLineChartBaseProperty();

        setBarChartProperty();

        setBarLineChartAxis();
    }

    public void setOnChartGuestListener(ChartGuestListener chartGuestListener) {
        this.chartGuestListener = chartGuestListener;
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

    private String singleTypeValue="";

    //这些属性和图表相关
    private void setChartBaseProperty() {
        //底部的图例文字
        this.setDescription("");
        // Extra space under the viewport so the bottom X labels are not cut off.
        this.setExtraBottomOffset(10.0f);
        //数据为空的文字提示
        this.setNoDataText("");
        this.setNoDataTextDescription(mContext.getString(R.string.chart_no_data));

        // Touch input starts disabled on this chart, and dragging is turned off again in
        // setBarLineChartBaseProperty.
        this.setTouchEnabled(false);

        this.setDragDecelerationEnabled(false);
        this.setDragDecelerationFrictionCoef(0.5f);


        // Marker popup drawn at the highlighted bar, inflated from the chart's own marker layout.
        this.setMarkerView(new ChartMarkerNewView(mContext, R.layout.multiple_data_chart_marker_layout, this));
        this.setDrawMarkerViews(true);

        this.setOnChartGestureListener(new OnChartGestureListener() {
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
                // Resolves the touch point to a highlight, then looks up its entry. The callback
                // fires only when the highlight, the chart data and the entry all exist, and it
                // passes the entry, its X index and the highlight.
                Highlight high = getHighlightByTouchPoint(me.getX(), me.getY());
                if(high!=null && mData!=null && ((BarData) mData).getEntryForHighlight(high)!=null){
                    Entry entry=((BarData) mData).getEntryForHighlight(high);
                    if(chartGuestListener!=null){
                        chartGuestListener.onValueSelected(entry,entry.getXIndex(),high);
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

        // Starts a 600 ms X-axis reveal animation when the view is built, before any data is set.
        this.animateX(600);
        //关闭图例
        Legend legend=this.getLegend();
        if(legend!=null) {
            legend.setEnabled(false);
        }
        //关闭高亮全柱
        this.setHighlightFullBarEnabled(false);
        //打开点击高亮
        this.setHighlightPerTapEnabled(true);


        //开启柱状图圆角
        this.setDrawBarRectRound(true);
        // Largest corner radius for the rounded bars, read from a dimension resource.
        this.setMaxRoundRadius(mContext.getResources().getDimension(R.dimen.chart_bar_round_radius_size));

    }

    //这些属性和图标和坐标系都相关
    private void setBarLineChartBaseProperty() {
        //关闭边框
        this.setDrawBorders(false);
        //不可拖动
        this.setDragEnabled(false);

        //直接在ViewPort中填充颜色
        this.setDrawGridBackground(true);
        //直接在ViewPort中填充颜色的颜色
        this.setGridBackgroundColor(Color.WHITE);

        //pinch zoom缩放
        this.setPinchZoom(false);
        //关闭缩放
        this.setScaleEnabled(false);
        this.setScaleXEnabled(false);
        this.setScaleYEnabled(false);
        //关闭根据数据自动刷新Y轴坐标最大最小值
        this.setAutoScaleMinMaxEnabled(false);
        //允许双击图标缩放
        this.setDoubleTapToZoomEnabled(true);

        // Allows highlighting to follow a drag, although dragging itself is turned off above.
        this.setHighlightPerDragEnabled(true);

        // Debug logging only: each callback writes the entry or data set label to the logger and
        // does nothing else.
        this.setOnDrawListener(new OnDrawListener() {
            @Override
            public void onEntryAdded(Entry e) {
                Logger.d(e.toString());
            }

            @Override
            public void onEntryMoved(Entry e) {
                Logger.d(e.toString());
            }

            @Override
            public void onDrawFinished(DataSet<?> dataSet) {
                Logger.d(dataSet.getLabel());
            }
        });

    }
    //这些属性只和柱状图表相关
    private void setBarChartProperty() {
        //关闭阴影
        this.setDrawBarShadow(false);
        //关闭高亮的时候图标有个箭头
        this.setDrawHighlightArrow(false);
        // Places value labels inside the bars. createBarData and createBarDataSet also turn value
        // drawing off.
        this.setDrawValueAboveBar(false);
        //开启柱状图圆角
        this.setDrawBarRectRound(true);
        this.setMaxRoundRadius(mContext.getResources().getDimension(R.dimen.chart_bar_round_radius_size));
    }
    //这些属性为线图坐标轴相关属性
    private void setBarLineChartAxis() {
        XAxis xAxis = this.getXAxis();

        xAxis.setEnabled(true);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Sets a spacing of 5 characters between X labels. Setting the skip count to 0 keeps every
        // X label and turns off automatic skipping.
        xAxis.setSpaceBetweenLabels(5);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setLabelsToSkip(0);


        xAxis.setAxisLineColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_xaixs_line));
        xAxis.setAxisLineWidth(1);

        //设置x坐标文字样式
        xAxis.setTextColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_lable_text));

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextSize(mContext.getResources().getInteger(R.integer.chart_axis_text_size));


        //------------------------------------
        //setup the left value axis
        YAxis yLeftAxis = this.getAxisLeft();

        //Y轴最小值从0开始
        yLeftAxis.setAxisMinValue(0.0f);
        yLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // Left-axis labels use thousands grouping and at most two decimals. RoundingMode.DOWN
        // truncates, so 12.349 shows as 12.34.
        yLeftAxis.setValueFormatter(new MyYAxisValueFormatter("###,###,###,##0.##", RoundingMode.DOWN));

        //设置轴线的宽度
        yLeftAxis.setAxisLineWidth(1);
        //不显示最里面那根竖线
        yLeftAxis.setDrawAxisLine(false);
        //是否显示Y轴上的刻度值
        yLeftAxis.setDrawLabels(true);

        yLeftAxis.setDrawLimitLinesBehindData(false);
        yLeftAxis.setDrawGridLines(true);

        yLeftAxis.setGridColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_grid_line));
        yLeftAxis.setGridLineWidth(1);
        // Draws the horizontal grid lines dashed, with 2 px dashes, 2 px gaps and a phase of 0.
        yLeftAxis.enableGridDashedLine(2, 2, 0);

        //设置左侧Y轴上刻度文字的颜色
        yLeftAxis.setTextColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_lable_text));
        yLeftAxis.setTextSize(mContext.getResources().getInteger(R.integer.chart_axis_text_size));

        //------右侧YAxis
        YAxis yRightAxis = getAxisRight();
        // The right axis stays off until updatePageDatas finds a series whose unit differs from
        // the left unit.
        yRightAxis.setEnabled(false);

    }

    /**
     * Turns the right axis on with the same styling as the left axis but without grid lines, so
     * only the left axis draws the grid, or turns it off. updatePageDatas calls it with false
     * first on every update, then with true once for each right-axis series.
     */
    private void setBarLineChartRightAxis(boolean isOpen) {
        if(isOpen){
            YAxis yRightAxis = getAxisRight();
            yRightAxis.setEnabled(true);

            yRightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

            yRightAxis.setValueFormatter(new MyYAxisValueFormatter("###,###,###,##0.##", RoundingMode.DOWN));

            //设置轴线的宽度
            yRightAxis.setAxisLineWidth(1);
            //不显示最里面那根竖线
            yRightAxis.setDrawAxisLine(false);
            //是否显示Y轴上的刻度值
            yRightAxis.setDrawLabels(true);

            yRightAxis.setDrawLimitLinesBehindData(false);
            yRightAxis.setDrawGridLines(false);

            yRightAxis.setGridColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_grid_line));
            yRightAxis.setGridLineWidth(1);
            yRightAxis.enableGridDashedLine(2, 2, 0);

           //设置右侧Y轴上刻度文字的颜色
            yRightAxis.setTextColor(mContext.getResources().getColor(com.draradex.configlib.R.color.chart_x_lable_text));
            yRightAxis.setTextSize(mContext.getResources().getInteger(R.integer.chart_axis_text_size));
        }else{
            YAxis yRightAxis = getAxisRight();
            yRightAxis.setEnabled(false);
        }
    }

    /**
     * The X entries become the chart's X labels. Value text and highlighting are set at the data
     * level here, and each data set repeats these settings.
     */
    private BarData createBarData(List<XEntry> xValItems){

        BarData data = new BarData(xValItems);

        data.setDrawValues(false);

        data.setHighlightEnabled(true);

        return data;

    }

    /**
     * Builds a styled data set from finished bar entries. A null dependency falls back to the left
     * axis. The index only feeds ChartUtil.getSpacePercent for the bar spacing, and
     * updatePageDatas passes the X value count as the index.
     */
    private BarDataSet createBarDataSet(List<BarEntry> yValItems , int index,YAxis.AxisDependency deparency) {
        BarDataSet dataSet = new BarDataSet(yValItems, "");

        //设置数据颜色
        dataSet.setColor(mContext.getResources().getColor(R.color.chart_production_color));
        //关闭绘制Value
        dataSet.setDrawValues(false);

        dataSet.setHighlightEnabled(true);
        //设置基于哪个Yaxis left or right
        if(deparency==null){
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        }else{
            dataSet.setAxisDependency(deparency);
        }
        //设置数据集标签
        dataSet.setLabel("label");
        //显示该数据集
        dataSet.setVisible(true);

        // Bar width comes from the spacing percentage returned for the given index.
        dataSet.setBarSpacePercent(ChartUtil.getSpacePercent(index));

        dataSet.setHighLightAlpha(100);
        // The highlighted bar is drawn in the marker color at alpha 100 out of 255.
        dataSet.setHighLightColor(mContext.getResources().getColor(R.color.chart_marker_color));

        return dataSet;
    }

    public void setBarColorRes(int colorRes){
        this.barColorRes=colorRes;
    }

    public int getBarColorRes() {
        return barColorRes;
    }

    /**
     * Rebuilds the whole chart from one page of data. The steps are: clear, read the unit keys,
     * scales and bounds, build the data sets, set the data, then convert, scale and pad the bounds
     * of each axis and redraw.
     */
    public void updatePageDatas(ChartPageDataEntity chartColumnarData, List<XEntry> xValItems){
        // Clearing also empties weatherArray. The right axis is reset so it does not stay on from
        // an earlier page.
        this.clear();
        setBarLineChartRightAxis(false);
        // With null input the chart stays cleared, which shows the chart's no-data text.
        if(chartColumnarData==null || xValItems==null){
            return;
        }

        // These fields must be set before the data sets are built, because createBarDataSet reads
        // leftUnitKey as its default unit.
        leftUnitKey=chartColumnarData.getLeftUnitKey();
        rightUnitKey=chartColumnarData.getRightUnitKey();

        // Temperature series get scale 0, so their values are converted but never divided.
        leftScale=leftUnitKey==UnitKey.TEMP?0:chartColumnarData.getLeftScale();
        rightScale=rightUnitKey==UnitKey.TEMP?0:chartColumnarData.getRightScale();

        yLeftMax=chartColumnarData.getLeftMax();
        yRightMax=chartColumnarData.getRightMax();

        yLeftMin=chartColumnarData.getLeftMin();
        yRightMin=chartColumnarData.getRightMin();

        BarData data = createBarData(xValItems);
        List<ChartPageDataEntity.ChartDataEntity> entities=chartColumnarData.getEntities();
        if(entities!=null && !entities.isEmpty()) {
            for (int i = 0; i < entities.size(); i++) {
                ChartPageDataEntity.ChartDataEntity entry = entities.get(i);
                if(entry!=null && entry.getLegendEntity()!=null){
                    // Entries without a legend are skipped. A matching unit goes on the left axis.
                    // Any other unit goes on the right axis, so two different non-left units would
                    // share the right axis and rightScale.
                    if(entry.getLegendEntity().getUnitKey()==leftUnitKey){
                        data.addDataSet(createBarDataSet(entry.getChartPointerDatas(),entry.getLegendEntity(),leftScale,data.getXValCount(), YAxis.AxisDependency.LEFT));
                    }else{
                        setBarLineChartRightAxis(true);
                        data.addDataSet(createBarDataSet(entry.getChartPointerDatas(),entry.getLegendEntity(),rightScale,data.getXValCount(), YAxis.AxisDependency.RIGHT));
                    }
                }
            }
        }

        // Data is set first, and the axis bounds below are applied to the axes afterwards.
        setData(data);
        //更新单位
        if(leftUnitKey== UnitKey.TEMP){
            leftScale=0;
            if(SharedPrefUtil.getInt(MyApplication.getAppContext(),SharedPreKey.TEMP_UNIT,1)== 2){
                yLeftMax=TempChangeUtil.degreeCtoF(yLeftMax);
                yLeftMin=TempChangeUtil.degreeCtoF(yLeftMin);
            }
        }
        //刷新缩放值
        if(leftScale!=0f){
            //根据间隔缩放
            yLeftMax= BigDecimalUtil.divide(yLeftMax,leftScale,8);
            yLeftMin= BigDecimalUtil.divide(yLeftMin,leftScale,8);
        }

        // A non-positive max gives a fixed top of 2. Otherwise the top is 5/4 of the max, so a max
        // of 80 becomes 100, which leaves 25% headroom.
        if(yLeftMax<=0){
            getAxisLeft().setAxisMaxValue(2);
        }else {
            getAxisLeft().setAxisMaxValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(yLeftMax,5f),4f));
        }
        // A non-negative min pins the axis at 0. A negative min is padded the same way, so -40
        // becomes -50.
        if(yLeftMin>=0){
            getAxisLeft().setAxisMinValue(0);
        }else{
            getAxisLeft().setAxisMinValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(yLeftMin,5f),4f));
        }


        // The right axis follows the same steps: temperature conversion, scale division, then 5/4
        // padding with a top of 2 or a bottom of 0 as fallbacks.
        if(rightUnitKey== UnitKey.TEMP){
            rightScale=0;
            if(SharedPrefUtil.getInt(MyApplication.getAppContext(),SharedPreKey.TEMP_UNIT,1)== 2){
                yRightMax=TempChangeUtil.degreeCtoF(yRightMax);
                yRightMin=TempChangeUtil.degreeCtoF(yRightMin);
            }
        }
        //刷新缩放值
        if(rightScale!=0f){
            //根据间隔缩放
            yRightMax=BigDecimalUtil.divide(yRightMax,rightScale,8);
            yRightMin=BigDecimalUtil.divide(yRightMin,rightScale,8);
        }

        if(yRightMax<=0){
            getAxisRight().setAxisMaxValue(2);
        }else {
            getAxisRight().setAxisMaxValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(yRightMax,5f),4f));
        }

        if(yRightMin>=0){
            getAxisRight().setAxisMinValue(0);
        }else{
            getAxisRight().setAxisMinValue(BigDecimalUtil.divide(BigDecimalUtil.multiplyFloat(yRightMin,5f),4f));
        }

        // The visible X range is limited to the axis maximum, so the whole axis fits in one view
        // without scrolling.
        setVisibleXRangeMaximum(this.getXAxis().getAxisMaximum());


        // notifyDataSetChanged recalculates the data and axis ranges, and invalidate then
        // schedules the redraw.
        notifyDataSetChanged();
        invalidate();
    }


    /**
     * 根据图例的单位和颜色，把数据点转换为柱状图数据集
     */
    private BarDataSet createBarDataSet(List<? extends ChartModelImpl> chartPointerDatas, ChartLegendEntity legendEntity, float valueGap, int index, YAxis.AxisDependency deparency) {
        // Each source point becomes one BarEntry. Without a legend, the unit defaults to
        // leftUnitKey and the color to barColorRes.
        List<BarEntry> yVals = new ArrayList<BarEntry>();
        int colorRes=barColorRes;
        int unitKey =leftUnitKey;

        float yOriValue;
        float yValue1;
        ChartBarDataEntity chartBarDataEntity;


        if(legendEntity!=null){
            unitKey=legendEntity.getUnitKey();
            colorRes=legendEntity.getColorRes();
        }
        for (int i = 0; i < chartPointerDatas.size(); i++)
        {
            // yOriValue keeps the raw value for the marker, while yValue1 is the plotted value
            // after temperature conversion and scaling.
            yOriValue=chartPointerDatas.get(i).getYValue();
            yValue1=yOriValue;

            if(unitKey== UnitKey.TEMP && SharedPrefUtil.getInt(MyApplication.getAppContext(),SharedPreKey.TEMP_UNIT,1)== 2){
                yValue1=TempChangeUtil.degreeCtoF(yValue1);
            }

            // The unit symbol is worked out from the series' largest value, so every bar in the
            // series carries the same symbol.
            String unitSymbol=UnitUtil.parseUnitFromUnitKey(ChartUtil.getMaxValue(chartPointerDatas),unitKey,mContext);
            // A nonzero gap divides the plotted value to two decimals, so 2500 with a gap of 1000
            // plots as 2.5. The marker data still holds 2500 and the gap.
            if(valueGap!=0.0f){
                //根据间隔缩放
                yValue1=BigDecimalUtil.divide(yValue1,valueGap,2);
                // An X index of -1 means the point has no position of its own, so its position in
                // the list is used instead.
                if(chartPointerDatas.get(i).getXIndex()==-1){
                    chartBarDataEntity=new ChartBarDataEntity(chartPointerDatas.get(i).getXValue(),yOriValue,valueGap,unitKey,unitSymbol,legendEntity==null?"":legendEntity.getText(),chartPointerDatas.get(i).isValid(),chartPointerDatas.get(i).getYOriginalValue());
                    yVals.add(new BarEntry(yValue1,  i,chartBarDataEntity));
                }else{
                    chartBarDataEntity=new ChartBarDataEntity(chartPointerDatas.get(i).getXValue(),yOriValue,valueGap,unitKey,unitSymbol,legendEntity==null?"":legendEntity.getText(),chartPointerDatas.get(i).isValid(),chartPointerDatas.get(i).getYOriginalValue());
                    yVals.add(new BarEntry(yValue1, chartPointerDatas.get(i).getXIndex(),chartBarDataEntity));
                }
            }else {
                if(chartPointerDatas.get(i).getXIndex()==-1){
                    chartBarDataEntity=new ChartBarDataEntity(chartPointerDatas.get(i).getXValue(),yOriValue,valueGap,unitKey,unitSymbol,legendEntity==null?"":legendEntity.getText(),chartPointerDatas.get(i).isValid(),chartPointerDatas.get(i).getYOriginalValue());
                    yVals.add(new BarEntry(yValue1,  i, chartBarDataEntity));
                }else{
                    chartBarDataEntity=new ChartBarDataEntity(chartPointerDatas.get(i).getXValue(),yOriValue,valueGap,unitKey,unitSymbol,legendEntity==null?"":legendEntity.getText(),chartPointerDatas.get(i).isValid(),chartPointerDatas.get(i).getYOriginalValue());
                    yVals.add(new BarEntry(yValue1, chartPointerDatas.get(i).getXIndex(), chartBarDataEntity));
                }
            }
        }


        // create a dataset and give it a type
        BarDataSet lineDataSet = createBarDataSet(yVals,index,deparency);
        //设置柱的颜色
        lineDataSet.setColor(mContext.getResources().getColor(colorRes));


        return lineDataSet;
    }

    /**
     * Sets the X axis maximum directly. updatePageDatas reads this maximum when it limits the
     * visible X range.
     */
    public void setXAxisMax(int interval){
        mXAxis.setAxisMaxValue(interval);
    }

    /**
     * The next updatePageDatas call overwrites this value with the page's max.
     */
    public void setyLeftMax(float yLeftMax) {
        this.yLeftMax = yLeftMax;
    }

    public void setyRightMax(float yRightMax) {
        this.yRightMax = yRightMax;
    }

    /**
     * After an update this returns the converted and scaled min, not the raw page value.
     */
    public float getyLeftMin() {
        return yLeftMin;
    }

    public float getyRightMin() {
        return yRightMin;
    }

    public int getChartViewWidth(){
        return getWidth();
    }
    /**
     * The override also empties weatherArray so weather labels from an earlier page are removed
     * along with the data.
     */
    @Override
    public void clear(){
        super.clear();
        if(weatherArray!=null){
            weatherArray.clear();
        }
    }



}
