/*
 * Edits the role of a relation between the current account and a user or business. The start
 * bundle supplies the relation type, name, plant id, relation id and target id. The role comes
 * back from AssociateRoleActivity through onActivityResult. save() then creates or modifies the
 * relation on the server. associatePlant() runs only from that request's success callback, so the
 * plant is associated strictly after the relation call and with the relation id that call left in
 * the field.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.event.EditPlantRelationEvent;
import com.draradex.solarmanpro.help.RoleHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AssociatePlantToBusinessReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.AssociatePlantToCUserReqBean;
import com.draradex.solarmanpro.okhttp.requestBean.BuildRelationshipReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills in the organisation's relation with a customer user or business (its role): builds the
 * relation when there is none yet, or sets the role of the existing one, then associates the
 * plant with it when a plant id was passed and brings that plant's user or business list forward.
 */
public class AssociateRelationInfoEditActivity extends AbstractActivity {

    /**
     * Chooses which server calls save() and associatePlant() make and which list screen opens at
     * the end; when building a relation USER is sent as 2 and BUSINESS as 1.
     */
    public enum RelationType {
        USER, BUSINESS
    }

    /**
     * onActivityResult accepts a role only when the result comes back under this request code.
     */
    private static final int REQUEST_ROLE = 1;

    private RelationType relationType;
    private String name;
    private String plantId;
    /**
     * Empty or null means no relation exists yet, so save() builds one; a non-empty id in the
     * server's reply replaces it before associatePlant() reads it.
     */
    private String relationId;
    /**
     * Null when one of the four-argument starters was used, and passed as is to
     * StringUtil.getLongValue when a relation is built.
     */
    private String targetId;
    /**
     * Stays null until a role is picked, and save() refuses to send anything while it is empty.
     */
    private String roleId;
    private SubTextView tvRole;

    private UserServiceImpl userService;
    private PlantServiceImpl plantService;

    /**
     * Passes no user id, so targetId is null in the new screen.
     */
    public static void startFromByUser(Activity activity, String name, String plantId, String relationId) {
        startFromByUser(activity, name, plantId, relationId, null);
    }

    public static void startFromByUser(Activity activity, String name, String plantId, String relationId, String userId) {
        start(activity, RelationType.USER, name, plantId, relationId, userId);
    }

    public static void startFromByBusiness(Activity activity, String name, String plantId, String relationId) {
        startFromByBusiness(activity, name, plantId, relationId, null);
    }

    public static void startFromByBusiness(Activity activity, String name, String plantId, String relationId, String businessId) {
        start(activity, RelationType.BUSINESS, name, plantId, relationId, businessId);
    }

    /**
     * Puts each argument under the key that onCreate reads back; the enum goes in as a
     * Serializable.
     */
    private static void start(Activity activity, RelationType type, String name, String plantId, String relationId, String targetId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("relationType", type);
        bundle.putString("name", name);
        bundle.putString("plantId", plantId);
        bundle.putString("relationId", relationId);
        bundle.putString("targetId", targetId);
        AppUtil.startActivity_(activity, AssociateRelationInfoEditActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.associate_relation_info_edit_activity);
        ActivityManager.getStackManager().pushActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            relationType = (RelationType) bundle.getSerializable("relationType");
            name = bundle.getString("name");
            plantId = bundle.getString("plantId");
            relationId = bundle.getString("relationId");
            targetId = bundle.getString("targetId");
        }
        // A missing bundle or type falls back to USER, so the later type checks never see null.
        if (relationType == null) {
            relationType = RelationType.USER;
        }
        userService = new UserServiceImpl(mPActivity);
        plantService = new PlantServiceImpl(mPActivity);
        ((SubTextView) findViewById(com.draradex.rxwidget.R.id.tvTitle)).setText(StringUtil.formatStr(name));
        ((SubTextView) findViewById(R.id.tvName)).setText(StringUtil.formatStr(name));
        tvRole = (SubTextView) findViewById(R.id.tvRole);
        findViewById(R.id.lyRole).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current roleId and the relation type; the pick returns under
                // REQUEST_ROLE.
                AssociateRoleActivity.startFrom(mPActivity, roleId, REQUEST_ROLE, relationType);
            }
        });
        findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, leaves roleId and the label unchanged.
        if (requestCode == REQUEST_ROLE && resultCode == Activity.RESULT_OK && data != null) {
            // The raw id is kept for save(), and the title is used only to build the label shown
            // through RoleHelper.
            roleId = data.getStringExtra("roleID");
            tvRole.setText(RoleHelper.parsDefaultRoleValueTypeByRole(mPActivity, data.getStringExtra("roleTitle")));
        }
    }

    private void save() {
        // Without a role no request can be built, so a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(roleId)) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.create_new_business_tips13));
            return;
        }
        // Shared by all four requests. A non-empty common value in the reply replaces relationId,
        // for example the id of a newly built relation. An empty value keeps the id already held,
        // as after a modify. The plant step runs after either case.
        CommonSubscriber<CommonStringRetBean> onRelation = new CommonSubscriber<CommonStringRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(CommonStringRetBean bean) {
                if (!TextUtils.isEmpty(bean.getCommon())) {
                    relationId = bean.getCommon();
                }
                associatePlant();
            }
        };
        // No relation id means create: the request carries the role, the target and the kind code,
        // 2 for a user or 1 for a business.
        if (TextUtils.isEmpty(relationId)) {
            BuildRelationshipReqBean reqBean = new BuildRelationshipReqBean(StringUtil.getLongValue(roleId),
                    StringUtil.getLongValue(targetId), relationType == RelationType.USER ? 2 : 1);
            if (relationType == RelationType.USER) {
                userService.addTargetPerson(reqBean, true).subscribe(onRelation);
            } else {
                userService.addTargetBusiness(reqBean, true).subscribe(onRelation);
            }
        } else if (relationType == RelationType.USER) {
            userService.modifyTargetPerson(relationId, roleId, true).subscribe(onRelation);
        } else {
            userService.modifyTargetBusiness(relationId, roleId, true).subscribe(onRelation);
        }
    }

    /**
     * With no plant there is nothing to associate, so the screen closes right after the relation
     * call succeeds.
     */
    private void associatePlant() {
        if (TextUtils.isEmpty(plantId)) {
            AppUtil.finish_(mPActivity);
            return;
        }
        // The single relation id is wrapped in a list because both association requests take
        // lists.
        List<Long> relIds = new ArrayList<>();
        relIds.add(StringUtil.getLongValue(relationId));
        CommonSubscriber<BaseRetBean> onAssociated = new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean bean) {
                // Tells listeners that this plant's relations changed before the list screen opens
                // and this one closes.
                EventBus.getDefault().post(new EditPlantRelationEvent(plantId, ""));
                if (relationType == RelationType.USER) {
                    PlantAssociatedUserListActivity.startFrom(mPActivity);
                } else {
                    PlantAssociatedBusinessListActivity.startFrom(mPActivity);
                }
                AppUtil.finish_(mPActivity);
            }
        };
        // The user request takes plant ids as strings and the business request takes them as
        // longs, hence the two separate lists.
        if (relationType == RelationType.USER) {
            List<String> plantIds = new ArrayList<>();
            plantIds.add(plantId);
            plantService.associatePlant2CUser(new AssociatePlantToCUserReqBean(relIds, plantIds), true).subscribe(onAssociated);
        } else {
            List<Long> plantIds = new ArrayList<>();
            plantIds.add(StringUtil.getLongValue(plantId));
            plantService.associatePlant2Business(new AssociatePlantToBusinessReqBean(relIds, plantIds), true).subscribe(onAssociated);
        }
    }
}
