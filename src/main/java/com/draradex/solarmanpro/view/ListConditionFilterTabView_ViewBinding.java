/*
 * Connects a ListConditionFilterTabView to its layout. Each required id is found, cast and stored
 * in the view's fields, and lyTab also gets a debounced click listener that calls switchShow;
 * unbind undoes both. Any missing or wrongly typed id makes the lookup throw while the binding is
 * being constructed.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ListConditionFilterTabView_ViewBinding implements Unbinder {
  private ListConditionFilterTabView target;

  /**
   * unbind needs this reference to detach the listener after the lyTab field is cleared.
   */
  private View lyTabView;

  @UiThread
  public ListConditionFilterTabView_ViewBinding(ListConditionFilterTabView target) {
    // The single-argument form searches the view's own children.
    this(target, target);
  }

  @UiThread
  public ListConditionFilterTabView_ViewBinding(final ListConditionFilterTabView target,
      View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", SubTextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.lyContent = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.lyContent, "field 'lyContent'", LinearLayout.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    view = Utils.findRequiredView(source, R.id.lyTab, "field 'lyTab' and method 'switchShow'");
    target.lyTab = Utils.castView(view, R.id.lyTab, "field 'lyTab'", LinearLayout.class);
    lyTabView = view;
    // The listener captures the final target, so a click reaches switchShow on the bound instance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchShow();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ListConditionFilterTabView target = this.target;
    // Only one unbind per binding is allowed; a second call sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.ivType = null;
    target.tagFlowLayout = null;
    target.lyContent = null;
    target.dividerLine = null;
    target.lyTab = null;

    // Dropping the listener breaks the link from lyTab to the captured target.
    lyTabView.setOnClickListener(null);
    lyTabView = null;
  }
}
