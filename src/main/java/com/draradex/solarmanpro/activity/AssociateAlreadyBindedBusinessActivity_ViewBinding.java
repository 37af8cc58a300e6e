/*
 * Binds the screen's six views by id from the window's decor view and hooks the back and search
 * buttons to onBack and onSearch. unbind clears those fields and removes both listeners. If any
 * required view is missing from the layout, binding fails at once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class AssociateAlreadyBindedBusinessActivity_ViewBinding implements Unbinder {
  private AssociateAlreadyBindedBusinessActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners later.
   */
  private View btnBackClickView;

  private View tvSearchClickView;

  @UiThread
  public AssociateAlreadyBindedBusinessActivity_ViewBinding(
      AssociateAlreadyBindedBusinessActivity target) {
    // Searching from the decor view covers the whole activity layout, including the title view,
    // whose id comes from the other R class.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociateAlreadyBindedBusinessActivity_ViewBinding(
      final AssociateAlreadyBindedBusinessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", SubEditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onSearch'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", SubTextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    target.lvBusiness = Utils.findRequiredViewAsType(source, R.id.lvBusiness, "field 'lvBusiness'", PullToRefreshListView.class);
    target.lySearch = Utils.findRequiredViewAsType(source, R.id.lySearch, "field 'lySearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateAlreadyBindedBusinessActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.lvBusiness = null;
    target.lySearch = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // back into it after unbind.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
