/*
 * Shows the screen that follows the creation of a plant and offers follow-up actions for it.
 * onCreate reads the PlantCreateRetBean that startFrom stored under "plantInfo" and copies the
 * bean's id and name. initView fills a list with one tag string for each action whose inner
 * permission the user holds. Tapping a row maps its tag to a to* method, which logs an analytics
 * event, checks the same permission again and opens the next screen with the plant id or the bean.
 * The complete button opens the plant's main screen and closes this one, but only once a plant id
 * is known.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.magicasakura.widgets.TintImageView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.okhttp.retBean.PlantCreateRetBean;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class PlantCreateSuccessActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvComplete)
    SubTextView tvComplete;
    @BindView(R.id.lvList)
    ListView lvList;

    @BindView(R.id.ivSuccess)
    TintImageView ivSuccess;

    /**
     * Holds the action tags, and each row renders one tag through LvItem.
     */
    private Adapter mAdapter;

    /**
     * Stays null when the extras lack the bean; only the collector list screen receives it whole.
     */
    private PlantCreateRetBean createRetBean;
    /**
     * Starts empty rather than null, so onNext's check works and the action screens get an empty
     * id when no bean arrives.
     */
    private String plantId = "";
    private String plantName = "";

    /**
     * The "plantInfo" key is read back in onCreate, so the two places must change together.
     */
    public static void startFrom(Activity aty, PlantCreateRetBean createRetBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("plantInfo", createRetBean);

        AppUtil.startActivity_(aty, PlantCreateSuccessActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.plant_create_success_activity);
        // Binding has to follow setContentView, because the views are looked up in the layout
        // inflated there.
        ButterKnife.bind(this);

        ActivityManager.getStackManager().pushActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            createRetBean = (PlantCreateRetBean) bundle.getParcelable("plantInfo");
        }

        // Without a bean the list still shows, but Complete does nothing and the action screens
        // receive an empty id.
        if (createRetBean != null) {
            plantId = createRetBean.getId();
            plantName = createRetBean.getName();
        }

        initView();
    }

    private void initView() {
        mAdapter = new Adapter(mPActivity);

        // Shown in place of the list when no permission check passes and data stays empty.
        lvList.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));

        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tags are compared as exact strings, so each tag here must match the one added
                // below, or tapping its row does nothing.
                if (mAdapter != null && mAdapter.getItem(position) != null) {
                    String operateTag = (String) mAdapter.getItem(position);
                    if ("ADD_GATEWAY_DEVICE".equals(operateTag)) {
                        toAddDevice();
                    } else if ("ASSOCIATED_USER".equals(operateTag)) {
                        toAddUser();
                    } else if ("ASSOCIATED_BUSINESS".equals(operateTag)) {
                        toAddBusiness();
                    } else if ("ASSOCIATED_MEMBER".equals(operateTag)) {
                        toAddMember();
                    } else if ("Select label".equals(operateTag)) {
                        toAddLabel();
                    }
                }
            }
        });

        //组织权限展示的列表项
        List<String> data = new ArrayList<>();
        // Rows appear in this fixed order, and each appears only if its permission code passes;
        // for example, holding only A/B/A17 and A/B/A16 gives two rows: ASSOCIATED_USER, then
        // Select label.
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A8")) {
            data.add("ADD_GATEWAY_DEVICE");
        }
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A17")) {
            data.add("ASSOCIATED_USER");
        }
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A19")) {
            data.add("ASSOCIATED_BUSINESS");
        }
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A14")) {
            data.add("ASSOCIATED_MEMBER");
        }
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A16")) {
            data.add("Select label");
        }

        // The data is set after the adapter is attached to the list, so the rows appear without a
        // second setAdapter call.
        mAdapter.setDatas(data);
    }

    private void toAddDevice() {
        // The event is logged before the permission check, so it is recorded even when access is
        // refused.
        TCAgent.onEvent(mAppContext, "A19-\u70b9\u51fb\u65b0\u5efa\u7535\u7ad9",
                "A22-\u70b9\u51fb\u6dfb\u52a0\u7f51\u5173/\u91c7\u96c6\u5668");
        // Checked again at tap time; when it fails, a short toast is shown and no screen opens.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A8")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        // Only this action passes the whole creation bean; the others pass plantId alone.
        PlantCollectorListActivity.startFrom(mPActivity, createRetBean);
    }

    private void toAddUser() {
        TCAgent.onEvent(mAppContext, "A19-\u70b9\u51fb\u65b0\u5efa\u7535\u7ad9", "A34-\u6388\u6743\u7528\u6237");
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A17")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        PlantAssociatedUserListActivity.startFromByCreate(mPActivity, plantId);
    }

    private void toAddBusiness() {
        TCAgent.onEvent(mAppContext, "A19-\u70b9\u51fb\u65b0\u5efa\u7535\u7ad9", "A35-\u6388\u6743\u5546\u5bb6");
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A19")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        PlantAssociatedBusinessListActivity.startFromByCreate(mPActivity, plantId);
    }

    private void toAddMember() {
        TCAgent.onEvent(mAppContext, "A19-\u70b9\u51fb\u65b0\u5efa\u7535\u7ad9",
                "A36-\u6388\u6743\u5185\u90e8\u6210\u5458");
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A14")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        PlantAssociatedMemberListActivity.startFrom(mPActivity, plantId);
    }

    private void toAddLabel() {
        TCAgent.onEvent(mAppContext, "A19-\u70b9\u51fb\u65b0\u5efa\u7535\u7ad9",
                "A21-\u7f16\u8f91\u6240\u5c5e\u6807\u7b7e");
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A16")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        PlantTagsEditMainActivity.startFrom(mPActivity, plantId);
    }

    @OnClick(R.id.tvComplete)
    void onNext() {
        // With no id there is no plant to open, so the tap is ignored without any message.
        if (plantId == null || plantId.equals("")) {
            return;
        }
        PlantMainNewActivity.startFrom(mPActivity, plantId, plantName);
        // This screen is closed only after the main screen has been started.
        AppUtil.finish_(mPActivity);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        // The back button and the hardware back key both go through onBackKey.
        onBackKey();
    }

    @Override
    public void onBackKey() {
        super.onBackKey();
    }

    /**
     * One list row whose data is a single action tag string; the views are bound by
     * PlantCreateSuccessActivity$LvItem_ViewBinding.
     */
    static class LvItem extends AbsLvItemView<String, PlantCreateSuccessActivity> {

        @BindView(R.id.dividerLine)
        View dividerLine;
        @BindView(R.id.tvOperate)
        SubTextView tvOperate;
        @BindView(R.id.tvDesc)
        SubTextView tvDesc;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;

        public LvItem(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void updateUi(int position, List<? extends String> datas) {
            super.updateUi(position, datas);
            // The title and the description are both derived from the row's tag by PlantHelper and
            // passed through StringUtil.formatStr before display.
            tvOperate.setText(StringUtil.formatStr(PlantHelper.parsePlantOtherOperationTitle(mPActivity, entity)));
            tvDesc.setText(StringUtil.formatStr(PlantHelper.parsePlantOtherOperationDesc(mPActivity, entity)));
            // Only the last row hides its divider; with three rows, positions 0 and 1 show it and
            // position 2 hides it. Setting visibility in both branches keeps the row correct if
            // its view is shown again at another position.
            if (position == datas.size() - 1) {
                dividerLine.setVisibility(View.GONE);
            } else {
                dividerLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates LvItem rows from plant_create_success_lv_item for a list of String tags.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<String, PlantCreateSuccessActivity> {

        public Adapter(Activity aty) {
            super(aty, LvItem.class, R.layout.plant_create_success_lv_item);
        }
    }
}
