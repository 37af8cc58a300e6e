/*
 * Binds PlantDetailSaveEnergyView's four SubTextView fields by id under source, failing with an
 * exception that names the field when a view is missing or mistyped. unbind clears the target
 * reference, then the fields, and throws IllegalStateException if called twice.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDetailSaveEnergyView_ViewBinding implements Unbinder {
    private PlantDetailSaveEnergyView target;

    @UiThread
    public PlantDetailSaveEnergyView_ViewBinding(PlantDetailSaveEnergyView target) {
        this(target, target);
    }

    @UiThread
    public PlantDetailSaveEnergyView_ViewBinding(PlantDetailSaveEnergyView target, View source) {
        this.target = target;

        // Ids and field names must stay in step with the @BindView annotations in
        // PlantDetailSaveEnergyView.
        target.tvSaveCoal = Utils.findRequiredViewAsType(source, R.id.tvSaveCoal, "field 'tvSaveCoal'", SubTextView.class);
        target.tvReduceCo2 = Utils.findRequiredViewAsType(source, R.id.tvReduceCo2, "field 'tvReduceCo2'", SubTextView.class);
        target.tvPlantTree = Utils.findRequiredViewAsType(source, R.id.tvPlantTree, "field 'tvPlantTree'", SubTextView.class);
        target.tvPlantIncome = Utils.findRequiredViewAsType(source, R.id.tvPlantIncome, "field 'tvPlantIncome'", SubTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlantDetailSaveEnergyView target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSaveCoal = null;
        target.tvReduceCo2 = null;
        target.tvPlantTree = null;
        target.tvPlantIncome = null;
    }
}
