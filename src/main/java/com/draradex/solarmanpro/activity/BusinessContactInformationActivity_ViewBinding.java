/*
 * Connects a BusinessContactInformationActivity to its views. The constructor looks up the back
 * button, title, name, phone, email and root views in the given source view, assigns them to the
 * activity's fields and routes back-button clicks to onBack through a debouncing listener. unbind
 * clears those fields and the listener and can run only once; a second call throws.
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

public class BusinessContactInformationActivity_ViewBinding implements Unbinder {
  private BusinessContactInformationActivity target;

  private View view7f090039;

  @UiThread
  public BusinessContactInformationActivity_ViewBinding(BusinessContactInformationActivity target) {
    // Searches the activity window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessContactInformationActivity_ViewBinding(final BusinessContactInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is looked up once and used both as the btnBack field and as the click
    // target. The view is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    view7f090039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", SubTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", SubTextView.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessContactInformationActivity target = this.target;
    // Clearing target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.lyRoot = null;

    view7f090039.setOnClickListener(null);
    view7f090039 = null;
  }
}
