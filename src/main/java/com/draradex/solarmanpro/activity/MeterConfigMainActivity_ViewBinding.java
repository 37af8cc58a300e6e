/*
 * Binds the meter configuration screen's views onto MeterConfigMainActivity's fields. These cover
 * the title bar, the meter serial and CT count labels, the single-phase and three-phase radio
 * group, the config list container, the scroll view, the dividers and the root layout. The tvBack
 * and tvSave clicks are routed to onBack and onSave. The two clickable views are kept in fields so
 * unbind can detach their listeners. Binding happens once from the window's decor view, and unbind
 * is valid only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubTextView;

public class MeterConfigMainActivity_ViewBinding implements Unbinder {
  private MeterConfigMainActivity target;

  /**
   * Back text view, kept so unbind can remove its click listener.
   */
  private View view2131297169;

  /**
   * Save text view, kept for the same reason.
   */
  private View view2131297428;

  @UiThread
  public MeterConfigMainActivity_ViewBinding(MeterConfigMainActivity target) {
    // The decor view is used as the root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeterConfigMainActivity_ViewBinding(final MeterConfigMainActivity target,
      View source) {
    this.target = target;

    View view;
    // The look-up text names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onBack'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", SubTextView.class);
    view2131297169 = view;
    // Debouncing drops rapid repeat taps on back within one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSave'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", SubTextView.class);
    view2131297428 = view;
    // Debouncing likewise stops a burst of taps from calling onSave more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    target.tvMeterSn = Utils.findRequiredViewAsType(source, R.id.tvMeterSn, "field 'tvMeterSn'", SubTextView.class);
    target.tvCtNum = Utils.findRequiredViewAsType(source, R.id.tvCtNum, "field 'tvCtNum'", SubTextView.class);
    target.lyMeter = Utils.findRequiredViewAsType(source, R.id.lyMeter, "field 'lyMeter'", LinearLayout.class);
    target.rBtnSingle = Utils.findRequiredViewAsType(source, R.id.rBtnSingle, "field 'rBtnSingle'", RadioButton.class);
    target.rBtnThree = Utils.findRequiredViewAsType(source, R.id.rBtnThree, "field 'rBtnThree'", RadioButton.class);
    // The group must be a RadioGroupLinear, or the cast check fails at bind time.
    target.rgSystem = Utils.findRequiredViewAsType(source, R.id.rgSystem, "field 'rgSystem'", RadioGroupLinear.class);
    target.lyConfigList = Utils.findRequiredViewAsType(source, R.id.lyConfigList, "field 'lyConfigList'", LinearLayout.class);
    // The scroll view's id comes from the hiflying module's R class, so the layout must use that
    // id.
    target.scrollView = Utils.findRequiredViewAsType(source, com.hiflying.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The dividers are bound as plain Views with no cast, so any view type with these ids works.
    target.divideView1 = Utils.findRequiredView(source, R.id.divideView1, "field 'divideView1'");
    target.divideView2 = Utils.findRequiredView(source, R.id.divideView2, "field 'divideView2'");
    target.divideView3 = Utils.findRequiredView(source, R.id.divideView3, "field 'divideView3'");
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterConfigMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above.
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.tvMeterSn = null;
    target.tvCtNum = null;
    target.lyMeter = null;
    target.rBtnSingle = null;
    target.rBtnThree = null;
    target.rgSystem = null;
    target.lyConfigList = null;
    target.scrollView = null;
    target.divideView1 = null;
    target.divideView2 = null;
    target.divideView3 = null;
    target.lyRoot = null;

    // Removing the listeners keeps the views from calling back into the activity after unbinding.
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
  }
}
