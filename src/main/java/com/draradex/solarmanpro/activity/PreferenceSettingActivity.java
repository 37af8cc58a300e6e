/*
 * Lets the user pick a temperature unit from a two-row checkable list and save it to the server.
 * On creation it binds views, registers the screen with the activity stack, renders the list from
 * the locally stored unit, and fetches the server's preference record, then renders again when
 * that request finishes. Tapping complete sends the checked unit with the record's id and user id,
 * and only on success stores it locally and closes the screen. The fetched record in
 * preferenceInfoRetBean is the state shared by rendering and saving.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.requestBean.UserPreferenceInfoReqBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserPreferenceInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.ListViewForScrollView;
import com.draradex.solarmanpro.widget.SubTextView;

public class PreferenceSettingActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvComplete)
    SubTextView tvComplete;
    @BindView(R.id.lvTemp)
    ListViewForScrollView lvTemp;
    @BindView(R.id.lyTempUnit)
    LinearLayout lyTempUnit;

    private UserServiceImpl userService;
    /**
     * Stays null until the fetch succeeds; while null, rendering falls back to the stored unit and
     * both onComplete and modifyPreferenceInfo return without sending anything.
     */
    private UserPreferenceInfoRetBean preferenceInfoRetBean;

    public static void startFrom(Activity fromActivity) {
        AppUtil.startActivity_(fromActivity, PreferenceSettingActivity.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preference_setting_activity);
        // Binding has to happen before initView, because updateTempView reads lvTemp and would
        // fail on a null field.
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        initView();
    }
    private void initView() {
        userService = new UserServiceImpl(mPActivity);
        getPreferenceInfo();
        // Renders at once from the stored unit, so the list is filled while the fetch is pending;
        // the fetch's onFinish renders it again afterwards.
        updateTempView();
    }
    /**
     * 获取用户个性化配置信息，如果没有配置，显示默认的
     */
    private void getPreferenceInfo() {
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        userService.getUserPreferenceInfo(true).subscribe(new CommonSubscriber<UserPreferenceInfoRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(UserPreferenceInfoRetBean bean) {
                preferenceInfoRetBean = bean;
            }

            @Override
            protected void onErrorReturn(int errorCode, UserPreferenceInfoRetBean bean) {
                super.onErrorReturn(errorCode, bean);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Rendering again after the request ends lets a bean assigned in onRightReturn
                // replace the stored unit in the list.
                updateTempView();
            }
        });
    }

    /**
     * 设置温度显示
     */
    private void updateTempView() {
        // The unit is 1 or 2, defaulting to 1; a present server bean overrides the stored value,
        // and anything but 2, such as 0 or 3, is forced to 1 below.
        int tempUnitValue = SharedPrefUtil.getInt(mAppContext, SharedPreKey.TEMP_UNIT, 1);
        if (preferenceInfoRetBean != null) {
            tempUnitValue = StringUtil.getIntValue(preferenceInfoRetBean.getTempUnit(), 1);
        }
        if (tempUnitValue != 2) {
            tempUnitValue = 1;
        }
        // Writing the normalized unit back keeps the local store in line with the server even if
        // the user never saves.
        SharedPrefUtil.putInt(mAppContext, SharedPreKey.TEMP_UNIT, tempUnitValue);
        String[] strs = getResources().getStringArray(R.array.temp_unit_set);
        // Row 0 stands for unit 1 and row 1 for unit 2, the same mapping parseTempUnitByPosition
        // uses when reading the choice back.
        lvTemp.setAdapter(new ArrayAdapter(this, R.layout.checkable_lv_item_view, strs));
        try {
            if (tempUnitValue == 1) {
                lvTemp.setItemChecked(0, true);
            } else {
                lvTemp.setItemChecked(1, true);
            }
        } catch (Exception e) {
            // If marking the row throws, row 0 (unit 1) is checked instead.
            lvTemp.setItemChecked(0, true);
        }
        lvTemp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only moves the check mark; nothing is stored or sent until complete is
                // tapped.
                lvTemp.setItemChecked(position, true);
            }
        });
    }

    /**
     * 更新个性化配置信息
     */
    private void modifyPreferenceInfo() {
        // An update needs the record's id, so without a fetched, non-empty id the save is skipped
        // silently and the screen stays open.
        if (preferenceInfoRetBean == null || preferenceInfoRetBean.getId() == null || preferenceInfoRetBean.getId().equals("")) {
            return;
        }
        // The unit is read before the request and held as final, so the success callback stores
        // exactly the value that was sent.
        final int tempUnit = parseTempUnitByPosition();
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        UserPreferenceInfoReqBean reqBean = new UserPreferenceInfoReqBean(preferenceInfoRetBean.getId(), preferenceInfoRetBean.getUserId(), tempUnit);
        userService.modifyUserPreferenceInfo(reqBean, true).subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(BaseRetBean result) {
                // The local unit changes only after the server accepts it, and then the screen
                // closes; on error the screen stays open.
                SharedPrefUtil.putInt(mAppContext, SharedPreKey.TEMP_UNIT, tempUnit);
                AppUtil.finish_(mPActivity);
            }

            @Override
            protected void onErrorReturn(int errorCode, BaseRetBean bean) {
                super.onErrorReturn(errorCode, bean);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * @return 选中第二项时为2，否则为1
     */
    private int parseTempUnitByPosition() {
        int rs = 1;
        // Row 1 gives 2; row 0, or -1 when no row is checked, gives 1.
        int pos = lvTemp.getCheckedItemPosition();
        if (pos == 1) {
            rs = 2;
        }
        return rs;
    }

    private void toSet() {
        toSetTemp();
    }

    private void toSetTemp() {
        modifyPreferenceInfo();
    }

    @OnClick(R.id.tvComplete)
    void onComplete() {
        // Until a fetch has succeeded with a non-empty id, tapping complete does nothing.
        if (preferenceInfoRetBean == null || preferenceInfoRetBean.getId() == null || preferenceInfoRetBean.getId().equals("")) {
            return;
        }
        toSet();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        // Leaving this way sends nothing, though updateTempView may already have stored the
        // server's unit locally.
        onBackKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
