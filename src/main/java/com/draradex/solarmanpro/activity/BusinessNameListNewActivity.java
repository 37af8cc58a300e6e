/*
 * Lets the user edit a business name for each language and hands the edited list back to the
 * caller. The caller's list arrives through the intent extras. formatUserOrgNameList turns it into
 * one entry per language that the current app language supports, and updateView builds one
 * BusinessNameItemView row per entry. On save, formatNameListBeanList merges the rows back into
 * the caller's beans and keeps entries for languages the screen did not show. The result is
 * returned with RESULT_OK; the back paths set RESULT_CANCELED.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;
import com.draradex.solarmanpro.constant.SupportedLanguageType;
import com.draradex.solarmanpro.help.LanguageHelper;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.view.BusinessNameItemView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;

public class BusinessNameListNewActivity extends AbstractActivity {

    @BindView(R.id.tvBack)
    SubTextView tvBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvSave)
    SubTextView tvSave;
    @BindView(R.id.lyNameList)
    LinearLayout lyNameList;

    private int requestCode = 0;
    /**
     * Holds the caller's beans from the extras; formatNameListBeanList writes edited names
     * directly into these objects.
     */
    private List<UserOrgNameListBean> nameListBeanList = new ArrayList<>();
    /**
     * One entry per supported language, in the order LanguageHelper returns the languages; rebuilt
     * by formatUserOrgNameList.
     */
    private List<UserOrgNameListBean> supportedNameListBeanList = new ArrayList<>();
    /**
     * Index-aligned with supportedNameListBeanList; a slot stays null when its bean or language is
     * null or when the view build returns null.
     */
    private BusinessNameItemView[] nameItemViews;

    /**
     * Always uses request code 0x30, so the caller must match that value when it handles the
     * result. The cast needs the list to be an ArrayList at runtime, otherwise it throws
     * ClassCastException.
     */
    public static void startFrom(Activity activity, List<UserOrgNameListBean> nameListBeanList) {
        Bundle bundle = new Bundle();
        int requestCode = 0x30;
        bundle.putInt("requestCode", requestCode);
        bundle.putParcelableArrayList("nameListBeanList", (ArrayList<? extends Parcelable>) nameListBeanList);
        AppUtil.startActivityForResult_(activity, BusinessNameListNewActivity.class, bundle, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_name_list_new_activity);
        ButterKnife.bind(this);

        // Without extras the fields keep their defaults; getParcelableArrayList can return null,
        // which initView replaces with an empty list.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestCode = bundle.getInt("requestCode");
            nameListBeanList = bundle.getParcelableArrayList("nameListBeanList");
        }
        initView();
    }

    private void initView() {

        // formatUserOrgNameList iterates this list without its own null check, so it must be
        // non-null first.
        if (nameListBeanList == null)
            nameListBeanList = new ArrayList<UserOrgNameListBean>();
        if (supportedNameListBeanList == null)
            supportedNameListBeanList = new ArrayList<UserOrgNameListBean>();

        // Example: the supported languages are A and B, and the caller's list has only B named
        // "X"; the result is [new bean(A, ""), the caller's B bean].
        supportedNameListBeanList = formatUserOrgNameList();
        updateView();
    }

    private void updateView() {
        // Clears earlier rows so that a rebuild does not duplicate them.
        lyNameList.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (supportedNameListBeanList != null && !supportedNameListBeanList.isEmpty()) {
            nameItemViews = new BusinessNameItemView[supportedNameListBeanList.size()];

            for (int i = 0; i < supportedNameListBeanList.size(); i++) {
                UserOrgNameListBean bean = supportedNameListBeanList.get(i);
                if (bean != null && bean.getLanguage() != null) {
                    BusinessNameItemView view = BusinessNameItemView.build(mPActivity, BusinessNameItemView.class);
                    if (view != null)
                        view.update(LanguageHelper.getLanguageTypeByCode(bean.getLanguage()), bean);
                    nameItemViews[i] = view;
                }
            }

            // Rows are added only after all are built, in language order, with null slots skipped.
            for (BusinessNameItemView view : nameItemViews) {
                if (view != null) {
                    lyNameList.addView(view, params);
                }
            }
        }
    }

    private List<UserOrgNameListBean> formatUserOrgNameList() {
        // Which languages get a row depends on the app language returned by AppUtil.getLan.
        List<SupportedLanguageType> languageTypes = LanguageHelper.getSupportedLanguageTypesByLocal(AppUtil.getLan(mPActivity));
        List<UserOrgNameListBean> result = new ArrayList<>();
        if (languageTypes != null && !languageTypes.isEmpty()) {
            for (SupportedLanguageType languageType : languageTypes) {
                if (languageType != null) {
                    String lanCode = languageType.getCode();
                    UserOrgNameListBean temp = null;
                    // The first bean with a matching language and a non-null name wins; a bean
                    // whose name is null is ignored, so its language gets a placeholder instead.
                    for (UserOrgNameListBean bean1 : nameListBeanList) {
                        if (bean1 != null && bean1.getName() != null) {
                            if (lanCode.equals(bean1.getLanguage())) {
                                temp = bean1;
                                break;
                            }
                        }
                    }
                    if (temp == null) {
                        // Placeholder with an empty name, so every supported language still gets
                        // an editable row.
                        temp = new UserOrgNameListBean(lanCode, "");
                    }
                    result.add(temp);
                }
            }
        }
        return result;
    }

    /**
     * Builds the saved list in three passes: collect the row beans, merge them into the caller's
     * beans, then append the caller's entries for languages that are not supported.
     */
    private List<UserOrgNameListBean> formatNameListBeanList() {
        List<UserOrgNameListBean> tempList = new ArrayList<>();
        if (nameItemViews != null && nameItemViews.length > 0) {
            for (BusinessNameItemView view : nameItemViews) {
                if (view != null) {
                    UserOrgNameListBean bean = view.getCurrentNameListBean();
                    if (bean != null && bean.getName() != null && !bean.getLanguage().equals("")) {
                        tempList.add(bean);
                    }
                }
            }
        }

        List<UserOrgNameListBean> result = new ArrayList<>();
        if (!tempList.isEmpty()) {
            for (UserOrgNameListBean bean1 : tempList) {
                // Entries with an empty name are dropped, so clearing a name removes that language
                // from the result.
                if (bean1 != null && bean1.getLanguage() != null && bean1.getName() != null && !bean1.getName().equals("")) {
                    if (nameListBeanList != null && !nameListBeanList.isEmpty()) {
                        UserOrgNameListBean temp = null;
                        // If the caller's list has a bean for the same language, its name is
                        // overwritten in place and that original object is returned with its other
                        // fields kept; otherwise the row's bean is returned.
                        for (UserOrgNameListBean bean2 : nameListBeanList) {
                            if (bean2 != null && bean1.getLanguage().equals(bean2.getLanguage())) {
                                temp = bean2;
                                break;
                            }
                        }
                        if (temp != null) {
                            temp.setName(bean1.getName());
                            bean1 = temp;
                        }
                    }
                    result.add(bean1);
                }
            }
        }

        // Caller entries that LanguageHelper.checkCurrentLanguageIsSupported rejects are appended
        // unchanged, so they survive the round trip even though no row showed them.
        if (nameListBeanList != null && !nameListBeanList.isEmpty()) {
            for (UserOrgNameListBean bean1 : nameListBeanList) {
                if (bean1 != null && bean1.getLanguage() != null && !bean1.getLanguage().equals("")) {
                    if (!LanguageHelper.checkCurrentLanguageIsSupported(bean1.getLanguage()))
                        result.add(bean1);
                }
            }
        }

        return result;
    }

    private void handleOkResult() {
        Intent intent = new Intent();
        // The cast holds because formatNameListBeanList always builds an ArrayList.
        intent.putExtra("nameListBeanList", (ArrayList<UserOrgNameListBean>) formatNameListBeanList());
        setResult(RESULT_OK, intent);
        AppUtil.finish_(mPActivity);
    }

    /**
     * Only sets the result; onBackKey calls super.onBackKey right after to close the screen.
     */
    private void handleCancelResult() {
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackKey() {
        handleCancelResult();
        super.onBackKey();
    }

    /**
     * The save button is wired to onAdd, which returns the merged list.
     */
    @OnClick(R.id.tvSave)
    void onAdd() {
        handleOkResult();
    }

    /**
     * The back text goes through onBackKey, so RESULT_CANCELED is set on every back path.
     */
    @OnClick(R.id.tvBack)
    void onBack() {
        onBackKey();
    }
}
