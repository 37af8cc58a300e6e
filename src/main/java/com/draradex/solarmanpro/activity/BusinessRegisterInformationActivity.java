/*
 * Screen that lists an organization's registration details: type, one name per language, area and
 * category. It first draws from the bean passed in at launch, or "--" placeholders if there is
 * none. It then fetches fresh org info, resolves the org's area id to a name with a second
 * request, and redraws. orgInfoRetBean and businessArea are the state shared along that chain. An
 * EventBus edit event restarts the chain, and tvEdit opens the editor only when the user holds the
 * required permission.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.bean.user.UserOrgBean;
import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;
import com.draradex.solarmanpro.constant.SupportedLanguageType;
import com.draradex.solarmanpro.db.UserDao;
import com.draradex.solarmanpro.event.EditBusinessEvent;
import com.draradex.solarmanpro.help.BusinessHelper;
import com.draradex.solarmanpro.help.LanguageHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.UserOrgInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.UserServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.ListViewForScrollView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessRegisterInformationActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvEdit)
    SubTextView tvEdit;
    @BindView(com.draradex.configlib.R.id.lyRight)
    LinearLayout lyRight;
    @BindView(R.id.lvInfo)
    ListViewForScrollView lvInfo;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;

    private UserServiceImpl userService;
    private CommonServiceImpl commonService;
    private Adapter mAdapter;
    /**
     * Starts as the bean from the launch extras and is replaced by each successful fetch. While
     * it, or its org, is null, the list shows placeholder rows.
     */
    private UserOrgInfoRetBean orgInfoRetBean;
    /**
     * Area display name set by the area lookup and read by updateUI for the area row.
     */
    private String businessArea;

    /**
     * Stores the bean under the same key that onCreate reads back.
     */
    public static void startFrom(Activity activity, UserOrgInfoRetBean orgInfoRetBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("orgInfoRetBean", orgInfoRetBean);
        AppUtil.startActivity_(activity, BusinessRegisterInformationActivity.class, bundle);
    }

    {
        // Starts empty, so the area row has an empty value until a lookup sets a name.
        businessArea = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_register_information_activity);
        ButterKnife.bind(this);
        ActivityManager.getStackManager().pushActivity(this);
        // Registered here and unregistered in onDestroy, so edit events only reach a screen that
        // has not been destroyed.
        EventBus.getDefault().register(this);
        // Extras are optional; without them the bean stays null until doGet returns one.
        if (getIntent().getExtras() != null) {
            orgInfoRetBean = getIntent().getExtras().getParcelable("orgInfoRetBean");
        }
        initView();
    }

    private void initView() {
        boolean isHasPermission = PermissionHelper.getInstance().checkIsHasInnerPermission("D/C/A2");
        // INVISIBLE hides the button but keeps its space in the title bar. This check runs once,
        // and onEdit repeats it on each tap.
        tvEdit.setVisibility(isHasPermission ? View.VISIBLE : View.INVISIBLE);
        userService = new UserServiceImpl(mPActivity);
        commonService = new CommonServiceImpl(mPActivity);
        mAdapter = new Adapter(mPActivity);
        lvInfo.setAdapter(mAdapter);
        // Draws immediately from the launch bean, or placeholders, so the list is not blank while
        // the request is in flight.
        updateUI();
        doGet();
    }

    private void doGet() {
        // Re-created if missing, because doGet is also entered from onEditBusinessEvent.
        if (userService == null) {
            userService = new UserServiceImpl(mPActivity);
        }
        userService.getUserOrgInfo(AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<UserOrgInfoRetBean>(mPActivity) {

                    @Override
                    protected void onRightReturn(UserOrgInfoRetBean retBean) {
                        orgInfoRetBean = retBean;
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Chaining from onFinish means the area step uses whatever bean is held,
                        // which is the launch bean if onRightReturn did not replace it.
                        doGetAreaPre();
                    }
                });
    }

    private void doGetAreaPre() {
        // Without an area id no lookup is made. The list is just redrawn, and businessArea keeps
        // any value from an earlier lookup.
        if (orgInfoRetBean == null
                || orgInfoRetBean.getOrg() == null
                || orgInfoRetBean.getOrg().getAreaId() == null
                || orgInfoRetBean.getOrg().getAreaId().equals("")) {
            updateUI();
            return;
        }
        if (UserDao.getInStance() != null) {
            // Records the area id on the stored user, but only when a UserDao instance exists.
            UserDao.getInStance().setOrgAreaId(orgInfoRetBean.getOrg().getAreaId());
        }
        doGetArea(orgInfoRetBean.getOrg().getAreaId());
    }

    private void doGetArea(String areaId) {
        // Repeats the empty-id check, so a direct caller with no id still gets a redraw instead of
        // a request.
        if (areaId == null || areaId.equals("")) {
            updateUI();
            return;
        }
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        commonService.getAreaInfoByAreaId(areaId, AppUtil.getLan(mPActivity), false)
                .subscribe(new CommonSubscriber<AreaInfoRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(AreaInfoRetBean retBean) {
                        if (retBean != null) {
                            // A non-null result always overwrites businessArea, even when
                            // getName() returns null. The row then shows that value through
                            // StringUtil.formatStr.
                            businessArea = retBean.getName();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Redraws in onFinish, after onRightReturn has had its chance to set
                        // businessArea.
                        updateUI();
                    }
                });
    }

    private void updateUI() {
        // A fresh list is built on each call, so refreshes replace rows rather than appending to
        // old ones.
        List<SingleListEntity> datas = new ArrayList<>();
        // Without org data, only the three fixed rows appear, each valued "--", and no
        // per-language name rows.
        if (orgInfoRetBean == null || orgInfoRetBean.getOrg() == null) {
            datas.add(new SingleListEntity(getResources().getString(R.string.business_register_information_list1), "--"));
            datas.add(new SingleListEntity(getResources().getString(R.string.business_register_information_list3), "--"));
            datas.add(new SingleListEntity(getResources().getString(R.string.business_register_information_list4), "--"));
        } else {
            tvTitle.setText(StringUtil.formatStr(orgInfoRetBean.getOrg().getName(),
                    getResources().getString(R.string.business_register_information_text1)));
            UserOrgBean orgBean = orgInfoRetBean.getOrg();
            datas.add(new SingleListEntity(getResources().getString(R.string.business_register_information_list1),
                    BusinessHelper.parseBusinessTypeStr(mPActivity, StringUtil.getIntValue(orgBean.getType()))));
            // Emits one name row per matching pair, ordered by languageTypes first and then by
            // nameList. Example: language codes x then y, with nameList entries for y and then x,
            // give an x row and then a y row. Two nameList entries for the same code give two
            // rows.
            if (orgInfoRetBean.getNameList() != null && !orgInfoRetBean.getNameList().isEmpty()) {
                List<SupportedLanguageType> languageTypes = LanguageHelper.getSupportedLanguageTypesByLocal(AppUtil.getLan(mPActivity));
                if (languageTypes != null && !languageTypes.isEmpty()) {
                    for (SupportedLanguageType languageType : languageTypes) {
                        if (languageType == null) {
                            continue;
                        }
                        String language = languageType.getCode();
                        for (UserOrgNameListBean nameListBean : orgInfoRetBean.getNameList()) {
                            if (nameListBean == null || nameListBean.getName() == null) {
                                continue;
                            }
                            if (language.equals(nameListBean.getLanguage())) {
                                datas.add(new SingleListEntity(
                                        String.format(getResources().getString(R.string.business_register_information_list2), languageType.getTypeValue()),
                                        nameListBean.getName()));
                            }
                        }
                    }
                }
            }
            // Uses businessArea as it stands now: empty before any lookup, or the last name that
            // was fetched.
            datas.add(new SingleListEntity(getResources().getString(R.string.business_register_information_list3), businessArea));
            datas.add(new SingleListEntity(getResources().getString(R.string.business_register_information_list4),
                    BusinessHelper.parseBusinessCategoryTitleStr(mPActivity, StringUtil.getIntValue(orgBean.getCategory()))));
        }
        mAdapter.setDatas(datas);
    }

    /**
     * One list row: the entity's text goes into tvName and its value into tvInfo.
     */
    static class LvItem extends AbsLvItemView<SingleListEntity, BusinessRegisterInformationActivity> {

        @BindView(R.id.tvName)
        SubTextView tvName;
        @BindView(R.id.tvInfo)
        SubTextView tvInfo;

        public LvItem(Context context, int itemResource) {
            super(context, itemResource);
        }

        @Override
        public void updateUi(int position, List<? extends SingleListEntity> datas) {
            // entity is a base-class field and is read only after super.updateUi(position, datas)
            // has run.
            super.updateUi(position, datas);
            tvName.setText(StringUtil.formatStr(entity.getText()));
            tvInfo.setText(StringUtil.formatStr(entity.getValue()));
        }
    }

    /**
     * Adapter with a single row type: every row is an LvItem inflated from the info list item
     * layout.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<SingleListEntity, BusinessRegisterInformationActivity> {

        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.business_register_info_lv_item_layout);
        }
    }

    @OnClick(R.id.tvEdit)
    void onEdit() {
        // Checked again on each tap, since the button's visibility was set only once in initView.
        boolean isHasPermission = PermissionHelper.getInstance().checkIsHasInnerPermission("D/C/A2");
        if (!isHasPermission) {
            ToastUtil.showShort(mAppContext, getResources().getString(R.string.no_permission_to_access));
            return;
        }
        // Passes the currently held bean, which can still be null if neither the launch extras nor
        // a fetch supplied one.
        BusinessInfoEditMainActivity.startFrom(mPActivity, orgInfoRetBean);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any non-null edit event re-runs the full fetch, area lookup and redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onEditBusinessEvent(EditBusinessEvent event) {
        if (event != null) {
            doGet();
        }
    }
}
