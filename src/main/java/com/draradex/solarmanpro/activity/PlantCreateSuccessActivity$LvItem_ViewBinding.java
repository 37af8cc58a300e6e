/*
 * Binds the four views of one success-screen list row to the fields of a
 * PlantCreateSuccessActivity.LvItem, and clears them again on unbind. Each lookup searches under
 * the given source and throws if the id is missing or the view has the wrong type. unbind can run
 * only once, because the target is nulled before the fields are cleared.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantCreateSuccessActivity$LvItem_ViewBinding implements Unbinder {
    private PlantCreateSuccessActivity.LvItem target;

    @UiThread
    public PlantCreateSuccessActivity$LvItem_ViewBinding(PlantCreateSuccessActivity.LvItem target) {
        // Passing the row as its own source works because LvItem is itself a View, so its ids are
        // looked up inside the row.
        this(target, target);
    }

    @UiThread
    public PlantCreateSuccessActivity$LvItem_ViewBinding(PlantCreateSuccessActivity.LvItem target, View source) {
        this.target = target;

        target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
        target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", SubTextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", SubTextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlantCreateSuccessActivity.LvItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields means a repeated unbind throws at the check above
        // instead of silently succeeding.
        this.target = null;

        target.dividerLine = null;
        target.tvOperate = null;
        target.tvDesc = null;
        target.ivArrow = null;
    }
}
