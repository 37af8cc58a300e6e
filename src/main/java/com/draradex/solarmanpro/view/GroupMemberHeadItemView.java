/*
 * One tappable row in a group picker. update shows the group's name and user count through a
 * formatted string resource, or "--" when there is no group, and stores the group and a listener.
 * A tap on lyItem passes the stored group to the listener, but only when both the group and the
 * listener are set.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.okhttp.retBean.GroupStructureRetBean;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

public class GroupMemberHeadItemView extends AbsFrameLayout<AbstractAppCompatActivity> {
    @BindView(R.id.tvGroup)
    SubTextView tvGroup;
    @BindView(R.id.lyGroupItem)
    LinearLayout lyGroupItem;
    @BindView(R.id.lyItem)
    LinearLayout lyItem;
    @BindView(R.id.divideLine)
    View divideLine;

    private GroupStructureRetBean.CommonBean groupItemBean;
    private OnGroupItemClickListener mListener;

    public GroupMemberHeadItemView(Context context) {
        super(context, null, R.layout.group_member_head_view_lv_item_layout);
    }

    public void update(GroupStructureRetBean.CommonBean groupItemBean, OnGroupItemClickListener listener, boolean isShowDivideLine) {
        this.groupItemBean = groupItemBean;
        this.mListener = listener;
        if (groupItemBean != null) {
            // The name goes through StringUtil.formatStr and the count through
            // StringUtil.getIntValue before they fill the resource text's two placeholders.
            tvGroup.setText(String.format(getResources().getString(R.string.group_member_select_text4), StringUtil.formatStr(groupItemBean.getName()), StringUtil.getIntValue(groupItemBean.getUserCount())));
            // Divider visibility is set only when a group exists; a null group leaves the divider
            // as it was.
            divideLine.setVisibility(isShowDivideLine ? View.VISIBLE : View.GONE);
        } else {
            tvGroup.setText("--");
        }
    }

    /**
     * ButterKnife binds this to clicks on lyItem. A row without a group or a listener ignores the
     * tap.
     */
    @OnClick(R.id.lyItem)
    void pickGroup() {
        if (groupItemBean != null && mListener != null) {
            mListener.OnItemClick(groupItemBean);
        }
    }

    /**
     * Receives the chosen group, which is the same bean that was passed to update.
     */
    public interface OnGroupItemClickListener {
        void OnItemClick(GroupStructureRetBean.CommonBean bean);
    }
}
