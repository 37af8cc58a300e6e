/*
 * Shows a list of plants for maintenance records in either edit or read-only mode, and in edit
 * mode hands the edited list back to the caller. The two static starters pack the mode, an
 * optional request code and the plant list into a bundle, and onCreate reads them back. initView
 * then builds the adapter and calls updateUI, which every later change also goes through to push
 * the list into the adapter and decide whether the add button shows. New plants come back from the
 * plant search screen through onActivityResult and are skipped if their id is already listed.
 * Deletes go from a row's delete view, through a confirmation dialog, to removal by id.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.plant.PlantBaseBean;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 维护记录管理页面
 */
public class MaintainRecordSystemActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;

    @BindView(R.id.tvTitle)
    SubTextView tvTitle;

    @BindView(R.id.btnAdd)
    SubImageButton btnAdd;

    @BindView(R.id.lyMore)
    LinearLayout lyMore;

    @BindView(R.id.lvList)
    ListView lvList;

    /**
     * The mode decides whether rows show a delete view and whether the add button can appear.
     */
    public enum ActionType {
        PLANT_EDIT,//编辑状态
        PLANT_READ_ONLY//只读状态
    }

    private Adapter mAdapter;

    /**
     * Working list shared with the adapter; after initView it is never null, because updateUI
     * replaces null with an empty list.
     */
    private List<PlantBaseBean> plantInfoList;

    /**
     * Set to 80 only by the edit starter; onBackKey uses it to decide whether to return the list.
     */
    private int requestCode;
    private ActionType actionType;

    /**
     * Uses request code 80 both for the launch and in the bundle, so onBackKey's check matches and
     * the caller receives the edited list. The caller's list must be an ArrayList, because it is
     * cast before being stored.
     */
    public static void startFromByEdit4Plant(Activity activity, List<PlantBaseBean> plantInfoList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionType", ActionType.PLANT_EDIT);
        bundle.putInt("requestCode", 80);
        bundle.putParcelableArrayList("plantInfoList", (ArrayList<? extends Parcelable>) plantInfoList);
        AppUtil.startActivityForResult_(activity, MaintainRecordSystemActivity.class, bundle, 80);
    }

    /**
     * Stores no request code, so onCreate reads the default 0 and going back sets no result.
     */
    public static void startFromByReadOnly4Plant(Activity activity, List<PlantBaseBean> plantInfoList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionType", ActionType.PLANT_READ_ONLY);
        bundle.putParcelableArrayList("plantInfoList", (ArrayList<? extends Parcelable>) plantInfoList);
        AppUtil.startActivity_(activity, MaintainRecordSystemActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintain_record_system_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actionType = (ActionType) bundle.getSerializable("actionType");
            requestCode = bundle.getInt("requestCode", 0);
            plantInfoList = bundle.getParcelableArrayList("plantInfoList");
        }

        // Missing extras or a missing mode key fall back to read-only, so the delete views stay
        // hidden and the add button stays invisible.
        if (actionType == null) {
            actionType = ActionType.PLANT_READ_ONLY;
        }

        initView();
    }

    private void initView() {
        // The adapter must exist before updateUI runs, otherwise setDatas is skipped and the list
        // stays empty on screen.
        mAdapter = new Adapter(mPActivity);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        if (plantInfoList == null) {
            plantInfoList = new ArrayList<>();
        }
        updateUI();
    }

    /**
     * The button is reset to INVISIBLE first, which keeps its place in the layout. It becomes
     * visible only in edit mode with an empty list. For example, edit mode with 0 plants shows it,
     * while 1 plant hides it again.
     */
    private void checkIsCanAdd() {
        btnAdd.setVisibility(View.INVISIBLE);

        if (ActionType.PLANT_EDIT != actionType) {
            return;
        }

        if (plantInfoList != null && plantInfoList.size() >= 1) {
            return;
        }

        btnAdd.setVisibility(View.VISIBLE);
    }

    /**
     * 检查当前plantBaseBean是否能够添加到列表中
     */
    private void checkIsCanAddPlant(PlantBaseBean plantInfoBean) {
        // A bean with no id is never added. A bean whose id matches an existing entry is skipped,
        // so if id "7" is already listed, another "7" leaves the list unchanged.
        boolean isNeedAdd = false;//是否需要添加
        if (plantInfoBean != null && !TextUtils.isEmpty(plantInfoBean.getId())) {
            isNeedAdd = true;
            if (plantInfoList != null && !plantInfoList.isEmpty()) {
                for (PlantBaseBean plantInfoBeanIndex : plantInfoList) {
                    if (plantInfoBeanIndex == null) {
                        continue;
                    }
                    if (plantInfoBean.getId().equals(plantInfoBeanIndex.getId())) {
                        isNeedAdd = false;
                        break;
                    }
                }
            }
        }

        if (isNeedAdd) {
            if (plantInfoList == null) {
                plantInfoList = new ArrayList<>();
            }
            plantInfoList.add(plantInfoBean);
        }
        // Refreshes even when nothing was added, so the add button state is recomputed either way.
        updateUI();
    }

    private void updateUI() {
        if (plantInfoList == null) {
            plantInfoList = new ArrayList<>();
        }

        if (mAdapter != null) {
            mAdapter.setDatas(plantInfoList);
        }

        checkIsCanAdd();
    }

    /**
     * Deletion happens only from the positive button; the negative button's handler does nothing.
     */
    private void deletePlantPre(final String plantId) {
        new CustomAlertDialog.Builder(mPActivity).setTitle(getResources().getString(R.string.maintain_record_system_delete_dialog_title)).setMessage(getResources().getString(R.string.maintain_record_system_delete_dialog_message)).setPositiveButton(getResources().getString(R.string.maintain_record_system_delete_dialog_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deletePlant(plantId);
            }
        }).setNegativeButton(getResources().getString(R.string.maintain_record_system_delete_dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    /**
     * Empty id or an empty list changes nothing but still refreshes the screen.
     */
    private void deletePlant(String plantId) {
        if (TextUtils.isEmpty(plantId) || plantInfoList == null || plantInfoList.isEmpty()) {
            updateUI();
            return;
        }

        // Removes only the first bean with a matching id. The break right after remove is
        // required, because continuing a for-each over an ArrayList after changing it throws
        // ConcurrentModificationException.
        for (PlantBaseBean plantInfoIndex : plantInfoList) {
            if (plantInfoIndex == null) {
                continue;
            }

            if (plantId.equals(plantInfoIndex.getId())) {
                plantInfoList.remove(plantInfoIndex);
                break;
            }
        }
        updateUI();
    }

    /**
     * Delete views are shown only in edit mode.
     */
    private boolean checkIsShowDelete() {
        if (ActionType.PLANT_EDIT == actionType) {
            return true;
        }
        return false;
    }

    /**
     * The inner permission is checked before the data, so a user without it gets a toast even for
     * a valid bean. After that, a bean without an id is ignored and the detail screen gets the id
     * and name.
     */
    private void toPlantDetail(PlantBaseBean data) {
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A6")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_plant_detail));
            return;
        }

        if (data == null || TextUtils.isEmpty(data.getId())) {
            return;
        }
        PlantMainNewActivity.startFrom(mPActivity, data.getId(), data.getName());
    }

    /**
     * Row view for one plant, wired to its views and delete click by the LvItem binding class.
     */
    static class LvItem extends AbsLvItemView<PlantBaseBean, MaintainRecordSystemActivity> {

        @BindView(R.id.tvName)
        SubTextView tvName;

        @BindView(R.id.tvAddr)
        SubTextView tvAddr;

        @BindView(R.id.tvDelete)
        SubTextView tvDelete;

        @BindView(R.id.lyItem)
        LinearLayout lyItem;

        public LvItem(Context context, int v) {
            super(context, v);
        }

        @Override
        public void updateUi(int position, List<? extends PlantBaseBean> entities) {
            super.updateUi(position, entities);

            // entity is read after super.updateUi; a null bean shows "--" for both name and
            // address.
            if (entity != null) {
                tvName.setText(StringUtil.formatStr(entity.getName()));
                tvAddr.setText(StringUtil.formatStr(entity.getLocationAddress()));
            } else {
                tvName.setText("--");
                tvAddr.setText("--");
            }

            // Delete visibility is recomputed from the activity's mode on each updateUi call. The
            // cast requires the row's activity to be this activity.
            tvDelete.setVisibility(((MaintainRecordSystemActivity) mPActivity).checkIsShowDelete() ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.tvDelete)
        void onDelete() {
            // A row whose bean has no id cannot start a delete.
            if (entity == null || TextUtils.isEmpty(entity.getId())) {
                return;
            }
            ((MaintainRecordSystemActivity) mPActivity).deletePlantPre(entity.getId());
        }
    }

    /**
     * Every row uses LvItem with the plant item layout.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<PlantBaseBean, MaintainRecordSystemActivity> {
        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.maintain_record_system_plant_lv_item_layout);
        }
    }

    @OnClick(R.id.btnAdd)
    void onAdd() {
        // The search screen's pick is expected back in onActivityResult under request code 84.
        PlantSearchActivity.startToMaintain(mPActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is even checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 84 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The picked plant arrives under the key "plantInfoBean" and then goes through the
                // duplicate check.
                PlantBaseBean plantInfoBean = bundle.getParcelable("plantInfoBean");
                checkIsCanAddPlant(plantInfoBean);
            }
        }
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        // Only a session started for edit has request code 80, so read-only sessions return no
        // result.
        if(requestCode == 80) {
            Intent backIntend = new Intent();
            backIntend.putParcelableArrayListExtra("plantInfoList", (ArrayList<? extends Parcelable>) plantInfoList);
            setResult(Activity.RESULT_OK, backIntend);
        }
        super.onBackKey();
    }
}
