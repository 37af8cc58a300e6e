/*
 * Shows a device's history as a chart for one day, month or year, or a multi-year total, and lets
 * the user pick the period, step through dates and choose which series to plot. onUpdate reads the
 * device id, product id, time zone and update time from the host activity. toGetParams then
 * fetches the series list for the current granularity, and its onFinish rebuilds the legend tabs
 * and calls toGetChart, which builds a request for DeviceChartDataHelper. The helper's callbacks
 * store day records in commonDayBeanList, or month, year and total JSON text in
 * commonMonthBeanList, and then call updateChartUI. curDate, curDateType and the checked legend
 * list are shared state read by every drawing step, so they must be set before a fetch starts.
 */
package com.draradex.solarmanpro.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.components.XEntry;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.DeviceMainNewActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.solarmanpro.bean.chart.ChartDayEntity;
import com.draradex.solarmanpro.bean.chart.ChartLegendEntity;
import com.draradex.solarmanpro.bean.chart.ChartMonthEntity;
import com.draradex.solarmanpro.bean.chart.ChartPageDataEntity;
import com.draradex.solarmanpro.bean.chart.ChartTotalEntity;
import com.draradex.solarmanpro.bean.chart.ChartYearEntity;
import com.draradex.solarmanpro.chart.ChartUtil;
import com.draradex.solarmanpro.constant.ChartDateType;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.dialog.ChooseLegendBottomDialog;
import com.draradex.solarmanpro.help.DeviceChartDataHelper;
import com.draradex.solarmanpro.help.DeviceChartHelper;
import com.draradex.solarmanpro.listener.DeviceHistoryReceiveListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceHistoryReqBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceDayHistoryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceHistoryParamsRetBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceMonthHistoryRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.DeviceServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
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
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class DeviceHistoryFragment extends AbstractAppCompatFragment<DeviceMainNewActivity> {

	/**
	 * Tab group that selects the granularity; its listener in initView drives every tab switch and
	 * refetch.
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

	@BindView(R.id.ivLegend)
	ImageView ivLegend;
	@BindView(R.id.lyLegends)
	LinearLayout lyLegends;

	@BindView(R.id.tvUnit1)
	SubTextView tvUnit1;
	@BindView(R.id.tvUnit2)
	SubTextView tvUnit2;
	@BindView(R.id.lyChart)
	LinearLayout lyChart;
	@BindView(R.id.myLineChartView)
	MultipleDataLineChart myLineChartView;
	@BindView(R.id.myBarChartView)
	MultipleDataBarChart myBarChartView;
	@BindView(R.id.tvDate)
	SubTextView tvDate;
	@BindView(R.id.btnLeft)
	SubImageButton btnLeft;
	@BindView(R.id.btnRight)
	SubImageButton btnRight;

	/**
	 * Device id from the host activity, sent as the first argument of every history request.
	 */
	private String deviceId;
	//历史记录DEVICE_TYPE
	private DeviceType deviceType;
	//产品id
	private String productId;
	//设备时区
	private TimeZone deviceTimeZone;
	//当前显示数据的日期
	private Date curDate;
	//数据更新时间
	private Date updateDate;
	//当天更新时间
	private long updateTime;
	//当前时间颗粒度（日月年）
	private ChartDateType curDateType;
	//所有曲线名字
	private List<DeviceHistoryParamsRetBean.CommonBean> paramsBeanList;
	//当前曲线
	private List<ChartLegendEntity> curEntities;
	//默认选中曲线
	private List<ChartLegendEntity> curDefaultEntities;
	//当前选择的曲线
	private List<ChartLegendEntity> curCheckedEntities;
	//天请求返回的数据
	private List<DeviceDayHistoryRetBean.CommonBean> commonDayBeanList;
	//月请求返回的数据
	private String commonMonthBeanList;

	/**
	 * Created in initView; its callbacks are the only place where the history data fields are
	 * refilled.
	 */
	private DeviceChartDataHelper deviceChartDataHelper;

	/**
	 * Starts on the day tab with no date; onUpdate later fills curDate from the device update
	 * time.
	 */
	public DeviceHistoryFragment() {
		curDateType = ChartDateType.DAY;
		curDate = null;
		updateDate = null;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// ButterKnife must bind before initView runs, because initView uses rgDate and both chart
		// views right away.
		View view = inflater.inflate(R.layout.device_history_fragment, container, false);
		ButterKnife.bind(this, view);
		initView();
		return view;
	}

	private void initView() {
		curDateType = ChartDateType.DAY;
		// Switching tabs sets the granularity and resets curDate to the current date in the device
		// zone when no date is set or when DateTimeUtil reports it past now at that tab's field
		// code. The total tab keeps curDate as it is. Every switch refetches the series params,
		// because the day tab and the other tabs ask for different param types.
		rgDate.setOnCheckedChangeListener(new RadioGroupLinear.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroupLinear group, int checkedId) {
				switch (checkedId) {
					case R.id.rBtn1:
						curDateType = ChartDateType.DAY;
						if (curDate == null || DateTimeUtil.isOverFieldByCurrentDate(curDate, 6, deviceTimeZone)) {
							curDate = DateTimeUtil.getCurrentDate(deviceTimeZone);
						}
						break;
					case R.id.rBtn2:
						curDateType = ChartDateType.MONTH;
						if (curDate == null || DateTimeUtil.isOverFieldByCurrentDate(curDate, 2, deviceTimeZone)) {
							curDate = DateTimeUtil.getCurrentDate(deviceTimeZone);
						}
						break;
					case R.id.rBtn3:
						curDateType = ChartDateType.YEAR;
						if (curDate == null || DateTimeUtil.isOverFieldByCurrentDate(curDate, 1, deviceTimeZone)) {
							curDate = DateTimeUtil.getCurrentDate(deviceTimeZone);
						}
						break;
					case R.id.rBtn4:
						curDateType = ChartDateType.TOTAL;
						break;
				}
				toGetParams();
			}
		});

		deviceChartDataHelper = new DeviceChartDataHelper(mPActivity, new DeviceHistoryReceiveListener() {

			@Override
			public void onReceiveParams(DeviceHistoryParamsRetBean bean) {

			}

			@Override
			public void onReceiveDayHistory(DeviceDayHistoryRetBean bean) {
				if (bean != null) {
					// A null response clears the previous day data, and the chart is redrawn
					// without it.
					commonDayBeanList = bean.getCommon();
				} else {
					commonDayBeanList = null;
				}
				updateChartUI();
			}

			// A null response leaves the previous JSON text in commonMonthBeanList, unlike the day
			// callback, and the chart is redrawn from that older text.
			@Override
			public void onReceiveMonthHistory(DeviceMonthHistoryRetBean bean) {
				if (bean != null) {
					commonMonthBeanList = bean.getRecords();
				}
				updateChartUI();
			}
		});

		// Both charts get the same value pattern, so labels look the same whichever chart is
		// visible.
		myLineChartView.setValueFormat("#0.##");
		myBarChartView.setValueFormat("#0.##");
	}


	/**
	 * Without a product id nothing is fetched, so nothing is drawn until onUpdate supplies one.
	 */
	private void toGetParams() {
		if (productId == null || productId.equals("")) {
			return;
		}
		// The old list is emptied before the request, so if no new list arrives, onFinish builds
		// empty tabs and the chart draws no series.
		if (paramsBeanList != null && !paramsBeanList.isEmpty()) {
			paramsBeanList.clear();
		}
		//类型 1日 2月年累计(月年和累计参数相同)
		int type = 1;
		// Any tab other than DAY maps to type 2, so the month, year and total tabs get one shared
		// series list.
		if (curDateType == ChartDateType.MONTH
				|| curDateType == ChartDateType.YEAR
				|| curDateType == ChartDateType.TOTAL) {
			type = 2;
		}

		DeviceServiceImpl.getDeviceHistoryParams(mPActivity, productId, type, AppUtil.getLan(mPActivity), true)
				.subscribe(new CommonSubscriber<DeviceHistoryParamsRetBean>(mPActivity) {
					@Override
					protected void onRightReturn(DeviceHistoryParamsRetBean bean) {
						if (bean != null) {
							paramsBeanList = bean.getCommon();
						}
					}

					@Override
					protected void onErrorReturn(int errorCode, DeviceHistoryParamsRetBean bean) {
						super.onErrorReturn(errorCode, bean);
					}

					@Override
					protected void onFinish() {
						super.onFinish();
						// onFinish rebuilds the legend before requesting the chart, so
						// curCheckedEntities is ready by the time the history callback draws.
						initTabs(paramsBeanList);
						toGetChart();
					}
				});
	}

	/**
	 * Called to refresh from the host activity. It re-reads the device fields each time and then
	 * fetches only what is missing for the current tab.
	 */
	@Override
	public void onUpdate() {
		super.onUpdate();
		if (mPActivity != null) {
			deviceId = mPActivity.getDeviceId_2();
			productId = mPActivity.getProductId();
			deviceTimeZone = mPActivity.getDeviceTimeZone();
			deviceType = mPActivity.getDeviceType();
			updateTime = mPActivity.getUpdateTime();
		}

		if (curDateType == null) {
			curDateType = ChartDateType.DAY;
		}

		// These fallbacks keep later date math working. With no device zone the phone's default
		// zone is used, and an update time of zero or below becomes the current time in seconds.
		if (deviceTimeZone == null) {
			deviceTimeZone = TimeZone.getDefault();
		}

		if (updateTime <= 0) {
			updateTime = DateTimeUtil.getUTCSecondCurrentDate(deviceTimeZone);
		}
		// updateDate is recomputed on every update and limits the right arrow. curDate is set only
		// when it is null, so a date the user already chose survives a refresh.
		updateDate = DateTimeUtil.parseSecond2Date(updateTime, deviceTimeZone);
		//默认查询数据的当前日期（数据更新时间）
		if (curDate == null) {
			curDate = updateDate;
		}

		// With no params, a full fetch runs. Otherwise the current tab's data is refetched only
		// when its cache is empty; if the cache has data it is simply redrawn.
		if (paramsBeanList == null || paramsBeanList.isEmpty()) {
			toGetParams();
		} else {

			if (curDateType == ChartDateType.DAY && (commonDayBeanList == null || commonDayBeanList.isEmpty())) {
				toGetChart();
			} else if (curDateType != ChartDateType.DAY && (commonMonthBeanList == null || commonMonthBeanList.isEmpty())) {
				//其他tab均为时间段（月、年、累计都是）
				toGetChart();
			} else {
				updateChartUI();
			}
		}
	}

	/**
	 * Used after a date change. A chart request needs the series list, so when the list is missing
	 * the params fetch runs first and its onFinish requests the chart.
	 */
	private void toGetChartPre() {
		if (curDateType == null) {
			curDateType = ChartDateType.DAY;
		}
		if (paramsBeanList == null || paramsBeanList.isEmpty()) {
			toGetParams();
		} else {
			toGetChart();
		}
	}

	/**
	 * Granularity and curDate must already be set, since the request fields and the labels are
	 * both derived from them.
	 */
	private void toGetChart() {
		if (curDateType == null) {
			curDateType = ChartDateType.DAY;
		}
		// updateUI runs first so the date label, arrows and visible chart match curDate before the
		// response arrives.
		updateUI();
		GetDeviceHistoryReqBean bean = null;
		// The date parts are formatted in the device zone, not the phone zone, so the day
		// requested matches the device's local calendar.
		String curDateYyyy = DateTimeUtil.formatDate(curDate, deviceTimeZone, "yyyy");
		String curDateMM = DateTimeUtil.formatDate(curDate, deviceTimeZone, "MM");
		String curDateDd = DateTimeUtil.formatDate(curDate, deviceTimeZone, "dd");
		// The day request fills the full yyyy-MM-dd string plus the year, month and day parts.
		// MONTH sends only year and month, YEAR only the year, and the other positional slots stay
		// empty.
		if (curDateType == ChartDateType.DAY) {
			String curDateYmd1 = DateTimeUtil.formatDate(curDate, deviceTimeZone, "yyyy-MM-dd");
			bean = new GetDeviceHistoryReqBean(deviceId, "",
					curDateYmd1,
					curDateYyyy, curDateMM, curDateDd,
					"", "", "", AppUtil.getLan(mPActivity), true);
		} else if (curDateType == ChartDateType.MONTH) {
			bean = new GetDeviceHistoryReqBean(deviceId, "",
					"",
					curDateYyyy, curDateMM, "", "", "", "",
					AppUtil.getLan(mPActivity), true);
		} else if (curDateType == ChartDateType.YEAR) {
			bean = new GetDeviceHistoryReqBean(deviceId, "",
					"",
					curDateYyyy, "", "", "", "", "",
					AppUtil.getLan(mPActivity), true);
		} else if (curDateType == ChartDateType.TOTAL) {
			//向前20年,向后推算只算自然年
			//设备当前时间
			String year1 = DateTimeUtil.formatDate(DateTimeUtil.getCurrentDate(), deviceTimeZone, "yyyy");
			//20年前
			String year2 = DateTimeUtil.formatDate(DateTimeUtil.add(DateTimeUtil.getCurrentDate(), -20, 1), deviceTimeZone, "yyyy");
			// The total range runs from the current year back 20 years. For a current year N the
			// label and request span N-20 to N. Both years come from the current date, not from
			// curDate or updateDate. The label is set here because updateUI has just written
			// curDate's year into it.
			tvDate.setText(String.format(getResources().getString(R.string.date_format_text1), StringUtil.formatStr(year2), StringUtil.formatStr(year1)));
			// The two years fill the start and end slots, and the year, month and day slots stay
			// empty.
			bean = new GetDeviceHistoryReqBean(deviceId, "",
					"",
					"", "", "", year2, year1, "", AppUtil.getLan(mPActivity), true);
		}
		// bean is null only when curDateType matched none of the branches above, and then no
		// request is sent.
		if (deviceChartDataHelper != null && bean != null) {
			deviceChartDataHelper.doGetHistory(curDateType, bean);
		}
	}

	/**
	 * Sets the date label, the arrow visibility and the visible chart view for curDateType.
	 */
	private void updateUI() {
		switch (curDateType) {
			case DAY:
				// Visibility is set on each arrow's parent so its whole container hides with it.
				// INVISIBLE keeps the layout space. The right arrow hides when
				// isOverSameFieldBySomeDate reports curDate against updateDate at the tab's field
				// code (6, 2 or 1), which stops stepping forward.
				tvDate.setText(DateTimeUtil.formatDate(curDate, deviceTimeZone, "yyyy/MM/dd"));
				((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
				((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldBySomeDate(curDate, updateDate, 6, deviceTimeZone) ? View.INVISIBLE : View.VISIBLE);
				// Only the day view uses the line chart; month, year and total all use the bar
				// chart.
				myLineChartView.setVisibility(View.VISIBLE);
				myBarChartView.setVisibility(View.GONE);
				tvUnit1.setText("");
				break;
			case MONTH:
				tvDate.setText(DateTimeUtil.formatDate(curDate, deviceTimeZone, "yyyy/MM"));
				((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
				((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldBySomeDate(curDate, updateDate, 2, deviceTimeZone) ? View.INVISIBLE : View.VISIBLE);
				myLineChartView.setVisibility(View.GONE);
				myBarChartView.setVisibility(View.VISIBLE);
				tvUnit1.setText("");
				break;
			case YEAR:
				tvDate.setText(DateTimeUtil.formatDate(curDate, deviceTimeZone, "yyyy"));
				((View) btnLeft.getParent()).setVisibility(View.VISIBLE);
				((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldBySomeDate(curDate, updateDate, 1, deviceTimeZone) ? View.INVISIBLE : View.VISIBLE);
				myLineChartView.setVisibility(View.GONE);
				myBarChartView.setVisibility(View.VISIBLE);
				tvUnit1.setText("");
				break;
			case TOTAL:
				// For TOTAL the label briefly shows curDate's year until toGetChart or the drawn
				// data replaces it with a range, and both arrows hide because there is nothing to
				// step.
				tvDate.setText(DateTimeUtil.formatDate(curDate, deviceTimeZone, "yyyy"));
				((View) btnLeft.getParent()).setVisibility(View.INVISIBLE);
				((View) btnRight.getParent()).setVisibility(View.INVISIBLE);
				myLineChartView.setVisibility(View.GONE);
				myBarChartView.setVisibility(View.VISIBLE);
				tvUnit1.setText("");
				break;
		}
	}


	/**
	 * Builds one legend entity per non-null param, whose index is its position in params, so
	 * skipped nulls leave gaps. The storage name becomes the key used to find values in the
	 * history data. The day tab gets the line-style drawable and other tabs the rectangle one.
	 */
	private List<ChartLegendEntity> parseDefaultLegendEntities(List<DeviceHistoryParamsRetBean.CommonBean> params) {
		List<ChartLegendEntity> entities = new ArrayList<>();
		//默认选中逆变器输出功率
		ChartLegendEntity checkedEntity = null;
		if (params != null && !params.isEmpty()) {
			int size = params.size();
			for (int i = 0; i < size; i++) {
				DeviceHistoryParamsRetBean.CommonBean bean = params.get(i);
				if (bean != null) {
					ChartLegendEntity entity = new ChartLegendEntity(
							i,
							bean.getStorageName(),
							bean.getName(),
							UnitUtil.parseUnitKeyByStr(bean.getUnit(), mAppContext),
							bean.getUnit(),
							com.draradex.configlib.R.color.title_bg_color,
							curDateType == ChartDateType.DAY ? R.drawable.shape_bg_line_title_color : R.drawable.shape_bg_rectangle_title_color,
							false
					);
					// The first entry is chosen by default, and an entry keyed APo_t1 replaces it.
					// For keys A, APo_t1, B, A is picked at i=0 and replaced at i=1, so only
					// APo_t1 ends up checked.
					if (i == 0) {
						checkedEntity = entity;
					}
					if ("APo_t1".equals(entity.getKey())) {
						checkedEntity = entity;
					}
					entities.add(entity);
				}
			}
		}

		// Every entity whose key equals the chosen key is checked. If the chosen key is null,
		// nothing is checked, so the legend row and the chart both stay empty.
		if (checkedEntity != null) {
			String checkedEntityKey = checkedEntity.getKey();
			if (checkedEntityKey != null) {
				for (ChartLegendEntity entity : entities) {
					entity.setChecked(checkedEntityKey.equals(entity.getKey()));
				}
			}
		}
		return entities;
	}

	/**
	 * params is parsed twice so curEntities, which the dialog edits, and curDefaultEntities, the
	 * dialog's default set, are separate instances. setChecked or colour changes on one then never
	 * show up in the other.
	 */
	private void initTabs(List<DeviceHistoryParamsRetBean.CommonBean> params) {
		if (curEntities == null) {
			curEntities = new ArrayList<>();
		}
		if (curDefaultEntities == null) {
			curDefaultEntities = new ArrayList<>();
		}
		if (curCheckedEntities == null) {
			curCheckedEntities = new ArrayList<>();
		}
		// The old lists are emptied before the fields are pointed at the freshly parsed ones.
		curEntities.clear();
		curDefaultEntities.clear();
		curCheckedEntities.clear();
		curEntities = parseDefaultLegendEntities(params);
		curDefaultEntities = parseDefaultLegendEntities(params);
		//显示出来
		updateTabs();
	}

	/**
	 * Recomputes curCheckedEntities from the checked flags in curEntities and rebuilds the legend
	 * row from them. Colours depend on position among the checked entries, not on param index. For
	 * example, the second checked series always takes the colour for index 1.
	 */
	private void updateTabs() {
		if (curCheckedEntities == null) {
			curCheckedEntities = new ArrayList<>();
		}
		curCheckedEntities.clear();
		lyLegends.removeAllViews();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Each legend item gets 10dp of margin on both sides, converted to pixels for this device.
		layoutParams.leftMargin = MeasureUtil.dip2px(mAppContext, 10);
		layoutParams.rightMargin = MeasureUtil.dip2px(mAppContext, 10);

		if (curEntities != null && !curEntities.isEmpty()) {
			for (ChartLegendEntity entity : curEntities) {
				if (entity.isChecked()) {
					curCheckedEntities.add(entity);
				}
			}
		}

		if (curCheckedEntities != null && !curCheckedEntities.isEmpty()) {
			//设置颜色值
			for (int i = 0; i < curCheckedEntities.size(); i++) {
				if (curCheckedEntities.get(i) != null) {
					int colorRes;
					// Colour, legend background and gradient fill are all derived from the same
					// colour resource, so a series' legend and its plotted line or bar match.
					colorRes = DeviceChartHelper.parseDeviceLegendColorByIndexAndDateType(i, curDateType);
					curCheckedEntities.get(i).setColorRes(colorRes);
					int resId;
					resId = DeviceChartHelper.parseDeviceLegendBgColorByColor(colorRes, curDateType);
					curCheckedEntities.get(i).setResId(resId);
					int fillDrawableRes;
					fillDrawableRes = DeviceChartHelper.parseFillGradientDrawableResByColor(colorRes, curDateType);
					curCheckedEntities.get(i).setFillDrawableRes(fillDrawableRes);
				}
			}
		}
		if (curCheckedEntities != null && !curCheckedEntities.isEmpty()) {
			for (ChartLegendEntity entity : curCheckedEntities) {
				ChartLegendItemView itemView = new ChartLegendItemView(mPActivity);
				itemView.updateUI(entity);
				lyLegends.addView(itemView, layoutParams);
			}
		}
	}

	/**
	 * Redraw entry point, used after data arrives or the legend choice changes. MONTH, YEAR and
	 * TOTAL all go to updateMonthChartUI, which branches on curDateType again.
	 */
	private void updateChartUI() {
		if (curDateType == null) {
			curDateType = ChartDateType.DAY;
		}

		updateUI();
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
	 * The chart and both unit labels are cleared first, so an empty selection leaves a blank chart
	 * instead of stale data.
	 */
	private void updateDayChartUI() {
		myLineChartView.clear();
		tvUnit1.setText("");
		tvUnit2.setText("");
		if (curCheckedEntities == null || curCheckedEntities.isEmpty()) {
			return;
		}
		switch (curDateType) {
			case DAY:
				//显示曲线，先排序，数据不多
				//x轴指定显示几个点，steps=n，每隔n时间段显示一个点
				//为了保证圆滑，选取所有曲线最大刻度数
				List<ChartPageDataEntity.ChartDataEntity> dayEntities = new ArrayList<>();
				// Two axes are filled. A series whose unit key equals the first drawn series' key
				// goes on axis 1, and any other goes on axis 2. If every series shares one unit,
				// axis 2 keeps key 99 and an empty unit. With a third unit, the last non-matching
				// series overwrites axis 2.
				int valueUnitKey1 = 99;
				String valueUnit1 = "";
				float valueScale1 = 1.0f;
				float valueMax1 = 0.0f;
				float valueMin1 = 0.0f;
				int valueUnitKey2 = 99;
				String valueUnit2 = "";
				float valueScale2 = 1.0f;
				float valueMax2 = 0.0f;
				float valueMin2 = 0.0f;
				for (int i = 0; i < curCheckedEntities.size(); i++) {
					ChartLegendEntity entity = curCheckedEntities.get(i);

					// Each checked entity is matched to the day record whose storage name equals
					// its key. The first match wins, and with no match the series is skipped.
					DeviceDayHistoryRetBean.CommonBean bean = null;
					if (commonDayBeanList != null && !commonDayBeanList.isEmpty()) {
						if (entity.getKey() != null && !entity.getKey().equals("")) {
							for (DeviceDayHistoryRetBean.CommonBean bean1 : commonDayBeanList) {
								if (bean1 != null && entity.getKey().equals(bean1.getStorageName())) {
									bean = bean1;
									break;
								}
							}
						}
					}

					if (bean != null) {
						// i is the position in curCheckedEntities. If the first checked series has
						// no record, axis 1 keeps key 99, and a later series goes to axis 2 unless
						// its unit key is also 99.
						if (i == 0) {
							//设置第一个值
							valueUnit1 = entity.getUnit();
							valueUnitKey1 = entity.getUnitKey();
							List<ChartDayEntity> entities = parseDayEntities(entity, bean.getDetailList());
							valueMax1 = ChartUtil.getMaxValue(entities);
							valueMin1 = ChartUtil.getMinValue(entities);
							valueScale1 = ChartUtil.parseValueScale(valueUnitKey1, entities);
							dayEntities.add(new ChartPageDataEntity.ChartDataEntity(
									valueUnitKey1,
									valueScale1,
									valueMax1, valueMin1,
									entities, entity
							));
						} else {
							//设置第二个值,必须与第一个的单位一样
							if (entity.getUnitKey() == valueUnitKey1) {
								// The per-series max, min and scale stored here are replaced below
								// by values computed across all series on the same axis.
								List<ChartDayEntity> entities = parseDayEntities(entity, bean.getDetailList());
								valueMax1 = ChartUtil.getMaxValue(entities);
								valueMin1 = ChartUtil.getMinValue(entities);
								valueScale1 = ChartUtil.parseValueScale(valueUnitKey1, entities);
								dayEntities.add(new ChartPageDataEntity.ChartDataEntity(
										valueUnitKey1,
										valueScale1,
										valueMax1, valueMin1,
										entities, entity
								));
							} else {
								valueUnit2 = entity.getUnit();
								valueUnitKey2 = entity.getUnitKey();
								List<ChartDayEntity> entities = parseDayEntities(entity, bean.getDetailList());
								valueMax2 = ChartUtil.getMaxValue(entities);
								valueMin2 = ChartUtil.getMinValue(entities);
								valueScale2 = ChartUtil.parseValueScale(valueUnitKey2, entities);
								dayEntities.add(new ChartPageDataEntity.ChartDataEntity(
										valueUnitKey2,
										valueScale2,
										valueMax2, valueMin2,
										entities, entity
								));
							}
						}
					}
				}

				// Once all series are collected, each axis' scale, max and min are recomputed over
				// every series sharing its unit key, so two series on one axis share a single
				// range.
				if (!dayEntities.isEmpty()) {
					//计算出最大刻度
					valueScale1 = ChartUtil.parseScaleValueByUnitKey(valueUnitKey1, dayEntities);
					valueScale2 = ChartUtil.parseScaleValueByUnitKey(valueUnitKey2, dayEntities);
					//计算出最大值
					valueMax1 = ChartUtil.getMaxValueByUnitKey(valueUnitKey1, dayEntities);
					valueMax2 = ChartUtil.getMaxValueByUnitKey(valueUnitKey2, dayEntities);
					//计算出最小值
					valueMin1 = ChartUtil.getMinValueByUnitKey(valueUnitKey1, dayEntities);
					valueMin2 = ChartUtil.getMinValueByUnitKey(valueUnitKey2, dayEntities);
				}
				//默认1H一个坐标描点
				ChartPageDataEntity chartPageDataEntity = new ChartPageDataEntity(
						valueUnitKey1,
						valueUnitKey2,
						valueScale1,
						valueScale2,
						valueMax1,
						valueMax2,
						valueMin1,
						valueMin2,
						dayEntities
				);

				// Each unit label is built from its axis max, unit text and unit key, so the text
				// shown can change with the size of the data.
				tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(valueMax1, valueUnit1, valueUnitKey1, mPActivity));
				tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(valueMax2, valueUnit2, valueUnitKey2, mPActivity));

				myLineChartView.setxIndexCompareSkip(300);
				// The x axis max is 24*60*60 = 86400, the number of seconds in a day, so the x
				// offsets from parseDayEntities are measured in seconds from the day's start.
				myLineChartView.setXAxisMax(24 * 60 * 60);
				myLineChartView.setTouchEnabled(true);
				myLineChartView.setEnableMutilLine(true);
				myLineChartView.setShowWeather(false);
				myLineChartView.updatePageDatas(
						chartPageDataEntity
						, ChartUtil.createDayXEntrys(deviceTimeZone)
				);
				break;
		}
	}

	/**
	 * Turns one series' samples into chart points. Each x is the collection time minus the start
	 * of curDate's day in the device zone; a sample 3600 after that start gets x = 3600. Samples
	 * before the start are dropped, and the points are sorted before they are returned.
	 */
	private List<ChartDayEntity> parseDayEntities(ChartLegendEntity entity, List<DeviceDayHistoryRetBean.CommonBean.DetailListBean> detailList) {
		List<ChartDayEntity> dayEntities = new ArrayList<>();
		if (entity != null && detailList != null && !detailList.isEmpty()) {
			for (DeviceDayHistoryRetBean.CommonBean.DetailListBean listBean : detailList) {
				//当前选定日期0点0分0秒的时间戳 24小时时间格式
				long dayFirstMillis = DateTimeUtil.getUTCSecondEarlyMorning(curDate, deviceTimeZone);
				long xEntry = BigDecimalUtil.subtract(listBean.getCollectionTime(), dayFirstMillis);
				if (xEntry >= 0) {
					dayEntities.add(new ChartDayEntity(
							dayFirstMillis,
							xEntry,
							listBean.getValue(),
							deviceTimeZone
					));
				}
			}
		}
		Collections.sort(dayEntities);
		return dayEntities;
	}


	/**
	 * Shared by MONTH, YEAR and TOTAL. Each branch parses the same JSON text from
	 * commonMonthBeanList with its own parser and x-axis builder, and keeps the same two-axis rule
	 * as the day chart.
	 */
	private void updateMonthChartUI() {
		myBarChartView.clear();
		tvUnit1.setText("");
		tvUnit2.setText("");
		if (curCheckedEntities == null || curCheckedEntities.isEmpty()) {
			return;
		}
		switch (curDateType) {
			case MONTH:
				//显示曲线，先排序，数据不多
				List<ChartPageDataEntity.ChartDataEntity> monthEntities = new ArrayList<>();
				int valueUnitKey1 = 99;
				String valueUnit1 = "";
				float valueScale1 = 1.0f;
				float valueMax1 = 0.0f;
				float valueMin1 = 0.0f;
				int valueUnitKey2 = 99;
				String valueUnit2 = "";
				float valueScale2 = 1.0f;
				float valueMax2 = 0.0f;
				float valueMin2 = 0.0f;
				for (int i = 0; i < curCheckedEntities.size(); i++) {
					ChartLegendEntity entity = curCheckedEntities.get(i);
					// Unlike the day chart, each checked series is added even when no record holds
					// its key, so axis 1 always belongs to the first checked series.
					if (i == 0) {
						//设置第一个值
						valueUnit1 = entity.getUnit();
						valueUnitKey1 = entity.getUnitKey();
						List<ChartMonthEntity> entities = parseMonthEntities(entity, commonMonthBeanList);
						valueMax1 = ChartUtil.getMaxValue(entities);
						valueMin1 = ChartUtil.getMinValue(entities);
						valueScale1 = ChartUtil.parseValueScale(valueUnitKey1, entities);
						monthEntities.add(new ChartPageDataEntity.ChartDataEntity(
								valueUnitKey1,
								valueScale1,
								valueMax1, valueMin1,
								entities, entity
						));
					} else {
						//设置第二个值,必须与第一个的单位一样
						if (entity.getUnitKey() == valueUnitKey1) {
							List<ChartMonthEntity> entities = parseMonthEntities(entity, commonMonthBeanList);
							valueMax1 = ChartUtil.getMaxValue(entities);
							valueMin1 = ChartUtil.getMinValue(entities);
							valueScale1 = ChartUtil.parseValueScale(valueUnitKey1, entities);
							monthEntities.add(new ChartPageDataEntity.ChartDataEntity(
									valueUnitKey1,
									valueScale1,
									valueMax1, valueMin1,
									entities, entity
							));
						} else {
							valueUnit2 = entity.getUnit();
							valueUnitKey2 = entity.getUnitKey();
							List<ChartMonthEntity> entities = parseMonthEntities(entity, commonMonthBeanList);
							valueMax2 = ChartUtil.getMaxValue(entities);
							valueMin2 = ChartUtil.getMinValue(entities);
							valueScale2 = ChartUtil.parseValueScale(valueUnitKey2, entities);
							monthEntities.add(new ChartPageDataEntity.ChartDataEntity(
									valueUnitKey2,
									valueScale2,
									valueMax2, valueMin2,
									entities, entity
							));
						}
					}
				}

				if (!monthEntities.isEmpty()) {
					//计算出最大刻度
					valueScale1 = ChartUtil.parseScaleValueByUnitKey(valueUnitKey1, monthEntities);
					valueScale2 = ChartUtil.parseScaleValueByUnitKey(valueUnitKey2, monthEntities);
					//计算出最大值
					valueMax1 = ChartUtil.getMaxValueByUnitKey(valueUnitKey1, monthEntities);
					valueMax2 = ChartUtil.getMaxValueByUnitKey(valueUnitKey2, monthEntities);
					//计算出最小值
					valueMin1 = ChartUtil.getMinValueByUnitKey(valueUnitKey1, monthEntities);
					valueMin2 = ChartUtil.getMinValueByUnitKey(valueUnitKey2, monthEntities);
				}
				//默认1天一个坐标描点
				ChartPageDataEntity chartPageDataEntity = new ChartPageDataEntity(
						valueUnitKey1,
						valueUnitKey2,
						valueScale1,
						valueScale2,
						valueMax1,
						valueMax2,
						valueMin1,
						valueMin2,
						monthEntities
				);
				tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(valueMax1, valueUnit1, valueUnitKey1, mPActivity));
				tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(valueMax2, valueUnit2, valueUnitKey2, mPActivity));

				myBarChartView.setTouchEnabled(true);
				myBarChartView.setShowWeather(false);
				// The x axis max comes from DateTimeUtil.getDayInMonth(curDate), and the x entries
				// are built from curDate's month, so the bar slots follow the chosen month's
				// length.
				myBarChartView.setXAxisMax(DateTimeUtil.getDayInMonth(curDate));
				myBarChartView.updatePageDatas(
						chartPageDataEntity
						, ChartUtil.createMonthXEntrysInSpace(curDate)
				);
				break;
			// The YEAR and TOTAL branches redo the colour and background assignment by position;
			// the gradient fill set in updateTabs is left unchanged.
			case YEAR:
				//显示曲线，先排序，数据不多
				List<ChartPageDataEntity.ChartDataEntity> yearEntities = new ArrayList<>();
				// These locals are declared in the MONTH case but share the switch scope, so they
				// are reset here before reuse.
				valueUnitKey1 = 99;
				valueUnit1 = "";
				valueScale1 = 1.0f;
				valueMax1 = 0.0f;
				valueMin1 = 0.0f;
				valueUnitKey2 = 99;
				valueUnit2 = "";
				valueScale2 = 1.0f;
				valueMax2 = 0.0f;
				valueMin2 = 0.0f;
				for (int i = 0; i < curCheckedEntities.size(); i++) {
					ChartLegendEntity entity = curCheckedEntities.get(i);
					int colorRes;
					colorRes = DeviceChartHelper.parseDeviceLegendColorByIndexAndDateType(i, curDateType);
					entity.setColorRes(colorRes);
					int resId;
					resId = DeviceChartHelper.parseDeviceLegendBgColorByColor(colorRes, curDateType);
					entity.setResId(resId);

					if (i == 0) {
						//设置第一个值
						valueUnit1 = entity.getUnit();
						valueUnitKey1 = entity.getUnitKey();
						List<ChartYearEntity> entities = parseYearEntities(entity, commonMonthBeanList);
						valueMax1 = ChartUtil.getMaxValue(entities);
						valueMin1 = ChartUtil.getMinValue(entities);
						valueScale1 = ChartUtil.parseValueScale(valueUnitKey1, entities);
						yearEntities.add(new ChartPageDataEntity.ChartDataEntity(
								valueUnitKey1,
								valueScale1,
								valueMax1, valueMin1,
								entities, entity
						));
					} else {
						//设置第二个值,必须与第一个的单位一样
						if (entity.getUnitKey() == valueUnitKey1) {
							List<ChartYearEntity> entities = parseYearEntities(entity, commonMonthBeanList);
							valueMax1 = ChartUtil.getMaxValue(entities);
							valueMin1 = ChartUtil.getMinValue(entities);
							valueScale1 = ChartUtil.parseValueScale(valueUnitKey1, entities);
							yearEntities.add(new ChartPageDataEntity.ChartDataEntity(
									valueUnitKey1,
									valueScale1,
									valueMax1, valueMin1,
									entities, entity
							));
						} else {
							valueUnit2 = entity.getUnit();
							valueUnitKey2 = entity.getUnitKey();
							List<ChartYearEntity> entities = parseYearEntities(entity, commonMonthBeanList);
							valueMax2 = ChartUtil.getMaxValue(entities);
							valueMin2 = ChartUtil.getMinValue(entities);
							valueScale2 = ChartUtil.parseValueScale(valueUnitKey2, entities);
							yearEntities.add(new ChartPageDataEntity.ChartDataEntity(
									valueUnitKey2,
									valueScale2,
									valueMax2, valueMin2,
									entities, entity
							));
						}
					}
				}

				if (!yearEntities.isEmpty()) {
					//计算出最大刻度
					valueScale1 = ChartUtil.parseScaleValueByUnitKey(valueUnitKey1, yearEntities);
					valueScale2 = ChartUtil.parseScaleValueByUnitKey(valueUnitKey2, yearEntities);
					//计算出最大值
					valueMax1 = ChartUtil.getMaxValueByUnitKey(valueUnitKey1, yearEntities);
					valueMax2 = ChartUtil.getMaxValueByUnitKey(valueUnitKey2, yearEntities);
					//计算出最小值
					valueMin1 = ChartUtil.getMinValueByUnitKey(valueUnitKey1, yearEntities);
					valueMin2 = ChartUtil.getMinValueByUnitKey(valueUnitKey2, yearEntities);
				}
				//默认1月一个坐标描点
				chartPageDataEntity = new ChartPageDataEntity(
						valueUnitKey1,
						valueUnitKey2,
						valueScale1,
						valueScale2,
						valueMax1,
						valueMax2,
						valueMin1,
						valueMin2,
						yearEntities
				);
				tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(valueMax1, valueUnit1, valueUnitKey1, mPActivity));
				tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(valueMax2, valueUnit2, valueUnitKey2, mPActivity));

				myBarChartView.setTouchEnabled(true);
				myBarChartView.setShowWeather(false);
				// The year x entries take no date argument, so they are the same for every year
				// shown.
				myBarChartView.updatePageDatas(
						chartPageDataEntity
						, ChartUtil.createMonthXEntrys()
				);
				break;
			case TOTAL:
				//显示曲线，先排序，数据不多
				List<ChartPageDataEntity.ChartDataEntity> totalEntities = new ArrayList<>();
				// Stays empty when no series is drawn, and then the date label is left as
				// toGetChart set it.
				List<XEntry> xEntries = new ArrayList<>();
				valueUnitKey1 = 99;
				valueUnit1 = "";
				valueScale1 = 1.0f;
				valueMax1 = 0.0f;
				valueMin1 = 0.0f;
				valueUnitKey2 = 99;
				valueUnit2 = "";
				valueScale2 = 1.0f;
				valueMax2 = 0.0f;
				valueMin2 = 0.0f;
				for (int i = 0; i < curCheckedEntities.size(); i++) {
					ChartLegendEntity entity = curCheckedEntities.get(i);
					int colorRes;
					colorRes = DeviceChartHelper.parseDeviceLegendColorByIndexAndDateType(i, curDateType);
					entity.setColorRes(colorRes);
					int resId;
					resId = DeviceChartHelper.parseDeviceLegendBgColorByColor(colorRes, curDateType);
					entity.setResId(resId);
					if (i == 0) {
						//设置第一个值
						valueUnit1 = entity.getUnit();
						valueUnitKey1 = entity.getUnitKey();

						List<ChartTotalEntity> entities = parseTotalEntities(entity, commonMonthBeanList);
						// The x labels come only from the first checked series' years, and other
						// series are plotted against those positions by their own list index.
						xEntries = createTotalXEntrys(entities);

						valueMax1 = ChartUtil.getMaxValue(entities);
						valueMin1 = ChartUtil.getMinValue(entities);
						valueScale1 = ChartUtil.parseValueScale(valueUnitKey1, entities);
						totalEntities.add(new ChartPageDataEntity.ChartDataEntity(
								valueUnitKey1,
								valueScale1,
								valueMax1, valueMin1,
								entities, entity
						));
					} else {
						//设置第二个值,必须与第一个的单位一样
						if (entity.getUnitKey() == valueUnitKey1) {
							List<ChartTotalEntity> entities = parseTotalEntities(entity, commonMonthBeanList);
							valueMax1 = ChartUtil.getMaxValue(entities);
							valueMin1 = ChartUtil.getMinValue(entities);
							valueScale1 = ChartUtil.parseValueScale(valueUnitKey1, entities);
							totalEntities.add(new ChartPageDataEntity.ChartDataEntity(
									valueUnitKey1,
									valueScale1,
									valueMax1, valueMin1,
									entities, entity
							));
						} else {
							valueUnit2 = entity.getUnit();
							valueUnitKey2 = entity.getUnitKey();
							List<ChartTotalEntity> entities = parseTotalEntities(entity, commonMonthBeanList);
							valueMax2 = ChartUtil.getMaxValue(entities);
							valueMin2 = ChartUtil.getMinValue(entities);
							valueScale2 = ChartUtil.parseValueScale(valueUnitKey2, entities);
							totalEntities.add(new ChartPageDataEntity.ChartDataEntity(
									valueUnitKey2,
									valueScale2,
									valueMax2, valueMin2,
									entities, entity
							));
						}
					}
				}

				if (!totalEntities.isEmpty()) {
					//计算出最大刻度
					valueScale1 = ChartUtil.parseScaleValueByUnitKey(valueUnitKey1, totalEntities);
					valueScale2 = ChartUtil.parseScaleValueByUnitKey(valueUnitKey2, totalEntities);
					//计算出最大值
					valueMax1 = ChartUtil.getMaxValueByUnitKey(valueUnitKey1, totalEntities);
					valueMax2 = ChartUtil.getMaxValueByUnitKey(valueUnitKey2, totalEntities);
					//计算出最小值
					valueMin1 = ChartUtil.getMinValueByUnitKey(valueUnitKey1, totalEntities);
					valueMin2 = ChartUtil.getMinValueByUnitKey(valueUnitKey2, totalEntities);
				}

				// Once data exists, the date label is replaced with the first and last labelled
				// years, overriding the range toGetChart wrote from the current date.
				if (!xEntries.isEmpty()) {
					tvDate.setText(String.format(getResources().getString(R.string.date_format_text1), StringUtil.formatStr(xEntries.get(0).getLabel()), StringUtil.formatStr(xEntries.get(xEntries.size() - 1).getLabel())));
				}
				//默认1年一个坐标描点
				chartPageDataEntity = new ChartPageDataEntity(
						valueUnitKey1,
						valueUnitKey2,
						valueScale1,
						valueScale2,
						valueMax1,
						valueMax2,
						valueMin1,
						valueMin2,
						totalEntities
				);
				tvUnit1.setText(UnitUtil.parseUnitFromUnitKey(valueMax1, valueUnit1, valueUnitKey1, mPActivity));
				tvUnit2.setText(UnitUtil.parseUnitFromUnitKey(valueMax2, valueUnit2, valueUnitKey2, mPActivity));

				myBarChartView.setTouchEnabled(true);
				myBarChartView.setShowWeather(false);
				myBarChartView.updatePageDatas(
						chartPageDataEntity
						, xEntries
				);
				break;
		}
	}

	/**
	 * Reads each record's year, month and day fields. A day string of 8 or more characters
	 * overrides all three, with characters 0 to 4 as the year, 4 to 6 as the month and 6 to 8 as
	 * the day. The value is the record's string under the series key, and it is null when the key
	 * is absent.
	 */
	private List<ChartMonthEntity> parseMonthEntities(ChartLegendEntity entity, String commonStr) {
		List<ChartMonthEntity> monthEntities = new ArrayList<>();
		if (entity == null || entity.getKey() == null) {
			return monthEntities;
		}
		String key = entity.getKey();
		JSONArray jsonArray = parseStr2JsonArray(commonStr);
		if (jsonArray != null && !jsonArray.isEmpty()) {
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				if (jsonObject != null) {
					int year = StringUtil.getIntValue(jsonObject.getString("year"));
					int month = StringUtil.getIntValue(jsonObject.getString("month"));
					int day = StringUtil.getIntValue( jsonObject.getString("day"));
					String dayStr = jsonObject.getString("day");
					if (dayStr != null && dayStr.length() >= 8) {
						//20180920
						year = StringUtil.getIntValue(dayStr.substring(0, 4));
						month = StringUtil.getIntValue(dayStr.substring(4, 6));
						day = StringUtil.getIntValue(dayStr.substring(6, 8));
					}
					String value = jsonObject.getString(key);
					monthEntities.add(new ChartMonthEntity(year, month, day, value));
				}
			}
		}
		return monthEntities;
	}

	/**
	 * Each array element becomes one point from its year, month and the series value; records are
	 * neither filtered nor sorted.
	 */
	private List<ChartYearEntity> parseYearEntities(ChartLegendEntity entity, String commonStr) {
		List<ChartYearEntity> monthEntities = new ArrayList<>();
		if (entity == null || entity.getKey() == null) {
			return monthEntities;
		}
		String key = entity.getKey();
		JSONArray jsonArray = parseStr2JsonArray(commonStr);
		if (jsonArray != null && !jsonArray.isEmpty()) {
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				if (jsonObject != null) {
					int year = StringUtil.getIntValue(jsonObject.getString("year"));
					int month = StringUtil.getIntValue( jsonObject.getString("month"));
					String value = jsonObject.getString(key);
					monthEntities.add(new ChartYearEntity(year, month, value));
				}
			}
		}
		return monthEntities;
	}

	/**
	 * Each record first takes its array position as its index. The list is then sorted by
	 * ChartTotalEntity's ordering, and indices are rewritten to 0..n-1 so they line up with the x
	 * entries that createTotalXEntrys builds from this same order. Three records, once sorted, get
	 * indices 0, 1 and 2.
	 */
	private List<ChartTotalEntity> parseTotalEntities(ChartLegendEntity entity, String commonStr) {
		List<ChartTotalEntity> totalEntities = new ArrayList<>();
		if (entity == null || entity.getKey() == null) {
			return totalEntities;
		}
		String key = entity.getKey();
		JSONArray jsonArray = parseStr2JsonArray(commonStr);
		if (jsonArray != null && !jsonArray.isEmpty()) {
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				if (jsonObject != null) {
					int year = StringUtil.getIntValue(jsonObject.getString("year"));
					String value = jsonObject.getString(key);
					totalEntities.add(new ChartTotalEntity(year, value, i));
				}
			}
		}

		Collections.sort(totalEntities);
		List<ChartTotalEntity> resultList = new ArrayList<>();
		if (!totalEntities.isEmpty()) {
			for (int i = 0; i < totalEntities.size(); i++) {
				ChartTotalEntity totalEntity = totalEntities.get(i);
				totalEntity.setIndex(i);
				resultList.add(totalEntity);
			}
		}
		return resultList;
	}

	/**
	 * Null, empty or unparseable text gives null, and every caller treats null as having no
	 * records.
	 */
	private JSONArray parseStr2JsonArray(String str) {
		JSONArray jsonArray = null;
		if (str != null && !"".equals(str)) {
			try {
				jsonArray = JSONArray.parseArray(str);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonArray;
	}

	/**
	 * Gives one x entry per entity, labelled with its year and placed at its list index, so the
	 * labels follow the sorted order from parseTotalEntities.
	 */
	public static List<XEntry> createTotalXEntrys(List<ChartTotalEntity> entities) {
		List<XEntry> datas = new ArrayList<>();
		if (entities == null || entities.isEmpty()) {
			return datas;
		}
		for (int i = 0; i < entities.size(); i++) {
			datas.add(new XEntry(String.valueOf(entities.get(i).getYear()), i));
		}
		return datas;
	}

	/**
	 * 选择日期
	 */
	@OnClick(R.id.tvDate)
	void showDatePop() {
		// Tapping the date label opens a picker of the tab's granularity. TOTAL returns before any
		// picker is built.
		if (curDateType == null) {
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

		if (curDate == null) {
			curDate = DateTimeUtil.getCurrentDate(deviceTimeZone);
		}

		// The picker range ends at updateTime converted to milliseconds and starts 20 years of 365
		// days earlier, 20*365*86400000 = 630720000000 ms. Leap days are ignored, so the start
		// falls a few days after the same calendar day 20 years back.
		long curMillis = BigDecimalUtil.multiply(updateTime, 1000L);
		long curDateHMillis = BigDecimalUtil.multiply(24L, BigDecimalUtil.multiply(3600L, 1000L));
		long curDateMonthMillis = BigDecimalUtil.multiply(30L, curDateHMillis);
		long curDateYearMillis = BigDecimalUtil.multiply(365L, curDateHMillis);
		//由数据更新时间往前推算20年
		long sR = BigDecimalUtil.subtract(curMillis, BigDecimalUtil.multiply(20L, curDateYearMillis));
		Calendar startDate = Calendar.getInstance();
		startDate.setTimeZone(deviceTimeZone);
		startDate.setTime(new Date(sR));
		//数据更新时间
		Calendar endDate = Calendar.getInstance();
		endDate.setTimeZone(deviceTimeZone);
		endDate.setTime(new Date(curMillis));

		// The picker opens on curDate in the device zone, so the selection matches what the chart
		// shows.
		Calendar selDate = Calendar.getInstance();
		selDate.setTimeZone(deviceTimeZone);
		selDate.setTime(curDate);

		TimePickerView pvTime = new TimePickerView.Builder(mPActivity, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				if (date != null) {
					// The picked date is converted into the device zone before refetching, so
					// later formatting in that zone keeps the chosen day.
					curDate = DateTimeUtil.changeDateWithTimeZoneByDateStr(date, deviceTimeZone);
					toGetChartPre();
				}
			}
		}).setSubmitText(getResources().getString(com.draradex.yst830c.R.string.pickerview_submit))//确定按钮文字
				.setCancelText(getResources().getString(com.draradex.yst830c.R.string.pickerview_cancel))//取消按钮文字
				.setType(type)
				.setLabel("", "", "", "", "", "")//单位
				.setDividerColor(Color.DKGRAY)
				.setContentSize(15)
				.setDate(selDate)//初始化时间
				.setRangDate(startDate, endDate)//起始终止年月日设定
				.build();
		if (pvTime != null) {
			pvTime.show();
		}
	}

	@OnClick(R.id.btnLeft)
	void onDatePre() {
		// Steps curDate back one unit of the tab's field code (6, 2 or 1 for day, month and year)
		// and refetches. TOTAL has no stepping.
		if (curDate == null) {
			curDate = DateTimeUtil.getCurrentDate(deviceTimeZone);
		}
		if (curDateType == null) {
			curDateType = ChartDateType.DAY;
		}
		if (curDateType == ChartDateType.TOTAL) {
			return;
		}
		//统一减一
		switch (curDateType) {
			case DAY:
				curDate = DateTimeUtil.add(curDate, -1, 6);
				toGetChartPre();
				break;
			case MONTH:
				curDate = DateTimeUtil.add(curDate, -1, 2);
				toGetChartPre();
				break;
			case YEAR:
				curDate = DateTimeUtil.add(curDate, -1, 1);
				toGetChartPre();
				break;
		}
	}

	@OnClick(R.id.btnRight)
	void onDateNext() {
		// There is no upper bound here; only the right arrow's hidden state from updateUI stops
		// stepping past updateDate.
		if (curDate == null) {
			curDate = DateTimeUtil.getCurrentDate(deviceTimeZone);
		}
		if (curDateType == null) {
			curDateType = ChartDateType.DAY;
		}
		if (curDateType == ChartDateType.TOTAL) {
			return;
		}
		//统一加一
		switch (curDateType) {
			case DAY:
				curDate = DateTimeUtil.add(curDate, 1, 6);
				toGetChartPre();
				break;
			case MONTH:
				curDate = DateTimeUtil.add(curDate, 1, 2);
				toGetChartPre();
				break;
			case YEAR:
				curDate = DateTimeUtil.add(curDate, 1, 1);
				toGetChartPre();
				break;
		}
	}

	@OnClick(R.id.lyShowDialog)
	void showDialog() {
		// Opens the legend chooser only when params and both entity lists exist.
		if (paramsBeanList == null || paramsBeanList.isEmpty()) {
			return;
		}
		if (curDefaultEntities == null || curDefaultEntities.isEmpty()) {
			return;
		}
		if (curEntities == null || curEntities.isEmpty()) {
			return;
		}

		// The dialog allows one or two series and at most two units, matching the two axes the
		// charts can draw.
		new ChooseLegendBottomDialog.Builder(mPActivity)
				.setCancelOnTouchOutSide(true)
				.setChooseMaxNum(2)
				.setChooseUnitMaxNum(2)
				.setChooseMinNum(1)
				.setDefaultEntities(curDefaultEntities)
				.setEntities(curEntities)
				.setOnLegendChooseListener(new ChooseLegendBottomDialog.OnLegendChooseListener() {
					@Override
					public void onChoose(List<ChartLegendEntity> checkedEntities) {
						//更新tabs、charts
						curEntities = checkedEntities;
						updateTabs();
						updateChartUI();
					}
				})
				.create().show();
	}

	@Override
	public void onResume() {
		// Logs a page-view analytics event every time the fragment resumes.
		super.onResume();
		//统计:设备详情-历史页
		TCAgent.onEvent(mAppContext, "A37-设备-设备详情", "A3702-点击设备详情-历史页");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
