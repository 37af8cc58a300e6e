/*
 * Wires CropImageActivity's views to their layout ids and routes clicks on the cancel and crop
 * labels to onCancel and onCrop. Every lookup is required, so a missing id fails at bind time with
 * the quoted field description. unbind undoes this once: it clears the target's fields and both
 * click listeners, and a second call throws because target is already null.
 */
package com.draradex.solarmanpro.cropimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  /**
   * Held so unbind can detach the listener from the cancel view.
   */
  private View view2131297184;

  /**
   * Held so unbind can detach the listener from the crop view.
   */
  private View view2131297222;

  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    // Binding an activity searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    target.likeView = Utils.findRequiredViewAsType(source, R.id.likeView, "field 'likeView'", LikeQQCropView.class);
    view = Utils.findRequiredView(source, com.draradex.localmode.fsy.R.id.tvCancel, "field 'tvCancel' and method 'onCancel'");
    target.tvCancel = Utils.castView(view, com.draradex.localmode.fsy.R.id.tvCancel, "field 'tvCancel'", SubTextView.class);
    view2131297184 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not cancel or crop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCrop, "field 'tvCrop' and method 'onCrop'");
    target.tvCrop = Utils.castView(view, R.id.tvCrop, "field 'tvCrop'", SubTextView.class);
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCrop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the check above catches any repeat call.
    this.target = null;

    target.likeView = null;
    target.tvCancel = null;
    target.tvCrop = null;

    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
  }
}
