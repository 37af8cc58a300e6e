/*
 * Binds a ListConditionFilterView to its inflated layout by finding tvType, ivType, tagFlowLayout,
 * lyContent, dividerLine and lyTab, and fails during construction if one is absent or of the wrong
 * class. The lyTab row is also wired to switchShow through a debounced listener. unbind nulls
 * every field and removes that listener.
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

public class ListConditionFilterView_ViewBinding implements Unbinder {
  private ListConditionFilterView target;

  /**
   * A separate handle on the clicked view, still valid in unbind after target.lyTab is nulled.
   */
  private View lyTabView;

  @UiThread
  public ListConditionFilterView_ViewBinding(ListConditionFilterView target) {
    this(target, target);
  }

  @UiThread
  public ListConditionFilterView_ViewBinding(final ListConditionFilterView target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", SubTextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    // This id belongs to another module's resource class.
    target.lyContent = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.lyContent, "field 'lyContent'", LinearLayout.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    view = Utils.findRequiredView(source, R.id.lyTab, "field 'lyTab' and method 'switchShow'");
    target.lyTab = Utils.castView(view, R.id.lyTab, "field 'lyTab'", LinearLayout.class);
    lyTabView = view;
    // Debouncing drops a quick repeat tap so the section does not open and close at once.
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
    ListConditionFilterView target = this.target;
    // Guards against unbinding twice, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.ivType = null;
    target.tagFlowLayout = null;
    target.lyContent = null;
    target.dividerLine = null;
    target.lyTab = null;

    lyTabView.setOnClickListener(null);
    lyTabView = null;
  }
}
