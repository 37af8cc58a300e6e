/*
 * Connects the search screen's back button, search field, search label, tip label and
 * pull-to-refresh list to the activity's fields. Taps on the back button go to onBack and taps on
 * the search label go to onSearch. unbind clears the fields and removes both listeners. Binding
 * must happen after the content view is set, since every id is looked up under the window's decor
 * view.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class AssociateAlreadyExistedBusinessActivity_ViewBinding implements Unbinder {
  private AssociateAlreadyExistedBusinessActivity target;

  /**
   * Held so unbind can detach the back button's listener.
   */
  private View view7f0d000b;

  /**
   * Held so unbind can detach the search label's listener.
   */
  private View view7f0d0015;

  @UiThread
  public AssociateAlreadyExistedBusinessActivity_ViewBinding(
      AssociateAlreadyExistedBusinessActivity target) {
    // Searches the whole window, so binding works only after the layout has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociateAlreadyExistedBusinessActivity_ViewBinding(
      final AssociateAlreadyExistedBusinessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    view7f0d000b = view;
    // Debounced, so a rapid double tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", SubEditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onSearch'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", SubTextView.class);
    view7f0d0015 = view;
    // Debounced the same way, so a double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", SubTextView.class);
    target.lvBusiness = Utils.findRequiredViewAsType(source, R.id.lvBusiness, "field 'lvBusiness'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateAlreadyExistedBusinessActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvTip = null;
    target.lvBusiness = null;

    // Removing the listeners means the two views no longer hold references back to the activity.
    view7f0d000b.setOnClickListener(null);
    view7f0d000b = null;
    view7f0d0015.setOnClickListener(null);
    view7f0d0015 = null;
  }
}
