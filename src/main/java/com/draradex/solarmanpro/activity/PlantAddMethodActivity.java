/*
 * Shows a menu of add actions for one plant in three sections (devices, relations, maintenance
 * records), and each section is a list whose rows appear only when the user passes the matching
 * permission check. startFrom packs the plant's id, name, address, relation, role codes and time
 * zone into a Bundle, and onCreate reads them back before initView fills the three adapters with
 * action key strings and hides any section left empty. A tap on a row sends its key to
 * toSelectMethod, which opens the screen for that action. Adding a child device first fetches the
 * plant's gateway list and goes on only if a gateway not found by auto discovery exists; otherwise
 * a tips dialog is shown.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.bean.plant.PlantBaseBean;
import com.draradex.solarmanpro.dialog.CustomTipsDialog;
import com.draradex.solarmanpro.help.ApplicationHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.PlantGatewayListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.ListViewForScrollView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * @desc 项目添加方式选择页
 */
public class PlantAddMethodActivity extends AbstractActivity {
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.tvTitle)
    SubTextView tvTitle;

    /**
     * Each section pairs a list with the container that wraps it, and initView hides the
     * container, not the list, when the section has no rows.
     */
    @BindView(R.id.lvDevice)
    ListViewForScrollView lvDevice;
    @BindView(R.id.lyDevice)
    LinearLayout lyDevice;
    @BindView(R.id.lvRelation)
    ListViewForScrollView lvRelation;
    @BindView(R.id.lyRelation)
    LinearLayout lyRelation;
    @BindView(R.id.lvMaintenance)
    ListViewForScrollView lvMaintenance;
    @BindView(R.id.lyMaintenance)
    LinearLayout lyMaintenance;

    /**
     * Read from the launch Bundle. They become empty strings when a key is missing or null, and
     * stay null when the activity starts with no extras at all.
     */
    private String plantId, plantName, plantAddr;
    private RelationEntity relationEntity;
    private List<RoleCodeItemEntity> roleCodeList;
    private PlantServiceImpl plantService;
    /**
     * Holds the gateway list from the request in toAddChildDevice, which checkIsCanAddChildDevice
     * then reads. It is null until a response with a body arrives.
     */
    private List<PlantGatewayListRetBean.CommonBean> commonBeanList = null;
    private TimeZone plantTimezone;

    /**
     * The Bundle keys here must match the ones read in onCreate. roleCodeList is cast to ArrayList
     * for putParcelableArrayList, so callers must pass an ArrayList of Parcelable items or null,
     * or the cast throws ClassCastException.
     */
    public static void startFrom(Activity activity, String plantId, String plantName, String plantAddr,
                                 RelationEntity relationEntity, List<RoleCodeItemEntity> roleCodeList, TimeZone plantTimezone) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putString("plantName", plantName);
        bundle.putString("plantAddr", plantAddr);
        bundle.putParcelable("relationEntity", relationEntity);
        bundle.putParcelableArrayList("roleCodeList", (ArrayList<? extends Parcelable>) roleCodeList);
        // TimeZone implements Serializable, so it goes in as a Serializable and is cast back to
        // TimeZone in onCreate.
        bundle.putSerializable("plantTimezone", plantTimezone);
        AppUtil.startActivity_(activity, PlantAddMethodActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_add_method_activity);
        // Binding must come before initView, which sets adapters and listeners on the bound lists.
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = bundle.getString("plantId", "");
            plantName = bundle.getString("plantName", "");
            plantAddr = bundle.getString("plantAddr", "");
            relationEntity = bundle.getParcelable("relationEntity");
            roleCodeList = bundle.getParcelableArrayList("roleCodeList");
            plantTimezone = (TimeZone) bundle.getSerializable("plantTimezone");
        }
        initView();
    }

    /**
     * These are three instances of one adapter type, and each holds the action keys of one section
     * only.
     */
    private Adapter deviceAdapter, relationAdapter, maintenanceAdapter;

    private void initView() {
        deviceAdapter = new Adapter(mPActivity);
        relationAdapter = new Adapter(mPActivity);
        maintenanceAdapter = new Adapter(mPActivity);

        lvDevice.setAdapter(deviceAdapter);
        lvRelation.setAdapter(relationAdapter);
        lvMaintenance.setAdapter(maintenanceAdapter);

        // The listener reads the key back from this list's own adapter at the tapped position, so
        // a key always reaches toSelectMethod from the section it was tapped in. A null entry is
        // ignored.
        lvDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (deviceAdapter != null && deviceAdapter.getItem(position) != null) {
                    String s = (String) deviceAdapter.getItem(position);
                    toSelectMethod(s);
                }
            }
        });
        lvRelation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (relationAdapter != null && relationAdapter.getItem(position) != null) {
                    String s = (String) relationAdapter.getItem(position);
                    toSelectMethod(s);
                }
            }
        });
        lvMaintenance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (maintenanceAdapter != null && maintenanceAdapter.getItem(position) != null) {
                    String s = (String) maintenanceAdapter.getItem(position);
                    toSelectMethod(s);
                }
            }
        });

        //设备
        boolean canAdd = PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A8", relationEntity, roleCodeList, "OP/A4");
        // Both device actions share this one check. When the check fails, the section is hidden
        // and the device adapter is never given data.
        if (canAdd) {
            String[] strings = new String[]{"ADD_GATEWAY", "ADD_CHILD_DEVICE"};
            deviceAdapter.setDatas(Arrays.asList(strings));
            lyDevice.setVisibility(View.VISIBLE);
        } else {
            lyDevice.setVisibility(View.GONE);
        }

        //项目关联
        List<String> relationList = new ArrayList<>();
        boolean canAddCUser = PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A17", relationEntity, roleCodeList, "OUT_FORBID");
        if (canAddCUser) {
            relationList.add("ADD_RELATION_USER");
        }
        boolean canAddBus = PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A19", relationEntity, roleCodeList, "OUT_FORBID");
        if (canAddBus) {
            relationList.add("ADD_RELATION_BUSINESS");
        }
        // Unlike the two checks above, the member action uses an inner-only check that takes no
        // relation or role codes.
        boolean canAddMember = PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A14");
        if (canAddMember) {
            relationList.add("ADD_RELATION_MEMBER");
        }
        relationAdapter.setDatas(relationList);
        if (!relationList.isEmpty()) {
            lyRelation.setVisibility(View.VISIBLE);
        } else {
            lyRelation.setVisibility(View.GONE);
        }

        //维护记录
        List<String> maintainList = new ArrayList<>();
        // The maintenance section holds at most one row and depends only on ApplicationHelper, not
        // on this plant's relation or role codes.
        if (ApplicationHelper.checkMaintainIsCanAdd()) {
            maintainList.add("ADD_MAINTAIN_RECORD");
        }
        maintenanceAdapter.setDatas(maintainList);
        if (!maintainList.isEmpty()) {
            lyMaintenance.setVisibility(View.VISIBLE);
        } else {
            lyMaintenance.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the key strings put into the adapters by initView. A key that matches no case
     * falls through and nothing happens.
     */
    private void toSelectMethod(String s) {
        if (s == null) {
            return;
        }
        switch (s) {
            case "ADD_GATEWAY"://跳转页-选择网关
                toAddCollector();
                break;
            case "ADD_CHILD_DEVICE"://跳转页-选择网关
                toAddChildDevice();
                break;
            case "ADD_CHILD_SYSTEM":
                break;
            case "ADD_RELATION_USER"://跳转页-关联用户
                toAddCUser();
                break;
            case "ADD_RELATION_MEMBER"://跳转页-添加成员
                toAddMember();
                break;
            case "ADD_RELATION_BUSINESS"://跳转页-关联商家
                toAddBusiness();
                break;
            case "ADD_MAINTAIN_RECORD"://跳转到添加维护记录页
                toAddMaintain();
                break;
        }
    }

    private void toAddCollector() {
        // Every navigation helper returns silently when plantId is null or empty, so a launch
        // without a plant id turns every row into a no-op.
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantCollectorListActivity.startFromPlant(mPActivity, plantId, plantTimezone, relationEntity, roleCodeList);
    }

    private void toAddChildDevice() {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        // The service is created on the first tap and reused for later taps.
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        plantService.getPlantGatewayList(plantId, true).subscribe(new CommonSubscriber<PlantGatewayListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantGatewayListRetBean entity) {
                if (entity != null) {
                    // The cached list is replaced only when a response body is present.
                    commonBeanList = entity.getCommon();
                }
            }

            @Override
            protected void onErrorReturn(int error_code, PlantGatewayListRetBean entity) {
                super.onErrorReturn(error_code, entity);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // The decision is made in onFinish, after onRightReturn has had the chance to
                // store the list.
                toCheckIsCanAddChildDevice();
            }
        });
    }

    private void toCheckIsCanAddChildDevice() {
        // Shows the manual add path when a manually created gateway exists, and the explanatory
        // dialog otherwise.
        boolean canAddChildDevice = checkIsCanAddChildDevice();
        if (canAddChildDevice) {
            PlantCollectorListActivity.startFromManual(mPActivity, plantId, plantTimezone, relationEntity, roleCodeList);
        } else {//弹出Dialog
            showTipsDialog();
        }
    }

    private void toAddCUser() {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantAssociatedUserListActivity.startFrom(mPActivity, plantId, relationEntity, roleCodeList);
    }

    private void toAddBusiness() {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantAssociatedBusinessListActivity.startFrom(mPActivity, plantId, relationEntity, roleCodeList);
    }

    private void toAddMember() {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantAssociatedMemberListActivity.startFrom(mPActivity, plantId);
    }

    private void toAddMaintain() {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        List<PlantBaseBean> plantIds = new ArrayList<>();
        // The maintenance editor takes a list of plants, so this single plant is wrapped in a
        // one-element list.
        plantIds.add(new PlantBaseBean(plantId, plantName, plantAddr, relationEntity, roleCodeList));
        MaintainRecordEditMainActivity.startFromByAdd(mPActivity, plantIds);
    }

    private boolean checkIsCanAddChildDevice() {
        // A null or empty list means no gateway is known, so a child device cannot be added.
        if (commonBeanList == null || commonBeanList.isEmpty()) {
            return false;
        } else {
            // Returns true at the first non-null entry whose isAutoDiscovery is false, and skips
            // null entries. For example, [auto, null, manual] returns true at the third entry,
            // while [auto, auto] returns false.
            for (PlantGatewayListRetBean.CommonBean commonBean : commonBeanList) {
                if (commonBean != null) {
                    if (!commonBean.isAutoDiscovery()) {//已经创建了一个集合器了，就可以往下进行手动添加了
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void showTipsDialog() {
        new CustomTipsDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.plant_add_method_tips_title))
                .setMessage(getResources().getString(R.string.plant_add_method_tips_message))
                .setPositiveButton(getResources().getString(R.string.plant_add_method_tips_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setDoubtImage(R.mipmap.ic_doubt_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeviceAddMethodHelpActivity.startFrom(mPActivity);
                    }
                })
                .create().show();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One row of any of the three lists. Its entity is an action key string, and the row shows the
     * title that PlantHelper.parsePlantAddOperationTitle gives for that key.
     */
    static class LvItem extends AbsLvItemView<String, PlantAddMethodActivity> {
        @BindView(R.id.dividerLine)
        View dividerLine;
        @BindView(R.id.tvOperate)
        SubTextView tvOperate;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void updateUi(int position, List<? extends String> mList) {
            super.updateUi(position, mList);
            tvOperate.setText(StringUtil.formatStr(PlantHelper.parsePlantAddOperationTitle(mPActivity, entity)));
            // Only the last row hides its divider. In a section of three rows, rows 0 and 1 show a
            // divider and row 2 does not.
            if (position == mList.size() - 1) {
                dividerLine.setVisibility(View.GONE);
            } else {
                dividerLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds String action keys to LvItem rows inflated from plant_add_method_lv_item_layout, and
     * is shared by all three sections.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<String, PlantAddMethodActivity> {

        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.plant_add_method_lv_item_layout);
        }

    }
}
