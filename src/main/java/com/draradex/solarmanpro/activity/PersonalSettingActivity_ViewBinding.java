/*
 * Connects PersonalSettingActivity's back button, title and two setting rows to its fields and
 * sends clicks to its handlers. The constructor finds each view under the root and casts it to the
 * field's type. For the three clickable views it stores the view and attaches a debounced listener
 * that calls onBack, toModifyInformation or toModifyPreference. unbind clears the target fields
 * and those listeners, and it may run only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PersonalSettingActivity_ViewBinding implements Unbinder {
  private PersonalSettingActivity target;

  /**
   * Holds one clickable view each, so unbind can detach its listener; the title view gets no entry
   * because nothing listens on it.
   */
  private View view2131296313;

  private View view2131296801;

  private View view2131296888;

  /**
   * Searches the whole activity window through its decor view, which requires the content view to
   * be set beforehand.
   */
  @UiThread
  public PersonalSettingActivity_ViewBinding(PersonalSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalSettingActivity_ViewBinding(final PersonalSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    view2131296313 = view;
    // The debounced listener ignores rapid repeat taps, so a quick double tap on back calls onBack
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    // One lookup serves both the field and the click method, and the description string names both
    // for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.lyInformation, "field 'lyInformation' and method 'toModifyInformation'");
    target.lyInformation = Utils.castView(view, R.id.lyInformation, "field 'lyInformation'", android.widget.LinearLayout.class);
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toModifyInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyPreference, "field 'lyPreference' and method 'toModifyPreference'");
    target.lyPreference = Utils.castView(view, R.id.lyPreference, "field 'lyPreference'", android.widget.LinearLayout.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toModifyPreference();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalSettingActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.lyInformation = null;
    target.lyPreference = null;

    // The listeners hold the captured target activity, so removing them lets the activity be
    // released even if the views outlive it.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
  }
}
