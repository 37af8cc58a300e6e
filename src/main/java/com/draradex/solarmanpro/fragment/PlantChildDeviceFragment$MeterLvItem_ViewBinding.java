/*
 * Binds a MeterLvItem row's views by id and hooks the tvConfig view so a click calls
 * target.onConfig(); unbind nulls the fields, removes that click listener and releases the row.
 * The tvConfig view is kept in its own field because unbind still needs it after the row's fields
 * are cleared.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantChildDeviceFragment$MeterLvItem_ViewBinding implements Unbinder {
    private PlantChildDeviceFragment.MeterLvItem target;

    private View tvConfigView;

    @UiThread
    public PlantChildDeviceFragment$MeterLvItem_ViewBinding(PlantChildDeviceFragment.MeterLvItem target) {
        this(target, target);
    }

    @UiThread
    public PlantChildDeviceFragment$MeterLvItem_ViewBinding(final PlantChildDeviceFragment.MeterLvItem target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", SubTextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", SubTextView.class);
        target.tvConfigStatus = Utils.findRequiredViewAsType(source, R.id.tvConfigStatus, "field 'tvConfigStatus'", SubTextView.class);
        View view;
        // One required lookup serves both the field and the listener, and the message names both
        // so a missing id points at each use.
        view = Utils.findRequiredView(source, R.id.tvConfig, "field 'tvConfig' and method 'onConfig'");
        target.tvConfig = Utils.castView(view, R.id.tvConfig, "field 'tvConfig'", SubTextView.class);
        tvConfigView = view;
        // Butter Knife's DebouncingOnClickListener ignores further clicks until its re-enable
        // step, posted to the main thread, has run, so a quick double tap calls onConfig once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onConfig();
            }
        });
        target.tvNetWork = Utils.findRequiredViewAsType(source, R.id.tvNetWork, "field 'tvNetWork'", SubTextView.class);
        // ivMore's id comes from com.draradex.localmode.fsy.R, not this module's R, so the row layout
        // must use that id.
        target.ivMore = Utils.findRequiredViewAsType(source, com.draradex.localmode.fsy.R.id.ivMore, "field 'ivMore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlantChildDeviceFragment.MeterLvItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivStatus = null;
        target.tvSn = null;
        target.tvStatus = null;
        target.tvConfigStatus = null;
        target.tvConfig = null;
        target.tvNetWork = null;
        target.ivMore = null;

        // Removing the listener stops clicks from reaching the row whose reference was just
        // dropped.
        tvConfigView.setOnClickListener(null);
        tvConfigView = null;
    }
}
