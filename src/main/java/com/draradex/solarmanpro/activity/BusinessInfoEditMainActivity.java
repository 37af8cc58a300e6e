/*
 * Lets the user edit the business's type, category, area and multilingual name list and save them
 * back to the server. onCreate takes a UserOrgInfoRetBean from the intent extras and shows it,
 * then refetches the org info, then looks up the area's display name, redrawing the screen after
 * each step. The picker rows open other screens, and onActivityResult writes their picks into the
 * cur* fields and the name list. tvSave calls modifyOrg, which checks those fields and copies them
 * into the held bean. It then submits the bean and, on success, updates the stored area id, posts
 * an EditBusinessEvent and closes the screen.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;
import com.draradex.solarmanpro.constant.SupportedLanguageType;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.event.EditBusinessEvent;
import com.draradex.solarmanpro.help.BusinessHelper;
import com.draradex.solarmanpro.help.LanguageHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserOrgInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessInfoEditMainActivity extends AbstractActivity {

    @BindView(R.id.tvBack)
    SubTextView tvBack;
    @BindView(R.id.tvSave)
    SubTextView tvSave;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;
    @BindView(R.id.lyBusinessType)
    LinearLayout lyBusinessType;
    @BindView(R.id.tvBusinessType)
    SubTextView tvBusinessType;
    @BindView(R.id.tvBusinessTypeRed)
    SubTextView tvBusinessTypeRed;
    @BindView(R.id.lyBusinessName)
    LinearLayout lyBusinessName;
    @BindView(R.id.tvBusinessNamePre)
    SubTextView tvBusinessNamePre;
    @BindView(R.id.tvBusinessName)
    SubTextView tvBusinessName;
    @BindView(R.id.lyBusinessArea)
    LinearLayout lyBusinessArea;
    @BindView(R.id.tvBusinessArea)
    SubTextView tvBusinessArea;
    @BindView(R.id.tvBusinessAreaRed)
    SubTextView tvBusinessAreaRed;
    @BindView(R.id.lyBusinessCategory)
    LinearLayout lyBusinessCategory;
    @BindView(R.id.tvBusinessCategory)
    SubTextView tvBusinessCategory;
    @BindView(R.id.tvBusinessCategoryRed)
    SubTextView tvBusinessCategoryRed;


    // 全局变量
    // 参数
    private UserOrgInfoRetBean orgInfoRetBean;
    /**
     * This is the business type code that is shown and submitted. It starts at 1, is reloaded from
     * the org in updateUI and is replaced by a picker result. modifyOrg will not save while it is
     * 0 or below.
     */
    private int curBusinessType = 1;
    /**
     * The business category code, handled the same way as curBusinessType; it must also be above 0
     * for a save.
     */
    private int curBusinessCategory = 1;

    /**
     * Set from the org's area before the name lookup and from the area picker. modifyOrg needs it
     * to be non-empty and to parse as a long other than -1.
     */
    private String curCountryId = "";//当前商家区域id
    private String curCountryCodeName = "";//当前商家区域名称
    /**
     * Written into the org on save only when non-empty, so an empty timezone keeps the org's
     * current value.
     */
    private String timezoneStr = "";//当前区域的时区

    // 逻辑
    private UserServiceImpl userService;
    private CommonServiceImpl commonService;

    private String checkedPlateStrs = "";

    /**
     * nameListBeanList is the list that gets submitted. supportedNameListBeanList is rebuilt from
     * it in formatNameListStrs and serves both for display and as a save precondition.
     */
    private List<UserOrgNameListBean> nameListBeanList = new ArrayList<>();// 原始数据
    private List<UserOrgNameListBean> supportedNameListBeanList = new ArrayList<>();// 支持多语言数据List，第一个即为展示的公司名称

    /**
     * Puts the bean under the "orgInfoRetBean" key, which is the key onCreate reads back.
     */
    public static void startFrom(Activity mActivity, UserOrgInfoRetBean orgInfoRetBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("orgInfoRetBean", orgInfoRetBean);
        AppUtil.startActivity_(mActivity, BusinessInfoEditMainActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_info_edit_main_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        // 参数
        Bundle bundle = this.getIntent().getExtras();
        // Without extras the bean stays null, so the first updateUI only shows the empty-name
        // placeholder until the fetch chain redraws.
        if (bundle != null) {
            orgInfoRetBean = bundle.getParcelable("orgInfoRetBean");
        }
        initView();
    }

    private void initView() {
        userService = new UserServiceImpl(mPActivity);
        commonService = new CommonServiceImpl(mPActivity);
        // Makes the red markers visible beside type, category and area, the three fields modifyOrg
        // requires.
        tvBusinessTypeRed.setVisibility(View.VISIBLE);
        tvBusinessCategoryRed.setVisibility(View.VISIBLE);
        tvBusinessAreaRed.setVisibility(View.VISIBLE);

        // Draws first from the intent's bean, then refreshes from the server.
        updateUI();
        doGet();
    }

    private void doGet() {
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        // The fetched bean replaces the intent copy. The area step is chained from onFinish rather
        // than onRightReturn, and it uses whichever bean is held at that moment.
        userService.getUserOrgInfo(AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<UserOrgInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(UserOrgInfoRetBean response) {
                        orgInfoRetBean = response;
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        doGetAreaPre();
                    }
                });
    }

    private void doGetAreaPre() {
        // With no org, or an empty area id, there is no name to look up, so the screen is redrawn
        // directly and curCountryId keeps its prior value.
        if (orgInfoRetBean == null || orgInfoRetBean.getOrg() == null || orgInfoRetBean.getOrg().getAreaId() == null || orgInfoRetBean.getOrg().getAreaId().equals("")) {
            updateUI();
        } else {
            doGetArea(orgInfoRetBean.getOrg().getAreaId());
        }
    }

    private void doGetArea(String countryId) {
        if (countryId != null && !countryId.equals("")) {

            // Stored before the request, so the id is kept for saving even if the name lookup
            // returns nothing.
            curCountryId = countryId;

            if (commonService == null) {
                commonService = new CommonServiceImpl(mPActivity);
            }
            commonService.getAreaInfoByAreaId(countryId, AppUtil.getLan(mPActivity), false)
                    .subscribe(new CommonSubscriber<AreaInfoRetBean>(mPActivity) {
                        @Override
                        protected void onRightReturn(AreaInfoRetBean response) {
                            // curCountryCodeName changes only on a non-null response; the redraw
                            // in onFinish shows the result.
                            if (response != null) {
                                curCountryCodeName = response.getName();
                            }
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();
                            updateUI();
                        }
                    });
        } else {
            updateUI();
        }
    }

    private void updateUI() {
        // Each call overwrites the type, category and timezone fields with the org's values,
        // including any picker choice made before the fetch chain ends.
        if (orgInfoRetBean != null) {

            if (orgInfoRetBean.getOrg() != null) {
                // StringUtil.getIntValue turns the org's string type into the int code used by
                // BusinessHelper and by the save checks.
                curBusinessType = StringUtil.getIntValue(orgInfoRetBean.getOrg().getType());
                tvBusinessType.setText(BusinessHelper.parseBusinessTypeTitleStr(mPActivity, curBusinessType));

                curBusinessCategory = StringUtil.getIntValue(orgInfoRetBean.getOrg().getCategory());
                tvBusinessCategory.setText(BusinessHelper.parseBusinessCategoryTitleStr(mPActivity, curBusinessCategory));

                // This may set timezoneStr to null; modifyOrg then leaves the org's timezone
                // untouched.
                timezoneStr = orgInfoRetBean.getOrg().getTimezone();
            }

            // Uses curCountryCodeName, which is filled by doGetArea or by the area picker rather
            // than read from the org.
            tvBusinessArea.setText(StringUtil.formatStr(curCountryCodeName));

            // Replaces the working name list with the bean's list, discarding any list that came
            // back from the name screen before this call.
            nameListBeanList = orgInfoRetBean.getNameList();
        }
        formatNameListStrs();
    }

    /**
     * Builds supportedNameListBeanList and the name row. Entries are collected by walking the
     * supported languages in order and, for each language, every name entry whose language equals
     * its code. The result is ordered by the language list, and an entry appears once per matching
     * language.
     */
    private void formatNameListStrs() {
        if (supportedNameListBeanList == null) {
            supportedNameListBeanList = new ArrayList<>();
        }
        supportedNameListBeanList.clear();
        // A null or empty list shows the register_activity_step3_text5 prompt in place of a name.
        if (nameListBeanList == null || nameListBeanList.isEmpty()) {
            // 数据为空
            tvBusinessNamePre.setText("");
            tvBusinessName.setText(getResources().getString(R.string.register_activity_step3_text5));
        } else {
            // 根据语言展示参数列表，以支持多语言的公司名称集合展示
            List<SupportedLanguageType> supportedLanguageTypeList = LanguageHelper.getSupportedLanguageTypesByLocal(AppUtil.getLan(mPActivity));
            supportedNameListBeanList = new ArrayList<>();
            if (supportedLanguageTypeList != null && !supportedLanguageTypeList.isEmpty()) {
                String curLangStr, tempLangStr;
                for (SupportedLanguageType supportedLanguageType : supportedLanguageTypeList) {
                    if (supportedLanguageType != null) {
                        curLangStr = supportedLanguageType.getCode();
                        for (UserOrgNameListBean userOrgNameListBean : nameListBeanList) {
                            // Entries with no name are skipped, so they are neither shown nor
                            // counted.
                            if (userOrgNameListBean != null && userOrgNameListBean.getName() != null) {
                                tempLangStr = userOrgNameListBean.getLanguage();
                                if (curLangStr.equals(tempLangStr)) {
                                    supportedNameListBeanList.add(userOrgNameListBean);
                                }
                            }
                        }
                    }
                }
            }
            if (supportedNameListBeanList.isEmpty() || supportedNameListBeanList.get(0) == null) {
                // 数据为空
                tvBusinessNamePre.setText("");
                tvBusinessName.setText(getResources().getString(R.string.register_activity_step3_text5));
            } else {
                String curShowName = supportedNameListBeanList.get(0).getName();
                // Names longer than 10 characters are cut to their first 10 characters plus "...".
                // For example, a 14-character name shows as its first 10 characters followed by
                // "...", and a name of exactly 10 is shown whole.
                if (curShowName != null && curShowName.length() > 10) {
                    curShowName = curShowName.substring(0, 10) + "...";
                }
                tvBusinessNamePre.setText(StringUtil.formatStr(curShowName));
                // The second line formats the number of matching entries into the
                // register_activity_step3_text9 string, for example 3 for three matching names.
                tvBusinessName.setText(String.format(getResources().getString(R.string.register_activity_step3_text9), supportedNameListBeanList.size()));
            }
        }
    }

    /**
     * Each check returns silently except the two name-list checks, which show a toast. The request
     * is sent only when all of these are present: an org, a type above 0, matching names, raw
     * names, a numeric area id and a category above 0.
     */
    private void modifyOrg() {
        if (orgInfoRetBean == null || orgInfoRetBean.getOrg() == null) {
            return;
        }
        if (curBusinessType <= 0) {
            return;
        }
        if (supportedNameListBeanList == null || supportedNameListBeanList.isEmpty()) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.register_activity_step3_text5));
            return;
        }
        if (nameListBeanList == null || nameListBeanList.isEmpty()) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.register_activity_step3_text5));
            return;
        }
        if (curCountryId == null || curCountryId.equals("")) {
            return;
        }
        // -1L is passed as the fallback, and a result of -1 stops the save. The string id, not the
        // parsed long, is what gets submitted.
        long countryLongId = StringUtil.getLongValue(curCountryId, -1L);
        if (countryLongId == -1L) {
            return;
        }
        if (curBusinessCategory <= 0) {
            return;
        }

        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }

        // Id and name are read before the bean is changed. The event carries the org's stored
        // name, not a name from the edited list.
        final String orgId = orgInfoRetBean.getOrg().getId();
        final String orgName = orgInfoRetBean.getOrg().getName();

        // The edits are written into the held bean itself, and that bean is sent as the request,
        // so the bean keeps the edits even if the request fails.
        orgInfoRetBean.getOrg().setType(String.valueOf(curBusinessType));
        orgInfoRetBean.getOrg().setAreaId(curCountryId);
        if (timezoneStr != null && !timezoneStr.equals("")) {
            orgInfoRetBean.getOrg().setTimezone(timezoneStr);
        }
        orgInfoRetBean.getOrg().setCategory(String.valueOf(curBusinessCategory));
        orgInfoRetBean.setNameList(nameListBeanList);

        userService.modifyUserOrgInfo(orgInfoRetBean, true)
                .subscribe(new CommonSubscriber<BaseRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(BaseRetBean response) {
                        // Keeps the locally stored org area id in step with the saved value.
                        if (UserDao.getInStance() != null) {
                            UserDao.getInStance().setOrgAreaId(curCountryId);
                        }
                        // Notifies EventBus subscribers that the org was edited, then closes this
                        // screen.
                        EventBus.getDefault().post(new EditBusinessEvent(orgId, orgName));
                        AppUtil.finish_(mPActivity);
                    }

                    @Override
                    protected void onErrorReturn(int resultCode, BaseRetBean response) {
                        super.onErrorReturn(resultCode, response);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });

    }


    // 事件===============================================================================================================
    @OnClick(R.id.tvSave)
    void onSave() {
        modifyOrg();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read, and the request code selects which picker's extras to
        // take.
        if (resultCode == RESULT_OK) {
            if (requestCode == 47) {
                // 商家地区选择
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String countryDisplayName = bundle.getString("displayName", "");
                        String countryId = bundle.getString("code", "");
                        String countryTimeZone = bundle.getString("otherInfo", "");
                        // An empty area id leaves all three area fields unchanged. A non-empty id
                        // also replaces the timezone, even when the timezone string is empty.
                        if (countryId != null && !countryId.equals("")) {
                            curCountryId = countryId;
                            curCountryCodeName = countryDisplayName;
                            timezoneStr = countryTimeZone;
                            tvBusinessArea.setText(StringUtil.formatStr(curCountryCodeName));
                        }
                    }
                }
            } else if (requestCode == 46) {
                // 商家类型选择
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        bundle.getString("displayName", "");
                        int curType = bundle.getInt("type", -1);
                        // -1 is the default for a missing "type" extra, and in that case the
                        // current type is kept.
                        if (curType != -1) {
                            curBusinessType = curType;
                            tvBusinessType.setText(BusinessHelper.parseBusinessTypeTitleStr(mPActivity, curBusinessType));
                        }
                    }
                }
            } else if (requestCode == 48) {
                // 商家名称集合
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The returned list replaces the working list. If it is missing,
                        // formatNameListStrs shows the empty placeholder and modifyOrg will refuse
                        // to save.
                        nameListBeanList = bundle.getParcelableArrayList("nameListBeanList");
                        formatNameListStrs();
                    }
                }
            } else if (requestCode == 52) {
                // multi checkedPlateStrs choice
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        checkedPlateStrs = bundle.getString("checkedPlateStrs", "");
                    }
                }
            } else if (requestCode == 75) {
                // 商家类别选择
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        bundle.getString("displayName", "");
                        // Category results are read from the same "type" key as type results, and
                        // -1 again means no choice.
                        int curCategory = bundle.getInt("type", -1);
                        if (curCategory != -1) {
                            curBusinessCategory = curCategory;
                            tvBusinessCategory.setText(BusinessHelper.parseBusinessCategoryTitleStr(mPActivity, curBusinessCategory));
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.lyBusinessType)
    public void onBusinessType() {
        SingleCheckedListActivity.startFromBusinessType(mPActivity, getResources().getString(R.string.register_activity_step3_text7), curBusinessType);
    }

    @OnClick(R.id.lyBusinessName)
    public void onBusinessName() {
        // Hands the current raw name list, not the filtered one, to the name editor.
        BusinessNameListNewActivity.startFrom(mPActivity, nameListBeanList);
    }

    @OnClick(R.id.lyBusinessArea)
    public void onBusinessArea() {
        SingleCheckedListActivity.startFromBusinessCountry(mPActivity, getResources().getString(R.string.register_activity_step3_text8), curCountryId);
    }

    @OnClick(R.id.lyBusinessCategory)
    public void onBusinessCategory() {
        SingleCheckedListActivity.startFromBusinessCategory(mPActivity, getResources().getString(R.string.register_activity_step3_text10), curBusinessCategory);
    }

    @OnClick(R.id.tvBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        super.onBackKey();
    }
}
