/*
 * Empty-list placeholder that shows a tip and a button leading to creation of either a client user
 * or a business for a plant. init stores the plant id and which action applies and sets the tip; a
 * button click then opens the matching creation screen and passes it that plant id.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.CreateNewBusinessActivity;
import com.draradex.solarmanpro.activity.CreateNewClientUserActivity;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessOrUserListEmptyView extends AbsFrameLayout<AbstractActivity> {

    public static enum ActionType {
        USER,
        BUSINESS
    }

    @BindView(R.id.tvTip)
    SubTextView tvTip;

    @BindView(R.id.btnAction)
    SubButton btnAction;

    private String plantId;

    /**
     * USER is only a default that init replaces; if init passes null, neither branch of onAction
     * matches and the click does nothing.
     */
    private ActionType curActionType = ActionType.USER;

    public BusinessOrUserListEmptyView(Context context) {
        super(context, null, R.layout.business_or_user_list_empty_layout);
    }

    public void init(String plantId, ActionType curActionType, String tip) {
        this.plantId = plantId;
        this.curActionType = curActionType;
        tvTip.setText(StringUtil.formatStr(tip));
    }


    @OnClick(R.id.btnAction)
    void onAction() {
        // A null or empty plant id, as before init is called, makes the click a no-op.
        if (plantId == null || plantId.equals("")) {
            return;
        }
        if (ActionType.USER == curActionType) {
            CreateNewClientUserActivity.startFrom(mPActivity, plantId);
        } else if (ActionType.BUSINESS == curActionType) {
            CreateNewBusinessActivity.startFrom(mPActivity, plantId);
        }
    }

}
