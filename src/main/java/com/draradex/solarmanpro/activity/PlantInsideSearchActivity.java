/*
 * Runs an in-plant search screen made of a keyword box, a saved-history list and a tabbed pager
 * with one search fragment per device type passed in the launch bundle. onCreate reads the plant
 * id, device types, time zone and request code, builds the tabs in initView, and fetches plant
 * permission data in the background. A search can start from the keyboard action, the search
 * button, a history tap or a matching device event. Each search marks every fragment's keyword as
 * new and then refreshes only the fragment of the current tab. Public getters expose the keyword,
 * plant id, time zone, request code and permission data, and setters let other code change the
 * hint and the empty-keyword tip. Started with request code 85, the screen may search with an
 * empty box and can return a chosen device through handleOkResult.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.commonutil.viewutil.ToastUtil;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.bean.db.PlantSearchInsideHistoryItemBean;
import com.draradex.solarmanpro.bean.device.DeviceBaseBean;
import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.db.SearchPlantInsideHistoryDao;
import com.draradex.solarmanpro.event.DeleteDeviceEvent;
import com.draradex.solarmanpro.event.EditDeviceEvent;
import com.draradex.solarmanpro.event.EditMaintainRecordEvent;
import com.draradex.solarmanpro.fragment.PlantInsideSearchFragment;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.PlantBasicInfoRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.KeyboardUtil;
import com.draradex.solarmanpro.widget.CustomViewPager;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlantInsideSearchActivity extends AbstractActivity {

    /**
     * Opens the screen for a plain search. No request code is stored, so requestCode stays 0; the
     * cast is there because putIntegerArrayList takes an ArrayList.
     */
    public static void startFrom(Activity activity, String plantId, List<Integer> deviceTypeList, TimeZone timeZone) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putIntegerArrayList("deviceTypeList", (ArrayList<Integer>) deviceTypeList);
        bundle.putSerializable("plantTimeZone", timeZone);
        AppUtil.startActivity_(activity, PlantInsideSearchActivity.class, bundle);
    }

    /**
     * Builds the same bundle plus request code 85 and starts the screen for a result with that
     * code, which turns on the empty-search rule, the search on open and the back result.
     */
    public static void startFromMaintainObject(Activity activity, String plantId, List<Integer> deviceTypeList, TimeZone timeZone) {
        Bundle bundle = new Bundle();
        bundle.putString("plantId", plantId);
        bundle.putIntegerArrayList("deviceTypeList", (ArrayList<Integer>) deviceTypeList);
        bundle.putSerializable("plantTimeZone", timeZone);
        bundle.putInt("requestCode", 85);
        AppUtil.startActivityForResult_(activity, PlantInsideSearchActivity.class, bundle, 85);
    }

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.etSearch)
    SubEditText etSearch;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.searchViewpager)
    CustomViewPager searchViewpager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.divideLine1)
    View divideLine1;
    @BindView(R.id.lvHistory)
    ListView lvHistory;
    @BindView(R.id.lyHistory)
    LinearLayout lyHistory;
    @BindView(R.id.lyData)
    LinearLayout lyData;

    private String plantId;
    private List<Integer> deviceTypeList;
    /**
     * Tab titles, in the same order and of the same length as deviceTypeList and searchFragments.
     */
    private String[] tabTitleStrs;
    private ArrayList<Fragment> searchFragments;
    /**
     * Toast text shown when a search is tried with an empty box; it is set through setSearchTips,
     * and nothing is shown while it is null or empty.
     */
    private String noKeyTips;
    /**
     * Index of the tab whose fragment gotoSearch refreshes; onPageSelected keeps it in step with
     * the pager.
     */
    private int currentIndex = 0;
    private Adapter historyAdapter;
    private SearchPlantInsideHistoryDao mDao;
    private PlantServiceImpl plantService;
    /**
     * Filled by getPlantBasic when its response arrives, and null before that or if the request
     * fails; roleCodeList behaves the same way.
     */
    private RelationEntity relationEntity;
    private List<RoleCodeItemEntity> roleCodeList;
    /**
     * 0 for a plain open and 85 through startFromMaintainObject; it controls the empty-search
     * rule, the automatic search and the result set on back.
     */
    private int requestCode;

    private TimeZone plantTimeZone;
    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plant_inside_search_activity);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the subscriber methods below rerun the
        // search after device and maintenance edits.
        EventBus.getDefault().register(this);
        // Without extras, plantId and deviceTypeList stay null, so no tabs are built and
        // getPlantBasic returns at once.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plantId = bundle.getString("plantId", "");
            deviceTypeList = bundle.getIntegerArrayList("deviceTypeList");
            plantTimeZone = (TimeZone) bundle.getSerializable("plantTimeZone");
            requestCode = bundle.getInt("requestCode", 0);
        }

        initView();
        getPlantBasic();
    }

    private void initView() {

        // Settles plantTimeZone before the pager and its fragments are set up.
        initTimeZone();

        plantService = new PlantServiceImpl(mPActivity);
        mDao = new SearchPlantInsideHistoryDao(mPActivity, PlantSearchInsideHistoryItemBean.class);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a search; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toSearch();
                    return true;
                }

                return false;
            }
        });

        etSearch.setSubEditTextWatcher(new SubEditText.SubEditTextWatcher() {
            @Override
            public void onTextChanged(int id, String txt) {
                // Clearing the box tells every fragment the keyword is no longer new; no search is
                // run.
                if ("".equals(txt)) {
                    setNewKeywords(false);
                }
            }
        });
        historyAdapter = new Adapter(mPActivity);
        lvHistory.setAdapter(historyAdapter);
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a history row copies its key into the box and searches exactly as if the
                // key had been typed.
                if (historyAdapter != null) {
                    PlantSearchInsideHistoryItemBean itemBean = (PlantSearchInsideHistoryItemBean) historyAdapter.getItem(position);
                    if (itemBean != null) {
                        etSearch.setText(itemBean.getSearchKey());
                        toSearch();
                    }
                }
            }
        });
        lvHistory.setVisibility(View.GONE);

        searchFragments = new ArrayList<Fragment>();
        // Builds one fragment and one tab per device type; -1 and -2 get fixed titles from
        // resources, and any other value is named by DeviceHelper.
        if (deviceTypeList != null && !deviceTypeList.isEmpty()) {
            tabTitleStrs = new String[deviceTypeList.size()];
            for (int i = 0; i < deviceTypeList.size(); i++) {
                // FragmentPagerAdapter tags the fragments it adds as
                // android:switcher:<pagerId>:<position>. Reusing a fragment found under that tag
                // after the activity is recreated keeps the list pointing at the instance the
                // pager really shows, not at a new one it would never attach.
                Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + searchViewpager.getId() + ":" + i);
                PlantInsideSearchFragment searchFragment = restored instanceof PlantInsideSearchFragment ? (PlantInsideSearchFragment) restored : new PlantInsideSearchFragment();
                searchFragment.setType(deviceTypeList.get(i));
                searchFragments.add(searchFragment);
                String deviceTypeName;
                if (deviceTypeList.get(i) == -1) {
                    deviceTypeName = getResources().getString(R.string.plant_inside_search_activity_text4);
                } else if (deviceTypeList.get(i) == -2) {
                    deviceTypeName = getResources().getString(R.string.plant_inside_search_activity_text9);
                } else {
                    deviceTypeName = DeviceHelper.getDeviceTypeNameByType(mPActivity, deviceTypeList.get(i));
                }
                tabTitleStrs[i] = deviceTypeName;
                // The hint follows the first tab's type because the pager opens on tab 0; a normal
                // type gets text1 formatted with that type's name.
                if (i == 0) {
                    if (deviceTypeList.get(i) == -1) {
                        String keyWordStr = getResources().getString(R.string.plant_inside_search_activity_text2);
                        etSearch.setHint(keyWordStr);
                    } else if (deviceTypeList.get(i) == -2) {
                        String keyWordStr = getResources().getString(R.string.plant_inside_search_activity_text8);
                        etSearch.setHint(keyWordStr);
                    } else {
                        etSearch.setHint(String.format(getResources().getString(R.string.plant_inside_search_activity_text1), deviceTypeName));
                    }
                }
            }
            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
            searchViewpager.setAdapter(mAdapter);
            searchViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The size check guards against a position past the list end; selecting a page
                    // refreshes that fragment and makes it the target of later searches.
                    if (searchFragments != null && searchFragments.size() > position) {
                        ((AbstractFragment) searchFragments.get(position)).onUpdate();
                        currentIndex = position;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {

                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            // Gives the titles and the fragment list to the tab strip together, so tabs and pages
            // stay paired by index.
            tabLayout.setViewPager(searchViewpager, tabTitleStrs, this, searchFragments);
            currentIndex = 0;
            tabLayout.setCurrentTab(currentIndex);
            searchViewpager.setCurrentItem(currentIndex);

            // Posted 200 ms later so the first page is refreshed after the pager has had a chance
            // to attach it.
            if (searchFragments != null && searchFragments.size() > 0 && searchFragments.get(0) != null) {
                // refresh the first page shortly after the pager is set up
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((AbstractFragment) searchFragments.get(0)).onUpdate();
                    }
                }, 200);
            }

            if (requestCode == 85) {
                // 跳转进来，立即请求接口
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Queued after the first-page refresh with the same delay, so it runs
                        // after that refresh; toSearch lets an empty box through here because
                        // requestCode is 85.
                        toSearch();
                    }
                }, 200);
            }
        } else {
            // With no device types there are no tabs, so only the hint is set, with the text
            // chosen by request code.
            if (requestCode == 85) {
                etSearch.setHint(getResources().getString(R.string.plant_inside_search_activity_text7));
            } else {
                etSearch.setHint(getResources().getString(R.string.no_permission_to_access));
            }
        }

        // Shows the soft keyboard on etSearch after 200 ms, which gives the layout time to attach
        // the field.
        new java.util.Timer().schedule(
                new java.util.TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (inputMgr != null) {
                            inputMgr.showSoftInput(etSearch, 0);
                        }
                    }
                },
                200
        );
    }

    /**
     * Keeps a time zone given in the launch bundle. Otherwise it uses the stored business zone id,
     * or the device default when no id is stored; TimeZone.getTimeZone yields GMT for an unknown
     * id.
     */
    private void initTimeZone() {
        if (plantTimeZone == null) {
            String zoneId = SharedPrefUtil.getString(mAppContext, SharedPreKey.BUSINESS_TIMEZONE, "");
            if (TextUtils.isEmpty(zoneId)) {
                plantTimeZone = TimeZone.getDefault();
            } else {
                plantTimeZone = TimeZone.getTimeZone(zoneId);
            }

            if (plantTimeZone == null) {
                plantTimeZone = TimeZone.getDefault();
            }
        }
    }

    /**
     * Fetches the plant's entity relation and role codes for the getters. Without a plant id it
     * does nothing, and both values stay null until a non-null response arrives.
     */
    public void getPlantBasic() {
        if (plantId == null || plantId.equals("")) {
            return;
        }
        // plantService is normally created in initView; this covers a call made before that.
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }
        plantService.getPlantBasicInfo(plantId, AppUtil.getLan(mPActivity), false).subscribe(new CommonSubscriber<PlantBasicInfoRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantBasicInfoRetBean retBean) {
                if (retBean != null) {
                    relationEntity = retBean.getEntityRel();
                    roleCodeList = retBean.getRoleCode();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

        });
    }

    /**
     * Without request code 85, an empty or blank box stops the search, and noKeyTips is shown only
     * when it has been set.
     */
    private void toSearch() {
        if (requestCode != 85) {//从选择维护设备进来，允许搜索框没有内容
            if (etSearch.getText().toString().trim().equals("")) {
                if (noKeyTips != null && !noKeyTips.equals("")) {
                    ToastUtil.showShort(mAppContext, noKeyTips);
                }
                return;
            }
        }
        gotoSearch();
    }

    /**
     * Marks every fragment's keyword as new, hides the history panel, then refreshes only the
     * current tab's fragment; another tab is refreshed when onPageSelected selects it.
     */
    private void gotoSearch() {
        setNewKeywords(true);
        lyHistory.setVisibility(View.GONE);

        if (searchFragments != null && searchFragments.size() > currentIndex) {
            ((AbstractFragment) searchFragments.get(currentIndex)).onUpdate();
        }
    }

    /**
     * Passes the flag only to PlantInsideSearchFragment entries; initView builds the list from
     * that type alone.
     */
    private void setNewKeywords(boolean newKeyword) {

        if (searchFragments != null && !searchFragments.isEmpty()) {
            for (int i = 0; i < searchFragments.size(); i++) {
                if (searchFragments.get(i) instanceof PlantInsideSearchFragment) {
                    PlantInsideSearchFragment fragment = (PlantInsideSearchFragment) searchFragments.get(i);
                    fragment.setNewKeywords(newKeyword);
                }
            }
        }
    }

    @OnClick(R.id.tvSearch)
    void onSearch() {
        // Hides the keyboard for whichever view has focus, then runs the same check as the
        // keyboard action.
        KeyboardUtil.hideKeyboardAnyWay(mAppContext, PlantInsideSearchActivity.this.getCurrentFocus());
        toSearch();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    /**
     * Null or empty keywords are ignored. Deleting by key before adding keeps one row per keyword,
     * so searching an existing keyword again replaces its row with one stamped with the current
     * time.
     */
    public void addSearchHistory(String keyword) {
        if (keyword == null || keyword.equals("")) {
            return;
        }
        if (mDao != null) {
            mDao.deleteRecordByKey(keyword);
            String currentDateStr = DateTimeUtil.getCurrentDateStr("yyyy-MM-dd HH:mm:ss");
            mDao.add(new PlantSearchInsideHistoryItemBean(currentDateStr, keyword));
        }

    }

    public String getSearchKey() {
        // Trimmed, so leading or trailing spaces never count as part of the keyword.
        return etSearch.getText().toString().trim();
    }

    public String getPlantId() {
        return plantId;
    }

    /**
     * Null or empty hints are ignored and the current hint stays.
     */
    public void setSearchHint(String hintTips) {
        if (hintTips != null && !hintTips.equals("")) {
            etSearch.setHint(hintTips);
        }
    }

    public void setSearchTips(String noKeyTips) {
        this.noKeyTips = noKeyTips;
    }

    public RelationEntity getRelationEntity() {
        return relationEntity;
    }

    public List<RoleCodeItemEntity> getRoleCodeList() {
        return roleCodeList;
    }

    public TimeZone getPlantTimeZone() {
        return plantTimeZone;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Adapter for the history list; each row is an LvItem inflated from
     * search_history_item_layout.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<PlantSearchInsideHistoryItemBean, PlantInsideSearchActivity> {

        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.search_history_item_layout);

        }
    }

    static class LvItem extends AbsLvItemView<PlantSearchInsideHistoryItemBean, PlantInsideSearchActivity> {
        @BindView(R.id.tvHistory)
        SubTextView tvHistory;

        public LvItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void updateUi(int pos, List<? extends PlantSearchInsideHistoryItemBean> itemEntities) {
            // The base updateUi runs first, and then the inherited entity field supplies the key
            // shown in the row.
            super.updateUi(pos, itemEntities);
            tvHistory.setText(entity.getSearchKey());
        }
    }

    /**
     * Serves pages straight from searchFragments and titles from tabTitleStrs, both indexed by
     * position. FragmentPagerAdapter calls getItem only when no fragment exists under its tag,
     * which is why initView reuses tagged fragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return searchFragments == null ? 0 : searchFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitleStrs == null ? "" : tabTitleStrs[position];
        }

        @Override
        public Fragment getItem(int position) {
            return searchFragments == null ? null : searchFragments.get(position);
        }
    }

    @Override
    public void onBackKey() {
        // When the screen was started with any request code, it reports result 0, which is
        // RESULT_CANCELED, before the normal back handling.
        if (requestCode != 0) {
            setResult(0);
        }
        super.onBackKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from keeping a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reruns the search when a device of this plant is edited; events without a system id, or for
     * another plant, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onEditDeviceEvent(EditDeviceEvent event) {
        if (event != null && event.getSystemId() != null
                && plantId != null && plantId.equals(event.getPlantId())) {
            toSearch();
        }
    }

    /**
     * Same rule as for edits, applied to deleted devices of this plant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    public void onDeleteDeviceEvent(DeleteDeviceEvent event) {
        if (event != null && event.getSystemId() != null
                && plantId != null && plantId.equals(event.getPlantId())) {
            toSearch();
        }
    }

    /**
     * Any maintenance record edit that carries an id reruns the search, whatever the plant. As
     * with every toSearch call, an empty box still blocks it unless requestCode is 85.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 3)
    public void onEditMaintainEvent(EditMaintainRecordEvent event) {
        if (event != null && event.getId() != null) {
            toSearch();
        }
    }

    /**
     * Returns the chosen device to the caller under the key deviceInfoBean with RESULT_OK, then
     * closes the screen.
     */
    public void handleOkResult(DeviceBaseBean deviceInfoBean) {
        Intent intent = new Intent();
        intent.putExtra("deviceInfoBean", deviceInfoBean);
        setResult(RESULT_OK, intent);
        AppUtil.finish_(mPActivity);
    }
}
