/*
 * Builds a vertical list of group rows. update clears lyGroup, then adds one
 * GroupMemberHeadItemView for each non-null group, with all rows sharing one listener. It then
 * shows the two divider views around the list. For a null or empty list, only the first divider is
 * shown.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.okhttp.retBean.GroupStructureRetBean;

import java.util.List;

public class GroupMemberHeadView extends AbsFrameLayout<AbstractAppCompatActivity> {
    @BindView(R.id.lyGroup)
    LinearLayout lyGroup;
    @BindView(R.id.divideView1)
    View divideView1;
    @BindView(R.id.divideView2)
    View divideView2;

    private LinearLayout.LayoutParams mLayoutParams;

    public GroupMemberHeadView(Context context) {
        super(context, null, R.layout.group_member_head_view_layout);
    }

    public void update(List<GroupStructureRetBean.CommonBean> groupList, GroupMemberHeadItemView.OnGroupItemClickListener listener) {
        // Removing the old rows and hiding both dividers first makes each call start from scratch,
        // so repeated updates do not stack rows.
        lyGroup.removeAllViews();
        divideView1.setVisibility(View.GONE);
        divideView2.setVisibility(View.GONE);
        if (groupList == null || groupList.isEmpty()) {
            divideView1.setVisibility(View.VISIBLE);
            return;
        }
        // Each row fills the width and wraps its height. The same params object is reused for
        // every row.
        mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < groupList.size(); i++) {
            GroupStructureRetBean.CommonBean item = groupList.get(i);
            if (item == null) {
                continue;
            }
            GroupMemberHeadItemView itemView = GroupMemberHeadItemView.build(mPActivity,
                    GroupMemberHeadItemView.class);
            if (itemView != null) {
                // The divider flag is true for every index except the last slot. With [a, b,
                // null], the size is 3, so both a (index 0) and b (index 1) get a divider because
                // the null last slot still counts.
                itemView.update(item, listener, (i < groupList.size() - 1));
            }
            lyGroup.addView(itemView, mLayoutParams);
        }
        divideView1.setVisibility(View.VISIBLE);
        divideView2.setVisibility(View.VISIBLE);
    }
}
