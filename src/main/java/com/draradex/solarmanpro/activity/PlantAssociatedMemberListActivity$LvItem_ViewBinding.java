/*
 * Connects one member row's child views to the fields of PlantAssociatedMemberListActivity.LvItem
 * and routes its clicks back to it, in the ButterKnife view-binding pattern. The constructor finds
 * each required view by id and casts it to the field's type. For the delete text and the row
 * layout, it also keeps the view and installs a debouncing click listener that calls onDelete or
 * onSelect. unbind reverses this by nulling the item's fields and removing both listeners, and it
 * may run only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlantAssociatedMemberListActivity$LvItem_ViewBinding implements Unbinder {
  private PlantAssociatedMemberListActivity.LvItem target;

  private View view2131297237;

  private View view2131296805;

  @UiThread
  public PlantAssociatedMemberListActivity$LvItem_ViewBinding(PlantAssociatedMemberListActivity.LvItem target) {
    // The row item is itself the View searched for its children, so it serves as both target and
    // source.
    this(target, target);
  }

  @UiThread
  public PlantAssociatedMemberListActivity$LvItem_ViewBinding(final PlantAssociatedMemberListActivity.LvItem target, View source) {
    this.target = target;

    View view;
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    // The lookup fails with an error naming this field and method if the row layout lacks the id,
    // so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onDelete'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", SubTextView.class);
    // Kept so that unbind can detach the click listener later.
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyItem, "field 'lyItem' and method 'onSelect'");
    target.lyItem = Utils.castView(view, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantAssociatedMemberListActivity.LvItem target = this.target;
    // A second call finds target already null and throws, so a binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.tvDelete = null;
    target.lyItem = null;

    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
