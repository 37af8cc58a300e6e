/*
 * Connects BusinessInformationActivity's annotated fields to views in its layout and routes clicks
 * on four of them to its handler methods. The constructor finds each required view under a root
 * view, casts it into the target field, and for clickable views stores the view in a field and
 * attaches a listener that calls the handler. unbind reverses all of this once; a second call
 * throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private BusinessInformationActivity target;

  /**
   * Each of these four fields keeps a clickable view so unbind can remove its listener.
   */
  private View view2131296313;

  private View view2131296898;

  private View view2131296731;

  private View view2131296838;

  @UiThread
  public BusinessInformationActivity_ViewBinding(BusinessInformationActivity target) {
    // The window's decor view serves as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInformationActivity_ViewBinding(final BusinessInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    view2131296313 = view;
    // A debouncing listener collapses rapid repeated taps into one onBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyRegisterInfo, "field 'lyRegisterInfo' and method 'onRegisterInfo'");
    target.lyRegisterInfo = Utils.castView(view, R.id.lyRegisterInfo, "field 'lyRegisterInfo'", LinearLayout.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyContactInfo, "field 'lyContactInfo' and method 'onContactInfo'");
    target.lyContactInfo = Utils.castView(view, R.id.lyContactInfo, "field 'lyContactInfo'", LinearLayout.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactInfo();
      }
    });
    target.ivBusiness = Utils.findRequiredViewAsType(source, R.id.ivBusiness, "field 'ivBusiness'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.lyLogo, "field 'lyLogo' and method 'toModifyLogo'");
    target.lyLogo = Utils.castView(view, R.id.lyLogo, "field 'lyLogo'", LinearLayout.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toModifyLogo();
      }
    });
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInformationActivity target = this.target;
    // Guards against a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.lyRegisterInfo = null;
    target.lyContactInfo = null;
    target.ivBusiness = null;
    target.lyLogo = null;
    target.lyRoot = null;

    // Listeners are removed so the views no longer hold handlers that reference the activity.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
  }
}
