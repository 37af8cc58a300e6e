/*
 * Connects one collector list row to its layout. The constructor finds the serial text, the delete
 * text and the divider inside the row's view and stores them on the row. It also gives the delete
 * text a debouncing click listener that calls the row's onDelete. unbind reverses this by clearing
 * those fields and the listener, and it may run only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantCollectorListActivity$LvItem_ViewBinding implements Unbinder {
  private PlantCollectorListActivity.LvItem target;

  private View viewTvDelete;

  @UiThread
  public PlantCollectorListActivity$LvItem_ViewBinding(PlantCollectorListActivity.LvItem target) {
    // With one argument the row is both the target and the view source, so every lookup searches
    // the row's own view tree.
    this(target, target);
  }

  @UiThread
  public PlantCollectorListActivity$LvItem_ViewBinding(final PlantCollectorListActivity.LvItem target,
      View source) {
    this.target = target;

    View view;
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onDelete'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", SubTextView.class);
    // Kept so that unbind can remove the click listener after the row's field is cleared.
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantCollectorListActivity.LvItem target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSn = null;
    target.tvDelete = null;
    target.dividerLine = null;

    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
