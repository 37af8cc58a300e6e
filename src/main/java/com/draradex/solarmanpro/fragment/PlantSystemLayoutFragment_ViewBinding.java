/*
 * Connects PlantSystemLayoutFragment to its layout. The constructor looks up each bound field by
 * view id, casting where needed, and attaches click listeners that call toLayout or onGuide on the
 * fragment. unbind reverses this by nulling every field and detaching the listeners, and can run
 * only once per binding.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantSystemLayoutFragment_ViewBinding implements Unbinder {
  private PlantSystemLayoutFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the fragment's fields
   * are already nulled.
   */
  private View lyLayoutClick;
  private View tvLayoutClick;
  private View lyGuideClick;

  @UiThread
  public PlantSystemLayoutFragment_ViewBinding(final PlantSystemLayoutFragment target,
      View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", SubTextView.class);
    target.lySystemLayout = Utils.findRequiredViewAsType(source, R.id.lySystemLayout, "field 'lySystemLayout'", LinearLayout.class);
    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout without
    // this view breaks binding rather than clicks.
    view = Utils.findRequiredView(source, R.id.lyLayout, "field 'lyLayout' and method 'toLayout'");
    target.lyLayout = Utils.castView(view, R.id.lyLayout, "field 'lyLayout'", LinearLayout.class);
    lyLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLayout();
      }
    });
    target.mSvLayout = Utils.findRequiredViewAsType(source, R.id.mSvLayout, "field 'mSvLayout'", SubScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvLayout, "field 'tvLayout' and method 'toLayout'");
    target.tvLayout = Utils.castView(view, R.id.tvLayout, "field 'tvLayout'", SubTextView.class);
    tvLayoutClick = view;
    // The label gets its own listener with the same target, so a tap on either lyLayout or
    // tvLayout runs toLayout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLayout();
      }
    });
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tvMax, "field 'tvMax'", SubTextView.class);
    target.tvColorPoint = Utils.findRequiredViewAsType(source, R.id.tvColorPoint, "field 'tvColorPoint'", SubTextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", SubTextView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.flLayout, "field 'flLayout'", FrameLayout.class);
    target.lyTips = Utils.findRequiredViewAsType(source, R.id.lyTips, "field 'lyTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyGuide, "field 'lyGuide' and method 'onGuide'");
    target.lyGuide = Utils.castView(view, R.id.lyGuide, "field 'lyGuide'", LinearLayout.class);
    lyGuideClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantSystemLayoutFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.lySystemLayout = null;
    target.lyLayout = null;
    target.mSvLayout = null;
    target.tvLayout = null;
    target.tvMax = null;
    target.tvColorPoint = null;
    target.tvMin = null;
    target.flLayout = null;
    target.lyTips = null;
    target.lyGuide = null;

    // Listeners are cleared so the views no longer call into the fragment after unbinding.
    lyLayoutClick.setOnClickListener(null);
    lyLayoutClick = null;
    tvLayoutClick.setOnClickListener(null);
    tvLayoutClick = null;
    lyGuideClick.setOnClickListener(null);
    lyGuideClick = null;
  }
}
