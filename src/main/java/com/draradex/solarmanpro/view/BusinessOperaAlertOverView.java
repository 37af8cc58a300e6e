/*
 * Shows alert counts as a ring chart plus up to four labelled rows, in one of two modes: three
 * alert levels or four kinds of effect. init stores the listener and business time zone, and wires
 * the mode radio group to toGetCount. toGetCount resets the rows for the current mode through
 * updateView and asks the listener for data through onTypePick. update then draws whatever counts
 * it is given. The shared field curType picks the rows, the chart data and the numeric codes the
 * click handlers send, so init should run before toGetCount or any click.
 */
package com.draradex.solarmanpro.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbsFrameLayout;
import com.draradex.solarmanpro.bean.CustomClickableProgressBean;
import com.draradex.solarmanpro.help.PermissionHelper;
import com.draradex.solarmanpro.listener.BusinessOperaViewOnClickListener;
import com.draradex.solarmanpro.okhttp.retBean.PlantCountAlertInfoRetBean;
import com.draradex.solarmanpro.util.BigDecimalUtil;
import com.draradex.solarmanpro.util.DateTimeUtil;
import com.draradex.solarmanpro.util.StringUtil;
import com.draradex.solarmanpro.widget.CustomClickableRoundProgressBar;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Must be created with an Activity-backed context, since colors are read through mPActivity from
 * the base class.
 */
public class BusinessOperaAlertOverView extends AbsFrameLayout {

    /**
     * Zone used both for the day window sent with each request and for formatting the last update
     * time; never null once init has run.
     */
    private TimeZone businessTimeZone;

    /**
     * Mode values compared against curType and passed as the last argument of onTypePick, so the
     * listener learns which breakdown is being requested.
     */
    public static final int TYPE_LEVEL = 1;
    public static final int TYPE_EFFECT = 2;

    @BindView(R.id.rgType)
    RadioGroupLinear rgType;
    @BindView(R.id.rBtnType1)
    RadioButton rBtnType1;
    @BindView(R.id.rBtnType2)
    RadioButton rBtnType2;

    @BindView(R.id.customRoundProgressBar)
    CustomClickableRoundProgressBar customRoundProgressBar;

    @BindView(R.id.lyItem1)
    LinearLayout lyItem1;
    @BindView(R.id.ivItem1)
    ImageView ivItem1;
    @BindView(R.id.lyItemTitle1)
    LinearLayout lyItemTitle1;
    @BindView(R.id.tvItemTitle1)
    SubTextView tvItemTitle1;
    @BindView(R.id.tvItem1)
    SubTextView tvItem1;
    @BindView(R.id.lyItem2)
    LinearLayout lyItem2;
    @BindView(R.id.ivItem2)
    ImageView ivItem2;
    @BindView(R.id.lyItemTitle2)
    LinearLayout lyItemTitle2;
    @BindView(R.id.tvItemTitle2)
    SubTextView tvItemTitle2;
    @BindView(R.id.tvItem2)
    SubTextView tvItem2;
    @BindView(R.id.lyItem3)
    LinearLayout lyItem3;
    @BindView(R.id.ivItem3)
    ImageView ivItem3;
    @BindView(R.id.lyItemTitle3)
    LinearLayout lyItemTitle3;
    @BindView(R.id.tvItemTitle3)
    SubTextView tvItemTitle3;
    @BindView(R.id.tvItem3)
    SubTextView tvItem3;
    @BindView(R.id.lyItem4)
    LinearLayout lyItem4;
    @BindView(R.id.ivItem4)
    ImageView ivItem4;
    @BindView(R.id.lyItemTitle4)
    LinearLayout lyItemTitle4;
    @BindView(R.id.tvItemTitle4)
    SubTextView tvItemTitle4;
    @BindView(R.id.tvItem4)
    SubTextView tvItem4;

    @BindView(R.id.tvUpdateDate)
    SubTextView tvUpdateDate;

    @BindView(R.id.lyAlert)
    LinearLayout lyAlert;

    /**
     * Receives the request from toGetCount and the numeric codes from the click handlers; every
     * use is null-checked, so a missing listener only silences those calls.
     */
    private BusinessOperaViewOnClickListener mListener;
    /**
     * Selects the breakdown; written only by init, which resets it to level, and by the radio
     * group callback.
     */
    private int curType = TYPE_LEVEL;

    public BusinessOperaAlertOverView(Context context) {
        super(context, null, R.layout.business_opera_alert_over_view_layout);
    }

    /**
     * Sets curType back to level on each call without touching which radio button is checked.
     */
    public void init(BusinessOperaViewOnClickListener mListener, TimeZone businessTimeZone) {
        this.mListener = mListener;

        this.businessTimeZone = businessTimeZone;
        // A null zone falls back to the device default, so later DateTimeUtil calls always get a
        // zone.
        if (this.businessTimeZone == null) {
            this.businessTimeZone = TimeZone.getDefault();
        }

        curType = TYPE_LEVEL;

        // The container is disabled without the permission, and showAlertList checks the same
        // permission again on click.
        lyAlert.setEnabled(PermissionHelper.getInstance().checkIsHasInnerPermission("A/D/A1"));

        rgType.setOnCheckedChangeListener(new RadioGroupLinear.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupLinear group, int checkedId) {
                // An id matching neither button leaves curType as it was, but the request below
                // still goes out.
                switch (checkedId) {
                    case R.id.rBtnType1:
                        curType = TYPE_LEVEL;
                        break;
                    case R.id.rBtnType2:
                        curType = TYPE_EFFECT;
                        break;
                }

                // Switching mode both rebuilds the row labels and requests fresh counts with
                // refresh set.
                toGetCount(true);
            }
        });
    }

    /**
     * Fills the rows and ring for the current curType; a null bean draws every count and the total
     * as zero and the date as "--".
     */
    public void update(PlantCountAlertInfoRetBean retBean) {
        if (curType == TYPE_LEVEL) {
            int totalTemp = 0;
            int countRemind = 0;
            int countWarn = 0;
            int countFault = 0;
            if (retBean != null) {
                // Unparsable or missing numbers become 0 through the default passed to
                // getIntValue.
                totalTemp = StringUtil.getIntValue(retBean.getTotal(), 0);
                if (retBean.getLevelSummary() != null) {
                    countRemind = StringUtil.getIntValue(retBean.getLevelSummary().getTips(), 0);
                    countWarn = StringUtil.getIntValue(retBean.getLevelSummary().getWarning(), 0);
                    countFault = StringUtil.getIntValue(retBean.getLevelSummary().getFault(), 0);
                }

                // The reported total is replaced by the sum of the shown categories, so the
                // segments always make up the whole ring; e.g. tips 2, warning 3, fault 5 with a
                // reported total of 12 gives total 10 and fractions 2/10, 3/10, 5/10.
                int total = countRemind + countWarn + countFault;
                if (total != totalTemp) {
                    totalTemp = total;
                }
            }
            // Without a bean, or with all counts zero, this is 0.
            final int total = totalTemp;

            tvItem1.setText(String.valueOf(countRemind));
            tvItem2.setText(String.valueOf(countWarn));
            tvItem3.setText(String.valueOf(countFault));

            List<Float> percents = new ArrayList<>();
            // A zero total skips the division and gives every segment 0 instead of dividing by
            // zero.
            percents.add(total == 0 ? 0 : BigDecimalUtil.divide(countRemind, total));
            percents.add(total == 0 ? 0 : BigDecimalUtil.divide(countWarn, total));
            percents.add(total == 0 ? 0 : BigDecimalUtil.divide(countFault, total));

            List<Float> values = new ArrayList<>();
            values.add(Float.valueOf(countRemind));
            values.add(Float.valueOf(countWarn));
            values.add(Float.valueOf(countFault));

            List<Integer> colors = new ArrayList<>();
            colors.add(ContextCompat.getColor(mPActivity, R.color.alert_level_remind_color));
            colors.add(ContextCompat.getColor(mPActivity, R.color.alert_level_warn_color));
            colors.add(ContextCompat.getColor(mPActivity, R.color.alert_level_fault_color));

            List<String> labels = new ArrayList<>();
            // Every segment carries the same label, the overall total, and the same title string,
            // so the centre text reads the same whichever segment is picked.
            labels.add(String.valueOf(total));
            labels.add(String.valueOf(total));
            labels.add(String.valueOf(total));

            List<String> titles = new ArrayList<>();
            titles.add(getResources().getString(R.string.business_opera_alert_over_view_text4));
            titles.add(getResources().getString(R.string.business_opera_alert_over_view_text4));
            titles.add(getResources().getString(R.string.business_opera_alert_over_view_text4));

            // The ring's maximum equals the category sum, matching the total passed into each
            // bean.
            customRoundProgressBar.setMax(total);

            List<CustomClickableProgressBean> progressBeans = new ArrayList<>();
            // values, percents, colors, labels and titles are parallel lists of equal length, so
            // the "--" and 0 fallbacks are not reached here; they only guard against a list made
            // shorter.
            for (int i = 0; i < values.size(); i++) {
                float tempPercent = 0;
                if (percents.size() > i) {
                    tempPercent = percents.get(i);
                }

                progressBeans.add(new CustomClickableProgressBean(values.get(i), colors.get(i), total, tempPercent, labels.size() > i ? labels.get(i) : "--",
                        ContextCompat.getColor(mPActivity, com.draradex.richtextlib.R.color.title_text_black),
                        titles.size() > i ? titles.get(i) : "--",
                        ContextCompat.getColor(mPActivity, com.draradex.richtextlib.R.color.title_text_gray)));
            }

            customRoundProgressBar.setProgressBeans(progressBeans);
        } else if (curType == TYPE_EFFECT) {
            // Same steps as the level branch, using four effect categories and the fourth row.
            int totalTemp = 0;
            int countNone = 0;
            int countGen = 0;
            int countSafe = 0;
            int countBoth = 0;
            if (retBean != null) {
                totalTemp = StringUtil.getIntValue(retBean.getTotal(), 0);
                if (retBean.getInfluenceSummary() != null) {
                    countNone = StringUtil.getIntValue(retBean.getInfluenceSummary().getNoInfluence(), 0);
                    countGen = StringUtil.getIntValue(retBean.getInfluenceSummary().getInfluenceElectricity(), 0);
                    countSafe = StringUtil.getIntValue(retBean.getInfluenceSummary().getInfluenceSafety(), 0);
                    countBoth = StringUtil.getIntValue(retBean.getInfluenceSummary().getInfluenceElectricitySafety(), 0);
                }

                // As in the level branch, e.g. 1, 0, 2 and 1 with a reported total of 6 gives
                // total 4 and fractions 1/4, 0, 2/4, 1/4.
                int total = countNone + countGen + countSafe + countBoth;
                if (total != totalTemp) {
                    totalTemp = total;
                }
            }
            final int total = totalTemp;

            tvItem1.setText(String.valueOf(countNone));
            tvItem2.setText(String.valueOf(countGen));
            tvItem3.setText(String.valueOf(countSafe));
            // Only this branch writes the fourth count; in level mode that row stays hidden with
            // the "0" from updateView.
            tvItem4.setText(String.valueOf(countBoth));

            List<Float> percents = new ArrayList<>();
            percents.add(total == 0 ? 0 : BigDecimalUtil.divide(countNone, total));
            percents.add(total == 0 ? 0 : BigDecimalUtil.divide(countGen, total));
            percents.add(total == 0 ? 0 : BigDecimalUtil.divide(countSafe, total));
            percents.add(total == 0 ? 0 : BigDecimalUtil.divide(countBoth, total));

            List<Float> values = new ArrayList<>();
            values.add(Float.valueOf(countNone));
            values.add(Float.valueOf(countGen));
            values.add(Float.valueOf(countSafe));
            values.add(Float.valueOf(countBoth));

            List<Integer> colors = new ArrayList<>();
            colors.add(ContextCompat.getColor(mPActivity, R.color.alert_effect_none_color));
            colors.add(ContextCompat.getColor(mPActivity, R.color.alert_effect_gen_color));
            colors.add(ContextCompat.getColor(mPActivity, R.color.alert_effect_safe_color));
            colors.add(ContextCompat.getColor(mPActivity, R.color.alert_effect_both_color));

            List<String> labels = new ArrayList<>();
            labels.add(String.valueOf(total));
            labels.add(String.valueOf(total));
            labels.add(String.valueOf(total));
            labels.add(String.valueOf(total));

            List<String> titles = new ArrayList<>();
            titles.add(getResources().getString(R.string.business_opera_alert_over_view_text4));
            titles.add(getResources().getString(R.string.business_opera_alert_over_view_text4));
            titles.add(getResources().getString(R.string.business_opera_alert_over_view_text4));
            titles.add(getResources().getString(R.string.business_opera_alert_over_view_text4));

            customRoundProgressBar.setMax(total);

            List<CustomClickableProgressBean> progressBeans = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                float tempPercent = 0;
                if (percents.size() > i) {
                    tempPercent = percents.get(i);
                }

                progressBeans.add(new CustomClickableProgressBean(values.get(i), colors.get(i), total, tempPercent, labels.size() > i ? labels.get(i) : "--",
                        ContextCompat.getColor(mPActivity, com.draradex.richtextlib.R.color.title_text_black),
                        titles.size() > i ? titles.get(i) : "--",
                        ContextCompat.getColor(mPActivity, com.draradex.richtextlib.R.color.title_text_gray)));
            }

            customRoundProgressBar.setProgressBeans(progressBeans);
        }

        // Formats the bean's update time in the business zone with pattern yyyy/MM/dd HH:mm:ss
        // into the text resource's placeholder.
        if (retBean != null) {
            tvUpdateDate.setText(String.format(getResources().getString(R.string.business_opera_alert_over_view_text5),
                    DateTimeUtil.parseSecond2DateStrWithUTCStr(retBean.getLastUpdateTime(), "yyyy/MM/dd HH:mm:ss", businessTimeZone)));
        } else {
            tvUpdateDate.setText(String.format(getResources().getString(R.string.business_opera_alert_over_view_text5),
                    "--"));
        }
    }

    /**
     * Sets each row's color swatch and title for the current mode and zeroes its count. Level mode
     * fills the fourth row with fault values but hides it; effect mode shows it.
     */
    private void updateView() {
        if (curType == TYPE_LEVEL) {
            ivItem1.setImageResource(R.drawable.shape_bg_rectangle_alert_remind_color);
            tvItemTitle1.setText(getResources().getString(R.string.business_opera_alert_over_view_list1));
            tvItem1.setText("0");
            ivItem2.setImageResource(R.drawable.shape_bg_rectangle_alert_warn_color);
            tvItemTitle2.setText(getResources().getString(R.string.business_opera_alert_over_view_list2));
            tvItem2.setText("0");
            ivItem3.setImageResource(R.drawable.shape_bg_rectangle_alert_fault_color);
            tvItemTitle3.setText(getResources().getString(R.string.business_opera_alert_over_view_list3));
            tvItem3.setText("0");
            ivItem4.setImageResource(R.drawable.shape_bg_rectangle_alert_fault_color);
            tvItemTitle4.setText(getResources().getString(R.string.business_opera_alert_over_view_list3));
            tvItem4.setText("0");

            lyItemTitle4.setVisibility(View.GONE);
            lyItem4.setVisibility(View.GONE);
        } else if (curType == TYPE_EFFECT) {
            ivItem1.setImageResource(R.drawable.shape_bg_rectangle_alert_effect_none_color);
            tvItemTitle1.setText(getResources().getString(R.string.business_opera_alert_over_view_list4));
            tvItem1.setText("0");
            ivItem2.setImageResource(R.drawable.shape_bg_rectangle_alert_effect_gen_color);
            tvItemTitle2.setText(getResources().getString(R.string.business_opera_alert_over_view_list5));
            tvItem2.setText("0");
            ivItem3.setImageResource(R.drawable.shape_bg_rectangle_alert_effect_safe_color);
            tvItemTitle3.setText(getResources().getString(R.string.business_opera_alert_over_view_list6));
            tvItem3.setText("0");
            ivItem4.setImageResource(R.drawable.shape_bg_rectangle_alert_effect_both_color);
            tvItemTitle4.setText(getResources().getString(R.string.business_opera_alert_over_view_list7));
            tvItem4.setText("0");

            lyItemTitle4.setVisibility(View.VISIBLE);
            lyItem4.setVisibility(View.VISIBLE);
        }

        // Clears the ring and update date to the empty state right away, so figures from the
        // previous mode are not shown while new data loads.
        update(null);
    }

    /**
     * Code 900 opens the full alert list; clicks without the permission are dropped even if the
     * view was enabled.
     */
    @OnClick(R.id.lyAlert)
    void showAlertList() {
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/D/A1")) {
            if (mListener != null) {
                mListener.onClick(900);
            }
        }
    }

    /**
     * The code sent depends on the mode: row 1 sends 902 for level and 905 for effect; rows 2 and
     * 3 follow as 903/906 and 904/907.
     */
    @OnClick({R.id.lyItem1, R.id.lyItemTitle1})
    void showAlertList1() {
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/D/A1")) {
            if (mListener != null) {
                if (curType == TYPE_LEVEL) {
                    mListener.onClick(902);
                } else if (curType == TYPE_EFFECT) {
                    mListener.onClick(905);
                }
            }
        }
    }

    @OnClick({R.id.lyItem2, R.id.lyItemTitle2})
    void showAlertList2() {
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/D/A1")) {
            if (mListener != null) {
                if (curType == TYPE_LEVEL) {
                    mListener.onClick(903);
                } else if (curType == TYPE_EFFECT) {
                    mListener.onClick(906);
                }
            }
        }
    }

    @OnClick({R.id.lyItem3, R.id.lyItemTitle3})
    void showAlertList3() {
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/D/A1")) {
            if (mListener != null) {
                if (curType == TYPE_LEVEL) {
                    mListener.onClick(904);
                } else if (curType == TYPE_EFFECT) {
                    mListener.onClick(907);
                }
            }
        }
    }

    // The fourth item is only shown in the effect view
    @OnClick({R.id.lyItem4, R.id.lyItemTitle4})
    void showAlertList4() {
        // Only effect mode sends 908; in level mode a click here does nothing, even with the
        // permission.
        if (PermissionHelper.getInstance().checkIsHasInnerPermission("A/D/A1")) {
            if (mListener != null) {
                if (curType == TYPE_EFFECT) {
                    mListener.onClick(908);
                }
            }
        }
    }

    /**
     * Resets the view for curType before the request, so the listener can answer with update at
     * any time afterwards.
     */
    public void toGetCount(boolean isNeedRefresh) {
        updateView();

        if (mListener != null) {
            // Both bounds are derived from the current time in the business zone, so the request
            // window follows that zone's day rather than the device's.
            long now = DateTimeUtil.getUTCSecondCurrentDate(businessTimeZone);
            long tomorrow = DateTimeUtil.getUTCSecondLastNightBySecond(now, businessTimeZone);
            long yesterday = DateTimeUtil.getUTCSecondEarlyMorningBySecond(now, businessTimeZone);

            // 901 tags this as the count request; isNeedRefresh is passed through unchanged, and
            // curType tells the listener which summary the later update call should hold.
            mListener.onTypePick(isNeedRefresh, 901, yesterday, tomorrow, curType);
        }
    }
}
