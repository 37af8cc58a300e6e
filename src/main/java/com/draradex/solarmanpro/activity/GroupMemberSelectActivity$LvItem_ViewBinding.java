/*
 * Binds the three views of one member row to the fields of a GroupMemberSelectActivity.LvItem and
 * sends clicks on the row layout to its onSelect method through a debouncing listener. The
 * constructor looks up each view in the source view and fails if one is missing or has the wrong
 * type. unbind undoes every assignment and detaches the listener, and it may run only once per
 * binding.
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

public class GroupMemberSelectActivity$LvItem_ViewBinding implements Unbinder {
  private GroupMemberSelectActivity.LvItem target;

  /**
   * Kept so unbind can detach the click listener after the target's lyItem field has been cleared.
   */
  private View lyItemView;

  @UiThread
  public GroupMemberSelectActivity$LvItem_ViewBinding(GroupMemberSelectActivity.LvItem target) {
    // Uses the item itself as the source, since LvItem is a View that holds its own layout.
    this(target, target);
  }

  @UiThread
  public GroupMemberSelectActivity$LvItem_ViewBinding(final GroupMemberSelectActivity.LvItem target,
      View source) {
    this.target = target;

    View view;
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyItem, "field 'lyItem' and method 'onSelect'");
    target.lyItem = Utils.castView(view, R.id.lyItem, "field 'lyItem'", LinearLayout.class);
    lyItemView = view;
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
    GroupMemberSelectActivity.LvItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.lyItem = null;

    lyItemView.setOnClickListener(null);
    lyItemView = null;
  }
}
