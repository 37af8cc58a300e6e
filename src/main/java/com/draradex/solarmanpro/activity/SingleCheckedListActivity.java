/*
 * Each static starter packs a request code, a title and the current selection into extras, then
 * launches for a result under that same code. onCreate reads the extras back, sets up the list and
 * calls loadList. loadList fills the adapter from a local helper list or from one of two server
 * calls. showList then marks the current selection, matching by code when a code was passed and by
 * type otherwise. A tap returns the tapped entity's fields with RESULT_OK and closes the screen.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.draradex.commonutil.apputil.ActivityManager;
import com.draradex.richtextlib.bean.SingleListEntity;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsLvItemView;
import com.draradex.solarmanpro.base.AbsSingleTypeLvAdapter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.help.BusinessHelper;
import com.draradex.solarmanpro.help.PlantHelper;
import com.draradex.solarmanpro.okhttp.CommonSubscriber;
import com.draradex.solarmanpro.okhttp.retBean.AreaInfoByLatLonRetBean;
import com.draradex.solarmanpro.okhttp.retBean.PhoneAreaCodeListRetBean;
import com.draradex.solarmanpro.okhttp.serviceImpl.CommonServiceImpl;
import com.draradex.solarmanpro.util.AppUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one entry of a list and hands it back: "displayName" (the text), "code" (the value),
 * "type" and "otherInfo". The request code tells the list: 38 plant types, 39 plant grid types,
 * 44 phone area codes (otherInfo: the country name), 46 business types, 47 countries (code: area
 * id, otherInfo: time zone), 75 business categories.
 */
public class SingleCheckedListActivity extends AbstractActivity {

    /**
     * Each constant is both the list selector sent in the extras and the request code of the
     * launch, so the caller's onActivityResult can tell which list answered.
     */
    private static final int PLANT_TYPE = 38;
    private static final int PLANT_GRID_TYPE = 39;
    private static final int PHONE_CODE = 44;
    private static final int BUSINESS_TYPE = 46;
    private static final int BUSINESS_COUNTRY = 47;
    private static final int BUSINESS_CATEGORY = 75;

    /**
     * Stays 0 when there are no extras; 0 matches no branch in loadList, so the list stays empty.
     */
    private int requestCode;
    /**
     * When non-null, showList selects by value; when null, it selects by curType.
     */
    private String curCode;
    /**
     * -1 when no type was passed; the code-based starters pass -1.
     */
    private int curType;
    private ListView lvList;
    private Adapter mAdapter;

    /**
     * Passes curType -1 so that showList matches on the code.
     */
    public static void startFromPlantType(Activity activity, String title, String curType) {
        AppUtil.startActivityForResult_(activity, SingleCheckedListActivity.class, bundle(PLANT_TYPE, title, curType, -1), PLANT_TYPE);
    }

    public static void startFromPlantGridType(Activity activity, String title, String curGridType) {
        AppUtil.startActivityForResult_(activity, SingleCheckedListActivity.class, bundle(PLANT_GRID_TYPE, title, curGridType, -1), PLANT_GRID_TYPE);
    }

    public static void startFromPhoneCode(Activity activity, String title, String curCode) {
        AppUtil.startActivityForResult_(activity, SingleCheckedListActivity.class, bundle(PHONE_CODE, title, curCode, -1), PHONE_CODE);
    }

    public static void startFromPhoneCode(Activity activity, Fragment fragment, String title, String curCode) {
        AppUtil.startActivityForResult_(activity, fragment, SingleCheckedListActivity.class, bundle(PHONE_CODE, title, curCode, -1), PHONE_CODE);
    }

    /**
     * Passes a null code so that showList compares entity types with curType.
     */
    public static void startFromBusinessType(Activity activity, String title, int curType) {
        AppUtil.startActivityForResult_(activity, SingleCheckedListActivity.class, bundle(BUSINESS_TYPE, title, null, curType), BUSINESS_TYPE);
    }

    public static void startFromBusinessCountry(Activity activity, String title, String curCountryId) {
        AppUtil.startActivityForResult_(activity, SingleCheckedListActivity.class, bundle(BUSINESS_COUNTRY, title, curCountryId, -1), BUSINESS_COUNTRY);
    }

    public static void startFromBusinessCategory(Activity activity, String title, int curType) {
        AppUtil.startActivityForResult_(activity, SingleCheckedListActivity.class, bundle(BUSINESS_CATEGORY, title, null, curType), BUSINESS_CATEGORY);
    }

    /**
     * Both curCode and curType are always written; the one a starter does not use is null or -1.
     */
    private static Bundle bundle(int requestCode, String title, String curCode, int curType) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", requestCode);
        bundle.putString("title", title);
        bundle.putString("curCode", curCode);
        bundle.putInt("curType", curType);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getStackManager().pushActivity(this);
        setContentView(R.layout.single_checked_list_activity);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestCode = bundle.getInt("requestCode");
            curCode = bundle.getString("curCode");
            // Defaults to -1 if the extra is missing, the same as the starters' "no type" value.
            curType = bundle.getInt("curType", -1);
            ((SubTextView) findViewById(R.id.tvTitle)).setText(StringUtil.formatStr(bundle.getString("title")));
        }
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        lvList = (ListView) findViewById(R.id.lvList);
        // The adapter is set before loadList, so the asynchronous callbacks always have a list to
        // fill.
        mAdapter = new Adapter(mPActivity);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter data directly, because this ListView gets no
                // header rows here.
                SingleListEntity entity = mAdapter.getDatas().get(position);
                Intent intent = new Intent();
                intent.putExtra("displayName", entity.getText());
                intent.putExtra("code", entity.getValue());
                intent.putExtra("type", entity.getType());
                intent.putExtra("otherInfo", entity.getOtherInfo());
                // All four fields go back with RESULT_OK; the caller reads "displayName", "code",
                // "type" and "otherInfo" from the result intent.
                setResult(RESULT_OK, intent);
                AppUtil.finish_(mPActivity);
            }
        });
        // For the phone code and country lists the view stays empty until the server answers.
        loadList();
    }

    private void loadList() {
        // An if-else chain on the request code; an unknown code runs no branch and leaves the list
        // empty.
        if (requestCode == PLANT_TYPE) {
            showList(PlantHelper.formatSupportedPlantTypeList(mPActivity));
        } else if (requestCode == PLANT_GRID_TYPE) {
            showList(PlantHelper.formatSupportedPlantGridTypeList(mPActivity));
        } else if (requestCode == BUSINESS_TYPE) {
            showList(BusinessHelper.formatSupportedBusinessTypeList(mPActivity));
        } else if (requestCode == BUSINESS_CATEGORY) {
            showList(BusinessHelper.formatSupportedBusinessCategoryList(mPActivity));
        } else if (requestCode == PHONE_CODE) {
            // Asks for the phone area codes in the app's current language, as given by
            // AppUtil.getLan.
            new CommonServiceImpl(mPActivity).getPhoneAreaCodeList(AppUtil.getLan(mPActivity), true)
                    .subscribe(new CommonSubscriber<PhoneAreaCodeListRetBean>(mPActivity) {
                        @Override
                        protected void onRightReturn(PhoneAreaCodeListRetBean bean) {
                            List<SingleListEntity> list = new ArrayList<>();
                            if (bean != null && bean.getCommon() != null) {
                                for (PhoneAreaCodeListRetBean.CommonBean code : bean.getCommon()) {
                                    // The display text is the country name, " +" and the prefix,
                                    // so name "A" with prefix "1" shows "A +1". The value is the
                                    // bare prefix, so curCode must be given without the plus sign
                                    // to be checked.
                                    list.add(new SingleListEntity(code.getCountryName() + " +" + code.getPhonePrefix(),
                                            code.getPhonePrefix(), code.getCountryName()));
                                }
                            }
                            // Runs even on an empty or null answer and then shows an empty list.
                            showList(list);
                        }
                    });
        } else if (requestCode == BUSINESS_COUNTRY) {
            // Asks for areas at level 1 in the current language.
            new CommonServiceImpl(mPActivity).getAreaInfoByLevel(1, AppUtil.getLan(mPActivity), true)
                    .subscribe(new CommonSubscriber<AreaInfoByLatLonRetBean>(mPActivity) {
                        @Override
                        protected void onRightReturn(AreaInfoByLatLonRetBean bean) {
                            List<SingleListEntity> list = new ArrayList<>();
                            if (bean != null && bean.getCommon() != null) {
                                for (AreaInfoByLatLonRetBean.CommonBean area : bean.getCommon()) {
                                    // Stores the area id as the value and the default time zone as
                                    // the other info, and these come back as "code" and
                                    // "otherInfo".
                                    list.add(new SingleListEntity(area.getName(), area.getId(), area.getDefaultTimezone()));
                                }
                            }
                            showList(list);
                        }
                    });
        }
    }

    /**
     * The data is replaced before any item is checked, so the positions given to setItemChecked
     * refer to the new items.
     */
    private void showList(List<SingleListEntity> list) {
        mAdapter.setDatas(list);
        for (int i = 0; i < list.size(); i++) {
            SingleListEntity entity = list.get(i);
            // With curCode "5", the entity whose value is "5" is checked. With curCode null and
            // curType 2, every entity of type 2 is checked. An entity's type is never compared
            // while a code is present.
            boolean checked = curCode != null ? curCode.equals(entity.getValue()) : entity.getType() == curType;
            if (checked) {
                lvList.setItemChecked(i, true);
            }
        }
    }

    /**
     * Implements Checkable so the ListView's checked state for a row reaches the CheckedTextView
     * and shows as the row's check mark.
     */
    static class LvItem extends AbsLvItemView<SingleListEntity, SingleCheckedListActivity> implements Checkable {

        private CheckedTextView tvChecked;

        public LvItem(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected void onInflate() {
            super.onInflate();
            // The item layout must have tvChecked as a CheckedTextView, or this cast fails when
            // the row is inflated.
            tvChecked = (CheckedTextView) findViewById(R.id.tvChecked);
        }

        @Override
        public void updateUi(int i, List<? extends SingleListEntity> list) {
            super.updateUi(i, list);
            // Reads entity only after the super call, and formatStr is applied to the text before
            // it is shown.
            tvChecked.setText(StringUtil.formatStr(entity.getText()));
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

    static class Adapter extends AbsSingleTypeLvAdapter<SingleListEntity, SingleCheckedListActivity> {

        public Adapter(Activity activity) {
            super(activity, LvItem.class, R.layout.single_checked_list_lv_item);
        }
    }
}
