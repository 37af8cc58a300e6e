/*
 * Populates the view fields of a DtuLvItem row from its layout and clears them on unbind. The row
 * reference held here marks whether the binding is live: it is set in the constructor and nulled
 * at the start of unbind.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantChildDeviceFragment$DtuLvItem_ViewBinding implements Unbinder {
    private PlantChildDeviceFragment.DtuLvItem target;

    @UiThread
    public PlantChildDeviceFragment$DtuLvItem_ViewBinding(PlantChildDeviceFragment.DtuLvItem target) {
        // The row is passed as the source view, so its ids are resolved within the row's own
        // hierarchy.
        this(target, target);
    }

    @UiThread
    public PlantChildDeviceFragment$DtuLvItem_ViewBinding(PlantChildDeviceFragment.DtuLvItem target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this throw IllegalStateException quoting
        // the field, so the layout must hold every id bound below.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", SubTextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", SubTextView.class);
        target.tvNetWork = Utils.findRequiredViewAsType(source, R.id.tvNetWork, "field 'tvNetWork'", SubTextView.class);
        // ivMore's id comes from com.draradex.localmode.fsy.R, not this module's R, so the row layout
        // must use that id.
        target.ivMore = Utils.findRequiredViewAsType(source, com.draradex.localmode.fsy.R.id.ivMore, "field 'ivMore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlantChildDeviceFragment.DtuLvItem target = this.target;
        // Rejects a second unbind, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivStatus = null;
        target.tvSn = null;
        target.tvStatus = null;
        target.tvNetWork = null;
        target.ivMore = null;
    }
}
