/*
 * Wires DataLoggerConnectActivity's toolbar and tvSSID fields and its btnNext click to onNext, and
 * clears them again in unbind.
 */
package com.draradex.localmodelib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;

public class DataLoggerConnectActivity_ViewBinding implements Unbinder {
  private DataLoggerConnectActivity target;

  private View btnNextView;

  @UiThread
  public DataLoggerConnectActivity_ViewBinding(DataLoggerConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataLoggerConnectActivity_ViewBinding(final DataLoggerConnectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts the view. It throws if the id is missing or the view is
    // not a SubToolbar or a TextView.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SubToolbar.class);
    target.tvSSID = Utils.findRequiredViewAsType(source, R.id.tvSSID, "field 'tvSSID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNext'");
    btnNextView = view;
    // The debouncing listener collapses a rapid double tap, so onNext opens only one confirmation
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method clear the activity's fields after this.target has been nulled
    // to mark the binding released. A second call throws.
    DataLoggerConnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSSID = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
