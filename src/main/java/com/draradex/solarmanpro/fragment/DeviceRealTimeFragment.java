/*
 * Shows a device's live readings as a vertical list of item views, built from the detail data held
 * by the host DeviceMainNewActivity. onCreateView inflates and binds the layout and hooks
 * pull-to-refresh to the activity's doGetDetail. onUpdate pulls the detail, time zone and device
 * type from the activity, turns each parameter category into a DeviceRealTimeEntity and rebuilds
 * lyModule from scratch. For inverters, fields of the "electric" category are also stored in a map
 * by storage name, and that category is drawn with InverterProductionItemView instead of
 * DeviceRealTimeItemView. onRefreshComplete stops the refresh indicator, and views must be bound
 * before onUpdate runs because it writes into lyModule.
 */
package com.draradex.solarmanpro.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.view.RefreshInnerNestedScrollView;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.DeviceMainNewActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.solarmanpro.bean.device.DeviceRealTimeEntity;
import com.draradex.solarmanpro.bean.device.InverterValueBean;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.okhttp.retBean.DeviceDetailRetBean;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.DeviceRealTimeItemView;
import com.draradex.solarmanpro.view.InverterProductionItemView;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class DeviceRealTimeFragment extends AbstractAppCompatFragment<DeviceMainNewActivity> {

    /**
     * Pull-to-refresh scroll container; its refresh triggers a new detail request.
     */
    @BindView(R.id.mSvDetail)
    SubScrollView mSvDetail;
    /**
     * Container that onUpdate empties and refills with one view per category.
     */
    @BindView(R.id.lyModule)
    LinearLayout lyModule;

    //数据
    private DeviceDetailRetBean deviceDetailInfo;//设备详情
    private TimeZone deviceTimeZone;//设备的时区
    private DeviceType deviceType;//设备类型
    private List<DeviceRealTimeEntity> realTimeEntities;// 实时数据的list
    /**
     * Created only when the type is INVERTER; for other types it stays null and is read only on
     * the inverter path.
     */
    private Map<String, InverterValueBean> inverterValuesMaps;//逆变器实时数据的Map，逆变器需要根据条目展示对应的数据

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: container only supplies layout parameters, and the returned root
        // is attached by the fragment machinery.
        View root = inflater.inflate(R.layout.device_real_time_fragment, container, false);
        // Binding must come before initView, which dereferences mSvDetail.
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    /**
     * 设置UI
     */
    private void initView() {
        mSvDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RefreshInnerNestedScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
                // With no host activity the refresh request is dropped, and nothing here stops the
                // indicator.
                if (mPActivity != null) {
                    mPActivity.doGetDetail();
                }
            }
        });
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Without a host activity nothing is rebuilt and the current views stay.
        if (mPActivity != null) {
            //1.1 获取上级数据
            //1.1.1 设备详情
            deviceDetailInfo = mPActivity.getDeviceDetailInfo();
            //1.1.2 时区
            deviceTimeZone = mPActivity.getDeviceTimeZone();
            //1.1.3 设备类型
            deviceType = mPActivity.getDeviceType();
            //1.2 初始化数据
            realTimeEntities = new ArrayList<>();
            if (deviceType == DeviceType.INVERTER) {
                //是逆变器，需要分类处理
                inverterValuesMaps = new HashMap<>();
            }
            //1.3 根据deviceDetailInfo对数据进行塞值
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            //1.3.1 获取paramCategoryList
            if (deviceDetailInfo != null && deviceDetailInfo.getParamCategoryList() != null && !deviceDetailInfo.getParamCategoryList()
                    .isEmpty()) {
                List<DeviceDetailRetBean.ParamCategoryListBean> paramCategoryListBeans = deviceDetailInfo.getParamCategoryList();
                for (int i = 0; i < paramCategoryListBeans.size(); i++) {
                    DeviceDetailRetBean.ParamCategoryListBean paramCategoryListBean = paramCategoryListBeans.get(i);
                    if (paramCategoryListBean != null) {
                        int serialNumber = StringUtil.getIntValue(paramCategoryListBean.getSerialNumber());//序号
                        // A null tag becomes "", so each entity carries a non-null tag.
                        String tag = paramCategoryListBean.getTag() == null ? "" : paramCategoryListBean.getTag();//标记
                        List<DeviceRealTimeEntity.DeviceRealTimeGridEntity> gridSource = new ArrayList<>();
                        if (paramCategoryListBean.getFieldList() != null && !paramCategoryListBean.getFieldList().isEmpty()) {
                            List<DeviceDetailRetBean.ParamCategoryListBean.FieldListBean> fieldListBeans = paramCategoryListBean.getFieldList();
                            for (int j = 0; j < fieldListBeans.size(); j++) {
                                DeviceDetailRetBean.ParamCategoryListBean.FieldListBean fieldListBean = fieldListBeans.get(j);
                                if (fieldListBean != null) {
                                    // Display text built from storage name, raw value and unit;
                                    // the same string goes into the grid cell and, for inverters,
                                    // the map.
                                    String valueStr = DeviceHelper.getDeviceParamsDescribeByKey(mPActivity, fieldListBean.getStorageName(),
                                            fieldListBean.getValue(), fieldListBean.getUnit());
                                    gridSource.add(new DeviceRealTimeEntity.DeviceRealTimeGridEntity(fieldListBean.getStorageName(), 0, 0,
                                            StringUtil.formatStr(fieldListBean.getKey()), valueStr, false, -1));
                                    // Only fields of the "electric" category enter the map; a
                                    // repeated storage name overwrites the earlier entry.
                                    if ("electric".equals(tag)) {
                                        if (deviceType == DeviceType.INVERTER) {
                                            //逆变器，需要特殊处理，所以保存具体的值
                                            inverterValuesMaps.put(fieldListBean.getStorageName(), new InverterValueBean(valueStr, fieldListBean.getUnit(), fieldListBean.getValue()));
                                        }
                                    }

                                }
                            }
                        }
                        // Added even when gridSource is empty, so a category with no fields still
                        // gets a view; null categories were skipped above.
                        realTimeEntities.add(new DeviceRealTimeEntity(serialNumber, paramCategoryListBean.getName(), tag, gridSource));
                    }
                }
            }
            //1.4 根据解析后的数据显示视图列表
            lyModule.removeAllViews();
            for (int i = 0; i < realTimeEntities.size(); i++) {
                DeviceRealTimeEntity realTimeEntity = realTimeEntities.get(i);
                // The null check comes first so getTag is never called on a null entity.
                if (realTimeEntity != null && "electric".equals(realTimeEntity.getTag())) {
                    //是electric类型的item且设备类型是逆变器，需要显示铺满屏幕的发电量View
                    if (deviceType == DeviceType.INVERTER) {
                        // The inverter view receives the whole map rather than only this entity's
                        // grid; continue skips the generic view below.
                        InverterProductionItemView realTimeItemView = new InverterProductionItemView(mPActivity);
                        realTimeItemView.setData(realTimeEntity, inverterValuesMaps, checkIsNeedShowAll(realTimeEntity.getType()));
                        lyModule.addView(realTimeItemView, layoutParams);
                        continue;
                    }

                }
                DeviceRealTimeItemView realTimeItemView = new DeviceRealTimeItemView(mPActivity);
                //类型为1或2时不显示全部
                realTimeItemView.setData(realTimeEntity, realTimeEntity == null ? true : checkIsNeedShowAll(realTimeEntity.getType()));
                lyModule.addView(realTimeItemView, layoutParams);
            }
        }
    }

    /**
     * Stops the pull-to-refresh indicator; the null check covers a call made before onCreateView
     * has bound the views.
     */
    public void onRefreshComplete() {
        if (mSvDetail != null) {
            mSvDetail.onRefreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a TalkingData analytics event each time this page resumes.
        TCAgent.onEvent(mAppContext, "A37-\u8bbe\u5907-\u8bbe\u5907\u8be6\u60c5",
                "A3701-\u663e\u793a\u8bbe\u5907\u8be6\u60c5-\u5b9e\u65f6\u9875");
    }

    /**
     * False only for types 1 and 2; any other value, including 0, means show all.
     */
    private boolean checkIsNeedShowAll(int type) {
        if (type == 1 || type == 2) {
            return false;
        }
        return true;
    }

}
