/*
 * Binds MessageAlertListActivity's title bar buttons, title and list from the window's decor view,
 * and routes the back and help clicks to onBack and showTipsDialog. The two clickable views are
 * kept in fields so that unbind can detach their listeners as well as null the activity's fields.
 * unbind is valid only once.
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

public class MessageAlertListActivity_ViewBinding implements Unbinder {
  private MessageAlertListActivity target;

  /**
   * Back button, kept so unbind can remove its click listener.
   */
  private View view2131296313;

  private View view2131296324;

  @UiThread
  public MessageAlertListActivity_ViewBinding(MessageAlertListActivity target) {
    // The decor view is used as the root, so lookups cover the whole inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAlertListActivity_ViewBinding(final MessageAlertListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    view2131296313 = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps runs onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // tvTitle's id comes from the rxwidget module's R class, not this app's.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.btnDoubt, "field 'btnDoubt' and method 'showTipsDialog'");
    target.btnDoubt = Utils.castView(view, R.id.btnDoubt, "field 'btnDoubt'", SubImageButton.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTipsDialog();
      }
    });
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lvMessage, "field 'lvMessage'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAlertListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnDoubt = null;
    target.lvMessage = null;

    // Clearing the listeners stops the views from calling back into the activity after unbinding.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
