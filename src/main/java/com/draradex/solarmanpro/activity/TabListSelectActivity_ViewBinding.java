/*
 * Binds the title, close button, flow layout and two layouts of TabListSelectActivity by id and
 * sends close-button clicks to onBack. unbind nulls those fields and removes the listener, and it
 * throws if run twice.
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
import com.draradex.rxwidget.R;
import com.draradex.solarmanpro.widget.SubTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TabListSelectActivity_ViewBinding implements Unbinder {
  private TabListSelectActivity target;

  private View view2131296317;

  @UiThread
  public TabListSelectActivity_ViewBinding(TabListSelectActivity target) {
    // Searches the window's decor view, so every bound id must exist in the activity content, or
    // binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabListSelectActivity_ViewBinding(final TabListSelectActivity target, View source) {
    this.target = target;

    View view;
    // The plain R here is the rxwidget class, so the tvTitle and lyContent ids come from it, while
    // btnClose, flowLayout and lyRoot use the sinengbusiness R by full name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.btnClose, "field 'btnClose' and method 'onBack'");
    target.btnClose = Utils.castView(view, com.draradex.sinengbusiness.R.id.btnClose, "field 'btnClose'", SubImageButton.class);
    // The button is kept in view2131296317 so unbind can detach its click listener.
    view2131296317 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on close calls onBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.lyContent, "field 'lyContent'", LinearLayout.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabListSelectActivity target = this.target;
    // Clearing target first means any later unbind hits this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnClose = null;
    target.flowLayout = null;
    target.lyContent = null;
    target.lyRoot = null;

    // The listener is removed through the stored view, not the btnClose field nulled above.
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
  }
}
