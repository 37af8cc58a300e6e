/*
 * Binds the back button, title and list of SupportedLanguageListActivity by id and routes
 * back-button clicks to onBack. unbind clears those fields and the click listener.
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

public class SupportedLanguageListActivity_ViewBinding implements Unbinder {
  private SupportedLanguageListActivity target;

  private View view2131296313;

  @UiThread
  public SupportedLanguageListActivity_ViewBinding(SupportedLanguageListActivity target) {
    // Searches the window's decor view, so all three ids must exist in the activity content, or
    // binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportedLanguageListActivity_ViewBinding(final SupportedLanguageListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    // The button is kept in view2131296313 so unbind can still reach it to detach its listener.
    view2131296313 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap calls onBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The title id comes from the rxwidget R class, unlike the other two ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportedLanguageListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.lvList = null;

    // The listener is removed through the stored view, since btnBack has already been nulled.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
