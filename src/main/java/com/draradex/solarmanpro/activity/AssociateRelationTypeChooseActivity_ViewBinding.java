/*
 * Wires the choose screen's views, found in its window, onto its fields and hooks the back button
 * to onBack; unbind clears those fields and the button's listener. Every lookup is required, so a
 * missing id or a wrong view type throws while binding and names the field.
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

public class AssociateRelationTypeChooseActivity_ViewBinding implements Unbinder {
  private AssociateRelationTypeChooseActivity target;

  /**
   * Keeps the back button so unbind can remove its listener after the fields are cleared.
   */
  private View view2131296313;

  @UiThread
  public AssociateRelationTypeChooseActivity_ViewBinding(
      AssociateRelationTypeChooseActivity target) {
    // Searches from the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociateRelationTypeChooseActivity_ViewBinding(
      final AssociateRelationTypeChooseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    view2131296313 = view;
    // The debouncing listener drops repeated taps that arrive before the previous one has been
    // handled, so a quick double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The title id comes from a separate library's resource class, not from the app's own R.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", SubTextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", SubTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", SubTextView.class);
    target.lySearch = Utils.findRequiredViewAsType(source, R.id.lySearch, "field 'lySearch'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateRelationTypeChooseActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvComplete = null;
    target.tvSearch = null;
    target.tvTip = null;
    target.lySearch = null;
    target.lvList = null;

    // Removing the listener drops the button's hold on the activity through the click callback.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
