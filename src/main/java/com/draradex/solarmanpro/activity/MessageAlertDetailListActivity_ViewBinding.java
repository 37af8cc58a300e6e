/*
 * Connects MessageAlertDetailListActivity's four annotated views to its fields and sends clicks on
 * btnBack and btnRefresh to onBack and onRefresh. The constructor looks up and casts each view
 * under a root view. It keeps only the two clickable views, so that unbind() can remove their
 * listeners after nulling the activity's fields. unbind() may run only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MessageAlertDetailListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here means the bindings were already released.
   */
  private MessageAlertDetailListActivity target;

  private View btnBackView;
  private View btnRefreshView;

  @UiThread
  public MessageAlertDetailListActivity_ViewBinding(MessageAlertDetailListActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAlertDetailListActivity_ViewBinding(final MessageAlertDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    // A layout missing this id makes binding fail with the given description instead of leaving
    // btnBack null.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // tvTitle comes from com.draradex.rxwidget's R, not the app's R, because that is where its id is
    // declared.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    // Views without handlers are looked up and cast in one call, and no reference to them is kept.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lvMessage, "field 'lvMessage'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.btnRefresh, "field 'btnRefresh' and method 'onRefresh'");
    target.btnRefresh = Utils.castView(view, R.id.btnRefresh, "field 'btnRefresh'", SubImageButton.class);
    btnRefreshView = view;
    // Debouncing keeps a rapid double tap from triggering two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAlertDetailListActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.lvMessage = null;
    target.btnRefresh = null;

    // Listeners are removed from the stored views because the activity's own fields have already
    // been nulled above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
