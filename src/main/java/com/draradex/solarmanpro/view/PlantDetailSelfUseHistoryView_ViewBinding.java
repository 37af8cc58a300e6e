/*
 * Connects a PlantDetailSelfUseHistoryView to the child views of its layout through ButterKnife's
 * Unbinder contract, and later disconnects it. The constructor looks up each required child by id
 * under source, casts it to the field's type and stores it on the target. It also wires four
 * clickable views to the target's onDatePre, showDatePop, onDateNext and showDialog methods. Those
 * four views are kept in private fields so unbind can detach their listeners. unbind also nulls
 * every view field the constructor set, and it may run only once per binding.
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
import com.draradex.solarmanpro.view.chart.MultipleDataBarChart;
import com.draradex.solarmanpro.view.chart.MultipleDataLineChart;
import com.draradex.solarmanpro.widget.DoubleTextProgressBar;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDetailSelfUseHistoryView_ViewBinding implements Unbinder {
  /**
   * The bound view, set by the constructor and cleared by unbind, which treats null here as its
   * already-unbound marker.
   */
  private PlantDetailSelfUseHistoryView target;

  /**
   * Held only so unbind can remove the click listener set on this view; the other three
   * ...ClickView fields serve the same purpose for their views.
   */
  private View btnLeftClickView;

  private View tvDateClickView;

  private View btnRightClickView;

  private View ivLegendClickView;

  /**
   * Binds against the target's own hierarchy, so every id below must be found under the target
   * view itself.
   */
  @UiThread
  public PlantDetailSelfUseHistoryView_ViewBinding(PlantDetailSelfUseHistoryView target) {
    this(target, target);
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field, when the id is absent
   * under source, and castView throws when the view has another class. If one lookup throws, the
   * fields and listeners set before it stay on the target, and no binding object is returned that
   * could undo them.
   */
  @UiThread
  public PlantDetailSelfUseHistoryView_ViewBinding(final PlantDetailSelfUseHistoryView target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener; it is cast only for
    // the field, while the listener goes on the plain View.
    View view;
    target.rBtn1 = Utils.findRequiredViewAsType(source, R.id.rBtn1, "field 'rBtn1'", RadioButton.class);
    target.rBtn2 = Utils.findRequiredViewAsType(source, R.id.rBtn2, "field 'rBtn2'", RadioButton.class);
    target.rBtn3 = Utils.findRequiredViewAsType(source, R.id.rBtn3, "field 'rBtn3'", RadioButton.class);
    target.rBtn4 = Utils.findRequiredViewAsType(source, R.id.rBtn4, "field 'rBtn4'", RadioButton.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'rgDate'", RadioGroupLinear.class);
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onDatePre'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", SubImageButton.class);
    btnLeftClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posts to the
    // main thread for the previous click has run, so a fast double tap calls onDatePre only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDatePre();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'showDatePop'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", SubTextView.class);
    tvDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDatePop();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onDateNext'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", SubImageButton.class);
    btnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLegend, "field 'ivLegend' and method 'showDialog'");
    target.ivLegend = Utils.castView(view, R.id.ivLegend, "field 'ivLegend'", ImageView.class);
    ivLegendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialog();
      }
    });
    // From here on the views have no listeners; they are only looked up and stored for the target
    // to fill.
    target.lyLegends = Utils.findRequiredViewAsType(source, R.id.lyLegends, "field 'lyLegends'", LinearLayout.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tvUnit1, "field 'tvUnit1'", SubTextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tvUnit2, "field 'tvUnit2'", SubTextView.class);
    target.myLineChartView = Utils.findRequiredViewAsType(source, R.id.myLineChartView, "field 'myLineChartView'", MultipleDataLineChart.class);
    target.myBarChartView = Utils.findRequiredViewAsType(source, R.id.myBarChartView, "field 'myBarChartView'", MultipleDataBarChart.class);
    target.lyChart = Utils.findRequiredViewAsType(source, R.id.lyChart, "field 'lyChart'", LinearLayout.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tvLabel1, "field 'tvLabel1'", SubTextView.class);
    // This id comes from the com.draradex.configlib R class and not the app's own, so the layout must
    // use the id defined there or this required lookup throws.
    target.progressBar1 = Utils.findRequiredViewAsType(source, com.draradex.configlib.R.id.progressBar1, "field 'progressBar1'", DoubleTextProgressBar.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", SubTextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvValue2'", SubTextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tvLabel2, "field 'tvLabel2'", SubTextView.class);
    // Unlike progressBar1 above, this bar's id comes from the app's own R class.
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", DoubleTextProgressBar.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tvValue3, "field 'tvValue3'", SubTextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tvValue4, "field 'tvValue4'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDetailSelfUseHistoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rBtn1 = null;
    target.rBtn2 = null;
    target.rBtn3 = null;
    target.rBtn4 = null;
    target.rgDate = null;
    target.btnLeft = null;
    target.tvDate = null;
    target.btnRight = null;
    target.ivLegend = null;
    target.lyLegends = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.myLineChartView = null;
    target.myBarChartView = null;
    target.lyChart = null;
    target.tvLabel1 = null;
    target.progressBar1 = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvLabel2 = null;
    target.progressBar2 = null;
    target.tvValue3 = null;
    target.tvValue4 = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the
    // target, from the view it was set on.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    tvDateClickView.setOnClickListener(null);
    tvDateClickView = null;
    btnRightClickView.setOnClickListener(null);
    btnRightClickView = null;
    ivLegendClickView.setOnClickListener(null);
    ivLegendClickView = null;
  }
}
