/*
 * Connects the sixteen annotated view fields of BusinessInfoFragment to an inflated layout and
 * routes taps on the plant-list row to toPlantList; unbind reverses every assignment.
 * ButterKnife.bind(this, view) in onCreateView builds this binder before initView, so updateUI's
 * first run finds its text views set.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessInfoFragment_ViewBinding implements Unbinder {
  private BusinessInfoFragment target;

  /**
   * Held apart from target.lyPlantList so unbind can clear the row's listener after that field has
   * been nulled.
   */
  private View lyPlantListView;

  @UiThread
  public BusinessInfoFragment_ViewBinding(final BusinessInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the layout lacks the id or the view has a different
    // type, so a layout change fails at bind time rather than later in updateUI.
    target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tvBasicInfo, "field 'tvBasicInfo'", SubTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.lyName = Utils.findRequiredViewAsType(source, R.id.lyName, "field 'lyName'", LinearLayout.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", SubTextView.class);
    target.lyRole = Utils.findRequiredViewAsType(source, R.id.lyRole, "field 'lyRole'", LinearLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", SubTextView.class);
    target.lyContact = Utils.findRequiredViewAsType(source, R.id.lyContact, "field 'lyContact'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", SubTextView.class);
    target.lyPhone = Utils.findRequiredViewAsType(source, R.id.lyPhone, "field 'lyPhone'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", SubTextView.class);
    target.lyEmail = Utils.findRequiredViewAsType(source, R.id.lyEmail, "field 'lyEmail'", LinearLayout.class);
    target.lyBaseInfo = Utils.findRequiredViewAsType(source, R.id.lyBaseInfo, "field 'lyBaseInfo'", LinearLayout.class);
    target.tvRelationInfo = Utils.findRequiredViewAsType(source, R.id.tvRelationInfo, "field 'tvRelationInfo'", SubTextView.class);
    // The row serves as both a field and a click source, so a single lookup covers both, and its
    // description names the field and the method.
    view = Utils.findRequiredView(source, R.id.lyPlantList, "field 'lyPlantList' and method 'toPlantList'");
    target.lyPlantList = Utils.castView(view, R.id.lyPlantList, "field 'lyPlantList'", LinearLayout.class);
    lyPlantListView = view;
    // Debouncing keeps a rapid double tap from reaching toPlantList twice and starting the plant
    // list screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPlantList();
      }
    });
    target.lyRelationInfo = Utils.findRequiredViewAsType(source, R.id.lyRelationInfo, "field 'lyRelationInfo'", LinearLayout.class);
    target.mSvInfo = Utils.findRequiredViewAsType(source, R.id.mSvInfo, "field 'mSvInfo'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasicInfo = null;
    target.tvName = null;
    target.lyName = null;
    target.tvRole = null;
    target.lyRole = null;
    target.tvContactName = null;
    target.lyContact = null;
    target.tvPhone = null;
    target.lyPhone = null;
    target.tvEmail = null;
    target.lyEmail = null;
    target.lyBaseInfo = null;
    target.tvRelationInfo = null;
    target.lyPlantList = null;
    target.lyRelationInfo = null;
    target.mSvInfo = null;

    // Removing the listener stops the row from keeping a path back to the fragment through this
    // binder.
    lyPlantListView.setOnClickListener(null);
    lyPlantListView = null;
  }
}
