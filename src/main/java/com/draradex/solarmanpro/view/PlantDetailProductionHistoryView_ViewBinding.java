/*
 * Connects the views of a PlantDetailProductionHistoryView layout to the target's fields, and
 * sends clicks on four of them to target methods: onDatePre, showDatePop, onDateNext and
 * showDialog. Each lookup goes through ButterKnife's Utils, which throws when a required id is
 * missing or has the wrong type, so the constructor fails fast on a layout mismatch. The
 * constructor must run on the UI thread after the target's layout is inflated. unbind nulls every
 * bound field and detaches the four click listeners. A second call to unbind throws
 * IllegalStateException.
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
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDetailProductionHistoryView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so it also marks whether the bindings have already been cleared.
   */
  private PlantDetailProductionHistoryView target;

  /**
   * The clickable views are held here as well as in the target. unbind nulls the target's fields
   * first and still needs these references to remove the listeners.
   */
  private View btnLeftView;

  private View tvDateView;

  private View btnRightView;

  private View ivLegendView;

  @UiThread
  public PlantDetailProductionHistoryView_ViewBinding(PlantDetailProductionHistoryView target) {
    // The target itself is used as the root for every lookup, so its layout must already contain
    // all the ids below.
    this(target, target);
  }

  @UiThread
  public PlantDetailProductionHistoryView_ViewBinding(final PlantDetailProductionHistoryView target,
      View source) {
    this.target = target;

    View view;
    // Each call finds the id under source and casts it to the given class. The quoted description
    // is what appears in the exception message when either step fails.
    target.rBtn1 = Utils.findRequiredViewAsType(source, R.id.rBtn1, "field 'rBtn1'", RadioButton.class);
    target.rBtn2 = Utils.findRequiredViewAsType(source, R.id.rBtn2, "field 'rBtn2'", RadioButton.class);
    target.rBtn3 = Utils.findRequiredViewAsType(source, R.id.rBtn3, "field 'rBtn3'", RadioButton.class);
    target.rBtn4 = Utils.findRequiredViewAsType(source, R.id.rBtn4, "field 'rBtn4'", RadioButton.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'rgDate'", RadioGroupLinear.class);
    // For clickable views, lookup and cast are split so the raw View can be stored for unbind and
    // given a listener. The description names both the field and the method it drives.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onDatePre'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", SubImageButton.class);
    btnLeftView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap steps
    // the date back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter rather than this.target, so it keeps
        // calling the view until unbind removes it.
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
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tvItem1, "field 'tvItem1'", SubTextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tvItem2, "field 'tvItem2'", SubTextView.class);
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tvItem3, "field 'tvItem3'", SubTextView.class);
    target.tvItem4 = Utils.findRequiredViewAsType(source, R.id.tvItem4, "field 'tvItem4'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLegend, "field 'ivLegend' and method 'showDialog'");
    target.ivLegend = Utils.castView(view, R.id.ivLegend, "field 'ivLegend'", ImageView.class);
    ivLegendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    target.lyLegends = Utils.findRequiredViewAsType(source, R.id.lyLegends, "field 'lyLegends'", LinearLayout.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tvUnit1, "field 'tvUnit1'", SubTextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tvUnit2, "field 'tvUnit2'", SubTextView.class);
    target.myLineChartView = Utils.findRequiredViewAsType(source, R.id.myLineChartView, "field 'myLineChartView'", MultipleDataLineChart.class);
    target.myBarChartView = Utils.findRequiredViewAsType(source, R.id.myBarChartView, "field 'myBarChartView'", MultipleDataBarChart.class);
    target.lyChart = Utils.findRequiredViewAsType(source, R.id.lyChart, "field 'lyChart'", LinearLayout.class);
    target.lyWeather = Utils.findRequiredViewAsType(source, R.id.lyWeather, "field 'lyWeather'", LinearLayout.class);
    target.tvItem5 = Utils.findRequiredViewAsType(source, R.id.tvItem5, "field 'tvItem5'", SubTextView.class);
    target.lyItem3 = Utils.findRequiredViewAsType(source, R.id.lyItem3, "field 'lyItem3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDetailProductionHistoryView target = this.target;
    // Calling unbind twice is an error rather than a no-op, because the listener fields would
    // already be null.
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
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
    target.tvItem4 = null;
    target.ivLegend = null;
    target.lyLegends = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.myLineChartView = null;
    target.myBarChartView = null;
    target.lyChart = null;
    target.lyWeather = null;
    target.tvItem5 = null;
    target.lyItem3 = null;

    // Listeners are removed only after the fields are cleared. This relies on the saved View
    // references, and stops the views from keeping the anonymous listeners, and through them the
    // target, alive.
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
