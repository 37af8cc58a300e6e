/*
 * Binds the views of a device-choosing screen onto its activity's fields and sends clicks on four
 * of them to the activity's handlers. The constructor looks up each view by id in the given root
 * and casts it to the field's type. It keeps the four clickable views so unbind can detach their
 * listeners. unbind may run once; it clears every bound field, and a second call throws.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class DeviceAddChooseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, so a second unbind can be detected; the four View fields below keep the
   * clickable views only so their listeners can be removed later.
   */
  private DeviceAddChooseActivity target;

  private View view2131296313;

  private View view2131297204;

  private View view2131296355;

  private View view2131297036;

  @UiThread
  public DeviceAddChooseActivity_ViewBinding(DeviceAddChooseActivity target) {
    // With no explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAddChooseActivity_ViewBinding(final DeviceAddChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, and the message names this field
    // and method, so a layout without these ids fails at bind time instead of later on a null
    // field.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    view2131296313 = view;
    // ButterKnife's debouncing listener ignores further clicks in the same main-thread frame, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, com.draradex.localmode.fsy.R.id.tvConfirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, com.draradex.localmode.fsy.R.id.tvConfirm, "field 'tvConfirm'", SubTextView.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", SubEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", SubTextView.class);
    target.lySearch = Utils.findRequiredViewAsType(source, R.id.lySearch, "field 'lySearch'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.cbAll, "field 'cbAll' and method 'onAll'");
    target.cbAll = Utils.castView(view, R.id.cbAll, "field 'cbAll'", CheckBox.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAll, "field 'rlAll' and method 'switchAll'");
    target.rlAll = Utils.castView(view, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchAll();
      }
    });
    target.lyAll = Utils.findRequiredViewAsType(source, R.id.lyAll, "field 'lyAll'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", PullToRefreshListView.class);
    target.lyList = Utils.findRequiredViewAsType(source, R.id.lyList, "field 'lyList'", LinearLayout.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAddChooseActivity target = this.target;
    // The target is cleared before anything else, so the rest of this method runs only on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvConfirm = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.lySearch = null;
    target.tvAll = null;
    target.cbAll = null;
    target.rlAll = null;
    target.lyAll = null;
    target.lvList = null;
    target.lyList = null;
    target.lyRoot = null;

    // Detaching the listeners matters because each anonymous listener captures the activity and
    // would otherwise keep it reachable through its view.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
  }
}
