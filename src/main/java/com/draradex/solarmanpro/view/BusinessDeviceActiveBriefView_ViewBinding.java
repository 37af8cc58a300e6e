/*
 * Binds the child views of a BusinessDeviceActiveBriefView to its fields and connects its layouts
 * and question icons to the view's click methods. The two-argument constructor looks up each
 * required view under source. It fails at once if a view is missing or has the wrong type, and it
 * keeps every clickable view so that unbind can remove its listener later. unbind clears the
 * view's fields and the listeners, and it may run only once per binding.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * Holds the bound view and the seven clickable views until unbind releases them.
 */
public class BusinessDeviceActiveBriefView_ViewBinding implements Unbinder {
  private BusinessDeviceActiveBriefView target;

  /**
   * Clickable views are saved apart from the target's fields, so unbind can still detach their
   * listeners after it has nulled those fields.
   */
  private View lyActiveClick;
  private View ivActiveDayDoubtClick;
  private View lyActiveDayClick;
  private View ivActiveMonthDoubtClick;
  private View lyActiveMonthClick;
  private View ivActiveYearDoubtClick;
  private View lyActiveYearClick;

  @UiThread
  public BusinessDeviceActiveBriefView_ViewBinding(BusinessDeviceActiveBriefView target) {
    // Passing the target as source makes every lookup search the view's own child hierarchy.
    this(target, target);
  }

  @UiThread
  public BusinessDeviceActiveBriefView_ViewBinding(final BusinessDeviceActiveBriefView target,
                                                   View source) {
    // Stored first, because unbind reads this field to detect a binding that was already cleared.
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and names both the field and the method in its
    // message, so a layout without lyActive fails here rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.lyActive, "field 'lyActive' and method 'showDeviceList'");
    target.lyActive = Utils.castView(view, R.id.lyActive, "field 'lyActive'", LinearLayout.class);
    lyActiveClick = view;
    // DebouncingOnClickListener drops a tap that arrives before an earlier tap has been handled,
    // so a fast double tap reaches showDeviceList only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDeviceList();
      }
    });
    // Count and title views get no listener, so findRequiredViewAsType looks them up and casts
    // them in one call.
    target.tvActiveDay = Utils.findRequiredViewAsType(source, R.id.tvActiveDay, "field 'tvActiveDay'", SubTextView.class);
    target.tvActiveDayTitle = Utils.findRequiredViewAsType(source, R.id.tvActiveDayTitle, "field 'tvActiveDayTitle'", SubTextView.class);
    // Day, month and year each follow the same pattern: a count, a title, a question icon tied to
    // a dialog method, and a layout tied to a device-list method, each with its own listener.
    view = Utils.findRequiredView(source, R.id.ivActiveDayDoubt, "field 'ivActiveDayDoubt' and method 'showDayDialog'");
    target.ivActiveDayDoubt = Utils.castView(view, R.id.ivActiveDayDoubt, "field 'ivActiveDayDoubt'", ImageView.class);
    ivActiveDayDoubtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDayDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyActiveDay, "field 'lyActiveDay' and method 'showActiveDayDeviceList'");
    target.lyActiveDay = Utils.castView(view, R.id.lyActiveDay, "field 'lyActiveDay'", LinearLayout.class);
    lyActiveDayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showActiveDayDeviceList();
      }
    });
    target.tvActiveMonth = Utils.findRequiredViewAsType(source, R.id.tvActiveMonth, "field 'tvActiveMonth'", SubTextView.class);
    target.tvActiveMonthTitle = Utils.findRequiredViewAsType(source, R.id.tvActiveMonthTitle, "field 'tvActiveMonthTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.ivActiveMonthDoubt, "field 'ivActiveMonthDoubt' and method 'showMonthDialog'");
    target.ivActiveMonthDoubt = Utils.castView(view, R.id.ivActiveMonthDoubt, "field 'ivActiveMonthDoubt'", ImageView.class);
    ivActiveMonthDoubtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMonthDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyActiveMonth, "field 'lyActiveMonth' and method 'showActiveMonthDeviceList'");
    target.lyActiveMonth = Utils.castView(view, R.id.lyActiveMonth, "field 'lyActiveMonth'", LinearLayout.class);
    lyActiveMonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showActiveMonthDeviceList();
      }
    });
    target.tvActiveYear = Utils.findRequiredViewAsType(source, R.id.tvActiveYear, "field 'tvActiveYear'", SubTextView.class);
    target.tvActiveYearTitle = Utils.findRequiredViewAsType(source, R.id.tvActiveYearTitle, "field 'tvActiveYearTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.ivActiveYearDoubt, "field 'ivActiveYearDoubt' and method 'showYearDialog'");
    target.ivActiveYearDoubt = Utils.castView(view, R.id.ivActiveYearDoubt, "field 'ivActiveYearDoubt'", ImageView.class);
    ivActiveYearDoubtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showYearDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyActiveYear, "field 'lyActiveYear' and method 'showActiveYearDeviceList'");
    target.lyActiveYear = Utils.castView(view, R.id.lyActiveYear, "field 'lyActiveYear'", LinearLayout.class);
    lyActiveYearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showActiveYearDeviceList();
      }
    });
    // lyDeviceAlert is bound as a field only; no listener is attached to it, so unbind has nothing
    // to detach for it.
    target.lyDeviceAlert = Utils.findRequiredViewAsType(source, R.id.lyDeviceAlert, "field 'lyDeviceAlert'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDeviceActiveBriefView target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a call that throws partway through still marks this
    // binding as used.
    this.target = null;

    // Nulling the fields drops the view's references to its children.
    target.lyActive = null;
    target.tvActiveDay = null;
    target.tvActiveDayTitle = null;
    target.ivActiveDayDoubt = null;
    target.lyActiveDay = null;
    target.tvActiveMonth = null;
    target.tvActiveMonthTitle = null;
    target.ivActiveMonthDoubt = null;
    target.lyActiveMonth = null;
    target.tvActiveYear = null;
    target.tvActiveYearTitle = null;
    target.ivActiveYearDoubt = null;
    target.lyActiveYear = null;
    target.lyDeviceAlert = null;

    // Each saved view is non-null here, because the constructor would have thrown before storing a
    // missing one; listeners are removed before the references are dropped.
    lyActiveClick.setOnClickListener(null);
    lyActiveClick = null;
    ivActiveDayDoubtClick.setOnClickListener(null);
    ivActiveDayDoubtClick = null;
    lyActiveDayClick.setOnClickListener(null);
    lyActiveDayClick = null;
    ivActiveMonthDoubtClick.setOnClickListener(null);
    ivActiveMonthDoubtClick = null;
    lyActiveMonthClick.setOnClickListener(null);
    lyActiveMonthClick = null;
    ivActiveYearDoubtClick.setOnClickListener(null);
    ivActiveYearDoubtClick = null;
    lyActiveYearClick.setOnClickListener(null);
    lyActiveYearClick = null;
  }
}
