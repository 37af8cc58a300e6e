/*
 * Lets the user pick one role for a user or business relation and returns it to the caller. The
 * starters pass a preselected role id and the relation type; onCreate reads them, defaults the
 * type to USER, builds the list and, if the user holds the inner permission, loads the matching
 * outside roles. When the roles arrive, the row whose id equals the passed one is checked. A tap
 * returns that role's id and name with RESULT_OK and closes the screen, while back returns
 * RESULT_CANCELED.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.AssociateRelationInfoEditActivity.RelationType;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.RoleHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.RolesRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.LoginServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;

import java.util.List;

public class AssociateRoleActivity extends AbstractActivity {

    @BindView(R.id.lvPlant)
    ListView lvList;

    private Adapter mAdapter;
    private LoginServiceImpl loginService;

    /**
     * Id of the role to show as already chosen; it stays null when the screen gets no extras, and
     * then no row matches.
     */
    private String mRoleID;

    /**
     * Chooses which role list is fetched; only USER and BUSINESS lead to a request.
     */
    private RelationType curRelationType;

    /**
     * The id passed as plantId is stored under the roleId key and read back as the preselected
     * role; the fragment is handed to the start helper along with the activity.
     */
    public static void startFrom(Activity mActivity, Fragment fragment, String plantId, int requestCode, RelationType relationType) {
        Bundle bd = new Bundle();
        bd.putString("roleId", plantId);
        bd.putSerializable("relationType", relationType);
        AppUtil.startActivityForResult_(mActivity, fragment, AssociateRoleActivity.class, bd, requestCode);
    }

    public static void startFrom(Activity mActivity, String plantId, int requestCode, RelationType relationType) {
        Bundle bd = new Bundle();
        bd.putString("roleId", plantId);
        bd.putSerializable("relationType", relationType);
        AppUtil.startActivityForResult_(mActivity, AssociateRoleActivity.class, bd, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.associated_role_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);

        Bundle bd = getIntent().getExtras();
        if (null != bd) {
            mRoleID = bd.getString("roleId", "");
            curRelationType = (RelationType) bd.getSerializable("relationType");
        }
        // A missing extra falls back to USER so that a request is still made.
        if (curRelationType == null) {
            curRelationType = RelationType.USER;
        }

        // initView has to come first, because doSearch and the response handlers use the mAdapter
        // and loginService it creates.
        initView();

        doSearch();
    }

    //////////////////////////////同步方法///////////////////////////////
    private void initView() {
        loginService = new LoginServiceImpl(this);
        mAdapter = new Adapter(mPActivity);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RolesRetBean.RoleListEntity roleListEntity = mAdapter.getDatas().get(position);
                Intent result = new Intent();
                // The caller reads the chosen role from the roleID and roleTitle extras of this
                // result.
                result.putExtra("roleID", roleListEntity.getRoleId());
                result.putExtra("roleTitle", roleListEntity.getRoleName());
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
    }

    ////////////////////////////////方法///////////////////////////////////
    private void doSearch() {
        // Without this permission a short toast explains the refusal, any loaded roles are dropped
        // and no request is made.
        if (!PermissionHelper.getInstance().checkIsHasInnerPermission("D/D/A10")) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            if (mAdapter != null && mAdapter.getDatas() != null) {
                mAdapter.getDatas().clear();
            }
        } else {
            doGet();
        }

    }

    private void doGet() {
        // Any other relation type makes no request and leaves the list empty.
        if (RelationType.USER == curRelationType) {
            doGetUserOutRoles();
        } else if (RelationType.BUSINESS == curRelationType) {
            doGetBusinessOutRoles();
        }
    }

    private void doGetUserOutRoles() {
        // Recreates the service in case initView has not run.
        if (loginService == null) {
            loginService = new LoginServiceImpl(mPActivity);
        }
        loginService.getOutUserRoles().subscribe(new CommonSubscriber<RolesRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(RolesRetBean rolesRetBean) {
                if (rolesRetBean != null) {
                    // A null response leaves the earlier data in place.
                    mAdapter.setDatas(rolesRetBean.getRoleList());
                }
                int defaultRolePosition = -1;
                if (rolesRetBean != null && rolesRetBean.getRoleList() != null) {
                    // The loop does not stop at the first match, so if two roles share the id the
                    // later row is checked; for ids [r1, r2, r3] and mRoleID r2, row 1 is checked.
                    for (int i = 0; i < rolesRetBean.getRoleList().size(); i++) {
                        if (rolesRetBean.getRoleList().get(i).getRoleId().equals(mRoleID)) {
                            defaultRolePosition = i;
                        }
                    }
                }
                // -1 means no role matched, so nothing is checked.
                if (defaultRolePosition != -1) {
                    lvList.setItemChecked(defaultRolePosition, true);
                }
            }
        });
    }

    private void doGetBusinessOutRoles() {
        if (loginService == null) {
            loginService = new LoginServiceImpl(mPActivity);
        }
        // Same handling as the user roles, but the data comes from the business role request.
        loginService.getOutBusinessRoles().subscribe(new CommonSubscriber<RolesRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(RolesRetBean rolesRetBean) {
                if (rolesRetBean != null) {
                    mAdapter.setDatas(rolesRetBean.getRoleList());
                }
                int defaultRolePosition = -1;
                if (rolesRetBean != null && rolesRetBean.getRoleList() != null) {
                    for (int i = 0; i < rolesRetBean.getRoleList().size(); i++) {
                        if (rolesRetBean.getRoleList().get(i).getRoleId().equals(mRoleID)) {
                            defaultRolePosition = i;
                        }
                    }
                }
                if (defaultRolePosition != -1) {
                    lvList.setItemChecked(defaultRolePosition, true);
                }
            }
        });
    }


    /////////////////////////////////事件//////////////////////////////////////
    @OnClick(R.id.btnBack)
    void onBack() {
        // The result is set before finishing so the caller sees the cancel.
        setResult(Activity.RESULT_CANCELED);
        AppUtil.finish_(mPActivity);
    }

    //////////////////////////////////////static/////////////////////////
    static class Adapter extends AbsSingleTypeLvAdapter<RolesRetBean.RoleListEntity, AssociateRoleActivity> {
        /**
         * Each role gets one LvItem built from the checkable row layout.
         */
        public Adapter(Activity mActivity) {
            super(mActivity, LvItem.class, R.layout.checkable_lv_item_view);
        }
    }

    /**
     * Implementing Checkable lets the ListView's checked state, such as the row set by
     * setItemChecked, reach the CheckedTextView.
     */
    static class LvItem extends AbsLvItemView<RolesRetBean.RoleListEntity, AssociateRoleActivity> implements Checkable {

        @BindView(R.id.tv_1)
        CheckedTextView tvChecked;

        public LvItem(Context context, int layoutResID) {
            super(context, layoutResID);
        }

        @Override
        public void updateUi(int position, List<? extends RolesRetBean.RoleListEntity> list) {
            super.updateUi(position, list);
            // The shown text is what RoleHelper returns for the role name, not the raw name
            // itself.
            tvChecked.setText(RoleHelper.parsDefaultRoleValueTypeByRole(mPActivity, StringUtil.formatStr(entity.getRoleName())));
        }

        @Override
        public void setChecked(boolean checked) {
            // The Checkable methods forward to the CheckedTextView, so that view holds the row's
            // only check state.
            tvChecked.setChecked(checked);
        }

        @Override
        public boolean isChecked() {
            return tvChecked.isChecked();
        }

        @Override
        public void toggle() {
            tvChecked.toggle();
        }
    }
}
