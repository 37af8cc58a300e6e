/*
 * Connects the eight rows lyCommon1 through lyCommon8 of GeneralSettingsActivity to its handlers
 * on1 through on8, and disconnects them in unbind. The constructor finds each row in the root
 * view, stores it, and installs a listener that forwards clicks to the handler with the same
 * number. unbind removes all eight listeners and references, and may run only once.
 */
package com.draradex.localmodelib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.localmodelib.R;

public class GeneralSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null between construction and unbind.
   */
  private GeneralSettingsActivity target;

  private View lyCommon1View;

  private View lyCommon2View;

  private View lyCommon3View;

  private View lyCommon4View;

  private View lyCommon5View;

  private View lyCommon6View;

  private View lyCommon7View;

  private View lyCommon8View;

  /**
   * Binds against the decor view, so the rows may sit anywhere in the activity's window.
   */
  @UiThread
  public GeneralSettingsActivity_ViewBinding(GeneralSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralSettingsActivity_ViewBinding(final GeneralSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException mentioning on1 if the layout lacks lyCommon1. Binding stops
    // at the first missing row, so any rows after it get no listener.
    view = Utils.findRequiredView(source, R.id.lyCommon1, "method 'on1'");
    lyCommon1View = view;
    // Debouncing collapses a rapid double tap into one call, so a single click opens one command
    // screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on1();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCommon2, "method 'on2'");
    lyCommon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on2();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCommon3, "method 'on3'");
    lyCommon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on3();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCommon4, "method 'on4'");
    lyCommon4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on4();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCommon5, "method 'on5'");
    lyCommon5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on5();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCommon6, "method 'on6'");
    lyCommon6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on6();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCommon7, "method 'on7'");
    lyCommon7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on7();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCommon8, "method 'on8'");
    lyCommon8View = view;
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
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener frees the captured activity from views that may outlive this binding.
    lyCommon1View.setOnClickListener(null);
    lyCommon1View = null;
    lyCommon2View.setOnClickListener(null);
    lyCommon2View = null;
    lyCommon3View.setOnClickListener(null);
    lyCommon3View = null;
    lyCommon4View.setOnClickListener(null);
    lyCommon4View = null;
    lyCommon5View.setOnClickListener(null);
    lyCommon5View = null;
    lyCommon6View.setOnClickListener(null);
    lyCommon6View = null;
    lyCommon7View.setOnClickListener(null);
    lyCommon7View = null;
    lyCommon8View.setOnClickListener(null);
    lyCommon8View = null;
  }
}
