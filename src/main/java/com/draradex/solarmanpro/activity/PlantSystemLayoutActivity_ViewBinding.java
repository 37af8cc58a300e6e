/*
 * Connects the views of a PlantSystemLayoutActivity's layout to that activity's fields, and sends
 * clicks on six of those views to its handler methods. The constructor looks up each id under the
 * given root view, casts the view to the field's type and stores it in the activity. For the back
 * button, the two date arrows, the date label and the two zoom labels, it also keeps the view here
 * and attaches a click listener that calls the matching activity method. unbind undoes all of
 * this. It may run only once after construction: a second call throws.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.view.chart.MultipleDataBarChart;
import com.draradex.solarmanpro.view.chart.MultipleDataLineChart;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantSystemLayoutActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PlantSystemLayoutActivity target;

  /**
   * This field and the five below keep the clickable views so unbind can remove their listeners.
   * The activity's own fields have already been cleared by then.
   */
  private View btnBackClickView;

  private View btnLeftClickView;

  private View tvDateClickView;

  private View btnRightClickView;

  private View tvZoomBigClickView;

  private View tvZoomSmallClickView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or every required lookup fails.
   */
  @UiThread
  public PlantSystemLayoutActivity_ViewBinding(PlantSystemLayoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order listed. The first missing or wrongly typed view throws, and fields
   * later in the list stay unassigned.
   */
  @UiThread
  public PlantSystemLayoutActivity_ViewBinding(final PlantSystemLayoutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    // Throws if the found view is not a SubImageButton, so the layout's widget type must match the
    // field's declared type.
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackClickView = view;
    // ButterKnife's debouncing listener ignores clicks that follow too closely on an earlier one,
    // so a double tap calls onBack once. The anonymous class holds the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // tvTitle's id comes from another module's R class. The layout must use that module's id for
    // this lookup to succeed, and ivLabel, tvLabel, lyLeft and lyRight follow the same rule.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", SubTextView.class);
    target.rBtn1 = Utils.findRequiredViewAsType(source, R.id.rBtn1, "field 'rBtn1'", RadioButton.class);
    target.rBtn2 = Utils.findRequiredViewAsType(source, R.id.rBtn2, "field 'rBtn2'", RadioButton.class);
    target.rBtn3 = Utils.findRequiredViewAsType(source, R.id.rBtn3, "field 'rBtn3'", RadioButton.class);
    target.rBtn4 = Utils.findRequiredViewAsType(source, R.id.rBtn4, "field 'rBtn4'", RadioButton.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'rgDate'", RadioGroupLinear.class);
    // Previous-date arrow. Together with tvDate and btnRight below, it forms the date navigation,
    // each wired to its own activity method.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onDatePre'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", SubImageButton.class);
    btnLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePre();
      }
    });
    // Tapping the date label calls showDatePop rather than stepping the date.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'showDatePop'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", SubTextView.class);
    tvDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePop();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onDateNext'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", SubImageButton.class);
    btnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateNext();
      }
    });
    target.lySystemLayout = Utils.findRequiredViewAsType(source, R.id.lySystemLayout, "field 'lySystemLayout'", LinearLayout.class);
    // ivLabel and tvLabel are looked up by ids from the localmode.fsy resources.
    target.ivLabel = Utils.findRequiredViewAsType(source, com.draradex.localmode.fsy.R.id.ivLabel, "field 'ivLabel'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, com.draradex.localmode.fsy.R.id.tvLabel, "field 'tvLabel'", SubTextView.class);
    target.myLineChartView = Utils.findRequiredViewAsType(source, R.id.myLineChartView, "field 'myLineChartView'", MultipleDataLineChart.class);
    target.myBarChartView = Utils.findRequiredViewAsType(source, R.id.myBarChartView, "field 'myBarChartView'", MultipleDataBarChart.class);
    target.lyChart = Utils.findRequiredViewAsType(source, R.id.lyChart, "field 'lyChart'", LinearLayout.class);
    target.ryLayout = Utils.findRequiredViewAsType(source, R.id.ryLayout, "field 'ryLayout'", RelativeLayout.class);
    target.lyLeft = Utils.findRequiredViewAsType(source, com.draradex.configlib.R.id.lyLeft, "field 'lyLeft'", LinearLayout.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", SubTextView.class);
    target.lyRight = Utils.findRequiredViewAsType(source, com.draradex.configlib.R.id.lyRight, "field 'lyRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tvMax, "field 'tvMax'", SubTextView.class);
    target.tvColorPoint = Utils.findRequiredViewAsType(source, R.id.tvColorPoint, "field 'tvColorPoint'", SubTextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", SubTextView.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tvUnit1, "field 'tvUnit1'", SubTextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tvUnit2, "field 'tvUnit2'", SubTextView.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.ivTips, "field 'ivTips'", ImageView.class);
    target.lyTips = Utils.findRequiredViewAsType(source, R.id.lyTips, "field 'lyTips'", LinearLayout.class);
    // The zoom-in and zoom-out labels are clickable text views, bound and wired like the buttons
    // above.
    view = Utils.findRequiredView(source, R.id.tvZoomBig, "field 'tvZoomBig' and method 'zoomBig'");
    target.tvZoomBig = Utils.castView(view, R.id.tvZoomBig, "field 'tvZoomBig'", SubTextView.class);
    tvZoomBigClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomBig();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZoomSmall, "field 'tvZoomSmall' and method 'zoomSmall'");
    target.tvZoomSmall = Utils.castView(view, R.id.tvZoomSmall, "field 'tvZoomSmall'", SubTextView.class);
    tvZoomSmallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomSmall();
      }
    });
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.lyTop, "field 'lyTop'", LinearLayout.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.flLayout, "field 'flLayout'", FrameLayout.class);
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.lyBottom, "field 'lyBottom'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super so the fields and listeners here are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlantSystemLayoutActivity target = this.target;
    // A second unbind finds target already null and fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above even though the local copy is
    // still used below.
    this.target = null;

    // Nulling every view field stops the activity from holding the view tree after unbinding.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.rBtn1 = null;
    target.rBtn2 = null;
    target.rBtn3 = null;
    target.rBtn4 = null;
    target.rgDate = null;
    target.btnLeft = null;
    target.tvDate = null;
    target.btnRight = null;
    target.lySystemLayout = null;
    target.ivLabel = null;
    target.tvLabel = null;
    target.myLineChartView = null;
    target.myBarChartView = null;
    target.lyChart = null;
    target.ryLayout = null;
    target.lyLeft = null;
    target.tvComplete = null;
    target.lyRight = null;
    target.toolbar = null;
    target.tvMax = null;
    target.tvColorPoint = null;
    target.tvMin = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.ivTips = null;
    target.lyTips = null;
    target.tvZoomBig = null;
    target.tvZoomSmall = null;
    target.lyTop = null;
    target.flLayout = null;
    target.lyBottom = null;

    // Each listener captures the activity through target. Detaching it stops a view that outlives
    // the activity from keeping it reachable and from calling its methods after unbind.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    tvDateClickView.setOnClickListener(null);
    tvDateClickView = null;
    btnRightClickView.setOnClickListener(null);
    btnRightClickView = null;
    tvZoomBigClickView.setOnClickListener(null);
    tvZoomBigClickView = null;
    tvZoomSmallClickView.setOnClickListener(null);
    tvZoomSmallClickView = null;
  }
}
