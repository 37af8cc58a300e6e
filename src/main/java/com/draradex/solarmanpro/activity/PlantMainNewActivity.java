/*
 * Shows one plant's screen: a header with its name, communication and alert status, last update
 * time, tags and follow state, above a swipeable pager holding one page for each section the
 * user's permissions allow. onCreate reads the plant id, name and relation from the launch extras,
 * builds the pages, then requests the basic info, tags and follow state. The basic info reply
 * stores the plant's data and time zone, chains the detail request and refreshes the visible page.
 * Pages read the cached replies through the public getters and call back into toDeviceList,
 * toAlertList and updateStatus to move between pages or fill the header.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractAppCompatActivity;
import com.draradex.solarmanpro.base.AbstractAppCompatFragment;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.bean.plant.PlantLocationBean;
import com.draradex.solarmanpro.bean.plant.PlantRegionBean;
import com.draradex.solarmanpro.bean.pop.GridPopEntity;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.constant.PermissionType;
import com.draradex.solarmanpro.constant.PlantMainPageType;
import com.draradex.solarmanpro.constant.PlantOuterOperationType;
import com.draradex.solarmanpro.dialog.CustomAlertDialog;
import com.draradex.solarmanpro.event.AttentionOperateEvent;
import com.draradex.solarmanpro.event.DeletePlantEvent;
import com.draradex.solarmanpro.event.EditPlantTagEvent;
import com.draradex.solarmanpro.fragment.PlantAlertFragment;
import com.draradex.solarmanpro.fragment.PlantChildDeviceFragment;
import com.draradex.solarmanpro.fragment.PlantDetailFragment;
import com.draradex.solarmanpro.fragment.PlantInformationFragment;
import com.draradex.solarmanpro.fragment.PlantRelationFragment;
import com.draradex.solarmanpro.fragment.PlantSystemLayoutFragment;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.help.PlantAttentionHelper;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.listener.PlantAttentionChangeListener;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.BaseRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantBasicInfoRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantDetailRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantPictureListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantSummaryRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PlantTagListRetBean;
import com.draradex.solarmanpro.okhttp.retBean.WeatherForecastRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.pop.GridPop;
import com.draradex.solarmanpro.pop.ListPop;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.CustomViewPager;
import com.draradex.solarmanpro.widget.SubTextView;
import com.draradex.solarmanpro.widget.TagItemView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * A plant's own screen: a header (name, communication and alert status, last update) over one
 * page per PlantMainPageType the user may see (detail, devices, alerts, system layout, about,
 * relations). The pages read the plant's data from here.
 */
public class PlantMainNewActivity extends AbstractAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.lyTabs)
    LinearLayout lyTabs;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.ivStation)
    ImageView ivStation;
    @BindView(R.id.tvUpdateDate)
    SubTextView tvUpdateDate;
    @BindView(com.draradex.configlib.R.id.lyMore)
    LinearLayout lyMore;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tvPlantName)
    SubTextView tvPlantName;
    @BindView(R.id.ivCommStatus)
    ImageView ivCommStatus;
    @BindView(R.id.ivAlertStatus)
    ImageView ivAlertStatus;
    @BindView(R.id.lyPhone)
    LinearLayout lyPhone;
    @BindView(R.id.lyNav)
    LinearLayout lyNav;
    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.btnSearch)
    SubImageButton btnSearch;
    @BindView(R.id.btnAttention)
    SubImageButton btnAttention;
    @BindView(R.id.btnAdd)
    SubImageButton btnAdd;
    @BindView(R.id.btnMore)
    SubImageButton btnMore;
    @BindView(R.id.lyRoot)
    CoordinatorLayout lyRoot;
    @BindView(R.id.ivTabs)
    ImageView ivTabs;
    @BindView(R.id.lyTags)
    LinearLayout lyTags;
    @BindView(R.id.hsvTags)
    HorizontalScrollView hsvTags;
    @BindView(R.id.tvCommStatus)
    SubTextView tvCommStatus;
    @BindView(R.id.tvAlertStatus)
    SubTextView tvAlertStatus;
    @BindView(R.id.ivOuterTips)
    ImageView ivOuterTips;

    /**
     * Identity of the plant comes only from the launch extras; every request and event filter on
     * this screen uses this id.
     */
    private String plantId;
    private String plantName;
    /**
     * Relation and role codes decide whether the plant is treated as coming from outside, and so
     * which permission checks apply to pages, tips and the more menu.
     */
    private RelationEntity relationEntity;
    private List<RoleCodeItemEntity> roleCodeList;

    /**
     * Cached replies the pages read through the getters; each stays null until its request
     * succeeds, so readers must handle null.
     */
    private PlantBasicInfoRetBean plantBasicInfo;
    private PlantDetailRetBean plantDetailInfo;
    private PlantSummaryRetBean plantSummaryInfo;
    private List<PlantPictureListRetBean.DataBean> pictureListRetBean;
    /**
     * Starts as the device's zone and is replaced only when the basic info carries a region time
     * zone.
     */
    private TimeZone plantTimeZone = TimeZone.getDefault();
    /**
     * Last update time in seconds, as passed to updateStatus; zero until a page reports it.
     */
    private long updateTime;

    /**
     * Parallel to fragments: the page type, the fragment, the tab view and the pager position all
     * share one index, which showPage and getCurrentPageType rely on.
     */
    private final List<PlantMainPageType> pageTypes = new ArrayList<>();
    private final List<AbstractAppCompatFragment> fragments = new ArrayList<>();
    /**
     * Kept apart from the list so refresh completion and weather can reach the detail page without
     * a search.
     */
    private PlantDetailFragment detailFragment;
    private PlantAttentionHelper attentionHelper;
    /**
     * Mirrors the follow state shown on screen and decides whether a tap on follow adds or
     * removes.
     */
    private boolean isAttention;
    private ListPop outerTipsPop;
    /**
     * Entries of the more menu; rebuilt by checkMoreAction and read again on item click.
     */
    private final List<GridPopEntity> gridPopEntities = new ArrayList<>();
    private GridPop mGridPop;

    /**
     * Opens the screen without a relation or role codes.
     */
    public static void startFrom(Activity activity, String plantId, String plantName) {
        startFrom(activity, plantId, plantName, (RelationEntity) null, null);
    }

    public static void startFrom(Activity activity, String plantId, String plantName,
                                 RelationEntity relationEntity, List<RoleCodeItemEntity> roleCodeList) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putString("plantName", plantName);
        bundle.putParcelable("relationEntity", relationEntity);
        // A Bundle only takes an ArrayList, so any other List is copied into one; null stays null
        // and reads back as null in onCreate.
        bundle.putParcelableArrayList("roleCodeList", roleCodeList == null ? null : new ArrayList<>(roleCodeList));
        AppUtil.startActivity_(activity, PlantMainNewActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow setContentView, since every view field below is looked up in that
        // layout.
        setContentView(R.layout.plant_main_new_activity);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = bundle.getString("plantId");
            plantName = bundle.getString("plantName");
            relationEntity = bundle.getParcelable("relationEntity");
            roleCodeList = bundle.getParcelableArrayList("roleCodeList");
        }
        tvPlantName.setText(plantName);
        // Registering here pairs with the unregister in onDestroy; tag edit events for this plant
        // arrive on the main thread.
        EventBus.getDefault().register(this);
        // The tips button and its word share a frame.
        ((View) ivOuterTips.getParent()).setVisibility(PermissionHelper.getInstance().checkPlantIsFromOuter(relationEntity) ? View.VISIBLE : View.GONE);
        // The pages have to exist before the basic info request, because its reply calls onUpdate
        // on the page at the pager's current position.
        checkMoreAction();
        initPages();
        getPlantBasic(true);
        getPlantTags();
        // Each change of follow state updates the label and, after an add or remove, posts an
        // event carrying this plant's id so other screens can react.
        attentionHelper = new PlantAttentionHelper(new PlantAttentionChangeListener() {
            @Override
            public void addAttentionSuccess(List<Long> plantIds) {
                updateAttention(true);
                EventBus.getDefault().post(new AttentionOperateEvent(plantId, "", true));
            }

            @Override
            public void removeAttentionSuccess(List<Long> plantIds) {
                updateAttention(false);
                EventBus.getDefault().post(new AttentionOperateEvent(plantId, "", false));
            }

            @Override
            public void checkIsAttention(boolean attention) {
                updateAttention(attention);
            }
        });
        // Shows the not-following label until the helper reports the real state.
        updateAttention(false);
        attentionHelper.checkIsAttention(this, plantId, false);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Walks every page type in enum order, so tab order follows the enum. A type is kept when it
     * has a page and the user holds its outer or inner permission, depending on where the plant
     * comes from. DETAIL is always kept, so the pager never ends up empty and position 0 always
     * exists.
     */
    private void initPages() {
        boolean outer = PermissionHelper.getInstance().checkPlantIsFromOuter(relationEntity);
        for (PlantMainPageType type : PlantMainPageType.values()) {
            AbstractAppCompatFragment fragment = createPage(type);
            // Types with no page in createPage, such as MAINTAIN, never get a tab even when
            // permitted.
            if (fragment == null) {
                continue;
            }
            boolean allowed = outer
                    ? PermissionHelper.getInstance().checkIsHasOuterPermission(relationEntity, roleCodeList, type.getOuterPermissionType())
                    : PermissionHelper.getInstance().checkIsHasInnerPermission(type.getPermissionType());
            if (!allowed && type != PlantMainPageType.DETAIL) {
                continue;
            }
            pageTypes.add(type);
            fragments.add(fragment);
            SubTextView tab = new SubTextView(this, null);
            tab.setText(type.getTypeValueRes());
            tab.setPadding(24, 12, 24, 12);
            // Position the tab selects: the index this fragment just took in the list, which the
            // adapter below serves at the same position.
            final int index = fragments.size() - 1;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customViewPager.setCurrentItem(index);
                }
            });
            lyTabs.addView(tab);
        }
        // The adapter serves the list built above; the list is never changed afterwards, so
        // positions stay stable.
        customViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Keeps every page alive, so a page built once is not destroyed when the user swipes away
        // from it.
        customViewPager.setOffscreenPageLimit(fragments.size());
        // A page whose view comes after the plant's basic info has arrived is updated then.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (plantBasicInfo != null && f == fragments.get(customViewPager.getCurrentItem())) {
                    ((AbstractAppCompatFragment) f).onUpdate();
                }
            }
        }, false);
        customViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                // Each selection refreshes the page, so a page may be updated many times and
                // should tolerate repeat calls.
                fragments.get(position).onUpdate();
            }
        });
        // Marks the first tab, as onPageSelected does not fire for the start position.
        selectTab(0);
    }

    /**
     * Returns a new fragment for each type that has a page and null for every other type. The
     * DETAIL fragment is also remembered in detailFragment.
     */
    private AbstractAppCompatFragment createPage(PlantMainPageType type) {
        switch (type) {
            case DETAIL:
                detailFragment = new PlantDetailFragment();
                return detailFragment;
            case DEVICE:
                return new PlantChildDeviceFragment();
            case ALERT:
                return new PlantAlertFragment();
            case LAYOUT:
                return new PlantSystemLayoutFragment();
            case ABOUT:
                return new PlantInformationFragment();
            case RELATION:
                return new PlantRelationFragment();
            default:
                return null;
        }
    }

    /**
     * Marks only the tab at position as selected; a position past the last tab clears all of them.
     */
    private void selectTab(int position) {
        for (int i = 0; i < lyTabs.getChildCount(); i++) {
            lyTabs.getChildAt(i).setSelected(i == position);
        }
    }

    /** The page currently shown. */
    public PlantMainPageType getCurrentPageType() {
        // Assumes pages were built, which onCreate does before anything else can call this.
        return pageTypes.get(customViewPager.getCurrentItem());
    }

    /**
     * A type the user may not see is not in pageTypes, so indexOf gives -1 and the pager stays
     * where it is.
     */
    private void showPage(PlantMainPageType type) {
        int index = pageTypes.indexOf(type);
        if (index >= 0) {
            customViewPager.setCurrentItem(index);
        }
    }

    /**
     * Loads the plant's basic info, with a loading indicator when asked; the first load from
     * onCreate shows it.
     */
    public void getPlantBasic(boolean isShowLoading) {
        PlantServiceImpl.getPlantBasicInfo(this, plantId, AppUtil.getLan(this), isShowLoading)
                .subscribe(new CommonSubscriber<PlantBasicInfoRetBean>(this) {
                    @Override
                    protected void onRightReturn(PlantBasicInfoRetBean bean) {
                        // Cached before onUpdate below so the page being updated can read it
                        // through the getters.
                        plantBasicInfo = bean;
                        plantName = bean.getName();
                        tvPlantName.setText(plantName);
                        PlantRegionBean region = bean.getRegion();
                        // Without a region or a zone, the previous zone stays.
                        // TimeZone.getTimeZone returns GMT for an id it does not recognise.
                        if (region != null && region.getTimezone() != null) {
                            plantTimeZone = TimeZone.getTimeZone(region.getTimezone());
                        }
                        // Detail is requested only once basic info has arrived, so currency and
                        // finance data are always later than the basic info.
                        getPlantDetail();
                        // Only the visible page is refreshed now; others refresh when selected or
                        // when their view is created.
                        fragments.get(customViewPager.getCurrentItem()).onUpdate();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (detailFragment != null) {
                            detailFragment.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * Silent request; the reply is only cached, and no page is told when it lands, so pages read
     * it on their next update.
     */
    private void getPlantDetail() {
        PlantServiceImpl.getPlantDetail(this, plantId, AppUtil.getLan(this), false)
                .subscribe(new CommonSubscriber<PlantDetailRetBean>(this) {
                    @Override
                    protected void onRightReturn(PlantDetailRetBean bean) {
                        plantDetailInfo = bean;
                    }
                });
    }

    /**
     * Asks for the first page of up to 20 pictures, then tells the plant information page to
     * redraw its pictures.
     */
    public void getPlantPicture() {
        PlantServiceImpl.getPlantPictureList(this, plantId, 1, 20, null, null, false)
                .subscribe(new CommonSubscriber<PlantPictureListRetBean>(this) {
                    @Override
                    protected void onRightReturn(PlantPictureListRetBean bean) {
                        pictureListRetBean = bean.getData();
                        for (AbstractAppCompatFragment fragment : fragments) {
                            if (fragment instanceof PlantInformationFragment) {
                                ((PlantInformationFragment) fragment).updatePicInfo();
                            }
                        }
                    }
                });
    }

    /**
     * Needs the region from the basic info; before that arrives, or when the plant has no region,
     * nothing is requested.
     */
    public void getWeatherForecastPre() {
        PlantRegionBean region = getPlantRegionBean();
        if (region == null) {
            return;
        }
        CommonServiceImpl.getWeatherForecastById(this, region.getNationId(), region.getLevel1(), region.getLevel2(),
                AppUtil.getLan(this), false)
                .subscribe(new CommonSubscriber<WeatherForecastRetBean>(this) {
                    @Override
                    protected void onRightReturn(WeatherForecastRetBean bean) {
                        // The detail page may not exist if createPage gave none, so the weather
                        // reply is dropped then.
                        if (detailFragment != null) {
                            detailFragment.updateWeather(bean);
                        }
                    }
                });
    }

    public void checkPlantHasMeterConfig() {
    }

    /**
     * Asked at start and again after a tag edit event for this plant.
     */
    private void getPlantTags() {
        PlantServiceImpl.getPlantTagList(this, plantId, false)
                .subscribe(new CommonSubscriber<PlantTagListRetBean>(this) {
                    @Override
                    protected void onRightReturn(PlantTagListRetBean bean) {
                        updateTags(bean.getCommon());
                    }
                });
    }

    /**
     * Rebuilds the tag strip from scratch, with an 8 dp gap after each tag. An empty or null list
     * shows a single add tag; otherwise one list tag per entry, with no add tag.
     */
    private void updateTags(List<PlantTagListRetBean.CommonBean> tags) {
        lyTags.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = MeasureUtil.dip2px(this, 8);
        if (tags == null || tags.isEmpty()) {
            TagItemView add = new TagItemView(this);
            add.updateTag(TagItemView.TagStyle.ADD, getString(R.string.plant_main_tags_add));
            lyTags.addView(add, params);
            return;
        }
        for (PlantTagListRetBean.CommonBean tag : tags) {
            TagItemView item = new TagItemView(this);
            item.updateTag(TagItemView.TagStyle.LIST, StringUtil.formatStr(tag.getName()), 11);
            lyTags.addView(item, params);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditPlantTagEvent(EditPlantTagEvent event) {
        // Events for other plants are ignored, as is any event before plantId is known.
        if (event != null && plantId != null && plantId.equals(event.getId())) {
            getPlantTags();
        }
    }

    private void updateAttention(boolean attention) {
        isAttention = attention;
        ((TextView) findViewById(R.id.tvAttention)).setText(attention ? R.string.plant_main_following : R.string.plant_main_follow);
    }

    /**
     * Cached so the search button can open at once without another request.
     */
    public void updateSummaryData(PlantSummaryRetBean summary) {
        plantSummaryInfo = summary;
    }

    /**
     * Fills the header from status codes a page passes in; the helper maps each code to an icon
     * and a description.
     */
    public void updateStatus(String networkStatus, String warningStatus, long lastUpdateTime) {
        updateTime = lastUpdateTime;
        ivCommStatus.setImageResource(PlantHelper.parsePlantCommStatusDrawableRes(networkStatus));
        tvCommStatus.setText(PlantHelper.parsePlantCommStatusDesc(this, networkStatus));
        ivAlertStatus.setImageResource(PlantHelper.parsePlantAlertStatusDrawableRes(warningStatus));
        tvAlertStatus.setText(PlantHelper.parsePlantAlertStatusDesc(this, warningStatus));
        // The time arrives in seconds and Date wants milliseconds, so 1,500 becomes 1,500,000.
        // Zero or less leaves the previous text on screen.
        if (lastUpdateTime > 0) {
            tvUpdateDate.setText(DateTimeUtil.getStringFromDate(new java.util.Date(lastUpdateTime * 1000), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * The device page gets the device type before the switch, so it shows that type when selected.
     * If the device page is not allowed, the type is set on no page and the pager stays put.
     */
    public void toDeviceList(DeviceType deviceType) {
        for (AbstractAppCompatFragment fragment : fragments) {
            if (fragment instanceof PlantChildDeviceFragment) {
                ((PlantChildDeviceFragment) fragment).setCurDeviceType(deviceType);
            }
        }
        showPage(PlantMainPageType.DEVICE);
    }

    public void toAlertList() {
        showPage(PlantMainPageType.ALERT);
    }

    public void toPlantPicture() {
        PlantPictureListActivity.startFrom(this, plantId, relationEntity, roleCodeList);
    }

    public String getPlantId() {
        return plantId;
    }

    public String getPlantName() {
        return plantName;
    }

    public RelationEntity getRelationEntity() {
        return relationEntity;
    }

    public List<RoleCodeItemEntity> getRoleCodeList() {
        return roleCodeList;
    }

    public PlantBasicInfoRetBean getPlantBasicInfo() {
        return plantBasicInfo;
    }

    public PlantDetailRetBean getPlantDetailInfo() {
        return plantDetailInfo;
    }

    public List<PlantPictureListRetBean.DataBean> getPictureListRetBean() {
        return pictureListRetBean;
    }

    public TimeZone getPlantTimeZone() {
        return plantTimeZone;
    }

    /**
     * Null until basic info arrives, like the getters that follow.
     */
    public String getPlantType() {
        return plantBasicInfo == null ? null : plantBasicInfo.getType();
    }

    public String getPlantGridType() {
        return plantBasicInfo == null ? null : plantBasicInfo.getGridInterconnectionType();
    }

    /**
     * Null when detail has not arrived or has no finance part.
     */
    public String getCurrency() {
        return plantDetailInfo == null || plantDetailInfo.getFinance() == null ? null : plantDetailInfo.getFinance().getCurrency();
    }

    public PlantRegionBean getPlantRegionBean() {
        return plantBasicInfo == null ? null : plantBasicInfo.getRegion();
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        finish();
    }

    /**
     * Uses the cached summary when a page has supplied one; otherwise fetches it with a loading
     * indicator, caches it and opens search.
     */
    @OnClick({R.id.tvSearch, R.id.btnSearch})
    void toSearch() {
        if (plantSummaryInfo != null) {
            openSearch(plantSummaryInfo);
            return;
        }
        PlantServiceImpl.getPlantSummary(this, plantId, true)
                .subscribe(new CommonSubscriber<PlantSummaryRetBean>(this) {
                    @Override
                    protected void onRightReturn(PlantSummaryRetBean bean) {
                        updateSummaryData(bean);
                        openSearch(bean);
                    }
                });
    }

    /** A tab per device type the plant holds, then alerts (-1) and maintenance records (-2) as the role allows. */
    private void openSearch(PlantSummaryRetBean summary) {
        // Device types are listed only when the role allows device search, and the helper's list
        // then replaces this empty one. For example, a summary with two device types and alerts
        // allowed but maintenance not gives the two types followed by -1.
        List<Integer> deviceTypeList = new ArrayList<>();
        if (PermissionHelper.getInstance().checkIsHasInnerAndOuterPermission("A/B/A7", relationEntity, roleCodeList, "OP/A3")) {
            deviceTypeList = DeviceHelper.formatPlantSupportedDeviceTypeIntegerList(summary);
        }
        if (isPageAllowed(PlantMainPageType.ALERT)) {
            deviceTypeList.add(-1);
        }
        if (isPageAllowed(PlantMainPageType.MAINTAIN)) {
            deviceTypeList.add(-2);
        }
        PlantInsideSearchActivity.startFrom(this, plantId, deviceTypeList, plantTimeZone);
    }

    /**
     * Same test initPages uses, here also applied to MAINTAIN, which has no page.
     */
    private boolean isPageAllowed(PlantMainPageType type) {
        return PermissionHelper.getInstance().checkPlantIsFromOuter(relationEntity)
                ? PermissionHelper.getInstance().checkIsHasOuterPermission(relationEntity, roleCodeList, type.getOuterPermissionType())
                : PermissionHelper.getInstance().checkIsHasInnerPermission(type.getPermissionType());
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call itself. A missing
     * or invalid number shows a toast instead.
     */
    void onPhone() {
        String phone = plantBasicInfo == null ? null : plantBasicInfo.getContactPhone();
        if (!StringUtil.isStringValueValid(phone)) {
            ToastUtil.showShort(this, getString(R.string.plant_main_no_phone));
            return;
        }
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    void onNav() {
        PlantLocationBean location = plantBasicInfo == null ? null : plantBasicInfo.getLocation();
        // Each coordinate falls back to 999 when there is no location or its text does not parse.
        double lon = location == null ? 999 : StringUtil.getDoubleValue(location.getLng(), 999);
        double lat = location == null ? 999 : StringUtil.getDoubleValue(location.getLat(), 999);
        PlantLocationActivity.startFrom(this, plantName, lon, lat);
    }

    /**
     * Only asks the helper; the label and isAttention change when its callback reports success.
     */
    void onAttention() {
        if (isAttention) {
            attentionHelper.deleteAttentionPlant(this, plantId, true);
        } else {
            attentionHelper.addAttentionPlant(this, plantId, true);
        }
    }

    /**
     * Passes the plant's address when the basic info has one, along with the zone it currently
     * holds.
     */
    void onAdd() {
        PlantLocationBean location = plantBasicInfo == null ? null : plantBasicInfo.getLocation();
        PlantAddMethodActivity.startFrom(this, plantId, plantName, location == null ? null : location.getAddress(),
                relationEntity, roleCodeList, plantTimeZone);
    }

    /**
     * Builds the "more" menu from the permissions; btnMore (with its word) shows only when an entry
     * survives. Deleting is not among the operations on a plant from outside.
     */
    private void checkMoreAction() {
        // Cleared first so repeated calls never add the delete entry twice.
        gridPopEntities.clear();
        // Delete is offered only for a plant not from outside and only with the inner delete
        // permission.
        if (!PermissionHelper.getInstance().checkPlantIsFromOuter(relationEntity)
                && PermissionHelper.getInstance().checkIsHasInnerPermission(PermissionType.OM_PLANT_DELETE)) {
            gridPopEntities.add(new GridPopEntity(1, getString(R.string.plant_main_delete), R.mipmap.ic_plant_delete));
        }
        ((View) btnMore.getParent()).setVisibility(gridPopEntities.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    void onMore() {
        // A popup still showing from an earlier tap is closed before a new one replaces it.
        if (mGridPop != null && mGridPop.isShowing()) {
            mGridPop.dismiss();
        }
        mGridPop = new GridPop(this, gridPopEntities, ViewGroup.LayoutParams.MATCH_PARENT, true,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Type 1 is the delete entry; the size check guards against a position
                        // past the list.
                        if (gridPopEntities.size() > position && gridPopEntities.get(position).getType() == 1) {
                            deletePlantPre();
                        }
                        mGridPop.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mGridPop.dismiss();
                    }
                });
        // Anchored at the bottom of the root layout, across the full width.
        mGridPop.showAtLocation(lyRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks for confirmation first; only the positive button goes on to delete.
     */
    private void deletePlantPre() {
        new CustomAlertDialog.Builder(this).setTitle(getString(R.string.plant_main_delete))
                .setMessage(getString(R.string.plant_main_delete_ask))
                .setPositiveButton(getString(R.string.plant_main_delete_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deletePlant();
                    }
                }).setNegativeButton(getString(com.draradex.dylocalmode.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    private void deletePlant() {
        List<Long> plantIds = new ArrayList<>();
        // The service takes numeric ids, so the string id is converted to a long.
        plantIds.add(StringUtil.getLongValue(plantId));
        PlantServiceImpl.deletePlant(this, plantIds, true).subscribe(new CommonSubscriber<BaseRetBean>(this) {
            @Override
            protected void onRightReturn(BaseRetBean bean) {
                // The event goes out before the screen closes so lists elsewhere can drop the
                // plant.
                EventBus.getDefault().post(new DeletePlantEvent(plantId, plantName));
                AppUtil.finish_(PlantMainNewActivity.this);
            }
        });
    }

    void onTabs() {
        // One entry per visible page in tab order, with the current page marked, for the tab
        // picker screen.
        List<SingleListEntity> entities = new ArrayList<>();
        for (int i = 0; i < pageTypes.size(); i++) {
            entities.add(new SingleListEntity(pageTypes.get(i).getType(), getString(pageTypes.get(i).getTypeValueRes()),
                    i == customViewPager.getCurrentItem()));
        }
        TabListSelectActivity.startFromPlantMain(this, entities, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked page comes back as an index; anything outside the built pages is ignored.
        if (requestCode == 59 && resultCode == RESULT_OK && data != null) {
            int index = data.getIntExtra("currentIndex", -1);
            if (index >= 0 && index < fragments.size()) {
                customViewPager.setCurrentItem(index);
                // Scrolls the tab strip so the chosen tab's left edge is in view.
                horizontalScrollView.smoothScrollTo(lyTabs.getChildAt(index).getLeft(), 0);
            }
        }
    }

    void onTags() {
        PlantTagsEditMainActivity.startFrom(this, plantId);
    }

    /** Lists the operations on a plant from outside; the ones this user's role allows are marked. */
    void showOuterTips() {
        // Every outer operation type is listed, not only the allowed ones, so the user sees what
        // the role lacks.
        List<SingleListEntity> entities = new ArrayList<>();
        for (PlantOuterOperationType type : PlantOuterOperationType.values()) {
            entities.add(new SingleListEntity(type.getType(), getString(type.getTypeValueRes()),
                    PermissionHelper.getInstance().checkIsHasOuterPermission(relationEntity, roleCodeList, type.getOuterPermissionType())));
        }
        // The popup keeps a reference for its close button, and each call builds a fresh one.
        outerTipsPop = new ListPop(this, entities, false, true, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outerTipsPop.dismiss();
            }
        });
        outerTipsPop.showAtLocation(lyRoot, Gravity.BOTTOM, 0, 0);
    }
}
