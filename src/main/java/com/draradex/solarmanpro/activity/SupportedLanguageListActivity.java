/*
 * Lets the user pick the app language from a checkable list and acts on the pick according to the
 * requestCode placed in the starting bundle by one of the three static start methods. onCreate
 * reads that bundle, initView settles curLanguage and wires the adapter and the tap handling, and
 * updateList fills the rows and checks the current one. With 51 the pick is only returned to the
 * caller, and only if LanguageHelper allows it for nameListBeanList. With 53 or 54 the pick is
 * saved and applied to the app resources through setApplicationLanguage, and then login restarts
 * (53) or a result goes back (54).
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.basecomponent.util.LanguageUtil;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.base.MyApplication;
import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.constant.SupportedLanguageType;
import com.draradex.solarmanpro.help.LanguageHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SupportedLanguageListActivity extends AbstractActivity {

    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    /**
     * Stays 0 unless the bundle carries a value; the start methods use 51, 53 and 54, and the
     * click, refresh and back paths branch on them.
     */
    private int requestCode = 0;
    private UserServiceImpl userService;
    private Adapter mAdapter;
    /**
     * With 51 this holds the names the caller already has and decides whether a language may be
     * added; it becomes null when the bundle lacks the key.
     */
    private List<UserOrgNameListBean> nameListBeanList = new ArrayList<>();
    /**
     * The type whose row is checked; a tap on this same type returns early without changing
     * anything.
     */
    private SupportedLanguageType curLanguage = SupportedLanguageType.EN;
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.lvList)
    ListView lvList;

    /**
     * A plain start with 53, so nothing comes back; a language change from here ends by clearing
     * the stack and opening LoginActivity.
     */
    public static void startFromLogin(Activity activity){
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 53);
        AppUtil.startActivity_(activity, SupportedLanguageListActivity.class, bundle);
    }

    /**
     * Started for result with 54 through the fragment, which gets RESULT_OK after a change or
     * RESULT_CANCELED on back.
     */
    public static void startFromMine(Activity activity, AbstractFragment fragment){
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 54);
        AppUtil.startActivityForResult_(activity, fragment, SupportedLanguageListActivity.class, bundle, 54);
    }

    /**
     * The list must be an ArrayList or this cast throws ClassCastException; the caller gets the
     * chosen type back under curLanguage.
     */
    public static void startFromBusiness(Activity activity, List<UserOrgNameListBean> nameListBeanList, SupportedLanguageType curLanguage){
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", 51);
        bundle.putParcelableArrayList("nameListBeanList", (ArrayList<? extends Parcelable>) nameListBeanList);
        bundle.putSerializable("curLanguage", curLanguage);
        AppUtil.startActivityForResult_(activity, SupportedLanguageListActivity.class, bundle, 51);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supported_language_list_activity);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            this.requestCode = bundle.getInt("requestCode", 0);
            // getParcelableArrayList and getSerializable return null for missing keys, and
            // startFromLogin and startFromMine put neither key, so both fields are null in those
            // modes.
            this.nameListBeanList = bundle.getParcelableArrayList("nameListBeanList");
            this.curLanguage = (SupportedLanguageType) bundle.getSerializable("curLanguage");
        }
        initView();
    }


    private void initView() {
        // Falls back to the language LanguageHelper reports as current when no type was passed or
        // no request code was given, so the right row is still checked.
        if (null == curLanguage || this.requestCode == 0) {
            curLanguage = LanguageHelper.getCurrentLanguageType(mPActivity);
        }
        userService = new UserServiceImpl(mPActivity);
        lvList.setEnabled(true);
        mAdapter = new Adapter(mPActivity);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps whose position lies outside the current data are ignored.
                if (mAdapter != null && mAdapter.getDatas() != null && mAdapter.getDatas().size() > position) {
                    SupportedLanguageType languageType = mAdapter.getDatas().get(position);
                    // With 51 nothing is saved or applied locally; the chosen type is only handed
                    // back to the caller.
                    if (requestCode == 51) {
                        if (languageType == curLanguage) {
                            return;
                        }
                        boolean isCan = LanguageHelper.checkIsCanAddLanguageType(nameListBeanList, languageType);
                        if (isCan) {
                            Intent intent = new Intent();
                            intent.putExtra("curLanguage", languageType);
                            setResult(RESULT_OK, intent);
                            AppUtil.finish_(mPActivity);
                        } else {
                            // Running updateList again checks the curLanguage row again after the
                            // refusal, and the toast explains why.
                            updateList();
                            ToastUtil.showShort(mAppContext, getResources().getString(R.string.supported_language_list_activity_tips1));
                        }
                    } else {
                        // The server-side language is updated in every mode except 53, and before
                        // the same-language check, so with 54 even a tap on the current language
                        // sends the request.
                        if (requestCode != 53) {
                            modifyUserLanguage(languageType.getCode());
                        }
                        if (languageType == curLanguage) {
                            return;
                        }
                        // The list is disabled before the change so further taps are not handled
                        // while refreshLanguage runs.
                        lvList.setEnabled(false);
                        refreshLanguage(languageType.getType());
                    }
                }
            }
        });
        updateList();
    }

    /**
     * 更新列表UI
     */
    private void updateList() {
        // Data is reset from LanguageHelper on every call, so the row order follows
        // getSupportedLanguageTypes.
        mAdapter.setDatas(LanguageHelper.getSupportedLanguageTypes());
        List<SupportedLanguageType> languageTypeList = mAdapter.getDatas();
        if (null != languageTypeList) {
            // Both branches check the row whose type is the same instance as curLanguage; if none
            // matches, no row is set checked.
            if (requestCode == 51) {
                for (int i = 0; i < languageTypeList.size(); i++) {
                    SupportedLanguageType languageType = languageTypeList.get(i);
                    if (languageType == curLanguage) {
                        lvList.setItemChecked(i, true);
                    }
                }
            } else {
                for (int i = 0; i < languageTypeList.size(); i++) {
                    SupportedLanguageType languageType = languageTypeList.get(i);
                    if (languageType == curLanguage) {
                        lvList.setItemChecked(i, true);
                    }
                }
            }
        }
    }

    /**
     * 刷新语言
     */
    private void refreshLanguage(int currType) {
        // The type is stored under SharedPreKey.LAN before the resources change, so the choice
        // outlives this screen.
        SharedPrefUtil.putInt(mAppContext, SharedPreKey.LAN, currType);
        setApplicationLanguage(currType);
        // With 53 all activities are popped and login opens in a fresh task; with 54 the caller
        // gets RESULT_OK; any other value leaves this screen open.
        if (requestCode == 53) {
            ActivityManager.getStackManager().popAllActivitys();
            startToLogin();
        } else if (requestCode == 54) {
            setResult(RESULT_OK, new Intent());
            AppUtil.finish_(mPActivity);
        }
    }

    /**
     * Maps a type to a Locale and applies it to the application resources. 0 follows the system
     * preference, 1 is Simplified Chinese, 2 English, 6 "es", 10 "pt" and 12 "nl"; any other value
     * keeps Locale.getDefault().
     */
    public void setApplicationLanguage(int currType) {
        Resources resources = mPActivity.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale locale = Locale.getDefault();
        if (currType == 0) {
            // From API 24 the system preference comes from LanguageUtil, because on those levels
            // this method itself calls Locale.setDefault, so the default may hold an earlier pick.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = LanguageUtil.getSystemPreferredLanguage(mAppContext);
            } else {
                locale = Locale.getDefault();
            }
        } else if (currType == 1) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (currType == 10) {
            locale = new Locale("pt");
        } else if (currType == 6) {
            locale = new Locale("es");
        } else if (currType == 12) {
            locale = new Locale("nl");
        } else if (currType == 2) {
            locale = Locale.ENGLISH;
        }
        // The locale field is set for every level, setLocale from API 17 and a LocaleList from API
        // 24, so each platform level sees the new locale.
        config.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            // Setting the process defaults makes later Locale.getDefault calls return the chosen
            // language.
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            mPActivity.getApplicationContext().createConfigurationContext(config);
            Locale.setDefault(locale);
        }
        // updateConfiguration writes the change into the application Resources before
        // MyApplication.refreshAppContext is called.
        resources.updateConfiguration(config, dm);
        MyApplication.refreshAppContext();
    }

    /**
     * 修改用户语言设置
     */
    private void modifyUserLanguage(String code) {
        // A null code falls back to AppUtil.getLan for this activity.
        if (code == null) {
            code = AppUtil.getLan(mPActivity);
        }
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        // The response is not used, since onRightReturn is empty, and the local change in the
        // click handler goes ahead without waiting for this call.
        userService.modifyUserLanguage(code, false)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean retBean) {
                    }
                });
    }

    private void startToLogin() {
        ActivityManager.getStackManager().popAllActivitys();
        Intent mainIntent = new Intent(mPActivity, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task before
        // LoginActivity starts, and isSwitchLanguage is passed to it.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.putExtra("isSwitchLanguage", true);
        startActivity(mainIntent);
        AppUtil.finish_(mPActivity);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        // Only the 51 and 54 starts are for result, so only they set RESULT_CANCELED before the
        // base back handling.
        if (requestCode == 51) {
            setResult(RESULT_CANCELED);
        } else if (requestCode == 54) {
            setResult(RESULT_CANCELED);
        }
        super.onBackKey();
    }

    /**
     * Implements Checkable by handing each call to tvChecked, so the check state the ListView sets
     * on a row shows in its CheckedTextView.
     */
    static class LvItem extends AbsLvItemView<SupportedLanguageType, SupportedLanguageListActivity> implements Checkable {

        @BindView(R.id.dividerLine)
        View dividerLine;
        @BindView(R.id.tvChecked)
        CheckedTextView tvChecked;

        public LvItem(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void updateUi(int i, List<? extends SupportedLanguageType> list) {
            super.updateUi(i, list);
            // entity is read after super.updateUi; its typeValue goes through
            // StringUtil.formatStr, and the divider is hidden on every row.
            tvChecked.setText(StringUtil.formatStr(entity.getTypeValue()));
            dividerLine.setVisibility(View.GONE);
        }

        @Override
        public void setChecked(boolean checked) {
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


    /**
     * Each row is an LvItem built from single_checked_list_lv_item, and the data comes from
     * setDatas in updateList.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<SupportedLanguageType, SupportedLanguageListActivity> {

        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.single_checked_list_lv_item);
        }

    }
}
