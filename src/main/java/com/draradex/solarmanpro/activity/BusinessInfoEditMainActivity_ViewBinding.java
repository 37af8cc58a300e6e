/*
 * Binds the business info edit screen's views into the activity's fields and routes taps on back,
 * save and the type, name, area and category rows to the activity's handler methods. Every lookup
 * is required, so construction fails when any of these ids is missing from the layout or has
 * another view type. The constructor must therefore run after the content view is set. unbind()
 * clears the fields and listeners and may be called only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * ButterKnife binding of the business info edit screen (the generated class was missing): its
 * views and the clicks on save, back and the four rows.
 */
public class BusinessInfoEditMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private BusinessInfoEditMainActivity target;
  /**
   * The views that carry click listeners are kept here so unbind() can detach the listeners after
   * the target's fields are cleared.
   */
  private View viewtvSave;
  private View viewlyBusinessType;
  private View viewlyBusinessName;
  private View viewlyBusinessArea;
  private View viewlyBusinessCategory;
  private View viewtvBack;

  @UiThread
  public BusinessInfoEditMainActivity_ViewBinding(BusinessInfoEditMainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInfoEditMainActivity_ViewBinding(final BusinessInfoEditMainActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onBack'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", SubTextView.class);
    viewtvBack = view;
    // A DebouncingOnClickListener ignores a second tap that arrives before the first one has been
    // handled, so a fast double tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSave'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", SubTextView.class);
    viewtvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    // The title id comes from the shared widget library's R class, not from this module's.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyBusinessType, "field 'lyBusinessType' and method 'onBusinessType'");
    target.lyBusinessType = Utils.castView(view, R.id.lyBusinessType, "field 'lyBusinessType'", LinearLayout.class);
    viewlyBusinessType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessType();
      }
    });
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", SubTextView.class);
    // The Red views and the name prefix get no click handlers; they are only bound into fields for
    // the activity to use.
    target.tvBusinessTypeRed = Utils.findRequiredViewAsType(source, R.id.tvBusinessTypeRed, "field 'tvBusinessTypeRed'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyBusinessName, "field 'lyBusinessName' and method 'onBusinessName'");
    target.lyBusinessName = Utils.castView(view, R.id.lyBusinessName, "field 'lyBusinessName'", LinearLayout.class);
    viewlyBusinessName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessName();
      }
    });
    target.tvBusinessNamePre = Utils.findRequiredViewAsType(source, R.id.tvBusinessNamePre, "field 'tvBusinessNamePre'", SubTextView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tvBusinessName, "field 'tvBusinessName'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyBusinessArea, "field 'lyBusinessArea' and method 'onBusinessArea'");
    target.lyBusinessArea = Utils.castView(view, R.id.lyBusinessArea, "field 'lyBusinessArea'", LinearLayout.class);
    viewlyBusinessArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessArea();
      }
    });
    target.tvBusinessArea = Utils.findRequiredViewAsType(source, R.id.tvBusinessArea, "field 'tvBusinessArea'", SubTextView.class);
    target.tvBusinessAreaRed = Utils.findRequiredViewAsType(source, R.id.tvBusinessAreaRed, "field 'tvBusinessAreaRed'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyBusinessCategory, "field 'lyBusinessCategory' and method 'onBusinessCategory'");
    target.lyBusinessCategory = Utils.castView(view, R.id.lyBusinessCategory, "field 'lyBusinessCategory'", LinearLayout.class);
    viewlyBusinessCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessCategory();
      }
    });
    target.tvBusinessCategory = Utils.findRequiredViewAsType(source, R.id.tvBusinessCategory, "field 'tvBusinessCategory'", SubTextView.class);
    target.tvBusinessCategoryRed = Utils.findRequiredViewAsType(source, R.id.tvBusinessCategoryRed, "field 'tvBusinessCategoryRed'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first, so its fields can still be cleared after this.target
    // is set to null.
    BusinessInfoEditMainActivity target = this.target;
    // A second call throws here instead of failing later on the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.lyRoot = null;
    target.lyBusinessType = null;
    target.tvBusinessType = null;
    target.tvBusinessTypeRed = null;
    target.lyBusinessName = null;
    target.tvBusinessNamePre = null;
    target.tvBusinessName = null;
    target.lyBusinessArea = null;
    target.tvBusinessArea = null;
    target.tvBusinessAreaRed = null;
    target.lyBusinessCategory = null;
    target.tvBusinessCategory = null;
    target.tvBusinessCategoryRed = null;

    // Removes the listeners from the kept views so they no longer reference the activity, then
    // drops the views.
    viewtvSave.setOnClickListener(null);
    viewtvSave = null;
    viewlyBusinessType.setOnClickListener(null);
    viewlyBusinessType = null;
    viewlyBusinessName.setOnClickListener(null);
    viewlyBusinessName = null;
    viewlyBusinessArea.setOnClickListener(null);
    viewlyBusinessArea = null;
    viewlyBusinessCategory.setOnClickListener(null);
    viewlyBusinessCategory = null;
    viewtvBack.setOnClickListener(null);
    viewtvBack = null;
  }
}
