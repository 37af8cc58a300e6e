/*
 * Connects a PlantDetailStorageSelfUseHistoryView to the child views of its layout through
 * ButterKnife's Unbinder contract, and later disconnects it. The constructor finds each required
 * child by id under source, casts it to the field's type and stores it on the target. It also
 * wires ten clickable views: the back, picker and forward date controls; rows ly1 to ly6, routed
 * to onClick1 to onClick6; and the legend icon, routed to showDialog. Those ten views are kept in
 * private fields so unbind can detach their listeners. unbind also nulls every view field the
 * constructor set, and it may run only once per binding.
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
import com.draradex.solarmanpro.widget.CustomClickableRoundProgressBar;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDetailStorageSelfUseHistoryView_ViewBinding implements Unbinder {
  /**
   * The bound view, set by the constructor and cleared by unbind, which treats null here as its
   * already-unbound marker.
   */
  private PlantDetailStorageSelfUseHistoryView target;

  /**
   * This field and the nine other ...ClickView fields exist only so unbind can remove the click
   * listener the constructor set on that view.
   */
  private View btnLeftClickView;

  private View tvDateClickView;

  private View btnRightClickView;

  /**
   * ly1ClickView to ly6ClickView each hold one clickable row, and the digit matches the onClickN
   * method that row's listener calls.
   */
  private View ly1ClickView;

  private View ly2ClickView;

  private View ly3ClickView;

  private View ly4ClickView;

  private View ly5ClickView;

  private View ly6ClickView;

  private View ivLegendClickView;

  /**
   * Binds against the target's own hierarchy, so every id below must be found under the target
   * view itself.
   */
  @UiThread
  public PlantDetailStorageSelfUseHistoryView_ViewBinding(PlantDetailStorageSelfUseHistoryView target) {
    this(target, target);
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field, when the id is absent
   * under source, and castView throws when the view has another class. Lookups run in the order
   * written, so the first missing id aborts the rest. Fields and listeners set before that point
   * stay on the target, and no binding object is returned that could undo them.
   */
  @UiThread
  public PlantDetailStorageSelfUseHistoryView_ViewBinding(final PlantDetailStorageSelfUseHistoryView target,
      View source) {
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
    // Binding order from here: round bar 1 and tvPowerGeneration, then three rows, each bound as a
    // tvProcessN, tvValueN, lyN triple with only lyN clickable.
    target.customRoundProgressBar1 = Utils.findRequiredViewAsType(source, R.id.customRoundProgressBar1, "field 'customRoundProgressBar1'", CustomClickableRoundProgressBar.class);
    target.tvPowerGeneration = Utils.findRequiredViewAsType(source, R.id.tvPowerGeneration, "field 'tvPowerGeneration'", SubTextView.class);
    target.tvProcess1 = Utils.findRequiredViewAsType(source, R.id.tvProcess1, "field 'tvProcess1'", SubTextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", SubTextView.class);
    // Unlike ly2 to ly6, the id for ly1 comes from com.draradex.configlib.R. The layout must use that
    // library's id, or this required lookup throws.
    view = Utils.findRequiredView(source, com.draradex.configlib.R.id.ly1, "field 'ly1' and method 'onClick1'");
    target.ly1 = Utils.castView(view, com.draradex.configlib.R.id.ly1, "field 'ly1'", LinearLayout.class);
    ly1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1();
      }
    });
    // Row 2 repeats row 1's pattern, but its ids come from the app's own R class.
    target.tvProcess2 = Utils.findRequiredViewAsType(source, R.id.tvProcess2, "field 'tvProcess2'", SubTextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvValue2'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.ly2, "field 'ly2' and method 'onClick2'");
    target.ly2 = Utils.castView(view, R.id.ly2, "field 'ly2'", LinearLayout.class);
    ly2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2();
      }
    });
    target.tvProcess3 = Utils.findRequiredViewAsType(source, R.id.tvProcess3, "field 'tvProcess3'", SubTextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tvValue3, "field 'tvValue3'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.ly3, "field 'ly3' and method 'onClick3'");
    target.ly3 = Utils.castView(view, R.id.ly3, "field 'ly3'", LinearLayout.class);
    ly3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick3();
      }
    });
    // Round bar 2 and tvElectricityConsumption start a second set, which holds rows 4 to 6 with
    // the same triple pattern.
    target.customRoundProgressBar2 = Utils.findRequiredViewAsType(source, R.id.customRoundProgressBar2, "field 'customRoundProgressBar2'", CustomClickableRoundProgressBar.class);
    target.tvElectricityConsumption = Utils.findRequiredViewAsType(source, R.id.tvElectricityConsumption, "field 'tvElectricityConsumption'", SubTextView.class);
    target.tvProcess4 = Utils.findRequiredViewAsType(source, R.id.tvProcess4, "field 'tvProcess4'", SubTextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tvValue4, "field 'tvValue4'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.ly4, "field 'ly4' and method 'onClick4'");
    target.ly4 = Utils.castView(view, R.id.ly4, "field 'ly4'", LinearLayout.class);
    ly4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick4();
      }
    });
    target.tvProcess5 = Utils.findRequiredViewAsType(source, R.id.tvProcess5, "field 'tvProcess5'", SubTextView.class);
    target.tvValue5 = Utils.findRequiredViewAsType(source, R.id.tvValue5, "field 'tvValue5'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.ly5, "field 'ly5' and method 'onClick5'");
    target.ly5 = Utils.castView(view, R.id.ly5, "field 'ly5'", LinearLayout.class);
    ly5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick5();
      }
    });
    target.tvProcess6 = Utils.findRequiredViewAsType(source, R.id.tvProcess6, "field 'tvProcess6'", SubTextView.class);
    target.tvValue6 = Utils.findRequiredViewAsType(source, R.id.tvValue6, "field 'tvValue6'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.ly6, "field 'ly6' and method 'onClick6'");
    target.ly6 = Utils.castView(view, R.id.ly6, "field 'ly6'", LinearLayout.class);
    ly6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick6();
      }
    });
    // The legend icon is wired after all six rows; tapping it calls showDialog, with the same
    // debounce as the other listeners.
    view = Utils.findRequiredView(source, R.id.ivLegend, "field 'ivLegend' and method 'showDialog'");
    target.ivLegend = Utils.castView(view, R.id.ivLegend, "field 'ivLegend'", ImageView.class);
    ivLegendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialog();
      }
    });
    // These last views have no listeners; they are only looked up and stored for the target to
    // fill.
    target.lyLegends = Utils.findRequiredViewAsType(source, R.id.lyLegends, "field 'lyLegends'", LinearLayout.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tvUnit1, "field 'tvUnit1'", SubTextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tvUnit2, "field 'tvUnit2'", SubTextView.class);
    target.myLineChartView = Utils.findRequiredViewAsType(source, R.id.myLineChartView, "field 'myLineChartView'", MultipleDataLineChart.class);
    target.myBarChartView = Utils.findRequiredViewAsType(source, R.id.myBarChartView, "field 'myBarChartView'", MultipleDataBarChart.class);
    target.lyChart = Utils.findRequiredViewAsType(source, R.id.lyChart, "field 'lyChart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantDetailStorageSelfUseHistoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Covers every field the constructor assigns, so a view binding added there needs a matching
    // null assignment here or the target keeps a reference to it.
    target.rBtn1 = null;
    target.rBtn2 = null;
    target.rBtn3 = null;
    target.rBtn4 = null;
    target.rgDate = null;
    target.btnLeft = null;
    target.tvDate = null;
    target.btnRight = null;
    target.customRoundProgressBar1 = null;
    target.tvPowerGeneration = null;
    target.tvProcess1 = null;
    target.tvValue1 = null;
    target.ly1 = null;
    target.tvProcess2 = null;
    target.tvValue2 = null;
    target.ly2 = null;
    target.tvProcess3 = null;
    target.tvValue3 = null;
    target.ly3 = null;
    target.customRoundProgressBar2 = null;
    target.tvElectricityConsumption = null;
    target.tvProcess4 = null;
    target.tvValue4 = null;
    target.ly4 = null;
    target.tvProcess5 = null;
    target.tvValue5 = null;
    target.ly5 = null;
    target.tvProcess6 = null;
    target.tvValue6 = null;
    target.ly6 = null;
    target.ivLegend = null;
    target.lyLegends = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.myLineChartView = null;
    target.myBarChartView = null;
    target.lyChart = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the
    // target, from the view it was set on.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    tvDateClickView.setOnClickListener(null);
    tvDateClickView = null;
    btnRightClickView.setOnClickListener(null);
    btnRightClickView = null;
    // ly1ClickView is the view found through the configlib id, so this clears the listener on the
    // same view the constructor wired.
    ly1ClickView.setOnClickListener(null);
    ly1ClickView = null;
    ly2ClickView.setOnClickListener(null);
    ly2ClickView = null;
    ly3ClickView.setOnClickListener(null);
    ly3ClickView = null;
    ly4ClickView.setOnClickListener(null);
    ly4ClickView = null;
    ly5ClickView.setOnClickListener(null);
    ly5ClickView = null;
    ly6ClickView.setOnClickListener(null);
    ly6ClickView = null;
    ivLegendClickView.setOnClickListener(null);
    ivLegendClickView = null;
  }
}
