/*
 * A form with name and description fields whose save button sends a new tag to the server. Only
 * the success callback sets a result and closes the screen. If the request fails, the form stays
 * open and the caller gets no result.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.AddTagReqBean;
import com.draradex.solarmanpro.okhttp.retBean.CommonStringRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.TagServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.widget.SubEditText;

/**
 * Creates a plant tag (object type 1) and returns its id as "tagId" to the opener (request 60).
 */
public class TagAddMainActivity extends AbstractActivity {

    private SubEditText etName;
    private SubEditText etDescribe;

    public static void startFromPlant(Activity activity, String plantId) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        // The caller matches request code 60 in onActivityResult to read "tagId".
        AppUtil.startActivityForResult_(activity, TagAddMainActivity.class, bundle, 60);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tag_add_main_activity);
        ActivityManager.getStackManager().pushActivity(this);

        etName = findViewById(R.id.etName);
        etDescribe = findViewById(R.id.etDescribe);
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
    }

    private void onSave() {
        // Trimmed first, so a name of only spaces counts as empty; the tip is then shown and no
        // request is sent.
        String name = etName.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.tag_add_main_tips1));
            return;
        }
        // The description is trimmed and may be empty; only the name is required.
        new TagServiceImpl(mPActivity)
                .addTag(new AddTagReqBean(name, etDescribe.getText().toString().trim(), "1"), true)
                .subscribe(new CommonSubscriber<CommonStringRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(CommonStringRetBean retBean) {
                        Intent intent = new Intent();
                        // Returns whatever string the server puts in common as the new tag's id.
                        intent.putExtra("tagId", retBean.getCommon());
                        setResult(RESULT_OK, intent);
                        AppUtil.finish_(mPActivity);
                    }
                });
    }
}
