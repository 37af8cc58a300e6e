/*
 * Wires GroupMemberInfoFragment's view fields to the widgets of its inflated layout and forwards
 * taps on the plant-list row to toPlantList. The constructor looks up each id under source and
 * stores the result straight into the fragment's package-visible fields. unbind reverses that by
 * nulling every field and detaching the click listener, and it may run only once per binding.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.draradex.solarmanpro.widget.SubTextView;

public class GroupMemberInfoFragment_ViewBinding implements Unbinder {
  private GroupMemberInfoFragment target;

  /**
   * Kept apart from target.lyPlantList so that unbind can still remove the click listener after
   * the target reference has been cleared.
   */
  private View lyPlantListView;

  @UiThread
  public GroupMemberInfoFragment_ViewBinding(final GroupMemberInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the described field when the id is missing from the
    // layout or the view is not of the requested class, so layout ids and field types must stay in
    // step.
    target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tvBasicInfo, "field 'tvBasicInfo'", SubTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.lyName = Utils.findRequiredViewAsType(source, R.id.lyName, "field 'lyName'", LinearLayout.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", SubTextView.class);
    target.lyRole = Utils.findRequiredViewAsType(source, R.id.lyRole, "field 'lyRole'", LinearLayout.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tvGroup, "field 'tvGroup'", SubTextView.class);
    target.lyGroup = Utils.findRequiredViewAsType(source, R.id.lyGroup, "field 'lyGroup'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", SubTextView.class);
    target.lyPhone = Utils.findRequiredViewAsType(source, R.id.lyPhone, "field 'lyPhone'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", SubTextView.class);
    target.lyEmail = Utils.findRequiredViewAsType(source, R.id.lyEmail, "field 'lyEmail'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", SubTextView.class);
    target.lyUserName = Utils.findRequiredViewAsType(source, R.id.lyUserName, "field 'lyUserName'", LinearLayout.class);
    target.tvLastLogin = Utils.findRequiredViewAsType(source, R.id.tvLastLogin, "field 'tvLastLogin'", SubTextView.class);
    target.lyLastLogin = Utils.findRequiredViewAsType(source, R.id.lyLastLogin, "field 'lyLastLogin'", LinearLayout.class);
    target.lyBaseInfo = Utils.findRequiredViewAsType(source, R.id.lyBaseInfo, "field 'lyBaseInfo'", LinearLayout.class);
    target.tvRelationInfo = Utils.findRequiredViewAsType(source, R.id.tvRelationInfo, "field 'tvRelationInfo'", SubTextView.class);
    // The row is fetched as a plain View first because it serves both the lyPlantList field and
    // the click handler, then cast for the field.
    view = Utils.findRequiredView(source, R.id.lyPlantList, "field 'lyPlantList' and method 'toPlantList'");
    target.lyPlantList = Utils.castView(view, R.id.lyPlantList, "field 'lyPlantList'", LinearLayout.class);
    lyPlantListView = view;
    // The debouncing listener collapses rapid repeated taps into one toPlantList call, so a fast
    // double tap does not open the plant list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPlantList();
      }
    });
    target.lyRelationInfo = Utils.findRequiredViewAsType(source, R.id.lyRelationInfo, "field 'lyRelationInfo'", LinearLayout.class);
    target.mSvInfo = Utils.findRequiredViewAsType(source, R.id.mSvInfo, "field 'mSvInfo'", SubScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberInfoFragment target = this.target;
    // Clearing target before the fields makes any second unbind call throw instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasicInfo = null;
    target.tvName = null;
    target.lyName = null;
    target.tvRole = null;
    target.lyRole = null;
    target.tvGroup = null;
    target.lyGroup = null;
    target.tvPhone = null;
    target.lyPhone = null;
    target.tvEmail = null;
    target.lyEmail = null;
    target.tvUserName = null;
    target.lyUserName = null;
    target.tvLastLogin = null;
    target.lyLastLogin = null;
    target.lyBaseInfo = null;
    target.tvRelationInfo = null;
    target.lyPlantList = null;
    target.lyRelationInfo = null;
    target.mSvInfo = null;

    // Removing the listener breaks the path from the old view back to the fragment through the
    // anonymous class, so the fragment is no longer reachable from that view.
    lyPlantListView.setOnClickListener(null);
    lyPlantListView = null;
  }
}
