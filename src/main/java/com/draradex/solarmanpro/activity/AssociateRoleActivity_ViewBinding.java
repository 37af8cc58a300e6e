/*
 * Connects an AssociateRoleActivity to its views: the constructor finds the required list view and
 * back button in the source view, assigns the list to the activity's lvList and routes back-button
 * clicks to onBack through a debouncing listener. unbind clears both and works only once; a second
 * call throws.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;

public class AssociateRoleActivity_ViewBinding implements Unbinder {
  private AssociateRoleActivity target;

  private View view7f090039;

  @UiThread
  public AssociateRoleActivity_ViewBinding(AssociateRoleActivity target) {
    // Searches the activity window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociateRoleActivity_ViewBinding(final AssociateRoleActivity target, View source) {
    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvPlant, "field 'lvList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    // Kept so that unbind can detach the click listener.
    view7f090039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;

    view7f090039.setOnClickListener(null);
    view7f090039 = null;
  }
}
