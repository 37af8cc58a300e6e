/*
 * Shows a plant's self-use history. The view has a date-type radio group (day, month, year,
 * total), a date label with previous and next arrows, two statistics panels with split progress
 * bars, a line chart for days and a bar chart for longer periods. initView must run first, because
 * it builds the PlantChartDataHelper whose listener receives responses. update then sets the
 * plant, time zone and latest-data date and calls toGetChart. toGetChart blanks the panels, clears
 * cached responses and requests history. Each callback caches its response, fills the statistics
 * through changeChartUI and redraws the chart. curDateType, curDate, curEntities and plantTimeZone
 * are shared by every handler.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.components.XEntry;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.apputil.SpanUtils;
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
import com.draradex.solarmanpro.widget.DoubleTextProgressBar;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Extends AbsFrameLayout. mPActivity and mAppContext are used throughout but not declared here, so
 * they come from that base class.
 */
public class PlantDetailSelfUseHistoryView extends AbsFrameLayout<AbstractAppCompatActivity> {

    /**
     * Opens a wheel picker from tvDate. Its granularity follows curDateType, and its range runs
     * from twenty 365-day years before updateTime up to updateTime. A chosen date replaces curDate
     * and triggers a new fetch.
     */
    @OnClick(R.id.tvDate)
    void showDatePop() {
        if (curDateType == null) {
            curDateType = ChartDateType.DAY;
        }

        // Each period type maps to the picker fields it needs. An unexpected type falls back to
        // full year-month-day wheels.
        TimePickerView.Type type;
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
            // TOTAL covers a fixed span of years, so it returns before any picker is built.
            case TOTAL:
                type = TimePickerView.Type.YEAR;
                return;
            default:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                break;
        }

        if (curDate == null) {
            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
        }

        // updateTime holds seconds, as update's parseSecond2Date call shows. java.util.Date takes
        // milliseconds, so these values are milliseconds despite their Second suffix. One day is
        // 24 × 3600 × 1000 = 86,400,000 ms.
        long curTimestampSecond = BigDecimalUtil.multiply(updateTime, 1000L);
        long oneDaySecond = BigDecimalUtil.multiply(24L, BigDecimalUtil.multiply(3600L, 1000L));
        long oneMonthSecond = BigDecimalUtil.multiply(30L, oneDaySecond);
        long beforeYearSecond = BigDecimalUtil.multiply(365L, oneDaySecond);
        // The earliest selectable instant is 20 × 365 days back: 20 × 365 × 86,400,000 =
        // 630,720,000,000 ms before updateTime, ignoring leap days.
        long startTimeSecond = BigDecimalUtil.subtract(curTimestampSecond, BigDecimalUtil.multiply(20L, beforeYearSecond));

        // All three calendars take plantTimeZone so the picker's wheels show the plant's local
        // fields.
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeZone(plantTimeZone);
        startDate.setTime(new Date(startTimeSecond));

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeZone(plantTimeZone);
        endDate.setTime(new Date(curTimestampSecond));

        // Preselects the wheels on the period currently shown, so opening and confirming without
        // changes refetches the same period.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeZone(plantTimeZone);
        selectedDate.setTime(curDate);

        TimePickerView pvCustomTime = new TimePickerView.Builder(mPActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    // The picked date goes through changeDateWithTimeZoneByDateStr with
                    // plantTimeZone before it becomes curDate, the value toGetChart later formats
                    // into year, month and day.
                    curDate = DateTimeUtil.changeDateWithTimeZoneByDateStr(date, plantTimeZone);
                    toGetChart();
                }
            }
        })
                .setSubmitText(getResources().getString(com.draradex.yst830c.R.string.pickerview_submit))
                .setCancelText(getResources().getString(com.draradex.yst830c.R.string.pickerview_cancel))
                .setType(type)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(15)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();

        if (pvCustomTime != null) {
            pvCustomTime.show();
        }
    }

    /**
     * Steps curDate back one period of the current type and refetches. TOTAL has no period to
     * step. The third argument of DateTimeUtil.add is the per-type field code used elsewhere in
     * this class: 6 for DAY, 2 for MONTH, 1 for YEAR.
     */
    @OnClick(R.id.btnLeft)
    void onDatePre() {
        if (curDate == null) {
            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
        }

        if (curDateType == null) {
            curDateType = ChartDateType.DAY;
        }

        // Null date and type are defaulted first so the TOTAL check and the switch below always
        // see a value.
        if (curDateType == ChartDateType.TOTAL) {
            return;
        }

        switch (curDateType) {
            case DAY:
                curDate = DateTimeUtil.add(curDate, -1, 6);
                toGetChart();
                break;
            case MONTH:
                curDate = DateTimeUtil.add(curDate, -1, 2);
                toGetChart();
                break;
            case YEAR:
                curDate = DateTimeUtil.add(curDate, -1, 1);
                toGetChart();
                break;
        }
    }

    /**
     * Moves forward one period, mirroring onDatePre. It has no upper bound of its own.
     * changeChartUI hides the right arrow's parent when isOverSameFieldBySomeDate reports curDate
     * against updateDate, and that is what stops further steps.
     */
    @OnClick(R.id.btnRight)
    void onDateNext() {
        if (curDate == null) {
            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
        }

        if (curDateType == null) {
            curDateType = ChartDateType.DAY;
        }

        if (curDateType == ChartDateType.TOTAL) {
            return;
        }

        switch (curDateType) {
            case DAY:
                curDate = DateTimeUtil.add(curDate, 1, 6);
                toGetChart();
                break;
            case MONTH:
                curDate = DateTimeUtil.add(curDate, 1, 2);
                toGetChart();
                break;
            case YEAR:
                curDate = DateTimeUtil.add(curDate, 1, 1);
                toGetChart();
                break;
        }
    }

    /**
     * Opens the legend chooser. The builder allows up to 8 series and 2 unit keys, and the -1
     * minimum is passed as is. Defaults come from parseLegendEntities4SelfHistory for the current
     * type. The preselection is curEntities when it is set and the defaults otherwise.
     */
    @OnClick(R.id.ivLegend)
    void showDialog() {
        if (curDateType == null) {
            return;
        }

        new ChooseLegendDialog.Builder(mPActivity)
                .setCancelOnTouchOutSide(true)
                .setChooseMaxNum(8)
                .setChooseUnitMaxNum(2)
                .setChooseMinNum(-1)
                .setDefaultEntities(PlantChartHelper.parseLegendEntities4SelfHistory(mPActivity, curDateType))
                .setEntities(curEntities == null ? PlantChartHelper.parseLegendEntities4SelfHistory(mPActivity, curDateType) : curEntities)
                .setOnLegendChooseListener(new ChooseLegendDialog.OnLegendChooseListener() {
                    @Override
                    public void onChoose(List<ChartLegendEntity> entities) {
                        curEntities = entities;
                        initTabs();
                        updateChartUI();
                    }
                })
                .create()
                .show();
    }

    /**
     * Injected by ButterKnife by resource id. rBtn1 to rBtn4 are the buttons whose ids the rgDate
     * listener maps to DAY, MONTH, YEAR and TOTAL.
     */
    @BindView(R.id.rBtn1)
    RadioButton rBtn1;
    @BindView(R.id.rBtn2)
    RadioButton rBtn2;
    @BindView(R.id.rBtn3)
    RadioButton rBtn3;
    @BindView(R.id.rBtn4)
    RadioButton rBtn4;
    @BindView(R.id.rgDate)
    RadioGroupLinear rgDate;

    @BindView(R.id.tvDate)
    SubTextView tvDate;
    @BindView(R.id.btnLeft)
    SubImageButton btnLeft;
    @BindView(R.id.btnRight)
    SubImageButton btnRight;

    /**
     * Upper statistics panel. tvLabel1 shows the period's generation total. tvValue1, tvValue2 and
     * progressBar1 show its split by generationRatio and gridRatio. progressBar1's id comes from
     * another module's R class.
     */
    @BindView(R.id.tvLabel1)
    SubTextView tvLabel1;
    @BindView(R.id.tvValue1)
    SubTextView tvValue1;
    @BindView(R.id.tvValue2)
    SubTextView tvValue2;
    @BindView(com.draradex.configlib.R.id.progressBar1)
    DoubleTextProgressBar progressBar1;

    /**
     * Lower statistics panel, filled from useValue, useRatio and buyRatio.
     */
    @BindView(R.id.tvLabel2)
    SubTextView tvLabel2;
    @BindView(R.id.tvValue3)
    SubTextView tvValue3;
    @BindView(R.id.tvValue4)
    SubTextView tvValue4;
    @BindView(R.id.progressBar2)
    DoubleTextProgressBar progressBar2;

    @BindView(R.id.ivLegend)
    ImageView ivLegend;
    @BindView(R.id.lyLegends)
    LinearLayout lyLegends;

    /**
     * Only one chart is visible at a time. changeChartUI shows the line chart for DAY and the bar
     * chart for the other types.
     */
    @BindView(R.id.myLineChartView)
    MultipleDataLineChart myLineChartView;
    @BindView(R.id.myBarChartView)
    MultipleDataBarChart myBarChartView;

    /**
     * Unit captions for the left and right value axes. They are cleared before each redraw and set
     * from the unit keys chosen in the chart update methods.
     */
    @BindView(R.id.tvUnit1)
    SubTextView tvUnit1;
    @BindView(R.id.tvUnit2)
    SubTextView tvUnit2;

    @BindView(R.id.lyChart)
    LinearLayout lyChart;

    /**
     * Plant id sent with every history request. It is set by update.
     */
    private String plantId;
    private String capacity;

    /**
     * Selected period type. Handlers treat null as DAY or return early.
     */
    private ChartDateType curDateType = ChartDateType.DAY;
    /**
     * Any instant inside the displayed period. It is formatted in plantTimeZone into yyyy, MM and
     * dd for requests and for the date label.
     */
    private Date curDate = null;
    private PlantChartDataHelper plantChartDataHelper = null;

    /**
     * Time of the plant's latest data, in seconds, passed to update. A non-positive value there is
     * replaced by the current time.
     */
    private long updateTime = 0;
    /**
     * updateTime as a Date. It bounds the next arrow and decides whether curDate survives a tab
     * switch.
     */
    private Date updateDate = null;

    /**
     * Zone used to format dates and to find day starts. It is null until update runs.
     */
    private TimeZone plantTimeZone;

    /**
     * 曲线图当前图例
     */
    private List<ChartLegendEntity> curEntities;

    /**
     * Latest responses. toGetChart resets them to null before each request. The month bean feeds
     * the MONTH, YEAR and TOTAL charts.
     */
    private PlantPowerDayHistoryRetBean dayHistoryRetBean;
    private PlantPowerMonthHistoryRetBean monthHistoryRetBean;

    /**
     * Passes no attribute set and this view's layout id to the base class.
     */
    public PlantDetailSelfUseHistoryView(final Context context) {
        super(context, null, R.layout.plant_detail_self_use_history_view_layout);
    }

    /**
     * Must run before update. It creates plantChartDataHelper, and without it toGetChart refreshes
     * the panels but never requests data. The curDate set here uses the device zone and is
     * replaced by update.
     */
    public void initView() {
        curDate = DateTimeUtil.getCurrentDate();
        curDateType = ChartDateType.DAY;

        plantChartDataHelper = new PlantChartDataHelper(mPActivity, new PlantPowerHistoryReceiveListener() {
            @Override
            public void onReceiveDayHistory(PlantPowerDayHistoryRetBean retBean) {
                if (retBean != null) {
                    changeChartUI(retBean.getStatistics(), null);
                }

                dayHistoryRetBean = retBean;

                updateDayChartUI();
            }

            // The weather-variant callbacks are left empty. This view draws no weather data
            // (setShowWeather(false) on both charts).
            @Override
            public void onReceiveDayHistory(PlantPowerWeatherDayHistoryRetBean retBean) {

            }

            @Override
            public void onReceiveMonthHistory(PlantPowerMonthHistoryRetBean retBean) {
                if (retBean != null) {
                    changeChartUI(null, retBean.getStatistics());
                }

                monthHistoryRetBean = retBean;

                updateMonthChartUI();
            }

            @Override
            public void onReceiveMonthHistory(PlantPowerWeatherMonthHistoryRetBean retBean) {

            }

            @Override
            public void onReceiveWeather(WeatherRecordRetBean retBean) {

            }
        });

        // 时间周期变化处理
        rgDate.setOnCheckedChangeListener(new RadioGroupLinear.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupLinear group, int checkedId) {
                // On a switch to DAY, MONTH or YEAR, curDate is kept unless isOverFieldBySomeDate
                // reports it against updateDate for that type's field code. In that case curDate
                // is reset to the current plant-zone date. TOTAL leaves curDate alone because its
                // request ignores it.
                switch (checkedId) {
                    case R.id.rBtn1:
                        curDateType = ChartDateType.DAY;
                        if (curDate == null || DateTimeUtil.isOverFieldBySomeDate(curDate, updateDate, 6, plantTimeZone)) {
                            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
                        }
                        break;

                    case R.id.rBtn2:
                        curDateType = ChartDateType.MONTH;
                        if (curDate == null || DateTimeUtil.isOverFieldBySomeDate(curDate, updateDate, 2, plantTimeZone)) {
                            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
                        }
                        break;

                    case R.id.rBtn3:
                        curDateType = ChartDateType.YEAR;
                        if (curDate == null || DateTimeUtil.isOverFieldBySomeDate(curDate, updateDate, 1, plantTimeZone)) {
                            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
                        }
                        break;

                    case R.id.rBtn4:
                        curDateType = ChartDateType.TOTAL;
                        break;
                }

                // Each tab switch discards the user's legend choice. It loads the defaults for the
                // new type before rebuilding the legend row and fetching.
                curEntities = PlantChartHelper.parseLegendEntities4SelfHistory(mPActivity, curDateType);

                initTabs();

                toGetChart();
            }
        });

        // 初始化曲线图表
        myLineChartView.setValueFormat("#0.##");

        myBarChartView.setValueFormat("#0.##");

        // Builds the initial legend row, which also fills curEntities so the chart update methods
        // can iterate it when the first response arrives.
        initTabs();
    }

    /**
     * Entry point for data. Stores the plant, resolves the time zone and fixes the latest-data
     * date, then fetches the chart for that date's period under the current type.
     */
    public void update(String plantId, String capacity, long updateTime, PlantRegionBean region) {
        this.plantId = plantId;
        this.capacity = capacity;
        this.updateTime = updateTime;

        // Time zone resolution order: the region's id, then the id saved under BUSINESS_TIMEZONE,
        // then the device default. Once set, plantTimeZone is kept on later calls unless a region
        // with a valid zone is passed.
        if (region != null && StringUtil.isStringValueValid(region.getTimezone())) {
            plantTimeZone = TimeZone.getTimeZone(region.getTimezone());
        }

        if (plantTimeZone == null) {
            String plantTimeZoneStr = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
            plantTimeZone = StringUtil.isStringValueValid(plantTimeZoneStr) ? TimeZone.getTimeZone(plantTimeZoneStr) : TimeZone.getDefault();
            // TimeZone.getTimeZone returns GMT for an unknown id rather than null, so an
            // unrecognised saved id yields GMT here, not the device default.
            if (plantTimeZone == null) {
                plantTimeZone = TimeZone.getDefault();
            }
        }

        // A missing or non-positive update time falls back to now, so updateDate and the arrow
        // bounds are defined once update has run.
        if (this.updateTime <= 0) {
            this.updateTime = DateTimeUtil.getUTCSecondCurrentDate(plantTimeZone);
        }

        // Must follow the time zone resolution, since the parse uses plantTimeZone.
        updateDate = DateTimeUtil.parseSecond2Date(this.updateTime, plantTimeZone);

        // The view opens on the period containing the latest data, not on today.
        curDate = updateDate;

        // 获取历史图表
        toGetChart();
    }

    /**
     * 更新日期变化的UI
     */
    private void changeChartUI(PlantPowerDayHistoryRetBean.StatisticsBean dayStatisticsBean,
                               PlantPowerMonthHistoryRetBean.StatisticsBean monthStatisticsBean) {
        // Called twice per fetch. toGetChart first passes both beans null, which shows
        // placeholders and sets arrows and chart visibility. The callback then passes the
        // response's statistics. DAY reads only the day bean, and the other three types read only
        // the month bean.
        switch (curDateType) {
            case DAY:
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy/MM/dd"));

                tvLabel1.setText(String.format(getResources().
                                getString(R.string.plant_detail_self_use_history_view_10),
                        PlantHelper.parseEnergyStr(mPActivity, dayStatisticsBean == null ? null : dayStatisticsBean.getGenerationValue())));

                tvLabel2.setText(String.format(getResources().
                                getString(R.string.plant_detail_self_use_history_view_11),
                        PlantHelper.parseEnergyStr(mPActivity, dayStatisticsBean == null ? null : dayStatisticsBean.getUseValue())));

                // Placeholder and filled states of both panels are handled inside
                // updateProgressUI, so a null bean here gives -- values.
                updateProgressUI(dayStatisticsBean);

                ((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
                ((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldBySomeDate(curDate, updateDate, 6, plantTimeZone) ? View.INVISIBLE : View.VISIBLE);

                myLineChartView.setVisibility(View.VISIBLE);
                myBarChartView.setVisibility(View.GONE);
                break;

            case MONTH:
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy/MM"));

                tvLabel1.setText(String.format(getResources().
                                getString(R.string.plant_detail_self_use_history_view_12),
                        PlantHelper.parseEnergyStr(mPActivity, monthStatisticsBean == null ? null : monthStatisticsBean.getGenerationValue())));

                tvLabel2.setText(String.format(getResources().
                                getString(R.string.plant_detail_self_use_history_view_13),
                        PlantHelper.parseEnergyStr(mPActivity, monthStatisticsBean == null ? null : monthStatisticsBean.getUseValue())));

                updateProgressUI(monthStatisticsBean);

                ((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
                ((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldBySomeDate(curDate, updateDate, 2, plantTimeZone) ? View.INVISIBLE : View.VISIBLE);

                myLineChartView.setVisibility(View.GONE);
                myBarChartView.setVisibility(View.VISIBLE);
                break;

            case YEAR:
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy"));

                tvLabel1.setText(String.format(getResources().
                                getString(R.string.plant_detail_self_use_history_view_14),
                        PlantHelper.parseEnergyStr(mPActivity, monthStatisticsBean == null ? null : monthStatisticsBean.getGenerationValue())));

                tvLabel2.setText(String.format(getResources().
                                getString(R.string.plant_detail_self_use_history_view_15),
                        PlantHelper.parseEnergyStr(mPActivity, monthStatisticsBean == null ? null : monthStatisticsBean.getUseValue())));

                updateProgressUI(monthStatisticsBean);

                ((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
                ((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldBySomeDate(curDate, updateDate, 1, plantTimeZone) ? View.INVISIBLE : View.VISIBLE);

                myLineChartView.setVisibility(View.GONE);
                myBarChartView.setVisibility(View.VISIBLE);
                break;

            // TOTAL hides both arrows and first writes curDate's year here. toGetChart then writes
            // the year span. The callback's call writes the year again, and updateMonthChartUI
            // replaces it with the span only when there are records.
            case TOTAL:
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy"));

                tvLabel1.setText(String.format(getResources().
                                getString(R.string.plant_detail_self_use_history_view_16),
                        PlantHelper.parseEnergyStr(mPActivity, monthStatisticsBean == null ? null : monthStatisticsBean.getGenerationValue())));

                tvLabel2.setText(String.format(getResources().
                                getString(R.string.plant_detail_self_use_history_view_17),
                        PlantHelper.parseEnergyStr(mPActivity, monthStatisticsBean == null ? null : monthStatisticsBean.getUseValue())));

                updateProgressUI(monthStatisticsBean);

                ((View) btnLeft.getParent()).setVisibility(View.INVISIBLE);
                ((View) btnRight.getParent()).setVisibility(View.INVISIBLE);

                myLineChartView.setVisibility(View.GONE);
                myBarChartView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 更新统计的进度UI
     */
    @SuppressWarnings("all")
    private void updateProgressUI(PlantPowerDayHistoryRetBean.StatisticsBean statisticsBean) {
        String generationValue = statisticsBean == null ? null : statisticsBean.getGenerationValue();
        String generationRatio = statisticsBean == null ? null : statisticsBean.getGenerationRatio();
        String gridRatio = statisticsBean == null ? null : statisticsBean.getGridRatio();

        if (StringUtil.isStringValueValid(generationValue)
                && StringUtil.isStringValueValid(generationRatio)) {
            double generationValueDouble = StringUtil.getDoubleValue(generationValue);

            // The colored layer drawable is set back in every filled case, because a previous
            // empty response may have left the gray drawable in place.
            progressBar1.setProgressDrawable(ContextCompat.getDrawable(mPActivity, R.drawable.layer_list_progress_bar_elec_production));

            progressBar1.setProgress(StringUtil.getIntValue(generationRatio));
            progressBar1.setMax(100);

            double generationRatioDouble = BigDecimalUtil.divide(StringUtil.getDoubleValue(generationRatio), 100d);
            // The ratio is divided by 100 and multiplied back through BigDecimalUtil, with the 4
            // argument, to give the percentage. The second bar text is its complement to 100.
            double generationRatioValue = BigDecimalUtil.multiply(generationRatioDouble, 100d, 4);
            progressBar1.setText(UnitUtil.parseValueWithUnitFromUnitKey("#0.##", generationRatioValue, 12, mPActivity),
                    UnitUtil.parseValueWithUnitFromUnitKey("#0.##", (100d - generationRatioValue), 12, mPActivity));

            double useValue1 = BigDecimalUtil.multiply(generationValueDouble, generationRatioDouble).doubleValue();
            // The grid amount uses gridRatio directly rather than the complement of
            // generationRatio. The two amounts add up to generationValue only when the two ratios
            // sum to 100.
            double useValue2 = BigDecimalUtil.multiply(generationValueDouble, BigDecimalUtil.divide(StringUtil.getDoubleValue(gridRatio), 100d)).doubleValue();

            tvValue1.setText(createLeftSpannableStringBuilder(UnitUtil.parseValueWithUnitFromEnergy("#0.##", useValue1, mPActivity),
                    getResources().getString(R.string.plant_detail_self_use_history_view_6),
                    ContextCompat.getColor(mAppContext, R.color.plant_self_use_progress_color)));

            tvValue2.setText(createRightSpannableStringBuilder(UnitUtil.parseValueWithUnitFromEnergy("#0.##", useValue2, mPActivity),
                    getResources().getString(R.string.plant_detail_self_use_history_view_7),
                    ContextCompat.getColor(mAppContext, R.color.plant_on_grid_progress_color)));
        } else {
            progressBar1.setProgressDrawable(ContextCompat.getDrawable(mPActivity, R.drawable.shape_bg_corner_title_gray));

            progressBar1.setText("--", "--");

            tvValue1.setText(createLeftSpannableStringBuilder("--",
                    getResources().getString(R.string.plant_detail_self_use_history_view_6),
                    ContextCompat.getColor(mAppContext, R.color.plant_self_use_progress_color)));

            tvValue2.setText(createRightSpannableStringBuilder("--",
                    getResources().getString(R.string.plant_detail_self_use_history_view_7),
                    ContextCompat.getColor(mAppContext, R.color.plant_on_grid_progress_color)));
        }

        // The lower panel follows the same rule with useValue, useRatio and buyRatio. Example:
        // useValue 80, useRatio 40 and buyRatio 60 give 80 × 0.4 = 32 and 80 × 0.6 = 48, with bar
        // texts from 40 and 60.
        String useValue = statisticsBean == null ? null : statisticsBean.getUseValue();
        String useRatio = statisticsBean == null ? null : statisticsBean.getUseRatio();
        String buyRatio = statisticsBean == null ? null : statisticsBean.getBuyRatio();

        if (StringUtil.isStringValueValid(useValue)
                && StringUtil.isStringValueValid(useRatio)) {
            double useValueDouble = StringUtil.getDoubleValue(useValue);

            progressBar2.setProgressDrawable(ContextCompat.getDrawable(mPActivity, R.drawable.layer_list_progress_bar_elec_consume));

            progressBar2.setProgress(StringUtil.getIntValue(useRatio));
            progressBar2.setMax(100);

            double useRatioDouble = BigDecimalUtil.divide(StringUtil.getDoubleValue(useRatio), 100d);
            double useRatioValue = BigDecimalUtil.multiply(useRatioDouble, 100d, 4);
            progressBar2.setText(UnitUtil.parseValueWithUnitFromUnitKey("#0.##", useRatioValue, 12, mPActivity),
                    UnitUtil.parseValueWithUnitFromUnitKey("#0.##", (100d - useRatioValue), 12, mPActivity));

            double useValue2 = BigDecimalUtil.multiply(useValueDouble, useRatioDouble).doubleValue();
            double useValue3 = BigDecimalUtil.multiply(useValueDouble, BigDecimalUtil.divide(StringUtil.getDoubleValue(buyRatio), 100d)).doubleValue();

            tvValue3.setText(createLeftSpannableStringBuilder(UnitUtil.parseValueWithUnitFromEnergy("#0.##", useValue2, mPActivity),
                    getResources().getString(R.string.plant_detail_self_use_history_view_8),
                    ContextCompat.getColor(mAppContext, R.color.plant_elec_gen_progress_color)));

            tvValue4.setText(createRightSpannableStringBuilder(UnitUtil.parseValueWithUnitFromEnergy("#0.##", useValue3, mPActivity),
                    getResources().getString(R.string.plant_detail_self_use_history_view_9),
                    ContextCompat.getColor(mAppContext, R.color.plant_elec_buy_progress_color)));
        } else {
            progressBar2.setProgressDrawable(ContextCompat.getDrawable(mPActivity, R.drawable.shape_bg_corner_title_gray));

            progressBar2.setText("--", "--");

            tvValue3.setText(createLeftSpannableStringBuilder("--",
                    getResources().getString(R.string.plant_detail_self_use_history_view_8),
                    ContextCompat.getColor(mAppContext, R.color.plant_elec_gen_progress_color)));

            tvValue4.setText(createRightSpannableStringBuilder("--",
                    getResources().getString(R.string.plant_detail_self_use_history_view_9),
                    ContextCompat.getColor(mAppContext, R.color.plant_elec_buy_progress_color)));
        }
    }

    /**
     * 更新统计的进度UI
     */
    @SuppressWarnings("all")
    private void updateProgressUI(PlantPowerMonthHistoryRetBean.StatisticsBean statisticsBean) {
        String generationValue = statisticsBean == null ? null : statisticsBean.getGenerationValue();
        String generationRatio = statisticsBean == null ? null : statisticsBean.getGenerationRatio();
        String gridRatio = statisticsBean == null ? null : statisticsBean.getGridRatio();

        if (StringUtil.isStringValueValid(generationValue)
                && StringUtil.isStringValueValid(generationRatio)) {
            double generationValueDouble = StringUtil.getDoubleValue(generationValue);

            progressBar1.setProgressDrawable(ContextCompat.getDrawable(mPActivity, R.drawable.layer_list_progress_bar_elec_production));

            progressBar1.setProgress(StringUtil.getIntValue(generationRatio));
            progressBar1.setMax(100);

            double generationRatioDouble = BigDecimalUtil.divide(StringUtil.getDoubleValue(generationRatio), 100d);
            double generationRatioValue = BigDecimalUtil.multiply(generationRatioDouble, 100d, 4);
            progressBar1.setText(UnitUtil.parseValueWithUnitFromUnitKey("#0.##", generationRatioValue, 12, mPActivity),
                    UnitUtil.parseValueWithUnitFromUnitKey("#0.##", (100d - generationRatioValue), 12, mPActivity));

            double useValue1 = BigDecimalUtil.multiply(generationValueDouble, generationRatioDouble).doubleValue();
            double useValue2 = BigDecimalUtil.multiply(generationValueDouble, BigDecimalUtil.divide(StringUtil.getDoubleValue(gridRatio), 100d)).doubleValue();

            tvValue1.setText(createLeftSpannableStringBuilder(UnitUtil.parseValueWithUnitFromEnergy("#0.##", useValue1, mPActivity),
                    getResources().getString(R.string.plant_detail_self_use_history_view_6),
                    ContextCompat.getColor(mAppContext, R.color.plant_self_use_progress_color)));

            tvValue2.setText(createRightSpannableStringBuilder(UnitUtil.parseValueWithUnitFromEnergy("#0.##", useValue2, mPActivity),
                    getResources().getString(R.string.plant_detail_self_use_history_view_7),
                    ContextCompat.getColor(mAppContext, R.color.plant_on_grid_progress_color)));
        } else {
            progressBar1.setProgressDrawable(ContextCompat.getDrawable(mPActivity, R.drawable.shape_bg_corner_title_gray));

            progressBar1.setText("--", "--");

            tvValue1.setText(createLeftSpannableStringBuilder("--",
                    getResources().getString(R.string.plant_detail_self_use_history_view_6),
                    ContextCompat.getColor(mAppContext, R.color.plant_self_use_progress_color)));

            tvValue2.setText(createRightSpannableStringBuilder("--",
                    getResources().getString(R.string.plant_detail_self_use_history_view_7),
                    ContextCompat.getColor(mAppContext, R.color.plant_on_grid_progress_color)));
        }

        String useValue = statisticsBean == null ? null : statisticsBean.getUseValue();
        String useRatio = statisticsBean == null ? null : statisticsBean.getUseRatio();
        String buyRatio = statisticsBean == null ? null : statisticsBean.getBuyRatio();

        if (StringUtil.isStringValueValid(useValue)
                && StringUtil.isStringValueValid(useRatio)) {
            double useValueDouble = StringUtil.getDoubleValue(useValue);

            progressBar2.setProgressDrawable(ContextCompat.getDrawable(mPActivity, R.drawable.layer_list_progress_bar_elec_consume));

            progressBar2.setProgress(StringUtil.getIntValue(useRatio));
            progressBar2.setMax(100);

            double useRatioDouble = BigDecimalUtil.divide(StringUtil.getDoubleValue(useRatio), 100d);
            double useRatioValue = BigDecimalUtil.multiply(useRatioDouble, 100d, 4);
            progressBar2.setText(UnitUtil.parseValueWithUnitFromUnitKey("#0.##", useRatioValue, 12, mPActivity),
                    UnitUtil.parseValueWithUnitFromUnitKey("#0.##", (100d - useRatioValue), 12, mPActivity));

            double useValue2 = BigDecimalUtil.multiply(useValueDouble, useRatioDouble).doubleValue();
            double useValue3 = BigDecimalUtil.multiply(useValueDouble, BigDecimalUtil.divide(StringUtil.getDoubleValue(buyRatio), 100d)).doubleValue();

            tvValue3.setText(createLeftSpannableStringBuilder(UnitUtil.parseValueWithUnitFromEnergy("#0.##", useValue2, mPActivity),
                    getResources().getString(R.string.plant_detail_self_use_history_view_8),
                    ContextCompat.getColor(mAppContext, R.color.plant_elec_gen_progress_color)));

            tvValue4.setText(createRightSpannableStringBuilder(UnitUtil.parseValueWithUnitFromEnergy("#0.##", useValue3, mPActivity),
                    getResources().getString(R.string.plant_detail_self_use_history_view_9),
                    ContextCompat.getColor(mAppContext, R.color.plant_elec_buy_progress_color)));
        } else {
            progressBar2.setProgressDrawable(ContextCompat.getDrawable(mPActivity, R.drawable.shape_bg_corner_title_gray));

            progressBar2.setText("--", "--");

            tvValue3.setText(createLeftSpannableStringBuilder("--",
                    getResources().getString(R.string.plant_detail_self_use_history_view_8),
                    ContextCompat.getColor(mAppContext, R.color.plant_elec_gen_progress_color)));

            tvValue4.setText(createRightSpannableStringBuilder("--",
                    getResources().getString(R.string.plant_detail_self_use_history_view_9),
                    ContextCompat.getColor(mAppContext, R.color.plant_elec_buy_progress_color)));
        }
    }

    /**
     * Builds value-then-label text. The value uses textColor and the label uses title_text_black.
     * Both have size 13 with the true flag and a 20 dp line height converted to pixels.
     */
    private SpannableStringBuilder createLeftSpannableStringBuilder(String text1, String text2, int textColor) {
        return new SpanUtils(mPActivity)
                .append(text1)
                .setForegroundColor(textColor)
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mAppContext, 20))

                .append(text2)
                .setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.richtextlib.R.color.title_text_black))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mAppContext, 20))

                .create();
    }

    /**
     * Mirrors createLeftSpannableStringBuilder with the label first, for the right-hand column
     * under each bar.
     */
    private SpannableStringBuilder createRightSpannableStringBuilder(String text1, String text2, int textColor) {
        return new SpanUtils(mPActivity)
                .append(text2)
                .setForegroundColor(ContextCompat.getColor(mAppContext, com.draradex.richtextlib.R.color.title_text_black))
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mAppContext, 20))

                .append(text1)
                .setForegroundColor(textColor)
                .setFontSize(13, true)
                .setLineHeight(MeasureUtil.dip2px(mAppContext, 20))

                .create();
    }

    /**
     * 初始化当前的曲线图Tabs
     */
    private void initTabs() {
        if (curDateType == null) {
            curDateType = ChartDateType.DAY;
        }

        if (curEntities == null) {
            curEntities = PlantChartHelper.parseLegendEntities4SelfHistory(mPActivity, curDateType);
        }

        lyLegends.removeAllViews();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        layoutParams.leftMargin = MeasureUtil.dip2px(mAppContext, 10);
        layoutParams.rightMargin = MeasureUtil.dip2px(mAppContext, 10);

        for (ChartLegendEntity entity : curEntities) {
            if (entity.isChecked()) {
                ChartLegendItemView itemView = new ChartLegendItemView(mPActivity);
                itemView.updateUI(entity);
                lyLegends.addView(itemView, layoutParams);
            }
        }
    }

    /**
     * 更新曲线图图例和数据
     */
    private void updateChartUI() {
        if (curDateType == null) {
            curDateType = ChartDateType.DAY;
        }

        switch (curDateType) {
            case DAY:
                updateDayChartUI();
                break;
            case MONTH:
                updateMonthChartUI();
                break;
            case YEAR:
                updateMonthChartUI();
                break;
            case TOTAL:
                updateMonthChartUI();
                break;
        }
    }

    /**
     * 更新日图表图例和数据
     */
    private void updateDayChartUI() {
        // Clearing the chart and unit captions first means an empty legend selection leaves a
        // blank chart, not the previous series. The loop below needs curEntities to be non-null,
        // which initTabs guarantees.
        myLineChartView.clear();

        tvUnit1.setText("");
        tvUnit2.setText("");

        List<ChartLegendEntity> entities = new ArrayList<>();
        for (ChartLegendEntity entity : curEntities) {
            if (entity.isChecked()) {
                entities.add(entity);
            }
        }

        if (entities.isEmpty()) {
            return;
        }

        List<PlantPowerDayHistoryRetBean.RecordsBean> records = new ArrayList<>();
        if (dayHistoryRetBean != null) {
            records = dayHistoryRetBean.getRecords();
        }

        // The line chart is filled only while curDateType is DAY.
        switch (curDateType) {
            case DAY:
                List<ChartPageDataEntity.ChartDataEntity> pageDataEntities = new ArrayList<>();
                // Axis defaults kept when no series lands on an axis: unit key 99, scale 1, and
                // max and min 0.
                int leftUnitKey = 99;
                int rightUnitKey = 99;
                float leftMaxValue = 0f, rightMaxValue = 0f;
                float leftMinValue = 0f, rightMinValue = 0f;
                float leftValueScale = 1f, rightValueScale = 1f;

                List<ChartDayEntity> chartDayEntities;

                for (int i = 0; i < entities.size(); i++) {
                    ChartLegendEntity entity = entities.get(i);

                    // The first checked entity fixes the left unit key. Later entities with that
                    // key join the left axis; any other key goes right and overwrites
                    // rightUnitKey. Example: series A, B, C with keys k1, k2, k1 put A and C left
                    // and B right. The dialog is built with setChooseUnitMaxNum(2).
                    if (i == 0) {
                        leftUnitKey = entity.getUnitKey();
                        chartDayEntities = parseDayEntities(entity, records);
                        leftMaxValue = ChartUtil.getMaxValue(chartDayEntities);
                        leftMinValue = ChartUtil.getMinValue(chartDayEntities);
                        leftValueScale = ChartUtil.parseValueScale(leftUnitKey, chartDayEntities);
                        pageDataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftValueScale, leftMaxValue, leftMinValue, chartDayEntities, entity));
                    } else {
                        if (entity.getUnitKey() == leftUnitKey) {
                            chartDayEntities = parseDayEntities(entity, records);
                            leftMaxValue = ChartUtil.getMaxValue(chartDayEntities);
                            leftMinValue = ChartUtil.getMinValue(chartDayEntities);
                            leftValueScale = ChartUtil.parseValueScale(leftUnitKey, chartDayEntities);
                            pageDataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftValueScale, leftMaxValue, leftMinValue, chartDayEntities, entity));
                        } else {
                            rightUnitKey = entity.getUnitKey();
                            chartDayEntities = parseDayEntities(entity, records);
                            rightMaxValue = ChartUtil.getMaxValue(chartDayEntities);
                            rightMinValue = ChartUtil.getMinValue(chartDayEntities);
                            rightValueScale = ChartUtil.parseValueScale(rightUnitKey, chartDayEntities);
                            pageDataEntities.add(new ChartPageDataEntity.ChartDataEntity(rightUnitKey, rightValueScale, rightMaxValue, rightMinValue, chartDayEntities, entity));
                        }
                    }
                }

                // The per-series scale, max and min from the loop are replaced by values over all
                // series sharing each axis's unit key, so each axis fits every series drawn on it.
                if (!pageDataEntities.isEmpty()) {
                    leftValueScale = ChartUtil.parseScaleValueByUnitKey(leftUnitKey, pageDataEntities);
                    rightValueScale = ChartUtil.parseScaleValueByUnitKey(rightUnitKey, pageDataEntities);

                    leftMaxValue = ChartUtil.getMaxValueByUnitKey(leftUnitKey, pageDataEntities);
                    rightMaxValue = ChartUtil.getMaxValueByUnitKey(rightUnitKey, pageDataEntities);

                    leftMinValue = ChartUtil.getMinValueByUnitKey(leftUnitKey, pageDataEntities);
                    rightMinValue = ChartUtil.getMinValueByUnitKey(rightUnitKey, pageDataEntities);
                }

                ChartPageDataEntity pageDataEntity = new ChartPageDataEntity(
                        leftUnitKey, rightUnitKey, leftValueScale, rightValueScale,
                        leftMaxValue, rightMaxValue, leftMinValue, rightMinValue, pageDataEntities
                );

                // The unit caption depends on the axis maximum as well as the key, so it is set
                // after the axis-wide maximum is known.
                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(leftMaxValue, leftUnitKey, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(rightMaxValue, rightUnitKey, mPActivity));

                myLineChartView.setxIndexCompareSkip(300);
                // 86400 is 24 × 3600. The x values are the offsets parseDayEntities computes from
                // getUTCSecondEarlyMorning.
                myLineChartView.setXAxisMax(86400);
                myLineChartView.setTouchEnabled(true);
                myLineChartView.setEnableMutilLine(true);
                myLineChartView.setShowWeather(false);
                myLineChartView.updatePageDatas(pageDataEntity, ChartUtil.createDayXEntrys(plantTimeZone));
                break;
        }
    }

    /**
     * 解析图表所需要的数据类型，DAY
     */
    private List<ChartDayEntity> parseDayEntities(ChartLegendEntity entity, List<PlantPowerDayHistoryRetBean.RecordsBean> records) {
        List<ChartDayEntity> chartDayEntities = new ArrayList<>();

        if (entity == null || records == null || records.isEmpty()) {
            return chartDayEntities;
        }

        for (PlantPowerDayHistoryRetBean.RecordsBean recordsBean : records) {
            // The day start depends only on curDate and the zone, so every point in one call
            // shares the same base.
            long curTimestampSecond = DateTimeUtil.getUTCSecondEarlyMorning(curDate, plantTimeZone);
            long delta = BigDecimalUtil.subtract(StringUtil.getLongValue(recordsBean.getDateTime()), curTimestampSecond);
            if (delta >= 0) {
                chartDayEntities.add(new ChartDayEntity(
                        curTimestampSecond,
                        delta,
                        PlantChartHelper.parseChartValueByType(entity.getType(), recordsBean),
                        plantTimeZone
                ));
            }
        }

        Collections.sort(chartDayEntities);

        return chartDayEntities;
    }

    /**
     * 更新月、年、总图表图例和数据
     */
    private void updateMonthChartUI() {
        myBarChartView.clear();

        tvUnit1.setText("");
        tvUnit2.setText("");

        List<ChartLegendEntity> entities = new ArrayList<>();
        for (ChartLegendEntity entity : curEntities) {
            if (entity.isChecked()) {
                entities.add(entity);
            }
        }

        if (entities.isEmpty()) {
            return;
        }

        List<PlantPowerMonthHistoryRetBean.RecordsBean> records = new ArrayList<>();
        if (monthHistoryRetBean != null) {
            records = monthHistoryRetBean.getRecords();
        }

        // Declared before the switch and shared by all three cases. Only one case runs per call,
        // so the defaults are fresh each time.
        List<ChartPageDataEntity.ChartDataEntity> pageDataEntities = new ArrayList<>();
        int leftUnitKey = 99;
        int rightUnitKey = 99;
        float leftMaxValue = 0f, rightMaxValue = 0f;
        float leftMinValue = 0f, rightMinValue = 0f;
        float leftValueScale = 1f, rightValueScale = 1f;

        switch (curDateType) {
            case MONTH:
                List<ChartMonthEntity> chartMonthEntities;

                for (int i = 0; i < entities.size(); i++) {
                    ChartLegendEntity entity = entities.get(i);

                    if (i == 0) {
                        leftUnitKey = entity.getUnitKey();
                        chartMonthEntities = parseMonthEntities(entity, records);
                        leftMaxValue = ChartUtil.getMaxValue(chartMonthEntities);
                        leftMinValue = ChartUtil.getMinValue(chartMonthEntities);
                        leftValueScale = ChartUtil.parseValueScale(leftUnitKey, chartMonthEntities);
                        pageDataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftValueScale, leftMaxValue, leftMinValue, chartMonthEntities, entity));
                    } else {
                        if (entity.getUnitKey() == leftUnitKey) {
                            chartMonthEntities = parseMonthEntities(entity, records);
                            leftMaxValue = ChartUtil.getMaxValue(chartMonthEntities);
                            leftMinValue = ChartUtil.getMinValue(chartMonthEntities);
                            leftValueScale = ChartUtil.parseValueScale(leftUnitKey, chartMonthEntities);
                            pageDataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftValueScale, leftMaxValue, leftMinValue, chartMonthEntities, entity));
                        } else {
                            rightUnitKey = entity.getUnitKey();
                            chartMonthEntities = parseMonthEntities(entity, records);
                            rightMaxValue = ChartUtil.getMaxValue(chartMonthEntities);
                            rightMinValue = ChartUtil.getMinValue(chartMonthEntities);
                            rightValueScale = ChartUtil.parseValueScale(rightUnitKey, chartMonthEntities);
                            pageDataEntities.add(new ChartPageDataEntity.ChartDataEntity(rightUnitKey, rightValueScale, rightMaxValue, rightMinValue, chartMonthEntities, entity));
                        }
                    }
                }

                if (!pageDataEntities.isEmpty()) {
                    leftValueScale = ChartUtil.parseScaleValueByUnitKey(leftUnitKey, pageDataEntities);
                    rightValueScale = ChartUtil.parseScaleValueByUnitKey(rightUnitKey, pageDataEntities);

                    leftMaxValue = ChartUtil.getMaxValueByUnitKey(leftUnitKey, pageDataEntities);
                    rightMaxValue = ChartUtil.getMaxValueByUnitKey(rightUnitKey, pageDataEntities);

                    leftMinValue = ChartUtil.getMinValueByUnitKey(leftUnitKey, pageDataEntities);
                    rightMinValue = ChartUtil.getMinValueByUnitKey(rightUnitKey, pageDataEntities);
                }

                // pageDataEntity is declared in the MONTH case. Java scopes it to the whole switch
                // block, so YEAR and TOTAL assign it without redeclaring.
                ChartPageDataEntity pageDataEntity = new ChartPageDataEntity(
                        leftUnitKey, rightUnitKey, leftValueScale, rightValueScale,
                        leftMaxValue, rightMaxValue, leftMinValue, rightMinValue, pageDataEntities
                );

                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(leftMaxValue, leftUnitKey, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(rightMaxValue, rightUnitKey, mPActivity));

                myBarChartView.setTouchEnabled(true);
                myBarChartView.setShowWeather(false);
                // The x range is the number of days in curDate's month, with matching day entries
                // from createMonthXEntrysInSpace.
                myBarChartView.setXAxisMax(DateTimeUtil.getDayInMonth(curDate));
                myBarChartView.updatePageDatas(pageDataEntity, ChartUtil.createMonthXEntrysInSpace(curDate));
                break;

            case YEAR:
                List<ChartYearEntity> chartYearEntities;

                for (int i = 0; i < entities.size(); i++) {
                    ChartLegendEntity entity = entities.get(i);

                    if (i == 0) {
                        leftUnitKey = entity.getUnitKey();
                        chartYearEntities = parseYearEntities(entity, records);
                        leftMaxValue = ChartUtil.getMaxValue(chartYearEntities);
                        leftMinValue = ChartUtil.getMinValue(chartYearEntities);
                        leftValueScale = ChartUtil.parseValueScale(leftUnitKey, chartYearEntities);
                        pageDataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftValueScale, leftMaxValue, leftMinValue, chartYearEntities, entity));
                    } else {
                        if (entity.getUnitKey() == leftUnitKey) {
                            chartYearEntities = parseYearEntities(entity, records);
                            leftMaxValue = ChartUtil.getMaxValue(chartYearEntities);
                            leftMinValue = ChartUtil.getMinValue(chartYearEntities);
                            leftValueScale = ChartUtil.parseValueScale(leftUnitKey, chartYearEntities);
                            pageDataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftValueScale, leftMaxValue, leftMinValue, chartYearEntities, entity));
                        } else {
                            rightUnitKey = entity.getUnitKey();
                            chartYearEntities = parseYearEntities(entity, records);
                            rightMaxValue = ChartUtil.getMaxValue(chartYearEntities);
                            rightMinValue = ChartUtil.getMinValue(chartYearEntities);
                            rightValueScale = ChartUtil.parseValueScale(rightUnitKey, chartYearEntities);
                            pageDataEntities.add(new ChartPageDataEntity.ChartDataEntity(rightUnitKey, rightValueScale, rightMaxValue, rightMinValue, chartYearEntities, entity));
                        }
                    }
                }

                if (!pageDataEntities.isEmpty()) {
                    leftValueScale = ChartUtil.parseScaleValueByUnitKey(leftUnitKey, pageDataEntities);
                    rightValueScale = ChartUtil.parseScaleValueByUnitKey(rightUnitKey, pageDataEntities);

                    leftMaxValue = ChartUtil.getMaxValueByUnitKey(leftUnitKey, pageDataEntities);
                    rightMaxValue = ChartUtil.getMaxValueByUnitKey(rightUnitKey, pageDataEntities);

                    leftMinValue = ChartUtil.getMinValueByUnitKey(leftUnitKey, pageDataEntities);
                    rightMinValue = ChartUtil.getMinValueByUnitKey(rightUnitKey, pageDataEntities);
                }

                pageDataEntity = new ChartPageDataEntity(
                        leftUnitKey, rightUnitKey, leftValueScale, rightValueScale,
                        leftMaxValue, rightMaxValue, leftMinValue, rightMinValue, pageDataEntities
                );

                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(leftMaxValue, leftUnitKey, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(rightMaxValue, rightUnitKey, mPActivity));

                myBarChartView.setTouchEnabled(true);
                myBarChartView.setShowWeather(false);
                // YEAR uses the fixed month entries from createMonthXEntrys, independent of
                // curDate.
                myBarChartView.updatePageDatas(pageDataEntity, ChartUtil.createMonthXEntrys());
                break;

            case TOTAL:
                // TOTAL has no fixed x axis. Its entries come from the years of the first checked
                // series. Every series is parsed from the same records, so each gets the same
                // years and indexes.
                List<XEntry> xEntries = new ArrayList<>();
                List<ChartTotalEntity> chartTotalEntities;

                for (int i = 0; i < entities.size(); i++) {
                    ChartLegendEntity entity = entities.get(i);

                    if (i == 0) {
                        leftUnitKey = entity.getUnitKey();
                        chartTotalEntities = parseTotalEntities(entity, records);
                        xEntries = createTotalXEntrys(chartTotalEntities);
                        leftMaxValue = ChartUtil.getMaxValue(chartTotalEntities);
                        leftMinValue = ChartUtil.getMinValue(chartTotalEntities);
                        leftValueScale = ChartUtil.parseValueScale(leftUnitKey, chartTotalEntities);
                        pageDataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftValueScale, leftMaxValue, leftMinValue, chartTotalEntities, entity));
                    } else {
                        if (entity.getUnitKey() == leftUnitKey) {
                            chartTotalEntities = parseTotalEntities(entity, records);
                            leftMaxValue = ChartUtil.getMaxValue(chartTotalEntities);
                            leftMinValue = ChartUtil.getMinValue(chartTotalEntities);
                            leftValueScale = ChartUtil.parseValueScale(leftUnitKey, chartTotalEntities);
                            pageDataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftValueScale, leftMaxValue, leftMinValue, chartTotalEntities, entity));
                        } else {
                            rightUnitKey = entity.getUnitKey();
                            chartTotalEntities = parseTotalEntities(entity, records);
                            rightMaxValue = ChartUtil.getMaxValue(chartTotalEntities);
                            rightMinValue = ChartUtil.getMinValue(chartTotalEntities);
                            rightValueScale = ChartUtil.parseValueScale(rightUnitKey, chartTotalEntities);
                            pageDataEntities.add(new ChartPageDataEntity.ChartDataEntity(rightUnitKey, rightValueScale, rightMaxValue, rightMinValue, chartTotalEntities, entity));
                        }
                    }
                }

                if (!pageDataEntities.isEmpty()) {
                    leftValueScale = ChartUtil.parseScaleValueByUnitKey(leftUnitKey, pageDataEntities);
                    rightValueScale = ChartUtil.parseScaleValueByUnitKey(rightUnitKey, pageDataEntities);

                    leftMaxValue = ChartUtil.getMaxValueByUnitKey(leftUnitKey, pageDataEntities);
                    rightMaxValue = ChartUtil.getMaxValueByUnitKey(rightUnitKey, pageDataEntities);

                    leftMinValue = ChartUtil.getMinValueByUnitKey(leftUnitKey, pageDataEntities);
                    rightMinValue = ChartUtil.getMinValueByUnitKey(rightUnitKey, pageDataEntities);
                }

                // The date label becomes the first and last x labels, replacing the span
                // toGetChart wrote. With no records it keeps the text changeChartUI set.
                if (!xEntries.isEmpty()) {
                    tvDate.setText(String.format(getResources().getString(R.string.date_format_text1),
                            StringUtil.formatStr(xEntries.get(0).getLabel()),
                            StringUtil.formatStr(xEntries.get(xEntries.size() - 1).getLabel())));
                }

                pageDataEntity = new ChartPageDataEntity(
                        leftUnitKey, rightUnitKey, leftValueScale, rightValueScale,
                        leftMaxValue, rightMaxValue, leftMinValue, rightMinValue, pageDataEntities
                );

                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(leftMaxValue, leftUnitKey, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(rightMaxValue, rightUnitKey, mPActivity));

                myBarChartView.setTouchEnabled(true);
                myBarChartView.setShowWeather(false);
                myBarChartView.updatePageDatas(pageDataEntity, xEntries);
                break;
        }
    }

    /**
     * 解析图表所需要的数据类型，MONTH
     */
    private List<ChartMonthEntity> parseMonthEntities(ChartLegendEntity entity, List<PlantPowerMonthHistoryRetBean.RecordsBean> records) {
        List<ChartMonthEntity> chartMonthEntities = new ArrayList<>();

        if (entity == null || records == null || records.isEmpty()) {
            return chartMonthEntities;
        }

        for (PlantPowerMonthHistoryRetBean.RecordsBean recordsBean : records) {
            chartMonthEntities.add(new ChartMonthEntity(
                    StringUtil.getIntValue(recordsBean.getYear()),
                    StringUtil.getIntValue(recordsBean.getMonth()),
                    StringUtil.getIntValue(recordsBean.getDay()),
                    PlantChartHelper.parseChartValueByType(entity.getType(), recordsBean)
            ));
        }

        Collections.sort(chartMonthEntities);

        return chartMonthEntities;
    }

    /**
     * 解析图表所需要的数据类型，YEAR
     */
    private List<ChartYearEntity> parseYearEntities(ChartLegendEntity entity, List<PlantPowerMonthHistoryRetBean.RecordsBean> records) {
        List<ChartYearEntity> chartYearEntities = new ArrayList<>();

        if (entity == null || records == null || records.isEmpty()) {
            return chartYearEntities;
        }

        for (PlantPowerMonthHistoryRetBean.RecordsBean recordsBean : records) {
            chartYearEntities.add(new ChartYearEntity(
                    StringUtil.getIntValue(recordsBean.getYear()),
                    StringUtil.getIntValue(recordsBean.getMonth()),
                    PlantChartHelper.parseChartValueByType(entity.getType(), recordsBean)
            ));
        }

        Collections.sort(chartYearEntities);

        return chartYearEntities;
    }

    /**
     * 解析图表所需要的数据类型，TOTAL
     */
    private List<ChartTotalEntity> parseTotalEntities(ChartLegendEntity entity, List<PlantPowerMonthHistoryRetBean.RecordsBean> records) {
        List<ChartTotalEntity> chartTotalEntities = new ArrayList<>();

        if (entity == null || records == null || records.isEmpty()) {
            return chartTotalEntities;
        }

        for (PlantPowerMonthHistoryRetBean.RecordsBean recordsBean : records) {
            chartTotalEntities.add(new ChartTotalEntity(
                    StringUtil.getIntValue(recordsBean.getYear()),
                    PlantChartHelper.parseChartValueByType(entity.getType(), recordsBean),
                    0
            ));
        }

        Collections.sort(chartTotalEntities);

        List<ChartTotalEntity> list = new ArrayList<>();

        if (!chartTotalEntities.isEmpty()) {
            for (int j = 0; j < chartTotalEntities.size(); j++) {
                ChartTotalEntity bean = chartTotalEntities.get(j);

                // Indexes are assigned only after sorting, so the x position follows
                // ChartTotalEntity's order rather than the response order.
                bean.setIndex(j);
                list.add(bean);
            }
        }

        return list;
    }

    /**
     * One x entry per point, labelled with its year as text and placed at list position i. A null
     * or empty list gives no entries, which leaves the TOTAL date label unchanged.
     */
    public static List<XEntry> createTotalXEntrys(List<ChartTotalEntity> listRecords) {
        List<XEntry> xEntries = new ArrayList<>();

        if (listRecords == null || listRecords.isEmpty()) {
            return xEntries;
        }

        for (int i = 0; i < listRecords.size(); i++) {
            xEntries.add(new XEntry(String.valueOf(listRecords.get(i).getYear()), i));
        }

        return xEntries;
    }

    /**
     * 获取图表
     */
    private void toGetChart() {
        if (curDateType == null) {
            return;
        }

        if (curDate == null) {
            return;
        }

        // 先更新时间以及收益面板
        changeChartUI(null, null);

        // Clearing the cached responses means a legend change before the reply redraws an empty
        // chart instead of the previous period's data.
        dayHistoryRetBean = null;
        monthHistoryRetBean = null;

        // Year, month and day are taken in plantTimeZone, so the request matches the plant-local
        // period shown in tvDate.
        String year = DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy");
        String month = DateTimeUtil.formatDate(curDate, plantTimeZone, "MM");
        String date = DateTimeUtil.formatDate(curDate, plantTimeZone, "dd");

        GetPlantPowerHistoryReqBean historyReqBean = null;

        // 下一步获取图表
        switch (curDateType) {
            // Request arity differs per type: DAY passes year, month and day; MONTH passes year
            // and month; YEAR passes only the year; TOTAL passes a start and end year. The empty
            // strings and null are passed as is.
            case DAY:
                historyReqBean = new GetPlantPowerHistoryReqBean(plantId, "", "", "", year, month, date, null, true);
                break;
            case MONTH:
                historyReqBean = new GetPlantPowerHistoryReqBean(plantId, "", "", "", year, month, null, true);
                break;
            case YEAR:
                historyReqBean = new GetPlantPowerHistoryReqBean(plantId, year, null, true);
                break;
            case TOTAL:
                // The TOTAL span is fixed at the current year and the year twenty years earlier.
                // It is taken from today rather than curDate, with field code 1 as in the YEAR
                // steps.
                String yearEnd = DateTimeUtil.formatDate(DateTimeUtil.getCurrentDate(), plantTimeZone, "yyyy");
                String yearStart = DateTimeUtil.formatDate(DateTimeUtil.add(DateTimeUtil.getCurrentDate(), -20, 1), plantTimeZone, "yyyy");

                tvDate.setText(String.format(getResources().getString(R.string.date_format_text1),
                        StringUtil.formatStr(yearStart),
                        StringUtil.formatStr(yearEnd)));

                historyReqBean = new GetPlantPowerHistoryReqBean(plantId, yearStart, yearEnd, null, true);
                break;
        }

        // Without initView the helper is null and no request is sent, so the placeholders stay.
        if (historyReqBean != null && plantChartDataHelper != null) {
            plantChartDataHelper.doGetHistory(curDateType, false, historyReqBean);
        }
    }
}
