/*
 * Links PreferenceSettingActivity's annotated view fields and click handlers to views found under
 * a root view, and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as that root. Each lookup is required: a missing id or a view of the wrong class
 * throws during construction. Back and complete clicks pass through debouncing listeners to onBack
 * and onComplete.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.ListViewForScrollView;
import com.draradex.solarmanpro.widget.SubTextView;

public class PreferenceSettingActivity_ViewBinding implements Unbinder {
  private PreferenceSettingActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View btnBackClickView;
  private View tvCompleteClickView;

  @UiThread
  public PreferenceSettingActivity_ViewBinding(PreferenceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferenceSettingActivity_ViewBinding(final PreferenceSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onComplete'");
    target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", SubTextView.class);
    tvCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
    target.lvTemp = Utils.findRequiredViewAsType(source, R.id.lvTemp, "field 'lvTemp'", ListViewForScrollView.class);
    target.lyTempUnit = Utils.findRequiredViewAsType(source, R.id.lyTempUnit, "field 'lyTempUnit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferenceSettingActivity target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvComplete = null;
    target.lvTemp = null;
    target.lyTempUnit = null;

    // Removing the listeners stops any later click from calling into an activity whose fields are
    // already null.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvCompleteClickView.setOnClickListener(null);
    tvCompleteClickView = null;
  }
}
