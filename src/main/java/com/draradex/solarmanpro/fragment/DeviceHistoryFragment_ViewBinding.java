/*
 * Fills DeviceHistoryFragment's date selector, chart and legend fields from its layout and routes
 * four taps: the left arrow to onDatePre, the date text to showDatePop, the right arrow to
 * onDateNext and the legend icon to showDialog. Each tappable view is looked up once, cast into
 * the fragment's field, and also remembered in this object so unbind can remove its listener.
 * unbind first nulls the fragment's fields, then detaches and forgets the four listeners; a second
 * call throws because target is already null.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.view.chart.MultipleDataBarChart;
import com.draradex.solarmanpro.view.chart.MultipleDataLineChart;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubTextView;

public class DeviceHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; cleared by unbind, and a null here marks the bindings as gone.
     */
    private DeviceHistoryFragment target;

    /**
     * The four fields below hold the tappable views apart from the fragment, so listeners can be
     * removed after the fragment's fields are nulled.
     */
    private View leftClickView;
    private View dateClickView;
    private View rightClickView;
    private View legendClickView;

    @UiThread
    public DeviceHistoryFragment_ViewBinding(
            final DeviceHistoryFragment target, View source) {
        this.target = target;

        target.rBtn1 = Utils.findRequiredViewAsType(source, R.id.rBtn1, "field 'rBtn1'", RadioButton.class);
        target.rBtn2 = Utils.findRequiredViewAsType(source, R.id.rBtn2, "field 'rBtn2'", RadioButton.class);
        target.rBtn3 = Utils.findRequiredViewAsType(source, R.id.rBtn3, "field 'rBtn3'", RadioButton.class);
        target.rBtn4 = Utils.findRequiredViewAsType(source, R.id.rBtn4, "field 'rBtn4'", RadioButton.class);
        target.rgDate = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'rgDate'", RadioGroupLinear.class);
        View view;
        // The description names both the field and the method, so a missing btnLeft reports that
        // the click handler is affected too.
        view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onDatePre'");
        target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", SubImageButton.class);
        leftClickView = view;
        // The debouncing listener drops rapid repeat taps, so one double tap steps the date back
        // only once; the same applies to the other three listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDatePre();
            }
        });
        // Tapping the date text opens the date picker through showDatePop rather than stepping the
        // date.
        view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'showDatePop'");
        target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", SubTextView.class);
        dateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDatePop();
            }
        });
        // Mirror of the left arrow: moves the selected date forward through onDateNext.
        view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onDateNext'");
        target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", SubImageButton.class);
        rightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateNext();
            }
        });
        target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tvUnit1, "field 'tvUnit1'", SubTextView.class);
        target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tvUnit2, "field 'tvUnit2'", SubTextView.class);
        target.myLineChartView = Utils.findRequiredViewAsType(source, R.id.myLineChartView, "field 'myLineChartView'", MultipleDataLineChart.class);
        target.myBarChartView = Utils.findRequiredViewAsType(source, R.id.myBarChartView, "field 'myBarChartView'", MultipleDataBarChart.class);
        target.lyChart = Utils.findRequiredViewAsType(source, R.id.lyChart, "field 'lyChart'", LinearLayout.class);
        // Tapping the legend icon calls showDialog; the legends themselves live in lyLegends bound
        // below.
        view = Utils.findRequiredView(source, R.id.ivLegend, "field 'ivLegend' and method 'showDialog'");
        target.ivLegend = Utils.castView(view, R.id.ivLegend, "field 'ivLegend'", ImageView.class);
        legendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDialog();
            }
        });
        target.lyLegends = Utils.findRequiredViewAsType(source, R.id.lyLegends, "field 'lyLegends'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy, then clear the field, so a repeated unbind fails at this check before
        // touching any view.
        DeviceHistoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rBtn1 = null;
        target.rBtn2 = null;
        target.rBtn3 = null;
        target.rBtn4 = null;
        target.rgDate = null;
        target.btnLeft = null;
        target.tvDate = null;
        target.btnRight = null;
        target.tvUnit1 = null;
        target.tvUnit2 = null;
        target.myLineChartView = null;
        target.myBarChartView= null;
        target.lyChart = null;
        target.ivLegend = null;
        target.lyLegends = null;


        // Each listener captures the fragment, so detaching it keeps the view from holding the
        // fragment after unbind.
        leftClickView.setOnClickListener(null);
        leftClickView = null;
        dateClickView.setOnClickListener(null);
        dateClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
        legendClickView.setOnClickListener(null);
        legendClickView = null;
    }
}
