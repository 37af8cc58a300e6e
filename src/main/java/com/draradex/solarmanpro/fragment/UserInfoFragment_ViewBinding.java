/*
 * Connects the views of the fragment's layout to its fields and wires the plant-list row to
 * toPlantList, in the form ButterKnife uses. The constructor resolves every bound view from the
 * source view and assigns it to the target. unbind reverses that by clearing the fields and the
 * click listener, and it may succeed only once per binding.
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

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * Holds the plant-list row so that unbind can remove the click listener set on it.
   */
  private View view2131296881;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or a view of another type, raises an exception that
    // names the field.
    target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tvBasicInfo, "field 'tvBasicInfo'", SubTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.lyName = Utils.findRequiredViewAsType(source, R.id.lyName, "field 'lyName'", LinearLayout.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", SubTextView.class);
    target.lyRole = Utils.findRequiredViewAsType(source, R.id.lyRole, "field 'lyRole'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", SubTextView.class);
    target.lyPhone = Utils.findRequiredViewAsType(source, R.id.lyPhone, "field 'lyPhone'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", SubTextView.class);
    target.lyEmail = Utils.findRequiredViewAsType(source, R.id.lyEmail, "field 'lyEmail'", LinearLayout.class);
    target.lyBaseInfo = Utils.findRequiredViewAsType(source, R.id.lyBaseInfo, "field 'lyBaseInfo'", LinearLayout.class);
    target.tvRelationInfo = Utils.findRequiredViewAsType(source, R.id.tvRelationInfo, "field 'tvRelationInfo'", SubTextView.class);
    // The row is looked up as a plain View first because it serves both as a field and as the
    // click source for toPlantList.
    view = Utils.findRequiredView(source, R.id.lyPlantList, "field 'lyPlantList' and method 'toPlantList'");
    target.lyPlantList = Utils.castView(view, R.id.lyPlantList, "field 'lyPlantList'", LinearLayout.class);
    view2131296881 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not call toPlantList twice.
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
    UserInfoFragment target = this.target;
    // A second unbind finds target null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasicInfo = null;
    target.tvName = null;
    target.lyName = null;
    target.tvRole = null;
    target.lyRole = null;
    target.tvPhone = null;
    target.lyPhone = null;
    target.tvEmail = null;
    target.lyEmail = null;
    target.lyBaseInfo = null;
    target.tvRelationInfo = null;
    target.lyPlantList = null;
    target.lyRelationInfo = null;
    target.mSvInfo = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // fragment.
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
