/*
 * Butter Knife binding for InputCommandActivity. The constructor looks up each view by id, stores
 * it in the activity's fields and wires the send button to the activity's send method. unbind
 * clears those fields and the listener, once, so the views and the activity are no longer held
 * after the screen goes.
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
import com.draradex.commonwidget.widget.SubEditText;
import com.draradex.commonwidget.widget.SubTextView;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;

public class InputCommandActivity_ViewBinding implements Unbinder {
  private InputCommandActivity target;

  private View btnSendView;

  @UiThread
  public InputCommandActivity_ViewBinding(InputCommandActivity target) {
    // Uses the window's decor view, so it must run after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCommandActivity_ViewBinding(final InputCommandActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so the layout and
    // the field types must change together.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SubToolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'listView'", ListView.class);
    target.lyInput = Utils.findRequiredViewAsType(source, R.id.lyInput, "field 'lyInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'send'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", SubButton.class);
    btnSendView = view;
    // Debounced, so a quick second tap is ignored instead of calling send again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tvInputTitle, "field 'tvInputTitle'", SubTextView.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tvInput, "field 'tvInput'", SubEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCommandActivity target = this.target;
    // A second unbind throws, which also keeps the listener removal below from running on a null
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.lyInput = null;
    target.btnSend = null;
    target.tvInputTitle = null;
    target.tvInput = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
