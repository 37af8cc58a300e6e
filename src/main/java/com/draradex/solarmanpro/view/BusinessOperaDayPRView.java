/*
 * Lists plants ranked by PR for one selected day and asks its listener to load that ranking.
 * curDate starts as now, and the arrows move it a day at a time. Each move refreshes the date
 * label and calls toGetRank, which sends the year, month and day as text read in businessTimeZone.
 * Results come back through update, which hands the rows to the adapter.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.adapter.BusinessOperaRankAdapter;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.PlantRankRetBean;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.MeasureUtil;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.Date;
import java.util.TimeZone;

/**
 * Home-screen card ranking plants by their PR for one day (code 501 to the listener); the day is
 * stepped with the arrows, in businessTimeZone.
 */
public class BusinessOperaDayPRView extends AbsFrameLayout {

    private TimeZone businessTimeZone;
    private BusinessOperaViewOnClickListener mListener;
    private BusinessOperaRankAdapter mAdapter;
    /**
     * Sort order sent with every request.
     */
    private String direction = "DESC";
    /**
     * Null until updateDateStr or toGetRank first fills it with the present instant; init calls
     * updateDateStr, so it is set after init.
     */
    private Date curDate;

    @BindView(R.id.btnLeft)
    SubImageButton btnLeft;
    @BindView(R.id.tvDate)
    SubTextView tvDate;
    @BindView(R.id.btnRight)
    SubImageButton btnRight;
    @BindView(R.id.lvPlant)
    ListView lvPlant;
    @BindView(R.id.lvContainer)
    FrameLayout lvContainer;

    public BusinessOperaDayPRView(Context context) {
        super(context, null, R.layout.business_opera_day_pr_view_layout);
    }

    public void init(BusinessOperaViewOnClickListener listener, TimeZone tz) {
        this.mListener = listener;
        this.businessTimeZone = tz == null ? TimeZone.getDefault() : tz;
        mAdapter = new BusinessOperaRankAdapter(mPActivity, BusinessOperaRankAdapter.TYPE_PR, mListener);
        lvPlant.setAdapter(mAdapter);
        // The empty view is placed 300 dp tall in the container, and the ListView shows it
        // whenever the adapter has no rows.
        ListEmptyView view = ListEmptyView.build(mPActivity, ListEmptyView.class);
        if (view != null) {
            lvContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MeasureUtil.dip2px(getContext(), 300)));
            lvPlant.setEmptyView(view);
        }
        updateDateStr();
    }

    public void update(PlantRankRetBean retBean) {
        if (mAdapter == null || retBean == null || retBean.getCommon() == null) {
            return;
        }
        // A null bean or list keeps the rows already shown.
        mAdapter.setDatas(retBean.getCommon());
    }

    @OnClick(R.id.btnLeft)
    void onDatePre() {
        // Field 6 is DAY_OF_YEAR, so this steps one day back; DateTimeUtil.add works in the
        // device's zone and carries across year ends.
        curDate = DateTimeUtil.add(curDate, -1, 6);
        updateDateStr();
        toGetRank(true);
    }

    @OnClick(R.id.btnRight)
    void onDateNext() {
        curDate = DateTimeUtil.add(curDate, 1, 6);
        updateDateStr();
        toGetRank(true);
    }

    public void toGetRank(boolean needShowProgress) {
        if (mListener != null) {
            if (curDate == null) {
                curDate = DateTimeUtil.getCurrentDate(businessTimeZone);
            }
            // Month and day come zero-padded, e.g. "2024", "05", "01", each read in
            // businessTimeZone so the request matches the label.
            mListener.onDatePick(needShowProgress, 501,
                    DateTimeUtil.formatDate(curDate, businessTimeZone, "yyyy"),
                    DateTimeUtil.formatDate(curDate, businessTimeZone, "MM"),
                    DateTimeUtil.formatDate(curDate, businessTimeZone, "dd"), direction);
        }
    }

    private void updateDateStr() {
        if (curDate == null) {
            curDate = DateTimeUtil.getCurrentDate(businessTimeZone);
        }
        // Label and arrow both read businessTimeZone. The right arrow's parent becomes INVISIBLE,
        // keeping its space, once curDate's day is today or later, so the user cannot step past
        // today.
        tvDate.setText(DateTimeUtil.formatDate(curDate, businessTimeZone, "yyyy/MM/dd"));
        ((View) btnRight.getParent()).setVisibility(DateTimeUtil.isOverSameFieldByCurrentDate(curDate, 6, businessTimeZone) ? INVISIBLE : VISIBLE);
    }
}
