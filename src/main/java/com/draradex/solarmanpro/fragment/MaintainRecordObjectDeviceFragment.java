/*
 * Lists the devices of one device type for MaintainRecordObjectActivity. The activity pushes a
 * system id and a device list through setData. updateUI keeps the entries whose parsed type equals
 * curDeviceType and hands them to the adapter, whose LvItem rows show name and serial number. Each
 * row's delete label is visible when the activity's checkIsShowDelete is true, and a tap forwards
 * the device id to the activity's deleteDevicePre.
 */
package com.draradex.solarmanpro.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.DeviceMainNewActivity;
import com.draradex.solarmanpro.activity.MaintainRecordObjectActivity;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.bean.device.DeviceBaseBean;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;

public class MaintainRecordObjectDeviceFragment  extends AbstractFragment<MaintainRecordObjectActivity> {
    @BindView(R.id.lvList)
    ListView lvList;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;

    private Adapter mAdapter;

    /**
     * Starts as DeviceType.ALL and is replaced only by the three-argument setData or by
     * setCurDeviceType.
     */
    private DeviceType curDeviceType = DeviceType.ALL;
    /**
     * The full list as last given by the activity; filtering builds a separate list and leaves
     * this one unchanged.
     */
    private List<DeviceBaseBean> deviceInfoList;
    private String systemId;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout. maintain_record_object_device_fragment, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView(){
        mAdapter = new Adapter(mPActivity);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // item clicks are intentionally ignored
            }
        });
    }

    /**
     * Opens device details from maintenance, passing the device id, the stored systemId and the
     * type parsed from the raw type value. A null entity is ignored, and without the inner
     * permission a toast is shown instead.
     */
    private void toDeviceDetail(DeviceBaseBean entity){
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("B/A/A5")) {
            if (entity != null) {
                DeviceMainNewActivity.startFromMaintain(mPActivity,entity.getId(),systemId,DeviceHelper.parseDeviceTypeByTypeValue(entity.getType()));
            }
        } else {
            ToastUtil.showShort(mPActivity, getResources().getString(R.string.no_permission_to_access));
        }
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if(mPActivity != null){
        }
    }

    /**
     * Replaces type, system id and list together and redraws at once.
     */
    public void setData(DeviceType deviceType,String systemId,List<DeviceBaseBean> deviceInfoList){
        this.curDeviceType = deviceType;
        this.systemId = systemId;
        this.deviceInfoList = deviceInfoList;
        updateUI();
    }

    /**
     * Keeps the current device type and refilters the new list with it.
     */
    public void setData(String systemId,List<DeviceBaseBean> deviceInfoList){
        this.systemId = systemId;
        this.deviceInfoList = deviceInfoList;
        updateUI();
    }

    /**
     * An item is kept only when the type parsed from its value is the same enum constant as
     * curDeviceType, and null items are skipped. A null type, null list or empty list gives an
     * empty result, which still goes to the adapter and clears the rows. Data set before
     * onCreateView has created the adapter is stored but not shown.
     */
    private void updateUI(){
        List<DeviceBaseBean> filterList = new ArrayList<>();
        if( curDeviceType != null && deviceInfoList != null && !deviceInfoList.isEmpty()) {
            for (DeviceBaseBean item : deviceInfoList
                    ) {
                if (item != null && curDeviceType == DeviceHelper.parseDeviceTypeByTypeValue(item.getType())) {
                    filterList.add(item);
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.setDatas(filterList);
        }
    }

    /**
     * Only stores the type; the list is refiltered on the next setData call.
     */
    public void setCurDeviceType(DeviceType curDeviceType) {
        this.curDeviceType = curDeviceType;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    static class Adapter extends AbsSingleTypeLvAdapter<DeviceBaseBean, MaintainRecordObjectActivity> {

        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout. maintain_record_object_device_lv_item_layout);

        }
    }

    static class LvItem extends AbsLvItemView<DeviceBaseBean,MaintainRecordObjectActivity> {
        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvSn)
        SubTextView tvSn;
        @BindView(R.id.tvDelete)
        SubTextView tvDelete;
        @BindView(R.id.dividerLine)
        View dividerLine;
        public LvItem(Context context, int res) {
            super(context, res);
        }

        /**
         * Fills name and serial through formatStr from the entity held by the base item view after
         * the super call.
         */
        @Override
        public void updateUi(int nPos, List<? extends DeviceBaseBean> lst) {
            super.updateUi(nPos, lst);
            tvName.setText(StringUtil.formatStr(entity.getName()));
            tvSn.setText(StringUtil.formatStr(entity.getSerialNumber()));
            // Delete visibility is asked of the activity each time the row is redrawn, so it
            // follows the activity's current state.
            tvDelete.setVisibility(mPActivity != null && mPActivity.checkIsShowDelete() ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.tvDelete)
        void onDelete(){
            // Nothing happens without an activity, an entity and a non-empty id; otherwise the
            // activity handles the delete step.
            if(mPActivity != null && entity != null && !TextUtils.isEmpty(entity.getId())){
                mPActivity.deleteDevicePre(entity.getId());
            }
        }

    }
}
