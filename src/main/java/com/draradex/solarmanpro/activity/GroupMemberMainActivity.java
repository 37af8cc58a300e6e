/*
 * Opens a staff member's page titled with memberName. The id and name come from the launch extras
 * and stay null when there are none. getMemberInfo loads the member's info for memberId in the app
 * language, keeps the result in memberInfoRetBean and then calls the fragment's onRefreshComplete,
 * after which the fragment can read it back through getMemberInfoRetBean.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;

import com.draradex.solarmanpro.fragment.GroupMemberInfoFragment;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.GroupMemberInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;

/**
 * A staff member's details: hosts GroupMemberInfoFragment, which asks for the member's info
 * through getMemberInfo and reads it back when onRefreshComplete is called.
 */
public class GroupMemberMainActivity extends TitledPageActivity {

    private String memberId;
    private String memberName;
    private GroupMemberInfoRetBean memberInfoRetBean;
    private GroupMemberInfoFragment infoFragment;

    public static void startFrom(Activity activity, String memberId, String memberName) {
        // The shorter form stores request code 0 in the extras.
        startFrom(activity, memberId, memberName, 0);
    }

    public static void startFrom(Activity activity, String memberId, String memberName, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        bundle.putString("memberName", memberName);
        bundle.putInt("requestCode", requestCode);
        AppUtil.startActivity_(activity, GroupMemberMainActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            memberId = bundle.getString("memberId");
            memberName = bundle.getString("memberName");
        }
        // infoFragment is set here, before any getMemberInfo call can finish, because onFinish
        // calls it without a null check.
        infoFragment = new GroupMemberInfoFragment();
        showPage(memberName, infoFragment);
    }

    public void getMemberInfo() {
        UserServiceImpl.getGroupMemberInfo(mPActivity, memberId, AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<GroupMemberInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(GroupMemberInfoRetBean bean) {
                        // Only a successful return writes the field, so the getter gives the last
                        // stored info, or null before the first success.
                        memberInfoRetBean = bean;
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Tells the fragment the request has ended, so it can read
                        // memberInfoRetBean back.
                        infoFragment.onRefreshComplete();
                    }
                });
    }

    public GroupMemberInfoRetBean getMemberInfoRetBean() {
        return memberInfoRetBean;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }
}
