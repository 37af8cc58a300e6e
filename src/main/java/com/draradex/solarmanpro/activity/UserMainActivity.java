/*
 * startFrom packs the relation id, user id, name, relation bean and a request code into extras.
 * onCreate reads them back into fields, uses the user name as the title and shows
 * UserInfoFragment. The fragment gets these values through the getters below, so they must be set
 * before showPage runs.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;

import com.draradex.solarmanpro.bean.user.UserRelationBean;
import com.draradex.solarmanpro.fragment.UserInfoFragment;
import com.draradex.solarmanpro.util.AppUtil;

/**
 * A customer user's details: hosts UserInfoFragment, which reads the relation passed in here.
 */
public class UserMainActivity extends TitledPageActivity {

    private String relationId;
    private String userId;
    private String userName;
    private UserRelationBean userRelationBean;

    public static void startFrom(Activity activity, String relationId, String userId, String userName,
                                 UserRelationBean userRelationBean, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("relationId", relationId);
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putParcelable("userRelationBean", userRelationBean);
        bundle.putInt("requestCode", requestCode);
        // The launch is not for a result; the request code travels only as an extra.
        AppUtil.startActivity_(activity, UserMainActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras every field stays null, and the getters return null.
        if (bundle != null) {
            relationId = bundle.getString("relationId");
            userId = bundle.getString("userId");
            userName = bundle.getString("userName");
            // Returns null if the relation bean was not passed.
            userRelationBean = bundle.getParcelable("userRelationBean");
        }
        // Called after the fields are filled, so the fragment sees them when it attaches.
        showPage(userName, new UserInfoFragment());
    }

    public UserRelationBean getUserRelationBean() {
        return userRelationBean;
    }

    /**
     * Returns the userId extra that onCreate read.
     */
    public String getUserId_2() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRelationId() {
        return relationId;
    }
}
