/*
 * Butter Knife binding that assigns each @BindView field of PlantPictureShowActivity from the
 * layout and forwards btnMore clicks to onMore. ButterKnife.bind builds it, and unbind reverses
 * every assignment. Lookups use the required-view helpers, so a missing id or wrong view type
 * fails during binding and not later.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantPictureShowActivity_ViewBinding implements Unbinder {
  private PlantPictureShowActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View btnMoreClickView;

  @UiThread
  public PlantPictureShowActivity_ViewBinding(PlantPictureShowActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantPictureShowActivity_ViewBinding(final PlantPictureShowActivity target, View source) {
    this.target = target;

    View view;
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", SubTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    // btnMore is fetched as a plain View so the listener can be attached to it, then cast to
    // SubImageButton for the field.
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'onMore'");
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", SubImageButton.class);
    btnMoreClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after an earlier one, so rapid
    // taps run onMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore();
      }
    });
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", ViewPager.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", SubTextView.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantPictureShowActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvTitle = null;
    target.btnMore = null;
    target.customViewPager = null;
    target.tvDescribe = null;
    target.lyRoot = null;
    target.scrollView = null;

    // Removing the listener keeps the button from invoking onMore on an activity whose bindings
    // are gone.
    btnMoreClickView.setOnClickListener(null);
    btnMoreClickView = null;
  }
}
