/*
 * Finds the report list and the toolbar in the activity's window and stores them in its fields,
 * and unbind later clears them. findRequiredViewAsType throws if either id is missing or has the
 * wrong type.
 */
package com.draradex.localmodelib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;

public class ItalySelfTestReportActivity_ViewBinding implements Unbinder {
  private ItalySelfTestReportActivity target;

  @UiThread
  public ItalySelfTestReportActivity_ViewBinding(ItalySelfTestReportActivity target) {
    // The decor view is the root, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItalySelfTestReportActivity_ViewBinding(ItalySelfTestReportActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'listView'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SubToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItalySelfTestReportActivity target = this.target;
    // Clearing target first means a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.toolbar = null;
  }
}
