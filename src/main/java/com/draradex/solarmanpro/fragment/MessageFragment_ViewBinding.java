/*
 * Binds MessageFragment's title, list and container fields to views in its layout and clears them
 * in unbind. The title id comes from the imported rxwidget R, while the list and container ids are
 * qualified with the sinengbusiness R, matching the fragment's BindView annotations. A missing or
 * wrongly typed view makes findRequiredViewAsType fail while binding.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.rxwidget.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lvMessage, "field 'lvMessage'", ListView.class);
    target.lvContainer = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lvContainer, "field 'lvContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvMessage = null;
    target.lvContainer = null;
  }
}
