/*
 * Connects an AlertDetailChartView to the views of its layout. The constructor looks up each
 * required view by id, casts it, stores it on the target, and wires four of them to the target's
 * date and legend handlers. The clickable views are also kept here so unbind can detach their
 * listeners. unbind may run once, after which the target's fields are null again.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.view.chart.MultipleDataLineChart;
import com.draradex.solarmanpro.widget.DistributionHorizontalChartView;
import com.draradex.solarmanpro.widget.SubTextView;

public class AlertDetailChartView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind finds null and throws.
   */
  private AlertDetailChartView target;

  /**
   * This and the three view fields below exist only so unbind can remove the click listeners set
   * on them.
   */
  private View btnLeftView;

  private View tvDateView;

  private View btnRightView;

  private View ivLegendView;

  @UiThread
  public AlertDetailChartView_ViewBinding(AlertDetailChartView target) {
    // With no separate root view, the target itself is searched for its child views.
    this(target, target);
  }

  @UiThread
  public AlertDetailChartView_ViewBinding(final AlertDetailChartView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and puts the description
    // text into that error.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onDatePre'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", SubImageButton.class);
    btnLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // previous one, so a quick double tap steps the date only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePre();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'showDatePop'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", SubTextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePop();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onDateNext'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", SubImageButton.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateNext();
      }
    });
    // lyLegends and the views after ivLegend are only stored; they get no listener.
    target.lyLegends = Utils.findRequiredViewAsType(source, R.id.lyLegends, "field 'lyLegends'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLegend, "field 'ivLegend' and method 'showDialog'");
    target.ivLegend = Utils.castView(view, R.id.ivLegend, "field 'ivLegend'", ImageView.class);
    ivLegendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tvUnit1, "field 'tvUnit1'", SubTextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tvUnit2, "field 'tvUnit2'", SubTextView.class);
    target.myLineChartView = Utils.findRequiredViewAsType(source, R.id.myLineChartView, "field 'myLineChartView'", MultipleDataLineChart.class);
    target.distributionHorizontalChartView = Utils.findRequiredViewAsType(source, R.id.distributionHorizontalChartView, "field 'distributionHorizontalChartView'", DistributionHorizontalChartView.class);
    target.tvDistributioDate = Utils.findRequiredViewAsType(source, R.id.tvDistributioDate, "field 'tvDistributioDate'", SubTextView.class);
    target.lyMarkers = Utils.findRequiredViewAsType(source, R.id.lyMarkers, "field 'lyMarkers'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDetailChartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets the views be released along with the layout.
    target.btnLeft = null;
    target.tvDate = null;
    target.btnRight = null;
    target.lyLegends = null;
    target.ivLegend = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.myLineChartView = null;
    target.distributionHorizontalChartView = null;
    target.tvDistributioDate = null;
    target.lyMarkers = null;

    // The listeners are removed because each anonymous listener holds the target; after that the
    // saved views are dropped.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    ivLegendView.setOnClickListener(null);
    ivLegendView = null;
  }
}
