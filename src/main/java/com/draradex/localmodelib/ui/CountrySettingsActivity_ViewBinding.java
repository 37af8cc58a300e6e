/*
 * Connects the eleven layout rows lyCountry1 through lyCountry11 to the activity's click handlers
 * on1 through on11, and disconnects them again. The constructor finds each row in the given root
 * view, keeps a reference to it, and installs a listener that forwards the click to the handler
 * with the same number on the target. unbind reverses this by removing each listener and dropping
 * every reference. The calls must come in that order, and unbind may run only once: a second call
 * finds target already null and throws.
 */
package com.draradex.localmodelib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.localmodelib.R;

public class CountrySettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose handlers are called. It is set in the constructor and nulled by unbind,
   * which also uses it as the flag that the binding has been released.
   */
  private CountrySettingsActivity target;

  /**
   * Each row view is kept only so unbind can detach its listener; lyCountry1View through
   * lyCountry11View each pair with the handler of the same number.
   */
  private View lyCountry1View;

  private View lyCountry2View;

  private View lyCountry3View;

  private View lyCountry4View;

  private View lyCountry5View;

  private View lyCountry6View;

  private View lyCountry7View;

  private View lyCountry8View;

  private View lyCountry9View;

  private View lyCountry10View;

  private View lyCountry11View;

  /**
   * Convenience constructor that binds against the activity's decor view, so each row id may sit
   * anywhere in the window's hierarchy.
   */
  @UiThread
  public CountrySettingsActivity_ViewBinding(CountrySettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. The target parameter is final because the anonymous listeners
   * capture it, so they keep calling this exact activity object until unbind removes them.
   */
  @UiThread
  public CountrySettingsActivity_ViewBinding(final CountrySettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the id and the quoted method text if
    // the row is missing. A layout without one of the eleven ids therefore fails at bind time
    // rather than on the first click.
    view = Utils.findRequiredView(source, R.id.lyCountry1, "method 'on1'");
    lyCountry1View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // in the same frame, so a fast double tap calls on1 once. Rows 2 through 11 repeat the same
    // pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on1();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCountry2, "method 'on2'");
    lyCountry2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on2();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCountry3, "method 'on3'");
    lyCountry3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on3();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCountry4, "method 'on4'");
    lyCountry4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on4();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCountry5, "method 'on5'");
    lyCountry5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on5();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCountry6, "method 'on6'");
    lyCountry6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on6();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCountry7, "method 'on7'");
    lyCountry7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on7();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCountry8, "method 'on8'");
    lyCountry8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on8();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCountry9, "method 'on9'");
    lyCountry9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on9();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCountry10, "method 'on10'");
    lyCountry10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on10();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCountry11, "method 'on11'");
    lyCountry11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on11();
      }
    });
  }

  /**
   * Call at most once, on the UI thread. Nulling target first makes a repeated call throw instead
   * of touching the views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed before the reference is dropped, so the anonymous listener, which
    // holds the activity, can no longer be reached through the view after unbind.
    lyCountry1View.setOnClickListener(null);
    lyCountry1View = null;
    lyCountry2View.setOnClickListener(null);
    lyCountry2View = null;
    lyCountry3View.setOnClickListener(null);
    lyCountry3View = null;
    lyCountry4View.setOnClickListener(null);
    lyCountry4View = null;
    lyCountry5View.setOnClickListener(null);
    lyCountry5View = null;
    lyCountry6View.setOnClickListener(null);
    lyCountry6View = null;
    lyCountry7View.setOnClickListener(null);
    lyCountry7View = null;
    lyCountry8View.setOnClickListener(null);
    lyCountry8View = null;
    lyCountry9View.setOnClickListener(null);
    lyCountry9View = null;
    lyCountry10View.setOnClickListener(null);
    lyCountry10View = null;
    lyCountry11View.setOnClickListener(null);
    lyCountry11View = null;
  }
}
