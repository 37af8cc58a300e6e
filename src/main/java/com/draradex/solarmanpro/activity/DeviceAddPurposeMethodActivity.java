/*
 * Lets the user choose whether the device being added replaces a gateway already in the plant, and
 * returns that choice to the calling activity as a result. startFromReplace packs the plant id,
 * time zone and current replacement gateway into extras and starts the screen for result with
 * request code 45. onCreate reads those extras in getData, and initView then wires the switch and
 * the list and sets the starting state from replaceId. Turning the switch on loads the plant's
 * gateways via doGet; tapping a row makes it the only selection and copies its id, sn and type
 * into the replace fields. tvComplete returns RESULT_OK, with the replace extras only when the
 * switch is on, while back returns RESULT_CANCELED.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.PlantGatewayListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;
import java.util.TimeZone;

public class DeviceAddPurposeMethodActivity extends AbstractActivity {


	@BindView(R.id.tvMethod)
	SubTextView tvMethod;

	@BindView(R.id.tvPurpose)
	SubTextView tvPurpose;

	@BindView(com.draradex.rxwidget.R.id.tvTitle)
	SubTextView tvTitle;

	@BindView(R.id.btnBack)
	SubImageButton btnBack;

	@BindView(R.id.lyList)
	LinearLayout lyList;
	@BindView(R.id.lvList)
	ListView lvList;

	@BindView(R.id.tvComplete)
	SubTextView tvComplete;

	@BindView(R.id.lyRoot)
	RelativeLayout lyRoot;

	@BindView(R.id.swReplace)
	ShSwitchView swReplace;

	@BindView(R.id.lyMethod)
	LinearLayout lyMethod;

	/** 电站Id */
	private String plantId;
	/** 电站时区 */
	private TimeZone plantTimezone;


	/** 替换采集器SN */
	private String replaceSn = "";
	/** 替换采集器ID */
	private String replaceId = "";
	/** 替换采集器类型 */
	private String replaceType = "";

	/** 是否是替换 */
	private boolean isReplace;


	/**
	 * Read from the extras with 45 as its default; startFromReplace always stores 45.
	 */
	private int requestCode;


	/** 数据列表 */
	private List<PlantGatewayListRetBean.CommonBean> dataBeanList;

	/** 网络请求 */
	private PlantServiceImpl plantService;

	@OnClick(R.id.btnBack)
	void onBack() {
		onBackKey();
	}

	/**
	 * 启动替换网关
	 */
	public static void startFromReplace(Activity activity, String plantId, TimeZone plantTimezone, String replaceSn, String replaceId, String replaceType) {
		// The keys written here must match the ones getData reads back.
		Bundle bundle_ = new Bundle();
		bundle_.putString("plantId", plantId);
		bundle_.putSerializable("plantTimezone", plantTimezone);
		bundle_.putString("replaceSn", replaceSn);
		bundle_.putString("replaceId", replaceId);
		bundle_.putString("replaceType", replaceType);
		//替换网关
		bundle_.putInt("requestCode", 45);
		AppUtil.startActivityForResult_(activity, DeviceAddPurposeMethodActivity.class, bundle_, 45);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_add_purpose_method_activity);
		ActivityManager.getStackManager().pushActivity(this);
		ButterKnife.bind(this);
		// getData must run before initView, because initIsReplace decides the switch state from
		// the replaceId that getData loads.
		getData();
		initView();
	}

	/**
	 * Must exist before any updateList call, because updateList always hands the list to it.
	 */
	private Adapter mAdapter;

	private void getData() {
		Bundle bundle_ = getIntent().getExtras();
		// Without extras, every field keeps its default: replaceId stays empty, so the switch
		// starts off, and plantId stays null, so doGet returns without a request.
		if (bundle_ != null) {

			plantId = bundle_.getString("plantId", "");
			plantTimezone = (TimeZone) bundle_.getSerializable("plantTimezone");

			replaceSn = bundle_.getString("replaceSn", "");
			replaceId = bundle_.getString("replaceId", "");
			replaceType = bundle_.getString("replaceType", "");

			requestCode = bundle_.getInt("requestCode", 45);
		}
	}

	private void initView() {
		plantService = new PlantServiceImpl(mPActivity);


		//替换网关
		swReplace.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
			@Override
			public void onSwitchStateChange(boolean isOn) {
				// The on branch leaves tvComplete alone; checkIsCanReplace sets its visibility
				// once the list loads and a row is picked.
				if (isOn) {
					lyList.setVisibility(View.VISIBLE);
					tvPurpose.setText(getResources().getString(R.string.device_add_purpose_method_text4));
					tvMethod.setText(getResources().getString(R.string.device_add_purpose_method_text6));
					doGet();

					//配网方式_替换网关_开启
					TCAgent.onEvent(mAppContext, "A22-点击添加网关/采集器", "A2208-点击开启替换电站内现有网关/采集器");
				} else {
					// With replacement off no gateway has to be chosen, so completing is allowed
					// at once.
					tvComplete.setVisibility(View.VISIBLE);
					lyList.setVisibility(View.GONE);
					tvPurpose.setText(getResources().getString(R.string.device_add_purpose_method_text3));
					tvMethod.setText(getResources().getString(R.string.device_add_purpose_method_text5));
				}
			}
		});


		mAdapter = new Adapter(mPActivity);
		// build can return null; in that case the list simply has no empty view.
		ListEmptyView emptyView = ListEmptyView.build(mPActivity, ListEmptyView.class);
		if (null != emptyView) {
			emptyView.updateTv(getResources().getString(R.string.device_add_purpose_method_text7));
			lvList.setEmptyView(emptyView);
		}
		lvList.setAdapter(mAdapter);


		lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Example with three rows: tapping unchecked row 1 copies its id, sn and type into
				// the replace fields, checks it and unchecks rows 0 and 2. Tapping row 1 again
				// clears the three fields and unchecks it, so no row is selected.
				if (dataBeanList != null && dataBeanList.size() > position) {
					for (int i = 0; i < dataBeanList.size(); i++) {
						if (i == position) {
							boolean isChecked = dataBeanList.get(i).isChecked();
							if (isChecked) {
								replaceId = "";
								replaceSn = "";
								replaceType = "";
							} else {
								replaceId = dataBeanList.get(i).getDeviceId();
								replaceSn = dataBeanList.get(i).getSn();
								replaceType = dataBeanList.get(i).getType();
							}
							dataBeanList.get(i).setChecked(!isChecked);
						} else {
							dataBeanList.get(i).setChecked(false);
						}
					}
				}
				//保持只能选择其中一项
				updateList();
			}
		});


		//初始化是否是替换
		initIsReplace();
	}

	/** 初始化是否是替换 */
	private void initIsReplace() {
		// The switch starts on only when the caller passed a usable replacement gateway id.
		isReplace = StringUtil.isStringValueValid(replaceId);
		swReplace.setOn(isReplace);
		if (swReplace.isOn()) {
			lyList.setVisibility(View.VISIBLE);
			tvPurpose.setText(getResources().getString(R.string.device_add_purpose_method_text4));
			tvMethod.setText(getResources().getString(R.string.device_add_purpose_method_text6));
		} else {
			tvComplete.setVisibility(View.VISIBLE);
			lyList.setVisibility(View.GONE);
			tvPurpose.setText(getResources().getString(R.string.device_add_purpose_method_text3));
			tvMethod.setText(getResources().getString(R.string.device_add_purpose_method_text5));
		}
	}

	private void checkIsCanReplace() {
		isReplace = StringUtil.isStringValueValid(replaceId);
		if (isReplace) {
			// tvComplete shows only when a gateway is selected; INVISIBLE keeps its space so the
			// layout does not jump.
			tvComplete.setVisibility(View.VISIBLE);
		} else {
			tvComplete.setVisibility(View.INVISIBLE);
		}
	}

	private void doGet() {
		// With no plant there is nothing to fetch, so no request is made.
		if (plantId == null || plantId.equals("")) {
			return;
		}
		if (plantService == null) {
			plantService = new PlantServiceImpl(mPActivity);
		}
		plantService.getPlantGatewayList(plantId, false)
				.subscribe(new CommonSubscriber<PlantGatewayListRetBean>(mPActivity) {
					@Override
					protected void onRightReturn(PlantGatewayListRetBean data) {
						if (data != null) {
							// Replaces the whole list; updateList then re-marks the row matching
							// replaceId, so a gateway passed in at launch shows as checked once
							// the list arrives.
							dataBeanList = data.getCommon();
							updateList();

						}

					}

					@Override
					protected void onErrorReturn(int code, PlantGatewayListRetBean data) {
						super.onErrorReturn(code, data);
					}

					@Override
					protected void onFinish() {
						super.onFinish();
					}
				});
	}

	/** 更新列表 */
	private void updateList() {
		// When replaceId is empty the check flags are left as they are, so clearing a selection by
		// a second tap survives this refresh.
		if (dataBeanList != null && !dataBeanList.isEmpty()) {
			if (StringUtil.isStringValueValid(replaceId)) {
				for (int i = 0; i < dataBeanList.size(); i++) {
					if (dataBeanList.get(i) != null) {
						if (replaceId.equals(dataBeanList.get(i).getDeviceId())) {
							dataBeanList.get(i).setChecked(true);
						} else {
							dataBeanList.get(i).setChecked(false);
						}
					}
				}
			}
		}
		// Called even when the list is null or empty, after which tvComplete is rechecked against
		// the current replaceId.
		mAdapter.setDatas(dataBeanList);
		checkIsCanReplace();
	}

	/** 下一步处理（当前产品和产品替换时跳转传递替换产品ID） */
	private void handleOkResult() {
		Intent returnIntent = new Intent();
		// With the switch off, the result carries no replace extras, only RESULT_OK.
		if (swReplace.isOn()) {
			returnIntent.putExtra("replaceId", replaceId);
			returnIntent.putExtra("replaceSn", replaceSn);
			returnIntent.putExtra("replaceType", replaceType);
		}
		setResult(Activity.RESULT_OK, returnIntent);
		AppUtil.finish_(mPActivity);
	}


	/** 完成，下一步 */
	@OnClick(R.id.tvComplete)
	void toComplete() {
		handleOkResult();
	}

	@Override
	public void onBackKey() {
		// Overriding back gives the caller an explicit RESULT_CANCELED, so it can tell a back
		// press from completion.
		setResult(Activity.RESULT_CANCELED, new Intent());
		AppUtil.finish_(mPActivity);
	}


	//ListView Adapter
	static class Adapter extends AbsSingleTypeLvAdapter<PlantGatewayListRetBean.CommonBean, DeviceAddPurposeMethodActivity> {

		public Adapter(Activity activity) {
			// The base adapter is given the row class and the row layout to build each list item.
			super(activity, LvItem.class, R.layout.device_add_purpose_lv_item_layout);
		}
	}

	//ListView Item
	static class LvItem extends AbsLvItemView<PlantGatewayListRetBean.CommonBean, DeviceAddPurposeMethodActivity> {

		@BindView(R.id.tvListText)
		SubTextView tvListText;

		@BindView(R.id.ivSelected)
		ImageView ivSelected;

		public LvItem(Context context, int itemLayoutResId) {
			super(context, itemLayoutResId);
		}

		@Override
		public void updateUi(int position, List<? extends PlantGatewayListRetBean.CommonBean> datas) {
			// The base call runs first; the code below reads the inherited entity for this
			// position.
			super.updateUi(position, datas);

			tvListText.setText(StringUtil.formatStr(entity.getSn()));
			// INVISIBLE rather than GONE keeps the tick's space, so the serial text does not shift
			// when the selection changes.
			ivSelected.setVisibility(entity.isChecked() ? View.VISIBLE : View.INVISIBLE);
		}
	}

}
