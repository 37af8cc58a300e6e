/*
 * Uses ButterKnife to bind the PlantEditMainActivity layout to the activity. The constructor finds
 * every required view under a root view and assigns it to a field of the target. For ten of those
 * views it also attaches a debouncing click listener that calls a handler on the activity, and it
 * keeps each of those ten clickable views in a field of this binding. unbind reverses this work
 * exactly once: it clears all of the activity's view fields, then removes the listeners through
 * the binding's own references and drops those references.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantEditMainActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and that null is how unbind detects a repeated call.
   */
  private PlantEditMainActivity target;

  /**
   * The binding keeps its own reference to each clickable view, one for each listener attached in
   * the constructor. unbind can therefore still reach these views after it has nulled the
   * activity's fields.
   */
  private View view2131297169;

  private View view2131297428;

  private View view2131296897;

  private View view2131296837;

  private View view2131296939;

  private View view2131296942;

  private View view2131296788;

  private View view2131296590;

  private View view2131296920;

  private View view2131296753;

  @UiThread
  public PlantEditMainActivity_ViewBinding(PlantEditMainActivity target) {
    // Lookups are rooted at the window's decor view, which contains the layout only once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantEditMainActivity_ViewBinding(final PlantEditMainActivity target, View source) {
    // target is stored first so unbind can find it. The lookups run in the order below, and the
    // first view that is missing or of the wrong type throws, leaving the earlier fields already
    // assigned.
    this.target = target;

    View view;
    // A view that is both a field and a click source is found untyped first and then cast. The
    // same instance is then stored on the target, kept by the binding, and given the listener.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onBack'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", SubTextView.class);
    view2131297169 = view;
    // The debouncing listener ignores a click that arrives before the main thread has run the
    // re-enable posted by the previous accepted click. That gate is static in the library, so a
    // quick tap on tvSave right after tvBack can also be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    // This id comes from the rxwidget module's R class rather than this app's R, and the view with
    // that id must still sit inside this hierarchy or the lookup throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSave'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", SubTextView.class);
    view2131297428 = view;
    // onSave is reached only through this listener, and unbind removes it, so after unbind a tap
    // on tvSave runs nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", SubEditText.class);
    target.lyName = Utils.findRequiredViewAsType(source, R.id.lyName, "field 'lyName'", LinearLayout.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", SubTextView.class);
    // Here the whole row container takes the click, not its text view; tvRegion above is bound
    // only as a field.
    view = Utils.findRequiredView(source, R.id.lyRegion, "field 'lyRegion' and method 'toRegion'");
    target.lyRegion = Utils.castView(view, R.id.lyRegion, "field 'lyRegion'", LinearLayout.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRegion();
      }
    });
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", SubEditText.class);
    target.lyAddr = Utils.findRequiredViewAsType(source, R.id.lyAddr, "field 'lyAddr'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", SubTextView.class);
    // Only the location row opens toPickLatLon; the longitude and latitude views below are bound
    // as fields with no listener.
    view = Utils.findRequiredView(source, R.id.lyLocation, "field 'lyLocation' and method 'toPickLatLon'");
    target.lyLocation = Utils.castView(view, R.id.lyLocation, "field 'lyLocation'", LinearLayout.class);
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPickLatLon();
      }
    });
    target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tvLongitude, "field 'tvLongitude'", SubTextView.class);
    target.lyLongitude = Utils.findRequiredViewAsType(source, R.id.lyLongitude, "field 'lyLongitude'", LinearLayout.class);
    target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tvLatitude, "field 'tvLatitude'", SubTextView.class);
    target.lyLatitude = Utils.findRequiredViewAsType(source, R.id.lyLatitude, "field 'lyLatitude'", LinearLayout.class);
    target.tvTimezone = Utils.findRequiredViewAsType(source, R.id.tvTimezone, "field 'tvTimezone'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyTimezone, "field 'lyTimezone' and method 'toTimezone'");
    target.lyTimezone = Utils.castView(view, R.id.lyTimezone, "field 'lyTimezone'", LinearLayout.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTimezone();
      }
    });
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", SubTextView.class);
    target.lyCreateDate = Utils.findRequiredViewAsType(source, R.id.lyCreateDate, "field 'lyCreateDate'", LinearLayout.class);
    target.lyBaseInfo = Utils.findRequiredViewAsType(source, R.id.lyBaseInfo, "field 'lyBaseInfo'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", SubTextView.class);
    // Type and grid type each get a separate listener calling a separate handler; nothing is
    // shared between the two rows.
    view = Utils.findRequiredView(source, R.id.lyType, "field 'lyType' and method 'showTypePop'");
    target.lyType = Utils.castView(view, R.id.lyType, "field 'lyType'", LinearLayout.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTypePop();
      }
    });
    target.tvGridType = Utils.findRequiredViewAsType(source, R.id.tvGridType, "field 'tvGridType'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyGridType, "field 'lyGridType' and method 'showGridPop'");
    target.lyGridType = Utils.castView(view, R.id.lyGridType, "field 'lyGridType'", LinearLayout.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showGridPop();
      }
    });
    // The entry fields from here down to lyInclination are bound as plain fields, and no listener
    // or watcher is attached to them here.
    target.etCapacity = Utils.findRequiredViewAsType(source, R.id.etCapacity, "field 'etCapacity'", SubEditText.class);
    target.lyCapacity = Utils.findRequiredViewAsType(source, R.id.lyCapacity, "field 'lyCapacity'", LinearLayout.class);
    target.etRate = Utils.findRequiredViewAsType(source, R.id.etRate, "field 'etRate'", SubEditText.class);
    target.lyRate = Utils.findRequiredViewAsType(source, R.id.lyRate, "field 'lyRate'", LinearLayout.class);
    target.etAzimuth = Utils.findRequiredViewAsType(source, R.id.etAzimuth, "field 'etAzimuth'", SubEditText.class);
    target.lyAzimuth = Utils.findRequiredViewAsType(source, R.id.lyAzimuth, "field 'lyAzimuth'", LinearLayout.class);
    target.etInclination = Utils.findRequiredViewAsType(source, R.id.etInclination, "field 'etInclination'", SubEditText.class);
    target.lyInclination = Utils.findRequiredViewAsType(source, R.id.lyInclination, "field 'lyInclination'", LinearLayout.class);
    // ivTips is cast to the framework ImageView rather than one of the Sub* widgets, so a view of
    // another type at that id makes the cast fail.
    view = Utils.findRequiredView(source, R.id.ivTips, "field 'ivTips' and method 'onTips'");
    target.ivTips = Utils.castView(view, R.id.ivTips, "field 'ivTips'", ImageView.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTips();
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyStartDate, "field 'lyStartDate' and method 'toPickDate'");
    target.lyStartDate = Utils.castView(view, R.id.lyStartDate, "field 'lyStartDate'", LinearLayout.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPickDate();
      }
    });
    // lySystemInfo, like lyBaseInfo, lyIncomeInfo and lyOwnInfo, is a section container that is
    // bound without a click handler.
    target.lySystemInfo = Utils.findRequiredViewAsType(source, R.id.lySystemInfo, "field 'lySystemInfo'", LinearLayout.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyCurrency, "field 'lyCurrency' and method 'toCurrency'");
    target.lyCurrency = Utils.castView(view, R.id.lyCurrency, "field 'lyCurrency'", LinearLayout.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCurrency();
      }
    });
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceTitle, "field 'tvPriceTitle'", SubTextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", SubEditText.class);
    target.lyPrice = Utils.findRequiredViewAsType(source, R.id.lyPrice, "field 'lyPrice'", LinearLayout.class);
    target.tvCostTitle = Utils.findRequiredViewAsType(source, R.id.tvCostTitle, "field 'tvCostTitle'", SubTextView.class);
    target.etCost = Utils.findRequiredViewAsType(source, R.id.etCost, "field 'etCost'", SubEditText.class);
    target.lyCost = Utils.findRequiredViewAsType(source, R.id.lyCost, "field 'lyCost'", LinearLayout.class);
    target.lyIncomeInfo = Utils.findRequiredViewAsType(source, R.id.lyIncomeInfo, "field 'lyIncomeInfo'", LinearLayout.class);
    target.etOwnName = Utils.findRequiredViewAsType(source, R.id.etOwnName, "field 'etOwnName'", SubEditText.class);
    target.lyOwnName = Utils.findRequiredViewAsType(source, R.id.lyOwnName, "field 'lyOwnName'", LinearLayout.class);
    target.etOwnPhone = Utils.findRequiredViewAsType(source, R.id.etOwnPhone, "field 'etOwnPhone'", SubEditText.class);
    target.lyOwnPhone = Utils.findRequiredViewAsType(source, R.id.lyOwnPhone, "field 'lyOwnPhone'", LinearLayout.class);
    target.etOwnCompany = Utils.findRequiredViewAsType(source, R.id.etOwnCompany, "field 'etOwnCompany'", SubEditText.class);
    target.lyOwnCompany = Utils.findRequiredViewAsType(source, R.id.lyOwnCompany, "field 'lyOwnCompany'", LinearLayout.class);
    target.lyOwnInfo = Utils.findRequiredViewAsType(source, R.id.lyOwnInfo, "field 'lyOwnInfo'", LinearLayout.class);
    // lyRoot is looked up last, so a layout without it fails only after every other field has been
    // assigned.
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
  }

  /**
   * A subclass that overrides unbind must call this method, or the fields and listeners below stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlantEditMainActivity target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are removed. Removal still works because it goes
    // through the binding's own view fields, not these target fields.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.toolbar = null;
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
    target.tvCreateDate = null;
    target.lyCreateDate = null;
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
    target.lySystemInfo = null;
    target.tvCurrency = null;
    target.lyCurrency = null;
    target.tvPriceTitle = null;
    target.etPrice = null;
    target.lyPrice = null;
    target.tvCostTitle = null;
    target.etCost = null;
    target.lyCost = null;
    target.lyIncomeInfo = null;
    target.etOwnName = null;
    target.lyOwnName = null;
    target.etOwnPhone = null;
    target.lyOwnPhone = null;
    target.etOwnCompany = null;
    target.lyOwnCompany = null;
    target.lyOwnInfo = null;
    target.lyRoot = null;

    // Each anonymous listener captures the final target parameter, so clearing it stops the view
    // from keeping the activity reachable through that listener.
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
  }
}
