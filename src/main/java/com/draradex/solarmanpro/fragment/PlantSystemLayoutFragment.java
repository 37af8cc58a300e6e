/*
 * Displays a plant's panel layout inside PlantMainNewActivity. onUpdate copies the plant id, time
 * zone and permission data from the host activity, then starts a fixed chain of three requests:
 * real-time status, then layout items, then day power records. Each request starts the next from
 * its onFinish callback. updateSystemLayout joins layout items to power records by device id,
 * scales a color legend and builds a SystemLayoutView, or shows a tip when there are no valid
 * items or more than 50. The isCan2Detail flag is set only when the view is built, and it gates
 * the tap that opens the full layout screen.
 */
package com.draradex.solarmanpro.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.view.RefreshInnerNestedScrollView;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.PlantMainNewActivity;
import com.draradex.solarmanpro.activity.PlantSystemLayoutActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.solarmanpro.bean.PlantSystemLayoutItemEntity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.constant.ChartDateType;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.help.SystemLayoutHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.PlantBasicInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantLayoutInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantLayoutPowerRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantRealTimeRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.util.UnitUtil;
import com.draradex.solarmanpro.view.SystemLayoutView;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class PlantSystemLayoutFragment extends AbstractAppCompatFragment {
    /**
     * Copied from the host activity in onUpdate; when null or empty, every request and the detail
     * tap return early.
     */
    private String plantId;
    private PlantBasicInfoRetBean plantBasicInfo;
    /**
     * Taken from the real-time response; 0 means unknown, and doGetLayoutPower replaces it with
     * the current time in the plant's time zone. It is also passed on to the detail screen.
     */
    private long lastUpdateTime = 0L;
    private TimeZone plantTimeZone;//时区
    private RelationEntity relationEntity;
    private List<RoleCodeItemEntity> roleCodeList;

    @BindView(R.id.tvTips)
    SubTextView tvTips;
    @BindView(R.id.lySystemLayout)
    LinearLayout lySystemLayout;
    @BindView(R.id.lyLayout)
    LinearLayout lyLayout;
    @BindView(R.id.mSvLayout)
    SubScrollView mSvLayout;
    @BindView(R.id.tvLayout)
    SubTextView tvLayout;
    @BindView(R.id.tvMax)
    SubTextView tvMax;
    @BindView(R.id.tvColorPoint)
    SubTextView tvColorPoint;
    @BindView(R.id.tvMin)
    SubTextView tvMin;

    @BindView(R.id.flLayout)
    FrameLayout flLayout;
    @BindView(R.id.lyTips)
    LinearLayout lyTips;
    @BindView(R.id.lyGuide)
    LinearLayout lyGuide;

    /**
     * Only DAY is assigned in this class; SystemLayoutHelper uses it to choose the unit key, value
     * and date read from each record.
     */
    private ChartDateType curDateType = ChartDateType.DAY;
    /**
     * Replaced only when a layout response arrives non-null, so the previous list is kept
     * otherwise.
     */
    private List<PlantLayoutInfoRetBean.LayoutItemBean> layoutItemBeanList;
    /**
     * Same rule as the layout list: a previous refresh's records stay until a non-null power
     * response replaces them.
     */
    private List<PlantLayoutPowerRetBean.RecordsBean> recordsBeanList;
    private SystemLayoutView systemLayoutView;

    /**
     * True only after a SystemLayoutView was built in updateSystemLayout; it enables the layout
     * row and blocks toLayout otherwise.
     */
    private boolean isCan2Detail = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plant_system_layout_fragment,container,false);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Starts in the tip state with the layout hidden; a pull-to-refresh reruns onUpdate and so the
     * whole request chain.
     */
    private void initView(){
        flLayout.setVisibility(View.GONE);
        lyTips.setVisibility(View.VISIBLE);
        lyGuide.setVisibility(View.GONE);
        curDateType = ChartDateType.DAY;
        mSvLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RefreshInnerNestedScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RefreshInnerNestedScrollView> refreshView) {
                onUpdate();
            }
        });
    }

    /**
     * First step of the chain; its lastUpdateTime feeds the power request and the detail screen.
     */
    private void doGetPlantRealTime(){
        if(plantId == null || plantId.equals("")){
            return;
        }
        PlantServiceImpl.getPlantRealTime(mPActivity,plantId,false)
                .subscribe(new CommonSubscriber<PlantRealTimeRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantRealTimeRetBean plantRealTimeRetBean) {
                        // The cast assumes the host is always PlantMainNewActivity, which receives
                        // the network, warning and update-time status.
                        if(mPActivity != null && plantRealTimeRetBean != null){
                            ((PlantMainNewActivity)mPActivity).updateStatus(plantRealTimeRetBean.getNetworkStatus(),plantRealTimeRetBean.getWarningStatus(),plantRealTimeRetBean.getLastUpdateTime());
                            lastUpdateTime = plantRealTimeRetBean.getLastUpdateTime();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Called from onFinish rather than onRightReturn, so the chain does not
                        // depend on this response being non-null.
                        doGetLayout();
                    }
                });
    }

    private void doGetLayout(){
        if(plantId == null || plantId.equals("")){
            return;
        }
        PlantServiceImpl.getPlantLayoutInfo(mPActivity,plantId,plantId,true)
                .subscribe(new CommonSubscriber<PlantLayoutInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantLayoutInfoRetBean plantLayoutInfoRetBean) {
                        if(plantLayoutInfoRetBean != null){
                            // Only items that pass the filter are stored, so later steps can rely
                            // on a non-null sn and numeric x and y.
                            layoutItemBeanList = formatLayoutItemBeanList(plantLayoutInfoRetBean.getLayoutItem());
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        doGetLayoutPower();
                    }
                });
    }

    /**
     * Keeps each item that is non-null, has an sn, and has numeric x and y, in input order; a null
     * or empty input yields an empty list, never null.
     */
    private List<PlantLayoutInfoRetBean.LayoutItemBean> formatLayoutItemBeanList(List<PlantLayoutInfoRetBean.LayoutItemBean> layoutItem){
        List<PlantLayoutInfoRetBean.LayoutItemBean> newLayoutItemList = new ArrayList<>();
        if(layoutItem != null && !layoutItem.isEmpty()){
            for(PlantLayoutInfoRetBean.LayoutItemBean layoutItemBean : layoutItem){
                boolean isLegal = layoutItemBean != null && layoutItemBean.getSn() != null && StringUtil.isNumeric(layoutItemBean.getX())
                        && StringUtil.isNumeric(layoutItemBean.getY());
                if(isLegal){
                    newLayoutItemList.add(layoutItemBean);
                }
            }
        }
        return newLayoutItemList;
    }

    private void doGetLayoutPower(){
        if(plantId == null || plantId.equals("")){
            return;
        }
        // With no items or more than 50 the layout is never drawn, so the power request is skipped
        // and the tip state is shown directly.
        if(layoutItemBeanList == null || layoutItemBeanList.isEmpty()){
            updateSystemLayout();
            return;
        }
        if(layoutItemBeanList.size() > 50){
            updateSystemLayout();
            return;
        }
        // Without a known update time the query falls back to "now" in the plant's zone; the
        // fallback is also stored for the detail screen.
        if(lastUpdateTime <= 0L) {
            lastUpdateTime = DateTimeUtil.getUTCSecondCurrentDate(plantTimeZone);
        }
        PlantServiceImpl.getPlantLayoutPowerInDay(mPActivity,plantId,lastUpdateTime, true)
                .subscribe(new CommonSubscriber<PlantLayoutPowerRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(PlantLayoutPowerRetBean plantLayoutPowerRetBean) {
                        if(plantLayoutPowerRetBean != null){
                            recordsBeanList = plantLayoutPowerRetBean.getRecords();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        updateSystemLayout();
                    }
                });
    }

    /**
     * Runs at the end of every chain, including when the power request was skipped.
     */
    private void updateSystemLayout(){
        isCan2Detail = false;
        if(layoutItemBeanList == null || layoutItemBeanList.isEmpty()){
            updateNoSystemLayout();
        }else if(layoutItemBeanList.size() > 50){
            updateOverSystemLayout();
        }else{
            List<PlantSystemLayoutItemEntity> plantSystemLayoutItemEntityList = new ArrayList<>();
            // One unit key for the whole layout, shared by every item's entity and by the legend
            // text.
            int value = SystemLayoutHelper.parseLayoutUnitKeyByType(1,curDateType);
            double maxValue = 0;
            boolean hasValue = false;
            for(PlantLayoutInfoRetBean.LayoutItemBean layoutItemBean : layoutItemBeanList){
                if(layoutItemBean != null) {
                    String strValue = "";
                    String strDate = "";
                    String id = layoutItemBean.getId();
                    // Linear search per item; the first record whose deviceId equals the item id
                    // wins. Items without a match keep empty value and date strings.
                    if (recordsBeanList != null && !recordsBeanList.isEmpty() && StringUtil.isStringValueValid(id)) {
                        for (PlantLayoutPowerRetBean.RecordsBean recordsBean : recordsBeanList) {
                            if (recordsBean != null && id.equals(recordsBean.getDeviceId())) {
                                strValue = SystemLayoutHelper.parseLayoutValueByType(1, curDateType, recordsBean);
                                strDate = SystemLayoutHelper.parseLayoutDateByType(1,curDateType,recordsBean);
                                if(StringUtil.isNumeric(strValue)){
                                    hasValue = true;
                                }
                                // maxValue starts at 0 and only rises, so it ends at the largest
                                // record value, or 0.
                                if(maxValue < StringUtil.getDoubleValue(strValue)){
                                    maxValue = StringUtil.getDoubleValue(strValue);
                                }
                                break;
                            }
                        }
                    }
                    // The trailing -1 is the initial color, which the loop below overwrites.
                    PlantSystemLayoutItemEntity plantSystemLayoutItemEntity = new PlantSystemLayoutItemEntity(layoutItemBean.getSn(), layoutItemBean.getId(),
                            layoutItemBean.getX(), layoutItemBean.getY(), layoutItemBean.getGi(), layoutItemBean.getGn(),
                            layoutItemBean.getType(), strValue, StringUtil.getDoubleValue(strValue), value,
                            UnitUtil.parseUnitFromUnitKey(0, value, mPActivity),strDate,-1);
                    plantSystemLayoutItemEntityList.add(plantSystemLayoutItemEntity);
                }
            }
            if(plantSystemLayoutItemEntityList.isEmpty()){
                updateNoSystemLayout();
            }else if(plantSystemLayoutItemEntityList.size() > 50){
                updateOverSystemLayout();
            }else{
                if(hasValue){
                    if(maxValue < 0){
                        maxValue = 0;
                    }
                    // Leaves 20% headroom above the highest value, e.g. a peak of 8.5 puts 10.2 at
                    // the top of the legend and of the color scale.
                    maxValue = 1.2 * maxValue;
                    tvColorPoint.setEnabled(true);
                    tvMin.setText(SystemLayoutHelper.parseLayoutMarkValueWithUnit(mAppContext,0,value));
                    tvMax.setText(SystemLayoutHelper.parseLayoutMarkValueWithUnit(mAppContext,maxValue,value));
                }else{
                    tvColorPoint.setEnabled(false);
                    tvMin.setText("--");
                    tvMax.setText("--");
                }
                // The color is computed from the raw value before setValue replaces it with
                // display text ("--" when empty), so these two steps must stay in this order.
                for(PlantSystemLayoutItemEntity plantSystemLayoutItemEntity : plantSystemLayoutItemEntityList){
                    if(plantSystemLayoutItemEntity != null){
                        String strValue = "--";
                        if(StringUtil.isStringValueValid(plantSystemLayoutItemEntity.getValue())){
                            strValue = SystemLayoutHelper.parseLayoutValueNoUnit(plantSystemLayoutItemEntity.getValueNum());
                        }
                        plantSystemLayoutItemEntity.setColorRes(SystemLayoutHelper.getSystemLayoutItemBgColorByValue(mAppContext
                                ,plantSystemLayoutItemEntity.getValue(),0,maxValue));
                        plantSystemLayoutItemEntity.setValue(strValue);
                    }
                }
                isCan2Detail = true;
                flLayout.setVisibility(View.VISIBLE);
                lyTips.setVisibility(View.GONE);
                // Clearing first keeps exactly one SystemLayoutView per refresh.
                lySystemLayout.removeAllViews();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        , ViewGroup.LayoutParams.MATCH_PARENT);
                systemLayoutView = new SystemLayoutView(mPActivity);
                lySystemLayout.addView(systemLayoutView,layoutParams);
                if(systemLayoutView != null){
                    // flLayout was just made visible and may not be measured yet (height 0), so a
                    // dimension resource is used; the isDetached check avoids reading resources
                    // after the fragment left its activity.
                    int height = flLayout.getMeasuredHeight();
                    if(height <= 0 && !isDetached()){
                        height = (int)mAppContext.getResources().getDimension(R.dimen.system_layout_default_height);
                    }
                    systemLayoutView.updateSystemLayoutInfo(false,true,height,plantSystemLayoutItemEntityList);
                }
                // The guide overlay shows until onGuide stores false under this key.
                if(SharedPrefUtil.getBoolean(mAppContext, SharedPreKey.IS_FIRST_SYSTEM_LAYOUT_VIEW,true)){
                    lyGuide.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs on every path, so the row's enabled state always matches isCan2Detail and the
        // refresh spinner always stops.
        lyLayout.setEnabled(isCan2Detail);
        tvLayout.setEnabled(isCan2Detail);
        if(mSvLayout != null){
            mSvLayout.onRefreshComplete();
        }
    }

    private void updateNoSystemLayout(){
        isCan2Detail = false;
        flLayout.setVisibility(View.GONE);
        // getResources needs an attached fragment, so this is skipped once it is no longer added.
        if(isAdded()){
            tvTips.setText(getResources().getString(R.string.plant_system_layout_tips2));
        }
        lyTips.setVisibility(View.VISIBLE);
        lyGuide.setVisibility(View.GONE);
    }

    /**
     * The tip is formatted with 50, the same limit checked in doGetLayoutPower and
     * updateSystemLayout.
     */
    private void updateOverSystemLayout(){
        isCan2Detail = false;
        flLayout.setVisibility(View.GONE);
        if(isAdded()){
            tvTips.setText(String.format(getResources().getString(R.string.plant_system_layout_tips1)
                    ,Integer.valueOf(50)));
        }
        lyTips.setVisibility(View.VISIBLE);
        lyGuide.setVisibility(View.GONE);
    }
    /**
     * Reads the host activity's current plant data on each call, so a plant switch in the activity
     * takes effect on the next update.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();
        if(mPActivity != null) {
            plantId = ((PlantMainNewActivity)mPActivity).getPlantId();
            plantBasicInfo = ((PlantMainNewActivity)mPActivity).getPlantBasicInfo();
            plantTimeZone = ((PlantMainNewActivity)mPActivity).getPlantTimeZone();
            relationEntity = ((PlantMainNewActivity)mPActivity).getRelationEntity();
            roleCodeList = ((PlantMainNewActivity)mPActivity).getRoleCodeList();
        }
        doGetPlantRealTime();
    }

    /**
     * Both the row and its label lead here; nothing opens until a layout has been drawn.
     */
    @OnClick({R.id.lyLayout,R.id.tvLayout})
    void toLayout(){
        if(plantId == null || plantId.equals("")){
            return;
        }
        if(!isCan2Detail){
            return;
        }
        PlantSystemLayoutActivity.startFrom(mPActivity,plantId,lastUpdateTime,plantTimeZone,relationEntity,roleCodeList);
    }

    @OnClick({R.id.lyGuide})
    void onGuide(){
        lyGuide.setVisibility(View.GONE);
        // Storing false makes the guide stay hidden on later refreshes and later visits.
        SharedPrefUtil.putBoolean(mAppContext, SharedPreKey.IS_FIRST_SYSTEM_LAYOUT_VIEW,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
