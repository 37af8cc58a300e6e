/*
 * Placeholder view for an empty list, made of a tip text and an image. updateTv sets the text and
 * shows it, setTvVisibility hides or shows it, and setBgRes swaps the image.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.widget.SubTextView;

public class ListEmptyView extends AbsFrameLayout<AbstractActivity> {

    @BindView(R.id.tvTip)
    SubTextView tvTip;
    @BindView(R.id.ivTip)
    ImageView ivTip;

    public ListEmptyView(Context context) {
        super(context, null, R.layout.listview_empty_layout);
    }

    public void updateTv(String str) {
        tvTip.setText(str);
        tvTip.setVisibility(VISIBLE);
    }

    /**
     * Expects one of the View visibility constants.
     */
    public void setTvVisibility(int visibility) {
        tvTip.setVisibility(visibility);
    }

    public void setBgRes(int res) {
        ivTip.setImageResource(res);
    }
}
