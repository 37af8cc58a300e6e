/*
 * Binds the views of a plant-information screen to fields of a PlantInformationActivity and wires
 * its two clickable views to the activity's onBack and onEdit handlers. Construction looks up
 * every view under a root view, casts it and stores it on the activity, keeping its own references
 * only to the two clickable views. unbind reverses this by clearing the activity's fields and
 * detaching both listeners, and it may run only once per binding.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * Implements Butter Knife's Unbinder, so the activity can keep this object and call unbind when
 * its views should no longer be referenced.
 */
public class PlantInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; unbind sets it to null, and that null is how
   * a second unbind call is detected.
   */
  private PlantInformationActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the activity's own field
   * is typed as SubImageButton and is nulled separately.
   */
  private View btnBackView;

  /**
   * Kept for the same reason as btnBackView, for the edit view's listener.
   */
  private View tvEditView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window content. Call this only after the activity's content view is set, or the required
   * lookups will find nothing.
   */
  @UiThread
  public PlantInformationActivity_ViewBinding(PlantInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, which lets a caller bind against any view tree that contains all the
   * listed ids.
   */
  @UiThread
  public PlantInformationActivity_ViewBinding(final PlantInformationActivity target, View source) {
    // Stored before any lookup so unbind can later reach the activity; nothing else in the
    // constructor reads it back.
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws an IllegalStateException naming the given description
    // when the id is absent, so a layout missing btnBack fails here rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    // castView throws if the found view is not a SubImageButton, so the declared field type and
    // the layout's element type must agree.
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackView = view;
    // A debouncing listener ignores a second click that arrives before its posted re-enable step
    // runs, so a quick double tap reaches onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target parameter, so this view keeps the activity
        // reachable until unbind removes the listener.
        target.onBack();
      }
    });
    // The title id comes from another module's R class rather than this app's, so the view must
    // exist in the layout under that module's resource id.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    // Same two-step lookup and cast as btnBack, needed because the raw View is also kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onEdit'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", SubTextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEdit();
      }
    });
    // From here on each view is bound with a single findRequiredViewAsType call, which combines
    // the required lookup and the type check; none gets a listener, so no View reference is kept
    // for them.
    target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tvBasicInfo, "field 'tvBasicInfo'", SubTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    // Label views and their LinearLayout rows are bound in pairs, tvX followed by lyX, for each
    // item of the screen.
    target.lyName = Utils.findRequiredViewAsType(source, R.id.lyName, "field 'lyName'", LinearLayout.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", SubTextView.class);
    target.lyAddr = Utils.findRequiredViewAsType(source, R.id.lyAddr, "field 'lyAddr'", LinearLayout.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", SubTextView.class);
    target.lyID = Utils.findRequiredViewAsType(source, R.id.lyID, "field 'lyID'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", SubTextView.class);
    target.lyLocation = Utils.findRequiredViewAsType(source, R.id.lyLocation, "field 'lyLocation'", LinearLayout.class);
    target.tvTimezone = Utils.findRequiredViewAsType(source, R.id.tvTimezone, "field 'tvTimezone'", SubTextView.class);
    target.lyTimezone = Utils.findRequiredViewAsType(source, R.id.lyTimezone, "field 'lyTimezone'", LinearLayout.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", SubTextView.class);
    target.lyCreateDate = Utils.findRequiredViewAsType(source, R.id.lyCreateDate, "field 'lyCreateDate'", LinearLayout.class);
    // Closes the basic-information group, whose container is bound after its rows; the system,
    // income, owner and creator groups below follow the same order.
    target.lyBaseInfo = Utils.findRequiredViewAsType(source, R.id.lyBaseInfo, "field 'lyBaseInfo'", LinearLayout.class);
    target.tvSystemInfo = Utils.findRequiredViewAsType(source, R.id.tvSystemInfo, "field 'tvSystemInfo'", SubTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", SubTextView.class);
    target.lyType = Utils.findRequiredViewAsType(source, R.id.lyType, "field 'lyType'", LinearLayout.class);
    target.tvGridType = Utils.findRequiredViewAsType(source, R.id.tvGridType, "field 'tvGridType'", SubTextView.class);
    target.lyGridType = Utils.findRequiredViewAsType(source, R.id.lyGridType, "field 'lyGridType'", LinearLayout.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tvCapacity, "field 'tvCapacity'", SubTextView.class);
    target.lyCapacity = Utils.findRequiredViewAsType(source, R.id.lyCapacity, "field 'lyCapacity'", LinearLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", SubTextView.class);
    target.lyRate = Utils.findRequiredViewAsType(source, R.id.lyRate, "field 'lyRate'", LinearLayout.class);
    target.tvAzimuth = Utils.findRequiredViewAsType(source, R.id.tvAzimuth, "field 'tvAzimuth'", SubTextView.class);
    target.lyAzimuth = Utils.findRequiredViewAsType(source, R.id.lyAzimuth, "field 'lyAzimuth'", LinearLayout.class);
    target.tvInclination = Utils.findRequiredViewAsType(source, R.id.tvInclination, "field 'tvInclination'", SubTextView.class);
    target.lyInclination = Utils.findRequiredViewAsType(source, R.id.lyInclination, "field 'lyInclination'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", SubTextView.class);
    target.lyStartDate = Utils.findRequiredViewAsType(source, R.id.lyStartDate, "field 'lyStartDate'", LinearLayout.class);
    target.tvStartStatus = Utils.findRequiredViewAsType(source, R.id.tvStartStatus, "field 'tvStartStatus'", SubTextView.class);
    target.lyStartStatus = Utils.findRequiredViewAsType(source, R.id.lyStartStatus, "field 'lyStartStatus'", LinearLayout.class);
    target.lySystemInfo = Utils.findRequiredViewAsType(source, R.id.lySystemInfo, "field 'lySystemInfo'", LinearLayout.class);
    target.tvIncomeInfo = Utils.findRequiredViewAsType(source, R.id.tvIncomeInfo, "field 'tvIncomeInfo'", SubTextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", SubTextView.class);
    target.lyCurrency = Utils.findRequiredViewAsType(source, R.id.lyCurrency, "field 'lyCurrency'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", SubTextView.class);
    target.lyPrice = Utils.findRequiredViewAsType(source, R.id.lyPrice, "field 'lyPrice'", LinearLayout.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", SubTextView.class);
    target.lyCost = Utils.findRequiredViewAsType(source, R.id.lyCost, "field 'lyCost'", LinearLayout.class);
    target.lyIncomeInfo = Utils.findRequiredViewAsType(source, R.id.lyIncomeInfo, "field 'lyIncomeInfo'", LinearLayout.class);
    target.tvOwnInfo = Utils.findRequiredViewAsType(source, R.id.tvOwnInfo, "field 'tvOwnInfo'", SubTextView.class);
    target.tvOwnName = Utils.findRequiredViewAsType(source, R.id.tvOwnName, "field 'tvOwnName'", SubTextView.class);
    target.lyOwnName = Utils.findRequiredViewAsType(source, R.id.lyOwnName, "field 'lyOwnName'", LinearLayout.class);
    target.tvOwnPhone = Utils.findRequiredViewAsType(source, R.id.tvOwnPhone, "field 'tvOwnPhone'", SubTextView.class);
    target.lyOwnPhone = Utils.findRequiredViewAsType(source, R.id.lyOwnPhone, "field 'lyOwnPhone'", LinearLayout.class);
    target.tvOwnCompany = Utils.findRequiredViewAsType(source, R.id.tvOwnCompany, "field 'tvOwnCompany'", SubTextView.class);
    target.lyOwnCompany = Utils.findRequiredViewAsType(source, R.id.lyOwnCompany, "field 'lyOwnCompany'", LinearLayout.class);
    target.lyOwnInfo = Utils.findRequiredViewAsType(source, R.id.lyOwnInfo, "field 'lyOwnInfo'", LinearLayout.class);
    target.tvCreatorInfo = Utils.findRequiredViewAsType(source, R.id.tvCreatorInfo, "field 'tvCreatorInfo'", SubTextView.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tvCreator, "field 'tvCreator'", SubTextView.class);
    target.lyCreator = Utils.findRequiredViewAsType(source, R.id.lyCreator, "field 'lyCreator'", LinearLayout.class);
    target.lyCreatorInfo = Utils.findRequiredViewAsType(source, R.id.lyCreatorInfo, "field 'lyCreatorInfo'", LinearLayout.class);
    // The contact views have no matching LinearLayout rows; every one of them is still required,
    // so the layout must contain all four.
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", SubTextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tvContactPhone, "field 'tvContactPhone'", SubTextView.class);
    target.tvContactEmail = Utils.findRequiredViewAsType(source, R.id.tvContactEmail, "field 'tvContactEmail'", SubTextView.class);
    target.tvContactNameTitle = Utils.findRequiredViewAsType(source, R.id.tvContactNameTitle, "field 'tvContactNameTitle'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantInformationActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing, because the target
    // reference was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, the binding already counts as
    // unbound.
    this.target = null;

    // Nulls every field that the constructor assigned, so the activity stops holding views from
    // this layout.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.tvBasicInfo = null;
    target.tvName = null;
    target.lyName = null;
    target.tvAddr = null;
    target.lyAddr = null;
    target.tvID = null;
    target.lyID = null;
    target.tvLocation = null;
    target.lyLocation = null;
    target.tvTimezone = null;
    target.lyTimezone = null;
    target.tvCreateDate = null;
    target.lyCreateDate = null;
    target.lyBaseInfo = null;
    target.tvSystemInfo = null;
    target.tvType = null;
    target.lyType = null;
    target.tvGridType = null;
    target.lyGridType = null;
    target.tvCapacity = null;
    target.lyCapacity = null;
    target.tvRate = null;
    target.lyRate = null;
    target.tvAzimuth = null;
    target.lyAzimuth = null;
    target.tvInclination = null;
    target.lyInclination = null;
    target.tvStartDate = null;
    target.lyStartDate = null;
    target.tvStartStatus = null;
    target.lyStartStatus = null;
    target.lySystemInfo = null;
    target.tvIncomeInfo = null;
    target.tvCurrency = null;
    target.lyCurrency = null;
    target.tvPrice = null;
    target.lyPrice = null;
    target.tvCost = null;
    target.lyCost = null;
    target.lyIncomeInfo = null;
    target.tvOwnInfo = null;
    target.tvOwnName = null;
    target.lyOwnName = null;
    target.tvOwnPhone = null;
    target.lyOwnPhone = null;
    target.tvOwnCompany = null;
    target.lyOwnCompany = null;
    target.lyOwnInfo = null;
    target.tvCreatorInfo = null;
    target.tvCreator = null;
    target.lyCreator = null;
    target.lyCreatorInfo = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvContactEmail = null;
    target.tvContactNameTitle = null;

    // Removing each listener drops the anonymous listener's captured activity reference from the
    // view; the view field is then cleared so this binding holds no views either.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
