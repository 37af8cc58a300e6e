/*
 * Shows a plant's power history chart for a chosen day, month, year or multi-year span, next to a
 * grid of the plant's devices coloured by each device's value on one selected date. toGetChart
 * sends the history request through SystemLayoutChartDataHelper. The helper's listener stores the
 * returned bean, redraws the line chart (DAY) or the bar chart (other spans), and then asks the
 * same helper for per-device power at curLayoutDate; when that finishes, updateSystemLayout
 * redraws the grid. Device positions come separately from doGetLayout, and a layout with no usable
 * items or more than 50 items shows a tip instead of the grid. Tapping a chart point moves only
 * curLayoutDate and refetches grid values, while the arrows, the date picker and the radio buttons
 * move curDate and refetch everything.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.components.XEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.PlantSystemLayoutItemEntity;
import com.draradex.solarmanpro.bean.chart.ChartBarDataEntity;
import com.draradex.solarmanpro.bean.chart.ChartDayEntity;
import com.draradex.solarmanpro.bean.chart.ChartLegendEntity;
import com.draradex.solarmanpro.bean.chart.ChartMonthEntity;
import com.draradex.solarmanpro.bean.chart.ChartPageDataEntity;
import com.draradex.solarmanpro.bean.chart.ChartTotalEntity;
import com.draradex.solarmanpro.bean.chart.ChartYearEntity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.chart.ChartGuestListener;
import com.draradex.solarmanpro.chart.ChartUtil;
import com.draradex.solarmanpro.constant.ChartDateType;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PlantChartHelper;
import com.draradex.solarmanpro.help.SystemLayoutChartDataHelper;
import com.draradex.solarmanpro.help.SystemLayoutHelper;
import com.draradex.solarmanpro.listener.SystemLyoutHistoryReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetPlantPowerHistoryReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetSystemLayoutChartReqBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantLayoutInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantLayoutPowerRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPowerMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.view.SystemLayoutView;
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

/**
 * State is shared across the asynchronous callbacks. curDateType and curDate decide which history
 * is fetched, lastUpdateDate bounds forward navigation, and curLayoutDate decides which date the
 * device grid shows. Every refresh starts from toGetChart or from doGetLayoutPowerPre.
 */
public class PlantSystemLayoutActivity extends AbstractActivity {

    /**
     * Packs the launch arguments under the same keys onCreate reads back. plantTime is in seconds,
     * because initView passes it to parseSecond2Date and showDatePop multiplies it by 1000.
     * roleCodeList is cast to ArrayList for putParcelableArrayList, so callers must pass an
     * ArrayList or null.
     */
    public static void startFrom(Activity pActivity, String plantId, long plantTime, TimeZone plantTimeZone, RelationEntity relationEntity, List<RoleCodeItemEntity> roleCodeList) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putLong("lastUpdateTime", plantTime);
        bundle.putSerializable("plantTimeZone", plantTimeZone);
        bundle.putParcelable("relationEntity", relationEntity);
        bundle.putParcelableArrayList("roleCodeList", (ArrayList) roleCodeList);
        AppUtil.startActivity_(pActivity, PlantSystemLayoutActivity.class, bundle);
    }

    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;

    /**
     * Colour-scale legend for the grid. When any device has a numeric value it is enabled and
     * tvMin/tvMax show 0 and the scaled maximum; otherwise it is disabled and both labels show
     * "--".
     */
    @BindView(R.id.tvColorPoint)
    SubTextView tvColorPoint;
    @BindView(R.id.tvMin)
    SubTextView tvMin;
    @BindView(R.id.tvMax)
    SubTextView tvMax;
    /**
     * The zoom controls forward to systemLayoutView and do nothing until the grid has been drawn
     * once.
     */
    @BindView(R.id.tvZoomBig)
    SubTextView tvZoomBig;
    @BindView(R.id.tvZoomSmall)
    SubTextView tvZoomSmall;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.lyTop)
    LinearLayout lyTop;
    @BindView(R.id.lyChart)
    LinearLayout lyChart;

    /**
     * Shows the current period and opens the date picker when tapped. In TOTAL mode it shows a
     * year range instead, and the picker is not opened.
     */
    @BindView(R.id.tvDate)
    SubTextView tvDate;
    /**
     * Unit labels for the first and second value axes, cleared at the start of each chart redraw.
     */
    @BindView(R.id.tvUnit1)
    SubTextView tvUnit1;
    @BindView(R.id.tvUnit2)
    SubTextView tvUnit2;

    /**
     * changeChartUI toggles the visibility of these arrows' parent views, not of the buttons
     * themselves.
     */
    @BindView(R.id.btnRight)
    SubImageButton btnRight;
    @BindView(R.id.btnLeft)
    SubImageButton btnLeft;

    /**
     * Container for the device grid; it is swapped with lyTips whenever the grid cannot be shown.
     */
    @BindView(R.id.ryLayout)
    RelativeLayout ryLayout;
    @BindView(R.id.flLayout)
    FrameLayout flLayout;

    /**
     * Host for the single SystemLayoutView created lazily in updateSystemLayout.
     */
    @BindView(R.id.lySystemLayout)
    LinearLayout lySystemLayout;
    @BindView(R.id.lyTips)
    LinearLayout lyTips;
    @BindView(R.id.tvTips)
    SubTextView tvTips;
    @BindView(R.id.ivTips)
    ImageView ivTips;

    /**
     * Period selector: rBtn1 to rBtn4 map to DAY, MONTH, YEAR and TOTAL in the listener set up in
     * initView.
     */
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

    @BindView(R.id.lyBottom)
    LinearLayout lyBottom;
    @BindView(com.draradex.configlib.R.id.lyLeft)
    LinearLayout lyLeft;
    @BindView(com.draradex.configlib.R.id.lyRight)
    LinearLayout lyRight;
    /**
     * Legend swatch and text, filled from the first legend entry in changeChartUI.
     */
    @BindView(com.draradex.localmode.fsy.R.id.ivLabel)
    ImageView ivLabel;
    @BindView(com.draradex.localmode.fsy.R.id.tvLabel)
    SubTextView tvLabel;
    @BindView(R.id.tvComplete)
    SubTextView tvComplete;

    /**
     * In each of the four date types changeChartUI shows one chart and hides the other: the line
     * chart for DAY, the bar chart for MONTH, YEAR and TOTAL.
     */
    @BindView(R.id.myLineChartView)
    MultipleDataLineChart myLineChartView;
    @BindView(R.id.myBarChartView)
    MultipleDataBarChart myBarChartView;

    /**
     * A null or empty plantId makes doGetLayout and doGetLayoutPowerPre return without requesting
     * anything; toGetChart still sends it in the history request.
     */
    private String plantId;
    /**
     * The plant's last update time in seconds; initView replaces it with the current time when it
     * is missing or not positive.
     */
    private long lastUpdateTime = 0L;
    /**
     * Time zone used for every date format, date parse and Calendar in this screen.
     */
    private TimeZone plantTimeZone;
    private RelationEntity relationEntity;
    private List<RoleCodeItemEntity> roleCodeList;

    /**
     * Legend entries for the current date type, rebuilt by changeChartUI. The chart updates draw
     * only the entries whose isChecked is true, and only the first entry feeds the label views.
     */
    private List<ChartLegendEntity> curEntities;

    private SystemLayoutView systemLayoutView;

    private ChartDateType curDateType = ChartDateType.DAY;
    /**
     * Date whose day, month or year the chart shows; the arrows, the picker and the radio handler
     * move it.
     */
    private Date curDate = null;
    /**
     * Reference date compared with curDate: it hides the right arrow in changeChartUI, and on a
     * type switch it decides whether curDate is reset.
     */
    private Date lastUpdateDate = null;

    /**
     * Device positions filtered by formatLayoutItemBeanList; null until the layout request returns
     * a bean.
     */
    private List<PlantLayoutInfoRetBean.LayoutItemBean> layoutItemBeanList;
    /**
     * Per-device values for curLayoutDate. The list is cleared before each fetch and replaced only
     * when a non-null bean arrives.
     */
    private List<PlantLayoutPowerRetBean.RecordsBean> recordsBeanList;

    /**
     * Latest history results. toGetChart sets both to null before each request, so a null response
     * draws an empty chart rather than the previous period.
     */
    private PlantPowerDayHistoryRetBean dayHistoryRetBean;
    private PlantPowerMonthHistoryRetBean monthHistoryRetBean;
    /**
     * Last per-device request, rebuilt in each doGetLayoutPower call.
     */
    private GetSystemLayoutChartReqBean layoutChartReqBean;
    private PlantServiceImpl plantService;
    private SystemLayoutChartDataHelper layoutChartDataHelper;

    /**
     * Date whose per-device values the grid shows. It is set to the last point after each chart
     * redraw, or to a tapped point; while it is null the grid is drawn without values.
     */
    private Date curLayoutDate = null;

    /**
     * setContentView must come before ButterKnife.bind so that the injected views exist; initView
     * then uses them. With no extras, plantId stays null and the layout requests are skipped,
     * while initView supplies the time zone and update time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_system_layout_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = bundle.getString("plantId", "");
            lastUpdateTime = bundle.getLong("lastUpdateTime", 0L);
            plantTimeZone = (TimeZone) bundle.getSerializable("plantTimeZone");
            relationEntity = bundle.getParcelable("relationEntity");
            roleCodeList = bundle.getParcelableArrayList("roleCodeList");
        }

        initView();
    }

    private void initView() {

        plantService = new PlantServiceImpl(mPActivity);

        // Time zone fallback order: the launch extra, then the saved business time zone ID, then
        // the device default. Java's TimeZone.getTimeZone returns GMT rather than null for an
        // unknown ID, so a bad saved ID yields GMT.
        if (plantTimeZone == null) {
            String timeZoneId = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
            plantTimeZone = StringUtil.isStringValueValid(timeZoneId) ? TimeZone.getTimeZone(timeZoneId) : TimeZone.getDefault();
            if (plantTimeZone == null) {
                plantTimeZone = TimeZone.getDefault();
            }
        }

        // A missing or non-positive update time becomes the current time in the plant zone.
        if (lastUpdateTime <= 0L) {
            lastUpdateTime = DateTimeUtil.getUTCSecondCurrentDate(plantTimeZone);
        }
        // All three dates start at the last update: the chart shows that period, navigation is
        // bounded by it, and the grid first targets it.
        curDate = DateTimeUtil.parseSecond2Date(lastUpdateTime, plantTimeZone);
        lastUpdateDate = DateTimeUtil.parseSecond2Date(lastUpdateTime, plantTimeZone);
        curLayoutDate =DateTimeUtil.parseSecond2Date(lastUpdateTime, plantTimeZone);
        curDateType = ChartDateType.DAY;

        // On a type switch, curDate is kept unless isOverFieldBySomeDate reports it beyond
        // lastUpdateDate for the new type; in that case it resets to the current date. The field
        // arguments 6, 2 and 1 are the same ones the arrows and changeChartUI use for DAY, MONTH
        // and YEAR. TOTAL leaves curDate untouched because toGetChart builds its range from the
        // current date.
        rgDate.setOnCheckedChangeListener(new RadioGroupLinear.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupLinear radioGroup, int i) {
                switch (i) {
                    case R.id.rBtn1:
                        curDateType = ChartDateType.DAY;
                        if (curDate == null || DateTimeUtil.isOverFieldBySomeDate(curDate, lastUpdateDate, 6, plantTimeZone)) {
                            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
                        }
                        break;
                    case R.id.rBtn2:
                        curDateType = ChartDateType.MONTH;
                        if (curDate == null || DateTimeUtil.isOverFieldBySomeDate(curDate, lastUpdateDate, 2, plantTimeZone)) {
                            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
                        }
                        break;
                    case R.id.rBtn3:
                        curDateType = ChartDateType.YEAR;
                        if (curDate == null || DateTimeUtil.isOverFieldBySomeDate(curDate, lastUpdateDate, 1, plantTimeZone)) {
                            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
                        }
                        break;
                    case R.id.rBtn4:
                        curDateType = ChartDateType.TOTAL;
                        break;
                    default:
                        break;
                }
                // Every selection, TOTAL included, refetches history, and that in turn refreshes
                // the grid.
                toGetChart();
            }
        });

        // The helper's callbacks drive the redraw chain. History arrives, the matching chart is
        // redrawn and a per-device request is started; the per-device data is stored, and
        // onCompleted redraws the grid.
        layoutChartDataHelper = new SystemLayoutChartDataHelper(mPActivity, new SystemLyoutHistoryReceiveListener() {
            @Override
            public void onReceiveDayHistory(PlantPowerDayHistoryRetBean bean) {
                // changeChartUI reruns only for a real result. The chart update runs even for
                // null, so the chart is cleared and drawn with no points.
                if (bean != null) {
                    changeChartUI();
                }
                dayHistoryRetBean = bean;
                updateDayChartUI();
            }

            @Override
            public void onReceiveMonthHistory(PlantPowerMonthHistoryRetBean bean) {
                if (bean != null) {
                    changeChartUI();
                }
                monthHistoryRetBean = bean;
                updateMonthChartUI();
            }

            @Override
            public void onReceiveLayoutPower(PlantLayoutPowerRetBean bean) {
                // A null bean leaves recordsBeanList as doGetLayoutPower cleared it, so the grid
                // shows "--" rather than values from an earlier date.
                if (bean != null) {
                    recordsBeanList = bean.getRecords();
                }
            }

            @Override
            public void onCompleted() {
                // The grid is redrawn from whatever layout items and records are stored at this
                // moment.
                updateSystemLayout();
            }
        });

        // Line chart points carry a ChartBarDataEntity with a time in seconds. Tapping one moves
        // curLayoutDate to that time and refetches only the per-device values, not the history; a
        // time of zero or less is ignored.
        myLineChartView.setOnChartGuestListener(new ChartGuestListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                if (e != null && e.getData() != null && e.getData() instanceof ChartBarDataEntity) {
                    long time = ((ChartBarDataEntity) e.getData()).getTime();
                    if (time > 0L) {
                        curLayoutDate = DateTimeUtil.parseSecond2Date(time, plantTimeZone);
                        doGetLayoutPowerPre();
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }

            @Override
            public void onLongPressed(Entry e, int dataSetIndex, Highlight h) {

            }
        });

        // Bar points carry a date string whose pattern depends on the type: yyyy/MM/dd for MONTH,
        // yyyy/MM for YEAR and yyyy for TOTAL. These are the same patterns updateMonthChartUI uses
        // for the last point. Empty strings are ignored, and DAY is not handled because the bar
        // chart is hidden in DAY.
        myBarChartView.setOnChartGuestListener(new ChartGuestListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                if (e != null && e.getData() != null && e.getData() instanceof ChartBarDataEntity) {
                    String dateStr = ((ChartBarDataEntity) e.getData()).getDateStr();
                    if (dateStr != null && !dateStr.equals("")) {
                        if (ChartDateType.MONTH == curDateType) {
                            curLayoutDate = DateTimeUtil.getDateFromTimeStr(dateStr, "yyyy/MM/dd", plantTimeZone);
                            doGetLayoutPowerPre();
                        } else if (ChartDateType.YEAR == curDateType) {
                            curLayoutDate = DateTimeUtil.getDateFromTimeStr(dateStr, "yyyy/MM", plantTimeZone);
                            doGetLayoutPowerPre();
                        } else if (ChartDateType.TOTAL == curDateType) {
                            curLayoutDate = DateTimeUtil.getDateFromTimeStr(dateStr, "yyyy", plantTimeZone);
                            doGetLayoutPowerPre();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }

            @Override
            public void onLongPressed(Entry e, int dataSetIndex, Highlight h) {

            }
        });

        myLineChartView.setValueFormat("#0.##");
        myBarChartView.setValueFormat("#0.##");

        // The two requests run independently, so the grid may be redrawn more than once. The
        // layout request's finish triggers its own per-device fetch, and the chart path triggers
        // another.
        doGetLayout();
        toGetChart();
    }

    /**
     * Fetches device positions for the plant, passing the plant ID for both ID arguments. It keeps
     * only drawable items and then starts the per-device value fetch.
     */
    private void doGetLayout() {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        plantService.getPlantLayoutInfo(plantId, plantId, true).subscribe(new CommonSubscriber<PlantLayoutInfoRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantLayoutInfoRetBean bean) {
                // A null bean leaves layoutItemBeanList as it was, so on first load it stays null.
                if (bean != null) {
                    layoutItemBeanList = formatLayoutItemBeanList(bean.getLayoutItem());
                }
            }

            // The follow-up runs here rather than in onRightReturn, so an empty result still
            // reaches updateSystemLayout through doGetLayoutPowerPre and shows the no-layout tip.
            @Override
            protected void onFinish() {
                super.onFinish();
                doGetLayoutPowerPre();
            }
        });
    }

    /**
     * Drops null items, items without a serial number, and items whose x or y is not numeric,
     * because the grid entity is built from x and y. Example: three items with x values "2", "a"
     * and "5" (y numeric, sn set) leave two. Null or empty input gives an empty list, which later
     * shows the no-layout tip.
     */
    private List<PlantLayoutInfoRetBean.LayoutItemBean> formatLayoutItemBeanList(List<PlantLayoutInfoRetBean.LayoutItemBean> list) {
        List<PlantLayoutInfoRetBean.LayoutItemBean> newList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return newList;
        }
        List<PlantLayoutInfoRetBean.LayoutItemBean> tempBeanList = list;
        for (PlantLayoutInfoRetBean.LayoutItemBean bean : tempBeanList) {
            if (bean != null && bean.getSn() != null && StringUtil.isNumeric(bean.getX()) && StringUtil.isNumeric(bean.getY())) {
                newList.add(bean);
            }
        }
        return newList;
    }

    /**
     * Gatekeeper for per-device fetches. With no layout items, or with more than 50, it skips the
     * request and calls updateSystemLayout, which shows the matching tip. With 1 to 50 items it
     * fetches values for curLayoutDate. Example: 51 items show the over-limit tip without any
     * network call.
     */
    private void doGetLayoutPowerPre() {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        if (layoutItemBeanList == null || layoutItemBeanList.isEmpty()) {
            updateSystemLayout();
        } else {
            if (layoutItemBeanList.size() > 50) {
                updateSystemLayout();
            } else {
                doGetLayoutPower();
            }
        }

    }

    /**
     * Builds the per-device request from curLayoutDate in the plant zone: UTC seconds plus
     * yyyyMMdd, year and month strings; curDateType tells the helper which period to fetch. The
     * chart updates call this method directly, so the item-count check of doGetLayoutPowerPre is
     * not applied here; updateSystemLayout applies its own checks when the result arrives.
     */
    private void doGetLayoutPower() {
        // Cleared first so that a failed or empty response cannot leave values from an earlier
        // date on the grid.
        if (recordsBeanList != null) {
            recordsBeanList.clear();
        }
        // With no target date, for example after an empty chart, the grid is redrawn without
        // values instead of sending a request.
        if (curLayoutDate == null) {
            updateSystemLayout();
            return;
        }
            long lastTime = DateTimeUtil.getUTCSecondFromDate(curLayoutDate);
            String lastDate = DateTimeUtil.formatDate(curLayoutDate, plantTimeZone, "yyyyMMdd");
            String lastYear = DateTimeUtil.formatDate(curLayoutDate, plantTimeZone, "yyyy");
            String lastMonth = DateTimeUtil.formatDate(curLayoutDate, plantTimeZone, "MM");
            String lastDay = DateTimeUtil.formatDate(curLayoutDate, plantTimeZone, "dd");
            layoutChartReqBean = new GetSystemLayoutChartReqBean(plantId, plantId, lastTime, lastDate, lastYear, lastMonth, null, true);
            if (layoutChartDataHelper != null) {
                layoutChartDataHelper.doGetLayoutPower(curDateType, layoutChartReqBean);
            }

    }

    /**
     * Joins positions with values. For each layout item, the first record with the same device ID
     * supplies the value and date string for the current type; items without a match get an empty
     * value. The highest value, floored at zero and raised by 20%, becomes the top of the colour
     * scale. Example: values 8 and 10 give a scale from 0 to 12; if every value is negative, the
     * maximum stays at its starting 0 and the scale runs from 0 to 0.
     */
    private void updateSystemLayout() {
        if (layoutItemBeanList == null || layoutItemBeanList.isEmpty()) {
            updateNoSystemLayout();
            return;
        }
        if (layoutItemBeanList.size() > 50) {
            updateOverSystemLayout();
            return;
        }
        // Unit key for the current type, used both for each item's unit and for the scale labels.
        int layoutUnitKey = SystemLayoutHelper.parseLayoutUnitKeyByType(1, curDateType);
        List<PlantSystemLayoutItemEntity> itemList = new ArrayList<>();
        boolean isValidValue = false;
        double maxValue = 0.0;
        List<PlantLayoutInfoRetBean.LayoutItemBean> tempList = layoutItemBeanList;
        for (PlantLayoutInfoRetBean.LayoutItemBean bean : tempList) {
            if (bean != null) {
                String itemValue = "";
                String date = "";
                String deviceId = bean.getId();
                // Items with a blank device ID skip matching and later show "--".
                if (recordsBeanList != null && !recordsBeanList.isEmpty() && StringUtil.isStringValueValid(deviceId)) {
                    for (PlantLayoutPowerRetBean.RecordsBean recordsBean : recordsBeanList) {
                        if (recordsBean != null) {
                            if (deviceId.equals(recordsBean.getDeviceId())) {
                                itemValue = SystemLayoutHelper.parseLayoutValueByType(1, curDateType, recordsBean);
                                date = SystemLayoutHelper.parseLayoutDateByType(1, curDateType, recordsBean);
                                // A single numeric value anywhere is enough to enable the colour
                                // scale.
                                if (StringUtil.isNumeric(itemValue)) {
                                    isValidValue = true;
                                }
                                // The maximum only moves up from its start of 0.0, comparing each
                                // value through getDoubleValue.
                                if (maxValue < StringUtil.getDoubleValue(itemValue)) {
                                    maxValue = StringUtil.getDoubleValue(itemValue);
                                }
                                break;
                            }
                        }
                    }
                }
                // Each item starts with the raw value string; the loop below replaces it with
                // display text.
                itemList.add(new PlantSystemLayoutItemEntity(bean.getSn(), bean.getId(), bean.getX(), bean.getY(), bean.getGi(), bean.getGn(), bean.getType(), itemValue, StringUtil.getDoubleValue(itemValue), layoutUnitKey, UnitUtil.parseUnitFromUnitKey(0, layoutUnitKey, mPActivity), date, -1));
            }
        }
        // The grid needs at least one non-null item; otherwise the no-layout tip is shown.
        if (itemList.isEmpty()) {
            updateNoSystemLayout();
            return;
        }
        if (itemList.size() > 50) {
            updateOverSystemLayout();
            return;
        }
        // With no numeric value the scale labels show "--", and items are coloured against a
        // maximum of 0.
        if (isValidValue) {
            if (maxValue < 0) {
                maxValue = 0.0;
            }
            maxValue = maxValue * 1.2;
            tvColorPoint.setEnabled(true);
            tvMin.setText(SystemLayoutHelper.parseLayoutMarkValueWithUnit(mAppContext, (double) 0.0, layoutUnitKey));
            tvMax.setText(SystemLayoutHelper.parseLayoutMarkValueWithUnit(mAppContext, maxValue, layoutUnitKey));
        } else {
            tvColorPoint.setEnabled(false);
            tvMin.setText("--");
            tvMax.setText("--");
        }
        // The colour is chosen from the raw value before setValue replaces it with display text,
        // so these two steps must stay in this order. A blank raw value is displayed as "--".
        for (PlantSystemLayoutItemEntity itemEntity : itemList) {
            if (itemEntity != null) {
                String value = "--";
                if (StringUtil.isStringValueValid(itemEntity.getValue())) {
                    value = SystemLayoutHelper.parseLayoutValueNoUnit(itemEntity.getValueNum());
                }
                itemEntity.setColorRes(SystemLayoutHelper.getSystemLayoutItemBgColorByValue(mAppContext, itemEntity.getValue(), 0.0, maxValue));
                itemEntity.setValue(value);
            }
        }
        // The tip and the grid are mutually exclusive; the no-layout and over-limit helpers
        // reverse these two lines.
        lyTips.setVisibility(View.GONE);
        ryLayout.setVisibility(View.VISIBLE);
        // The view is created once and reused on later redraws. removeAllViews clears whatever the
        // container held before the first insert.
        if (systemLayoutView == null) {
            lySystemLayout.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            systemLayoutView = new SystemLayoutView(mPActivity);
            lySystemLayout.addView(systemLayoutView, params);
        }
        if (systemLayoutView != null) {
            // Passes flLayout's measured height; Android reports 0 for a view that has not been
            // measured yet.
            int layoutHeight = flLayout.getMeasuredHeight();
            systemLayoutView.updateSystemLayoutInfo(true, true, layoutHeight, itemList);
            // A click listener is added on every redraw. A click opens the device screen only when
            // both the plant ID and the device ID are non-empty.
            systemLayoutView.addOnSystemLayoutItemClickListener(new SystemLayoutView.OnSystemLayoutItemClickListener() {
                @Override
                public void onItemClick(int index, PlantSystemLayoutItemEntity entity) {
                    if (entity != null) {
                        if (plantId != null && !plantId.equals("") && entity.getId() != null && !entity.getId().equals("")) {
                            DeviceMainNewActivity.startFromLayout(mPActivity, entity.getId(), plantId, DeviceHelper.parseDeviceTypeByTypeValue(entity.getType()));
                        }
                    }
                }
            });
        }

    }

    /**
     * Hides the grid and shows the tip for a plant without usable layout items.
     */
    private void updateNoSystemLayout() {
        ryLayout.setVisibility(View.GONE);
        tvTips.setText(getResources().getString(R.string.plant_system_layout_tips2));
        lyTips.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the grid and shows the over-limit tip, formatted with the same limit of 50 that
     * doGetLayoutPowerPre and updateSystemLayout check.
     */
    private void updateOverSystemLayout() {
        ryLayout.setVisibility(View.GONE);
        tvTips.setText(String.format(getResources().getString(R.string.plant_system_layout_tips1), 50));
        lyTips.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the legend for curDateType, puts the first entry's icon and text into the label,
     * formats tvDate for the period, and shows the chart that matches the type. The right arrow's
     * container is hidden when isOverSameFieldBySomeDate reports curDate in lastUpdateDate's
     * period, which stops forward stepping there; TOTAL hides both arrows.
     */
    private void changeChartUI() {
        // A null type falls back to DAY here, so every later step sees a non-null type.
        if (curDateType == null) {
            curDateType = ChartDateType.DAY;
        }
        curEntities = SystemLayoutHelper.parseLegendEntities4SystemLayout(mPActivity, curDateType);
        if (curEntities != null && !curEntities.isEmpty()) {
            ChartLegendEntity curEntity = curEntities.get(0);
            if (curEntity != null) {
                ivLabel.setBackgroundResource(curEntity.getResId());
                tvLabel.setText(StringUtil.formatStr(curEntity.getText()));
            }
        }
        switch (curDateType) {
            case DAY:
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy/MM/dd"));
                ((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
                ((View) btnRight.getParent()).setVisibility(((DateTimeUtil.isOverSameFieldBySomeDate(curDate, lastUpdateDate, 6, plantTimeZone) ? true : false)) ? View.INVISIBLE : View.VISIBLE);

                myLineChartView.setVisibility(View.VISIBLE);
                myBarChartView.setVisibility(View.GONE);
                break;
            case MONTH:
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy/MM"));
                ((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
                ((View) btnRight.getParent()).setVisibility(((DateTimeUtil.isOverSameFieldBySomeDate(curDate, lastUpdateDate, 2, plantTimeZone) ? true : false)) ? View.INVISIBLE : View.VISIBLE);

                myLineChartView.setVisibility(View.GONE);
                myBarChartView.setVisibility(View.VISIBLE);
                break;
            case YEAR:
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy"));
                ((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
                ((View) btnRight.getParent()).setVisibility(((DateTimeUtil.isOverSameFieldBySomeDate(curDate, lastUpdateDate, 1, plantTimeZone) ? true : false)) ? View.INVISIBLE : View.VISIBLE);

                myLineChartView.setVisibility(View.GONE);
                myBarChartView.setVisibility(View.VISIBLE);
                break;
            // In TOTAL, toGetChart overwrites this text with its year range, and
            // updateMonthChartUI later replaces that with the first and last years returned.
            case TOTAL:
                tvDate.setText(DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy"));
                ((View) btnLeft.getParent()).setVisibility(View.INVISIBLE);
                ((View) btnRight.getParent()).setVisibility(View.INVISIBLE);

                myLineChartView.setVisibility(View.GONE);
                myBarChartView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the DAY line chart from dayHistoryRetBean. A checked entry goes on axis 1 if its
     * unit key equals the first entry's, otherwise on axis 2; afterwards scale, max and min are
     * recomputed per axis over all series with that key. Example: keys A, A, B put two series on
     * axis 1 and one on axis 2; with only A, axis 2 keeps key 99. The method ends by fetching
     * per-device values for the last point.
     */
    private void updateDayChartUI() {
        // Reset so that an empty chart leads doGetLayoutPower to draw the grid without values.
        curLayoutDate = null;
        myLineChartView.clear();
        tvUnit1.setText("");
        tvUnit2.setText("");

        // curEntities must already be filled by changeChartUI; toGetChart runs it before every
        // request.
        List<ChartLegendEntity> tempEntityList = new ArrayList<>();
        for (ChartLegendEntity item : curEntities) {
            if (item.isChecked()) {
                tempEntityList.add(item);
            }
        }
        // With nothing checked, the chart stays cleared and no per-device fetch starts.
        if (tempEntityList.isEmpty()) {
            return;
        }
        List<PlantPowerDayHistoryRetBean.RecordsBean> tempRecords = new ArrayList<>();
        if (dayHistoryRetBean != null) {
            tempRecords = dayHistoryRetBean.getRecords();
        }
        ChartPageDataEntity pageDataEntity = null;
        // Only DAY is drawn here; MONTH, YEAR and TOTAL are drawn by updateMonthChartUI.
        switch (curDateType) {
            case DAY:
                List<ChartPageDataEntity.ChartDataEntity> dataEntityList = new ArrayList<>();
                int unitKey1 = 99;
                float max1 = 0;
                float min1 = 0;
                float scale1 = 1;
                int unitKey2 = 99;
                float max2 = 0;
                float min2 = 0;
                float scale2 = 1;
                for (int i = 0; i < tempEntityList.size(); i++) {
                    ChartLegendEntity curEntity = tempEntityList.get(i);
                    if (i == 0) {
                        unitKey1 = curEntity.getUnitKey();
                        List<ChartDayEntity> tempEntityList1 = parseDayEntities(curEntity, tempRecords);
                        max1 = ChartUtil.getMaxValue(tempEntityList1);
                        min1 = ChartUtil.getMinValue(tempEntityList1);
                        scale1 = ChartUtil.parseValueScale(unitKey1, tempEntityList1);
                        dataEntityList.add(new ChartPageDataEntity.ChartDataEntity(unitKey1, scale1, max1, min1, tempEntityList1, curEntity));

                        // The grid targets the last plotted point: its day start plus its offset
                        // gives back the record's own time in seconds.
                        if (tempEntityList1 != null && !tempEntityList1.isEmpty()) {
                            ChartDayEntity lastDayEntity = tempEntityList1.get(tempEntityList1.size() - 1);
                            curLayoutDate = DateTimeUtil.parseSecond2Date(BigDecimalUtil.add(lastDayEntity.getStartTime(), lastDayEntity.getTime()), plantTimeZone);
                        }

                    } else if (curEntity.getUnitKey() == unitKey1) {
                        List<ChartDayEntity> tempEntityList1 = parseDayEntities(curEntity, tempRecords);
                        max1 = ChartUtil.getMaxValue(tempEntityList1);
                        min1 = ChartUtil.getMinValue(tempEntityList1);
                        scale1 = ChartUtil.parseValueScale(unitKey1, tempEntityList1);
                        dataEntityList.add(new ChartPageDataEntity.ChartDataEntity(unitKey1, scale1, max1, min1, tempEntityList1, curEntity));

                    } else {
                        unitKey2 = curEntity.getUnitKey();
                        List<ChartDayEntity> tempEntityList2 = parseDayEntities(curEntity, tempRecords);
                        max2 = ChartUtil.getMaxValue(tempEntityList2);
                        min2 = ChartUtil.getMinValue(tempEntityList2);
                        scale2 = ChartUtil.parseValueScale(unitKey2, tempEntityList2);
                        dataEntityList.add(new ChartPageDataEntity.ChartDataEntity(unitKey2, scale2, max2, min2, tempEntityList2, curEntity));
                    }
                }
                // Always true at this point, since each checked entry adds one series. These
                // axis-wide values replace the per-series ones from the loop.
                if (!dataEntityList.isEmpty()) {
                    scale1 = ChartUtil.parseScaleValueByUnitKey(unitKey1, dataEntityList);
                    scale2 = ChartUtil.parseScaleValueByUnitKey(unitKey2, dataEntityList);
                    max1 = ChartUtil.getMaxValueByUnitKey(unitKey1, dataEntityList);
                    max2 = ChartUtil.getMaxValueByUnitKey(unitKey2, dataEntityList);
                    min1 = ChartUtil.getMinValueByUnitKey(unitKey1, dataEntityList);
                    min2 = ChartUtil.getMinValueByUnitKey(unitKey2, dataEntityList);
                }
                pageDataEntity = new ChartPageDataEntity(unitKey1, unitKey2, scale1, scale2, max1, max2, min1, min2, dataEntityList);
                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(max1, unitKey1, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(max2, unitKey2, mPActivity));

                // Passes the chart 300 seconds and an x-axis of 86400 seconds, because each
                // point's x is its offset in seconds from the start of the day.
                myLineChartView.setxIndexCompareSkip(5 * 60);
                // seconds in a day
                myLineChartView.setXAxisMax(86400);
                myLineChartView.setTouchEnabled(true);
                myLineChartView.setEnableMutilLine(true);
                myLineChartView.setShowWeather(false);
                myLineChartView.updatePageDatas(pageDataEntity, ChartUtil.createDayXEntrys(plantTimeZone));
                break;
            case MONTH:
                break;
            case YEAR:
                break;
            case TOTAL:
                break;
            default:
                break;
        }

        doGetLayoutPower();
    }

    /**
     * Turns each record's dateTime (in seconds) into an offset from the start of curDate's day in
     * the plant zone, and skips records before that start. Example: a record 3600 seconds after
     * the start becomes offset 3600. The result is sorted by ChartDayEntity's natural order, and
     * null or empty input gives an empty list.
     */
    private List<ChartDayEntity> parseDayEntities(ChartLegendEntity legendEntity, List<PlantPowerDayHistoryRetBean.RecordsBean> tempRecords) {
        List<ChartDayEntity> tempResultList = new ArrayList<>();
        if (legendEntity == null || tempRecords == null || tempRecords.isEmpty()) {
            return tempResultList;
        }
        for (PlantPowerDayHistoryRetBean.RecordsBean bean : tempRecords) {
            long tempSecond = DateTimeUtil.getUTCSecondEarlyMorning(curDate, plantTimeZone);
            long tempLen = BigDecimalUtil.subtract(StringUtil.getLongValue(bean.getDateTime()), tempSecond);
            if (tempLen < 0) {
                continue;
            }
            tempResultList.add(new ChartDayEntity(tempSecond, tempLen, PlantChartHelper.parseChartValueByType(legendEntity.getType(), bean), plantTimeZone));
        }
        Collections.sort(tempResultList);
        return tempResultList;
    }

    /**
     * Uses the same two-axis grouping as updateDayChartUI over monthHistoryRetBean records. MONTH
     * bars are keyed by year, month and day, YEAR bars by year and month, and TOTAL bars by year;
     * DAY does nothing here. Each case sets curLayoutDate from the last bar of the first series,
     * parsed with the pattern the bar-tap handler uses, and then requests per-device values.
     */
    private void updateMonthChartUI() {
        // Reset so that an empty result leaves the grid without values instead of showing an
        // earlier date.
        curLayoutDate = null;
        myBarChartView.clear();
        tvUnit1.setText("");
        tvUnit2.setText("");

        List<ChartLegendEntity> tempEntityList = new ArrayList<>();
        for (ChartLegendEntity item : curEntities) {
            if (item.isChecked()) {
                tempEntityList.add(item);
            }
        }
        // With no checked legend entry the bar chart stays cleared and no per-device fetch starts.
        if (tempEntityList.isEmpty()) {
            return;
        }
        List<PlantPowerMonthHistoryRetBean.RecordsBean> tempRecords = new ArrayList<>();
        if (monthHistoryRetBean != null) {
            tempRecords = monthHistoryRetBean.getRecords();
        }
        ChartPageDataEntity pageDataEntity = null;
        switch (curDateType) {
            case MONTH:
                List<ChartPageDataEntity.ChartDataEntity> dataEntityList = new ArrayList<>();
                int unitKey1 = 99;
                float max1 = 0;
                float min1 = 0;
                float scale1 = 1;
                int unitKey2 = 99;
                float max2 = 0;
                float min2 = 0;
                float scale2 = 1;
                for (int i = 0; i < tempEntityList.size(); i++) {
                    ChartLegendEntity curEntity = tempEntityList.get(i);
                    if (i == 0) {
                        unitKey1 = curEntity.getUnitKey();
                        List<ChartMonthEntity> tempEntityList1 = parseMonthEntities(curEntity, tempRecords);
                        max1 = ChartUtil.getMaxValue(tempEntityList1);
                        min1 = ChartUtil.getMinValue(tempEntityList1);
                        scale1 = ChartUtil.parseValueScale(unitKey1, tempEntityList1);
                        dataEntityList.add(new ChartPageDataEntity.ChartDataEntity(unitKey1, scale1, max1, min1, tempEntityList1, curEntity));

                        if (tempEntityList1 != null && !tempEntityList1.isEmpty()) {
                            ChartMonthEntity lastDayEntity = tempEntityList1.get(tempEntityList1.size() - 1);
                            curLayoutDate = DateTimeUtil.getDateFromTimeStr(lastDayEntity.getXValue(), "yyyy/MM/dd", plantTimeZone);
                        }

                    } else if (curEntity.getUnitKey() == unitKey1) {
                        List<ChartMonthEntity> tempEntityList1 = parseMonthEntities(curEntity, tempRecords);
                        max1 = ChartUtil.getMaxValue(tempEntityList1);
                        min1 = ChartUtil.getMinValue(tempEntityList1);
                        scale1 = ChartUtil.parseValueScale(unitKey1, tempEntityList1);
                        dataEntityList.add(new ChartPageDataEntity.ChartDataEntity(unitKey1, scale1, max1, min1, tempEntityList1, curEntity));

                    } else {
                        unitKey2 = curEntity.getUnitKey();
                        List<ChartMonthEntity> tempEntityList2 = parseMonthEntities(curEntity, tempRecords);
                        max2 = ChartUtil.getMaxValue(tempEntityList2);
                        min2 = ChartUtil.getMinValue(tempEntityList2);
                        scale2 = ChartUtil.parseValueScale(unitKey2, tempEntityList2);
                        dataEntityList.add(new ChartPageDataEntity.ChartDataEntity(unitKey2, scale2, max2, min2, tempEntityList2, curEntity));
                    }
                }
                if (!dataEntityList.isEmpty()) {
                    scale1 = ChartUtil.parseScaleValueByUnitKey(unitKey1, dataEntityList);
                    scale2 = ChartUtil.parseScaleValueByUnitKey(unitKey2, dataEntityList);
                    max1 = ChartUtil.getMaxValueByUnitKey(unitKey1, dataEntityList);
                    max2 = ChartUtil.getMaxValueByUnitKey(unitKey2, dataEntityList);
                    min1 = ChartUtil.getMinValueByUnitKey(unitKey1, dataEntityList);
                    min2 = ChartUtil.getMinValueByUnitKey(unitKey2, dataEntityList);
                }
                pageDataEntity = new ChartPageDataEntity(unitKey1, unitKey2, scale1, scale2, max1, max2, min1, min2, dataEntityList);
                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(max1, unitKey1, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(max2, unitKey2, mPActivity));
                myBarChartView.setTouchEnabled(true);
                myBarChartView.setShowWeather(false);
                // The x-axis length is getDayInMonth of curDate, and the labels come from
                // createMonthXEntrysInSpace for the same date.
                myBarChartView.setXAxisMax(DateTimeUtil.getDayInMonth(curDate));
                myBarChartView.updatePageDatas(pageDataEntity, ChartUtil.createMonthXEntrysInSpace(curDate));
                break;
            case YEAR:
                List<ChartPageDataEntity.ChartDataEntity> dataEntityList2 = new ArrayList<>();
                int unitKey3 = 99;
                float max3 = 0;
                float min3 = 0;
                float scale3 = 1;
                int unitKey4 = 99;
                float max4 = 0;
                float min4 = 0;
                float scale4 = 1;
                for (int i = 0; i < tempEntityList.size(); i++) {
                    ChartLegendEntity curEntity = tempEntityList.get(i);
                    if (i == 0) {
                        unitKey3 = curEntity.getUnitKey();
                        List<ChartYearEntity> tempEntityList3 = parseYearEntities(curEntity, tempRecords);
                        max3 = ChartUtil.getMaxValue(tempEntityList3);
                        min3 = ChartUtil.getMinValue(tempEntityList3);
                        scale3 = ChartUtil.parseValueScale(unitKey3, tempEntityList3);
                        dataEntityList2.add(new ChartPageDataEntity.ChartDataEntity(unitKey3, scale3, max3, min3, tempEntityList3, curEntity));
                        if (tempEntityList3 != null && !tempEntityList3.isEmpty()) {
                            ChartYearEntity lastDayEntity = tempEntityList3.get(tempEntityList3.size() - 1);
                            // The last month bar becomes the grid date, parsed with yyyy/MM as in
                            // the bar-tap handler.
                            curLayoutDate = DateTimeUtil.getDateFromTimeStr(lastDayEntity.getXValue(), "yyyy/MM", plantTimeZone);
                        }
                    } else if (curEntity.getUnitKey() == unitKey3) {
                        List<ChartYearEntity> tempEntityList4 = parseYearEntities(curEntity, tempRecords);
                        max3 = ChartUtil.getMaxValue(tempEntityList4);
                        min3 = ChartUtil.getMinValue(tempEntityList4);
                        scale3 = ChartUtil.parseValueScale(unitKey3, tempEntityList4);
                        dataEntityList2.add(new ChartPageDataEntity.ChartDataEntity(unitKey3, scale3, max3, min3, tempEntityList4, curEntity));
                    } else {
                        unitKey4 = curEntity.getUnitKey();
                        List<ChartYearEntity> tempEntityList5 = parseYearEntities(curEntity, tempRecords);
                        max4 = ChartUtil.getMaxValue(tempEntityList5);
                        min4 = ChartUtil.getMinValue(tempEntityList5);
                        scale4 = ChartUtil.parseValueScale(unitKey4, tempEntityList5);
                        dataEntityList2.add(new ChartPageDataEntity.ChartDataEntity(unitKey4, scale4, max4, min4, tempEntityList5, curEntity));
                    }
                }
                if (!dataEntityList2.isEmpty()) {
                    scale3 = ChartUtil.parseScaleValueByUnitKey(unitKey3, dataEntityList2);
                    scale4 = ChartUtil.parseScaleValueByUnitKey(unitKey4, dataEntityList2);
                    max3 = ChartUtil.getMaxValueByUnitKey(unitKey3, dataEntityList2);
                    max4 = ChartUtil.getMaxValueByUnitKey(unitKey4, dataEntityList2);
                    min3 = ChartUtil.getMinValueByUnitKey(unitKey3, dataEntityList2);
                    min4 = ChartUtil.getMinValueByUnitKey(unitKey4, dataEntityList2);
                }
                pageDataEntity = new ChartPageDataEntity(unitKey3, unitKey4, scale3, scale4, max3, max4, min3, min4, dataEntityList2);
                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(max3, unitKey3, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(max4, unitKey4, mPActivity));
                myBarChartView.setTouchEnabled(true);
                myBarChartView.setShowWeather(false);
                myBarChartView.updatePageDatas(pageDataEntity, ChartUtil.createMonthXEntrys());
                break;
            case TOTAL:
                List<ChartPageDataEntity.ChartDataEntity> dataEntityList1 = new ArrayList<>();
                // TOTAL's x labels come only from the first series' years; other series are placed
                // by the index parseTotalEntities gives each entity.
                List<XEntry> xEntries = new ArrayList<>();
                int unitKey5 = 99;
                float max5 = 0;
                float min5 = 0;
                float scale5 = 1;
                int unitKey6 = 99;
                float max6 = 0;
                float min6 = 0;
                float scale6 = 1;
                for (int i = 0; i < tempEntityList.size(); i++) {
                    ChartLegendEntity curEntity = tempEntityList.get(i);
                    if (i == 0) {
                        unitKey5 = curEntity.getUnitKey();
                        List<ChartTotalEntity> tempEntityList6 = parseTotalEntities(curEntity, tempRecords);
                        xEntries = createTotalXEntrys(tempEntityList6);
                        max5 = ChartUtil.getMaxValue(tempEntityList6);
                        min5 = ChartUtil.getMinValue(tempEntityList6);
                        scale5 = ChartUtil.parseValueScale(unitKey5, tempEntityList6);
                        dataEntityList1.add(new ChartPageDataEntity.ChartDataEntity(unitKey5, scale5, max5, min5, tempEntityList6, curEntity));
                        if (tempEntityList6 != null && !tempEntityList6.isEmpty()) {
                            ChartTotalEntity lastDayEntity = tempEntityList6.get(tempEntityList6.size() - 1);
                            curLayoutDate = DateTimeUtil.getDateFromTimeStr(lastDayEntity.getXValue(), "yyyy", plantTimeZone);
                        }
                    } else if (curEntity.getUnitKey() == unitKey5) {
                        List<ChartTotalEntity> tempEntityList7 = parseTotalEntities(curEntity, tempRecords);
                        max5 = ChartUtil.getMaxValue(tempEntityList7);
                        min5 = ChartUtil.getMinValue(tempEntityList7);
                        scale5 = ChartUtil.parseValueScale(unitKey5, tempEntityList7);
                        dataEntityList1.add(new ChartPageDataEntity.ChartDataEntity(unitKey5, scale5, max5, min5, tempEntityList7, curEntity));
                    } else {
                        unitKey6 = curEntity.getUnitKey();
                        List<ChartTotalEntity> tempEntityList8 = parseTotalEntities(curEntity, tempRecords);
                        max6 = ChartUtil.getMaxValue(tempEntityList8);
                        min6 = ChartUtil.getMinValue(tempEntityList8);
                        scale6 = ChartUtil.parseValueScale(unitKey6, tempEntityList8);
                        dataEntityList1.add(new ChartPageDataEntity.ChartDataEntity(unitKey6, scale6, max6, min6, tempEntityList8, curEntity));
                    }
                }
                if (!dataEntityList1.isEmpty()) {
                    scale5 = ChartUtil.parseScaleValueByUnitKey(unitKey5, dataEntityList1);
                    scale6 = ChartUtil.parseScaleValueByUnitKey(unitKey6, dataEntityList1);
                    max5 = ChartUtil.getMaxValueByUnitKey(unitKey5, dataEntityList1);
                    max6 = ChartUtil.getMaxValueByUnitKey(unitKey6, dataEntityList1);
                    min5 = ChartUtil.getMinValueByUnitKey(unitKey5, dataEntityList1);
                    min6 = ChartUtil.getMinValueByUnitKey(unitKey6, dataEntityList1);
                }
                // Replaces the range text set in toGetChart with the first and last year labels
                // actually returned.
                if (xEntries != null && !xEntries.isEmpty()) {
                    tvDate.setText(String.format(getResources().getString(R.string.date_format_text1), StringUtil.formatStr(xEntries.get(0).getLabel()), StringUtil.formatStr(xEntries.get(xEntries.size() - 1).getLabel())));
                }
                pageDataEntity = new ChartPageDataEntity(unitKey5, unitKey6, scale5, scale6, max5, max6, min5, min6, dataEntityList1);
                tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(max5, unitKey5, mPActivity));
                tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(max6, unitKey6, mPActivity));
                myBarChartView.setTouchEnabled(true);
                myBarChartView.setShowWeather(false);
                myBarChartView.updatePageDatas(pageDataEntity, xEntries);
                break;
            case DAY:
                break;
            default:
                break;
        }

        doGetLayoutPower();
    }

    /**
     * Builds one entity per record from its year, month and day, valued for the legend entry's
     * type, then sorts them. Null or empty input gives an empty list.
     */
    private List<ChartMonthEntity> parseMonthEntities(ChartLegendEntity legendEntity, List<PlantPowerMonthHistoryRetBean.RecordsBean> tempRecords) {
        List<ChartMonthEntity> tempResultList = new ArrayList<>();
        if (legendEntity == null || tempRecords == null || tempRecords.isEmpty()) {
            return tempResultList;
        }
        for (PlantPowerMonthHistoryRetBean.RecordsBean bean : tempRecords) {
            tempResultList.add(new ChartMonthEntity(StringUtil.getIntValue(bean.getYear()), StringUtil.getIntValue(bean.getMonth()), StringUtil.getIntValue(bean.getDay()), PlantChartHelper.parseChartValueByType(legendEntity.getType(), bean)));
        }
        Collections.sort(tempResultList);
        return tempResultList;
    }

    /**
     * Builds one entity per record from its year and month, valued for the legend entry's type,
     * then sorts them. Records are read from the same month-history bean used for MONTH.
     */
    private List<ChartYearEntity> parseYearEntities(ChartLegendEntity legendEntity, List<PlantPowerMonthHistoryRetBean.RecordsBean> tempRecords) {
        List<ChartYearEntity> tempResultList = new ArrayList<>();
        if (legendEntity == null || tempRecords == null || tempRecords.isEmpty()) {
            return tempResultList;
        }
        for (PlantPowerMonthHistoryRetBean.RecordsBean bean : tempRecords) {
            tempResultList.add(new ChartYearEntity(StringUtil.getIntValue(bean.getYear()), StringUtil.getIntValue(bean.getMonth()), PlantChartHelper.parseChartValueByType(legendEntity.getType(), bean)));
        }
        Collections.sort(tempResultList);
        return tempResultList;
    }

    /**
     * Builds one entity per record from its year, valued for the legend entry's type, sorts them,
     * and then numbers them by position.
     */
    private List<ChartTotalEntity> parseTotalEntities(ChartLegendEntity legendEntity, List<PlantPowerMonthHistoryRetBean.RecordsBean> tempRecords) {
        List<ChartTotalEntity> tempResultList = new ArrayList<>();
        if (legendEntity == null || tempRecords == null || tempRecords.isEmpty()) {
            return tempResultList;
        }
        for (PlantPowerMonthHistoryRetBean.RecordsBean bean : tempRecords) {
            tempResultList.add(new ChartTotalEntity(StringUtil.getIntValue(bean.getYear()), PlantChartHelper.parseChartValueByType(legendEntity.getType(), bean), 0));
        }
        // Indexes are assigned after sorting, so entity i and the XEntry at position i from
        // createTotalXEntrys describe the same year. Example: three records get indexes 0, 1 and
        // 2.
        Collections.sort(tempResultList);
        List<ChartTotalEntity> newList = new ArrayList<>();
        if (tempResultList != null && !tempResultList.isEmpty()) {
            for (int i = 0; i < tempResultList.size(); i++) {
                ChartTotalEntity item = tempResultList.get(i);
                item.setIndex(i);
                newList.add(item);
            }
        }
        return newList;
    }

    /**
     * Labels each entity's year at its list position. Null or empty input gives no labels, and
     * then updateMonthChartUI leaves the TOTAL date text as toGetChart set it.
     */
    public static List<XEntry> createTotalXEntrys(List<ChartTotalEntity> tempList) {
        List<XEntry> tempXEntries = new ArrayList<>();
        if (tempList != null && !tempList.isEmpty()) {
            for (int i = 0; i < tempList.size(); i++) {
                XEntry xEntry = new XEntry(String.valueOf(tempList.get(i).getYear()), i);
                tempXEntries.add(xEntry);
            }
        }
        return tempXEntries;
    }

    /**
     * Opens a picker whose columns match the type (day, month or year); its range runs from 20 ×
     * 365 days before the last update up to the last update. TOTAL returns without showing a
     * picker. Example: dayMillion is 24 × 3600 × 1000 = 86,400,000 ms, so the range starts
     * 630,720,000,000 ms before the last update.
     */
    @OnClick(R.id.tvDate)
    void showDatePop() {
        if (curDateType == null) {
            curDateType = ChartDateType.DAY;
        }
        TimePickerView.Type timePickerType = TimePickerView.Type.YEAR_MONTH_DAY;
        switch (curDateType) {
            case DAY:
                timePickerType = TimePickerView.Type.YEAR_MONTH_DAY;
                break;
            case MONTH:
                timePickerType = TimePickerView.Type.YEAR_MONTH;
                break;
            case YEAR:
                timePickerType = TimePickerView.Type.YEAR;
                break;
            case TOTAL:
                timePickerType = TimePickerView.Type.YEAR;
                return;
            default:
                timePickerType = TimePickerView.Type.YEAR_MONTH_DAY;
                break;
        }

        if (curDate == null) {
            curDate = DateTimeUtil.getCurrentDate(plantTimeZone);
        }
        // lastUpdateTime is in seconds, and Date needs milliseconds.
        long lastUpdateMillion = BigDecimalUtil.multiply(lastUpdateTime, 1000L);
        long dayMillion = BigDecimalUtil.multiply(24L, BigDecimalUtil.multiply(3600L, 1000L));
        long yearMillion = BigDecimalUtil.multiply(30, dayMillion);
        long startYearMillion = BigDecimalUtil.subtract(lastUpdateMillion, BigDecimalUtil.multiply(20, BigDecimalUtil.multiply(365, dayMillion)));

        Calendar startCalendar = null;
        Calendar endCalendar = null;

        startCalendar = Calendar.getInstance();
        startCalendar.setTimeZone(plantTimeZone);
        Date startDate = new Date(startYearMillion);
        startCalendar.setTime(startDate);

        endCalendar = Calendar.getInstance();
        endCalendar.setTimeZone(plantTimeZone);
        Date endDate = new Date(lastUpdateMillion);
        endCalendar.setTime(endDate);


        // The picker opens on curDate, read in the plant zone.
        Calendar selectedDateCalendar = null;
        selectedDateCalendar = Calendar.getInstance();
        selectedDateCalendar.setTimeZone(plantTimeZone);
        selectedDateCalendar.setTime(curDate);

        // On a choice, curDate is replaced and the whole chart and grid chain is refetched; a null
        // date changes nothing.
        TimePickerView timePickerView = new TimePickerView.Builder(mPActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    curDate = date;
                    // The picked date goes through changeDateWithTimeZoneByDateStr with the plant
                    // zone, and that result is the date the chart uses.
                    curDate = DateTimeUtil.changeDateWithTimeZoneByDateStr(date, plantTimeZone);
                    toGetChart();
                }
            }
        }).setSubmitText(getResources().getString(com.draradex.yst830c.R.string.pickerview_submit))
                .setCancelText(getResources().getString(com.draradex.yst830c.R.string.pickerview_cancel))
                .setType(timePickerType)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(0xFF444444)//设置分割线的颜色
                .setContentSize(15)
                .setDate(selectedDateCalendar)
                .setRangDate(startCalendar, endCalendar)
                .build();
        if (timePickerView != null) {
            timePickerView.show();
        }
    }

    /**
     * Steps curDate back one period using the same field argument as changeChartUI, then
     * refetches. TOTAL ignores the tap, and the method itself sets no lower bound.
     */
    @OnClick(R.id.btnLeft)
    void onDatePre() {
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
            default:
                break;
        }
    }

    /**
     * Steps curDate forward one period and refetches. The method does not check lastUpdateDate
     * itself; it relies on changeChartUI hiding the arrow's container at that limit.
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
            default:
                break;
        }
    }

    /**
     * Starting point of every chart refresh. It updates labels and chart visibility, drops the
     * previous history so a null response clears the chart, and requests history for curDate's
     * day, month or year. In TOTAL it instead requests a 20-step year span ending at the current
     * date. Results come back through the listener built in initView.
     */
    private void toGetChart() {
        changeChartUI();
        if (curDateType == null) {
            return;
        }
        GetPlantPowerHistoryReqBean reqBean = null;
        dayHistoryRetBean = null;
        monthHistoryRetBean = null;
        // The year, month and day strings are formatted in the plant zone, so the request matches
        // the period tvDate shows.
        String tempYear = DateTimeUtil.formatDate(curDate, plantTimeZone, "yyyy");
        String tempMonth = DateTimeUtil.formatDate(curDate, plantTimeZone, "MM");
        String tempDay = DateTimeUtil.formatDate(curDate, plantTimeZone, "dd");
        switch (curDateType) {
            case DAY:
                reqBean = new GetPlantPowerHistoryReqBean(plantId, "", "", "", tempYear, tempMonth, tempDay, null, true);
                break;
            case MONTH:
                reqBean = new GetPlantPowerHistoryReqBean(plantId, "", "", "", tempYear, tempMonth, null, true);
                break;
            case YEAR:
                reqBean = new GetPlantPowerHistoryReqBean(plantId, tempYear, null, true);
                break;
            case TOTAL:
                // TOTAL's range uses DateTimeUtil.getCurrentDate() without the plant zone argument
                // and then formats it in the plant zone; curDate plays no part.
                String endYear = DateTimeUtil.formatDate(DateTimeUtil.getCurrentDate(), plantTimeZone, "yyyy");
                String startYear = DateTimeUtil.formatDate(DateTimeUtil.add(DateTimeUtil.getCurrentDate(), -20, 1), plantTimeZone, "yyyy");
                tvDate.setText(String.format(getResources().getString(R.string.date_format_text1),
                        StringUtil.formatStr(startYear), StringUtil.formatStr(endYear)));
                reqBean = new GetPlantPowerHistoryReqBean(plantId, startYear, endYear, null, true);
                break;
        }
        // No request is sent when the type matched no case or the helper is missing.
        if (reqBean != null && layoutChartDataHelper != null) {
            layoutChartDataHelper.doGetHistory(curDateType, reqBean);
        }
    }

    /**
     * Zoom does nothing until updateSystemLayout has created the grid view.
     */
    @OnClick(R.id.tvZoomBig)
    void zoomBig() {
        if (systemLayoutView != null) {
            systemLayoutView.setZoomBigMore();
        }
    }

    @OnClick(R.id.tvZoomSmall)
    void zoomSmall() {
        if (systemLayoutView != null) {
            systemLayoutView.setZoomSmallMore();
        }
    }

    /**
     * Delegates to onBackKey from AbstractActivity.
     */
    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }
}
