/*
 * Binds the help activity's tvHelp field and wires its back button to onBack through ButterKnife,
 * and clears both in unbind. Only the back view is kept here, because the activity declares a
 * click method for it but no field, so unbind needs this reference to remove the listener.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class DeviceAddMethodHelpActivity_ViewBinding implements Unbinder {
  private DeviceAddMethodHelpActivity target;

  private View btnBackView;

  @UiThread
  public DeviceAddMethodHelpActivity_ViewBinding(DeviceAddMethodHelpActivity target) {
    // With only the activity given, the decor view becomes the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAddMethodHelpActivity_ViewBinding(final DeviceAddMethodHelpActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tvHelp, "field 'tvHelp'", SubTextView.class);
    // The description names only the method, matching the activity, which has no btnBack field to
    // assign.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    btnBackView = view;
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
    DeviceAddMethodHelpActivity target = this.target;
    // Binding can be released only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHelp = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
