/*
 * Attaches the activity's list, root layout, send button and toolbar to its fields and routes
 * button clicks to send(); unbind undoes all of this, once.
 */
package com.draradex.localmodelib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubButton;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;

public class SelectorCommandActivity_ViewBinding implements Unbinder {
  private SelectorCommandActivity target;

  private View btnSendView;

  @UiThread
  public SelectorCommandActivity_ViewBinding(SelectorCommandActivity target) {
    // With no explicit source, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectorCommandActivity_ViewBinding(final SelectorCommandActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'listView'", ListView.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'send'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", SubButton.class);
    // The button is kept so unbind can remove the click listener added below.
    btnSendView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so one tap leads to one
    // send().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SubToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorCommandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.lyRoot = null;
    target.btnSend = null;
    target.toolbar = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
