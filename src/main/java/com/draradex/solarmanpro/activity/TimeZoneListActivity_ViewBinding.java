/*
 * Binds TimeZoneListActivity's six view fields and wires two debounced clicks: the back button
 * calls onBack and the search layout lySearch calls toSearch. Here tvSearch is bound as a plain
 * field with no click handler. The two clickable views are kept so unbind can remove their
 * listeners. unbind clears every field and throws IllegalStateException if called twice.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class TimeZoneListActivity_ViewBinding implements Unbinder {
  private TimeZoneListActivity target;

  private View view2131296313;

  private View view2131296910;

  @UiThread
  public TimeZoneListActivity_ViewBinding(TimeZoneListActivity target) {
    // Uses the window's decor view so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeZoneListActivity_ViewBinding(final TimeZoneListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the description string names the field and the method in
    // the error message.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", SubTextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", SubTextView.class);
    // The click is bound to the whole search layout, not to tvSearch.
    view = Utils.findRequiredView(source, R.id.lySearch, "field 'lySearch' and method 'toSearch'");
    target.lySearch = Utils.castView(view, R.id.lySearch, "field 'lySearch'", LinearLayout.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    target.lvTimezone = Utils.findRequiredViewAsType(source, R.id.lvTimezone, "field 'lvTimezone'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeZoneListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvComplete = null;
    target.tvSearch = null;
    target.lySearch = null;
    target.lvTimezone = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
  }
}
