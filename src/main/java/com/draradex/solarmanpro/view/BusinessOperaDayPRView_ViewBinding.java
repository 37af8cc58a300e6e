/*
 * Finds the day-PR view's buttons, date text, list and container by id inside the source view and
 * stores them in the target's fields. Clicks on the two buttons are routed to onDatePre and
 * onDateNext. The click views are also kept here, so unbind can detach their listeners after the
 * target's fields have been nulled.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * Binds the views and the two day-step click handlers of a BusinessOperaDayPRView. unbind() may
 * run only once.
 */
public class BusinessOperaDayPRView_ViewBinding implements Unbinder {
  private BusinessOperaDayPRView target;

  private View btnLeftClickView;

  private View btnRightClickView;

  @UiThread
  public BusinessOperaDayPRView_ViewBinding(BusinessOperaDayPRView target) {
    // The target is itself a View, so it is searched for its own children.
    this(target, target);
  }

  @UiThread
  public BusinessOperaDayPRView_ViewBinding(final BusinessOperaDayPRView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onDatePre'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", SubImageButton.class);
    btnLeftClickView = view;
    // A click that arrives before the main thread has run the re-enable posted by the previous
    // click is dropped, so a quick double tap steps the day once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePre();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onDateNext'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", SubImageButton.class);
    btnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateNext();
      }
    });
    target.lvPlant = Utils.findRequiredViewAsType(source, R.id.lvPlant, "field 'lvPlant'", ListView.class);
    target.lvContainer = Utils.findRequiredViewAsType(source, R.id.lvContainer, "field 'lvContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOperaDayPRView target = this.target;
    // Clearing target first makes a second call throw here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvDate = null;
    target.btnRight = null;
    target.lvPlant = null;
    target.lvContainer = null;

    // Removing the listeners drops their hold on the target, whose methods they call.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
    btnRightClickView.setOnClickListener(null);
    btnRightClickView = null;
  }
}
