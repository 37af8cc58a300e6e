/*
 * Card in the communication quality check that shows a titled next step, its description and an
 * action label, all chosen by an integer view type, and reports taps on the action label to a
 * listener. init stores the serial, type and listener and draws the card at once. update redraws
 * it from the same stored type, so the content depends only on viewType and not on the result
 * passed in. A tap is forwarded together with the view type, letting one listener tell the cards
 * apart.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.help.CommQualityCheckHelper;
import com.draradex.solarmanpro.listener.CommQualityCheckOnItemClickListener;
import com.draradex.solarmanpro.okhttp.retBean.CommQualityCheckInfoRetBean;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.SubTextView;

public class CommQualityCheckNextActionView extends AbsFrameLayout
{  
    @BindView(R.id.lyType)
    LinearLayout lyType;
    
    @BindView(R.id.tvTypeTitle)
    SubTextView tvTypeTitle;
    
    @BindView(R.id.tvTypeDesc)
    SubTextView tvTypeDesc;
    
    @BindView(R.id.tvNextAction)
    SubTextView tvNextAction;
    
    private int mWidth = 0;
    
    private int viewType;
    
    private String collectorSn;
    
    /**
     * May be null; onNext then ignores the tap.
     */
    private CommQualityCheckOnItemClickListener mListener;
    
    public CommQualityCheckNextActionView(Context context)
    {
        super(context, null, R.layout.comm_quality_check_next_action_view_layout);
    }
    
    public void init(String collectorSn, int viewType, CommQualityCheckOnItemClickListener listener)
    {
        this.collectorSn = collectorSn;
        this.viewType = viewType;
        this.mListener = listener;
        mWidth = MeasureUtil.getScreenWidth(mPActivity) - MeasureUtil.dip2px(mPActivity, 20);
        updateUI();
    }
    
    public void update(CommQualityCheckInfoRetBean data)
    {
        updateUI();
    }
    
    private void updateUI()
    {
        int typeTitleDrawableRes = CommQualityCheckHelper.parseCommCheckNextActionTitleDrawableRes(viewType);
        // -1 from the helper means the type has no title icon, and any icon set by an earlier call
        // is then left in place.
        if(typeTitleDrawableRes != -1){
            Drawable drawable = getResources().getDrawable(typeTitleDrawableRes);
            // A drawable needs bounds before setCompoundDrawables; using its minimum width and
            // height draws it at that size.
            drawable.setBounds(
                    0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTypeTitle.setCompoundDrawables(drawable, null, null, null);
            tvTypeTitle.setCompoundDrawablePadding(MeasureUtil.dip2px(mPActivity, 5));
        }
        tvTypeTitle.setText(StringUtil.formatStr(
                CommQualityCheckHelper.parseCommCheckNextActionTitleStr(mPActivity, viewType)));
        
        tvTypeDesc.setText(StringUtil.formatStr(
                CommQualityCheckHelper.parseCommCheckNextActionDescStr(mPActivity, viewType)));
        
        tvNextAction.setText(StringUtil.formatStr(
                CommQualityCheckHelper.parseCommCheckNextActionStr(mPActivity, viewType)));
    }
    
    @OnClick(R.id.tvNextAction)
    void onNext()
    {
        if(mListener != null)
        {
            mListener.onNextClick(viewType);
        }
    }
}
