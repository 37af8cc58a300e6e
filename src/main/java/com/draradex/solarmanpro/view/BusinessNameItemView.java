/*
 * Shows one editable name entry for one language. update puts the language's display value into
 * the label and the stored name into the edit box. getCurrentNameListBean writes the edited text
 * back into a UserOrgNameListBean. Both methods share the bean and language fields, so update has
 * to run first for the getter to return anything but null.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.bean.user.UserOrgNameListBean;
import com.draradex.solarmanpro.constant.SupportedLanguageType;
import com.draradex.solarmanpro.help.LanguageHelper;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessNameItemView extends AbsFrameLayout {

    /**
     * Set by update to the screen width less 20dp.
     */
    private int mWidth = 0;

    private SupportedLanguageType languageType = null;
    private UserOrgNameListBean nameListBean = null;

    @BindView(R.id.tvName)
    SubTextView tvName;
    @BindView(R.id.etName)
    SubEditText etName;
    @BindView(R.id.divideLine)
    View divideLine;

    public BusinessNameItemView(Context context) {
        super(context, null, R.layout.business_name_item_view_layout);
    }

    public void update(SupportedLanguageType supportedLanguageType, UserOrgNameListBean nameBean) {
        this.languageType = supportedLanguageType;
        this.nameListBean = nameBean;
        mWidth = MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 20);

        if (this.nameListBean != null) {
            // When a bean exists, the label takes its language from the bean's code rather than
            // from the type passed in.
            tvName.setText(String.format(getResources().getString(R.string.business_name_list_new_text4), LanguageHelper.getLanguageTypeByCode(nameBean.getLanguage()).getTypeValue()));
            etName.setText(StringUtil.formatStr(nameBean.getName(), ""));
        } else {
            // With neither a bean nor a type, the label keeps its previous text while the edit box
            // is cleared.
            if (supportedLanguageType != null) {
                tvName.setText(String.format(getResources().getString(R.string.business_name_list_new_text4), supportedLanguageType.getTypeValue()));
            }
            etName.setText("");
        }

    }

    public UserOrgNameListBean getCurrentNameListBean() {
        // Surrounding spaces are dropped; "  Solar " is stored as "Solar".
        String inputContent = etName.getText().toString().trim();

        // A new bean is built and kept in the field, so later calls reuse it; if no type was given
        // either, null is returned.
        if (nameListBean == null) {
            if (languageType != null) {
                nameListBean = new UserOrgNameListBean(languageType.getCode(), inputContent);
            }
        } else {
            // The bean passed to update is changed in place, so the caller's reference sees the
            // new name too.
            nameListBean.setName(inputContent);
        }

        return nameListBean;
    }

}
