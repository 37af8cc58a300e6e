/*
 * Wires the views of the DeviceAddPurposeMethodActivity layout into that activity's fields and
 * routes clicks on btnBack and tvComplete to onBack and toComplete. The constructor looks up each
 * view by id under a root view and casts it to the field's type. It keeps the two clickable views
 * so unbind can detach their listeners later. unbind clears every bound field and both listeners,
 * and a second call throws.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;
import com.sevenheaven.iosswitch.ShSwitchView;

public class DeviceAddPurposeMethodActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DeviceAddPurposeMethodActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View btnBackView;

  private View tvCompleteView;

  @UiThread
  public DeviceAddPurposeMethodActivity_ViewBinding(
      DeviceAddPurposeMethodActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAddPurposeMethodActivity_ViewBinding(final DeviceAddPurposeMethodActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife reports in its exception when the id is absent
    // under source.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's frame has
    // passed, so a quick double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // tvTitle is looked up with an id from the rxwidget module's R class rather than this app's.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'toComplete'");
    target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", SubTextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComplete();
      }
    });
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tvPurpose, "field 'tvPurpose'", SubTextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tvMethod, "field 'tvMethod'", SubTextView.class);
    target.swReplace = Utils.findRequiredViewAsType(source, R.id.swReplace, "field 'swReplace'", ShSwitchView.class);
    target.lyMethod = Utils.findRequiredViewAsType(source, R.id.lyMethod, "field 'lyMethod'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
    target.lyList = Utils.findRequiredViewAsType(source, R.id.lyList, "field 'lyList'", LinearLayout.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAddPurposeMethodActivity target = this.target;
    // Stops a second unbind; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvComplete = null;
    target.tvPurpose = null;
    target.tvMethod = null;
    target.swReplace = null;
    target.lyMethod = null;
    target.lvList = null;
    target.lyList = null;
    target.lyRoot = null;

    // Removing the listeners drops the activity reference that the anonymous listeners capture.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
