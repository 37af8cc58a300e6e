/*
 * Shows the device summary part of the business home screen, gated by PermissionHelper codes. With
 * "B/H/A1", BusinessDeviceViewManager fills lyDetail with cards whose clicks open
 * DeviceListActivity, some of them with a device-state filter. With it, swipe-to-refresh and
 * onUpdate also fetch count info from DeviceServiceImpl for the business time zone and hand it to
 * the manager. Without that code, lyDetail is emptied and a refresh only stops the spinner after a
 * delay. The lyDevice entry is shown separately, only with "B/A/A1".
 */
package com.draradex.solarmanpro.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.DeviceListActivity;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.constant.DeviceStatus;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.manager.BusinessDeviceViewManager;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceCountInfoReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.GetDeviceListReqBean;
import com.draradex.solarmanpro.okhttp.retBean.DeviceCountInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.DeviceServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;
import java.util.TimeZone;

public class BusinessDeviceFragment extends AbstractFragment {

    @BindView(R.id.ivDevice)
    ImageView ivDevice;
    @BindView(R.id.lyDevice)
    LinearLayout lyDevice;
    @BindView(R.id.lyDetail)
    LinearLayout lyDetail;
    @BindView(R.id.mSvDevice)
    SwipeRefreshLayout mSvDevice;

    private DeviceServiceImpl deviceService;

    private boolean isFirst = true;

    private BusinessDeviceViewManager deviceViewManager;

    // 业务时区
    private TimeZone businessTimeZone;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_device_fragment, container, false);
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        deviceService = new DeviceServiceImpl(mPActivity);

        // Hidden entirely (GONE) rather than disabled when the permission is missing.
        lyDevice.setVisibility(PermissionHelper.getInstance().checkIsHasInnerPermission("B/A/A1") ? View.VISIBLE : View.GONE);

        String timeZoneId = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");

        if (StringUtil.isStringValueValid(timeZoneId)) {
            // For an unrecognized id, TimeZone.getTimeZone returns GMT, not the device default.
            businessTimeZone = TimeZone.getTimeZone(timeZoneId);
        } else {
            businessTimeZone = TimeZone.getDefault();
        }

        if (businessTimeZone == null) {
            businessTimeZone = TimeZone.getDefault();
        }

        boolean hasDeviceException = PermissionHelper.getInstance().checkIsHasInnerPermission("B/H/A1");
        if (hasDeviceException) {
            deviceViewManager = new BusinessDeviceViewManager(mPActivity, businessTimeZone);
            mSvDevice.setColorSchemeResources(com.draradex.configlib.R.color.title_bg_color);
            mSvDevice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    doGet();
                }
            });

            // Builds the card layout right away; the counts arrive later through doGetCountStatus.
            updateDeviceView();
        } else {
            // In this branch no refresh listener is set. gotoRefresh still reaches doGet, which
            // checks the permission again and only stops the spinner.
            lyDetail.removeAllViews();
        }
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        gotoRefresh();
    }

    private void updateDeviceView() {
        if (deviceViewManager == null) {
            deviceViewManager = new BusinessDeviceViewManager(mPActivity, businessTimeZone);
        }

        // Only onClick(int) acts. Cell types 1000, 1100 and 1200 open the unfiltered list. Type
        // 1001 passes a request that carries only the language. Types 1002 to 1004 also set the
        // device state to NORMAL, OFFLINE or ALERTING.
        deviceViewManager.manageBusinessOperaCard(lyDetail, new BusinessOperaViewOnClickListener() {
            @Override
            public void onClick(int cellType, String valueFromView, String otherParam) {}

            @Override
            public void onClick(int cellType, String otherParam) {}

            @Override
            public void onClick(int cellType) {
                if (cellType == 1000) {
                    toDeviceList();
                } else if (cellType == 1100) {
                    toDeviceList();
                } else if (cellType == 1200) {
                    toDeviceList();
                } else if (cellType == 1001) {
                    GetDeviceListReqBean getDeviceListReqBean = new GetDeviceListReqBean(AppUtil.getLan(mPActivity));
                    toDeviceListFilter(getDeviceListReqBean);
                } else if (cellType == 1002) {
                    GetDeviceListReqBean getDeviceListReqBean = new GetDeviceListReqBean(AppUtil.getLan(mPActivity));
                    getDeviceListReqBean.setDeviceState(String.valueOf(DeviceStatus.NORMAL.getStatus()));
                    toDeviceListFilter(getDeviceListReqBean);
                } else if (cellType == 1003) {
                    GetDeviceListReqBean getDeviceListReqBean = new GetDeviceListReqBean(AppUtil.getLan(mPActivity));
                    getDeviceListReqBean.setDeviceState(String.valueOf(DeviceStatus.OFFLINE.getStatus()));
                    toDeviceListFilter(getDeviceListReqBean);
                } else if (cellType == 1004) {
                    GetDeviceListReqBean getDeviceListReqBean = new GetDeviceListReqBean(AppUtil.getLan(mPActivity));
                    getDeviceListReqBean.setDeviceState(String.valueOf(DeviceStatus.ALERTING.getStatus()));
                    toDeviceListFilter(getDeviceListReqBean);
                }
            }

            @Override
            public void onItemClick(int cellType, String valueFromView, String otherParam) {}

            @Override
            public void onItemClick(int cellType, String orgValue, String currentValue, RelationEntity currentRelation, List<RoleCodeItemEntity> roleCodes) {}

            @Override
            public void onDatePick(boolean isEndLimit, int cellType, String startDate, String endDate, String showDate, String otherParam) {}

            @Override
            public void onTypePick(boolean isEndLimit, int cellType, long minMonth, long maxYear, int currentTypeId) {}

        });
    }

    /**
     * The permission is checked on every refresh. Without it, the spinner stops after 500 ms. With
     * it, counts are requested without a dialog, and the spinner stops after a fixed 800 ms
     * whether or not the response has arrived.
     */
    private void doGet() {
        boolean hasDeviceException = PermissionHelper.getInstance().checkIsHasInnerPermission("B/H/A1");
        if (!hasDeviceException) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mSvDevice != null) {
                        mSvDevice.setRefreshing(false);
                    }
                }
            }, 500);
            return;
        }

        doGetCountStatus(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSvDevice != null) {
                    mSvDevice.setRefreshing(false);
                }
            }
        }, 800);
    }

    /**
     * Recreates the service and falls back to the default time zone when these are null, so this
     * method does not depend on initView having set them.
     */
    private void doGetCountStatus(boolean showDialog) {
        if (deviceService == null) {
            deviceService = new DeviceServiceImpl(mPActivity);
        }

        if (businessTimeZone == null) {
            businessTimeZone = TimeZone.getDefault();
        }

        GetDeviceCountInfoReqBean reqBean = new GetDeviceCountInfoReqBean(businessTimeZone.getID());

        deviceService.getDeviceCountInfo(reqBean, showDialog)
                .subscribe(new CommonSubscriber<DeviceCountInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(DeviceCountInfoRetBean retBean) {
                        updateCountStatusUI(retBean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void updateCountStatusUI(DeviceCountInfoRetBean retBean) {
        if (deviceViewManager != null) {
            deviceViewManager.updateCountStatusData(retBean);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Does nothing until the view is bound. Any running indicator is switched off and then on
     * again, and doGet sends a new request even if an earlier one is still pending.
     */
    public void gotoRefresh() {
        if (mSvDevice == null) {
            return;
        }

        if (mSvDevice.isRefreshing()) {
            mSvDevice.setRefreshing(false);
        }
        mSvDevice.setRefreshing(true);

        doGet();
    }

    private void toDeviceListFilter(GetDeviceListReqBean bean){
        DeviceListActivity.startFrom(mPActivity, bean);
    }

    /**
     * Bound as lyDevice's click handler by the view binding, and also called for cell types 1000,
     * 1100 and 1200.
     */
    @OnClick(R.id.lyDevice)
    void toDeviceList() {
        DeviceListActivity.startFrom(mPActivity);
        TCAgent.onEvent(mAppContext, "A11-运维-首页", "A15-点击设备-设备");
    }
}
