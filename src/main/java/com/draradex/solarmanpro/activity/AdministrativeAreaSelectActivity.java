/*
 * Lets the user drill down from a country through up to five administrative levels below it. Each
 * level's choices are fetched from the server by parent id, and the chosen path is handed back to
 * the caller. The path lives in areaInfoList, one bean per level, while actionType records which
 * level's choices the list shows. A row click replaces or appends the bean at its level, then
 * either loads its children and advances actionType or finishes. Tapping a header rewinds
 * actionType, trims the path to the levels above and reloads that level's choices; updateUI
 * follows each such change so the headers match.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.view.ListEmptyView;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行政区域选择
 */

public class AdministrativeAreaSelectActivity extends AbstractActivity {

    /**
     * Which list is showing. COUNTRY lists level-1 beans, LEVEL1 lists level-2 beans, and so on up
     * to LEVEL5 for level 6, as initActionType and getAreaListByParentIdPre map it.
     */
    private enum ActionType {
        COUNTRY,
        LEVEL1,
        LEVEL2,
        LEVEL3,
        LEVEL4,
        LEVEL5
    }

    @BindView(R.id.btnBack)
    SubImageButton btnBack;
    @BindView(com.draradex.rxwidget.R.id.tvTitle)
    SubTextView tvTitle;
    @BindView(R.id.tvComplete)
    SubTextView tvComplete;
    @BindView(R.id.lySearch)
    LinearLayout lySearch;
    @BindView(R.id.tvSearch)
    SubTextView tvSearch;
    @BindView(R.id.lyIndexes)
    LinearLayout lyIndexes;
    @BindView(R.id.tvCountry)
    SubTextView tvCountry;
    @BindView(R.id.lyCountry)
    LinearLayout lyCountry;
    @BindView(R.id.tvLevel1)
    SubTextView tvLevel1;
    @BindView(R.id.lyLevel1)
    LinearLayout lyLevel1;
    @BindView(R.id.tvLevel2)
    SubTextView tvLevel2;
    @BindView(R.id.lyLevel2)
    LinearLayout lyLevel2;
    @BindView(R.id.tvLevel3)
    SubTextView tvLevel3;
    @BindView(R.id.lyLevel3)
    LinearLayout lyLevel3;
    @BindView(R.id.tvLevel4)
    SubTextView tvLevel4;
    @BindView(R.id.lyLevel4)
    LinearLayout lyLevel4;
    @BindView(R.id.tvLevel5)
    SubTextView tvLevel5;
    @BindView(R.id.lyLevel5)
    LinearLayout lyLevel5;
    @BindView(R.id.lyRoot)
    LinearLayout lyRoot;
    @BindView(R.id.tvNoData)
    SubTextView tvNoData;
    @BindView(R.id.lvList)
    ListView lvList;

    /**
     * Starts at COUNTRY; initList moves it to the last bean's level when a path is passed in.
     */
    private ActionType actionType = ActionType.COUNTRY;
    private CommonServiceImpl commonService;
    private Adapter mAdapter;

    /**
     * The chosen path, sent back as the result extra. The click handler replaces an entry of the
     * same level rather than appending, and header taps cut it back to the levels above the one
     * reselected.
     */
    private List<AreaInfoByLatLonRetBean.CommonBean> areaInfoList;
    /**
     * Set from whether the country bean's code is "CN". It picks which label set updateIndexes
     * uses for the first three level headers.
     */
    private boolean isChinese = true;

    /**
     * Both starters put the current path under the same key and differ only in the request code
     * the caller gets back (40 here, 58 in startFromByPlantList). The cast needs the list to be an
     * ArrayList at runtime.
     */
    public static void startFromByPlant(Activity activity, List<AreaInfoByLatLonRetBean.CommonBean> areaInfoList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("areaInfoList", (ArrayList<? extends Parcelable>) areaInfoList);
        AppUtil.startActivityForResult_(activity, AdministrativeAreaSelectActivity.class, bundle, 40);
    }

    public static void startFromByPlantList(Activity activity, List<AreaInfoByLatLonRetBean.CommonBean> areaInfoList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("areaInfoList", (ArrayList<? extends Parcelable>) areaInfoList);
        AppUtil.startActivityForResult_(activity, AdministrativeAreaSelectActivity.class, bundle, 58);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.administrative_area_select_activity);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras areaInfoList stays null, and initList then starts from the country list.
        if (bundle != null) {
            areaInfoList = bundle.getParcelableArrayList("areaInfoList");
        }
        initView();
    }

    private void initView() {
        commonService = new CommonServiceImpl(mPActivity);
        mAdapter = new Adapter(mPActivity);
        lvList.setAdapter(mAdapter);
        lvList.setEmptyView(ListEmptyView.build(mPActivity, ListEmptyView.class));
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps that arrive after the adapter's data has shrunk below the tapped
                // position.
                if (mAdapter == null || mAdapter.getCount() <= position) {
                    return;
                }
                AreaInfoByLatLonRetBean.CommonBean bean = (AreaInfoByLatLonRetBean.CommonBean) mAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                if (areaInfoList == null) {
                    areaInfoList = new ArrayList<>();
                }
                // Replace-or-append keeps one entry per level. For example, with a path of
                // [country, province], picking another level-2 bean overwrites the province and
                // the size stays 2. Picking a level-3 bean finds no match and is appended.
                boolean isAdd = false;
                for (int i = 0; i < areaInfoList.size(); i++) {
                    AreaInfoByLatLonRetBean.CommonBean tempBean = areaInfoList.get(i);
                    if (tempBean == null) {
                        continue;
                    }
                    if (StringUtil.getIntValue(bean.getLevel()) == StringUtil.getIntValue(tempBean.getLevel())) {
                        areaInfoList.set(i, bean);
                        isAdd = true;
                    }
                }
                if (!isAdd) {
                    areaInfoList.add(bean);
                }
                // Descends only while the bean has levels under it and the list is below LEVEL5;
                // otherwise the tapped bean ends the path and onComplete returns it. For example,
                // a level-2 bean with totalLevel 4 loads its children, while a level-4 bean with
                // totalLevel 4 completes.
                if (StringUtil.getIntValue(bean.getLevel()) < StringUtil.getIntValue(bean.getTotalLevel()) &&
                        actionType != ActionType.LEVEL5) {
                    // The fetch is asynchronous. actionType and the headers change at once, and
                    // the rows are replaced only when the response arrives in updateList.
                    String id_ = bean.getId();
                    getAreaListByParentId(id_);
                    if (actionType == ActionType.COUNTRY) {
                        actionType = ActionType.LEVEL1;
                        // Only a country pick resets isChinese, so the label set chosen here holds
                        // for all deeper levels.
                        if ("CN".equals(bean.getCode())) {
                            isChinese = true;
                        } else {
                            isChinese = false;
                        }
                    } else if (actionType == ActionType.LEVEL1) {
                        actionType = ActionType.LEVEL2;
                    } else if (actionType == ActionType.LEVEL2) {
                        actionType = ActionType.LEVEL3;
                    } else if (actionType == ActionType.LEVEL3) {
                        actionType = ActionType.LEVEL4;
                    } else if (actionType == ActionType.LEVEL4) {
                        actionType = ActionType.LEVEL5;
                    } else if (actionType == ActionType.LEVEL5) {
                        actionType = ActionType.LEVEL5;
                    }
                    updateUI();
                } else {
                    onComplete();
                }
            }
        });

        initList();
    }

    private void initList() {
        // With no path given, the top-level areas are listed, using "0" as their parent id.
        if (areaInfoList == null || areaInfoList.isEmpty()) {
            actionType = ActionType.COUNTRY;
            getAreaListByParentId("0");
            updateUI();
        } else {
            // The first bean is taken to be the country, and it decides the label set.
            AreaInfoByLatLonRetBean.CommonBean firstBean = areaInfoList.get(0);
            if (firstBean != null) {
                if ("CN".equals(firstBean.getCode())) {
                    isChinese = true;
                } else {
                    isChinese = false;
                }
            }
            // The last bean's level sets actionType, and its parent's children are loaded so that
            // choice can be changed. For example, a path ending in a level-3 bean gives LEVEL2 and
            // lists that bean and its siblings.
            AreaInfoByLatLonRetBean.CommonBean lastBean = areaInfoList.get(areaInfoList.size() - 1);
            if (lastBean != null) {
                initActionType(StringUtil.getIntValue(lastBean.getLevel()));
                String id_ = lastBean.getParentId();
                getAreaListByParentId(id_);
            }
            updateUI();
        }
    }

    /**
     * Maps a bean level n to the state whose list holds level-n beans: 1 gives COUNTRY and 6 gives
     * LEVEL5. Any other value leaves actionType unchanged.
     */
    private void initActionType(int level) {
        if (level == 1) {
            actionType = ActionType.COUNTRY;
        } else if (level == 2) {
            actionType = ActionType.LEVEL1;
        } else if (level == 3) {
            actionType = ActionType.LEVEL2;
        } else if (level == 4) {
            actionType = ActionType.LEVEL3;
        } else if (level == 5) {
            actionType = ActionType.LEVEL4;
        } else if (level == 6) {
            actionType = ActionType.LEVEL5;
        }
    }

    private void getAreaListByParentId(String id) {
        // A null id falls back to "0", the same top-level parent id initList uses, so a bean
        // without a parent lists countries.
        if (id == null) {
            id = "0";
        }
        if (commonService == null) {
            commonService = new CommonServiceImpl(mPActivity);
        }
        // The request carries the app's current language from AppUtil.getLan. Errors and
        // completion are left to CommonSubscriber's own handling.
        commonService.getAreaInfoByParentId(id, AppUtil.getLan(mPActivity), true)
                .subscribe(new CommonSubscriber<AreaInfoByLatLonRetBean>(mPActivity) {
                    @Override
                    protected void onRightReturn(AreaInfoByLatLonRetBean retBean) {
                        // A null response leaves the rows already shown in place.
                        if (retBean != null) {
                            updateList(retBean.getCommon());
                        }
                    }

                    @Override
                    protected void onErrorReturn(int errorCode, AreaInfoByLatLonRetBean retBean) {
                        super.onErrorReturn(errorCode, retBean);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void updateList(List<AreaInfoByLatLonRetBean.CommonBean> list) {
        // The no-data label tracks whether the response had any rows. The list is passed to the
        // adapter even when it is empty or null.
        if (list == null || list.isEmpty()) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        mAdapter.setDatas(list);
    }

    /**
     * Shows the headers from the country down to the current level and hides the rest. The
     * selected state goes to the header one above the current list: LEVEL2, for example, selects
     * tvLevel1. In COUNTRY none is selected. The header texts are refreshed first so they match
     * the path.
     */
    private void updateUI() {
        updateIndexes();
        if (actionType == ActionType.COUNTRY) {
            lyCountry.setVisibility(View.VISIBLE);
            lyLevel1.setVisibility(View.GONE);
            lyLevel2.setVisibility(View.GONE);
            lyLevel3.setVisibility(View.GONE);
            lyLevel4.setVisibility(View.GONE);
            lyLevel5.setVisibility(View.GONE);
            tvCountry.setSelected(false);
            tvLevel1.setSelected(false);
            tvLevel2.setSelected(false);
            tvLevel3.setSelected(false);
            tvLevel4.setSelected(false);
            tvLevel5.setSelected(false);
        } else if (actionType == ActionType.LEVEL1) {
            lyCountry.setVisibility(View.VISIBLE);
            lyLevel1.setVisibility(View.VISIBLE);
            lyLevel2.setVisibility(View.GONE);
            lyLevel3.setVisibility(View.GONE);
            lyLevel4.setVisibility(View.GONE);
            lyLevel5.setVisibility(View.GONE);
            tvCountry.setSelected(true);
            tvLevel1.setSelected(false);
            tvLevel2.setSelected(false);
            tvLevel3.setSelected(false);
            tvLevel4.setSelected(false);
            tvLevel5.setSelected(false);
        } else if (actionType == ActionType.LEVEL2) {
            lyCountry.setVisibility(View.VISIBLE);
            lyLevel1.setVisibility(View.VISIBLE);
            lyLevel2.setVisibility(View.VISIBLE);
            lyLevel3.setVisibility(View.GONE);
            lyLevel4.setVisibility(View.GONE);
            lyLevel5.setVisibility(View.GONE);
            tvCountry.setSelected(false);
            tvLevel1.setSelected(true);
            tvLevel2.setSelected(false);
            tvLevel3.setSelected(false);
            tvLevel4.setSelected(false);
            tvLevel5.setSelected(false);
        } else if (actionType == ActionType.LEVEL3) {
            lyCountry.setVisibility(View.VISIBLE);
            lyLevel1.setVisibility(View.VISIBLE);
            lyLevel2.setVisibility(View.VISIBLE);
            lyLevel3.setVisibility(View.VISIBLE);
            lyLevel4.setVisibility(View.GONE);
            lyLevel5.setVisibility(View.GONE);
            tvCountry.setSelected(false);
            tvLevel1.setSelected(false);
            tvLevel2.setSelected(true);
            tvLevel3.setSelected(false);
            tvLevel4.setSelected(false);
            tvLevel5.setSelected(false);
        } else if (actionType == ActionType.LEVEL4) {
            lyCountry.setVisibility(View.VISIBLE);
            lyLevel1.setVisibility(View.VISIBLE);
            lyLevel2.setVisibility(View.VISIBLE);
            lyLevel3.setVisibility(View.VISIBLE);
            lyLevel4.setVisibility(View.VISIBLE);
            lyLevel5.setVisibility(View.GONE);
            tvCountry.setSelected(false);
            tvLevel1.setSelected(false);
            tvLevel2.setSelected(false);
            tvLevel3.setSelected(true);
            tvLevel4.setSelected(false);
            tvLevel5.setSelected(false);
        } else if (actionType == ActionType.LEVEL5) {
            lyCountry.setVisibility(View.VISIBLE);
            lyLevel1.setVisibility(View.VISIBLE);
            lyLevel2.setVisibility(View.VISIBLE);
            lyLevel3.setVisibility(View.VISIBLE);
            lyLevel4.setVisibility(View.VISIBLE);
            lyLevel5.setVisibility(View.VISIBLE);
            tvCountry.setSelected(false);
            tvLevel1.setSelected(false);
            tvLevel2.setSelected(false);
            tvLevel3.setSelected(false);
            tvLevel4.setSelected(true);
            tvLevel5.setSelected(false);
        }
    }

    private void updateIndexes() {
        // All six headers are first reset to their default labels. The loop below then overwrites
        // only those the path reaches, so headers for levels no longer in the path fall back to
        // defaults.
        tvCountry.setText(getResources().getString(R.string.administrative_area_select_activity_text5));
        tvLevel1.setText(getResources().getString(R.string.administrative_area_select_activity_text6));
        tvLevel2.setText(getResources().getString(R.string.administrative_area_select_activity_text7));
        tvLevel3.setText(getResources().getString(R.string.administrative_area_select_activity_text8));
        tvLevel4.setText(getResources().getString(R.string.administrative_area_select_activity_text12));
        tvLevel5.setText(getResources().getString(R.string.administrative_area_select_activity_text13));
        // The complete button stays hidden while nothing is chosen. An invisible view takes no
        // clicks, so onComplete only runs from here once the path is non-empty.
        if (areaInfoList == null || areaInfoList.isEmpty()) {
            tvComplete.setVisibility(View.INVISIBLE);
        } else {
            tvComplete.setVisibility(View.VISIBLE);
            for (AreaInfoByLatLonRetBean.CommonBean bean : areaInfoList) {
                // A level-n bean puts its name into header n-1. For levels 1 to 3, header n also
                // gets the default label of the next level, from the Chinese or the other label
                // set. Levels 4 to 6 write names into the fourth and fifth headers as coded below,
                // with one label set for both regions.
                int level = StringUtil.getIntValue(bean.getLevel());
                if (level == 1) {
                    tvCountry.setText(StringUtil.formatStr(bean.getName(), getResources()
                            .getString(R.string.administrative_area_select_activity_text5)));
                    if (isChinese) {
                        tvLevel1.setText(getResources().getString(R.string.administrative_area_select_activity_text6));
                    } else {
                        tvLevel1.setText(getResources().getString(R.string.administrative_area_select_activity_text9));
                    }
                } else if (level == 2) {
                    if (isChinese) {
                        tvLevel1.setText(StringUtil.formatStr(bean.getName(), getResources()
                                .getString(R.string.administrative_area_select_activity_text6)));
                        tvLevel2.setText(getResources().getString(R.string.administrative_area_select_activity_text7));
                    } else {
                        tvLevel1.setText(StringUtil.formatStr(bean.getName(), getResources()
                                .getString(R.string.administrative_area_select_activity_text9)));
                        tvLevel2.setText(getResources().getString(R.string.administrative_area_select_activity_text10));
                    }
                } else if (level == 3) {
                    if (isChinese) {
                        tvLevel2.setText(StringUtil.formatStr(bean.getName(), getResources()
                                .getString(R.string.administrative_area_select_activity_text7)));
                        tvLevel3.setText(getResources().getString(R.string.administrative_area_select_activity_text8));
                    } else {
                        tvLevel2.setText(StringUtil.formatStr(bean.getName(), getResources()
                                .getString(R.string.administrative_area_select_activity_text10)));
                        tvLevel3.setText(getResources().getString(R.string.administrative_area_select_activity_text11));
                    }
                } else if (level == 4) {
                    if (isChinese) {
                        tvLevel3.setText(StringUtil.formatStr(bean.getName(), getResources()
                                .getString(R.string.administrative_area_select_activity_text8)));
                    } else {
                        tvLevel3.setText(StringUtil.formatStr(bean.getName(), getResources()
                                .getString(R.string.administrative_area_select_activity_text11)));
                    }
                    tvLevel4.setText(StringUtil.formatStr(bean.getName(), getResources()
                            .getString(R.string.administrative_area_select_activity_text12)));
                } else if (level == 5) {
                    tvLevel4.setText(StringUtil.formatStr(bean.getName(), getResources()
                            .getString(R.string.administrative_area_select_activity_text12)));
                    tvLevel5.setText(StringUtil.formatStr(bean.getName(), getResources()
                            .getString(R.string.administrative_area_select_activity_text13)));
                } else if (level == 6) {
                    tvLevel5.setText(StringUtil.formatStr(bean.getName(), getResources()
                            .getString(R.string.administrative_area_select_activity_text13)));
                }
            }
        }
    }

    /**
     * Rewinds the path to the level just set in actionType, then reloads that level's choices. For
     * example, with a path of [China, province, city], tapping the level-1 header sets LEVEL1, so
     * the level is 2. China is copied, the walk stops at the province and takes its parentId, so
     * the path becomes [China] and China's children are listed. If no bean has that level, the
     * whole path is kept and the top-level list with parent id "0" is loaded.
     */
    private void getAreaListByParentIdPre() {
        String id_ = "0";
        // Inverse of initActionType: the bean level whose choices the current actionType lists.
        int level = 0;
        if (actionType == ActionType.COUNTRY) {
            level = 1;
        } else if (actionType == ActionType.LEVEL1) {
            level = 2;
        } else if (actionType == ActionType.LEVEL2) {
            level = 3;
        } else if (actionType == ActionType.LEVEL3) {
            level = 4;
        } else if (actionType == ActionType.LEVEL4) {
            level = 5;
        } else if (actionType == ActionType.LEVEL5) {
            level = 6;
        }
        if (areaInfoList != null) {
            // keep only the levels above the one being reselected
            List<AreaInfoByLatLonRetBean.CommonBean> list = new ArrayList<>();
            for (AreaInfoByLatLonRetBean.CommonBean bean : areaInfoList) {
                if (StringUtil.getIntValue(bean.getLevel()) == level) {
                    id_ = bean.getParentId();
                    break;
                } else {
                    list.add(bean);
                }
            }
            // The old list object is emptied before being replaced, so a reference to it held
            // elsewhere also sees it empty.
            areaInfoList.clear();
            areaInfoList = list;
        }
        getAreaListByParentId(id_);
    }

    @OnClick(R.id.lySearch)
    void toSearch() {
    }

    @OnClick(R.id.lyCountry)
    void onCountry() {
        // Tapping the header of the level already shown does nothing. Otherwise actionType must be
        // set before getAreaListByParentIdPre, which reads it to find where to cut the path.
        if (actionType == ActionType.COUNTRY) {
            return;
        }
        actionType = ActionType.COUNTRY;
        getAreaListByParentIdPre();
        updateUI();
    }

    @OnClick(R.id.lyLevel1)
    void onLevel1() {
        // Same rewind as onCountry, one level deeper: the path keeps the country and the list
        // shows level-2 choices.
        if (actionType == ActionType.LEVEL1) {
            return;
        }
        actionType = ActionType.LEVEL1;
        getAreaListByParentIdPre();
        updateUI();
    }

    @OnClick(R.id.lyLevel2)
    void onLevel2() {
        // Rewinds so the path keeps levels 1 and 2 and the list shows level-3 choices.
        if (actionType == ActionType.LEVEL2) {
            return;
        }
        actionType = ActionType.LEVEL2;
        getAreaListByParentIdPre();
        updateUI();
    }

    @OnClick(R.id.lyLevel3)
    void onLevel3() {
        // Rewinds so the path keeps levels 1 to 3 and the list shows level-4 choices.
        if (actionType == ActionType.LEVEL3) {
            return;
        }
        actionType = ActionType.LEVEL3;
        getAreaListByParentIdPre();
        updateUI();
    }

    @OnClick(R.id.lyLevel4)
    void onLevel4() {
        // Rewinds so the path keeps levels 1 to 4 and the list shows level-5 choices.
        if (actionType == ActionType.LEVEL4) {
            return;
        }
        actionType = ActionType.LEVEL4;
        getAreaListByParentIdPre();
        updateUI();
    }

    @OnClick(R.id.lyLevel5)
    void onLevel5() {
        // Rewinds so the path keeps levels 1 to 5 and the list shows level-6 choices.
        if (actionType == ActionType.LEVEL5) {
            return;
        }
        actionType = ActionType.LEVEL5;
        getAreaListByParentIdPre();
        updateUI();
    }

    @OnClick(R.id.tvComplete)
    void onComplete() {
        Intent intent = new Intent();
        // Every value assigned to areaInfoList comes from getParcelableArrayList or a new
        // ArrayList, so this cast holds. The caller reads the result under the same key it used to
        // start this screen.
        intent.putExtra("areaInfoList", (ArrayList<? extends Parcelable>) areaInfoList);
        setResult(Activity.RESULT_OK, intent);
        AppUtil.finish_(mPActivity);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        onBackKey();
    }

    @Override
    public void onBackKey() {
        // The result is set to cancelled before the base class closes the screen, so leaving by
        // the back button or back key returns no path.
        setResult(Activity.RESULT_CANCELED);
        super.onBackKey();
    }

    /**
     * List adapter that builds an LvItem row from the row layout for each area bean.
     */
    static class Adapter extends AbsSingleTypeLvAdapter<AreaInfoByLatLonRetBean.CommonBean, AdministrativeAreaSelectActivity> {

        public Adapter(Activity context) {
            super(context, LvItem.class, R.layout.administrative_area_select_lv_item);
        }
    }

    /**
     * One list row: the area's name, a divider, and an arrow for areas with deeper levels.
     */
    static class LvItem extends AbsLvItemView<AreaInfoByLatLonRetBean.CommonBean, AdministrativeAreaSelectActivity> {

        @BindView(R.id.dividerLine)
        View dividerLine;
        @BindView(R.id.tvSelected)
        SubTextView tvSelected;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;

        public LvItem(Context context, int itemLayoutResId) {
            super(context, itemLayoutResId);
        }

        @Override
        public void updateUi(int position, List<? extends AreaInfoByLatLonRetBean.CommonBean> data) {
            super.updateUi(position, data);
            tvSelected.setText(StringUtil.formatStr(entity.getName()));
            dividerLine.setVisibility(View.VISIBLE);
            // The divider is hidden under the last row only.
            if (position == data.size() - 1) {
                dividerLine.setVisibility(View.INVISIBLE);
            } else {
                dividerLine.setVisibility(View.VISIBLE);
            }
            // The arrow uses the same level < totalLevel test the click handler uses to decide
            // whether tapping descends or completes.
            if (StringUtil.getIntValue(entity.getLevel()) >= StringUtil.getIntValue(entity.getTotalLevel())) {
                ivArrow.setVisibility(View.INVISIBLE);
            } else {
                ivArrow.setVisibility(View.VISIBLE);
            }
        }
    }
}
