/*
 * Shows one day's ranking of plants by full generation hours, with a control to step the date back
 * or forward, a date picker and a toggle between ascending and descending order. The host must
 * call init first. init fixes the time zone, sets curDate and both labels, and builds the list.
 * Each later change to the date or order updates curDate or direction, refreshes its label and
 * calls toGetRank, which asks the listener for data with code 301. The listener's results come
 * back through update, which hands them to the adapter; header and item clicks are also passed to
 * the listener, with codes 300 and 302.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.BusinessOperaRankAdapter;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.help.OperationHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.PlantRankRetBean;
import com.draradex.solarmanpro.pop.AdaptiveWidthListPop;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class BusinessOperaFullHoursView extends AbsFrameLayout {

    /**
     * Time zone used for every date this view reads, formats or shows in the picker; init replaces
     * a null value with the device default.
     */
    private TimeZone businessTimeZone;
    private BusinessOperaViewOnClickListener mListener;
    private BusinessOperaRankAdapter mAdapter;

    @BindView(R.id.lyHours)
    LinearLayout lyHours;
    @BindView(R.id.btnLeft)
    SubImageButton btnLeft;
    @BindView(R.id.tvDate)
    SubTextView tvDate;
    @BindView(R.id.btnRight)
    SubImageButton btnRight;
    @BindView(R.id.tvRank)
    SubTextView tvRank;
    @BindView(R.id.lvPlant)
    ListView lvPlant;
    @BindView(R.id.ivAttention)
    ImageView ivAttention;
    @BindView(R.id.lvContainer)
    FrameLayout lvContainer;
    @BindView(R.id.lyRank)
    LinearLayout lyRank;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.ivDoubt)
    ImageView ivDoubt;

    private AdaptiveWidthListPop mAdaptiveWidthListPop;
    /**
     * Sort order sent with each rank request and shown in tvRank. The UI only ever sets "ASC" or
     * "DESC", and updateRankStr resets an invalid value to "ASC".
     */
    private String direction = "ASC";//极大值“DESC”;极小值 “ASC”

    /**
     * Day being ranked. It stays null until updateDateStr, showDatePop or toGetRank fills it with
     * the current date in businessTimeZone.
     */
    private Date curDate;

    /**
     * Usable width in pixels: the screen width minus 20 dp, set in init and used to cap the title
     * width.
     */
    private int mWidth = 0;

    public BusinessOperaFullHoursView(Context context) {
        super(context, null, R.layout.business_opera_full_hours_view_layout);
    }

    /**
     * Must run once, after construction and before any click, because the date and rank handlers
     * need the listener and the non-null curDate that updateDateStr sets here. The zone must be
     * set before updateDateStr formats curDate, and mWidth before initList sizes the title.
     */
    public void init(BusinessOperaViewOnClickListener listener, TimeZone tz) {
        this.mListener = listener;
        this.businessTimeZone = tz;
        if (this.businessTimeZone == null) {
            this.businessTimeZone = TimeZone.getDefault();
        }
        mWidth = MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 20);
        updateDateStr();
        updateRankStr();
        initList();
    }

    private void initList() {
        lyHours.setFocusable(false);
        // The "more" header responds only when the user holds the listed inner permission.
        lyHours.setEnabled(PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A1"));
        // Caps the title at two thirds of mWidth minus 60 dp. For example, with a 1080 px screen
        // at 3 px per dp, mWidth is 1080 − 60 = 1020 and the cap is 680 − 180 = 500 px.
        tvTitle.setMaxWidth(mWidth * 2 / 3 - MeasureUtil.dip2px(getContext(), 60));
        mAdapter = new BusinessOperaRankAdapter(mPActivity, 1, mListener);
        lvPlant.setAdapter(mAdapter);
        // The empty view is added to lvContainer at 300 dp tall and registered with the ListView,
        // so it shows whenever the adapter has no rows. If build returns null, the list simply
        // stays blank.
        ListEmptyView view = ListEmptyView.build(mPActivity, ListEmptyView.class);
        if (view != null) {
            lvContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MeasureUtil.dip2px(getContext(), 300)));
            lvPlant.setEmptyView(view);
        }

        lvPlant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A user without the plant-detail permission gets no response at all; this check
                // runs before the bounds check.
                if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A6")) {//没有查看电站详情权限
                    return;
                }
                // Ignores a click on a row index the adapter no longer holds, for example after
                // setDatas shrank the list.
                if (mAdapter == null || mAdapter.getCount() <= position) {
                    return;
                }
                PlantRankRetBean.CommonBean bean = mAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                if (mListener != null) {
                    if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A6")) {
                        // Code 302, with the station id, name, relation and role, identifies the
                        // clicked plant to the host.
                        mListener.onItemClick(302, bean.getStationId(), bean.getName(), bean.getEntityRel(), bean.getRoleCode());
                    } else {
                        ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_plant_detail));
                    }
                }
            }
        });
    }

    /**
     * Creates the adapter if update arrives before init. A null response or a null common list
     * leaves the current rows in place rather than clearing them.
     */
    public void update(PlantRankRetBean retBean) {
        if (mAdapter == null) {
            mAdapter = new BusinessOperaRankAdapter(mPActivity, 1, mListener);
            lvPlant.setAdapter(mAdapter);
        }
        if (retBean == null || retBean.getCommon() == null) {
            return;
        }

        mAdapter.setDatas(retBean.getCommon());
    }

    /**
     * Falls back to today if curDate is unset, then opens a year-month-day picker on curDate,
     * bounded and zoned in businessTimeZone.
     */
    @OnClick(R.id.tvDate)
    void showDatePop() {
        if (curDate == null) {
            curDate = DateTimeUtil.getCurrentDate(businessTimeZone);
        }

        // The picker range runs from 3650 days before today up to today. dayMillis is 24 × 3600 ×
        // 1000 = 86,400,000 ms, so the start is today minus 315,360,000,000 ms. Because that span
        // contains leap days, the first selectable day falls a few days after the same date ten
        // years earlier.
        long today = DateTimeUtil.getCurrentDateLong(businessTimeZone);
        long dayMillis = BigDecimalUtil.multiply(24L, BigDecimalUtil.multiply(3600L, 1000L));
        long monthMillis = BigDecimalUtil.multiply(30L, dayMillis);
        long startDate = BigDecimalUtil.subtract(today, BigDecimalUtil.multiply(10L, BigDecimalUtil.multiply(365L, dayMillis)));
        //时间选择器
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeZone(businessTimeZone);
        startCalendar.setTime(new Date(startDate));
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeZone(businessTimeZone);
        endCalendar.setTime(new Date(today));

        final Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeZone(businessTimeZone);
        selectedDate.setTime(curDate);
        TimePickerView pvTime = new TimePickerView.Builder(mPActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (date != null) {
                    // The picked date goes through the time-zone conversion before it is stored;
                    // then the label refreshes and a new rank request is sent with the progress
                    // indicator.
                    curDate = DateTimeUtil.changeDateWithTimeZoneByDateStr(date, businessTimeZone);
                    updateDateStr();
                    toGetRank(true);
                }
            }
        })
                .setSubmitText(getResources().getString(com.draradex.yst830c.R.string.pickerview_submit))//确定按钮文字
                .setCancelText(getResources().getString(com.draradex.yst830c.R.string.pickerview_cancel))//取消按钮文字
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(15)
                .setDate(selectedDate)//初始化时显示的数据
                .setRangDate(startCalendar, endCalendar)//起始终止年月日设定
                .build();
        if (pvTime != null) {
            pvTime.show();
        }
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1115-点击日满发小时排名时间选择器");
    }

    /**
     * Relies on init having set curDate. Each tap shifts the date by one step through
     * DateTimeUtil.add and sends a new request at once.
     */
    @OnClick(R.id.btnLeft)
    void onDatePre() {//点击上一天
        curDate = DateTimeUtil.add(curDate, -1, 6);
        updateDateStr();
        toGetRank(true);
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1114-点击日满发小时排名时间选择器往前一天");
    }

    /**
     * The forward step can only be reached while updateDateStr leaves btnRight's parent visible.
     */
    @OnClick(R.id.btnRight)
    void onDateNext() {//点击下一天
        curDate = DateTimeUtil.add(curDate, 1, 6);
        updateDateStr();
        toGetRank(true);
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1116-点击日满发小时排名时间选择器往后一天");
    }

    @OnClick(R.id.lyRank)
    void onRank() {//点击了排名
        // Closes any popup that is still open, so only one exists at a time. The field then points
        // to the new popup, which the item listener dismisses.
        if (mAdaptiveWidthListPop != null && mAdaptiveWidthListPop.isShowing()) {
            mAdaptiveWidthListPop.dismiss();
        }
        // The popup is as wide as the measured width of the rank row, which is 0 if the row has
        // not yet been laid out.
        int width = lyRank.getMeasuredWidth();
        final List<SingleListEntity> entities = new ArrayList<SingleListEntity>();
        // The entry whose value equals direction is marked selected; DESC is listed first and ASC
        // second.
        entities.add(new SingleListEntity(OperationHelper.parseRankTypeStr(mPActivity, "DESC"), "DESC", "DESC".equals(direction) ? true : false));
        entities.add(new SingleListEntity(OperationHelper.parseRankTypeStr(mPActivity, "ASC"), "ASC", "ASC".equals(direction) ? true : false));
        mAdaptiveWidthListPop = new AdaptiveWidthListPop(mPActivity, entities, width,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (entities != null && entities.size() > position) {
                            // Stores the chosen value, then relabels and refetches, even when the
                            // same order is picked again.
                            direction = entities.get(position).getValue();
                            updateRankStr();
                            toGetRank(true);
                            if ("ASC".equals(direction)) {
                                TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1117-选择后10名");
                            } else {
                                TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1118-选择前10名");
                            }
                        }
                        mAdaptiveWidthListPop.dismiss();
                    }
                }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        mAdaptiveWidthListPop.showAsDropDown(lyRank, 0, 0);
    }

    /**
     * Does nothing if there is no listener or direction is invalid. Otherwise it sends code 301
     * with the direction and with year, month and day as strings formatted in businessTimeZone: a
     * four-digit year and a two-digit month and day. The listener does the fetch and later calls
     * update.
     */
    public void toGetRank(boolean needShowProgress) {
        if (mListener != null && StringUtil.isStringValueValid(direction)) {
            if (curDate == null) {
                curDate = DateTimeUtil.getCurrentDate(businessTimeZone);
            }

            String year = DateTimeUtil.formatDate(curDate, businessTimeZone, "yyyy");
            String month = DateTimeUtil.formatDate(curDate, businessTimeZone, "MM");
            String day = DateTimeUtil.formatDate(curDate, businessTimeZone, "dd");

            mListener.onDatePick(needShowProgress, 301, year, month, day, direction);
        }
    }

    /**
     * Fills curDate if needed and writes it as yyyy/MM/dd. It sets btnRight's parent to INVISIBLE,
     * which keeps its layout space, whenever isOverSameFieldByCurrentDate returns true for
     * curDate.
     */
    private void updateDateStr() {
        if (curDate == null) {
            curDate = DateTimeUtil.getCurrentDate(businessTimeZone);
        }

        tvDate.setText(DateTimeUtil.formatDate(curDate, businessTimeZone, "yyyy/MM/dd"));
        ((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldByCurrentDate(curDate, 6, businessTimeZone) ? INVISIBLE : VISIBLE);
    }

    /**
     * Restores "ASC" when direction is empty or invalid, then shows the label OperationHelper
     * derives from it.
     */
    private void updateRankStr() {
        if (!StringUtil.isStringValueValid(direction)) {
            direction = "ASC";
        }
        tvRank.setText(OperationHelper.parseRankTypeStr(mPActivity, direction));
    }

    /**
     * Code 300, with the current direction and the key "full_power_hours_day", lets the host open
     * the full list in the same order.
     */
    @OnClick(R.id.lyHours)
    void showPlantList() {
        if (mListener != null) {
            mListener.onClick(300, direction, "full_power_hours_day");
        }
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1119-点击日满发小时排名更多");
    }

    /**
     * Builds the explanation dialog from three string resources. Its button handler does nothing
     * itself, and without an activity nothing is shown.
     */
    @OnClick(R.id.ivDoubt)
    void showDialog() {
        if (mPActivity != null) {
            CustomAlertDialog dialog = new CustomAlertDialog.Builder(mPActivity)
                    .setTitle(getResources().getString(R.string.business_opera_full_hours_view_tips1))
                    .setMessage(getResources().getString(R.string.business_opera_full_hours_view_tips2))
                    .setPositiveButton(getResources().getString(R.string.business_opera_full_hours_view_tips3), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
            dialog.show();
        }
    }

}
