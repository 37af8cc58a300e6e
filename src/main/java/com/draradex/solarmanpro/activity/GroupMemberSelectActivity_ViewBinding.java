/*
 * Connects GroupMemberSelectActivity's annotated view fields and click handlers to the views in
 * its layout through ButterKnife's Unbinder contract. The constructor looks up each view by id
 * under a root view, casts it into the activity's field, and attaches debounced click listeners
 * that forward to the activity's handler methods. The views that receive listeners are also kept
 * in this object's own fields, because unbind() clears the activity's fields and still needs them
 * to detach those listeners. The constructor must run once the content view is in place, and
 * unbind() may run only once per binding.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class GroupMemberSelectActivity_ViewBinding implements Unbinder {
  private GroupMemberSelectActivity target;

  /**
   * Each of these holds the exact view given a click listener, so unbind() can set that listener
   * to null even after the matching activity field has been cleared.
   */
  private View btnBackClickView;

  private View lyLevel0ClickView;

  private View lyLevel1ClickView;

  private View lyLevel2ClickView;

  private View lyLevel3ClickView;

  private View lyLevel4ClickView;

  private View tvSearchClickView;

  @UiThread
  public GroupMemberSelectActivity_ViewBinding(GroupMemberSelectActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole window; setContentView must already have run, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberSelectActivity_ViewBinding(final GroupMemberSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the quoted
    // description names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackClickView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been released on the main thread, so a fast double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    // This id comes from the rxwidget library's R class rather than this module's, so the layout
    // must contain a view with that library's tvTitle id.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", SubTextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", SubEditText.class);
    target.lySearch = Utils.findRequiredViewAsType(source, R.id.lySearch, "field 'lySearch'", LinearLayout.class);
    target.tvLevel0 = Utils.findRequiredViewAsType(source, R.id.tvLevel0, "field 'tvLevel0'", SubTextView.class);
    // The level-0 row forwards to onCountry, while rows 1 to 4 below forward to onLevel1 through
    // onLevel4; each row gets its own listener instance bound to the same target.
    view = Utils.findRequiredView(source, R.id.lyLevel0, "field 'lyLevel0' and method 'onCountry'");
    target.lyLevel0 = Utils.castView(view, R.id.lyLevel0, "field 'lyLevel0'", LinearLayout.class);
    lyLevel0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountry();
      }
    });
    target.tvLevel1 = Utils.findRequiredViewAsType(source, R.id.tvLevel1, "field 'tvLevel1'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyLevel1, "field 'lyLevel1' and method 'onLevel1'");
    target.lyLevel1 = Utils.castView(view, R.id.lyLevel1, "field 'lyLevel1'", LinearLayout.class);
    lyLevel1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLevel1();
      }
    });
    target.tvLevel2 = Utils.findRequiredViewAsType(source, R.id.tvLevel2, "field 'tvLevel2'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyLevel2, "field 'lyLevel2' and method 'onLevel2'");
    target.lyLevel2 = Utils.castView(view, R.id.lyLevel2, "field 'lyLevel2'", LinearLayout.class);
    lyLevel2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLevel2();
      }
    });
    target.tvLevel3 = Utils.findRequiredViewAsType(source, R.id.tvLevel3, "field 'tvLevel3'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyLevel3, "field 'lyLevel3' and method 'onLevel3'");
    target.lyLevel3 = Utils.castView(view, R.id.lyLevel3, "field 'lyLevel3'", LinearLayout.class);
    lyLevel3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLevel3();
      }
    });
    target.tvLevel4 = Utils.findRequiredViewAsType(source, R.id.tvLevel4, "field 'tvLevel4'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyLevel4, "field 'lyLevel4' and method 'onLevel4'");
    target.lyLevel4 = Utils.castView(view, R.id.lyLevel4, "field 'lyLevel4'", LinearLayout.class);
    lyLevel4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLevel4();
      }
    });
    // These views are bound without listeners, so unbind() only needs to null their activity
    // fields.
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.lyIndexes = Utils.findRequiredViewAsType(source, R.id.lyIndexes, "field 'lyIndexes'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", SubTextView.class);
    target.lvMember = Utils.findRequiredViewAsType(source, R.id.lvMember, "field 'lvMember'", PullToRefreshListView.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
    // Searched last; a missing tvSearch fails only after every earlier field has been assigned,
    // which leaves the activity partly bound.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onSearch'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", SubTextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberSelectActivity target = this.target;
    // A second unbind() call finds target already null and fails here, so callers must pair each
    // binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step so that a repeat call is rejected even if a later step throws.
    this.target = null;

    // Nulling the activity's fields lets it drop its references to the layout's views.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvComplete = null;
    target.etSearch = null;
    target.lySearch = null;
    target.tvLevel0 = null;
    target.lyLevel0 = null;
    target.tvLevel1 = null;
    target.lyLevel1 = null;
    target.tvLevel2 = null;
    target.lyLevel2 = null;
    target.tvLevel3 = null;
    target.lyLevel3 = null;
    target.tvLevel4 = null;
    target.lyLevel4 = null;
    target.horizontalScrollView = null;
    target.lyIndexes = null;
    target.tvNoData = null;
    target.lvMember = null;
    target.lyRoot = null;
    target.tvSearch = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable from its view tree after unbinding.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    lyLevel0ClickView.setOnClickListener(null);
    lyLevel0ClickView = null;
    lyLevel1ClickView.setOnClickListener(null);
    lyLevel1ClickView = null;
    lyLevel2ClickView.setOnClickListener(null);
    lyLevel2ClickView = null;
    lyLevel3ClickView.setOnClickListener(null);
    lyLevel3ClickView = null;
    lyLevel4ClickView.setOnClickListener(null);
    lyLevel4ClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
