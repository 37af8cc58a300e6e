/*
 * Binds the activity's view fields by id and wires the back, more and info views to onBack, onMore
 * and onInfo. The one-argument constructor searches the window's decor view. unbind clears every
 * field and listener and may be called only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MaintainRecordMainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private MaintainRecordMainActivity target;

  /**
   * Kept so that unbind can detach the btnBack listener; view2131296336 and view2131296800 do the
   * same for btnMore and lyInfo.
   */
  private View view2131296313;

  private View view2131296336;

  private View view2131296800;

  @UiThread
  public MaintainRecordMainActivity_ViewBinding(MaintainRecordMainActivity target) {
    // Searches from the decor view, so it must run after setContentView has built the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainRecordMainActivity_ViewBinding(final MaintainRecordMainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // and castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    view2131296313 = view;
    // DebouncingOnClickListener ignores repeat taps until the main thread re-enables clicks, so a
    // rapid double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Views that have no click method are found and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'onMore'");
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", SubImageButton.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore();
      }
    });
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tvSystem, "field 'tvSystem'", SubTextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", SubTextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tvObject, "field 'tvObject'", SubTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.lyInfo, "field 'lyInfo' and method 'onInfo'");
    target.lyInfo = Utils.castView(view, R.id.lyInfo, "field 'lyInfo'", LinearLayout.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfo();
      }
    });
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tvNoContent, "field 'tvNoContent'", SubTextView.class);
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.lyContent, "field 'lyContent'", LinearLayout.class);
    target.tvNoRemark = Utils.findRequiredViewAsType(source, R.id.tvNoRemark, "field 'tvNoRemark'", SubTextView.class);
    target.lyRemark = Utils.findRequiredViewAsType(source, R.id.lyRemark, "field 'lyRemark'", LinearLayout.class);
    target.wbContent = Utils.findRequiredViewAsType(source, R.id.wbContent, "field 'wbContent'", WebView.class);
    target.wbRemark = Utils.findRequiredViewAsType(source, R.id.wbRemark, "field 'wbRemark'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordMainActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnMore = null;
    target.lyRoot = null;
    target.tvSystem = null;
    target.tvPerson = null;
    target.tvObject = null;
    target.scrollView = null;
    target.lyInfo = null;
    target.tvNoContent = null;
    target.lyContent = null;
    target.tvNoRemark = null;
    target.lyRemark = null;
    target.wbContent = null;
    target.wbRemark = null;

    // Listeners are removed from the stored views so their callbacks no longer reach the activity.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
  }
}
