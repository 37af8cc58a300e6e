/*
 * Shows a plant's production history as a line chart for one day or a bar chart for a month, a
 * year or a multi-year total, together with summary texts, a legend row and a row of weather
 * icons. update() sets the plant id, capacity, last update time and time zone, then toGetChart()
 * resets the shown state and asks PlantChartDataHelper for the period around curDate. The helper's
 * listener stores the returned beans in fields and calls changeChartUI for the texts, then
 * updateDayChartUI or updateMonthChartUI, which both finish in updateWeatherUI. Tabs, arrows and
 * the date picker change curDateType or curDate and fetch again, while the legend dialog only
 * redraws from the stored beans. initView() has to run before update(), since toGetChart returns
 * without a request while plantChartDataHelper is null.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bilibili.magicasakura.widgets.TintImageView;
import com.github.mikephil.charting.components.XEntry;
import com.github.mikephil.charting.utils.Utils;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.bean.chart.ChartDayEntity;
import com.draradex.solarmanpro.bean.chart.ChartLegendEntity;
import com.draradex.solarmanpro.bean.chart.ChartMonthEntity;
import com.draradex.solarmanpro.bean.chart.ChartPageDataEntity;
import com.draradex.solarmanpro.bean.chart.ChartTotalEntity;
import com.draradex.solarmanpro.bean.chart.ChartYearEntity;
import com.draradex.solarmanpro.bean.plant.PlantRegionBean;
import com.draradex.solarmanpro.chart.ChartUtil;
import com.draradex.solarmanpro.constant.ChartDateType;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.dialog.ChooseLegendDialog;
import com.draradex.solarmanpro.help.PlantChartDataHelper;
import com.draradex.solarmanpro.help.PlantChartHelper;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.help.WeatherHelper;
import com.draradex.solarmanpro.listener.PlantPowerHistoryReceiveListener;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantPowerHistoryReqBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerWeatherDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerWeatherMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.WeatherRecordRetBean;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.view.chart.ChartLegendItemView;
import com.draradex.solarmanpro.view.chart.MultipleDataBarChart;
import com.draradex.solarmanpro.view.chart.MultipleDataLineChart;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class PlantDetailProductionHistoryView extends AbsFrameLayout<AbstractAppCompatActivity> {

    /**
     * Used only for DAY: changeChartUI shows it and hides myBarChartView for DAY, and does the
     * reverse for MONTH, YEAR and TOTAL.
     */
    @BindView(R.id.myLineChartView)
    MultipleDataLineChart myLineChartView;
    @BindView(R.id.myBarChartView)
    MultipleDataBarChart myBarChartView;
    /**
     * Shows curDate in a format matching curDateType, or a year span for TOTAL; tapping it opens
     * showDatePop.
     */
    @BindView(R.id.tvDate)
    SubTextView tvDate;
    @BindView(R.id.tvItem1)
    SubTextView tvItem1;
    @BindView(R.id.tvItem2)
    SubTextView tvItem2;
    @BindView(R.id.tvItem3)
    SubTextView tvItem3;
    @BindView(R.id.tvItem4)
    SubTextView tvItem4;
    @BindView(R.id.tvItem5)
    SubTextView tvItem5;
    @BindView(R.id.ivLegend)
    ImageView ivLegend;
    @BindView(R.id.btnLeft)
    SubImageButton btnLeft;
    @BindView(R.id.btnRight)
    SubImageButton btnRight;
    @BindView(R.id.rgDate)
    RadioGroupLinear rgDate;
    @BindView(R.id.rBtn1)
    RadioButton rBtn1;
    @BindView(R.id.rBtn2)
    RadioButton rBtn2;
    @BindView(R.id.rBtn3)
    RadioButton rBtn3;
    @BindView(R.id.rBtn4)
    RadioButton rBtn4;
    /**
     * Axis unit labels for the left and right series groups; both are cleared at the start of
     * every chart rebuild and then set from the group's unit key and max value.
     */
    @BindView(R.id.tvUnit1)
    SubTextView tvUnit1;
    @BindView(R.id.tvUnit2)
    SubTextView tvUnit2;
    /**
     * Hidden in every branch of changeChartUI.
     */
    @BindView(R.id.lyItem3)
    LinearLayout lyItem3;
    @BindView(R.id.lyChart)
    LinearLayout lyChart;
    /**
     * Filled by updateWeatherUI with a leading spacer and one icon cell per time slot, laid out to
     * line up with the chart's plot area.
     */
    @BindView(R.id.lyWeather)
    LinearLayout lyWeather;
    /**
     * Rebuilt by initTabs from the checked legend entries, plus a weather item for DAY and MONTH.
     */
    @BindView(R.id.lyLegends)
    LinearLayout lyLegends;

    /**
     * Several methods set it back to DAY if they find it null, so DAY is the fallback type
     * everywhere.
     */
    private ChartDateType curDateType = ChartDateType.DAY;//当前日期类型
    /**
     * Its year, month and day, read in plantTimeZone, choose the period to request; update(), the
     * arrows, the picker and the tab listener all change it.
     */
    private Date curDate = null;//当前日期
    /**
     * Sent unchanged in every request built by toGetChart.
     */
    private String plantId;
    private String capacity;

    /**
     * Created in initView; its listener callbacks are the only place the three stored beans below
     * receive data.
     */
    private PlantChartDataHelper plantChartDataHelper = null;
    private PlantPowerDayHistoryRetBean dayHistoryRetBean;//日-累计历史数据
    private PlantPowerMonthHistoryRetBean monthHistoryRetBean;//月、年、总-累计历史数据
    private WeatherRecordRetBean weatherRecordRetBean;//天气

    /**
     * Recomputed in updateWeatherUI from the chart's or the screen's width before the weather
     * cells are sized, so the value set in initView is only a starting value.
     */
    private int mWidth = 0;//曲线图整体宽度
    /**
     * Held in seconds: showDatePop multiplies it by 1000 for milliseconds, and update() replaces a
     * value of zero or less with the current UTC second count.
     */
    private long updateTime = 0;//电站最后一次更新数据的时间
    /**
     * updateTime as a Date in plantTimeZone; the tab listener and the right-arrow visibility in
     * changeChartUI compare curDate against it.
     */
    private Date updateDate = null;
    private PlantRegionBean regionBean;
    /**
     * Used for every date format, field extraction and midnight lookup in this class; null until
     * update() runs, which leaves it set.
     */
    private TimeZone plantTimeZone;
    /**
     * Legend entries with checked flags; the checked ones decide which series the chart builders
     * draw. The tab listener resets it to the new type's defaults and the legend dialog replaces
     * it on choose.
     */
    private List<ChartLegendEntity> curEntities;

    /**
     * Takes only a Context; initView() and then update() must still be called before any data is
     * shown.
     */
    public PlantDetailProductionHistoryView(Context context) {
        super(context, null, R.layout.plant_detail_production_history_view_layout);
    }

    /**
     * Wires the data helper's listener and the tab listener, sets the charts' value format,
     * computes a first width and builds the legend row. A second call replaces the helper and the
     * tab listener.
     */
    public void initView() {
        curDateType = ChartDateType.DAY;
        plantChartDataHelper = new PlantChartDataHelper(mPActivity, new PlantPowerHistoryReceiveListener() {
            @Override
            public void onReceiveDayHistory(PlantPowerDayHistoryRetBean retBean) {
                // changeChartUI runs only for a non-null bean, but the field is replaced even by
                // null, so a null result makes updateDayChartUI draw from an empty record list.
                if (null != retBean) {
                    changeChartUI(retBean.getStatistics(), null, null);
                }

                dayHistoryRetBean = retBean;
                updateDayChartUI();
            }

            @Override
            public void onReceiveMonthHistory(PlantPowerMonthHistoryRetBean retBean) {
                // Same pattern as the plain day callback: the texts change only for a non-null
                // bean, the stored month bean is always replaced and the month builder redraws.
                if (null != retBean) {
                    changeChartUI(null, retBean.getStatistics(), null);
                }

                monthHistoryRetBean = retBean;
                updateMonthChartUI();
            }

            // Overload carrying power and weather together. Fields change only for a non-null
            // bean; for a null bean the chart is still redrawn from the fields, which toGetChart
            // has set to null before each request.
            @Override
            public void onReceiveDayHistory(PlantPowerWeatherDayHistoryRetBean retBean) {
                if (null != retBean) {
                    // Statistics are read only when the inner power bean exists, while the weather
                    // bean is passed on by itself, so the weather text and temperature can still
                    // be filled without power statistics.
                    changeChartUI(retBean.getPowerDayHistoryRetBean() == null ? null : retBean.getPowerDayHistoryRetBean().getStatistics(), null, retBean.getWeatherRecordRetBean());
                    dayHistoryRetBean = retBean.getPowerDayHistoryRetBean();
                    weatherRecordRetBean = retBean.getWeatherRecordRetBean();
                }

                updateDayChartUI();
            }

            @Override
            public void onReceiveMonthHistory(PlantPowerWeatherMonthHistoryRetBean retBean) {
                if (null != retBean) {
                    // Month, year and total results all land in monthHistoryRetBean, which is why
                    // updateChartUI sends YEAR and TOTAL to the month builder.
                    changeChartUI(null, retBean.getPowerMonthHistoryRetBean() == null ? null : retBean.getPowerMonthHistoryRetBean().getStatistics(), retBean.getWeatherRecordRetBean());
                    monthHistoryRetBean = retBean.getPowerMonthHistoryRetBean();
                    weatherRecordRetBean = retBean.getWeatherRecordRetBean();
                }

                updateMonthChartUI();
            }

            @Override
            public void onReceiveWeather(WeatherRecordRetBean retBean) {

            }
        });
        // Each tab sets curDateType and may move curDate, then resets the legend picks, rebuilds
        // the legend row and fetches again.
        rgDate.setOnCheckedChangeListener(new RadioGroupLinear.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupLinear linearView, int checkedId) {
                switch (checkedId) {
                    case R.id.rBtn1: {
                        curDateType = ChartDateType.DAY;
                        // curDate becomes today's plant-zone date when it is null or when
                        // DateTimeUtil.isOverFieldBySomeDate flags it against updateDate at day
                        // level; otherwise the date viewed before the tab switch is kept.
                        if (null == curDate || DateTimeUtil.isOverFieldBySomeDate(curDate, updateDate, Calendar.DAY_OF_YEAR, plantTimeZone)) {
                            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
                        }
                        break;
                    }
                    case R.id.rBtn2: {
                        curDateType = ChartDateType.MONTH;
                        // Same check as for DAY, at month level.
                        if (null == curDate || DateTimeUtil.isOverFieldBySomeDate(curDate, updateDate, Calendar.MONTH, plantTimeZone)) {
                            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
                        }
                        break;
                    }
                    case R.id.rBtn3: {
                        curDateType = ChartDateType.YEAR;
                        // Same check as for DAY, at year level.
                        if (null == curDate || DateTimeUtil.isOverFieldBySomeDate(curDate, updateDate, Calendar.YEAR, plantTimeZone)) {
                            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
                        }
                        break;
                    }
                    case R.id.rBtn4: {
                        // curDate is left as is, because the TOTAL request does not use it and
                        // spans the 20 years up to the current time.
                        curDateType = ChartDateType.TOTAL;
                        break;
                    }
                }

                //重置本地勾选图例项
                curEntities = PlantChartHelper.parseLegendEntities4ProductionHistory(mPActivity, curDateType);
                // initTabs has to follow the legend reset so the row matches the new type;
                // toGetChart then resets the texts for the new type and requests its data.
                initTabs();
                toGetChart();//重新获取数据
            }
        });

        // Both charts get the same value pattern, so labels on the line and bar charts are
        // formatted alike.
        myLineChartView.setValueFormat("#0.##");
        myBarChartView.setValueFormat("#0.##");
        // Screen width minus 20dp.
        mWidth = MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 20);
        // curEntities is still null here, so this first build uses the DAY defaults.
        initTabs();
    }

    /**
     * 获取数据请求所需的参数数据
     */
    public void update(String plantId, String capacity, long updateTime, PlantRegionBean regionBean) {
        this.plantId = plantId;
        this.capacity = capacity;
        this.updateTime = updateTime;
        this.regionBean = regionBean;
        if (regionBean != null && StringUtil.isStringValueValid(regionBean.getTimezone())) {
            plantTimeZone = TimeZone.getTimeZone(regionBean.getTimezone());
        }
        // This block runs only while the field is null, so a later call whose region has no valid
        // zone keeps the zone chosen by an earlier call.
        if (plantTimeZone == null) {
            String curTimeZoneStr = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
            if (StringUtil.isStringValueValid(curTimeZoneStr)) {
                plantTimeZone = TimeZone.getTimeZone(curTimeZoneStr);
            } else {
                plantTimeZone = TimeZone.getDefault();
            }
            if (plantTimeZone == null) {
                plantTimeZone = TimeZone.getDefault();
            }
        }
        // A missing update time becomes the current UTC seconds, so updateDate, curDate and the
        // right-arrow limit then refer to now.
        if (updateTime <= 0) {
            this.updateTime = DateTimeUtil.getUTCSecondCurrentDate(plantTimeZone);
        }

        updateDate = DateTimeUtil.parseSecond2Date(this.updateTime, plantTimeZone);
        // Every update() moves the view back to the last update date, dropping a date the user
        // picked, but keeps the current tab and legend picks.
        curDate = updateDate;
        toGetChart();//获取数据
    }

    /**
     * Opens a date picker whose fields follow curDateType: year, month and day for DAY, year and
     * month for MONTH, year only for YEAR. TOTAL has no single date to choose and returns before
     * any picker is built.
     */
    @OnClick(R.id.tvDate)
    void showDatePop() {
        if (null == curDateType) {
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
            case TOTAL: {
                type = TimePickerView.Type.YEAR;
                // The TOTAL case ends the method here, so the type assignment above it has no
                // effect.
                return;
            }
        }

        // A null curDate falls back to today in plantTimeZone, so the picker always opens on a
        // date.
        if (null == curDate) {
            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
        }
        // updateTime is in seconds; multiplying by 1000 gives the picker's latest selectable
        // instant in milliseconds.
        long endMs = BigDecimalUtil.multiply(updateTime, 1000L);
        long dayIntervalPre = BigDecimalUtil.multiply(24L, BigDecimalUtil.multiply(3600L, 1000L));//一天的毫秒数
        long monthIntervalPre = BigDecimalUtil.multiply(30L, dayIntervalPre);//30天的毫秒数
        // The earliest selectable instant is 20 × 365 days before the end: 20 × 365 × 86,400,000 =
        // 630,720,000,000 ms. Leap days are not counted, so the start falls a few days after
        // exactly 20 calendar years back.
        long startMs = BigDecimalUtil.subtract(endMs, BigDecimalUtil.multiply(20L, BigDecimalUtil.multiply(365L, dayIntervalPre)));//选择开始的时间戳

        // The start, end and initial calendars are all set to plantTimeZone so their fields read
        // as the plant's local date.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeZone(plantTimeZone);
        startCalendar.setTime(new Date(startMs));

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeZone(plantTimeZone);
        endCalendar.setTime(new Date(endMs));

        Calendar curCalendar = Calendar.getInstance();
        curCalendar.setTimeZone(plantTimeZone);
        curCalendar.setTime(curDate);
        TimePickerView timePickerView = new TimePickerView.Builder(mPActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    // The picked Date goes through DateTimeUtil.changeDateWithTimeZoneByDateStr
                    // before it becomes curDate; a null date leaves curDate and the chart
                    // unchanged.
                    curDate = DateTimeUtil.changeDateWithTimeZoneByDateStr(date, plantTimeZone);
                    toGetChart();//获取数据
                }
            }
        })
                .setSubmitText(getResources().getString(com.draradex.yst830c.R.string.pickerview_submit))
                .setCancelText(getResources().getString(com.draradex.yst830c.R.string.pickerview_cancel))
                .setType(type)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(15)
                .setDate(curCalendar)
                .setRangDate(startCalendar, endCalendar)
                .build();
        // Build's result is checked for null before showing.
        if (null != timePickerView) timePickerView.show();
    }

    /**
     * Steps curDate one day, month or year back according to curDateType and fetches again; TOTAL
     * returns without any change.
     */
    @OnClick(R.id.btnLeft)
    void onDatePre() {
        // A null curDate is first set to today in plantTimeZone, so the first step lands one unit
        // before today.
        if (null == curDate) {
            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
        }
        if (null == curDateType) {
            curDateType = ChartDateType.DAY;
        }
        if (curDateType == ChartDateType.TOTAL) {
            return;
        }

        switch (curDateType) {
            case DAY: {
                curDate = DateTimeUtil.add(curDate, -1, Calendar.DAY_OF_YEAR);
                toGetChart();//获取数据
                break;
            }
            case MONTH: {
                curDate = DateTimeUtil.add(curDate, -1, Calendar.MONTH);
                toGetChart();//获取数据
                break;
            }
            case YEAR: {
                curDate = DateTimeUtil.add(curDate, -1, Calendar.YEAR);
                toGetChart();//获取数据
                break;
            }
        }
    }

    /**
     * Mirror of onDatePre going forward. It has no limit of its own; changeChartUI hides the right
     * arrow's parent instead, based on curDate against updateDate.
     */
    @OnClick(R.id.btnRight)
    void onDateNext() {
        if (null == curDate) {
            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
        }
        if (null == curDateType) {
            curDateType = ChartDateType.DAY;
        }
        if (curDateType == ChartDateType.TOTAL) {
            return;
        }

        switch (curDateType) {
            case DAY: {
                curDate = DateTimeUtil.add(curDate, 1, Calendar.DAY_OF_YEAR);
                toGetChart();//获取数据
                break;
            }
            case MONTH: {
                curDate = DateTimeUtil.add(curDate, 1, Calendar.MONTH);
                toGetChart();//获取数据
                break;
            }
            case YEAR: {
                curDate = DateTimeUtil.add(curDate, 1, Calendar.YEAR);
                toGetChart();//获取数据
                break;
            }
        }
    }

    /**
     * Opens the legend chooser, giving the type's defaults for resetting and the current picks, or
     * the defaults if there are none, as its start. setChooseUnitMaxNum(2) matches the chart
     * builders, which keep only two unit keys, one per axis.
     */
    @OnClick(R.id.ivLegend)
    void showDialog() {
        if (null == curDateType) {
            return;
        }
        ChooseLegendDialog dialog = new ChooseLegendDialog.Builder(mPActivity)
                .setCancelOnTouchOutSide(true)
                .setChooseMaxNum(8)
                .setChooseUnitMaxNum(2)
                .setChooseMinNum(-1)//无图例取消项
                .setDefaultEntities(PlantChartHelper.parseLegendEntities4ProductionHistory(mPActivity, curDateType))
                .setEntities(curEntities == null ? PlantChartHelper.parseLegendEntities4ProductionHistory(mPActivity, curDateType) : curEntities)
                .setOnLegendChooseListener(new ChooseLegendDialog.OnLegendChooseListener() {
                    @Override
                    public void onChoose(List<ChartLegendEntity> entities) {
                        // Only redraws from the stored beans with no new request, so the new
                        // legend choice is shown against the period already loaded.
                        curEntities = entities;
                        initTabs();
                        updateChartUI();
                    }
                }).create();

        if (null != dialog) {
            dialog.show();
        }
    }

    /**
     * 根据数据更新界面ui
     */
    private void changeChartUI(PlantPowerDayHistoryRetBean.StatisticsBean bean, PlantPowerMonthHistoryRetBean.StatisticsBean bean1, WeatherRecordRetBean recordRetBean) {
        switch (curDateType) {
            case DAY: {
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy/MM/dd"));
                // When curDate is the same day as updateDate, the texts show capacity, the day's
                // generation, irradiation and the weather values; any other day shows generation,
                // full-power hours, irradiation and the getPr value instead.
                if (DateTimeUtil.isSameFieldBySomeDate(curDate, updateDate, Calendar.DAY_OF_YEAR, plantTimeZone)) {
                    tvItem1.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_6), PlantHelper.parseCapacityStr(mPActivity, capacity)));
                    tvItem2.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_7), PlantHelper.parseEnergyStr(mPActivity, bean == null ? null : bean.getGenerationValue())));
                    tvItem3.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_8), PlantHelper.parseIrradiationStr(mPActivity, bean == null ? null : bean.getIrradiate())));
                    WeatherRecordRetBean.CommonBean weatherCommonBean = null;
                    if (null != recordRetBean) {
                        if (null != recordRetBean.getCommon() && !recordRetBean.getCommon().isEmpty()) {
                            List<WeatherRecordRetBean.CommonBean> commonBeans = recordRetBean.getCommon();
                            // Sorts the bean's own weather list in place by CommonBean's natural
                            // order and takes the last element; updateDayChartUI and
                            // updateWeatherUI later read the same list in this order.
                            Collections.sort(commonBeans);
                            weatherCommonBean = commonBeans.get(commonBeans.size() - 1);
                        }
                    }
                    tvItem4.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_23), WeatherHelper.getWeatherDesc(mPActivity, weatherCommonBean == null ? null : weatherCommonBean.getWeatherPic())));
                    tvItem5.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_24), PlantHelper.parseTemperatureStr(mPActivity, weatherCommonBean == null ? null : weatherCommonBean.getTemp())));
                    // tvItem4 gets the weather text but is hidden in this branch; the other
                    // branches make it visible again.
                    tvItem4.setVisibility(View.GONE);
                    lyItem3.setVisibility(View.GONE);
                } else {
                    tvItem1.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_7), PlantHelper.parseEnergyStr(mPActivity, bean == null ? null : bean.getGenerationValue())));
                    tvItem2.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_21), PlantHelper.parseHourStr(mPActivity, bean == null ? null : bean.getFullPowerHoursDay())));
                    tvItem3.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_8), PlantHelper.parseIrradiationStr(mPActivity, bean == null ? null : bean.getIrradiate())));
                    tvItem4.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_22), PlantHelper.parsePercentageStr(mPActivity, bean == null ? null : bean.getPr())));
                    tvItem4.setVisibility(View.VISIBLE);
                    lyItem3.setVisibility(View.GONE);
                }
                ((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
                ((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldBySomeDate(curDate, updateDate, Calendar.DAY_OF_YEAR, plantTimeZone) ? View.INVISIBLE : View.VISIBLE);
                // The line chart is the only chart for DAY; the bar chart is hidden.
                myLineChartView.setVisibility(View.VISIBLE);
                myBarChartView.setVisibility(View.GONE);
                break;
            }
            case MONTH: {
                // Month view: texts read the month statistics, and the right arrow follows the
                // same curDate against updateDate check at month level.
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy/MM"));
                tvItem1.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_9), PlantHelper.parseEnergyStr(mPActivity, bean1 == null ? null : bean1.getGenerationValue())));
                tvItem2.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_10), PlantHelper.parseHourStr(mPActivity, bean1 == null ? null : bean1.getFullPowerHoursDay())));
                tvItem3.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_11), PlantHelper.parseIrradiationStr(mPActivity, bean1 == null ? null : bean1.getIrradiate())));
                tvItem4.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_12), PlantHelper.parsePercentageStr(mPActivity, bean1 == null ? null : bean1.getPr())));
                tvItem4.setVisibility(View.VISIBLE);
                lyItem3.setVisibility(View.GONE);
                ((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
                ((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldBySomeDate(curDate, updateDate, Calendar.MONTH, plantTimeZone) ? View.INVISIBLE : View.VISIBLE);
                myLineChartView.setVisibility(View.GONE);
                myBarChartView.setVisibility(View.VISIBLE);
                break;
            }
            case YEAR: {
                // Year view: the same layout as MONTH with the year-level strings and the
                // year-level arrow check.
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy"));
                tvItem1.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_13), PlantHelper.parseEnergyStr(mPActivity, bean1 == null ? null : bean1.getGenerationValue())));
                tvItem2.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_14), PlantHelper.parseHourStr(mPActivity, bean1 == null ? null : bean1.getFullPowerHoursDay())));
                tvItem3.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_15), PlantHelper.parseIrradiationStr(mPActivity, bean1 == null ? null : bean1.getIrradiate())));
                tvItem4.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_16), PlantHelper.parsePercentageStr(mPActivity, bean1 == null ? null : bean1.getPr())));
                tvItem4.setVisibility(View.VISIBLE);
                lyItem3.setVisibility(View.GONE);
                ((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
                ((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldBySomeDate(curDate, updateDate, Calendar.YEAR, plantTimeZone) ? View.INVISIBLE : View.VISIBLE);
                myLineChartView.setVisibility(View.GONE);
                myBarChartView.setVisibility(View.VISIBLE);
                break;
            }
            case TOTAL: {
                // The label first shows curDate's year; toGetChart then writes the requested year
                // span and updateMonthChartUI the span of the returned years, so the label ends as
                // the returned data's range.
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy"));
                tvItem1.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_17), PlantHelper.parseEnergyStr(mPActivity, bean1 == null ? null : bean1.getGenerationValue())));
                tvItem2.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_18), PlantHelper.parseHourStr(mPActivity, bean1 == null ? null : bean1.getFullPowerHoursDay())));
                tvItem3.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_19), PlantHelper.parseIrradiationStr(mPActivity, bean1 == null ? null : bean1.getIrradiate())));
                tvItem4.setText(String.format(getResources().getString(R.string.plant_detail_production_history_view_20), PlantHelper.parsePercentageStr(mPActivity, bean1 == null ? null : bean1.getPr())));
                tvItem4.setVisibility(View.VISIBLE);
                lyItem3.setVisibility(View.GONE);
                ((View) btnLeft.getParent()).setVisibility(View.INVISIBLE);
                ((View) btnRight.getParent()).setVisibility(View.INVISIBLE);
                // Both arrows are hidden for TOTAL since onDatePre and onDateNext do nothing for
                // it.
                myLineChartView.setVisibility(View.GONE);
                myBarChartView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Rebuilds the legend row: one item with 10dp side margins per checked entry, then one weather
     * legend item for DAY and MONTH, the two types whose charts get weather icons.
     */
    private void initTabs() {
        if (curDateType == null) {
            curDateType = ChartDateType.DAY;
        }
        // The first call, or any call while curEntities is null, takes the current type's default
        // entries.
        if (null == curEntities) {
            curEntities = PlantChartHelper.parseLegendEntities4ProductionHistory(mPActivity, curDateType);
        }

        lyLegends.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = MeasureUtil.dip2px(mAppContext, 10);
        params.rightMargin = MeasureUtil.dip2px(mAppContext, 10);
        for (ChartLegendEntity entity : curEntities) {
            if (entity.isChecked()) {
                ChartLegendItemView itemView = new ChartLegendItemView(mPActivity);
                itemView.updateUI(entity);
                lyLegends.addView(itemView, params);
            }
        }

        if (curDateType == ChartDateType.DAY || curDateType == ChartDateType.MONTH) {//展示天气图例
            ChartLegendItemView itemView = new ChartLegendItemView(mPActivity);
            // The type code 10 passed here is also the one updateWeatherUI uses for the weather
            // icon tint, so the legend item and the icons get their color from the same lookup.
            itemView.updateUI(PlantChartHelper.parseLegendEntityProductionHistory(mPActivity, 10, curDateType));
            lyLegends.addView(itemView, params);
        }
    }

    /**
     * Redraws the chart for the current type from the stored beans without a request; YEAR and
     * TOTAL go to the month builder because their records are also in monthHistoryRetBean.
     */
    private void updateChartUI() {
        if (null == curDateType) {
            curDateType = ChartDateType.DAY;
        }
        switch (curDateType) {
            case DAY: {
                updateDayChartUI();
                break;
            }
            case MONTH: {
                updateMonthChartUI();
                break;
            }
            case YEAR: {
                updateMonthChartUI();
                break;
            }
            case TOTAL: {
                updateMonthChartUI();
                break;
            }
        }
    }

    /**
     * 日-累计
     */
    private void updateDayChartUI() {
        // The chart and unit labels are cleared first, so an empty selection or empty data leaves
        // no old series behind.
        myLineChartView.clear();
        tvUnit1.setText("");
        tvUnit2.setText("");
        //筛选出自定义勾选项
        List<ChartLegendEntity> entities = new ArrayList<>();
        for (ChartLegendEntity entity : curEntities) {
            if (entity.isChecked()) {
                entities.add(entity);
            }
        }

        // With nothing checked the method returns before updateWeatherUI, so the weather row keeps
        // whatever it showed before.
        if (entities.isEmpty()) {
            return;
        }

        // Empty lists stand in for absent beans, so the parse helpers simply produce empty series.
        List<PlantPowerDayHistoryRetBean.RecordsBean> datas = new ArrayList<>();
        if (null != dayHistoryRetBean) {
            datas = dayHistoryRetBean.getRecords();
        }
        List<WeatherRecordRetBean.CommonBean> weatherRecordRetBeans = new ArrayList<>();
        if (null != weatherRecordRetBean) {
            weatherRecordRetBeans = weatherRecordRetBean.getCommon();
        }
        List<ChartPageDataEntity.ChartDataEntity> chartDataEntities = null;
        float maxValue1 = 0, minValue1 = 0, maxValue2 = 0, minValue2 = 0, scaleRecValue1 = 1f, scaleRecValue2 = 1f;
        // 99 marks a unit key not yet assigned; after the loop unitKey1 is always set from the
        // first checked entry, while unitKey2 stays 99 when every checked entry shares that key.
        int unitKey1 = 99;
        int unitKey2 = 99;
        boolean isShowRightParent = false;
        // Only DAY is built here; if another type is current when this runs, no series is drawn
        // and only the weather row is refreshed.
        switch (curDateType) {
            case DAY: {
                chartDataEntities = new ArrayList<>();
                for (int i = 0; i < entities.size(); i++) {
                    ChartLegendEntity entity = entities.get(i);
                    // The first checked entry fixes unitKey1 for the left axis; later entries with
                    // that key join it and any other key becomes unitKey2 for the right axis.
                    // Example: checked [power A, energy B, power C] puts A and C on the left and B
                    // on the right.
                    if (i == 0) {
                        unitKey1 = entities.get(i).getUnitKey();
                        List<ChartDayEntity> chartDayEntities = parseDayEntities(entity, datas, weatherRecordRetBeans);
                        maxValue1 = ChartUtil.getMaxValue(chartDayEntities);
                        minValue1 = ChartUtil.getMinValue(chartDayEntities);
                        scaleRecValue1 = ChartUtil.parseValueScale(unitKey1, chartDayEntities);
                        chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(unitKey1, scaleRecValue1, maxValue1, minValue1, chartDayEntities, entity));
                    } else {
                        if (entities.get(i).getUnitKey() == unitKey1) {//单位一样
                            List<ChartDayEntity> chartDayEntities = parseDayEntities(entity, datas, weatherRecordRetBeans);
                            // Per-series max, min and scale are stored in each ChartDataEntity;
                            // the running variables are overwritten by the per-unit aggregates
                            // after the loop.
                            maxValue1 = ChartUtil.getMaxValue(chartDayEntities);
                            minValue1 = ChartUtil.getMinValue(chartDayEntities);
                            scaleRecValue1 = ChartUtil.parseValueScale(unitKey1, chartDayEntities);
                            chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(unitKey1, scaleRecValue1, maxValue1, minValue1, chartDayEntities, entity));
                        } else {//其他单位
                            unitKey2 = entities.get(i).getUnitKey();
                            List<ChartDayEntity> chartDayEntities = parseDayEntities(entity, datas, weatherRecordRetBeans);
                            maxValue2 = ChartUtil.getMaxValue(chartDayEntities);
                            minValue2 = ChartUtil.getMinValue(chartDayEntities);
                            scaleRecValue2 = ChartUtil.parseValueScale(unitKey2, chartDayEntities);
                            chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(unitKey2, scaleRecValue2, maxValue2, minValue2, chartDayEntities, entity));
                        }
                    }
                }

                // Axis scale, max and min are taken across all series sharing a unit key, so two
                // series with the same unit share one axis range.
                if (!chartDataEntities.isEmpty()) {
                    scaleRecValue1 = ChartUtil.parseScaleValueByUnitKey(unitKey1, chartDataEntities);
                    scaleRecValue2 = ChartUtil.parseScaleValueByUnitKey(unitKey2, chartDataEntities);
                    maxValue1 = ChartUtil.getMaxValueByUnitKey(unitKey1, chartDataEntities);
                    maxValue2 = ChartUtil.getMaxValueByUnitKey(unitKey2, chartDataEntities);
                    minValue1 = ChartUtil.getMinValueByUnitKey(unitKey1, chartDataEntities);
                    minValue2 = ChartUtil.getMinValueByUnitKey(unitKey2, chartDataEntities);
                }

                ChartPageDataEntity pageDataEntity = new ChartPageDataEntity(unitKey1, unitKey2, scaleRecValue1, scaleRecValue2, maxValue1, maxValue2, minValue1, minValue2, chartDataEntities);
                // Each unit label is worked out from its group's max value as well as its unit
                // key.
                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(maxValue1, unitKey1, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(maxValue2, unitKey2, mPActivity));

                // X values are seconds after the plant's local midnight (see parseDayEntities):
                // 86400 is one day in seconds and 10800 is three hours.
                myLineChartView.setxIndexCompareSkip(10800);
                myLineChartView.setXAxisMax(86400);
                myLineChartView.setTouchEnabled(true);
                myLineChartView.setEnableMutilLine(true);

                myLineChartView.setShowWeather(true);
                //更新数据
                myLineChartView.updatePageDatas(pageDataEntity, ChartUtil.createDayXEntrys(plantTimeZone));
                // A right axis exists only when a second, different unit key was assigned;
                // updateWeatherUI then reserves room for its labels.
                if (unitKey1 != unitKey2 && unitKey2 != 99) {//多单位
                    isShowRightParent = true;
                }
                break;
            }
        }

        updateWeatherUI(isShowRightParent);
    }

    /**
     * Builds one sorted day series for a legend entry, from weather records when
     * PlantChartHelper.checkIsGetWeatherInfo accepts its type, else from power records. Each x is
     * the record's timestamp minus the local midnight of curDate, in seconds. Example: midnight +
     * 5400 gives 5400, i.e. 01:30; one second before midnight gives −1 and is dropped.
     */
    private List<ChartDayEntity> parseDayEntities(ChartLegendEntity entity, List<PlantPowerDayHistoryRetBean.RecordsBean> datas, List<WeatherRecordRetBean.CommonBean> commonRecords) {
        List<ChartDayEntity> chartDayEntities = new ArrayList<>();
        if (null != entity) {
            if (PlantChartHelper.checkIsGetWeatherInfo(entity.getType())) {//气象数据对应日-累计历史数据
                if (null != commonRecords && !commonRecords.isEmpty()) {
                    for (WeatherRecordRetBean.CommonBean bean : commonRecords) {
                        // Midnight is recomputed for each record but depends only on curDate and
                        // plantTimeZone, so it is the same value on every pass.
                        long earlyMorningSec = DateTimeUtil.getUTCSecondEarlyMorning(curDate, plantTimeZone);
                        long curDateSec = BigDecimalUtil.subtract(StringUtil.getLongValue(bean.getDatetime()), earlyMorningSec);
                        if (curDateSec >= 0) {//不小于0，才包含
                            ChartDayEntity chartDayEntity = new ChartDayEntity(earlyMorningSec, curDateSec, PlantChartHelper.parseChartValueByType(entity.getType(), bean), plantTimeZone);
                            chartDayEntities.add(chartDayEntity);
                        }
                    }
                }
            } else {//功率仪表配置对应日-累计历史数据
                if (null != datas && !datas.isEmpty()) {
                    for (PlantPowerDayHistoryRetBean.RecordsBean bean : datas) {
                        long earlyMorningSec = DateTimeUtil.getUTCSecondEarlyMorning(curDate, plantTimeZone);
                        long curDateSec = BigDecimalUtil.subtract(StringUtil.getLongValue(bean.getDateTime()), earlyMorningSec);
                        if (curDateSec >= 0) {//不小于0，才包含
                            ChartDayEntity chartDayEntity = new ChartDayEntity(earlyMorningSec, curDateSec, PlantChartHelper.parseChartValueByType(entity.getType(), bean), plantTimeZone);
                            chartDayEntities.add(chartDayEntity);
                        }
                    }
                }
            }
        }
        // Sorting uses ChartDayEntity's natural order, so the input order of the records does not
        // matter.
        Collections.sort(chartDayEntities);
        return chartDayEntities;
    }

    /**
     * 月、年、总-累计
     */
    private void updateMonthChartUI() {
        // Same opening as the day builder: bar chart and unit labels cleared, then only checked
        // entries kept.
        myBarChartView.clear();
        tvUnit1.setText("");
        tvUnit2.setText("");
        //筛选出自定义勾选项
        List<ChartLegendEntity> entities = new ArrayList<>();
        for (ChartLegendEntity entity : curEntities) {
            if (entity.isChecked()) {
                entities.add(entity);
            }
        }

        // Returns before updateWeatherUI, as the day builder does, so the weather row is not
        // refreshed for an empty selection.
        if (entities.isEmpty()) {
            return;
        }

        List<PlantPowerMonthHistoryRetBean.RecordsBean> datas = new ArrayList<>();
        if (null != monthHistoryRetBean) {
            datas = monthHistoryRetBean.getRecords();
        }
        List<WeatherRecordRetBean.CommonBean> weatherRecordRetBeans = new ArrayList<>();
        if (null != weatherRecordRetBean) {
            weatherRecordRetBeans = weatherRecordRetBean.getCommon();
        }
        List<ChartPageDataEntity.ChartDataEntity> chartDataEntities = null;
        // Set only in the TOTAL branch, from the first checked entry's years; MONTH and YEAR get
        // their x entries from ChartUtil.
        List<XEntry> xEntries = null;
        float maxValue1 = 0, minValue1 = 0, maxValue2 = 0, minValue2 = 0, scaleRecValue1 = 1f, scaleRecValue2 = 1f;
        int unitKey1 = 99;
        int unitKey2 = 99;
        boolean isShowRightParent = false;
        switch (curDateType) {
            case MONTH: {//月-累计
                chartDataEntities = new ArrayList<>();
                for (int i = 0; i < entities.size(); i++) {
                    ChartLegendEntity entity = entities.get(i);
                    if (i == 0) {
                        // The same unit grouping as in updateDayChartUI: the first checked entry
                        // fixes the left-axis key and a different key becomes the right-axis key.
                        unitKey1 = entities.get(i).getUnitKey();
                        List<ChartMonthEntity> chartMonthEntities = parseMonthEntities(entity, datas, weatherRecordRetBeans);
                        maxValue1 = ChartUtil.getMaxValue(chartMonthEntities);
                        minValue1 = ChartUtil.getMinValue(chartMonthEntities);
                        scaleRecValue1 = ChartUtil.parseValueScale(unitKey1, chartMonthEntities);
                        chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(unitKey1, scaleRecValue1, maxValue1, minValue1, chartMonthEntities, entity));
                    } else {
                        if (entities.get(i).getUnitKey() == unitKey1) {//单位一样
                            List<ChartMonthEntity> chartMonthEntities = parseMonthEntities(entity, datas, weatherRecordRetBeans);
                            maxValue1 = ChartUtil.getMaxValue(chartMonthEntities);
                            minValue1 = ChartUtil.getMinValue(chartMonthEntities);
                            scaleRecValue1 = ChartUtil.parseValueScale(unitKey1, chartMonthEntities);
                            chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(unitKey1, scaleRecValue1, maxValue1, minValue1, chartMonthEntities, entity));
                        } else {//其他单位
                            unitKey2 = entities.get(i).getUnitKey();
                            List<ChartMonthEntity> chartMonthEntities = parseMonthEntities(entity, datas, weatherRecordRetBeans);
                            maxValue2 = ChartUtil.getMaxValue(chartMonthEntities);
                            minValue2 = ChartUtil.getMinValue(chartMonthEntities);
                            scaleRecValue2 = ChartUtil.parseValueScale(unitKey2, chartMonthEntities);
                            chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(unitKey2, scaleRecValue2, maxValue2, minValue2, chartMonthEntities, entity));
                        }
                    }
                }

                if (!chartDataEntities.isEmpty()) {
                    scaleRecValue1 = ChartUtil.parseScaleValueByUnitKey(unitKey1, chartDataEntities);
                    scaleRecValue2 = ChartUtil.parseScaleValueByUnitKey(unitKey2, chartDataEntities);
                    maxValue1 = ChartUtil.getMaxValueByUnitKey(unitKey1, chartDataEntities);
                    maxValue2 = ChartUtil.getMaxValueByUnitKey(unitKey2, chartDataEntities);
                    minValue1 = ChartUtil.getMinValueByUnitKey(unitKey1, chartDataEntities);
                    minValue2 = ChartUtil.getMinValueByUnitKey(unitKey2, chartDataEntities);
                }
                ChartPageDataEntity pageDataEntity = new ChartPageDataEntity(unitKey1, unitKey2, scaleRecValue1, scaleRecValue2, maxValue1, maxValue2, minValue1, minValue2, chartDataEntities);
                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(maxValue1, unitKey1, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(maxValue2, unitKey2, mPActivity));
                myBarChartView.setTouchEnabled(true);
                myBarChartView.setShowWeather(true);
                // The x axis maximum comes from DateTimeUtil.getDayInMonth(curDate), so its size
                // follows the viewed month.
                myBarChartView.setXAxisMax(DateTimeUtil.getDayInMonth(curDate));
                //更新数据
                myBarChartView.updatePageDatas(pageDataEntity, ChartUtil.createMonthXEntrysInSpace(curDate));
                if (unitKey1 != unitKey2 && unitKey2 != 99) {//多单位
                    isShowRightParent = true;
                }
                break;
            }
            // Year series come only from power records: parseYearEntities takes no weather list
            // and setShowWeather(false) turns weather off on the chart.
            case YEAR: {//年-累计
                chartDataEntities = new ArrayList<>();
                for (int i = 0; i < entities.size(); i++) {
                    ChartLegendEntity entity = entities.get(i);
                    if (i == 0) {
                        unitKey1 = entities.get(i).getUnitKey();
                        List<ChartYearEntity> chartYearEntities = parseYearEntities(entity, datas);
                        maxValue1 = ChartUtil.getMaxValue(chartYearEntities);
                        minValue1 = ChartUtil.getMinValue(chartYearEntities);
                        scaleRecValue1 = ChartUtil.parseValueScale(unitKey1, chartYearEntities);
                        chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(unitKey1, scaleRecValue1, maxValue1, minValue1, chartYearEntities, entity));
                    } else {
                        if (entities.get(i).getUnitKey() == unitKey1) {//单位一样
                            List<ChartYearEntity> chartYearEntities = parseYearEntities(entity, datas);
                            maxValue1 = ChartUtil.getMaxValue(chartYearEntities);
                            minValue1 = ChartUtil.getMinValue(chartYearEntities);
                            scaleRecValue1 = ChartUtil.parseValueScale(unitKey1, chartYearEntities);
                            chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(unitKey1, scaleRecValue1, maxValue1, minValue1, chartYearEntities, entity));
                        } else {//其他单位
                            unitKey2 = entities.get(i).getUnitKey();
                            List<ChartYearEntity> chartYearEntities = parseYearEntities(entity, datas);
                            maxValue2 = ChartUtil.getMaxValue(chartYearEntities);
                            minValue2 = ChartUtil.getMinValue(chartYearEntities);
                            scaleRecValue2 = ChartUtil.parseValueScale(unitKey2, chartYearEntities);
                            chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(unitKey2, scaleRecValue2, maxValue2, minValue2, chartYearEntities, entity));
                        }
                    }
                }

                if (!chartDataEntities.isEmpty()) {
                    scaleRecValue1 = ChartUtil.parseScaleValueByUnitKey(unitKey1, chartDataEntities);
                    scaleRecValue2 = ChartUtil.parseScaleValueByUnitKey(unitKey2, chartDataEntities);
                    maxValue1 = ChartUtil.getMaxValueByUnitKey(unitKey1, chartDataEntities);
                    maxValue2 = ChartUtil.getMaxValueByUnitKey(unitKey2, chartDataEntities);
                    minValue1 = ChartUtil.getMinValueByUnitKey(unitKey1, chartDataEntities);
                    minValue2 = ChartUtil.getMinValueByUnitKey(unitKey2, chartDataEntities);
                }
                ChartPageDataEntity pageDataEntity = new ChartPageDataEntity(unitKey1, unitKey2, scaleRecValue1, scaleRecValue2, maxValue1, maxValue2, minValue1, minValue2, chartDataEntities);
                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(maxValue1, unitKey1, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(maxValue2, unitKey2, mPActivity));
                myBarChartView.setTouchEnabled(true);
                myBarChartView.setShowWeather(false);
                //更新数据
                myBarChartView.updatePageDatas(pageDataEntity, ChartUtil.createMonthXEntrys());
                if (unitKey1 != unitKey2 && unitKey2 != 99) {//多单位
                    isShowRightParent = true;
                }
                break;
            }
            case TOTAL: {//总-累计
                chartDataEntities = new ArrayList<>();
                for (int i = 0; i < entities.size(); i++) {
                    ChartLegendEntity entity = entities.get(i);
                    if (i == 0) {
                        unitKey1 = entities.get(i).getUnitKey();
                        List<ChartTotalEntity> chartTotalEntities = parseTotalEntities(entity, datas);
                        // X labels come from the first checked series only; the other series are
                        // placed by the indexes parseTotalEntities gives them.
                        xEntries = createTotalXEntrys(chartTotalEntities);
                        maxValue1 = ChartUtil.getMaxValue(chartTotalEntities);
                        minValue1 = ChartUtil.getMinValue(chartTotalEntities);
                        scaleRecValue1 = ChartUtil.parseValueScale(unitKey1, chartTotalEntities);
                        chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(unitKey1, scaleRecValue1, maxValue1, minValue1, chartTotalEntities, entity));
                    } else {
                        if (entities.get(i).getUnitKey() == unitKey1) {//单位一样
                            List<ChartTotalEntity> chartTotalEntities = parseTotalEntities(entity, datas);
                            maxValue1 = ChartUtil.getMaxValue(chartTotalEntities);
                            minValue1 = ChartUtil.getMinValue(chartTotalEntities);
                            scaleRecValue1 = ChartUtil.parseValueScale(unitKey1, chartTotalEntities);
                            chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(unitKey1, scaleRecValue1, maxValue1, minValue1, chartTotalEntities, entity));
                        } else {//其他单位
                            unitKey2 = entities.get(i).getUnitKey();
                            List<ChartTotalEntity> chartTotalEntities = parseTotalEntities(entity, datas);
                            maxValue2 = ChartUtil.getMaxValue(chartTotalEntities);
                            minValue2 = ChartUtil.getMinValue(chartTotalEntities);
                            scaleRecValue2 = ChartUtil.parseValueScale(unitKey2, chartTotalEntities);
                            chartDataEntities.add(new ChartPageDataEntity.ChartDataEntity(unitKey2, scaleRecValue2, maxValue2, minValue2, chartTotalEntities, entity));
                        }
                    }
                }

                if (!chartDataEntities.isEmpty()) {
                    scaleRecValue1 = ChartUtil.parseScaleValueByUnitKey(unitKey1, chartDataEntities);
                    scaleRecValue2 = ChartUtil.parseScaleValueByUnitKey(unitKey2, chartDataEntities);
                    maxValue1 = ChartUtil.getMaxValueByUnitKey(unitKey1, chartDataEntities);
                    maxValue2 = ChartUtil.getMaxValueByUnitKey(unitKey2, chartDataEntities);
                    minValue1 = ChartUtil.getMinValueByUnitKey(unitKey1, chartDataEntities);
                    minValue2 = ChartUtil.getMinValueByUnitKey(unitKey2, chartDataEntities);
                }

                // xEntries is set here because the loop always runs its first pass for a non-empty
                // selection. The requested span in tvDate is replaced by the first and last years
                // returned, e.g. records for Y and Y+3 only give Y and Y+3 in date_format_text1.
                if (!xEntries.isEmpty()) {
                    tvDate.setText(String.format(getResources().getString(R.string.date_format_text1), StringUtil.formatStr(xEntries.get(0).getLabel()), StringUtil.formatStr(xEntries.get(xEntries.size() - 1).getLabel())));
                }

                ChartPageDataEntity pageDataEntity = new ChartPageDataEntity(unitKey1, unitKey2, scaleRecValue1, scaleRecValue2, maxValue1, maxValue2, minValue1, minValue2, chartDataEntities);
                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(maxValue1, unitKey1, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(maxValue2, unitKey2, mPActivity));
                myBarChartView.setTouchEnabled(true);
                myBarChartView.setShowWeather(false);
                //更新数据
                myBarChartView.updatePageDatas(pageDataEntity, xEntries);
                if (unitKey1 != unitKey2 && unitKey2 != 99) {//多单位
                    isShowRightParent = true;
                }
                break;
            }
        }
        // Runs for every branch; for YEAR and TOTAL it only clears the weather row.
        updateWeatherUI(isShowRightParent);
    }

    /**
     * Builds one sorted month series: weather records are split into year, month and date fields
     * in plantTimeZone, while power records already carry year, month and day strings.
     */
    private List<ChartMonthEntity> parseMonthEntities(ChartLegendEntity entity, List<PlantPowerMonthHistoryRetBean.RecordsBean> datas, List<WeatherRecordRetBean.CommonBean> commonRecords) {
        List<ChartMonthEntity> chartMonthEntities = new ArrayList<>();
        if (null != entity) {
            if (PlantChartHelper.checkIsGetWeatherInfo(entity.getType())) {//气象数据对应月-累计历史数据
                if (null != commonRecords && !commonRecords.isEmpty()) {
                    for (WeatherRecordRetBean.CommonBean bean : commonRecords) {
                        long dateSec = StringUtil.getLongValue(bean.getDatetime());
                        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, the same scale
                        // as the power records' month field.
                        ChartMonthEntity chartMonthEntity = new ChartMonthEntity(
                                DateTimeUtil.getFieldFromSecond(dateSec, Calendar.YEAR, plantTimeZone),
                                DateTimeUtil.getFieldFromSecond(dateSec, Calendar.MONTH, plantTimeZone) + 1,
                                DateTimeUtil.getFieldFromSecond(dateSec, Calendar.DATE, plantTimeZone),
                                PlantChartHelper.parseChartValueByType(entity.getType(), bean));
                        chartMonthEntities.add(chartMonthEntity);
                    }
                }
            } else {//功率仪表配置对应月-累计历史数据
                if (null != datas && !datas.isEmpty()) {
                    for (PlantPowerMonthHistoryRetBean.RecordsBean bean : datas) {
                        // Power records' year, month and day strings are parsed by
                        // StringUtil.getIntValue.
                        ChartMonthEntity chartMonthEntity = new ChartMonthEntity(StringUtil.getIntValue(bean.getYear()),
                                StringUtil.getIntValue(bean.getMonth()),
                                StringUtil.getIntValue(bean.getDay()),
                                PlantChartHelper.parseChartValueByType(entity.getType(), bean));
                        chartMonthEntities.add(chartMonthEntity);
                    }
                }
            }
        }
        Collections.sort(chartMonthEntities);
        return chartMonthEntities;
    }

    /**
     * One point per power record, keyed by year and month, sorted by ChartYearEntity's natural
     * order; the list variable's name is reused from the total parser.
     */
    private List<ChartYearEntity> parseYearEntities(ChartLegendEntity entity, List<PlantPowerMonthHistoryRetBean.RecordsBean> datas) {
        List<ChartYearEntity> chartTotalEntities = new ArrayList<>();
        if (null != entity) {
            if (null != datas && !datas.isEmpty()) {
                for (PlantPowerMonthHistoryRetBean.RecordsBean bean : datas) {
                    ChartYearEntity chartTotalEntity = new ChartYearEntity(StringUtil.getIntValue(bean.getYear()), StringUtil.getIntValue(bean.getMonth()), PlantChartHelper.parseChartValueByType(entity.getType(), bean));
                    chartTotalEntities.add(chartTotalEntity);
                }
            }
        }
        Collections.sort(chartTotalEntities);
        return chartTotalEntities;
    }

    /**
     * One point per record keyed by year, each starting with index 0. After sorting, each entry's
     * index is set to its position, so x positions run 0 to n−1 with no gaps: years Y, Y+1 and Y+5
     * get 0, 1 and 2, and missing years take no slot.
     */
    private List<ChartTotalEntity> parseTotalEntities(ChartLegendEntity entity, List<PlantPowerMonthHistoryRetBean.RecordsBean> datas) {
        List<ChartTotalEntity> chartTotalEntities = new ArrayList<>();
        if (null != entity) {
            if (null != datas && !datas.isEmpty()) {
                for (PlantPowerMonthHistoryRetBean.RecordsBean bean : datas) {
                    ChartTotalEntity chartTotalEntity = new ChartTotalEntity(StringUtil.getIntValue(bean.getYear()), PlantChartHelper.parseChartValueByType(entity.getType(), bean), 0);
                    chartTotalEntities.add(chartTotalEntity);
                }
            }
        }

        //排序后再重新设置从0开始的序列值
        Collections.sort(chartTotalEntities);
        // The second list holds the same objects as the sorted one; setIndex changes them in
        // place.
        List<ChartTotalEntity> chartTotalEntities2 = new ArrayList<>();
        if (!chartTotalEntities.isEmpty()) {
            for (int i = 0; i < chartTotalEntities.size(); i++) {
                ChartTotalEntity chartTotalEntity = chartTotalEntities.get(i);
                chartTotalEntity.setIndex(i);

                chartTotalEntities2.add(chartTotalEntity);
            }
        }
        return chartTotalEntities2;
    }

    /**
     * Static as it reads no view state. Entry i is labeled with the year of total entry i at x
     * position i, matching the index parseTotalEntities assigned, so labels and bars line up.
     */
    public static List<XEntry> createTotalXEntrys(List<ChartTotalEntity> chartTotalEntities) {
        List<XEntry> entries = new ArrayList<>();
        if (null != chartTotalEntities && !chartTotalEntities.isEmpty()) {
            for (int i = 0; i < chartTotalEntities.size(); i++) {
                ChartTotalEntity chartTotalEntity = chartTotalEntities.get(i);
                entries.add(new XEntry(String.valueOf(chartTotalEntity.getYear()), i));
            }
        }
        return entries;
    }

    /**
     * 更新天气界面
     */
    private void updateWeatherUI(boolean isShowRightParent) {
        // The row is cleared first, so YEAR, TOTAL and an empty weather list all leave it empty.
        lyWeather.removeAllViews();

        //更新具体数据的气象情况
        List<WeatherRecordRetBean.CommonBean> weatherRecordRetBeans = new ArrayList<>();
        if (null != weatherRecordRetBean) {
            weatherRecordRetBeans = weatherRecordRetBean.getCommon();
        }

        List<Integer> weatherTimes = new ArrayList<>();
        SparseArray<String> weatherPics = new SparseArray<>();
        // Used only to measure how wide the axis labels need to be.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float requiredWidthSpaceL = 0f; //左侧偏移间距
        float requiredWidthSpaceR = 0f; //右侧偏移间距
        switch (curDateType) {
            case DAY: {
                weatherPics.clear();
                // mWidth takes the chart's width when it is non-zero and more than half the
                // screen, else the screen width; on a 1080 px screen a 1040 px chart is used,
                // while 0 or 500 px falls back to 1080.
                int lineWidth = myLineChartView.getChartViewWidth();
                mWidth = MeasureUtil.getScreenWidth(mPActivity);
                if (lineWidth != 0 && lineWidth > mWidth / 2) {
                    mWidth = lineWidth;
                }
                float extralOffsetLeft = myLineChartView.getExtraLeftOffset();
                float extralOffsetRight = myLineChartView.getExtraRightOffset();
                float minOffsetPixel = Utils.convertDpToPixel(myLineChartView.getMinOffset());
                // Left gap is the extra left offset plus the left axis label width, raised to at
                // least the chart's minimum offset in pixels; the spacer of this width makes the
                // icons start where the plot starts.
                requiredWidthSpaceL = extralOffsetLeft + myLineChartView.getAxisLeft().getRequiredWidthSpace(paint);
                if (requiredWidthSpaceL < minOffsetPixel) {//进行偏移
                    requiredWidthSpaceL = minOffsetPixel;
                }
                // Without a right axis only the minimum offset is reserved on the right.
                if (isShowRightParent) {
                    requiredWidthSpaceR = extralOffsetRight + myLineChartView.getAxisRight().getRequiredWidthSpace(paint);
                } else {
                    requiredWidthSpaceR = minOffsetPixel;
                }
                if (requiredWidthSpaceR < minOffsetPixel) {//进行偏移
                    requiredWidthSpaceR = minOffsetPixel;
                }

                if (null != weatherRecordRetBeans && !weatherRecordRetBeans.isEmpty()) {
                    weatherTimes = ChartUtil.createDayTimeEntities();
                    for (WeatherRecordRetBean.CommonBean bean : weatherRecordRetBeans) {
                        // Icons are keyed by the record's hour of day in plantTimeZone;
                        // SparseArray.put replaces on a repeated key, so of two records in one
                        // hour the later one in the list wins.
                        weatherPics.put(DateTimeUtil.getFieldFromSecond(StringUtil.getLongValue(bean.getDatetime()), Calendar.HOUR_OF_DAY, plantTimeZone), bean.getWeatherPic());
                    }
                }
                // The chart gets the same hour map, even when it is empty.
                myLineChartView.setWeatherArray(weatherPics);
                break;
            }
            case MONTH: {
                weatherPics.clear();
                int lineWidth = myBarChartView.getChartViewWidth();
                mWidth = MeasureUtil.getScreenWidth(mPActivity);
                if (lineWidth != 0 && lineWidth > mWidth / 2) {
                    mWidth = lineWidth;
                }
                float extralOffsetLeft = myBarChartView.getExtraLeftOffset();
                float extralOffsetRight = myBarChartView.getExtraRightOffset();
                float minOffsetPixel = Utils.convertDpToPixel(myBarChartView.getMinOffset());
                // Same left and right gap rules as the DAY branch, measured on the bar chart.
                requiredWidthSpaceL = extralOffsetLeft + myBarChartView.getAxisLeft().getRequiredWidthSpace(paint);
                if (requiredWidthSpaceL < minOffsetPixel) {//进行偏移
                    requiredWidthSpaceL = minOffsetPixel;
                }
                if (isShowRightParent) {
                    requiredWidthSpaceR = extralOffsetRight + myBarChartView.getAxisRight().getRequiredWidthSpace(paint);
                } else {
                    requiredWidthSpaceR = minOffsetPixel;
                }
                if (requiredWidthSpaceR < minOffsetPixel) {//进行偏移
                    requiredWidthSpaceR = minOffsetPixel;
                }

                if (null != weatherRecordRetBeans && !weatherRecordRetBeans.isEmpty()) {
                    // For MONTH the slots come from ChartUtil.createMonthTimeEntities(curDate) and
                    // icons are keyed by day of month.
                    weatherTimes = ChartUtil.createMonthTimeEntities(curDate);
                    for (WeatherRecordRetBean.CommonBean bean : weatherRecordRetBeans) {
                        weatherPics.put(DateTimeUtil.getFieldFromSecond(StringUtil.getLongValue(bean.getDatetime()), Calendar.DATE, plantTimeZone), bean.getWeatherPic());
                    }
                }
                myBarChartView.setWeatherArray(weatherPics);
                break;
            }
        }

        // Nothing is laid out unless there are both icons and time slots; YEAR and TOTAL always
        // stop here since their map stays empty.
        if (weatherPics.size() == 0 || null == weatherTimes || weatherTimes.isEmpty()) {
            return;
        }
        LinearLayout.LayoutParams paramsParent = new LinearLayout.LayoutParams((int) requiredWidthSpaceL, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsParent.leftMargin = 0;
        paramsParent.rightMargin = 0;
        View viewParent = new View(mPActivity);
        lyWeather.addView(viewParent, paramsParent);

        int allCount = weatherTimes.size();
        // The width between the gaps is shared by all slots. Example: mWidth 1004, gaps 50 and 30,
        // 24 slots: 924 / 24 = 38.5, so perValue_Int is 38 and half a pixel per slot is left over.
        float perValue = (mWidth - requiredWidthSpaceL - requiredWidthSpaceR) / allCount;
        int perValue_Int = (int) perValue;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(perValue_Int, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = 0;
        int curValue = 1;
        for (int i = 0; i < allCount; i++) {
            int render = perValue_Int;
            // Adds a pixel whenever the fractions dropped so far reach the next whole pixel. With
            // perValue 38.5: at i = 2 the lost 1.0 ≥ 1 gives 39 and curValue 2, at i = 4 the lost
            // 2.0 ≥ 2 gives 39 again, keeping the row's total near the plot width.
            if (i * perValue - i * perValue_Int >= curValue) {//需要多一格间距数据
                render = perValue_Int + 1;
                curValue++;
            }
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(render, LinearLayout.LayoutParams.WRAP_CONTENT);
            params1.leftMargin = 0;
            params1.rightMargin = 0;
            // t is the hour or day key looked up in weatherPics; a slot with no record or with
            // icon −1 still gets an empty view so later icons keep their positions.
            int t = weatherTimes.get(i);

            TintImageView button = new TintImageView(mPActivity);
            button.setAdjustViewBounds(true);
            button.setMaxWidth(render);
            button.setMinimumWidth(render);
            button.setPadding(0, 0, 0, 0);

            if (weatherPics.get(t) != null && WeatherHelper.getWeatherIcon(weatherPics.get(t)) != -1) {
                button.setImageResource(WeatherHelper.getWeatherIcon(weatherPics.get(t)));
                button.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tinted with the type code 10 also used for the weather legend item in initTabs.
                button.setImageTintList(PlantChartHelper.parseLegendColorByTypeAndDateType(10, curDateType));
            }
            lyWeather.addView(button, params1);
        }
    }

    /**
     * 请求具体的统计与天气数据
     */
    private void toGetChart() {
        // Nothing happens before update() has set curDate.
        if (null == curDateType || null == curDate) {
            return;
        }

        // Nulls reset the summary texts, the date label, the arrows and the chart choice for the
        // current type before the request goes out.
        changeChartUI(null, null, null);
        dayHistoryRetBean = null;//需要重置统计数据以避免前一次数据遗留
        monthHistoryRetBean = null;//需要重置统计数据以避免前一次数据遗留
        weatherRecordRetBean = null;//需要重置统计数据以避免前一次数据遗留
        // Year, month and day strings are read in plantTimeZone, e.g. an instant at 23:30 UTC
        // already gives the next day for a plant at UTC+8.
        String year = DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy");
        String month = DateTimeUtil.formatDate(curDate, plantTimeZone, "MM");
        String day = DateTimeUtil.formatDate(curDate, plantTimeZone, "dd");
        GetPlantPowerHistoryReqBean requestBean = null;

        switch (curDateType) {
            case DAY: {
                // Day requests need a region with a nation id; without one no request is sent and
                // the view stays in its reset state.
                if (null == regionBean || null == regionBean.getNationId()) {
                    return;
                }
                requestBean = new GetPlantPowerHistoryReqBean(plantId, regionBean.getNationId(), regionBean.getLevel1(), regionBean.getLevel2(), year, month, day, regionBean.getTimezone(), true);
                break;
            }
            case MONTH: {
                // Month requests have the same region requirement as day requests.
                if (null == regionBean || null == regionBean.getNationId()) {
                    return;
                }
                requestBean = new GetPlantPowerHistoryReqBean(plantId, regionBean.getNationId(), regionBean.getLevel1(), regionBean.getLevel2(), year, month, regionBean.getTimezone(), true);
                break;
            }
            case YEAR: {
                // Year requests need only the year, plus the region's time zone when a region
                // exists.
                requestBean = new GetPlantPowerHistoryReqBean(plantId, year, regionBean != null ? regionBean.getTimezone() : null, true);
                break;
            }
            case TOTAL: {
                // TOTAL does not use curDate: the span runs from 20 years before the current time
                // to now, both as years in plantTimeZone, and tvDate shows it until data replaces
                // it.
                String endYear = DateTimeUtil.formatDate(DateTimeUtil.getCurrentDate(), plantTimeZone, "yyyy");
                String startYear = DateTimeUtil.formatDate(DateTimeUtil.add(DateTimeUtil.getCurrentDate(), -20, Calendar.YEAR), plantTimeZone, "yyyy");
                tvDate.setText(String.format(getResources().getString(R.string.date_format_text1), StringUtil.formatStr(startYear), StringUtil.formatStr(endYear)));
                requestBean = new GetPlantPowerHistoryReqBean(plantId, startYear, endYear, regionBean != null ? regionBean.getTimezone() : null, true);
                break;
            }
        }

        // plantChartDataHelper is null until initView has run.
        if (null == requestBean || null == plantChartDataHelper) {
            return;
        }
        // The helper was built in initView with the listener whose callbacks store the results and
        // draw them.
        plantChartDataHelper.doGetHistory(curDateType, requestBean);
    }
}
