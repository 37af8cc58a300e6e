/*
 * Binds a TagListSelectActivity's views to its fields and wires two debounced clicks: the back
 * button calls onBack and the search text calls onSearch. The constructor finds each view by id
 * under the source view, casts it to the field's type, and assigns it to the target. The two
 * clickable views are also kept in this object so unbind can remove their listeners. unbind then
 * clears every bound field. A second call to unbind throws IllegalStateException.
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

public class TagListSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private TagListSelectActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View view2131296313;

  private View view2131297432;

  @UiThread
  public TagListSelectActivity_ViewBinding(TagListSelectActivity target) {
    // The window's decor view is the lookup root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagListSelectActivity_ViewBinding(final TagListSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // what the error message names.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    view2131296313 = view;
    // The debouncing listener filters rapid repeated taps, so a burst of taps triggers onBack once
    // rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The title id comes from a different module's R class than the other ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", SubEditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onSearch'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", SubTextView.class);
    view2131297432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    target.lvTag = Utils.findRequiredViewAsType(source, R.id.lvTag, "field 'lvTag'", PullToRefreshListView.class);
    target.lySearch = Utils.findRequiredViewAsType(source, R.id.lySearch, "field 'lySearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagListSelectActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.lvTag = null;
    target.lySearch = null;

    // Removing the listeners drops the views' references to the target's callbacks.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
  }
}
