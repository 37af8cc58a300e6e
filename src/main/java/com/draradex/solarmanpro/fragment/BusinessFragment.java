/*
 * Builds a business home screen: a horizontally scrolling tab strip over a swipeable pager, plus a
 * top-right add button that opens a popup menu. initView decides which pages exist from permission
 * checks. It then creates one tab view and one child fragment per page in the same loop, so a
 * tab's child index always equals its pager position. A tab click only moves the pager. The
 * pager's page-selected callback then calls selectTab, which highlights the tab, centers it in the
 * strip and asks that page's fragment to refresh. currentIndex is the state both paths share.
 */
package com.draradex.solarmanpro.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.magicasakura.widgets.TintToolbar;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.activity.PlantCreateMainActivity;
import com.draradex.solarmanpro.base.AbstractFragment;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.solarmanpro.constant.BusinessPageType;
import com.draradex.solarmanpro.help.BusinessHelper;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.pop.TopRightAddPop;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.widget.CustomViewPager;
import com.draradex.solarmanpro.widget.SubTextView;
import com.draradex.solarmanpro.widget.TextSizeChangeView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class BusinessFragment extends AbstractFragment {

    @BindView(R.id.toolbar)
    TintToolbar toolbar;

    @BindView(R.id.mainViewpager)
    CustomViewPager customViewPager;//主界面

    @BindView(R.id.lvRight)
    ListView lvRight;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.lyTabs)
    LinearLayout lyTabs;

    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;

    /**
     * Page types in the order they appear as tabs and as pager positions; OPERATE comes before
     * DEVICE when both are allowed.
     */
    private List<BusinessPageType> businessPageTypes;

    private BusinessOperationFragment operationFragment = null;
    private BusinessDeviceFragment deviceFragment = null;

    /**
     * Changed only by selectTab and reset to 0 in initView; it also decides which tab starts
     * highlighted.
     */
    private int currentIndex = 0;//当前显示的fragment, 默认0

    /**
     * Filled in the same order as lyTabs children; left unassigned when no page type passes its
     * checks.
     */
    private TextSizeChangeView[] tabViews;

    /**
     * Screen width in pixels, read once in initView and used by selectTab to center the chosen
     * tab.
     */
    private int mScreenWidth;

    private CustomViewPagerAdapter customViewPagerAdapter;

    @BindView(R.id.btnAdd)
    SubImageButton btnAdd;//右侧新加按钮

    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_fragment, container, false);
        // Binding must come before initView, which reads every bound view.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        currentIndex = 0;
        // The button's parent row is shown or removed, not just the button, so the whole area
        // disappears when the permission check fails.
        if(PermissionHelper.getInstance().checkIsHasInnerPermission("A/B/A2")){
            ((View) btnAdd.getParent()).setVisibility(View.VISIBLE);
        }else{
            ((View) btnAdd.getParent()).setVisibility(View.GONE);
        }
        // Locked closed, the lvRight drawer cannot be opened by a user swipe.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mScreenWidth = MeasureUtil.getScreenWidth(mAppContext);
        businessPageTypes = new ArrayList<>();

        // A page is added only when both the inner-permission check and the plate-visibility check
        // pass for its type; the order of these two blocks fixes the tab order.
        if(PermissionHelper.getInstance().checkIsHasInnerPermission(BusinessPageType.OPERATE.getPermissionType())
                && PermissionHelper.getInstance().checkIsShowBusinessPlateByType(BusinessPageType.OPERATE.getType())) {
            businessPageTypes.add(BusinessPageType.OPERATE);
        }
        if(PermissionHelper.getInstance().checkIsHasInnerPermission(BusinessPageType.DEVICE.getPermissionType())
                && PermissionHelper.getInstance().checkIsShowBusinessPlateByType(BusinessPageType.DEVICE.getType())) {
            businessPageTypes.add(BusinessPageType.DEVICE);
        }

        // Old tabs are cleared first so that a repeated initView does not leave extra tabs whose
        // indexes no longer match the new adapter.
        lyTabs.removeAllViews();
        customViewPagerAdapter = new CustomViewPagerAdapter(getChildFragmentManager());
        // With no allowed page, no tab is built and the pager gets an adapter with zero pages.
        if (businessPageTypes != null && !businessPageTypes.isEmpty()) {
            int tabSize = businessPageTypes.size();
            tabViews = new TextSizeChangeView[tabSize];
            // One LayoutParams object, with the tab height and 10dp side margins, is shared by
            // every tab.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.tab_height));
            lp.leftMargin = MeasureUtil.dip2px(mAppContext, 10);
            lp.rightMargin = MeasureUtil.dip2px(mAppContext, 10);
            for (int i = 0; i < tabSize; i++) {
                BusinessPageType businessPageType = businessPageTypes.get(i);
                final TextSizeChangeView tabView = new TextSizeChangeView(mPActivity);
                if (isDetached()) {
                    tabView.setText(businessPageType.getTypeValueRes());
                }else{
                    tabView.setText(getResources().getString(businessPageType.getTypeValueRes()));
                }
                tabView.setTextColor(ContextCompat.getColor(mAppContext, com.draradex.sensor.R.color.white));
                tabView.setTextSelectedColor(ContextCompat.getColor(mAppContext, com.draradex.sensor.R.color.white));
                // The first highlight is set here because the page-change listener is attached
                // after setCurrentItem, so no onPageSelected call arrives for the starting page.
                if (i == currentIndex) {
                    tabView.setSelected(true);
                } else {
                    tabView.setSelected(false);
                }
                tabViews[i] = tabView;

                tabViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finds the clicked tab's child index and moves the pager there; because
                        // tabs and pages are added in step, that index is the page position.
                        // Selecting the page that is already current triggers no page-selected
                        // callback.
                        for (int j = 0; j < lyTabs.getChildCount(); j++) {
                            TextSizeChangeView tab = (TextSizeChangeView) lyTabs.getChildAt(j);
                            if (tab == v) {
                                customViewPager.setCurrentItem(j);
                            }
                        }
                    }
                });

                lyTabs.addView(tabView, lp);

                // Each fragment is added in the same iteration as its tab, which keeps adapter
                // position equal to tab index.
                if (businessPageType == BusinessPageType.OPERATE) {
                    operationFragment = new BusinessOperationFragment();
                    customViewPagerAdapter.addFragment(operationFragment);
                }else if (businessPageType == BusinessPageType.DEVICE) {
                    deviceFragment = new BusinessDeviceFragment();
                    customViewPagerAdapter.addFragment(deviceFragment);
                }
            }
        }
        customViewPager.setAdapter(customViewPagerAdapter);
        customViewPager.setCurrentItem(currentIndex);
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Handles both swipes and tab clicks, since a tab click only calls setCurrentItem.
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Marks position as current, highlights only that tab, scrolls the strip to center it, then
     * calls onUpdate on the matching page fragment.
     */
    private void selectTab(int position) {
        currentIndex = position;

        TextSizeChangeView itemView = (TextSizeChangeView) lyTabs.getChildAt(position);
        for (int i = 0; i < lyTabs.getChildCount(); i++) {
            TextSizeChangeView tab = (TextSizeChangeView) lyTabs.getChildAt(i);
            if (tab != itemView) {
                tab.setSelected(false);
            } else {
                tab.setSelected(true);
            }
        }
        // This scroll target puts the tab's center at the screen center. For a tab at left 600
        // with width 200 on a 1080 px screen: 600 + 100 - 540 = 160. A tab near the start gives a
        // negative value, which the scroll view clamps to its left edge.
        int scrollXDistance = itemView.getLeft() + itemView.getMeasuredWidth() / 2 - mScreenWidth / 2;
        horizontalScrollView.smoothScrollTo(scrollXDistance, 0);
        // Positions outside the adapter are skipped before the page is refreshed; only the
        // operation page records an analytics event through TCAgent.
        if (customViewPagerAdapter != null && customViewPagerAdapter.getCount() > position && customViewPagerAdapter.getItem(position) != null) {
            AbstractFragment fragment = customViewPagerAdapter.getItem(position);
            fragment.onUpdate();
            if (fragment instanceof BusinessOperationFragment) {
                TCAgent.onEvent(mAppContext, "A11-运维-首页", "A1101-显示运维-首页界面");
            }else if (fragment instanceof BusinessDeviceFragment) {
            }
        }
    }

    /************************************adapter start**************************************/
    static class CustomViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Pages in position order; instantiateItem may replace an entry with the instance the
         * FragmentManager actually holds.
         */
        private final List<AbstractFragment> mFragments = new ArrayList<>();

        public CustomViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(AbstractFragment fragment) {
            mFragments.add(fragment);
        }

        @Override
        public AbstractFragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the FragmentManager already holds a fragment for this position, for example
            // after the view is recreated, FragmentPagerAdapter reuses it instead of calling
            // getItem. Storing it back means getItem, and so selectTab's onUpdate call, reaches
            // the attached instance rather than the unattached one built in initView.
            AbstractFragment fragment = (AbstractFragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }
    }

    /*****************************top right popmenu****************************/
    private TopRightAddPop mAddPop;

    private void showPop() {
        // An open popup is dismissed before a new one replaces mAddPop, so at most one is on
        // screen.
        if (mAddPop != null && mAddPop.isShowing()) {
            mAddPop.dismiss();
        }
        int maxWidth = MeasureUtil.getScreenWidth(mAppContext);
        // The popup is a quarter of the screen width, raised to the minimum dimension when
        // smaller: a 1080 px screen gives 270 px, used unless the minimum is larger.
        int width = (int) BigDecimalUtil.multiplyFloat(maxWidth, 0.25f);
        int minWidth = (int) getResources().getDimension(R.dimen.top_right_add_pop_min_width);
        if (width < minWidth) {
            width = minWidth;
        }
        final List<SingleListEntity> entities = BusinessHelper.formatSupportedBusinessAddTypeList(mPActivity);
        mAddPop = new TopRightAddPop(mPActivity, entities, width, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only entries of type 1 act: they open plant creation and log an event. Every
                // item click dismisses the popup, whether it acted or not.
                if (entities != null && entities.size() > position) {
                    int type = entities.get(position).getType();
                    if (type == 1) {
                        PlantCreateMainActivity.startFrom(mPActivity);
                        TCAgent.onEvent(mAppContext, "A11-运维-首页","A19-点击新建电站");
                    }
                }
                mAddPop.dismiss();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The popup drops down directly below the add button, with no offset.
        mAddPop.showAsDropDown(btnAdd, 0, 0);
    }

    @OnClick(R.id.btnAdd)
    void onAdd() {
        showPop();
    }


    /***************************top right popmenu end*************************/

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
