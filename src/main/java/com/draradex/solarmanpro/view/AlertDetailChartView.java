/*
 * Shows an alert's detail charts for one day: a line chart of the device's history parameters and
 * a horizontal chart of when the alert occurred. initView must run first, because it creates the
 * DeviceChartDataHelper and the distribution listener. update then stores the device, alert and
 * time zone and starts two independent loads. One load is toGetParams, which builds the legend
 * tabs and then calls toGetChart from onFinish. toGetChart asks the helper for day history, and
 * the helper's callback caches commonDayBeanList and redraws via updateDayChartUI. The other load
 * is toGetDistribution. curDate, alertTimeZone and the checked legend list are shared by every
 * path, and the date arrows, date picker and legend dialog all re-enter these same loaders.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.bigkoo.pickerview.TimePickerView;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.AlertMainNewActivity;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.bean.chart.ChartDayEntity;
import com.draradex.solarmanpro.bean.chart.ChartLegendEntity;
import com.draradex.solarmanpro.bean.chart.ChartPageDataEntity;
import com.draradex.solarmanpro.chart.ChartUtil;
import com.draradex.solarmanpro.constant.ChartDateType;
import com.draradex.solarmanpro.dialog.ChooseLegendBottomDialog;
import com.draradex.solarmanpro.help.DeviceChartDataHelper;
import com.draradex.solarmanpro.help.DeviceChartHelper;
import com.draradex.solarmanpro.listener.DeviceHistoryReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetAlertDistributionReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceHistoryReqBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceHistoryParamsRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.AlertServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.DeviceServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.view.chart.ChartLegendItemView;
import com.draradex.solarmanpro.view.chart.MultipleDataLineChart;
import com.draradex.solarmanpro.widget.DistributionHorizontalChartView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Binds its child views with ButterKnife from alert_detail_chart_view_layout and reaches the host
 * activity through mPActivity from AbsFrameLayout.
 */
public class AlertDetailChartView extends AbsFrameLayout<AbstractAppCompatActivity> {
    // view
    @BindView(R.id.btnLeft)
    SubImageButton btnLeft;
    @BindView(R.id.tvDate)
    SubTextView tvDate;
    @BindView(R.id.btnRight)
    SubImageButton btnRight;
    @BindView(R.id.lyLegends)
    LinearLayout lyLegends;
    @BindView(R.id.ivLegend)
    ImageView ivLegend;
    @BindView(R.id.tvUnit1)
    SubTextView tvUnit1;
    @BindView(R.id.tvUnit2)
    SubTextView tvUnit2;
    @BindView(R.id.myLineChartView)
    MultipleDataLineChart myLineChartView;
    @BindView(R.id.distributionHorizontalChartView)
    DistributionHorizontalChartView distributionHorizontalChartView;
    @BindView(R.id.tvDistributioDate)
    SubTextView tvDistributioDate;
    @BindView(R.id.lyMarkers)
    FrameLayout lyMarkers;

    // value
    private DeviceChartDataHelper deviceChartDataHelper;
    /**
     * Raw parameter list from the last successful params call; showDialog refuses to open while it
     * is null or empty.
     */
    private List<DeviceHistoryParamsRetBean.CommonBean> paramsBeanList;
    private String deviceId;
    private String productId;
    private String alertId;
    private String alertName;
    /**
     * Last day history received; kept so a legend change can redraw with updateDayChartUI without
     * fetching again.
     */
    private List<DeviceDayHistoryRetBean.CommonBean> commonDayBeanList;
    private List<ChartLegendEntity> curDefaultEntities;//默认选中的tap
    private List<ChartLegendEntity> curCheckedEntities;//当前选中的tab
    private List<ChartLegendEntity> curEntities;//当前所有的tabs（选中变化）
    private ChartLegendEntity curEntity;
    /**
     * Zone used for every date format, day-start and picker calendar here; only the distribution
     * chart is given TimeZone.getDefault() in its place when this is null.
     */
    private TimeZone alertTimeZone;
    private ChartDateType curDateType = ChartDateType.DAY;
    private Date curDate = null;
    /**
     * Usable width in pixels for the distribution marker, set in initView to screen width minus
     * 16dp.
     */
    private int screenWidth = 0;
    /**
     * Time of the last alert in seconds; showDatePop multiplies it by 1000 for the picker's upper
     * bound.
     */
    private long lastAlertTime = 0;
    /**
     * Date form of lastAlertTime, compared with curDate to decide whether the right arrow is
     * shown.
     */
    private Date lastAlertDate = null;
    private AlertMainNewActivity.SOURCEPAGE curSourcePage;//用于区分是打开的设备页还是电站页

    /**
     * Passes no attribute set and the layout id so the base class can inflate this view's content.
     */
    public AlertDetailChartView(Context context) {
        super(context, null ,R.layout.alert_detail_chart_view_layout);
    }

    /**
     * Resets to today in alertTimeZone and to the DAY type; update later overwrites curDate with
     * the alert's date.
     */
    public void initView() {
        curDate = DateTimeUtil.getCurrentDate(alertTimeZone);
        curDateType = ChartDateType.DAY;
        // 初始化数据助手
        deviceChartDataHelper = new DeviceChartDataHelper(mPActivity, new DeviceHistoryReceiveListener() {

            @Override
            public void onReceiveParams(DeviceHistoryParamsRetBean deviceHistoryParamsRetBean) {
            }

            // A null response leaves the previous list in place, but the chart is still redrawn
            // from it.
            @Override
            public void onReceiveDayHistory(DeviceDayHistoryRetBean deviceDayHistoryRetBean) {
                if(deviceDayHistoryRetBean != null){
                    commonDayBeanList = deviceDayHistoryRetBean.getCommon();
                }
                updateDayChartUI();
            }

            @Override
            public void onReceiveMonthHistory(DeviceMonthHistoryRetBean deviceMonthHistoryRetBean) {

            }
        });
        // Tapping a distribution item shows the marker with that item's text at its position, and
        // cancelling hides it again.
        distributionHorizontalChartView.addOnDistributionItemClickListener(new DistributionHorizontalChartView.OnDistributionItemClickListener() {
            @Override
            public void OnItemClick(float xPosition, float yPosition, String value) {
                updateDistributionMarkerView(xPosition, yPosition, value);
            }

            @Override
            public void OnCancel() {
                lyMarkers.setVisibility(GONE);
            }
        });
        // The 16dp subtracted here is the same margin that updateDistributionMarkerView clamps
        // against, via screenWidth.
        screenWidth = MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 16);

        // 折线图显示小数点后两位
        myLineChartView.setValueFormat("#0.##");
    }
    /**
     * Stores the alert context, refreshes the date label, then loads parameters (which in turn
     * load the chart) and the distribution; each loader returns early when its required id is
     * empty.
     */
    public void update(String deviceId,String productId, String alertId , TimeZone timeZone , AlertMainNewActivity.SOURCEPAGE sourcePage , String alertName , Date date,long lastAlertTime) {
        this.deviceId = deviceId;
        this.productId = productId;
        this.alertId = alertId;
        this.alertTimeZone = timeZone;
        this.curSourcePage = sourcePage;
        this.alertName = alertName;
        this.curDate = date;
        this.lastAlertTime = lastAlertTime;
        // lastAlertTime is in seconds and is converted in the alert zone, so the right-arrow check
        // compares calendar days in that zone.
        this.lastAlertDate = DateTimeUtil.parseSecond2Date(lastAlertTime,alertTimeZone);
        TimeZone tempZone = timeZone;
        if(timeZone == null){
            tempZone = TimeZone.getDefault();
        }
        distributionHorizontalChartView.setTimeZone(tempZone);
        updateDateUI();
        toGetParams();
        toGetDistribution();
    }
    /**
     * Fetches the history parameters for the product; heartType is 1 for DAY and 2 for MONTH, YEAR
     * or TOTAL. Returns before any chart load when productId is empty.
     */
    private void toGetParams(){
        if(productId == null || productId.equals("")){return;}
        int heartType = 1;
        if( curDateType == ChartDateType.MONTH || curDateType == ChartDateType.YEAR || curDateType == ChartDateType.TOTAL ){
            heartType = 2;
        }
        DeviceServiceImpl.getDeviceHistoryParams(mPActivity,productId,heartType, AppUtil.getLan(mPActivity),true).subscribe(new CommonSubscriber<DeviceHistoryParamsRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(DeviceHistoryParamsRetBean deviceHistoryParamsRetBean) {
                if(deviceHistoryParamsRetBean != null){
                    paramsBeanList = deviceHistoryParamsRetBean.getCommon();
                    initTabs(paramsBeanList);
                }
            }
            @Override
            protected void onErrorReturn(int retCode, DeviceHistoryParamsRetBean deviceHistoryParamsRetBean) {
                super.onErrorReturn(retCode, deviceHistoryParamsRetBean);
            }
            // onFinish runs after both the success and the error path, so the chart is requested
            // even when the parameter call failed; with no checked tabs, updateDayChartUI then
            // leaves the chart empty.
            @Override
            protected void onFinish() {
                super.onFinish();
                toGetChart();
            }
        });
    }
    /**
     * 解析默认显示的tabs
     *
     * @param paramsBeans 默认的参数
     * @return List<ChartLegendEntity>
     */
    private List<ChartLegendEntity> parseDefaultLegendEntities(List<DeviceHistoryParamsRetBean.CommonBean> paramsBeans){
        List<ChartLegendEntity> list = new ArrayList<>();

        ChartLegendEntity tempEntity = null;
        // Each entity keeps the bean's position i as its index, so null beans leave gaps in the
        // numbering.
        if(paramsBeans != null && !paramsBeans.isEmpty()){
            for (int i = 0, size = paramsBeans.size(); i < size; i++) {
                DeviceHistoryParamsRetBean.CommonBean tempBean = paramsBeans.get(i);

                if(tempBean != null){
                    ChartLegendEntity tempObject = new ChartLegendEntity(i,tempBean.getStorageName(),tempBean.getName(), UnitUtil.parseUnitKeyByStr(tempBean.getUnit(),mAppContext) , tempBean.getUnit(), com.draradex.configlib.R.color.title_bg_color,R.drawable.shape_bg_line_title_color,false, R.drawable.shape_bg_gradient_title_color);
                    // Default selection: the first bean is chosen, but a bean whose key is APo_t1
                    // replaces it wherever it appears. For keys [A, APo_t1, B], only APo_t1 ends
                    // up checked; for [A, B], only A is checked.
                    if(i == 0){
                        tempEntity = tempObject;
                    }
                    if("APo_t1".equals(tempObject.getKey())){
                        tempEntity = tempObject;
                    }
                    list.add(tempObject);
                }
            }
        }
        //默认选中展示第一个，有APo_t1时选中APo_t1
        if(tempEntity != null){
            String key = tempEntity.getKey();
            // Matching is by key equality, so two entities sharing the chosen key are both
            // checked; a null key leaves every entity at the unchecked value set by the
            // constructor.
            if(key != null){
                for (ChartLegendEntity tempEntity2 : list) {
                    tempEntity2.setChecked(key.equals(tempEntity2.getKey()));
                }
            }
        }
        return list;
    }

    /**
     * 初始化tabs
     *
     * @param paramsBeans 默认的参数
     */
    private void initTabs(List<DeviceHistoryParamsRetBean.CommonBean> paramsBeans) {
        if(curEntities == null){
            curEntities = new ArrayList<>();
        }
        if(curDefaultEntities == null){
            curDefaultEntities = new ArrayList<>();
        }
        if(curCheckedEntities == null){
            curCheckedEntities = new ArrayList<>();
        }
        curEntities.clear();
        curDefaultEntities.clear();
        curCheckedEntities.clear();
        // Two separate parse calls give the two lists separate entity objects, so checked flags
        // changed in curEntities do not alter the defaults kept in curDefaultEntities.
        curEntities = parseDefaultLegendEntities(paramsBeans);
        curDefaultEntities = parseDefaultLegendEntities(paramsBeans);
        updateTabs();
    }
    /**
     * 根据选中的tabs动态加载
     */
    private void updateTabs(){
        if(curCheckedEntities == null){
            curCheckedEntities = new ArrayList<>();
        }
        curCheckedEntities.clear();
        lyLegends.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = MeasureUtil.dip2px( mAppContext , 10 );
        lp.rightMargin = MeasureUtil.dip2px( mAppContext , 10 );
        if(curEntities != null && !curEntities.isEmpty()){
            for (ChartLegendEntity tempEntity : curEntities) {
                if(tempEntity.isChecked()){
                    curCheckedEntities.add(tempEntity);
                }
            }
        }

        if(curCheckedEntities != null && !curCheckedEntities.isEmpty()){

            for (int i = 0, size = curCheckedEntities.size(); i < size; i++) {
                if(curCheckedEntities.get(i) != null){
                    // Colour depends on the position in the checked list and on the date type, so
                    // the first checked series always takes the first colour slot.
                    int tempIndColor = DeviceChartHelper.parseDeviceLegendColorByIndexAndDateType( i , curDateType );
                    curCheckedEntities.get(i).setColorRes( tempIndColor );
                    int resId = DeviceChartHelper.parseDeviceLegendBgColorByColor(tempIndColor, curDateType);
                    curCheckedEntities.get(i).setResId(resId);
                }
            }
        }

        if(curCheckedEntities != null && !curCheckedEntities.isEmpty()){
            for (ChartLegendEntity tempChartLegendEntity : curCheckedEntities) {
                ChartLegendItemView chartLegendItemView = new ChartLegendItemView(mPActivity);
                chartLegendItemView.updateUI(tempChartLegendEntity);
                lyLegends.addView(chartLegendItemView, lp);
            }
        }
    }

    /**
     * Requires both deviceId and alertId. It hides the marker because its position refers to the
     * previous day's data, then sets the chart's start to the start of curDate in the alert zone.
     */
    private void toGetDistribution(){
        if(deviceId == null || deviceId.equals("") || alertId == null || alertId.equals("")){return;}
        lyMarkers.setVisibility(GONE);
        distributionHorizontalChartView.setStartTime(DateTimeUtil.getUTCSecondEarlyMorning(curDate,alertTimeZone));
        // The source page picks the endpoint: device alerts use the device call, and every other
        // source uses the plant call.
        if(AlertMainNewActivity.SOURCEPAGE.DEVICE == curSourcePage){
            getDeviceDistribution();
        }else{
            getPlantDistribution();
        }
    }

    /**
     * Sends the ids as longs and the day as yyyyMMdd in the alert zone. Only a non-null successful
     * response replaces the chart's times.
     */
    private void getDeviceDistribution(){
        GetAlertDistributionReqBean reqBean = new GetAlertDistributionReqBean(StringUtil.getLongValue(deviceId), StringUtil.getLongValue(alertId), DateTimeUtil.formatDate(curDate,alertTimeZone,"yyyyMMdd") );
        AlertServiceImpl.getDeviceAlertDistribution(mPActivity, reqBean, true).subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(CommonStringRetBean commonStringRetBean) {
                if(commonStringRetBean != null){
                    distributionHorizontalChartView.setOriginalTimes(parseStr2JsonArray(commonStringRetBean.getCommon()));
                }

            }
        });
    }

    /**
     * Uses the same request shape as the device call; the id stored as deviceId is sent unchanged
     * to the plant endpoint.
     */
    private void getPlantDistribution(){
        GetAlertDistributionReqBean reqBean = new GetAlertDistributionReqBean(StringUtil.getLongValue(deviceId), StringUtil.getLongValue(alertId), DateTimeUtil.formatDate(curDate,alertTimeZone,"yyyyMMdd") );
        AlertServiceImpl.getPlantAlertDistribution(mPActivity, reqBean, true).subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(CommonStringRetBean commonStringRetBean) {
                if(commonStringRetBean != null){
                    distributionHorizontalChartView.setOriginalTimes(parseStr2JsonArray(commonStringRetBean.getCommon()));
                }
            }
        });
    }
    /**
     * Converts a JSON array of second timestamps into offsets from the start of curDate. For
     * example, with a start of 1,000,000 a value of 1,003,600 gives 3600, an hour into the day.
     * Values at or before the start become 0.
     */
    private long[] parseStr2JsonArray(String str){
        long[] errors = new long[0];
        // A null or empty string, or an empty JSON array, yields a zero-length array. On
        // JSONException the trace is printed and the array built so far is returned.
        if(str != null && !str.equals("")){
            try{
                JSONArray jsonArray = JSONArray.parseArray(str);
                if(jsonArray != null && !jsonArray.isEmpty()){
                    errors = new long[jsonArray.size()];
                    for (int i = 0; i < jsonArray.size(); i++) {
                        long longValue = jsonArray.getLongValue(i);
                        if(longValue > DateTimeUtil.getUTCSecondEarlyMorning(curDate,alertTimeZone)){
                            errors[i] = BigDecimalUtil.subtract( longValue , DateTimeUtil.getUTCSecondEarlyMorning(curDate , alertTimeZone) );
                        }else{
                            errors[i] = 0;
                        }
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return errors;
    }

    /**
     * Centres the marker on the tapped x, then clamps it between 0 and screenWidth minus 8dp minus
     * its width. With screenWidth 1000, width 200 and 8dp as 24px, the maximum is 776, so x = 950
     * (raw 850) is drawn at 776.
     */
    private void updateDistributionMarkerView(float xPosition, float yPosition, String value) {
        lyMarkers.setVisibility(VISIBLE);
        tvDistributioDate.setText(value);
        int width = lyMarkers.getWidth();
        lyMarkers.setTranslationX(0);
        float transX = xPosition - width / 2f;
        if (transX > screenWidth - (MeasureUtil.dip2px(mPActivity, 8) + width)) {
            transX = screenWidth - (MeasureUtil.dip2px(mPActivity, 8) + width);
        }
        if (transX < 0) {
            transX = 0;
        }
        lyMarkers.setTranslationX(transX);
    }
    /**
     * 获取历史数据
     */
    private void toGetChart() {
        if(curDateType == null){
            curDateType = ChartDateType.DAY;
        }
        updateDateUI();

        GetDeviceHistoryReqBean reqBean = null;
        String year = DateTimeUtil.formatDate(curDate,alertTimeZone,"yyyy");
        String month = DateTimeUtil.formatDate(curDate,alertTimeZone,"MM");
        String day = DateTimeUtil.formatDate(curDate,alertTimeZone,"dd");
        if (curDateType == ChartDateType.DAY) {
            // Sends the day both as yyyy-MM-dd and split into year, month and day, each formatted
            // in the alert zone.
            reqBean = new GetDeviceHistoryReqBean(deviceId, "", DateTimeUtil.formatDate(curDate, alertTimeZone,"yyyy-MM-dd"), year, month, day, "", "", "", AppUtil.getLan(mPActivity), true);
        }
        if (deviceChartDataHelper != null && reqBean != null) {
            deviceChartDataHelper.doGetHistory(curDateType, reqBean);
        }
    }
    /**
     * 更新时间
     */
    private void updateDateUI() {
        // Only DAY changes the UI; other types leave the label and arrows as they were.
        switch (curDateType) {
            case DAY:
                tvDate.setText(DateTimeUtil.formatDate(curDate, alertTimeZone,"yyyy/MM/dd"));
                ((View) btnLeft.getParent()).setVisibility(VISIBLE);
                ((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldBySomeDate(curDate,lastAlertDate, Calendar.DAY_OF_YEAR,alertTimeZone) ? INVISIBLE : VISIBLE);
                myLineChartView.setVisibility(VISIBLE);

                break;
        }
    }

    /**
     * 更新曲线
     */
    private void updateDayChartUI() {
        myLineChartView.clear();
        tvUnit1.setText("");
        tvUnit2.setText("");
        if(curCheckedEntities == null || curCheckedEntities.isEmpty()){return;}

        switch (curDateType) {
            case DAY:
                List<ChartPageDataEntity.ChartDataEntity> chartDataEntities = new ArrayList<ChartPageDataEntity.ChartDataEntity>();
                float firstValueScaleAvg = 1;
                float firstMaxValue = 0;
                String unit1 = "";
                String unit2 = "";
                // 99 marks an axis with no series; it is passed on as is when no entity uses that
                // axis.
                int firstUnitKey = 99;
                float firstMinValue = 0;
                float secondValueScaleAvg = 1;
                float secondMaxValue = 0;
                int secondUnitKey = 99;
                float secondMinValue = 0;
                for (int i = 0; i < curCheckedEntities.size(); i++) {
                    ChartLegendEntity tempEntity = curCheckedEntities.get(i);
                    DeviceDayHistoryRetBean.CommonBean tempCommonBean = null;
                    // A history bean matches when its storage name equals the legend key; the
                    // first match wins. Entities with no matching bean add no series.
                    if (commonDayBeanList != null && !commonDayBeanList.isEmpty() && tempEntity.getKey() != null && !tempEntity.getKey().equals("")) {
                        for (DeviceDayHistoryRetBean.CommonBean commonBean : commonDayBeanList) {
                            if (commonBean != null && tempEntity.getKey().equals(commonBean.getStorageName())) {
                                tempCommonBean = commonBean;
                                break;
                            }
                        }
                    }
                    if (tempCommonBean == null) {
                        continue;
                    }
                    // The first checked entity fixes the left-axis unit. If it has no data,
                    // firstUnitKey stays 99, so later entities are compared against 99 and are
                    // placed on the second axis.
                    if (i == 0) {
                        firstUnitKey = tempEntity.getUnitKey();
                        unit1 = tempEntity.getUnit();
                        List<ChartDayEntity> chartDayEntities = parseDayEntities(tempEntity, tempCommonBean.getDetailList());
                        firstMaxValue = ChartUtil.getMaxValue(chartDayEntities);
                        firstMinValue = ChartUtil.getMinValue(chartDayEntities);
                        float value = ChartUtil.parseValueScale(firstUnitKey, chartDayEntities);
                        firstValueScaleAvg = value;
                        chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(firstUnitKey, firstValueScaleAvg, firstMaxValue, firstMinValue, chartDayEntities, tempEntity));
                    } else {
                        // Entities sharing the first unit key go on the first axis. All others go
                        // on the second axis, and the last of them sets unit2.
                        if (tempEntity.getUnitKey() == firstUnitKey) {
                            List<ChartDayEntity> chartDayEntities = parseDayEntities(tempEntity, tempCommonBean.getDetailList());
                            firstMaxValue = ChartUtil.getMaxValue(chartDayEntities);
                            firstMinValue = ChartUtil.getMinValue(chartDayEntities);
                            float value = ChartUtil.parseValueScale(firstUnitKey, chartDayEntities);
                            firstValueScaleAvg = value;
                            chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(firstUnitKey, firstValueScaleAvg, firstMaxValue, firstMinValue, chartDayEntities, tempEntity));
                        } else {
                            secondUnitKey = tempEntity.getUnitKey();
                            unit2 = tempEntity.getUnit();
                            List<ChartDayEntity> chartDayEntities = parseDayEntities(tempEntity, tempCommonBean.getDetailList());
                            secondMaxValue = ChartUtil.getMaxValue(chartDayEntities);
                            secondMinValue = ChartUtil.getMinValue(chartDayEntities);
                            float value = ChartUtil.parseValueScale(secondUnitKey, chartDayEntities);
                            secondValueScaleAvg = value;
                            chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(secondUnitKey, secondValueScaleAvg, secondMaxValue, secondMinValue, chartDayEntities, tempEntity));
                        }
                    }
                }
                // The per-series values set in the loop are provisional; here the scale, maximum
                // and minimum are recomputed per unit key across every series on that axis.
                if(!chartDataEntities.isEmpty()){
                    firstValueScaleAvg = ChartUtil.parseScaleValueByUnitKey(firstUnitKey, chartDataEntities);
                    secondValueScaleAvg = ChartUtil.parseScaleValueByUnitKey(secondUnitKey, chartDataEntities);
                    firstMaxValue = ChartUtil.getMaxValueByUnitKey(firstUnitKey, chartDataEntities);
                    secondMaxValue = ChartUtil.getMaxValueByUnitKey(secondUnitKey, chartDataEntities);
                    firstMinValue = ChartUtil.getMinValueByUnitKey(firstUnitKey, chartDataEntities);
                    secondMinValue = ChartUtil.getMinValueByUnitKey(secondUnitKey, chartDataEntities);
                }
                ChartPageDataEntity chartPageDataEntity = new ChartPageDataEntity(firstUnitKey, secondUnitKey, firstValueScaleAvg, secondValueScaleAvg, firstMaxValue, secondMaxValue, firstMinValue, secondMinValue, chartDataEntities);
                // Each axis label is derived from its unit key, its raw unit and its maximum
                // value.
                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(firstMaxValue, unit1, firstUnitKey, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(secondMaxValue, unit2, secondUnitKey, mPActivity));
                myLineChartView.setxIndexCompareSkip( 300 );
                // X values are seconds from the start of the day, so 86400 (24 × 60 × 60) spans
                // the whole day.
                myLineChartView.setXAxisMax(86400);
                myLineChartView.setTouchEnabled(true);
                myLineChartView.setEnableMutilLine(true);
                myLineChartView.setShowWeather(false);
                myLineChartView.updatePageDatas(chartPageDataEntity, ChartUtil.createDayXEntrys(alertTimeZone));
                break;
        }
    }
    /**
     * Turns the collected samples into offsets in seconds from the start of curDate, then sorts
     * them by ChartDayEntity's natural order. A sample at 1,000,900 with a day start of 1,000,000
     * becomes 900, which is 15 minutes in. Samples before the day start are dropped; later ones
     * are kept.
     */
    private List<ChartDayEntity> parseDayEntities(ChartLegendEntity entity, List<DeviceDayHistoryRetBean.CommonBean.DetailListBean> dataList) {
        List<ChartDayEntity> entities = new ArrayList<ChartDayEntity>();
        if(entity == null || dataList  == null || dataList.isEmpty()){return entities;}

        for (DeviceDayHistoryRetBean.CommonBean.DetailListBean deviceDayHistoryBean : dataList) {
            long currentLocalSecondEarlyMorning = DateTimeUtil.getUTCSecondEarlyMorning(curDate, alertTimeZone);
            long timestamp = BigDecimalUtil.subtract(deviceDayHistoryBean.getCollectionTime(), currentLocalSecondEarlyMorning);//秒
            if (timestamp < 0) {
                continue;
            }
            entities.add(new ChartDayEntity(currentLocalSecondEarlyMorning, timestamp, deviceDayHistoryBean.getValue(), alertTimeZone));
        }
        Collections.sort(entities);
        return entities;
    }

    /**
     * Opens a picker whose type follows the date type; TOTAL returns without showing a picker. The
     * range runs from 20 × 365 days before the last alert up to the last alert, and all calendars
     * are set in the alert zone.
     */
    @OnClick(R.id.tvDate)
    void showDatePop(){
        if(curDateType == null){
            curDateType = ChartDateType.DAY;
        }

        TimePickerView.Type type = TimePickerView.Type.YEAR_MONTH_DAY;
        switch (curDateType) {
            case DAY:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                break;
            case MONTH:
                type = TimePickerView.Type.YEAR_MONTH;
                break;
            case YEAR:
                type = TimePickerView.Type.YEAR;
                break;
            case TOTAL:
                type = TimePickerView.Type.YEAR;
                return;
        }
        if(curDate == null){
            curDate = DateTimeUtil.getCurrentDate(alertTimeZone);
        }
        // lastAlertTime is in seconds; the picker needs milliseconds.
        long milliTime = BigDecimalUtil.multiply( lastAlertTime , 1000 );
        //往前推20年
        long dayTime = BigDecimalUtil.multiply(24,BigDecimalUtil.multiply(60,BigDecimalUtil.multiply(60,1000)));
        long monthTime = BigDecimalUtil.multiply(30,dayTime);
        long yearTime = BigDecimalUtil.multiply(365,dayTime);
        // 20 years here is 20 × 365 × 86,400,000 = 630,720,000,000 ms; leap days are not counted.
        long minTime = BigDecimalUtil.subtract(milliTime , BigDecimalUtil.multiply(20,yearTime));

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeZone(alertTimeZone);
        startDate.setTime(new Date(minTime));

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeZone(alertTimeZone);
        endDate.setTime(new Date(milliTime));

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeZone(alertTimeZone);
        selectedDate.setTime(curDate);
        TimePickerView timePickerView = new TimePickerView.Builder(mPActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if(date == null){return;}
                // Converts the picked date into the alert zone before both the chart and the
                // distribution are reloaded for it.
                curDate = DateTimeUtil.changeDateWithTimeZoneByDateStr(date , alertTimeZone);
                toGetChart();
                toGetDistribution();
            }
        }).setSubmitText(getResources().getString(com.draradex.yst830c.R.string.pickerview_submit))//确定按钮文字
                .setCancelText(getResources().getString(com.draradex.yst830c.R.string.pickerview_cancel))//取消按钮文字
                .setType(type)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(15)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();

        if(timePickerView != null){
            timePickerView.show();
        }
    }
    /**
     * Steps one day back in the alert's calendar and reloads both charts. No lower bound is
     * checked here; only the picker limits how far back the date can go.
     */
    @OnClick(R.id.btnLeft)
    void onDatePre() {
        if(curDate == null){
            curDate = DateTimeUtil.getCurrentDate(alertTimeZone);
        }
        if(curDateType == null){
            curDateType = ChartDateType.DAY;
        }
        if(curDateType == ChartDateType.TOTAL){return;}
        switch (curDateType) {
            case DAY:
                // toGetChart calls updateDateUI, so the right arrow reappears once the date moves
                // off the last alert day.
                curDate = DateTimeUtil.add(curDate, -1, Calendar.DAY_OF_YEAR);
                toGetChart();
                toGetDistribution();
                break;
        }
    }


    /**
     * Steps one day forward and reloads both charts. The only limit is that updateDateUI hides
     * this button on the last alert day.
     */
    @OnClick(R.id.btnRight)
    void onDateNext() {
        if(curDate == null){
            curDate = DateTimeUtil.getCurrentDate(alertTimeZone);
        }
        if(curDateType == null){
            curDateType = ChartDateType.DAY;
        }
        if(curDateType == ChartDateType.TOTAL){return;}

        switch (curDateType) {
            case DAY:
                curDate = DateTimeUtil.add(curDate, 1, Calendar.DAY_OF_YEAR);
                toGetChart();
                toGetDistribution();
                break;
        }
    }

    /**
     * Records an analytics event, then opens the legend dialog only when the parameters and both
     * entity lists are non-empty.
     */
    @OnClick(R.id.ivLegend)
    void showDialog() {
        TCAgent.onEvent(mAppContext,"A28-点击打开报警详情", "A2807-点击参数选择");
        if(paramsBeanList == null || paramsBeanList.isEmpty() || curDefaultEntities == null || curDefaultEntities.isEmpty() || curEntities == null || curEntities.isEmpty()){return;}
        List<ChartLegendEntity> tempDefaultEntities = curDefaultEntities;
        List<ChartLegendEntity> tempLegendEntities = curEntities;
        ChooseLegendBottomDialog.Builder builder = new ChooseLegendBottomDialog.Builder(mPActivity);
        // The dialog allows one or two series, with -1 as the unit limit.
        ChooseLegendBottomDialog dialog = builder
                .setCancelOnTouchOutSide(true)
                .setChooseMaxNum(2)
                .setChooseUnitMaxNum( -1 )
                .setChooseMinNum(1).setDefaultEntities(tempDefaultEntities)
                .setEntities(tempLegendEntities)
                .setOnLegendChooseListener(new ChooseLegendBottomDialog.OnLegendChooseListener() {
                    @Override
                    public void onChoose(List<ChartLegendEntity> entities) {
                        // The chosen list replaces curEntities. The tabs and the chart are rebuilt
                        // from the cached day history, with no new request.
                        curEntities = entities;
                        updateTabs();
                        updateDayChartUI();
                    }
                }).create();
        dialog.show();
    }

}
