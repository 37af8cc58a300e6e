/*
 * Shows a customer business's details. onCreate copies the relation id, business id, name and
 * relation bean from the start bundle into fields. Only then does showPage add
 * BusinessInfoFragment with the business name as the page title. The public getters return those
 * fields and are null when no bundle was passed.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;

import com.draradex.solarmanpro.bean.user.BusinessRelationBean;
import com.draradex.solarmanpro.fragment.BusinessInfoFragment;
import com.draradex.solarmanpro.util.AppUtil;

/**
 * A customer business's details: hosts BusinessInfoFragment, which reads the relation passed in
 * here.
 */
public class BusinessMainActivity extends TitledPageActivity {

    private String relationId;
    private String businessId;
    private String businessName;
    private BusinessRelationBean businessRelationBean;

    public static void startFrom(Activity activity, String relationId, String businessId, String businessName,
                                 BusinessRelationBean businessRelationBean) {
        // Uses request code 0 when the caller gives none.
        startFrom(activity, relationId, businessId, businessName, businessRelationBean, 0);
    }

    public static void startFrom(Activity activity, String relationId, String businessId, String businessName,
                                 BusinessRelationBean businessRelationBean, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("relationId", relationId);
        bundle.putString("businessId", businessId);
        bundle.putString("businessName", businessName);
        // The bean goes in as a Parcelable, so onCreate reads it back with getParcelable.
        bundle.putParcelable("businessRelationBean", businessRelationBean);
        bundle.putInt("requestCode", requestCode);
        AppUtil.startActivity_(activity, BusinessMainActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            relationId = bundle.getString("relationId");
            businessId = bundle.getString("businessId");
            businessName = bundle.getString("businessName");
            businessRelationBean = bundle.getParcelable("businessRelationBean");
        }
        // With no bundle the title is null and every getter returns null.
        showPage(businessName, new BusinessInfoFragment());
    }

    public BusinessRelationBean getBusinessRelationBean() {
        return businessRelationBean;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getRelationId() {
        return relationId;
    }
}
