/*
 * Attaches InputCollectorActivity's views to its fields and links five clickable views to its
 * handlers: btnBack to onBack, btnDoubt to onDoubt, btnFlashlight to onFlashlight, btnConfirm to
 * onConfirm and tvReplace to toReplace. Each clickable view is looked up once, cast into its field
 * and given a debouncing click listener. The same view is also kept in a private field, so unbind
 * can remove the listener later. Every lookup is required, so a layout lacking one of these ids
 * fails while binding.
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

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class InputCollectorActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private InputCollectorActivity target;

  private View btnBackView;

  private View btnDoubtView;

  private View btnFlashlightView;

  private View btnConfirmView;

  private View tvReplaceView;

  @UiThread
  public InputCollectorActivity_ViewBinding(InputCollectorActivity target) {
    // The decor view holds the whole window, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCollectorActivity_ViewBinding(final InputCollectorActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because it is needed for both the field and the listener; the
    // description names both, so a missing-id error says what needed it.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackView = view;
    // The listener holds the final target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDoubt, "field 'btnDoubt' and method 'onDoubt'");
    target.btnDoubt = Utils.castView(view, R.id.btnDoubt, "field 'btnDoubt'", SubImageButton.class);
    btnDoubtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoubt();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFlashlight, "field 'btnFlashlight' and method 'onFlashlight'");
    target.btnFlashlight = Utils.castView(view, R.id.btnFlashlight, "field 'btnFlashlight'", SubImageButton.class);
    btnFlashlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlashlight();
      }
    });
    // etSn has no click handler, so it is found and cast in one step and not kept.
    target.etSn = Utils.findRequiredViewAsType(source, R.id.etSn, "field 'etSn'", SubEditText.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", SubButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    target.lyReplace = Utils.findRequiredViewAsType(source, R.id.lyReplace, "field 'lyReplace'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvReplace, "field 'tvReplace' and method 'toReplace'");
    target.tvReplace = Utils.castView(view, R.id.tvReplace, "field 'tvReplace'", SubTextView.class);
    tvReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReplace();
      }
    });
    // tvTitle's id comes from the rxwidget module's R class, and mIv1 is bound from iv_1.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCollectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.btnBack = null;
    target.btnDoubt = null;
    target.btnFlashlight = null;
    target.etSn = null;
    target.btnConfirm = null;
    target.lyReplace = null;
    target.tvReplace = null;
    target.tvTitle = null;
    target.mIv1 = null;

    // Removing the listeners drops their reference to the activity; the kept views are then
    // released too.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDoubtView.setOnClickListener(null);
    btnDoubtView = null;
    btnFlashlightView.setOnClickListener(null);
    btnFlashlightView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvReplaceView.setOnClickListener(null);
    tvReplaceView = null;
  }
}
