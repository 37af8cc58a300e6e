/*
 * Binds the child views of a BusinessDeviceRelatedBriefView to its fields and connects five
 * clickable views to its methods. The block and the two rows open device lists, and the two
 * question icons open dialogs. Each required view is looked up under source and cast, and the
 * lookup fails at once if the view is absent or has another type. The clickable views are kept
 * here so unbind can detach their listeners after nulling the target's fields; unbind works once
 * per binding.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessDeviceRelatedBriefView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private BusinessDeviceRelatedBriefView target;

  /**
   * One saved reference for each listener attached in the constructor.
   */
  private View lySystemClick;
  private View ivSystemNoneDoubtClick;
  private View lySystemNoneClick;
  private View ivSystemLinkedDoubtClick;
  private View lySystemLinkedClick;

  @UiThread
  public BusinessDeviceRelatedBriefView_ViewBinding(BusinessDeviceRelatedBriefView target) {
    // Uses the view itself as the root of every lookup.
    this(target, target);
  }

  @UiThread
  public BusinessDeviceRelatedBriefView_ViewBinding(final BusinessDeviceRelatedBriefView target,
      View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, so a missing lySystem id reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.lySystem, "field 'lySystem' and method 'showDeviceList'");
    target.lySystem = Utils.castView(view, R.id.lySystem, "field 'lySystem'", LinearLayout.class);
    lySystemClick = view;
    // The debouncing listener drops taps that arrive before an earlier tap has been handled, so a
    // quick double tap calls showDeviceList only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDeviceList();
      }
    });
    // Count and title views need no listener, so the lookup and the cast happen in one call.
    target.tvSystemNone = Utils.findRequiredViewAsType(source, R.id.tvSystemNone, "field 'tvSystemNone'", SubTextView.class);
    target.tvSystemNoneTitle = Utils.findRequiredViewAsType(source, R.id.tvSystemNoneTitle, "field 'tvSystemNoneTitle'", SubTextView.class);
    // The icon and its row get separate listeners: the icon calls showNoneDialog, and the row
    // calls showNoneDeviceList.
    view = Utils.findRequiredView(source, R.id.ivSystemNoneDoubt, "field 'ivSystemNoneDoubt' and method 'showNoneDialog'");
    target.ivSystemNoneDoubt = Utils.castView(view, R.id.ivSystemNoneDoubt, "field 'ivSystemNoneDoubt'", ImageView.class);
    ivSystemNoneDoubtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNoneDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.lySystemNone, "field 'lySystemNone' and method 'showNoneDeviceList'");
    target.lySystemNone = Utils.castView(view, R.id.lySystemNone, "field 'lySystemNone'", LinearLayout.class);
    lySystemNoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNoneDeviceList();
      }
    });
    target.tvSystemLinked = Utils.findRequiredViewAsType(source, R.id.tvSystemLinked, "field 'tvSystemLinked'", SubTextView.class);
    target.tvSystemLinkedTitle = Utils.findRequiredViewAsType(source, R.id.tvSystemLinkedTitle, "field 'tvSystemLinkedTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.ivSystemLinkedDoubt, "field 'ivSystemLinkedDoubt' and method 'showLinkedDialog'");
    target.ivSystemLinkedDoubt = Utils.castView(view, R.id.ivSystemLinkedDoubt, "field 'ivSystemLinkedDoubt'", ImageView.class);
    ivSystemLinkedDoubtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLinkedDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.lySystemLinked, "field 'lySystemLinked' and method 'showLinkedDeviceList'");
    target.lySystemLinked = Utils.castView(view, R.id.lySystemLinked, "field 'lySystemLinked'", LinearLayout.class);
    lySystemLinkedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLinkedDeviceList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDeviceRelatedBriefView target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view's references to its children.
    target.lySystem = null;
    target.tvSystemNone = null;
    target.tvSystemNoneTitle = null;
    target.ivSystemNoneDoubt = null;
    target.lySystemNone = null;
    target.tvSystemLinked = null;
    target.tvSystemLinkedTitle = null;
    target.ivSystemLinkedDoubt = null;
    target.lySystemLinked = null;

    // Each saved view is non-null here, because the constructor would have thrown before storing a
    // missing one.
    lySystemClick.setOnClickListener(null);
    lySystemClick = null;
    ivSystemNoneDoubtClick.setOnClickListener(null);
    ivSystemNoneDoubtClick = null;
    lySystemNoneClick.setOnClickListener(null);
    lySystemNoneClick = null;
    ivSystemLinkedDoubtClick.setOnClickListener(null);
    ivSystemLinkedDoubtClick = null;
    lySystemLinkedClick.setOnClickListener(null);
    lySystemLinkedClick = null;
  }
}
