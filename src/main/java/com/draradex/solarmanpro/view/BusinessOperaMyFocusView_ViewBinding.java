/*
 * Connects a BusinessOperaMyFocusView to its layout. It finds lyFocus, lvPlant and lvContainer
 * under source and stores them in the target's fields, sends lyFocus taps to showFocusList, and
 * sends list row taps to onItemClick with the row position. unbind undoes this and may run only
 * once.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;

public class BusinessOperaMyFocusView_ViewBinding implements Unbinder {
  private BusinessOperaMyFocusView target;

  private View lyFocusClickView;

  private View lvPlantItemView;

  @UiThread
  public BusinessOperaMyFocusView_ViewBinding(BusinessOperaMyFocusView target) {
    // With this constructor the view itself is the root that the ids are searched under.
    this(target, target);
  }

  @UiThread
  public BusinessOperaMyFocusView_ViewBinding(final BusinessOperaMyFocusView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lyFocus, "field 'lyFocus' and method 'showFocusList'");
    target.lyFocus = Utils.castView(view, R.id.lyFocus, "field 'lyFocus'", LinearLayout.class);
    // Kept here so unbind can still detach the listener after the target's fields are cleared.
    lyFocusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFocusList();
      }
    });
    view = Utils.findRequiredView(source, R.id.lvPlant, "field 'lvPlant' and method 'onItemClick'");
    target.lvPlant = Utils.castView(view, R.id.lvPlant, "field 'lvPlant'", ListView.class);
    lvPlantItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position p2 is passed on; the clicked row view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.lvContainer = Utils.findRequiredViewAsType(source, R.id.lvContainer, "field 'lvContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOperaMyFocusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind fails the check above instead
    // of reaching views that are already nulled.
    this.target = null;

    target.lyFocus = null;
    target.lvPlant = null;
    target.lvContainer = null;

    // Removing the listeners stops the views from keeping a reference to the target.
    lyFocusClickView.setOnClickListener(null);
    lyFocusClickView = null;
    ((AdapterView<?>) lvPlantItemView).setOnItemClickListener(null);
    lvPlantItemView = null;
  }
}
