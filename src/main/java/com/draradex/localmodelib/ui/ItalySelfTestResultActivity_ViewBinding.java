/*
 * Connects the result activity's list, send button, toolbar and state text to its fields, and
 * routes debounced clicks on the send button to send(). unbind reverses this.
 */
package com.draradex.localmodelib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubButton;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;

public class ItalySelfTestResultActivity_ViewBinding implements Unbinder {
  private ItalySelfTestResultActivity target;

  private View btnSendView;

  @UiThread
  public ItalySelfTestResultActivity_ViewBinding(ItalySelfTestResultActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItalySelfTestResultActivity_ViewBinding(final ItalySelfTestResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'listView'", ListView.class);
    // The send button is found once and used both as the btnSend field and as the click source, so
    // the description names both.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'send'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", SubButton.class);
    btnSendView = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a fast double
    // tap triggers one send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SubToolbar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItalySelfTestResultActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btnSend = null;
    target.toolbar = null;
    target.tvState = null;

    // Detaching the listener keeps the button from holding the anonymous listener, which refers to
    // the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
