/*
 * Connects one list row's child views to the row's fields and sends taps on its add button to the
 * row's onAdd. unbind undoes all of this. The row itself is the view searched for the ids.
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

public class AssociateAlreadyExistedBusinessActivity$LvItem_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a non-null value means the bindings are still live.
   */
  private AssociateAlreadyExistedBusinessActivity.LvItem target;

  private View view7f0d0034;

  @UiThread
  public AssociateAlreadyExistedBusinessActivity$LvItem_ViewBinding(
      AssociateAlreadyExistedBusinessActivity.LvItem target) {
    // The row is itself a View, so it is both the object whose fields are filled and the root
    // searched for child ids.
    this(target, target);
  }

  @UiThread
  public AssociateAlreadyExistedBusinessActivity$LvItem_ViewBinding(
      final AssociateAlreadyExistedBusinessActivity.LvItem target, View source) {
    this.target = target;

    View view;
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", SubTextView.class);
    // The button is first looked up as a plain View because the same lookup supplies both the
    // field and the click listener. A missing id fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", SubImageButton.class);
    view7f0d0034 = view;
    // Debounced, so taps in quick succession reach onAdd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateAlreadyExistedBusinessActivity.LvItem target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.tvStatus = null;
    target.btnAdd = null;
    target.lyItem = null;

    // Removing the listener drops the button's reference back to the row.
    view7f0d0034.setOnClickListener(null);
    view7f0d0034 = null;
  }
}
