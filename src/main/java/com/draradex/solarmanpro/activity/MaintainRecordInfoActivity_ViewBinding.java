/*
 * Connects MaintainRecordInfoActivity's annotated fields and click methods to the views of its
 * layout, and undoes that connection. The constructor looks up each view by id and stores it in
 * the activity field. For five views it also installs a debounced listener that calls onEdit,
 * onPerson, onSystem, onObject or onBack. Each clickable view is kept in a field of its own, so
 * unbind can detach its listener after clearing the activity fields.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MaintainRecordInfoActivity_ViewBinding implements Unbinder {
  private MaintainRecordInfoActivity target;

  private View view2131297246;

  private View view2131296871;

  private View view2131296925;

  private View view2131296857;

  private View view2131296313;

  /**
   * This form searches the window's decor view, so it must run after setContentView, as onCreate
   * does before binding.
   */
  @UiThread
  public MaintainRecordInfoActivity_ViewBinding(MaintainRecordInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainRecordInfoActivity_ViewBinding(final MaintainRecordInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls fail with an error naming the quoted field when the id is missing or
    // the view has the wrong type, so a layout change breaks at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    // tvEdit is fetched once as a plain View, so the same instance serves both the field cast and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onEdit'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", SubTextView.class);
    view2131297246 = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap calls
    // onEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyPerson, "field 'lyPerson' and method 'onPerson'");
    target.lyPerson = Utils.castView(view, R.id.lyPerson, "field 'lyPerson'", LinearLayout.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPerson();
      }
    });
    target.tvMaintainTime = Utils.findRequiredViewAsType(source, R.id.tvMaintainTime, "field 'tvMaintainTime'", SubTextView.class);
    target.lyMaintainTime = Utils.findRequiredViewAsType(source, R.id.lyMaintainTime, "field 'lyMaintainTime'", LinearLayout.class);
    target.tvSystemType = Utils.findRequiredViewAsType(source, R.id.tvSystemType, "field 'tvSystemType'", SubTextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tvSystem, "field 'tvSystem'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lySystem, "field 'lySystem' and method 'onSystem'");
    target.lySystem = Utils.castView(view, R.id.lySystem, "field 'lySystem'", LinearLayout.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystem();
      }
    });
    target.tvObjectType = Utils.findRequiredViewAsType(source, R.id.tvObjectType, "field 'tvObjectType'", SubTextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tvObject, "field 'tvObject'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyObject, "field 'lyObject' and method 'onObject'");
    target.lyObject = Utils.castView(view, R.id.lyObject, "field 'lyObject'", LinearLayout.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onObject();
      }
    });
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", SubTextView.class);
    target.lyUpdateTime = Utils.findRequiredViewAsType(source, R.id.lyUpdateTime, "field 'lyUpdateTime'", LinearLayout.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tvCreator, "field 'tvCreator'", SubTextView.class);
    target.lyCreator = Utils.findRequiredViewAsType(source, R.id.lyCreator, "field 'lyCreator'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", SubTextView.class);
    target.lyCreateTime = Utils.findRequiredViewAsType(source, R.id.lyCreateTime, "field 'lyCreateTime'", LinearLayout.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
    // btnBack has no activity field; it is bound only for its click method, so it is reachable
    // only through view2131296313.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  /**
   * Clears everything the constructor set. A second call throws, because target is already null by
   * then.
   */
  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvTitle = null;
    target.tvEdit = null;
    target.toolbar = null;
    target.tvPerson = null;
    target.lyPerson = null;
    target.tvMaintainTime = null;
    target.lyMaintainTime = null;
    target.tvSystemType = null;
    target.tvSystem = null;
    target.lySystem = null;
    target.tvObjectType = null;
    target.tvObject = null;
    target.lyObject = null;
    target.tvUpdateTime = null;
    target.lyUpdateTime = null;
    target.tvCreator = null;
    target.lyCreator = null;
    target.tvCreateTime = null;
    target.lyCreateTime = null;
    target.lyRoot = null;

    // Removing the listeners breaks each view's link back to target, which the anonymous listeners
    // hold.
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
