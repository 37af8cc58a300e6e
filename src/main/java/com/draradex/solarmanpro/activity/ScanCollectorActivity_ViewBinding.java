/*
 * Wires a ScanCollectorActivity's views to its fields and sends the activity's taps and the
 * flashlight toggle to its methods. The constructor looks up each required view in the source
 * view, casts it and stores it on the target. It also keeps a private reference to every view that
 * got a listener. unbind clears the target's fields and detaches those listeners. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class ScanCollectorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private ScanCollectorActivity target;

  /**
   * The views that received listeners are held here, apart from the target's fields, so unbind can
   * still detach listeners from views that have no target field, such as tvInput, ibDoubt and
   * ibBack.
   */
  private View tvReplaceView;

  private View btnFlashlightView;

  private View tvInputView;

  private View ibDoubtView;

  private View ibBackView;

  @UiThread
  public ScanCollectorActivity_ViewBinding(ScanCollectorActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCollectorActivity_ViewBinding(final ScanCollectorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // The title's id comes from the rxwidget library's R class, not the app's.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvReplace, "field 'tvReplace' and method 'toReplace'");
    target.tvReplace = Utils.castView(view, R.id.tvReplace, "field 'tvReplace'", SubTextView.class);
    tvReplaceView = view;
    // The debouncing listener drops extra taps that arrive before the first one has been handled,
    // so a quick double tap calls toReplace once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReplace();
      }
    });
    target.lyReplace = Utils.findRequiredViewAsType(source, R.id.lyReplace, "field 'lyReplace'", LinearLayout.class);
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.btnFlashlight, "field 'btnFlashlight' and method 'onFlashlight'");
    target.btnFlashlight = Utils.castView(view, R.id.btnFlashlight, "field 'btnFlashlight'", ToggleButton.class);
    btnFlashlightView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFlashlight(p1);
      }
    });
    // tvInput has no field on the target; only its click handler is bound, so the error text names
    // just the method.
    view = Utils.findRequiredView(source, R.id.tvInput, "method 'onManual'");
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManual();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibDoubt, "method 'onDoubt'");
    ibDoubtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoubt();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onBack'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCollectorActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that any later call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvReplace = null;
    target.lyReplace = null;
    target.mQRCodeView = null;
    target.btnFlashlight = null;

    // Detaching listeners drops the anonymous classes that capture target, so the views no longer
    // reach the activity after unbind.
    tvReplaceView.setOnClickListener(null);
    tvReplaceView = null;
    ((CompoundButton) btnFlashlightView).setOnCheckedChangeListener(null);
    btnFlashlightView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    ibDoubtView.setOnClickListener(null);
    ibDoubtView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
