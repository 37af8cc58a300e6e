/*
 * Shows the ways to link a user or a business to a plant and opens the screen for the choice
 * tapped. The static starters put a request code (55 user, 56 business, 57 role) in the extras and
 * start for a result with that same number. onCreate reads it back, and that one value then picks
 * the tip text, which option list doGetList builds, and where a row tap leads. The options appear
 * only when the user holds the matching inner permission, and updateList pre-checks a row from the
 * optional code or type extras. Leaving by back returns RESULT_CANCELED.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class AssociateRelationTypeChooseActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvComplete)
    SubTextView tvComplete;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.tvTip)
    SubTextView tvTip;
    @BindView(R.id.lySearch)
    LinearLayout lySearch;
    @BindView(R.id.lvList)
    ListView lvList;

    /**
     * Created in initView; doGetList and updateList use it, so initView must run before any list
     * update.
     */
    private Adapter mAdapter;

    /**
     * Optional preselection inputs read from the extras; in updateList a usable code takes
     * priority over type, and a type of -1 means no preselection by type.
     */
    private String code = "";
    private String title = "";
    private int type = -1;
    /**
     * Stays 0 when no extras are passed, and then no tip is set, no list is built and taps lead
     * nowhere.
     */
    private int requestCode = 0;

    /**
     * Handed on unchanged to whichever screen a row tap opens; startFromAssociateRole does not set
     * it.
     */
    private String plantId;

    /**
     * The same number goes into the extras and is used as the request code, so this screen knows
     * its flow and the caller can match the returned result.
     */
    public static void startFromAssociateUserActionType(Activity mActivity, String title, String plantId) {
        Bundle bd = new Bundle();
        bd.putInt("requestCode", 55);
        bd.putString("title", title);
        bd.putString("plantId", plantId);
        AppUtil.startActivityForResult_(mActivity, AssociateRelationTypeChooseActivity.class, bd, 55);
    }

    public static void startFromAssociateBusinessActionType(Activity mActivity, String title, String plantId) {
        Bundle bd = new Bundle();
        bd.putInt("requestCode", 56);
        bd.putString("title", title);
        bd.putString("plantId", plantId);
        AppUtil.startActivityForResult_(mActivity, AssociateRelationTypeChooseActivity.class, bd, 56);
    }

    /**
     * No plant id is passed here, and doGetList builds no list for 57, so this flow opens on the
     * empty view.
     */
    public static void startFromAssociateRole(Activity mActivity, String title) {
        Bundle bd = new Bundle();
        bd.putInt("requestCode", 57);
        bd.putString("title", title);
        AppUtil.startActivityForResult_(mActivity, AssociateRelationTypeChooseActivity.class, bd, 57);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.associate_relation_type_choose_activity);
        ButterKnife.bind(this);

        // Missing keys fall back to the same defaults as the field initial values; plantId stays
        // null if it is absent.
        Bundle bd = getIntent().getExtras();
        if (null != bd) {
            requestCode = bd.getInt("requestCode");
            code = bd.getString("code", "");
            title = bd.getString("title", "");
            type = bd.getInt("type", -1);
            plantId = bd.getString("plantId");
        }

        // Only flows 55 and 56 set a tip; any other flow keeps the text from the layout.
        if (requestCode == 55) {
            tvTip.setText(getResources().getString(R.string.associate_relation_type_choose_text2));
        } else if (requestCode == 56) {
            tvTip.setText(getResources().getString(R.string.associate_relation_type_choose_text3));
        }

        initView();
    }

    private void initView() {
        tvTitle.setText(StringUtil.formatStr(title, getResources().getString(R.string.single_checked_list_activity_text1)));
        // The empty view shows whenever the adapter holds no rows, for example when the permission
        // check yields no options.
        lvList.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        mAdapter = new Adapter(mPActivity);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips a tap whose position lies beyond the current data before reading the row.
                if (mAdapter != null && mAdapter.getDatas() != null && mAdapter.getDatas().size() > position) {
                    SingleListEntity singleListEntity = mAdapter.getDatas().get(position);
                    if (singleListEntity != null) {
                        // Routing depends on both the flow and the row's value. The next screen
                        // opens on top without finishing this one or setting a result, and each
                        // tap also records an analytics event under the flow's category.
                        if (requestCode == 55) {
                            if ("CHOOSE_ADDED".equals(singleListEntity.getValue())) {
                                AssociateAlreadyBindedUserActivity.startFromRelation(mPActivity, plantId);
                                TCAgent.onEvent(mAppContext, "A34-授权用户", "A3402-点击选择已添加用户");
                            } else if ("CHOOSE_EXISTED".equals(singleListEntity.getValue())) {

                                AssociateAlreadyExistedUserActivity.startFrom(mPActivity, plantId);
                                TCAgent.onEvent(mAppContext, "A34-授权用户", "A3403-点击添加已有用户");
                            } else if ("CREATE_NEW".equals(singleListEntity.getValue())) {
                                CreateNewClientUserActivity.startFrom(mPActivity, plantId);
                                TCAgent.onEvent(mAppContext, "A34-授权用户", "A3404-点击创建新用户");
                            }
                        } else if (requestCode == 56) {
                            if ("CHOOSE_ADDED".equals(singleListEntity.getValue())) {
                                AssociateAlreadyBindedBusinessActivity.startFromRelation(mPActivity, plantId);
                                TCAgent.onEvent(mAppContext, "A35-授权商家", "A3502-点击选择已添加商家");
                            } else if ("CHOOSE_EXISTED".equals(singleListEntity.getValue())) {
                                AssociateAlreadyExistedBusinessActivity.startFrom(mPActivity, plantId);
                                TCAgent.onEvent(mAppContext, "A35-授权商家", "A3503-点击添加已有商家");
                            } else if ("CREATE_NEW".equals(singleListEntity.getValue())) {
                                CreateNewBusinessActivity.startFrom(mPActivity, plantId);
                                TCAgent.onEvent(mAppContext, "A35-授权商家", "A3504-点击创建新商家");
                            }
                        }
                    }
                }
            }
        });

        doGetList();
    }

    ///////////////////////////////逻辑///////////////////////////////
    private void doGetList() {
        // Only flows 55 and 56 reach updateList; for any other code the adapter never receives
        // data.
        List<SingleListEntity> singleListEntities = new ArrayList<>();
        if (requestCode == 55) {
            singleListEntities = formatAssociateUserEntities();
            updateList(singleListEntities);
        } else if (requestCode == 56) {
            singleListEntities = formatAssociateBusinessEntities();
            updateList(singleListEntities);
        }
    }


    public List<SingleListEntity> formatAssociateUserEntities() {
        List<SingleListEntity> singleListEntities = new ArrayList<>();
        // Both options are added together or not at all; without this permission the list is
        // empty. The add order fixes row positions: CHOOSE_EXISTED is row 0 and CREATE_NEW is row
        // 1.
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A7")) {
            SingleListEntity entity1 = PlantHelper.formatAssociateUserActionTypeEntity(mPActivity, "CHOOSE_EXISTED");
            singleListEntities.add(entity1);
            SingleListEntity entity2 = PlantHelper.formatAssociateUserActionTypeEntity(mPActivity, "CREATE_NEW");
            singleListEntities.add(entity2);
        }
        return singleListEntities;
    }

    public List<SingleListEntity> formatAssociateBusinessEntities() {
        List<SingleListEntity> singleListEntities = new ArrayList<>();
        // Mirrors the user list, but under a different permission and with entities built by the
        // business formatter.
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A3")) {
            SingleListEntity entity1 = PlantHelper.formatAssociateBusinessActionTypeEntity(mPActivity, "CHOOSE_EXISTED");
            singleListEntities.add(entity1);
            SingleListEntity entity2 = PlantHelper.formatAssociateBusinessActionTypeEntity(mPActivity, "CREATE_NEW");
            singleListEntities.add(entity2);
        }
        return singleListEntities;
    }

    private void updateList(List<SingleListEntity> singleListEntities) {
        // Preselection runs after the data is set so that the checked indexes match the rows now
        // in the adapter.
        mAdapter.setDatas(singleListEntities);

        if (mAdapter.getDatas() != null) {
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                // A usable code selects rows by value; otherwise type selects rows by entity type.
                // With code "CREATE_NEW" and rows [CHOOSE_EXISTED, CREATE_NEW], only row 1 is
                // checked.
                if (StringUtil.isStringValueValid(code)) {
                    if (mAdapter.getItem(i).getValue().equals(code)) {
                        lvList.setItemChecked(i, true);
                    }
                } else {
                    // The -1 test keeps the default from matching anything, and every row of equal
                    // type is checked, not just the first.
                    if (type != -1 && type == mAdapter.getItem(i).getType()) {
                        lvList.setItemChecked(i, true);
                    }
                }
            }
        }
    }

    ///////////////////////////////事件///////////////////////////////
    @OnClick(R.id.btnBack)
    void onBack() {
        // The on-screen back button takes the same path as the hardware back key, so both return
        // RESULT_CANCELED.
        onBackKey();
    }

    @Override
    public void onBackKey() {
        // The result is set before the base back handling so it is already in place when the
        // screen closes.
        setResult(Activity.RESULT_CANCELED);
        super.onBackKey();
    }

    ///////////////////////////////static   class////////////////////////////

    static class LvItem extends AbsLvItemView<SingleListEntity, AssociateRelationTypeChooseActivity> {
        @BindView(R.id.tvOperate)
        SubTextView tvOperate;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.dividerLine)
        View dividerLine;

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void updateUi(int position, List<? extends SingleListEntity> list) {
            // The base call fills entity for this position before it is read below.
            super.updateUi(position, list);
            tvOperate.setText(StringUtil.formatStr(entity.getText()));

            // The divider is hidden only under the last row: with two rows, position 1 hides it
            // and position 0 shows it.
            if (position == list.size() - 1) {
                dividerLine.setVisibility(GONE);
            } else {
                dividerLine.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Builds one LvItem per SingleListEntity, each inflated from the plant-add-method row layout.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<SingleListEntity, AssociateRelationTypeChooseActivity> {

        public Adapter(Activity mPActivity) {
            super(mPActivity, LvItem.class, R.layout.plant_add_method_lv_item_layout);
        }
    }
}
