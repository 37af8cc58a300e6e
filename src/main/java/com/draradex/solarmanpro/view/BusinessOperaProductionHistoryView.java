/*
 * Shows a bar chart of generation history for either one month or one year, with a date label,
 * previous and next arrows, a date picker and a total. The state lives in curDateType and curDate.
 * Every control that changes either one ends in toGetChart, which redraws placeholders and asks
 * the BusinessOperaViewOnClickListener for data. The host answers by calling update with the
 * fetched bean, which is plotted according to the current date type. init must run before any
 * other call, because it sets the time zone and listener and attaches the radio-group handler.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.bean.chart.ChartMonthEntity;
import com.draradex.solarmanpro.bean.chart.ChartYearEntity;
import com.draradex.solarmanpro.chart.ChartUtil;
import com.draradex.solarmanpro.constant.ChartDateType;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountPowerHistoryRetBean;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.view.chart.SingleDataBarChart;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class BusinessOperaProductionHistoryView extends AbsFrameLayout {
    @BindView(R.id.lyHistory)
    LinearLayout lyHistory;
    @BindView(R.id.rBtn1)
    RadioButton rBtn1;
    @BindView(R.id.rBtn2)
    RadioButton rBtn2;
    @BindView(R.id.rgDate)
    RadioGroupLinear rgDate;
    @BindView(R.id.btnLeft)
    SubImageButton btnLeft;
    @BindView(R.id.tvDate)
    SubTextView tvDate;
    @BindView(R.id.btnRight)
    SubImageButton btnRight;
    @BindView(R.id.tvTotal)
    SubTextView tvTotal;
    @BindView(R.id.ivLabel)
    ImageView ivLabel;
    @BindView(R.id.tvLabel)
    SubTextView tvLabel;
    @BindView(R.id.myBarChartView)
    SingleDataBarChart myBarChartView;
    @BindView(R.id.lyChart)
    LinearLayout lyChart;
    @BindView(R.id.tvUnit)
    SubTextView tvUnit;

    /**
     * Time zone for every date format and current-date check in this view; init falls back to the
     * device default when it is given null.
     */
    private TimeZone businessTimeZone;
    /**
     * Receives the data requests; when null, toGetChart still resets the UI but requests nothing.
     */
    private BusinessOperaViewOnClickListener mListener;

    private ChartDateType curDateType = ChartDateType.MONTH;//当前图表的选择类型
    private Date curDate = null;//当前图表的时间

    public BusinessOperaProductionHistoryView(Context context) {
        super(context, null, R.layout.business_opera_production_history_view_layout);
    }

    /**
     * Precondition: call once after inflation and before any click or update, because the handlers
     * and toGetChart read businessTimeZone.
     */
    public void init(BusinessOperaViewOnClickListener mListener, TimeZone businessTimeZone) {
        this.mListener = mListener;
        this.businessTimeZone = businessTimeZone;
        if (this.businessTimeZone == null) {
            this.businessTimeZone = TimeZone.getDefault();
        }
        initView();
    }

    private void initView() {
        // Starts on the current month in the business time zone; only placeholders show until
        // toGetChart is called.
        curDate = DateTimeUtil.getCurrentDate(businessTimeZone);
        curDateType = ChartDateType.MONTH;

        // Each selection switches curDateType, adjusts curDate if needed and then requests fresh
        // data through toGetChart.
        rgDate.setOnCheckedChangeListener(new RadioGroupLinear.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupLinear group, int checkedId) {
                switch (checkedId) {
                    case R.id.rBtn1: {//月
                        curDateType = ChartDateType.MONTH;
                        // Keeps the current date when switching to month mode unless it is null or
                        // DateTimeUtil.isOverFieldByCurrentDate reports it beyond the current
                        // month; in that case it resets to today in the business time zone.
                        if (curDate != null && !DateTimeUtil.isOverFieldByCurrentDate(curDate, Calendar.MONTH, businessTimeZone)) {

                        } else {
                            curDate = DateTimeUtil.getCurrentDate(businessTimeZone);
                        }
                    }
                    break;
                    case R.id.rBtn2: {//年
                        curDateType = ChartDateType.YEAR;
                        // Same rule as month mode, checked at year granularity.
                        if (curDate == null || DateTimeUtil.isOverFieldByCurrentDate(curDate, Calendar.YEAR, businessTimeZone)) {
                            curDate = DateTimeUtil.getCurrentDate(businessTimeZone);
                        }
                        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1126-点击整体发电历史年时间选项");
                    }
                    break;
                }

                // Runs for both buttons after curDate has been adjusted, so the request uses the
                // corrected date.
                toGetChart(true);
            }
        });

        ivLabel.setSelected(true);
        myBarChartView.setTouchEnabled(true);
        // The same unit key 2 is passed to UnitUtil and ChartUtil in update, which keeps the bar
        // values and the unit label on one scale.
        myBarChartView.setUnitKey(2);
        myBarChartView.setBarColorRes(R.color.chart_production_color);
        myBarChartView.setValueFormat("#0.##");
        // Fills the date label and the "--" placeholders before any data exists.
        changeChartUI();
    }

    /**
     * Plots a response to the data request. The branch follows curDateType at the moment of the
     * call, so the bean should match the most recent toGetChart request. A null bean still redraws
     * an empty chart, and tvTotal keeps its placeholder.
     */
    public void update(PlantCountPowerHistoryRetBean bean) {
        switch (curDateType) {
            case MONTH: {
                List<ChartMonthEntity> listMonth = new ArrayList<>();
                if (bean != null) {
                    // The total arrives as a string, is parsed to float and is formatted with an
                    // energy unit and at most two decimals.
                    String total = UnitUtil.parseValueWithUnitFromEnergy("#0.##", StringUtil.getFloatValue(bean.getGenerationTotal()), mPActivity);
                    tvTotal.setText(String.format(getResources().getString(R.string.business_opera_production_history_view_text4), total));

                    // Each item becomes one day bar; its year, month and day strings are converted
                    // to ints through StringUtil.
                    if (bean.getItems() != null && !bean.getItems().isEmpty()) {
                        for (PlantCountPowerHistoryRetBean.ItemsBean item : bean.getItems()) {
                            listMonth.add(new ChartMonthEntity(StringUtil.getIntValue(item.getYear()),
                                    StringUtil.getIntValue(item.getMonth()),
                                    StringUtil.getIntValue(item.getDay()),
                                    item.getGenerationValue()));
                        }
                    }
                }
                // Items are put in the entities' natural order before plotting, so the order of
                // the response does not matter.
                Collections.sort(listMonth);

                myBarChartView.setSingleTypeValue(getResources().getString(R.string.business_opera_production_history_view_text6));
                myBarChartView.setUnitKey(2);
                // The unit label follows the largest value in the same list that
                // ChartUtil.parseValueScale scales for the bars.
                tvUnit.setText(UnitUtil.parseUnitFromUnitKey(ChartUtil.getMaxValue(listMonth), 2, mPActivity));
                // The x-axis entries are built from curDate, so they follow the displayed month.
                myBarChartView.updateDatas(listMonth,
                        ChartUtil.createMonthXEntrysInSpace(curDate),
                        ChartUtil.parseValueScale(2, listMonth));
            }
            break;
            case YEAR: {
                List<ChartYearEntity> listYear = new ArrayList<>();
                if (bean != null) {
                    String total = UnitUtil.parseValueWithUnitFromEnergy("#0.##", StringUtil.getFloatValue(bean.getGenerationTotal()), mPActivity);
                    tvTotal.setText(String.format(getResources().getString(R.string.business_opera_production_history_view_text5), total));

                    if (bean.getItems() != null && !bean.getItems().isEmpty()) {
                        for (PlantCountPowerHistoryRetBean.ItemsBean item : bean.getItems()) {
                            // Year mode keeps only the year and month of each item, which gives
                            // one bar per month.
                            listYear.add(new ChartYearEntity(StringUtil.getIntValue(item.getYear()),
                                    StringUtil.getIntValue(item.getMonth()),
                                    item.getGenerationValue()));
                        }
                    }
                }
                Collections.sort(listYear);

                myBarChartView.setSingleTypeValue(getResources().getString(R.string.business_opera_production_history_view_text7));
                myBarChartView.setUnitKey(2);
                tvUnit.setText(UnitUtil.parseUnitFromUnitKey(ChartUtil.getMaxValue(listYear), 2, mPActivity));
                // Year mode uses a fixed set of month axis entries that does not depend on
                // curDate.
                myBarChartView.updateDatas(listYear,
                        ChartUtil.createMonthXEntrys(),
                        ChartUtil.parseValueScale(2, listYear));
            }
            break;
        }
    }

    @OnClick(R.id.tvDate)
    void showDatePop() {
        //时间选择器
        if (curDateType == null) {
            curDateType = ChartDateType.MONTH;
        }

        // The picker shows year and month in month mode and only the year in year mode.
        TimePickerView.Type pvType = TimePickerView.Type.YEAR_MONTH;
        switch (curDateType) {
            case MONTH:
                pvType = TimePickerView.Type.YEAR_MONTH;
                break;
            case YEAR:
                pvType = TimePickerView.Type.YEAR;
                break;
            default:
                pvType = TimePickerView.Type.YEAR_MONTH;
                break;
        }


        if (curDate == null) {
            curDate = DateTimeUtil.getCurrentDate();
        }

        // The picker range ends now in the business time zone and starts 20 × 365 days earlier.
        // mDate3 = 24 × 3600 × 1000 = 86,400,000 ms, month20 = 365 × that = 31,536,000,000 ms, and
        // year20 = 630,720,000,000 ms.
        long mDateEnd = DateTimeUtil.getCurrentDateLong(businessTimeZone);
        long mDate3 = BigDecimalUtil.multiply(24L, BigDecimalUtil.multiply(3600L, 1000L));
        long nowMonthMills = BigDecimalUtil.multiply(30L, mDate3);
        long month20 = BigDecimalUtil.multiply(365L, mDate3);
        long year20 = BigDecimalUtil.multiply(20L, month20);
        long mDateStart = BigDecimalUtil.subtract(mDateEnd, year20);

        // Both bounds become Calendars in the business time zone because the picker builder takes
        // calendars.
        Calendar cStart = Calendar.getInstance();
        cStart.setTimeZone(businessTimeZone);
        Date mStartDate = new Date(mDateStart);
        cStart.setTime(mStartDate);

        Calendar cEnd = Calendar.getInstance();
        cEnd.setTimeZone(businessTimeZone);
        Date mEndDate = new Date(mDateEnd);
        cEnd.setTime(mEndDate);

        //默认选中当前图表时间
        Calendar cSelect = Calendar.getInstance();
        cSelect.setTimeZone(businessTimeZone);
        cSelect.setTime(curDate);

        TimePickerView pvTime = new TimePickerView.Builder(mPActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    // The picked date is converted into the business time zone by DateTimeUtil
                    // before it becomes curDate, and then the chart reloads. A null date is
                    // ignored.
                    curDate = DateTimeUtil.changeDateWithTimeZoneByDateStr(date, businessTimeZone);
                    toGetChart(true);
                }
            }
        })
                .setSubmitText(getResources().getString(R.string.pickerview_submit))
                .setCancelText(getResources().getString(R.string.pickerview_cancel))
                .setType(pvType)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(15)
                .setDate(cSelect)
                .setRangDate(cStart, cEnd)
                .build();

        if (pvTime != null) {
            pvTime.show();
        }

        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1124-点击整体发电历史时间选择器");
    }

    /**
     * Moves back one month or one year, depending on curDateType, and reloads. A null curDate or
     * curDateType is given a default first, the same way toGetChart does.
     */
    @OnClick(R.id.btnLeft)
    void onDatePre() {
        if (curDate == null) {
            curDate = DateTimeUtil.getCurrentDate(businessTimeZone);
        }
        if (curDateType == null) {
            curDateType = ChartDateType.MONTH;
        }
        switch (curDateType) {
            case MONTH: {
                // DateTimeUtil.add shifts by one calendar month, so the label moves to the
                // previous yyyy/MM.
                curDate = DateTimeUtil.add(curDate, -1, Calendar.MONTH);
                toGetChart(true);
                TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1123-点击整体发电历史时间选择器往前一月");
            }
            break;
            case YEAR: {
                curDate = DateTimeUtil.add(curDate, -1, Calendar.YEAR);
                toGetChart(true);
            }
            break;
        }
    }

    /**
     * Mirrors onDatePre going forward; changeChartUI hides the arrow that triggers it once curDate
     * reaches the current period.
     */
    @OnClick(R.id.btnRight)
    void onDateNext() {
        if (curDate == null) {
            curDate = DateTimeUtil.getCurrentDate(businessTimeZone);
        }
        if (curDateType == null) {
            curDateType = ChartDateType.MONTH;
        }
        switch (curDateType) {
            case MONTH: {
                curDate = DateTimeUtil.add(curDate, 1, Calendar.MONTH);
                toGetChart(true);
                TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1125-点击整体发电历史时间选择器往后一月");
            }
            break;
            case YEAR: {
                curDate = DateTimeUtil.add(curDate, 1, Calendar.YEAR);
                toGetChart(true);
            }
            break;
        }
    }

    /**
     * Resets the header for the current mode: the date label, a "--" total, the series label, a
     * zero-value unit and an empty chart. It runs before every data request, so old bars are not
     * shown while new data loads.
     */
    private void changeChartUI() {
        switch (curDateType) {
            // Month mode formats curDate as yyyy/MM in the business time zone. It hides the right
            // arrow's container (INVISIBLE, so it keeps its space) when DateTimeUtil reports that
            // curDate has reached the current month.
            case MONTH: {
                //显示月
                tvDate.setText(DateTimeUtil.formatDate(curDate, businessTimeZone, "yyyy/MM"));
                tvTotal.setText(String.format(getResources().getString(R.string.business_opera_production_history_view_text4), "--"));
                tvLabel.setText(getResources().getString(R.string.business_opera_production_history_view_text6));

                ((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldByCurrentDate(curDate, Calendar.MONTH, businessTimeZone) ? View.INVISIBLE : View.VISIBLE);
            }
            break;
            // Year mode applies the same rule with a yyyy label and a year-level check.
            case YEAR: {
                //显示年
                tvDate.setText(DateTimeUtil.formatDate(curDate, businessTimeZone, "yyyy"));
                tvTotal.setText(String.format(getResources().getString(R.string.business_opera_production_history_view_text5), "--"));
                tvLabel.setText(getResources().getString(R.string.business_opera_production_history_view_text7));

                ((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldByCurrentDate(curDate, Calendar.YEAR, businessTimeZone) ? View.INVISIBLE : View.VISIBLE);
            }
            break;
        }
        // The unit is reset as for a zero value, and clear removes the previous bars until update
        // runs.
        tvUnit.setText(UnitUtil.parseUnitFromUnitKey(0.0f, 2, mPActivity));
        myBarChartView.clear();
    }

    /**
     * Entry point for reloading: it fills in missing state, redraws the placeholders, then asks
     * the listener for data. Month mode sends the year and a two-digit month with code 700; year
     * mode sends only the year with code 701. Unused slots are empty strings, and isProgressShow
     * is passed through unchanged. The response is expected back through update.
     */
    public void toGetChart(boolean isProgressShow) {
        if (curDate == null) {
            curDate = DateTimeUtil.getCurrentDate(businessTimeZone);
        }
        if (curDateType == null) {
            curDateType = ChartDateType.MONTH;
        }

        changeChartUI();
        switch (curDateType) {
            case MONTH: {
                // The year and month are formatted in the business time zone, so the request
                // splits the date the same way the label shows it.
                String year = DateTimeUtil.formatDate(curDate, businessTimeZone, "yyyy");
                String month = DateTimeUtil.formatDate(curDate, businessTimeZone, "MM");

                if (mListener != null) {
                    mListener.onDatePick(isProgressShow, 700, year, month, "", "");
                }
            }
            break;
            case YEAR: {
                String year = DateTimeUtil.formatDate(curDate, businessTimeZone, "yyyy");
                if (mListener != null) {
                    mListener.onDatePick(isProgressShow, 701, year, "", "", "");
                }
            }
            break;
        }
    }
}
