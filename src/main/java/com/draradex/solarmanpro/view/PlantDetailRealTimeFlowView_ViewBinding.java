/*
 * Connects PlantDetailRealTimeFlowView's @BindView fields to the views of its layout and later
 * releases them. The constructor looks up each id under source with Utils.findRequiredViewAsType
 * and assigns the result to the matching field. That lookup fails with an exception naming the
 * field when a view is missing or of another type. The one-argument constructor uses the view
 * itself as the search root. unbind drops the target reference before nulling every field, so a
 * second unbind throws IllegalStateException.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.BatteryQuantityImageView;
import com.draradex.solarmanpro.widget.PlantEnergyFlowWidget;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDetailRealTimeFlowView_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as cleared.
     */
    private PlantDetailRealTimeFlowView target;

    @UiThread
    public PlantDetailRealTimeFlowView_ViewBinding(PlantDetailRealTimeFlowView target) {
        this(target, target);
    }

    @UiThread
    public PlantDetailRealTimeFlowView_ViewBinding(PlantDetailRealTimeFlowView target, View source) {
        this.target = target;

        // Each id, field name and type here must match a @BindView field in the target. A new
        // field there needs a matching line here and in unbind.
        target.tvFadianPower = Utils.findRequiredViewAsType(source, R.id.tvFadianPower, "field 'tvFadianPower'", SubTextView.class);
        target.lyFadian = Utils.findRequiredViewAsType(source, R.id.lyFadian, "field 'lyFadian'", LinearLayout.class);
        target.tvDianwangPower = Utils.findRequiredViewAsType(source, R.id.tvDianwangPower, "field 'tvDianwangPower'", SubTextView.class);
        target.lyDianWang = Utils.findRequiredViewAsType(source, R.id.lyDianWang, "field 'lyDianWang'", LinearLayout.class);
        target.energyFlowWidget = Utils.findRequiredViewAsType(source, R.id.energyFlowWidget, "field 'energyFlowWidget'", PlantEnergyFlowWidget.class);
        target.tvBatteryPercent = Utils.findRequiredViewAsType(source, R.id.tvBatteryPercent, "field 'tvBatteryPercent'", SubTextView.class);
        target.ivBatteryQuantity = Utils.findRequiredViewAsType(source, R.id.ivBatteryQuantity, "field 'ivBatteryQuantity'", BatteryQuantityImageView.class);
        target.tvDianchiPower = Utils.findRequiredViewAsType(source, R.id.tvDianchiPower, "field 'tvDianchiPower'", SubTextView.class);
        target.lyDianchi = Utils.findRequiredViewAsType(source, R.id.lyDianchi, "field 'lyDianchi'", LinearLayout.class);
        target.tvYongdianPower = Utils.findRequiredViewAsType(source, R.id.tvYongdianPower, "field 'tvYongdianPower'", SubTextView.class);
        target.lyYongdian = Utils.findRequiredViewAsType(source, R.id.lyYongdian, "field 'lyYongdian'", LinearLayout.class);
        target.flCenter = Utils.findRequiredViewAsType(source, R.id.flCenter, "field 'flCenter'", FrameLayout.class);
        target.tvWeini = Utils.findRequiredViewAsType(source, R.id.tvWeini, "field 'tvWeini'", SubTextView.class);
        target.lyWeini = Utils.findRequiredViewAsType(source, R.id.lyWeini, "field 'lyWeini'", LinearLayout.class);
        target.tvFadianji = Utils.findRequiredViewAsType(source, R.id.tvFadianji, "field 'tvFadianji'", SubTextView.class);
        target.lyFadianji = Utils.findRequiredViewAsType(source, R.id.lyFadianji, "field 'lyFadianji'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlantDetailRealTimeFlowView target = this.target;
        // Guards against unbinding twice; the check runs before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views; calling update on the target after this would
        // dereference these null fields.
        target.tvFadianPower = null;
        target.lyFadian = null;
        target.tvDianwangPower = null;
        target.lyDianWang = null;
        target.energyFlowWidget = null;
        target.tvBatteryPercent = null;
        target.ivBatteryQuantity = null;
        target.tvDianchiPower = null;
        target.lyDianchi = null;
        target.tvYongdianPower = null;
        target.lyYongdian = null;
        target.flCenter = null;
        target.tvWeini = null;
        target.lyWeini = null;
        target.tvFadianji = null;
        target.lyFadianji = null;
    }
}
