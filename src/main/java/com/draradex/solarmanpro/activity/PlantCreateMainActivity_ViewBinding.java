/*
 * Binds the views of the plant creation screen into fields of a PlantCreateMainActivity and wires
 * that activity's click handlers. The constructor looks up each view by id in a source view
 * hierarchy. It stores the view in the activity and, for twelve of them, attaches a debounced
 * click listener that calls a method on the activity. A matching View field here keeps each of
 * those twelve views. unbind() later uses those fields to detach the listeners, after clearing
 * every bound field on the activity. Bind once and unbind at most once; a second unbind throws.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * Holds the activity and the twelve clickable views between binding and unbinding, so the same
 * instance must be the one later asked to unbind.
 */
public class PlantCreateMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind() runs, and unbind() uses its null value to detect a
     * repeated call.
     */
    private PlantCreateMainActivity target;

    /**
     * These twelve fields keep only the views that got a click listener, and unbind() clears the
     * listener on each one, so adding a new click binding needs a new field here and a matching
     * reset in unbind().
     */
    private View tvBackView;
    private View tvSaveView;
    private View lyRegionView;
    private View lyLocationView;
    private View lyLongitudeView;
    private View lyLatitudeView;
    private View lyTimezoneView;
    private View lyCurrencyView;
    private View lyTypeView;
    private View lyGridTypeView;
    private View ivTipsView;
    private View lyStartDateView;

    /**
     * Binds against the activity's window decor view, so every id looked up below must be
     * reachable from the activity's full window hierarchy.
     */
    @UiThread
    public PlantCreateMainActivity_ViewBinding(PlantCreateMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in source order, and the first id that is missing or of the wrong type throws an
     * IllegalStateException that names the field and method from the description string. Fields
     * assigned before that point stay set.
     */
    @UiThread
    public PlantCreateMainActivity_ViewBinding(final PlantCreateMainActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message when R.id.tvBack is absent,
        // so it names both the field and the handler method that depend on this view.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onBack'");
        // castView checks the found view against SubTextView and throws with this description if
        // the layout uses a different class for the id.
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", SubTextView.class);
        tvBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive while an earlier
        // click is still being debounced, so a fast double tap calls onBack once. The listener
        // captures the final constructor parameter, not this.target, which is why unbind() must
        // remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        // tvTitle is resolved through the com.draradex.rxwidget R class, not the app's R. Its id comes
        // from that library's layout resources, so changing the import to the app's R would look
        // up a different id.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
        // The save button follows the same pattern and calls onSave on each accepted click.
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSave'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", SubTextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSave();
            }
        });
        // Views bound with findRequiredViewAsType, such as etName and its container lyName, are
        // only assigned to the activity and get no listener, so they need no field in this class.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", SubEditText.class);
        target.lyName = Utils.findRequiredViewAsType(source, R.id.lyName, "field 'lyName'", LinearLayout.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", SubTextView.class);
        // Tapping the region row calls toRegion, while tvRegion above is bound only for display.
        view = Utils.findRequiredView(source, R.id.lyRegion, "field 'lyRegion' and method 'toRegion'");
        target.lyRegion = Utils.castView(view, R.id.lyRegion, "field 'lyRegion'", LinearLayout.class);
        lyRegionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toRegion();
            }
        });
        target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", SubEditText.class);
        target.lyAddr = Utils.findRequiredViewAsType(source, R.id.lyAddr, "field 'lyAddr'", LinearLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", SubTextView.class);
        // The location row calls toPickLatLon, while the separate longitude and latitude rows
        // below call toPickLon and toPickLat, so the screen has three distinct entry points for
        // coordinates.
        view = Utils.findRequiredView(source, R.id.lyLocation, "field 'lyLocation' and method 'toPickLatLon'");
        target.lyLocation = Utils.castView(view, R.id.lyLocation, "field 'lyLocation'", LinearLayout.class);
        lyLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toPickLatLon();
            }
        });
        target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tvLongitude, "field 'tvLongitude'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.lyLongitude, "field 'lyLongitude' and method 'toPickLon'");
        target.lyLongitude = Utils.castView(view, R.id.lyLongitude, "field 'lyLongitude'", LinearLayout.class);
        lyLongitudeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toPickLon();
            }
        });
        target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tvLatitude, "field 'tvLatitude'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.lyLatitude, "field 'lyLatitude' and method 'toPickLat'");
        target.lyLatitude = Utils.castView(view, R.id.lyLatitude, "field 'lyLatitude'", LinearLayout.class);
        lyLatitudeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toPickLat();
            }
        });
        // Timezone and currency rows each get their own handler in the same pattern, with the
        // matching text view bound just before them.
        target.tvTimezone = Utils.findRequiredViewAsType(source, R.id.tvTimezone, "field 'tvTimezone'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.lyTimezone, "field 'lyTimezone' and method 'toTimezone'");
        target.lyTimezone = Utils.castView(view, R.id.lyTimezone, "field 'lyTimezone'", LinearLayout.class);
        lyTimezoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toTimezone();
            }
        });
        target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.lyCurrency, "field 'lyCurrency' and method 'toCurrency'");
        target.lyCurrency = Utils.castView(view, R.id.lyCurrency, "field 'lyCurrency'", LinearLayout.class);
        lyCurrencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCurrency();
            }
        });
        // The create-date row is bound without a click handler, unlike the start-date row further
        // down, so tapping it does nothing through this binding.
        target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", SubTextView.class);
        target.lyCreateDate = Utils.findRequiredViewAsType(source, R.id.lyCreateDate, "field 'lyCreateDate'", LinearLayout.class);
        target.etOwnPhone = Utils.findRequiredViewAsType(source, R.id.etOwnPhone, "field 'etOwnPhone'", SubEditText.class);
        target.lyOwnPhone = Utils.findRequiredViewAsType(source, R.id.lyOwnPhone, "field 'lyOwnPhone'", LinearLayout.class);
        target.lyBaseInfo = Utils.findRequiredViewAsType(source, R.id.lyBaseInfo, "field 'lyBaseInfo'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", SubTextView.class);
        // The plant type and grid type rows open pop-ups through showTypePop and showGridPop.
        view = Utils.findRequiredView(source, R.id.lyType, "field 'lyType' and method 'showTypePop'");
        target.lyType = Utils.castView(view, R.id.lyType, "field 'lyType'", LinearLayout.class);
        lyTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showTypePop();
            }
        });
        target.tvGridType = Utils.findRequiredViewAsType(source, R.id.tvGridType, "field 'tvGridType'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.lyGridType, "field 'lyGridType' and method 'showGridPop'");
        target.lyGridType = Utils.castView(view, R.id.lyGridType, "field 'lyGridType'", LinearLayout.class);
        lyGridTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showGridPop();
            }
        });
        // Capacity, rate, azimuth and inclination are plain edit fields with containers and no
        // handlers.
        target.etCapacity = Utils.findRequiredViewAsType(source, R.id.etCapacity, "field 'etCapacity'", SubEditText.class);
        target.lyCapacity = Utils.findRequiredViewAsType(source, R.id.lyCapacity, "field 'lyCapacity'", LinearLayout.class);
        target.etRate = Utils.findRequiredViewAsType(source, R.id.etRate, "field 'etRate'", SubEditText.class);
        target.lyRate = Utils.findRequiredViewAsType(source, R.id.lyRate, "field 'lyRate'", LinearLayout.class);
        target.etAzimuth = Utils.findRequiredViewAsType(source, R.id.etAzimuth, "field 'etAzimuth'", SubEditText.class);
        target.lyAzimuth = Utils.findRequiredViewAsType(source, R.id.lyAzimuth, "field 'lyAzimuth'", LinearLayout.class);
        target.etInclination = Utils.findRequiredViewAsType(source, R.id.etInclination, "field 'etInclination'", SubEditText.class);
        target.lyInclination = Utils.findRequiredViewAsType(source, R.id.lyInclination, "field 'lyInclination'", LinearLayout.class);
        // ivTips is the only clickable view cast to ImageView instead of a LinearLayout or
        // SubTextView, so changing its layout class means changing the class passed to castView.
        view = Utils.findRequiredView(source, R.id.ivTips, "field 'ivTips' and method 'onTips'");
        target.ivTips = Utils.castView(view, R.id.ivTips, "field 'ivTips'", ImageView.class);
        ivTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTips();
            }
        });
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", SubTextView.class);
        // The start-date row calls toPickDate, the last of the twelve click bindings.
        view = Utils.findRequiredView(source, R.id.lyStartDate, "field 'lyStartDate' and method 'toPickDate'");
        target.lyStartDate = Utils.castView(view, R.id.lyStartDate, "field 'lyStartDate'", LinearLayout.class);
        lyStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toPickDate();
            }
        });
        // The remaining cost, price, root and owner views are display or input fields only.
        target.tvCostTitle = Utils.findRequiredViewAsType(source, R.id.tvCostTitle, "field 'tvCostTitle'", SubTextView.class);
        target.etCost = Utils.findRequiredViewAsType(source, R.id.etCost, "field 'etCost'", SubEditText.class);
        target.lyCost = Utils.findRequiredViewAsType(source, R.id.lyCost, "field 'lyCost'", LinearLayout.class);
        target.lySystemInfo = Utils.findRequiredViewAsType(source, R.id.lySystemInfo, "field 'lySystemInfo'", LinearLayout.class);
        target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
        target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceTitle, "field 'tvPriceTitle'", SubTextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", SubEditText.class);
        target.lyPrice = Utils.findRequiredViewAsType(source, R.id.lyPrice, "field 'lyPrice'", LinearLayout.class);
        target.lyIncomeInfo = Utils.findRequiredViewAsType(source, R.id.lyIncomeInfo, "field 'lyIncomeInfo'", LinearLayout.class);
        target.etOwnName = Utils.findRequiredViewAsType(source, R.id.etOwnName, "field 'etOwnName'", SubEditText.class);
        target.lyOwnName = Utils.findRequiredViewAsType(source, R.id.lyOwnName, "field 'lyOwnName'", LinearLayout.class);
        target.etOwnCompany = Utils.findRequiredViewAsType(source, R.id.etOwnCompany, "field 'etOwnCompany'", SubEditText.class);
        target.lyOwnCompany = Utils.findRequiredViewAsType(source, R.id.lyOwnCompany, "field 'lyOwnCompany'", LinearLayout.class);
        target.lyOwnInfo = Utils.findRequiredViewAsType(source, R.id.lyOwnInfo, "field 'lyOwnInfo'", LinearLayout.class);
    }

    /**
     * CallSuper means any subclass that overrides unbind must call this version, or the activity
     * fields and listeners stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        PlantCreateMainActivity target = this.target;
        // Calling unbind a second time reaches this check and throws, because the first call set
        // this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other step, so a failure later in this method still
        // leaves the binding marked as cleared.
        this.target = null;


        // After these assignments the activity must not read any of its bound view fields, since
        // each one is now null.
        target.tvBack = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.etName = null;
        target.lyName = null;
        target.tvRegion = null;
        target.lyRegion = null;
        target.etAddr = null;
        target.lyAddr = null;
        target.tvLocation = null;
        target.lyLocation = null;
        target.tvLongitude = null;
        target.lyLongitude = null;
        target.tvLatitude = null;
        target.lyLatitude = null;
        target.tvTimezone = null;
        target.lyTimezone = null;
        target.tvCurrency = null;
        target.lyCurrency = null;
        target.tvCreateDate = null;
        target.lyCreateDate = null;
        target.etOwnPhone = null;
        target.lyOwnPhone = null;
        target.lyBaseInfo = null;
        target.tvType = null;
        target.lyType = null;
        target.tvGridType = null;
        target.lyGridType = null;
        target.etCapacity = null;
        target.lyCapacity = null;
        target.etRate = null;
        target.lyRate = null;
        target.etAzimuth = null;
        target.lyAzimuth = null;
        target.etInclination = null;
        target.lyInclination = null;
        target.ivTips = null;
        target.tvStartDate = null;
        target.lyStartDate = null;
        target.tvCostTitle = null;
        target.etCost = null;
        target.lyCost = null;
        target.lySystemInfo = null;
        target.lyRoot = null;
        target.tvPriceTitle = null;
        target.etPrice = null;
        target.lyPrice = null;
        target.lyIncomeInfo = null;
        target.etOwnName = null;
        target.lyOwnName = null;
        target.etOwnCompany = null;
        target.lyOwnCompany = null;
        target.lyOwnInfo = null;

        // Each listener holds the activity through the captured constructor parameter, so removing
        // it here stops the view from calling into the activity after unbinding. The order matches
        // the twelve click bindings in the constructor.
        tvBackView.setOnClickListener(null);
        // Dropping the stored view reference after clearing its listener lets the view be released
        // independently of this binding object.
        tvBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        lyRegionView.setOnClickListener(null);
        lyRegionView = null;
        lyLocationView.setOnClickListener(null);
        lyLocationView = null;
        lyLongitudeView.setOnClickListener(null);
        lyLongitudeView = null;
        lyLatitudeView.setOnClickListener(null);
        lyLatitudeView = null;
        lyTimezoneView.setOnClickListener(null);
        lyTimezoneView = null;
        lyCurrencyView.setOnClickListener(null);
        lyCurrencyView = null;
        lyTypeView.setOnClickListener(null);
        lyTypeView = null;
        lyGridTypeView.setOnClickListener(null);
        lyGridTypeView = null;
        ivTipsView.setOnClickListener(null);
        ivTipsView = null;
        // The start-date row is the last stored view, so after this line no listener set by this
        // binding remains attached.
        lyStartDateView.setOnClickListener(null);
        lyStartDateView = null;
    }
}
