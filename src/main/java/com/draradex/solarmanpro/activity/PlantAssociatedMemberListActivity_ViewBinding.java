/*
 * Binds the member-list screen's back and add buttons, title, more area and pull-to-refresh list
 * to PlantAssociatedMemberListActivity's fields, and routes back and add clicks to onBack and
 * onAdd. The one-argument constructor searches the activity's decor view, so the content view must
 * already be set, as onCreate does before ButterKnife.bind. Click listeners are debounced, and
 * their views are kept so unbind can detach them. unbind clears every bound field and throws if
 * called twice.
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
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantAssociatedMemberListActivity_ViewBinding implements Unbinder {
  private PlantAssociatedMemberListActivity target;

  private View view2131296313;

  private View view2131296311;

  @UiThread
  public PlantAssociatedMemberListActivity_ViewBinding(PlantAssociatedMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantAssociatedMemberListActivity_ViewBinding(final PlantAssociatedMemberListActivity target,
      View source) {
    this.target = target;

    View view;
    // Views with click methods are found without a type check, cast separately, then stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", SubImageButton.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    target.lyMore = Utils.findRequiredViewAsType(source, com.draradex.configlib.R.id.lyMore, "field 'lyMore'", LinearLayout.class);
    target.lvMember = Utils.findRequiredViewAsType(source, R.id.lvMember, "field 'lvMember'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantAssociatedMemberListActivity target = this.target;
    // Guards against a double unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnAdd = null;
    target.lyMore = null;
    target.lvMember = null;

    // Removing the listeners stops these views from holding the activity through them.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
