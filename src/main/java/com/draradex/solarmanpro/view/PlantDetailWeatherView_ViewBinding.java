/*
 * Connects PlantDetailWeatherView to its layout. The constructor looks up each view by id under
 * source, checks its type, stores it in the view's fields and sends clicks on the refresh icon to
 * onRefresh through a debouncing listener. unbind reverses all of this by clearing the fields and
 * the listener, and it may run only once for each binding instance.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantDetailWeatherView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as the sign that bindings are already cleared.
   */
  private PlantDetailWeatherView target;

  /**
   * Keeps the refresh icon so unbind can remove its click listener after the target's fields are
   * gone.
   */
  private View view2131296573;

  @UiThread
  public PlantDetailWeatherView_ViewBinding(PlantDetailWeatherView target) {
    // With a single argument the view searches its own children.
    this(target, target);
  }

  @UiThread
  public PlantDetailWeatherView_ViewBinding(final PlantDetailWeatherView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, with a message naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onRefresh'");
    target.ivRefresh = Utils.castView(view, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    view2131296573 = view;
    // DebouncingOnClickListener ignores repeated taps that come too close together, so a double
    // tap does not start two refresh requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh();
      }
    });
    // findRequiredViewAsType finds the view and checks its class in one step, and throws with the
    // field name when the view is missing or of another type.
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.ivWeather, "field 'ivWeather'", ImageView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'", SubTextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'", SubTextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tvWeek, "field 'tvWeek'", SubTextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", SubTextView.class);
    target.tvTempRange = Utils.findRequiredViewAsType(source, R.id.tvTempRange, "field 'tvTempRange'", SubTextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tvWind, "field 'tvWind'", SubTextView.class);
    target.tvSunrise = Utils.findRequiredViewAsType(source, R.id.tvSunrise, "field 'tvSunrise'", SubTextView.class);
    target.tvSunset = Utils.findRequiredViewAsType(source, R.id.tvSunset, "field 'tvSunset'", SubTextView.class);
    target.tvWeek1 = Utils.findRequiredViewAsType(source, R.id.tvWeek1, "field 'tvWeek1'", SubTextView.class);
    target.ivWeather1 = Utils.findRequiredViewAsType(source, R.id.ivWeather1, "field 'ivWeather1'", ImageView.class);
    target.tvWind1 = Utils.findRequiredViewAsType(source, R.id.tvWind1, "field 'tvWind1'", SubTextView.class);
    target.tvTempRange1 = Utils.findRequiredViewAsType(source, R.id.tvTempRange1, "field 'tvTempRange1'", SubTextView.class);
    target.tvWeek2 = Utils.findRequiredViewAsType(source, R.id.tvWeek2, "field 'tvWeek2'", SubTextView.class);
    target.ivWeather2 = Utils.findRequiredViewAsType(source, R.id.ivWeather2, "field 'ivWeather2'", ImageView.class);
    target.tvWind2 = Utils.findRequiredViewAsType(source, R.id.tvWind2, "field 'tvWind2'", SubTextView.class);
    target.tvTempRange2 = Utils.findRequiredViewAsType(source, R.id.tvTempRange2, "field 'tvTempRange2'", SubTextView.class);
    target.tvWeek3 = Utils.findRequiredViewAsType(source, R.id.tvWeek3, "field 'tvWeek3'", SubTextView.class);
    target.ivWeather3 = Utils.findRequiredViewAsType(source, R.id.ivWeather3, "field 'ivWeather3'", ImageView.class);
    target.tvWind3 = Utils.findRequiredViewAsType(source, R.id.tvWind3, "field 'tvWind3'", SubTextView.class);
    target.tvTempRange3 = Utils.findRequiredViewAsType(source, R.id.tvTempRange3, "field 'tvTempRange3'", SubTextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateDate, "field 'tvUpdateDate'", SubTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", SubTextView.class);
    target.tvTempUnit = Utils.findRequiredViewAsType(source, R.id.tvTempUnit, "field 'tvTempUnit'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because the field is cleared on the next line. A second unbind finds
    // null and throws IllegalStateException.
    PlantDetailWeatherView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRefresh = null;
    target.ivWeather = null;
    target.tvTemp = null;
    target.tvWeather = null;
    target.tvWeek = null;
    target.tvLocation = null;
    target.tvTempRange = null;
    target.tvWind = null;
    target.tvSunrise = null;
    target.tvSunset = null;
    target.tvWeek1 = null;
    target.ivWeather1 = null;
    target.tvWind1 = null;
    target.tvTempRange1 = null;
    target.tvWeek2 = null;
    target.ivWeather2 = null;
    target.tvWind2 = null;
    target.tvTempRange2 = null;
    target.tvWeek3 = null;
    target.ivWeather3 = null;
    target.tvWind3 = null;
    target.tvTempRange3 = null;
    target.tvUpdateDate = null;
    target.tvDate = null;
    target.tvTempUnit = null;

    // Removing the listener stops the refresh icon from holding onto the unbound view through the
    // anonymous listener.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
