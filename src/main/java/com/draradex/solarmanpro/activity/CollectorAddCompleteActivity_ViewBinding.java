/*
 * Connects CollectorAddCompleteActivity's header buttons, texts and list to the views with those
 * ids under the window's decor view. It wires the back and complete buttons to the activity's
 * onBack and onNext through Butter Knife's DebouncingOnClickListener, which drops rapid repeat
 * clicks. unbind clears every field, removes both listeners and throws IllegalStateException if
 * the bindings were already cleared.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class CollectorAddCompleteActivity_ViewBinding implements Unbinder {
  private CollectorAddCompleteActivity target;

  private View btnBackClickView;

  private View tvCompleteClickView;

  @UiThread
  public CollectorAddCompleteActivity_ViewBinding(CollectorAddCompleteActivity target) {
    // Searches the whole window, so it must run after the activity's setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectorAddCompleteActivity_ViewBinding(final CollectorAddCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    // Kept so that unbind can detach the listener later.
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onNext'");
    target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", SubTextView.class);
    tvCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'tvSuccess'", SubTextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorAddCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvComplete = null;
    target.tvSuccess = null;
    target.lvList = null;

    // Removing the listeners stops the views from calling back into the released activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvCompleteClickView.setOnClickListener(null);
    tvCompleteClickView = null;
  }
}
