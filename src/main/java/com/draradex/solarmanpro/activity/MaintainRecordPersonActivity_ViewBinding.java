/*
 * Binds the back button, title, add button, a layout and the list view of
 * MaintainRecordPersonActivity to its fields, and sends clicks on back and add to onBack and
 * onAdd. The constructor does every lookup at once and keeps the two clickable views. unbind nulls
 * the fields and clears both listeners, and a second call throws.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MaintainRecordPersonActivity_ViewBinding implements Unbinder {
  private MaintainRecordPersonActivity target;

  private View backView;

  private View addView;

  @UiThread
  public MaintainRecordPersonActivity_ViewBinding(MaintainRecordPersonActivity target) {
    // Looks up each id from the decor view, so the view may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainRecordPersonActivity_ViewBinding(final MaintainRecordPersonActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; castView then checks that the view is a
    // SubImageButton.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    backView = view;
    // The debouncing listener passes each accepted click to doClick, which calls the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", SubImageButton.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    target.lyMore = Utils.findRequiredViewAsType(source, com.draradex.configlib.R.id.lyMore, "field 'lyMore'", LinearLayout.class);
    // lvList must be present, because the activity's initView sets its adapter right after
    // binding.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordPersonActivity target = this.target;
    // Once target is null, any further unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnAdd = null;
    target.lyMore = null;
    target.lvList = null;

    // Detaching the listeners removes the references from the views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
