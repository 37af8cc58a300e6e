/*
 * Binds the three views of one area-picker list row to that row's fields by looking each one up by
 * id in a source view, and sets them back to null on unbind. The one-argument constructor uses the
 * row itself as the source view. unbind may run only once: it clears the target first, so a second
 * call finds it null and throws.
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

public class AdministrativeAreaSelectActivity$LvItem_ViewBinding implements Unbinder {
    private AdministrativeAreaSelectActivity.LvItem target;

    @UiThread
    public AdministrativeAreaSelectActivity$LvItem_ViewBinding(AdministrativeAreaSelectActivity.LvItem target) {
        this(target, target);
    }

    @UiThread
    public AdministrativeAreaSelectActivity$LvItem_ViewBinding(AdministrativeAreaSelectActivity.LvItem target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name in its message if the id is not found. The
        // two typed lookups also fail if the view found is not of the given class.
        target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tvSelected, "field 'tvSelected'", SubTextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdministrativeAreaSelectActivity.LvItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dividerLine = null;
        target.tvSelected = null;
        target.ivArrow = null;
    }
}
