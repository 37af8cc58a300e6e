/*
 * Attaches debounced click listeners to the eight key-setting rows of KeyDataSettingsActivity,
 * each calling the on1 to on8 method with the same number. No activity fields are set. The views
 * are kept only so that unbind can detach the listeners again.
 */
package com.draradex.localmodelib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.localmodelib.R;

public class KeyDataSettingsActivity_ViewBinding implements Unbinder {
  private KeyDataSettingsActivity target;

  /**
   * Each of these fields holds a row view only between construction and unbind, so that unbind can
   * remove its listener.
   */
  private View lyKeyset1View;

  private View lyKeyset2View;

  private View lyKeyset3View;

  private View lyKeyset4View;

  private View lyKeyset5View;

  private View lyKeyset6View;

  private View lyKeyset7View;

  private View lyKeyset8View;

  @UiThread
  public KeyDataSettingsActivity_ViewBinding(KeyDataSettingsActivity target) {
    // With only the activity given, each row is looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyDataSettingsActivity_ViewBinding(final KeyDataSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description names the method
    // that could not be bound.
    view = Utils.findRequiredView(source, R.id.lyKeyset1, "method 'on1'");
    lyKeyset1View = view;
    // The listener holds the final target, so a click calls on1 on the activity even after
    // this.target is cleared. unbind removes the listener to stop that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Debouncing drops a rapid second tap, so one tap opens one command screen.
        target.on1();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyKeyset2, "method 'on2'");
    lyKeyset2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on2();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyKeyset3, "method 'on3'");
    lyKeyset3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on3();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyKeyset4, "method 'on4'");
    lyKeyset4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on4();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyKeyset5, "method 'on5'");
    lyKeyset5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on5();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyKeyset6, "method 'on6'");
    lyKeyset6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on6();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyKeyset7, "method 'on7'");
    lyKeyset7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on7();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyKeyset8, "method 'on8'");
    lyKeyset8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on8();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners are detached in row order. Each field is then nulled so this binding no longer
    // holds the row views.
    lyKeyset1View.setOnClickListener(null);
    lyKeyset1View = null;
    lyKeyset2View.setOnClickListener(null);
    lyKeyset2View = null;
    lyKeyset3View.setOnClickListener(null);
    lyKeyset3View = null;
    lyKeyset4View.setOnClickListener(null);
    lyKeyset4View = null;
    lyKeyset5View.setOnClickListener(null);
    lyKeyset5View = null;
    lyKeyset6View.setOnClickListener(null);
    lyKeyset6View = null;
    lyKeyset7View.setOnClickListener(null);
    lyKeyset7View = null;
    lyKeyset8View.setOnClickListener(null);
    lyKeyset8View = null;
  }
}
