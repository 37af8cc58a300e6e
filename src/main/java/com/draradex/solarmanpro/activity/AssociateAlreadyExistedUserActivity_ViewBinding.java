/*
 * Looks up the activity's user list and search field by id and sends clicks on the search text and
 * back button to onSearch and onClick through debounced listeners. The one-argument constructor
 * searches the window's decor view, so setContentView must already have run. unbind clears both
 * fields and both listeners and throws if called a second time.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;

public class AssociateAlreadyExistedUserActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which marks the bindings as cleared.
   */
  private AssociateAlreadyExistedUserActivity target;

  /**
   * The search and back button views are kept so unbind can remove their listeners.
   */
  private View view2131297432;

  private View view2131296313;

  @UiThread
  public AssociateAlreadyExistedUserActivity_ViewBinding(AssociateAlreadyExistedUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociateAlreadyExistedUserActivity_ViewBinding(
      final AssociateAlreadyExistedUserActivity target, View source) {
    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvUser, "field 'lvList'", PullToRefreshListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", SubEditText.class);
    // Only a click handler is bound here; the search view has no field.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onSearch'");
    view2131297432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can check its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateAlreadyExistedUserActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.etSearch = null;

    view2131297432.setOnClickListener(null);
    view2131297432 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
