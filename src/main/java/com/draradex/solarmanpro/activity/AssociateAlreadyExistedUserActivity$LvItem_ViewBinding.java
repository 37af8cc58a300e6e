/*
 * Looks up the list row's views by id, stores them in the LvItem fields and sends clicks on the
 * add button to the row's onAdd. It uses ButterKnife's debounced click listener for that button.
 * The one-argument constructor searches the row itself, so the row must already be inflated.
 * unbind clears the fields and the click listener, and it works only once: the cleared target
 * makes a second call throw.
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
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AssociateAlreadyExistedUserActivity$LvItem_ViewBinding implements Unbinder {
  /**
   * The bound row, kept until unbind; null afterwards, which is how unbind detects a repeated
   * call.
   */
  private AssociateAlreadyExistedUserActivity.LvItem target;

  /**
   * Holds the add button view so unbind can remove the click listener it was given.
   */
  private View view2131296311;

  @UiThread
  public AssociateAlreadyExistedUserActivity$LvItem_ViewBinding(AssociateAlreadyExistedUserActivity.LvItem target) {
    // The row is passed as both target and source, so its own view tree is searched for the ids.
    this(target, target);
  }

  @UiThread
  public AssociateAlreadyExistedUserActivity$LvItem_ViewBinding(
      final AssociateAlreadyExistedUserActivity.LvItem target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", SubTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", SubTextView.class);
    target.lyPhone = Utils.findRequiredViewAsType(source, R.id.lyPhone, "field 'lyPhone'", LinearLayout.class);
    target.lyEmail = Utils.findRequiredViewAsType(source, R.id.lyEmail, "field 'lyEmail'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", SubTextView.class);
    // The button is found once without a type so the same view serves as the typed field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", SubImageButton.class);
    view2131296311 = view;
    // The debounced listener filters rapid repeat taps before onAdd runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateAlreadyExistedUserActivity.LvItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.lyPhone = null;
    target.lyEmail = null;
    target.tvStatus = null;
    target.btnAdd = null;

    // Removing the listener drops the button's reference to the listener, which in turn holds the
    // row.
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
