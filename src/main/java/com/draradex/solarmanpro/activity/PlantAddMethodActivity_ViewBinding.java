/*
 * Binds PlantAddMethodActivity's back button, title and its three list and container pairs to
 * fields, and routes taps on the back button to onBack. The reference to the back button is kept
 * so that unbind can remove its click listener after nulling every field.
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
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.ListViewForScrollView;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantAddMethodActivity_ViewBinding implements Unbinder {
  private PlantAddMethodActivity target;

  private View btnBackView;

  @UiThread
  public PlantAddMethodActivity_ViewBinding(PlantAddMethodActivity target) {
    // Views are looked up from the window's decor view, so setContentView must have run first,
    // which the activity does just before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantAddMethodActivity_ViewBinding(final PlantAddMethodActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout, and its message names both the field
    // and the handler.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    // This reference is kept only so unbind can remove the listener later.
    btnBackView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap does
    // not call onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.lvDevice = Utils.findRequiredViewAsType(source, R.id.lvDevice, "field 'lvDevice'", ListViewForScrollView.class);
    target.lyDevice = Utils.findRequiredViewAsType(source, R.id.lyDevice, "field 'lyDevice'", LinearLayout.class);
    target.lvRelation = Utils.findRequiredViewAsType(source, R.id.lvRelation, "field 'lvRelation'", ListViewForScrollView.class);
    target.lyRelation = Utils.findRequiredViewAsType(source, R.id.lyRelation, "field 'lyRelation'", LinearLayout.class);
    target.lvMaintenance = Utils.findRequiredViewAsType(source, R.id.lvMaintenance, "field 'lvMaintenance'", ListViewForScrollView.class);
    target.lyMaintenance = Utils.findRequiredViewAsType(source, R.id.lyMaintenance, "field 'lyMaintenance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantAddMethodActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.lvDevice = null;
    target.lyDevice = null;
    target.lvRelation = null;
    target.lyRelation = null;
    target.lvMaintenance = null;
    target.lyMaintenance = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
