/*
 * Shows a storage plant's generation and consumption history for one day, month, year, or a
 * twenty-year total span, using two ring breakdowns and a line or bar chart. initView must run
 * first: it binds the tab, ring and chart listeners and creates the history helper. update then
 * fixes the plant, time zone and reference time and starts the first fetch. Each fetch goes
 * through toGetChart: it blanks the UI, drops the cached responses and asks the helper for
 * history. The helper's callbacks fill the summary and rings through changeChartUI, cache the
 * response and redraw through updateDayChartUI or updateMonthChartUI, which draw only the legend
 * entries checked in curEntities.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.components.XEntry;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.bean.CustomClickableProgressBean;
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
import com.draradex.solarmanpro.help.PlantChartHelper;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.help.PlantStorageChartDataHelper;
import com.draradex.solarmanpro.listener.PlantStoragePowerHistoryReceiveListener;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantPowerHistoryReqBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantStoragePowerDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantStoragePowerMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.WeatherRecordRetBean;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.FormatUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.view.chart.ChartLegendItemView;
import com.draradex.solarmanpro.view.chart.MultipleDataBarChart;
import com.draradex.solarmanpro.view.chart.MultipleDataLineChart;
import com.draradex.solarmanpro.widget.CustomClickableRoundProgressBar;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Period history panel bound to the layout given in the constructor. The shared state is
 * curDateType, curDate and curEntities plus the two cached responses, and every handler below
 * reads or rewrites it.
 */
public class PlantDetailStorageSelfUseHistoryView extends AbsFrameLayout<AbstractAppCompatActivity> {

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
    @BindView(R.id.tvPowerGeneration)
    SubTextView tvPowerGeneration;
    @BindView(R.id.tvElectricityConsumption)
    SubTextView tvElectricityConsumption;
    @BindView(R.id.btnLeft)
    SubImageButton btnLeft;
    @BindView(R.id.tvDate)
    SubTextView tvDate;
    @BindView(R.id.btnRight)
    SubImageButton btnRight;
    @BindView(R.id.customRoundProgressBar1)
    CustomClickableRoundProgressBar customRoundProgressBar1;
    @BindView(R.id.ivLegend)
    ImageView ivLegend;
    @BindView(R.id.ly6)
    LinearLayout ly6;
    @BindView(R.id.tvProcess3)
    SubTextView tvProcess3;
    @BindView(R.id.tvValue3)
    SubTextView tvValue3;
    @BindView(R.id.tvProcess4)
    SubTextView tvProcess4;
    @BindView(R.id.tvValue4)
    SubTextView tvValue4;

    @BindView(R.id.myLineChartView)
    MultipleDataLineChart myLineChartView;
    @BindView(R.id.customRoundProgressBar2)
    CustomClickableRoundProgressBar customRoundProgressBar2;
    @BindView(R.id.tvProcess5)
    SubTextView tvProcess5;
    @BindView(R.id.tvValue5)
    SubTextView tvValue5;
    @BindView(R.id.tvProcess6)
    SubTextView tvProcess6;
    @BindView(R.id.tvValue6)
    SubTextView tvValue6;
    @BindView(R.id.ly2)
    LinearLayout ly2;
    @BindView(R.id.lyLegends)
    LinearLayout lyLegends;
    @BindView(R.id.lyChart)
    LinearLayout lyChart;
    @BindView(R.id.myBarChartView)
    MultipleDataBarChart myBarChartView;
    @BindView(com.draradex.configlib.R.id.ly1)
    LinearLayout ly1;
    @BindView(R.id.tvProcess1)
    SubTextView tvProcess1;
    @BindView(R.id.tvValue1)
    SubTextView tvValue1;
    @BindView(R.id.tvProcess2)
    SubTextView tvProcess2;
    @BindView(R.id.tvValue2)
    SubTextView tvValue2;
    @BindView(R.id.ly3)
    LinearLayout ly3;
    @BindView(R.id.tvUnit1)
    SubTextView tvUnit1;
    @BindView(R.id.tvUnit2)
    SubTextView tvUnit2;
    @BindView(R.id.ly4)
    LinearLayout ly4;
    @BindView(R.id.ly5)
    LinearLayout ly5;

    /**
     * Selected period tab. Several methods fall back to DAY when it is null, so DAY is the default
     * everywhere.
     */
    private ChartDateType curDateType = ChartDateType.DAY;  // 当前的选择类型
    /**
     * Legend selection shared by initTabs, the legend dialog and both chart renderers. Only
     * entries with isChecked() set are drawn. It is reset to the defaults for the new period on
     * every tab change.
     */
    private List<ChartLegendEntity> curEntities;

    private String plantId;
    private String capacity;
    /**
     * Date whose period is shown. It stays null until update or a tab change sets it, and
     * toGetChart does nothing while it is null.
     */
    private Date curDate = null;
    /**
     * Zone used for every date formatting, day boundary and picker calendar. update always leaves
     * it non-null, falling back to a saved preference and then to the device default.
     */
    private TimeZone plantTimeZone;
    private PlantStorageChartDataHelper plantChartDataHelper = null;
    /**
     * Text sizes in sp for the highlighted and the plain ratio labels. initView overwrites these
     * starting values from integer resources.
     */
    private float maxSize = 15;
    private float minSize = 13;
    /**
     * Reference time in seconds, treated as the latest moment the panel may show. The picker
     * multiplies it by 1000 for milliseconds, and update replaces a value of zero or less with the
     * current time.
     */
    private long updateTime = 0;
    /**
     * Date form of updateTime. changeChartUI compares curDate against it to hide the forward
     * arrow, and the tab handler compares against it when deciding whether to reset curDate.
     */
    private Date updateDate = null;

    /**
     * Last responses from the helper. toGetChart clears both before each request, so a legend
     * change redraws only data that belongs to the current request, or an empty chart.
     */
    private PlantStoragePowerDayHistoryRetBean dayHistoryRetBean;
    private PlantStoragePowerMonthHistoryRetBean monthHistoryRetBean;

    /**
     * Only inflates the layout. Callers must still call initView, then update, before the panel
     * fetches anything.
     */
    public PlantDetailStorageSelfUseHistoryView(Context context) {
        super(context, null, R.layout.plant_detail_storage_self_use_history_view_layout);
    }

    /**
     * Reads the sp text sizes, creates the history helper with callbacks that feed this view, and
     * wires the tab group, both rings and the chart value formats. The trailing initTabs fills the
     * legend row for the default DAY tab before any data arrives.
     */
    public void initView() {
        maxSize = mPActivity.getResources().getInteger(R.integer.storage_self_text_size_max);
        minSize = mPActivity.getResources().getInteger(R.integer.storage_self_text_size_min);
        curDateType = ChartDateType.DAY; // default
        // The listener runs once per response. A day response updates the summary and the line
        // chart; a month response updates the bar chart, which also serves YEAR and TOTAL.
        plantChartDataHelper = new PlantStorageChartDataHelper(mPActivity, new PlantStoragePowerHistoryReceiveListener() {
            @Override
            public void onReceiveDayHistory(PlantStoragePowerDayHistoryRetBean retBean) {
                // A null response skips the summary refresh, which leaves the "--" placeholders
                // that toGetChart set. The chart is still redrawn, with no records, so an old
                // series never stays on screen.
                if (retBean != null) {
                    changeChartUI(retBean.getStatistics(), null);
                }
                dayHistoryRetBean = retBean;
                updateDayChartUI();
            }

            @Override
            public void onReceiveMonthHistory(PlantStoragePowerMonthHistoryRetBean retBean) {
                // Same order as the day callback: summary and rings first, then the response is
                // cached, and then the bar chart is drawn from the cached bean.
                if (retBean != null) {
                    changeChartUI(null, retBean.getStatistics());
                }
                monthHistoryRetBean = retBean;
                updateMonthChartUI();
            }

            // Weather records are ignored; both charts get setShowWeather(false) before drawing.
            @Override
            public void onReceiveWeather(WeatherRecordRetBean retBean) {
            }
        });

        rgDate.setOnCheckedChangeListener(new RadioGroupLinear.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupLinear group, int checkedId) {
                // Each date tab sets its period and keeps curDate unless it is null or the helper
                // check against updateDate at that granularity holds, in which case curDate
                // becomes now in the plant zone. TOTAL leaves curDate alone because toGetChart
                // builds its range from the current year.
                switch (checkedId) {
                    case R.id.rBtn1:
                        curDateType = ChartDateType.DAY;
                        if (curDate == null || DateTimeUtil.isOverFieldBySomeDate(curDate, updateDate, Calendar.DAY_OF_YEAR, plantTimeZone)) {
                            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
                        }
                        break;
                    case R.id.rBtn2:
                        curDateType = ChartDateType.MONTH;
                        if (curDate == null || DateTimeUtil.isOverFieldBySomeDate(curDate, updateDate, Calendar.MONTH, plantTimeZone)) {
                            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
                        }
                        break;
                    case R.id.rBtn3:
                        curDateType = ChartDateType.YEAR;
                        if (curDate == null || DateTimeUtil.isOverFieldBySomeDate(curDate, updateDate, Calendar.YEAR, plantTimeZone)) {
                            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
                        }
                        break;
                    case R.id.rBtn4:
                        curDateType = ChartDateType.TOTAL;
                        break;
                }

                // Replaces any custom legend choice with the defaults for the new period. The DAY
                // series and the MONTH, YEAR and TOTAL series come from the same helper, keyed on
                // the type.
                curEntities = PlantChartHelper.parseLegendEntities4StorageSelfHistory(mPActivity, curDateType);

                // The legend row is rebuilt before the fetch, so the checked entries appear at
                // once, even while the chart is still empty.
                initTabs();

                toGetChart();
            }
        });
        // A tap on a ring slice only enlarges the matching ratio label. Slice positions 0, 1 and 2
        // map to tvProcess1 to tvProcess3, or for the second ring to tvProcess4 to tvProcess6.
        customRoundProgressBar1.addOnItemClickListener(new CustomClickableRoundProgressBar.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                changeGenTextSize(position);
            }
        });
        customRoundProgressBar2.addOnItemClickListener(new CustomClickableRoundProgressBar.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                changeConsumeTextSize(position);
            }
        });
        // Both charts show values with at most two decimals and no forced trailing zeros; a value
        // of 3.456 is shown as 3.46 and 3 as 3.
        myLineChartView.setValueFormat("#0.##");
        myBarChartView.setValueFormat("#0.##");

        initTabs();
    }

    /**
     * Entry point for new plant data. The order matters: the zone must be settled before
     * updateTime is defaulted and converted, because both conversions use plantTimeZone. curDate
     * is then reset to the reference date and a fetch starts.
     */
    public void update(String id, String capacity, long updateTime, PlantRegionBean plantRegionBean) {
        plantId = id;
        this.capacity = capacity;
        this.updateTime = updateTime;

        // A non-empty region zone wins. When it is missing, the zone from an earlier call is kept,
        // because the fallback below runs only while plantTimeZone is still null.
        if (plantRegionBean != null && StringUtil.isStringValueValid(plantRegionBean.getTimezone()))
            plantTimeZone = TimeZone.getTimeZone(plantRegionBean.getTimezone());
        // Fallback chain: the saved business zone string, then the device default. The second null
        // check is defensive, since TimeZone.getTimeZone returns GMT for an unknown ID rather than
        // null.
        if (plantTimeZone == null) {
            String defaultTimeZone = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
            plantTimeZone = StringUtil.isStringValueValid(defaultTimeZone) ? TimeZone.getTimeZone(defaultTimeZone) : TimeZone.getDefault();
            if (plantTimeZone == null)
                plantTimeZone = TimeZone.getDefault();
        }

        // A missing or non-positive reference time becomes the current time in seconds, so the
        // forward arrow and the picker range still have an upper bound.
        if (this.updateTime <= 0) {
            this.updateTime = DateTimeUtil.getUTCSecondCurrentDate(plantTimeZone);
        }
        updateDate = DateTimeUtil.parseSecond2Date(this.updateTime, plantTimeZone);
        // Every update jumps back to the reference period, dropping any date the user had
        // navigated to.
        curDate = updateDate;
        toGetChart();
    }

    /**
     * Opens a wheel picker whose fields match the period: year only, year and month, or a full
     * date. TOTAL shows no picker because its range is fixed by toGetChart.
     */
    @OnClick(R.id.tvDate)
    void showDatePop() {
        if (curDateType == null)
            curDateType = ChartDateType.DAY;
        TimePickerView.Type type;
        switch (curDateType) {
            case YEAR:
                type = TimePickerView.Type.YEAR;
                break;
            case MONTH:
                type = TimePickerView.Type.YEAR_MONTH;
                break;
            case DAY:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                break;
            // For TOTAL the method returns here, before any picker is built.
            case TOTAL:
                type = TimePickerView.Type.YEAR;
                return; // 不需要
            default:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                break;
        }
        if (curDate == null)
            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);

        // Picker bounds run from twenty 365-day years before updateTime to updateTime itself, in
        // milliseconds. One day is 24 × 3600 × 1000 = 86,400,000. One year is 365 × that =
        // 31,536,000,000. Twenty years is 630,720,000,000, which is subtracted from updateTime ×
        // 1000.
        long curDateTimeStamp = BigDecimalUtil.multiply(updateTime, 1000L);
        long ONE_DAY_TIMESTAMP = BigDecimalUtil.multiply(24L, BigDecimalUtil.multiply(3600L, 1000L));
        long ONE_MONTH_TIMESTAMP = BigDecimalUtil.multiply(30L, ONE_DAY_TIMESTAMP);
        long ONE_YEAR_TIMESTAMP = BigDecimalUtil.multiply(365L, ONE_DAY_TIMESTAMP);
        long year20_TIMESTAMP = BigDecimalUtil.multiply(20L, ONE_YEAR_TIMESTAMP);
        long startTimeStamp = BigDecimalUtil.subtract(curDateTimeStamp, year20_TIMESTAMP);
        // Each calendar gets the plant zone before setTime, so the picker's start, end and initial
        // selection are read as plant-local fields, not device-local ones.
        Calendar calStart = Calendar.getInstance();
        calStart.setTimeZone(plantTimeZone);
        calStart.setTime(new Date(startTimeStamp));

        Calendar calEnd = Calendar.getInstance();
        calEnd.setTimeZone(plantTimeZone);
        calEnd.setTime(new Date(curDateTimeStamp));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(plantTimeZone);
        calendar.setTime(curDate);
        // On confirm, the chosen date is converted into the plant zone through the date-string
        // helper, and its period is fetched. A null date leaves curDate and the chart unchanged.
        TimePickerView pvTime = new TimePickerView.Builder(mPActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    curDate = DateTimeUtil.changeDateWithTimeZoneByDateStr(date, plantTimeZone);
                    toGetChart();
                }
            }
        }).setSubmitText(getResources().getString(com.draradex.yst830c.R.string.pickerview_submit))//确定按钮文字
                .setCancelText(getResources().getString(com.draradex.yst830c.R.string.pickerview_cancel))
                .setType(type)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(15)
                .setDate(calendar)
                .setRangDate(calStart, calEnd)
                .build();

        // Label arguments are empty, so the wheels show bare numbers, and the initial selection
        // comes from curDate, not from the reference time.
        if (pvTime != null)
            pvTime.show();
    }

    /**
     * Steps curDate back by one unit of the current period and fetches it. There is no lower
     * limit, and TOTAL is ignored because its range is fixed.
     */
    @OnClick(R.id.btnLeft)
    void onDatePre() {
        if (curDate == null)
            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
        if (curDateType == null)
            curDateType = ChartDateType.DAY;
        // The switch below has no TOTAL case, so without this early return TOTAL would also fall
        // through without a fetch; the explicit check keeps the intent visible.
        if (curDateType == ChartDateType.TOTAL)
            return;
        switch (curDateType) {
            case YEAR:
                curDate = DateTimeUtil.add(curDate, -1, Calendar.YEAR);
                toGetChart();
                break;
            case MONTH:
                curDate = DateTimeUtil.add(curDate, -1, Calendar.MONTH);
                toGetChart();
                break;
            case DAY:
                curDate = DateTimeUtil.add(curDate, -1, Calendar.DAY_OF_YEAR);
                toGetChart();
                break;
        }
    }

    /**
     * Steps curDate forward by one unit and fetches it. There is no bound check here:
     * changeChartUI hides the right arrow's container once curDate reaches the period of
     * updateDate.
     */
    @OnClick(R.id.btnRight)
    void onDateNext() {
        if (curDate == null)
            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
        if (curDateType == null)
            curDateType = ChartDateType.DAY;
        if (curDateType == ChartDateType.TOTAL)
            return;
        switch (curDateType) {
            case YEAR:
                curDate = DateTimeUtil.add(curDate, 1, Calendar.YEAR);
                toGetChart();
                break;
            case MONTH:
                curDate = DateTimeUtil.add(curDate, 1, Calendar.MONTH);
                toGetChart();
                break;
            case DAY:
                curDate = DateTimeUtil.add(curDate, 1, Calendar.DAY_OF_YEAR);
                toGetChart();
                break;
        }
    }

    /**
     * Opens the legend picker, starting from curEntities and offering the period defaults as the
     * reset choice. It allows up to 8 series and at most 2 units, which matches the two value axes
     * the renderers use.
     */
    @OnClick(R.id.ivLegend)
    void showDialog() {
        if (curDateType == null)
            return;
        ChooseLegendDialog.Builder builder = new ChooseLegendDialog.Builder(mPActivity)
                .setCancelOnTouchOutSide(true)
                .setChooseMaxNum(8)
                .setChooseUnitMaxNum(2)
                .setChooseMinNum(-1)
                .setDefaultEntities(PlantChartHelper.parseLegendEntities4StorageSelfHistory(mPActivity, curDateType))
                .setEntities(curEntities == null ? PlantChartHelper.parseLegendEntities4StorageSelfHistory(mPActivity, curDateType) : curEntities)
                .setOnLegendChooseListener(new ChooseLegendDialog.OnLegendChooseListener() {
                    @Override
                    public void onChoose(List<ChartLegendEntity> entities) {
                        // The chosen list becomes the shared selection. The legend row is rebuilt
                        // and the cached response is redrawn without a new request, so changing
                        // series costs no network call.
                        curEntities = entities;
                        initTabs();
                        updateChartUI();
                    }
                });
        builder.create().show();
    }

    /**
     * Sets the date label, the summary texts, the rings, the arrow visibility and which chart is
     * shown, for the current period. It is called with both arguments null by toGetChart to show
     * placeholders, and with real statistics by the callbacks. YEAR and TOTAL read the
     * month-history statistics bean, just as MONTH does.
     */
    private void changeChartUI(PlantStoragePowerDayHistoryRetBean.StatisticsBean dayBean, PlantStoragePowerMonthHistoryRetBean.StatisticsBean monthBean) {
        switch (curDateType) {
            case YEAR:
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy"));
                tvPowerGeneration.setText(String.format(getResources().getString(R.string.plant_detail_storage_self_use_history_view_16), PlantHelper.parseEnergyStr(mPActivity, monthBean == null ? null : monthBean.getGenerationValue())));
                tvElectricityConsumption.setText(String.format(getResources().getString(R.string.plant_detail_storage_self_use_history_view_17), PlantHelper.parseEnergyStr(mPActivity, monthBean == null ? null : monthBean.getUseValue())));
                // The left arrow is always shown for dated periods. The right arrow's parent
                // becomes INVISIBLE, not GONE, at the latest period, so the date label keeps its
                // position.
                updateProgressUI(monthBean);
                ((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
                ((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldBySomeDate(curDate, updateDate, Calendar.YEAR, plantTimeZone) ? View.INVISIBLE : View.VISIBLE);
                myLineChartView.setVisibility(View.GONE);
                myBarChartView.setVisibility(View.VISIBLE);
                break;
            case MONTH:
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy/MM"));
                tvPowerGeneration.setText(String.format(getResources().getString(R.string.plant_detail_storage_self_use_history_view_14), PlantHelper.parseEnergyStr(mPActivity, monthBean == null ? null : monthBean.getGenerationValue())));
                tvElectricityConsumption.setText(String.format(getResources().getString(R.string.plant_detail_storage_self_use_history_view_15), PlantHelper.parseEnergyStr(mPActivity, monthBean == null ? null : monthBean.getUseValue())));
                updateProgressUI(monthBean);
                ((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
                ((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldBySomeDate(curDate, updateDate, Calendar.MONTH, plantTimeZone) ? View.INVISIBLE : View.VISIBLE);
                myLineChartView.setVisibility(View.GONE);
                myBarChartView.setVisibility(View.VISIBLE);
                break;
            case DAY:
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy/MM/dd"));
                tvPowerGeneration.setText(String.format(getResources().getString(R.string.plant_detail_storage_self_use_history_view_12), PlantHelper.parseEnergyStr(mPActivity, dayBean == null ? null : dayBean.getGenerationValue())));
                tvElectricityConsumption.setText(String.format(getResources().getString(R.string.plant_detail_storage_self_use_history_view_13), PlantHelper.parseEnergyStr(mPActivity, dayBean == null ? null : dayBean.getUseValue())));
                updateProgressUI(dayBean);
                ((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
                ((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldBySomeDate(curDate, updateDate, Calendar.DAY_OF_YEAR, plantTimeZone) ? View.INVISIBLE : View.VISIBLE);
                // Only DAY uses the line chart, with seconds of the day as its x axis; the other
                // periods use the bar chart.
                myLineChartView.setVisibility(View.VISIBLE);
                myBarChartView.setVisibility(View.GONE);
                break;
            // TOTAL hides both arrows. The single-year label set here is temporary: toGetChart and
            // updateMonthChartUI overwrite tvDate with a from–to year range.
            case TOTAL:
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy"));
                tvPowerGeneration.setText(String.format(getResources().getString(R.string.plant_detail_storage_self_use_history_view_18), PlantHelper.parseEnergyStr(mPActivity, monthBean == null ? null : monthBean.getGenerationValue())));
                tvElectricityConsumption.setText(String.format(getResources().getString(R.string.plant_detail_storage_self_use_history_view_19), PlantHelper.parseEnergyStr(mPActivity, monthBean == null ? null : monthBean.getUseValue())));
                updateProgressUI(monthBean);
                ((View) btnLeft.getParent()).setVisibility(View.INVISIBLE);
                ((View) btnRight.getParent()).setVisibility(View.INVISIBLE);
                myLineChartView.setVisibility(View.GONE);
                myBarChartView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Unpacks day statistics into the shared string-based updateProgressUI. Null statistics turn
     * into all-null arguments, which give "--" texts.
     */
    private void updateProgressUI(PlantStoragePowerDayHistoryRetBean.StatisticsBean statistics) {
        updateProgressUI(statistics == null ? null : statistics.getGenerationValue()
                , statistics == null ? null : statistics.getGenerationRatio()
                , statistics == null ? null : statistics.getGridRatio()
                , statistics == null ? null : statistics.getChargeRatio()
                , statistics == null ? null : statistics.getUseValue()
                , statistics == null ? null : statistics.getUseRatio()
                , statistics == null ? null : statistics.getBuyRatio()
                , statistics == null ? null : statistics.getUseDischargeRatio());
    }

    /**
     * Month-history twin of the overload above, with the same fields and null handling, for the
     * MONTH, YEAR and TOTAL periods.
     */
    private void updateProgressUI(PlantStoragePowerMonthHistoryRetBean.StatisticsBean statistics) {
        updateProgressUI(statistics == null ? null : statistics.getGenerationValue()
                , statistics == null ? null : statistics.getGenerationRatio()
                , statistics == null ? null : statistics.getGridRatio()
                , statistics == null ? null : statistics.getChargeRatio()
                , statistics == null ? null : statistics.getUseValue()
                , statistics == null ? null : statistics.getUseRatio()
                , statistics == null ? null : statistics.getBuyRatio()
                , statistics == null ? null : statistics.getUseDischargeRatio());
    }

    /**
     * Fills the two rings and their six label pairs. The first ring splits the generation total
     * into three ratios; the second splits the consumption total into three more. Each slice value
     * is its total times its ratio.
     */
    private void updateProgressUI(String generationValueStr, String generationRatioStr, String gridRatioStr, String chargeRatioStr, String useValueStr, String useRatioStr, String buyRatioStr, String useDischargeRatioStr) {
        // The local named capacity holds the period's generation total and hides the capacity
        // field for the rest of this method.
        float capacity = StringUtil.getFloatValue(generationValueStr);

        // The server sends percentages, so each one is divided by 100. For example, "45.5" becomes
        // 0.455, and with a generation total of 20 the slice value is 20 × 0.455 = 9.1.
        float generationRatio = BigDecimalUtil.divide(StringUtil.getFloatValue(generationRatioStr), 100.0F);
        float gridRatio = BigDecimalUtil.divide(StringUtil.getFloatValue(gridRatioStr), 100.0F);
        float chargeRatio = BigDecimalUtil.divide(StringUtil.getFloatValue(chargeRatioStr), 100.0F);
        float useValue = StringUtil.getFloatValue(useValueStr);
        float useRatio = BigDecimalUtil.divide(StringUtil.getFloatValue(useRatioStr), 100.0F);
        float buyRatio = BigDecimalUtil.divide(StringUtil.getFloatValue(buyRatioStr), 100.0F);
        float useDischargeRatio = BigDecimalUtil.divide(StringUtil.getFloatValue(useDischargeRatioStr), 100.0F);

        // Texts default to "--". A ratio text is formatted only when both the total and that ratio
        // string are valid, so one missing ratio blanks just its own row.
        String generationRatioText = "--";
        String gridRatioText = "--";
        String chargeRatioText = "--";
        if (StringUtil.isStringValueValid(generationValueStr)) {
            generationRatioText = StringUtil.isStringValueValid(generationRatioStr) ? StringUtil.formatStr(FormatUtil.formatPercentHalfUpStr(generationRatio)) : "--";
            tvValue1.setText(StringUtil.isStringValueValid(generationRatioStr) ? PlantHelper.parseStorageScaleEnergyValueWithUnit(BigDecimalUtil.multiplyFloatHalfUp(capacity, generationRatio), mPActivity) : "--");
            gridRatioText = StringUtil.isStringValueValid(gridRatioStr) ? StringUtil.formatStr(FormatUtil.formatPercentHalfUpStr(gridRatio)) : "--";
            tvValue2.setText(StringUtil.isStringValueValid(gridRatioStr) ? PlantHelper.parseStorageScaleEnergyValueWithUnit(BigDecimalUtil.multiplyFloatHalfUp(capacity, gridRatio), mPActivity) : "--");
            chargeRatioText = StringUtil.isStringValueValid(chargeRatioStr) ? StringUtil.formatStr(FormatUtil.formatPercentHalfUpStr(chargeRatio)) : "--";
            tvValue3.setText(StringUtil.isStringValueValid(chargeRatioStr) ? PlantHelper.parseStorageScaleEnergyValueWithUnit(BigDecimalUtil.multiplyFloatHalfUp(capacity, chargeRatio), mPActivity) : "--");
        } else {
            tvValue1.setText("--");
            tvValue2.setText("--");
            tvValue3.setText("--");
        }
        // The ratio texts are written even in the invalid case, so stale percentages from an
        // earlier period never remain.
        tvProcess1.setText(generationRatioText);
        tvProcess2.setText(gridRatioText);
        tvProcess3.setText(chargeRatioText);
        // Every refresh resets the highlight to the first row, matching setCurSelected(0) on the
        // ring below.
        changeGenTextSize(0);
        List<Float> genPercents = new ArrayList<>();
        genPercents.add((float) generationRatio);
        genPercents.add((float) gridRatio);
        genPercents.add((float) chargeRatio);
        List<Float> genValues = new ArrayList<>();
        genValues.add(BigDecimalUtil.multiplyFloatHalfUp(capacity, generationRatio));
        genValues.add(BigDecimalUtil.multiplyFloatHalfUp(capacity, gridRatio));
        genValues.add(BigDecimalUtil.multiplyFloatHalfUp(capacity, chargeRatio));
        List<Integer> genColors = new ArrayList<>();
        genColors.add(ContextCompat.getColor(mPActivity, R.color.plant_storage_elec_gen_self_color));
        genColors.add(ContextCompat.getColor(mPActivity, R.color.plant_storage_elec_gen_grid_color));
        genColors.add(ContextCompat.getColor(mPActivity, R.color.plant_storage_elec_gen_charge_color));
        List<String> genLabels = new ArrayList<>();
        genLabels.add(generationRatioText);
        genLabels.add(gridRatioText);
        genLabels.add(chargeRatioText);
        List<String> genTitles = new ArrayList<>();
        genTitles.add(getResources().getString(R.string.plant_detail_storage_self_use_history_view_6));
        genTitles.add(getResources().getString(R.string.plant_detail_storage_self_use_history_view_7));
        genTitles.add(getResources().getString(R.string.plant_detail_storage_self_use_history_view_8));
        // A negative total is clamped to 0 for the ring's maximum, but each bean still receives
        // the raw total as its own reference value.
        customRoundProgressBar1.setMax(capacity < 0 ? 0 : capacity);
        List<CustomClickableProgressBean> genBeans = new ArrayList<>();
        // One bean per slice: value, color, total, fraction, label text and color, title text and
        // color. The size guards fall back to 0 or "--" if the parallel lists ever differ in
        // length.
        for (int i = 0; i < genValues.size(); i++)
            genBeans.add(new CustomClickableProgressBean(genValues.get(i), genColors.get(i), capacity, genPercents.size() > i ? genPercents.get(i) : 0, genLabels.size() > i ? genLabels.get(i) : "--", ContextCompat.getColor(mPActivity, com.draradex.richtextlib.R.color.title_text_black), genTitles.size() > i ? genTitles.get(i) : "--", ContextCompat.getColor(mPActivity, com.draradex.richtextlib.R.color.title_text_black)));
        customRoundProgressBar1.setProgressBeans(genBeans);
        customRoundProgressBar1.setCurSelected(0);


        String useRatioText = "--";
        String buyRatioText = "--";
        String useDischargeRatioText = "--";
        // Consumption side. It repeats the generation logic, with useValue as the total and the
        // use, buy and discharge ratios as the three slices.
        if (StringUtil.isStringValueValid(useValueStr)) {
            useRatioText = StringUtil.isStringValueValid(useRatioStr) ? StringUtil.formatStr(FormatUtil.formatPercentHalfUpStr(useRatio)) : "--";
            tvValue4.setText(StringUtil.isStringValueValid(useRatioStr) ? PlantHelper.parseStorageScaleEnergyValueWithUnit(BigDecimalUtil.multiplyFloatHalfUp(useValue, useRatio), mPActivity) : "--");
            buyRatioText = StringUtil.isStringValueValid(buyRatioStr) ? StringUtil.formatStr(FormatUtil.formatPercentHalfUpStr(buyRatio)) : "--";
            tvValue5.setText(StringUtil.isStringValueValid(buyRatioStr) ? PlantHelper.parseStorageScaleEnergyValueWithUnit(BigDecimalUtil.multiplyFloatHalfUp(useValue, buyRatio), mPActivity) : "--");
            useDischargeRatioText = StringUtil.isStringValueValid(useDischargeRatioStr) ? StringUtil.formatStr(FormatUtil.formatPercentHalfUpStr(useDischargeRatio)) : "--";
            tvValue6.setText(StringUtil.isStringValueValid(useDischargeRatioStr) ? PlantHelper.parseStorageScaleEnergyValueWithUnit(BigDecimalUtil.multiplyFloatHalfUp(useValue, useDischargeRatio), mPActivity) : "--");
        } else {
            tvValue4.setText("--");
            tvValue5.setText("--");
            tvValue6.setText("--");
        }
        tvProcess4.setText(useRatioText);
        tvProcess5.setText(buyRatioText);
        tvProcess6.setText(useDischargeRatioText);
        changeConsumeTextSize(0);
        List<Float> loadPercents = new ArrayList<>();
        loadPercents.add((float) useRatio);
        loadPercents.add((float) buyRatio);
        loadPercents.add((float) useDischargeRatio);
        List<Float> loadValues = new ArrayList<>();
        loadValues.add(BigDecimalUtil.multiplyFloatHalfUp(useValue, useRatio));
        loadValues.add(BigDecimalUtil.multiplyFloatHalfUp(useValue, buyRatio));
        loadValues.add(BigDecimalUtil.multiplyFloatHalfUp(useValue, useDischargeRatio));
        List<Integer> loadColors = new ArrayList<>();
        loadColors.add(ContextCompat.getColor(mPActivity, R.color.plant_storage_elec_con_gen_color));
        loadColors.add(ContextCompat.getColor(mPActivity, R.color.plant_storage_elec_con_grid_color));
        loadColors.add(ContextCompat.getColor(mPActivity, R.color.plant_storage_elec_con_discharge_color));
        List<String> loadLabels = new ArrayList<>();
        loadLabels.add(useRatioText);
        loadLabels.add(buyRatioText);
        loadLabels.add(useDischargeRatioText);
        List<String> loadTitles = new ArrayList<>();
        loadTitles.add(getResources().getString(R.string.plant_detail_storage_self_use_history_view_9));
        loadTitles.add(getResources().getString(R.string.plant_detail_storage_self_use_history_view_10));
        loadTitles.add(getResources().getString(R.string.plant_detail_storage_self_use_history_view_11));
        // Same clamping as the generation ring: the maximum is never negative.
        customRoundProgressBar2.setMax(useValue < 0 ? 0 : useValue);
        List<CustomClickableProgressBean> loadBeans = new ArrayList<>();
        for (int i = 0; i < loadValues.size(); i++)
            loadBeans.add(new CustomClickableProgressBean(loadValues.get(i), loadColors.get(i), useValue, loadPercents.size() > i ? loadPercents.get(i) : 0, loadLabels.size() > i ? loadLabels.get(i) : "--", ContextCompat.getColor(mPActivity, com.draradex.richtextlib.R.color.title_text_black), loadTitles.size() > i ? loadTitles.get(i) : "--", ContextCompat.getColor(mPActivity, com.draradex.richtextlib.R.color.title_text_black)));
        customRoundProgressBar2.setProgressBeans(loadBeans);
        customRoundProgressBar2.setCurSelected(0);
    }

    /**
     * Enlarges the ratio label at position pos and shrinks the other two. Any pos outside 0–2
     * leaves all three at minSize.
     */
    private void changeGenTextSize(int pos) {
        tvProcess1.setTextSize(TypedValue.COMPLEX_UNIT_SP, pos == 0 ? maxSize : minSize);
        tvProcess2.setTextSize(TypedValue.COMPLEX_UNIT_SP, pos == 1 ? maxSize : minSize);
        tvProcess3.setTextSize(TypedValue.COMPLEX_UNIT_SP, pos == 2 ? maxSize : minSize);
    }

    /**
     * Consumption-ring twin of changeGenTextSize, for tvProcess4 to tvProcess6.
     */
    private void changeConsumeTextSize(int pos) {
        tvProcess4.setTextSize(TypedValue.COMPLEX_UNIT_SP, pos == 0 ? maxSize : minSize);
        tvProcess5.setTextSize(TypedValue.COMPLEX_UNIT_SP, pos == 1 ? maxSize : minSize);
        tvProcess6.setTextSize(TypedValue.COMPLEX_UNIT_SP, pos == 2 ? maxSize : minSize);
    }

    /**
     * Rebuilds the legend row from curEntities, creating the default list for the period first if
     * none exists yet. Only checked entries get a view, so an unchecked series shows neither a
     * legend item nor a chart line.
     */
    private void initTabs() {
        if (curDateType == null)
            curDateType = ChartDateType.DAY;

        if (curEntities == null) {
            curEntities = PlantChartHelper.parseLegendEntities4StorageSelfHistory(mPActivity, curDateType);
        }

        // The row is cleared before adding; without this, each tab change or legend choice would
        // append a duplicate set.
        lyLegends.removeAllViews();
        // All legend items share one params object with 10 dp horizontal margins on each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = MeasureUtil.dip2px(mAppContext, 10);
        params.rightMargin = MeasureUtil.dip2px(mAppContext, 10);
        for (ChartLegendEntity curEntity : curEntities) {
            if (!curEntity.isChecked())
                continue;
            ChartLegendItemView legendItemView = new ChartLegendItemView(mPActivity);
            legendItemView.updateUI(curEntity);
            lyLegends.addView(legendItemView, params);
        }
    }

    /**
     * Redraws from the cached response for the current period. YEAR, MONTH and TOTAL all go to the
     * bar renderer, which switches on the period itself.
     */
    private void updateChartUI() {
        if (curDateType == null) {
            curDateType = ChartDateType.DAY;
        }
        switch (curDateType) {
            case YEAR:
                updateMonthChartUI();
                break;
            case MONTH:
                updateMonthChartUI();
                break;
            case DAY:
                updateDayChartUI();
                break;
            case TOTAL:
                updateMonthChartUI();
                break;
        }
    }

    /**
     * Draws the DAY line chart from the cached day response. It clears the chart and the unit
     * labels first, so an empty selection or a missing response leaves a blank chart rather than
     * the previous one.
     */
    private void updateDayChartUI() {
        myLineChartView.clear();
        tvUnit1.setText("");
        tvUnit2.setText("");
        List<ChartLegendEntity> checkedEntities = new ArrayList<>();
        for (ChartLegendEntity entity : curEntities) {
            if (entity.isChecked())
                checkedEntities.add(entity);
        }

        // With no checked series the method returns after clearing, and both unit labels stay
        // empty.
        if (checkedEntities.isEmpty())
            return;

        // A null response becomes an empty record list, so parseDayEntities yields empty series
        // rather than failing.
        List<PlantStoragePowerDayHistoryRetBean.RecordsBean> records = new ArrayList<>();
        if (dayHistoryRetBean != null)
            records = dayHistoryRetBean.getRecords();

        // Only DAY is handled. A call in any other period just clears the line chart, which is
        // hidden then anyway.
        switch (curDateType) {
            case DAY:
                List<ChartPageDataEntity.ChartDataEntity> dataEntities = new ArrayList<>();
                // The unit keys start at 99 and a key stays 99 when no series lands on that axis;
                // that value is passed through unchanged to the chart entity and the unit lookup.
                int leftUnitKey = 99;
                float leftScaleValue = 1;
                float leftMaxValue = 0;
                float leftMinValue = 0;
                int rightUnitKey = 99;
                float rightScaleValue = 1;
                float rightMaxValue = 0;
                float rightMinValue = 0;
                // Axis assignment: the first checked series sets the left unit. A later series
                // with the same unit joins the left axis; any other goes right, and the last such
                // series sets rightUnitKey. For example, with series of units A, A, B checked, the
                // first two share the left axis and the third is drawn against the right.
                for (int i = 0; i < checkedEntities.size(); i++) {
                    ChartLegendEntity tmpEntity = checkedEntities.get(i);
                    if (i == 0) {
                        leftUnitKey = tmpEntity.getUnitKey();
                        List<ChartDayEntity> tmpDayEntities = parseDayEntities(tmpEntity, records);
                        leftScaleValue = ChartUtil.parseValueScale(leftUnitKey, tmpDayEntities);
                        leftMaxValue = ChartUtil.getMaxValue(tmpDayEntities);
                        leftMinValue = ChartUtil.getMinValue(tmpDayEntities);
                        dataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftScaleValue, leftMaxValue, leftMinValue, tmpDayEntities, tmpEntity));
                    } else {
                        if (tmpEntity.getUnitKey() == leftUnitKey) {
                            List<ChartDayEntity> tmpDayEntities = parseDayEntities(tmpEntity, records);
                            leftScaleValue = ChartUtil.parseValueScale(leftUnitKey, tmpDayEntities);
                            leftMaxValue = ChartUtil.getMaxValue(tmpDayEntities);
                            leftMinValue = ChartUtil.getMinValue(tmpDayEntities);
                            dataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftScaleValue, leftMaxValue, leftMinValue, tmpDayEntities, tmpEntity));
                        } else {
                            rightUnitKey = tmpEntity.getUnitKey();
                            List<ChartDayEntity> tmpDayEntities = parseDayEntities(tmpEntity, records);
                            rightScaleValue = ChartUtil.parseValueScale(rightUnitKey, tmpDayEntities);
                            rightMaxValue = ChartUtil.getMaxValue(tmpDayEntities);
                            rightMinValue = ChartUtil.getMinValue(tmpDayEntities);
                            dataEntities.add(new ChartPageDataEntity.ChartDataEntity(rightUnitKey, rightScaleValue, rightMaxValue, rightMinValue, tmpDayEntities, tmpEntity));
                        }
                    }
                }

                // The per-series scale, maximum and minimum from the loop are replaced by values
                // recomputed per unit key across every series on that axis, so both series on a
                // shared axis use one scale.
                if (!dataEntities.isEmpty()) {
                    leftScaleValue = ChartUtil.parseScaleValueByUnitKey(leftUnitKey, dataEntities);
                    rightScaleValue = ChartUtil.parseScaleValueByUnitKey(rightUnitKey, dataEntities);
                    leftMaxValue = ChartUtil.getMaxValueByUnitKey(leftUnitKey, dataEntities);
                    rightMaxValue = ChartUtil.getMaxValueByUnitKey(rightUnitKey, dataEntities);
                    leftMinValue = ChartUtil.getMinValueByUnitKey(leftUnitKey, dataEntities);
                    rightMinValue = ChartUtil.getMinValueByUnitKey(rightUnitKey, dataEntities);
                }
                ChartPageDataEntity pageDataEntity = new ChartPageDataEntity(leftUnitKey, rightUnitKey, leftScaleValue, rightScaleValue, leftMaxValue, rightMaxValue, leftMinValue, rightMinValue, dataEntities);
                // Each unit label is derived from its axis maximum together with its unit key, so
                // the unit shown can depend on the size of the values.
                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(leftMaxValue, leftUnitKey, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(rightMaxValue, rightUnitKey, mPActivity));

                // The x axis runs in seconds from the start of the plant-local day, so 86400 is
                // the full day. The x labels are also built in the plant zone.
                myLineChartView.setxIndexCompareSkip(300);
                myLineChartView.setXAxisMax(86400);
                myLineChartView.setTouchEnabled(true);
                myLineChartView.setEnableMutilLine(true);
                myLineChartView.setShowWeather(false);
                myLineChartView.updatePageDatas(pageDataEntity, ChartUtil.createDayXEntrys(plantTimeZone));
                break;
        }
    }

    /**
     * Turns day records into points for one legend series. x is seconds since the plant-local
     * start of curDate's day, and y is the value picked for the series type. For example, a record
     * stamped one hour after that start gets x = 3600.
     */
    private List<ChartDayEntity> parseDayEntities(ChartLegendEntity entity, List<PlantStoragePowerDayHistoryRetBean.RecordsBean> records) {
        List<ChartDayEntity> entities = new ArrayList<>();
        if (entity != null && records != null && !records.isEmpty()) {
            for (PlantStoragePowerDayHistoryRetBean.RecordsBean record : records) {
                // The start of the day depends only on curDate and the zone, so it is the same on
                // every pass of the loop.
                long earlyMorning = DateTimeUtil.getUTCSecondEarlyMorning(curDate, plantTimeZone);
                long diffValue = BigDecimalUtil.subtract(StringUtil.getLongValue(record.getDateTime()), earlyMorning);
                // Records before the start of the day are dropped. Later ones are kept whatever
                // their offset, so a record past 86400 still becomes a point.
                if (diffValue >= 0)
                    entities.add(new ChartDayEntity(earlyMorning, diffValue, PlantChartHelper.parseChartValueByType(entity.getType(), record), plantTimeZone));
            }
        }
        // Points are sorted into the entity's natural order before drawing, whatever order the
        // server returned them in.
        Collections.sort(entities);
        return entities;
    }

    /**
     * Draws the bar chart for MONTH, YEAR or TOTAL from the cached month-history response. It uses
     * the same clear-first, empty-return and left/right axis rules as the day renderer; only the
     * entity type and the x labels differ.
     */
    private void updateMonthChartUI() {
        myBarChartView.clear();
        tvUnit1.setText("");
        tvUnit2.setText("");
        List<ChartLegendEntity> checkedEntities = new ArrayList<>();
        for (ChartLegendEntity entity : curEntities) {
            if (entity.isChecked())
                checkedEntities.add(entity);
        }

        if (checkedEntities.isEmpty())
            return;

        List<PlantStoragePowerMonthHistoryRetBean.RecordsBean> records = new ArrayList<>();
        if (monthHistoryRetBean != null)
            records = monthHistoryRetBean.getRecords();

        // The axis defaults are declared before the switch because the three cases share them, and
        // each case fills them in fully.
        int leftUnitKey = 99;
        float leftScaleValue = 1;
        float leftMaxValue = 0;
        float leftMinValue = 0;
        int rightUnitKey = 99;
        float rightScaleValue = 1;
        float rightMaxValue = 0;
        float rightMinValue = 0;

        // A DAY call falls through the switch, leaving just the cleared bar chart.
        switch (curDateType) {
            case MONTH:
                List<ChartPageDataEntity.ChartDataEntity> dataEntities = new ArrayList<>();
                for (int i = 0; i < checkedEntities.size(); i++) {
                    ChartLegendEntity tmpEntity = checkedEntities.get(i);
                    if (i == 0) {
                        leftUnitKey = tmpEntity.getUnitKey();
                        List<ChartMonthEntity> tmpMonthEntities = parseMonthEntities(tmpEntity, records);
                        leftScaleValue = ChartUtil.parseValueScale(leftUnitKey, tmpMonthEntities);
                        leftMaxValue = ChartUtil.getMaxValue(tmpMonthEntities);
                        leftMinValue = ChartUtil.getMinValue(tmpMonthEntities);
                        dataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftScaleValue, leftMaxValue, leftMinValue, tmpMonthEntities, tmpEntity));
                    } else {
                        if (tmpEntity.getUnitKey() == leftUnitKey) {
                            List<ChartMonthEntity> tmpMonthEntities = parseMonthEntities(tmpEntity, records);
                            leftScaleValue = ChartUtil.parseValueScale(leftUnitKey, tmpMonthEntities);
                            leftMaxValue = ChartUtil.getMaxValue(tmpMonthEntities);
                            leftMinValue = ChartUtil.getMinValue(tmpMonthEntities);
                            dataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftScaleValue, leftMaxValue, leftMinValue, tmpMonthEntities, tmpEntity));
                        } else {
                            rightUnitKey = tmpEntity.getUnitKey();
                            List<ChartMonthEntity> tmpMonthEntities = parseMonthEntities(tmpEntity, records);
                            rightScaleValue = ChartUtil.parseValueScale(rightUnitKey, tmpMonthEntities);
                            rightMaxValue = ChartUtil.getMaxValue(tmpMonthEntities);
                            rightMinValue = ChartUtil.getMinValue(tmpMonthEntities);
                            dataEntities.add(new ChartPageDataEntity.ChartDataEntity(rightUnitKey, rightScaleValue, rightMaxValue, rightMinValue, tmpMonthEntities, tmpEntity));
                        }
                    }
                }

                if (!dataEntities.isEmpty()) {
                    leftScaleValue = ChartUtil.parseScaleValueByUnitKey(leftUnitKey, dataEntities);
                    rightScaleValue = ChartUtil.parseScaleValueByUnitKey(rightUnitKey, dataEntities);
                    leftMaxValue = ChartUtil.getMaxValueByUnitKey(leftUnitKey, dataEntities);
                    rightMaxValue = ChartUtil.getMaxValueByUnitKey(rightUnitKey, dataEntities);
                    leftMinValue = ChartUtil.getMinValueByUnitKey(leftUnitKey, dataEntities);
                    rightMinValue = ChartUtil.getMinValueByUnitKey(rightUnitKey, dataEntities);
                }
                ChartPageDataEntity pageDataEntity = new ChartPageDataEntity(leftUnitKey, rightUnitKey, leftScaleValue, rightScaleValue, leftMaxValue, rightMaxValue, leftMinValue, rightMinValue, dataEntities);
                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(leftMaxValue, leftUnitKey, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(rightMaxValue, rightUnitKey, mPActivity));

                myBarChartView.setTouchEnabled(true);
                myBarChartView.setShowWeather(false);
                // MONTH bars are indexed by day of month, so the axis maximum is the length of
                // curDate's month, 28 to 31 depending on the month.
                myBarChartView.setXAxisMax(DateTimeUtil.getDayInMonth(curDate));
                myBarChartView.updatePageDatas(pageDataEntity, ChartUtil.createMonthXEntrysInSpace(curDate));
                break;
            // YEAR reuses the same records as month buckets through parseYearEntities, with the x
            // labels from the month-label helper.
            case YEAR:
                dataEntities = new ArrayList<>();
                for (int i = 0; i < checkedEntities.size(); i++) {
                    ChartLegendEntity tmpEntity = checkedEntities.get(i);
                    if (i == 0) {
                        leftUnitKey = tmpEntity.getUnitKey();
                        List<ChartYearEntity> tmpYearEntities = parseYearEntities(tmpEntity, records);
                        leftScaleValue = ChartUtil.parseValueScale(leftUnitKey, tmpYearEntities);
                        leftMaxValue = ChartUtil.getMaxValue(tmpYearEntities);
                        leftMinValue = ChartUtil.getMinValue(tmpYearEntities);
                        dataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftScaleValue, leftMaxValue, leftMinValue, tmpYearEntities, tmpEntity));
                    } else {
                        if (tmpEntity.getUnitKey() == leftUnitKey) {
                            List<ChartYearEntity> tmpYearEntities = parseYearEntities(tmpEntity, records);
                            leftScaleValue = ChartUtil.parseValueScale(leftUnitKey, tmpYearEntities);
                            leftMaxValue = ChartUtil.getMaxValue(tmpYearEntities);
                            leftMinValue = ChartUtil.getMinValue(tmpYearEntities);
                            dataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftScaleValue, leftMaxValue, leftMinValue, tmpYearEntities, tmpEntity));
                        } else {
                            rightUnitKey = tmpEntity.getUnitKey();
                            List<ChartYearEntity> tmpYearEntities = parseYearEntities(tmpEntity, records);
                            rightScaleValue = ChartUtil.parseValueScale(rightUnitKey, tmpYearEntities);
                            rightMaxValue = ChartUtil.getMaxValue(tmpYearEntities);
                            rightMinValue = ChartUtil.getMinValue(tmpYearEntities);
                            dataEntities.add(new ChartPageDataEntity.ChartDataEntity(rightUnitKey, rightScaleValue, rightMaxValue, rightMinValue, tmpYearEntities, tmpEntity));
                        }
                    }
                }

                if (!dataEntities.isEmpty()) {
                    leftScaleValue = ChartUtil.parseScaleValueByUnitKey(leftUnitKey, dataEntities);
                    rightScaleValue = ChartUtil.parseScaleValueByUnitKey(rightUnitKey, dataEntities);
                    leftMaxValue = ChartUtil.getMaxValueByUnitKey(leftUnitKey, dataEntities);
                    rightMaxValue = ChartUtil.getMaxValueByUnitKey(rightUnitKey, dataEntities);
                    leftMinValue = ChartUtil.getMinValueByUnitKey(leftUnitKey, dataEntities);
                    rightMinValue = ChartUtil.getMinValueByUnitKey(rightUnitKey, dataEntities);
                }
                pageDataEntity = new ChartPageDataEntity(leftUnitKey, rightUnitKey, leftScaleValue, rightScaleValue, leftMaxValue, rightMaxValue, leftMinValue, rightMinValue, dataEntities);
                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(leftMaxValue, leftUnitKey, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(rightMaxValue, rightUnitKey, mPActivity));

                myBarChartView.setTouchEnabled(true);
                myBarChartView.setShowWeather(false);
                myBarChartView.updatePageDatas(pageDataEntity, ChartUtil.createMonthXEntrys());
                break;
            // TOTAL builds its x labels from the years present in the first checked series, not
            // from a fixed range, so the axis covers only the years the server returned.
            case TOTAL:
                dataEntities = new ArrayList<>();
                List<XEntry> xEntries = new ArrayList<>();
                for (int i = 0; i < checkedEntities.size(); i++) {
                    ChartLegendEntity tmpEntity = checkedEntities.get(i);
                    if (i == 0) {
                        leftUnitKey = tmpEntity.getUnitKey();
                        List<ChartTotalEntity> tmpYearEntities = parseTotalEntities(tmpEntity, records);
                        // Only the first series sets xEntries. A later series missing some year
                        // still maps by its own index, which is counted within that series.
                        xEntries = createTotalXEntrys(tmpYearEntities);
                        leftScaleValue = ChartUtil.parseValueScale(leftUnitKey, tmpYearEntities);
                        leftMaxValue = ChartUtil.getMaxValue(tmpYearEntities);
                        leftMinValue = ChartUtil.getMinValue(tmpYearEntities);
                        dataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftScaleValue, leftMaxValue, leftMinValue, tmpYearEntities, tmpEntity));
                    } else {
                        if (tmpEntity.getUnitKey() == leftUnitKey) {
                            List<ChartTotalEntity> tmpYearEntities = parseTotalEntities(tmpEntity, records);
                            leftScaleValue = ChartUtil.parseValueScale(leftUnitKey, tmpYearEntities);
                            leftMaxValue = ChartUtil.getMaxValue(tmpYearEntities);
                            leftMinValue = ChartUtil.getMinValue(tmpYearEntities);
                            dataEntities.add(new ChartPageDataEntity.ChartDataEntity(leftUnitKey, leftScaleValue, leftMaxValue, leftMinValue, tmpYearEntities, tmpEntity));
                        } else {
                            rightUnitKey = tmpEntity.getUnitKey();
                            List<ChartTotalEntity> tmpYearEntities = parseTotalEntities(tmpEntity, records);
                            rightScaleValue = ChartUtil.parseValueScale(rightUnitKey, tmpYearEntities);
                            rightMaxValue = ChartUtil.getMaxValue(tmpYearEntities);
                            rightMinValue = ChartUtil.getMinValue(tmpYearEntities);
                            dataEntities.add(new ChartPageDataEntity.ChartDataEntity(rightUnitKey, rightScaleValue, rightMaxValue, rightMinValue, tmpYearEntities, tmpEntity));
                        }
                    }
                }

                if (!dataEntities.isEmpty()) {
                    leftScaleValue = ChartUtil.parseScaleValueByUnitKey(leftUnitKey, dataEntities);
                    rightScaleValue = ChartUtil.parseScaleValueByUnitKey(rightUnitKey, dataEntities);
                    leftMaxValue = ChartUtil.getMaxValueByUnitKey(leftUnitKey, dataEntities);
                    rightMaxValue = ChartUtil.getMaxValueByUnitKey(rightUnitKey, dataEntities);
                    leftMinValue = ChartUtil.getMinValueByUnitKey(leftUnitKey, dataEntities);
                    rightMinValue = ChartUtil.getMinValueByUnitKey(rightUnitKey, dataEntities);
                }

                // Replaces the provisional range label from toGetChart with the first and last
                // years actually returned. With no data, the label set by changeChartUI stays.
                if (!xEntries.isEmpty())
                    tvDate.setText(String.format(getResources().getString(R.string.date_format_text1), StringUtil.formatStr(xEntries.get(0).getLabel()), StringUtil.formatStr(xEntries.get(xEntries.size() - 1).getLabel())));
                pageDataEntity = new ChartPageDataEntity(leftUnitKey, rightUnitKey, leftScaleValue, rightScaleValue, leftMaxValue, rightMaxValue, leftMinValue, rightMinValue, dataEntities);
                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(leftMaxValue, leftUnitKey, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(rightMaxValue, rightUnitKey, mPActivity));

                myBarChartView.setTouchEnabled(true);
                myBarChartView.setShowWeather(false);
                myBarChartView.updatePageDatas(pageDataEntity, xEntries);
                break;
        }
    }

    /**
     * Maps each month-history record to a day-of-month point for one series. The year, month and
     * day strings are parsed with StringUtil.getIntValue, and the list is sorted afterwards.
     */
    private List<ChartMonthEntity> parseMonthEntities(ChartLegendEntity entity, List<PlantStoragePowerMonthHistoryRetBean.RecordsBean> records) {
        List<ChartMonthEntity> entities = new ArrayList<>();
        if (entity != null && records != null && !records.isEmpty()) {
            for (PlantStoragePowerMonthHistoryRetBean.RecordsBean record : records) {
                entities.add(new ChartMonthEntity(StringUtil.getIntValue(record.getYear()), StringUtil.getIntValue(record.getMonth()), StringUtil.getIntValue(record.getDay()), PlantChartHelper.parseChartValueByType(entity.getType(), record)));
            }
        }
        Collections.sort(entities);
        return entities;
    }

    /**
     * Maps each record to a month-of-year point for one series, keyed by its parsed year and
     * month, then sorts the list.
     */
    private List<ChartYearEntity> parseYearEntities(ChartLegendEntity entity, List<PlantStoragePowerMonthHistoryRetBean.RecordsBean> records) {
        List<ChartYearEntity> entities = new ArrayList<>();
        if (entity != null && records != null && !records.isEmpty()) {
            for (PlantStoragePowerMonthHistoryRetBean.RecordsBean record : records) {
                entities.add(new ChartYearEntity(StringUtil.getIntValue(record.getYear()), StringUtil.getIntValue(record.getMonth()), PlantChartHelper.parseChartValueByType(entity.getType(), record)));
            }
        }
        Collections.sort(entities);
        return entities;
    }

    /**
     * Maps each record to a yearly point for one series, sorts them, and then numbers them 0, 1, 2
     * and so on in sorted order. That index is the bar position matched by createTotalXEntrys.
     */
    private List<ChartTotalEntity> parseTotalEntities(ChartLegendEntity entity, List<PlantStoragePowerMonthHistoryRetBean.RecordsBean> records) {
        List<ChartTotalEntity> entities = new ArrayList<>();
        if (entity != null && records != null && !records.isEmpty()) {
            for (PlantStoragePowerMonthHistoryRetBean.RecordsBean record : records) {
                entities.add(new ChartTotalEntity(StringUtil.getIntValue(record.getYear()), PlantChartHelper.parseChartValueByType(entity.getType(), record), 0));
            }
        }
        // Indexes must be assigned after sorting, or the bar positions would follow server order
        // instead of year order. For example, three yearly records get indexes 0, 1 and 2 from
        // earliest to latest by the entity's ordering.
        Collections.sort(entities);

        // The entities are re-added to a new list with their index set; the entity objects
        // themselves are the ones that were sorted.
        List<ChartTotalEntity> tmpEntities = new ArrayList<>();
        if (!entities.isEmpty()) {
            for (int i = 0; i < entities.size(); i++) {
                ChartTotalEntity tmpTotalEntity = entities.get(i);
                tmpTotalEntity.setIndex(i);
                tmpEntities.add(tmpTotalEntity);
            }
        }

        return tmpEntities;
    }

    /**
     * Builds one x label per yearly entity, with the year as text and the list position as the
     * index. The result lines up with the indexes from parseTotalEntities only when it is given
     * that method's sorted output.
     */
    public static List<XEntry> createTotalXEntrys(List<ChartTotalEntity> tmpYearEntities) {
        List<XEntry> xEntries = new ArrayList<>();
        if (tmpYearEntities != null && !tmpYearEntities.isEmpty()) {
            for (int i = 0; i < tmpYearEntities.size(); i++)
                xEntries.add(new XEntry(String.valueOf(tmpYearEntities.get(i).getYear()), i));
        }
        return xEntries;
    }

    /**
     * Single path for loading data. It needs both a period and a date, shows placeholders, clears
     * the caches, builds a request for the period in plant-local fields, and hands it to the
     * helper. The callbacks in initView finish the job.
     */
    private void toGetChart() {
        if (curDateType == null || curDate == null)
            return;
        GetPlantPowerHistoryReqBean chartReqBean = null;

        // Placeholders go up before the request, and the cached responses are dropped, so a legend
        // redraw while waiting draws an empty chart, not the last period's data.
        changeChartUI(null, null);
        dayHistoryRetBean = null;
        monthHistoryRetBean = null;

        // Year, month and day are formatted in the plant zone, so near midnight the request uses
        // the plant's calendar day rather than the device's.
        String year = DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy");
        String month = DateTimeUtil.formatDate(curDate, plantTimeZone, "MM");
        String day = DateTimeUtil.formatDate(curDate, plantTimeZone, "dd");
        switch (curDateType) {
            case YEAR:
                chartReqBean = new GetPlantPowerHistoryReqBean(plantId, year, null, true);
                break;
            case MONTH:
                chartReqBean = new GetPlantPowerHistoryReqBean(plantId, "", "", "", year, month, null, true);
                break;
            case DAY:
                chartReqBean = new GetPlantPowerHistoryReqBean(plantId, "", "", "", year, month, day, null, true);
                break;
            case TOTAL:
                // TOTAL always covers the current year and the twenty before it, measured from now
                // rather than from curDate or updateTime. The range label is shown at once, before
                // any data arrives.
                String curYear = DateTimeUtil.formatDate(DateTimeUtil.getCurrentDate(), plantTimeZone, "yyyy");
                String other20Year = DateTimeUtil.formatDate(DateTimeUtil.add(DateTimeUtil.getCurrentDate(), -20, Calendar.YEAR), plantTimeZone, "yyyy");
                tvDate.setText(String.format(getResources().getString(R.string.date_format_text1), StringUtil.formatStr(other20Year), StringUtil.formatStr(curYear)));
                chartReqBean = new GetPlantPowerHistoryReqBean(plantId, other20Year, curYear, null, true);
                break;
        }

        // Without a request or a helper, which exists only after initView, the fetch is skipped;
        // the placeholders set above stay.
        if (chartReqBean == null || plantChartDataHelper == null)
            return;
        // The second argument is passed as false for every period.
        plantChartDataHelper.doGetHistory(curDateType, false, chartReqBean);
    }

    /**
     * Each row tap selects the matching slice: rows ly1 to ly3 belong to the generation ring and
     * ly4 to ly6 to the consumption ring. The label size changes and the ring selection stay in
     * step.
     */
    @OnClick(com.draradex.configlib.R.id.ly1)
    void onClick1() {
        changeGenTextSize(0);
        if (customRoundProgressBar1 != null)
            customRoundProgressBar1.setCurSelected(0);
    }

    @OnClick(R.id.ly2)
    void onClick2() {
        changeGenTextSize(1);
        if (customRoundProgressBar1 != null)
            customRoundProgressBar1.setCurSelected(1);
    }

    @OnClick(R.id.ly3)
    void onClick3() {
        changeGenTextSize(2);
        if (customRoundProgressBar1 != null)
            customRoundProgressBar1.setCurSelected(2);
    }

    @OnClick(R.id.ly4)
    void onClick4() {
        changeConsumeTextSize(0);
        if (customRoundProgressBar2 != null)
            customRoundProgressBar2.setCurSelected(0);
    }

    @OnClick(R.id.ly5)
    void onClick5() {
        changeConsumeTextSize(1);
        if (customRoundProgressBar2 != null)
            customRoundProgressBar2.setCurSelected(1);
    }

    @OnClick(R.id.ly6)
    void onClick6() {
        changeConsumeTextSize(2);
        if (customRoundProgressBar2 != null)
            customRoundProgressBar2.setCurSelected(2);
    }

}
