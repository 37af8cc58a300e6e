/*
 * Lists devices with one tab per supported device type and a shared search box. onCreate binds the
 * views and calls doGetDeviceType, which requests the supported type strings. When the request
 * ends, updateDeviceTypeList turns those strings into DeviceType values, builds one
 * PlantDeviceListFragment and one title per type, and wires the tabs to the pager. The search
 * action, the search button, page selection and a delayed first run all call onUpdate on the
 * fragment at currentIndex. getSearchKey exposes the trimmed query text.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.solarmanpro.constant.DeviceType;
import com.draradex.solarmanpro.fragment.PlantDeviceListFragment;
import com.draradex.solarmanpro.help.DeviceHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.PlantSupportedDeviceListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.PlantServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.widget.CustomViewPager;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;

public class PlantDeviceListActivity extends AbstractActivity {

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(R.id.etSearch)
    SubEditText etSearch;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.lyData)
    LinearLayout lyData;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.deviceViewpager)
    CustomViewPager deviceViewpager;

    private MyPagerAdapter mAdapter;

    /**
     * Index of the selected page; gotoSearch refreshes only this fragment.
     */
    private int currentIndex = 0;

    private String[] tabTitleStrs;
    private PlantServiceImpl plantService;
    /**
     * Raw type values from the response; they are replaced by getCommon's list, which may be null.
     */
    private List<String> supportedDeviceTypeStrLst = new ArrayList<>();
    private List<DeviceType> supportedDeviceTypeLst = new ArrayList<>();
    /**
     * Stays null until the type request ends, so the pager reports zero pages and gotoSearch does
     * nothing before then.
     */
    private ArrayList<Fragment> deviceFragments;

    public static void startFrom(Activity aty) {
        Bundle args = new Bundle();
        AppUtil.startActivity_(aty, PlantDeviceListActivity.class, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.plant_device_list_activity);
        ButterKnife.bind(this);

        ActivityManager.getStackManager().pushActivity(this);

        initView();
    }

    private void initView() {
        plantService = new PlantServiceImpl(mPActivity);

        //搜索框按钮事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; returning false for any
                // other action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    gotoSearch();
                    return true;
                }
                return false;
            }
        });

        //获取支持展示的设备类型列表
        doGetDeviceType();
    }

    //获取支持展示的设备类型列表
    private void doGetDeviceType() {
        // Guarded so that the method still works if it runs without initView having created the
        // service.
        if (plantService == null) {
            plantService = new PlantServiceImpl(mPActivity);
        }

        plantService.getPlantSupportedDeviceTypeList(true).subscribe(new CommonSubscriber<PlantSupportedDeviceListRetBean>(mPActivity) {
            @Override
            protected void onRightReturn(PlantSupportedDeviceListRetBean plantSupportedDeviceListRetBean) {
                // On a null body the earlier list is kept, which is empty at start.
                if (plantSupportedDeviceListRetBean != null) {
                    supportedDeviceTypeStrLst = plantSupportedDeviceListRetBean.getCommon();
                }
            }

            @Override
            protected void onErrorReturn(int errCode, PlantSupportedDeviceListRetBean entity) {
                super.onErrorReturn(errCode, entity);
            }

            @Override
            protected void onFinish() {
                super.onFinish();

                // The tabs are rebuilt in onFinish rather than in onRightReturn, so they use
                // whatever type strings are held when the request ends.
                updateDeviceTypeList();
            }
        });
    }

    //更新设备类型列表数据
    private void updateDeviceTypeList() {
        // Each string maps to one DeviceType in order, so tab i matches response entry i; a null
        // or empty list leaves no tabs, no fragments and no first search.
        supportedDeviceTypeLst = new ArrayList<>();
        if (supportedDeviceTypeStrLst != null && !supportedDeviceTypeStrLst.isEmpty()) {
            for (String item : supportedDeviceTypeStrLst) {
                supportedDeviceTypeLst.add(DeviceHelper.parseDeviceTypeByTypeValue(item));
            }
        }

        deviceFragments = new ArrayList<>();
        if (supportedDeviceTypeLst != null && !supportedDeviceTypeLst.isEmpty()) {
            tabTitleStrs = new String[supportedDeviceTypeLst.size()];

            for (int i = 0; i < supportedDeviceTypeLst.size(); i++) {
                //初始化每个类型的设备列表对应的Fragment
                Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + deviceViewpager.getId() + ":" + i);
                // Reuses a fragment that the FragmentManager restored under FragmentPagerAdapter's
                // tag for this pager and position, so the pager and this list point at the same
                // instance after recreation.
                PlantDeviceListFragment fragment = restored instanceof PlantDeviceListFragment ? (PlantDeviceListFragment) restored : new PlantDeviceListFragment();
                // The device type is set on every pass, including on reused fragments.
                fragment.setCurDeviceType(supportedDeviceTypeLst.get(i));
                deviceFragments.add(fragment);

                //获取该类型设备的title
                tabTitleStrs[i] = DeviceHelper.getDeviceTypeNameByDeviceType(mPActivity, supportedDeviceTypeLst.get(i));
            }

            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
            deviceViewpager.setAdapter(mAdapter);
            deviceViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The size check keeps a position the list does not contain from being used as
                    // an index.
                    if (deviceFragments != null && deviceFragments.size() > position) {
                        //更新当前选中分类的显示
                        ((AbstractFragment) deviceFragments.get(position)).onUpdate();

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
            // Titles and fragments are passed in the same order as the pager's pages.
            tabLayout.setViewPager(deviceViewpager, tabTitleStrs, this, deviceFragments);
            currentIndex = 0;
            tabLayout.setCurrentTab(currentIndex);
            deviceViewpager.setCurrentItem(currentIndex);

            //延迟200ms后执行首次搜索
            final Handler handler = new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                    gotoSearch();
                }
            };
            // The first search runs 200 ms after the tabs are set up, on the fragment at index 0.
            handler.postDelayed(r, 200);
        }
    }

    private void gotoSearch() {
        // Does nothing before the fragments exist; with three tabs and currentIndex 1, only the
        // second fragment is refreshed.
        if (deviceFragments != null && deviceFragments.size() > currentIndex) {
            ((AbstractFragment) deviceFragments.get(currentIndex)).onUpdate();
        }
    }

    public String getSearchKey() {
        // The text is trimmed, so a query of only spaces becomes empty.
        return etSearch.getText().toString().trim();
    }

    @OnClick(R.id.tvSearch)
    void onSearch() {
        gotoSearch();
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        // The back button closes this screen directly and does not go through onBackKey.
        AppUtil.finish_(mPActivity);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reports zero pages until the fragments are built.
            return deviceFragments == null ? 0 : deviceFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles and fragments are filled in the same loop, so every position below getCount
            // has a title.
            return tabTitleStrs == null ? "" : tabTitleStrs[position];
        }

        @Override
        public Fragment getItem(int position) {
            return deviceFragments == null ? null : deviceFragments.get(position);
        }
    }
}
