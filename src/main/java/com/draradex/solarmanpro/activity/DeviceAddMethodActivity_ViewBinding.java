/*
 * Binds the views of a DeviceAddMethodActivity to its fields through ButterKnife and wires three
 * clicks (back, doubt, confirm) to the activity's methods, then undoes all of it in unbind. The
 * constructor looks up every view by id as a required view, so the activity's layout must contain
 * each id or binding fails at once. Each clickable view is also kept in a field here so that
 * unbind can later detach its listener. unbind clears the target first, so it can succeed only
 * once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DeviceAddMethodActivity_ViewBinding implements Unbinder {
  private DeviceAddMethodActivity target;

  /**
   * Held only so unbind can remove the click listener; the other two view fields below serve the
   * same purpose.
   */
  private View btnBackView;

  private View btnDoubtView;

  private View tvSelectedView;

  @UiThread
  public DeviceAddMethodActivity_ViewBinding(DeviceAddMethodActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity
    // content, not just one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAddMethodActivity_ViewBinding(final DeviceAddMethodActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the failure message names if the id is missing, so one lookup
    // serves both the field and the onBack handler.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackView = view;
    // ButterKnife's debouncing listener collapses a burst of taps into one doClick, so a fast
    // double tap does not call onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // tvTitle and lyContent resolve against the rxwidget module's R, and scrollView against the
    // hiflying module's R, so those shared layouts must be included in this activity's layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.btnDoubt, "field 'btnDoubt' and method 'onDoubt'");
    target.btnDoubt = Utils.castView(view, R.id.btnDoubt, "field 'btnDoubt'", SubImageButton.class);
    btnDoubtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoubt();
      }
    });
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.lyTop, "field 'lyTop'", RelativeLayout.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tvMethod, "field 'tvMethod'", SubTextView.class);
    target.swAuto = Utils.findRequiredViewAsType(source, R.id.swAuto, "field 'swAuto'", ShSwitchView.class);
    target.lyMethod = Utils.findRequiredViewAsType(source, R.id.lyMethod, "field 'lyMethod'", LinearLayout.class);
    target.flDevice = Utils.findRequiredViewAsType(source, R.id.flDevice, "field 'flDevice'", TagFlowLayout.class);
    target.lyContent = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.lyContent, "field 'lyContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.hiflying.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Same pattern as btnBack: one lookup gives both the tvSelected field and the view that
    // triggers onConfirm.
    view = Utils.findRequiredView(source, R.id.tvSelected, "field 'tvSelected' and method 'onConfirm'");
    target.tvSelected = Utils.castView(view, R.id.tvSelected, "field 'tvSelected'", SubTextView.class);
    tvSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.lyBottom, "field 'lyBottom'", LinearLayout.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAddMethodActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field resets is what makes any later unbind call hit the
    // guard above.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnDoubt = null;
    target.lyTop = null;
    target.tvMethod = null;
    target.swAuto = null;
    target.lyMethod = null;
    target.flDevice = null;
    target.lyContent = null;
    target.scrollView = null;
    target.tvSelected = null;
    target.lyBottom = null;
    target.lyRoot = null;

    // Detaching the listener matters because the anonymous listener captures target; leaving it
    // set would keep the activity reachable from the view.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDoubtView.setOnClickListener(null);
    btnDoubtView = null;
    tvSelectedView.setOnClickListener(null);
    tvSelectedView = null;
  }
}
