/*
 * Shows a grid of application entries and opens the matching activity when an entry is tapped.
 * Whether an entry is shown depends on ApplicationHelper checks and on whether the logged-in
 * organization's area belongs to China. initView builds the grid once with isOrgBelong2China still
 * false, then asks BusinessInfoHelper to check the organization's area id. Its onReceiveIsChina
 * callback stores the answer and rebuilds the list. An EditBusinessEvent received through EventBus
 * repeats that check, so the grid follows business edits. Each entry carries an integer type that
 * toNext maps back to the activity to launch.
 */
package com.draradex.solarmanpro.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.InsuranceActivity;
import com.draradex.solarmanpro.activity.MaintainRecordListActivity;
import com.draradex.solarmanpro.activity.ScanCollectorActivity;
import com.draradex.solarmanpro.activity.SimCardRechargeActivity;
import com.draradex.solarmanpro.adapter.ApplicationGridAdapter;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.bean.SingleGridEntity;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.event.EditBusinessEvent;
import com.draradex.solarmanpro.help.ApplicationHelper;
import com.draradex.solarmanpro.help.BusinessInfoHelper;
import com.draradex.solarmanpro.listener.BusinessInfoReceiveListener;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplicationFragment extends AbstractFragment {

    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.gridView)
    GridView gridView;

    private ApplicationGridAdapter gridAdapter;

    private CommonServiceImpl commonService;
    private BusinessInfoHelper businessInfoHelper;

    /**
     * Area id of the logged-in organization, read from UserDao. It keeps its previous value,
     * initially "", when UserDao.getInStance() returns null, and whatever it holds is still passed
     * to the China check.
     */
    private String loginOrgAreaId = "";
    /**
     * Starts false, so the first grid build, done before the asynchronous check answers, uses
     * checkSimRechargeVisibility(false) and checkInsuranceVisibility(false).
     */
    private boolean isOrgBelong2China = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.application_fragment, container, false);
        // Binding has to happen before initView, because initView uses gridView straight away.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        commonService = new CommonServiceImpl(mPActivity);

        if (UserDao.getInStance() != null) {
            loginOrgAreaId = UserDao.getInStance().getOrgAreaId();
        }

        gridAdapter = new ApplicationGridAdapter(mPActivity);

        gridView.setAdapter(gridAdapter);

        // The guards skip clicks whose position is no longer in the adapter's list. For example,
        // position 3 with only three entries does nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (gridAdapter != null) {
                    if (gridAdapter.getDatas() != null) {
                        if (gridAdapter.getDatas().size() > position) {
                            SingleGridEntity gridEntity = gridAdapter.getItem(position);
                            if (gridEntity != null) {
                                int selectedType = gridEntity.getType();
                                toNext(selectedType);
                            }
                        }
                    }
                }
            }
        });

        // Only onReceiveIsChina acts. It is the path by which the helper's answer reaches
        // formatSupportedOperateTypeList, through updateUI.
        businessInfoHelper = new BusinessInfoHelper(mPActivity, new BusinessInfoReceiveListener() {
            @Override
            public void onReceiveIsChina(boolean isBelong2China) {
                isOrgBelong2China = isBelong2China;
                updateUI();
            }

            @Override
            public void onReceiveAreaInfo(AreaInfoRetBean areaInfoRetBean) {

            }

            @Override
            public void onReceivePhoneAreaCode(PhoneAreaCodeListRetBean.CommonBean commonBean) {

            }
        });

        // Fills the grid at once with the default flag. The check that follows may call updateUI
        // again when BusinessInfoHelper reports back.
        updateUI();
        checkOrgIsBelong2China();
    }

    /**
     * Re-reads the area id on every call, so a check triggered by an edit event uses the current
     * organization rather than the one seen in initView.
     */
    private void checkOrgIsBelong2China() {
        if (UserDao.getInStance() != null) {
            loginOrgAreaId = UserDao.getInStance().getOrgAreaId();
        }

        if (businessInfoHelper != null) {
            businessInfoHelper.checkOrgIsBelong2China(loginOrgAreaId, false);
        }
    }

    /**
     * Replaces the adapter's whole list with a freshly built one. It needs gridAdapter, so it only
     * works once initView has run.
     */
    private void updateUI() {
        gridAdapter.setDatas(formatSupportedOperateTypeList());
    }

    /**
     * Builds the entries in a fixed order, each guarded by its own ApplicationHelper visibility
     * check. The number passed to formatOperateTypeSingleEntity is the type that toNext later
     * switches on, so the two must stay in step. For example, if only the local mode and
     * maintenance checks pass, the list holds two entries, of types 2 and 6, in that order.
     */
    public List<SingleGridEntity> formatSupportedOperateTypeList() {
        List<SingleGridEntity> entities = new ArrayList<>();

        // WiFi配置 ---------------------------------------------------------------------
        if (ApplicationHelper.checkWifiConfigVisibility()) {
            SingleGridEntity wifiConfigEntity = ApplicationHelper.formatOperateTypeSingleEntity(mPActivity, 1);
            entities.add(wifiConfigEntity);
        }

        // 本地模式 ---------------------------------------------------------------------
        if (ApplicationHelper.checkLocalModeVisibility()) {
            SingleGridEntity moreEntity = ApplicationHelper.formatOperateTypeSingleEntity(mPActivity, 2);
            entities.add(moreEntity);
        }

        // SIM卡充值 -------------------------------------------------------------------
        if (ApplicationHelper.checkSimRechargeVisibility(isOrgBelong2China)) {
            SingleGridEntity simCardEntity = ApplicationHelper.formatOperateTypeSingleEntity(mPActivity, 3);
            entities.add(simCardEntity);
        }

        // 保险 ------------------------------------------------------------------------
        if (ApplicationHelper.checkInsuranceVisibility(isOrgBelong2China)) {
            SingleGridEntity insuranceEntity = ApplicationHelper.formatOperateTypeSingleEntity(mPActivity, 4);
            entities.add(insuranceEntity);
        }

        // 通讯检测 --------------------------------------------------------------------
        if (ApplicationHelper.checkCommCheckVisibility()) {
            SingleGridEntity commCheckEntity = ApplicationHelper.formatOperateTypeSingleEntity(mPActivity, 5);
            entities.add(commCheckEntity);
        }

        // 维保记录 ---------------------------------------------------------------------
        if (ApplicationHelper.checkMaintainVisibility()) {
            SingleGridEntity keepRecordEntity = ApplicationHelper.formatOperateTypeSingleEntity(mPActivity, 6);
            entities.add(keepRecordEntity);
        }

        return entities;
    }

    /**
     * Any type outside 1 to 6 is ignored. Types 1 to 4 also log an analytics event through
     * TCAgent; types 5 and 6 only launch their activity.
     */
    private void toNext(int type) {
        switch (type) {
            case 1:
                toScanCollector();
                break;
            case 2:
                toLocalMode();
                break;
            case 3:
                toRecharge();
                break;
            case 4:
                toInsurance();
                break;
            case 5:
                toCommCheck();
                break;
            case 6:
                toKeepRecords();
                break;
            default:
                break;
        }
    }

    private void toScanCollector() {
        ScanCollectorActivity.startFromByConfig(mPActivity);
        TCAgent.onEvent(mAppContext, "A16-点击应用", "A29-点击打开WiFi配置");
    }

    /**
     * WiFi config, local mode and communication check all open ScanCollectorActivity, each through
     * a different static starter.
     */
    private void toLocalMode() {
        ScanCollectorActivity.startFromLocalMode(mPActivity);
        TCAgent.onEvent(mAppContext, "A16-点击应用", "A32-点击打开本地模式");
    }

    private void toRecharge() {
        SimCardRechargeActivity.startFrom(mPActivity);
        TCAgent.onEvent(mAppContext, "A16-点击应用", "A30-点击打开SIM卡充值");
    }

    private void toInsurance() {
        InsuranceActivity.startFrom(mPActivity);
        TCAgent.onEvent(mAppContext, "A16-点击应用", "A31-点击打开保险");
    }

    private void toCommCheck() {
        ScanCollectorActivity.startFromCommCheck(mPActivity);
    }

    private void toKeepRecords() {
        MaintainRecordListActivity.startFrom(mPActivity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription runs from onCreate to onDestroy, which lasts longer than the view
        // created in onCreateView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 编辑业务收到的事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onEditBusinessEvent(EditBusinessEvent event) {
        // A non-null event only triggers the China check again. The grid changes later, if and
        // when the helper calls back.
        if (event != null) {
            checkOrgIsBelong2China();
        }
    }

}
