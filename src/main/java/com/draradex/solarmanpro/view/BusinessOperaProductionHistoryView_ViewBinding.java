/*
 * Connects BusinessOperaProductionHistoryView to its layout. The constructor finds each bound view
 * by id in source, casts it, assigns it to the target's field and attaches click handlers that
 * call onDatePre, showDatePop and onDateNext. unbind reverses this by clearing the fields and
 * listeners, and it may run only once per binding.
 */
package com.draradex.solarmanpro.view;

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
import com.draradex.solarmanpro.view.chart.SingleDataBarChart;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessOperaProductionHistoryView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds null and throws.
     */
    private BusinessOperaProductionHistoryView target;

    /**
     * The clickable views are kept so unbind can detach their listeners after the target's fields
     * are cleared.
     */
    private View viewBtnLeft;
    private View viewTvDate;
    private View viewBtnRight;

    @UiThread
    public BusinessOperaProductionHistoryView_ViewBinding(BusinessOperaProductionHistoryView target) {
        // The single-argument form looks up views inside the target itself, which works because
        // the target is a View.
        this(target, target);
    }

    @UiThread
    public BusinessOperaProductionHistoryView_ViewBinding(final BusinessOperaProductionHistoryView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout mismatch fails at binding time.
        target.lyHistory = Utils.findRequiredViewAsType(source, R.id.lyHistory, "field 'lyHistory'", LinearLayout.class);
        target.rBtn1 = Utils.findRequiredViewAsType(source, R.id.rBtn1, "field 'rBtn1'", RadioButton.class);
        target.rBtn2 = Utils.findRequiredViewAsType(source, R.id.rBtn2, "field 'rBtn2'", RadioButton.class);
        target.rgDate = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'rgDate'", RadioGroupLinear.class);
        // Each clickable view is found once and used for both the cast field and the listener; the
        // description string names the field and method for the error message.
        View view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onDatePre'");
        target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", SubImageButton.class);
        viewBtnLeft = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a double tap does not shift the date twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDatePre();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'showDatePop'");
        target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", SubTextView.class);
        viewTvDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDatePop();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onDateNext'");
        target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", SubImageButton.class);
        viewBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateNext();
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", SubTextView.class);
        target.ivLabel = Utils.findRequiredViewAsType(source, R.id.ivLabel, "field 'ivLabel'", ImageView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", SubTextView.class);
        target.myBarChartView = Utils.findRequiredViewAsType(source, R.id.myBarChartView, "field 'myBarChartView'", SingleDataBarChart.class);
        target.lyChart = Utils.findRequiredViewAsType(source, R.id.lyChart, "field 'lyChart'", LinearLayout.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", SubTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BusinessOperaProductionHistoryView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyHistory = null;
        target.rBtn1 = null;
        target.rBtn2 = null;
        target.rgDate = null;
        target.btnLeft = null;
        target.tvDate = null;
        target.btnRight = null;
        target.tvTotal = null;
        target.ivLabel = null;
        target.tvLabel = null;
        target.myBarChartView = null;
        target.lyChart = null;
        target.tvUnit = null;

        // The listeners are removed so the views no longer reach the cleared target through the
        // anonymous handlers.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewTvDate.setOnClickListener(null);
        viewTvDate = null;
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
    }
}
