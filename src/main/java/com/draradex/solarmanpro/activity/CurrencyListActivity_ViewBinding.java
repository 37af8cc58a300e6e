/*
 * Binds the currency screen's back button, title, complete and search text views, search layout
 * and list to the activity's fields, and makes a back-button click call onBack. unbind undoes
 * both. The one-argument constructor searches the window's decor view. Every lookup is required,
 * so a missing id fails at bind time and names the field in the message.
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

public class CurrencyListActivity_ViewBinding implements Unbinder {
  private CurrencyListActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener after the fields are nulled.
   */
  private View view2131296313;

  @UiThread
  public CurrencyListActivity_ViewBinding(CurrencyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencyListActivity_ViewBinding(final CurrencyListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    view2131296313 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before the
    // previous one is handled, so rapid taps call onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The title id comes from the rxwidget module's R class, not this app's.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", SubTextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", SubTextView.class);
    target.lySearch = Utils.findRequiredViewAsType(source, R.id.lySearch, "field 'lySearch'", LinearLayout.class);
    target.lvCurrency = Utils.findRequiredViewAsType(source, R.id.lvCurrency, "field 'lvCurrency'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvComplete = null;
    target.tvSearch = null;
    target.lySearch = null;
    target.lvCurrency = null;

    // Removing the listener drops the click callback's reference to the activity.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
