package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.bean.user.UserRelationBean;
import com.draradex.solarmanpro.fragment.UserInfoFragment;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * A customer user's details: hosts UserInfoFragment, which reads the relation passed in here.
 */
public class UserMainActivity extends AbstractAppCompatActivity {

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
        AppUtil.startActivity_(activity, UserMainActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_member_main_activity);
        ActivityManager.getStackManager().pushActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            relationId = bundle.getString("relationId");
            userId = bundle.getString("userId");
            userName = bundle.getString("userName");
            userRelationBean = bundle.getParcelable("userRelationBean");
        }
        ((SubTextView) findViewById(com.draradex.rxwidget.R.id.tvTitle)).setText(StringUtil.formatStr(userName));
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        getSupportFragmentManager().beginTransaction().add(R.id.flContent, new UserInfoFragment()).commit();
    }

    public UserRelationBean getUserRelationBean() {
        return userRelationBean;
    }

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
