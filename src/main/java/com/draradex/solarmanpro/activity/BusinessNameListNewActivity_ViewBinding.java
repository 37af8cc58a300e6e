/*
 * Connects BusinessNameListNewActivity's annotated fields and click handlers to its layout. The
 * constructor looks up four views in the source view and assigns them to the target's fields. It
 * attaches debounced click listeners that forward tvBack to onBack and tvSave to onAdd. unbind
 * nulls the fields, detaches the listeners and can run only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessNameListNewActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as cleared.
   */
  private BusinessNameListNewActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View tvBackView;

  private View tvSaveView;

  @UiThread
  public BusinessNameListNewActivity_ViewBinding(BusinessNameListNewActivity target) {
    // Uses the window's decor view as the source, so setContentView must already have run, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessNameListNewActivity_ViewBinding(final BusinessNameListNewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onBack'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", SubTextView.class);
    tvBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call onBack
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The title comes from the rxwidget library's resources and gets no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onAdd'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", SubTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    target.lyNameList = Utils.findRequiredViewAsType(source, R.id.lyNameList, "field 'lyNameList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessNameListNewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.lyNameList = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
