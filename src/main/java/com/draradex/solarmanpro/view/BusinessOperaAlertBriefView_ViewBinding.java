/*
 * Binds the views of a BusinessOperaAlertBriefView into its fields and sends taps on three rows
 * and an info icon to its handlers. Each clickable view is kept in a private field so unbind can
 * later detach its listener. Unbinding clears the target's fields first, then the listeners, and
 * may run only once.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessOperaAlertBriefView_ViewBinding implements Unbinder {
  private BusinessOperaAlertBriefView target;

  /**
   * Each of these four fields holds a clickable view until unbind detaches its listener.
   */
  private View view2131296692;

  private View view2131296694;

  private View view2131296855;

  private View view2131296515;

  @UiThread
  public BusinessOperaAlertBriefView_ViewBinding(BusinessOperaAlertBriefView target) {
    // The target is also the root searched for the views.
    this(target, target);
  }

  @UiThread
  public BusinessOperaAlertBriefView_ViewBinding(final BusinessOperaAlertBriefView target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the message names the field and the handler.
    view = Utils.findRequiredView(source, R.id.lyAlert, "field 'lyAlert' and method 'showPlantList'");
    target.lyAlert = Utils.castView(view, R.id.lyAlert, "field 'lyAlert'", LinearLayout.class);
    view2131296692 = view;
    // Repeat taps that arrive while one is still being handled are dropped, so showPlantList runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPlantList();
      }
    });
    // The three text views get a type check but no handler.
    target.tvAlertPlant = Utils.findRequiredViewAsType(source, R.id.tvAlertPlant, "field 'tvAlertPlant'", SubTextView.class);
    target.tvNormalPlant = Utils.findRequiredViewAsType(source, R.id.tvNormalPlant, "field 'tvNormalPlant'", SubTextView.class);
    target.tvAlertTitle = Utils.findRequiredViewAsType(source, R.id.tvAlertTitle, "field 'tvAlertTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyAlertPlant, "field 'lyAlertPlant' and method 'showAlertPlantList'");
    target.lyAlertPlant = Utils.castView(view, R.id.lyAlertPlant, "field 'lyAlertPlant'", LinearLayout.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAlertPlantList();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyNormalPlant, "field 'lyNormalPlant' and method 'showNormalPlantList'");
    target.lyNormalPlant = Utils.castView(view, R.id.lyNormalPlant, "field 'lyNormalPlant'", LinearLayout.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showNormalPlantList();
      }
    });
    // The info icon has no field in the target, so this private copy is the only reference to it
    // and the only way to clear its listener.
    view = Utils.findRequiredView(source, R.id.ivAlertDoubt, "method 'showDialog'");
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOperaAlertBriefView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The icon has no target field, so only the six row and text fields are cleared here.
    target.lyAlert = null;
    target.tvAlertPlant = null;
    target.tvNormalPlant = null;
    target.tvAlertTitle = null;
    target.lyAlertPlant = null;
    target.lyNormalPlant = null;

    // Listeners are removed through the private copies, since the target's fields are already
    // null.
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
  }
}
