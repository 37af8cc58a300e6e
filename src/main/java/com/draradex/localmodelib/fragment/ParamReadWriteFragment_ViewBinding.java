/*
 * Connects the four clickable rows of ParamReadWriteFragment's layout to its handler methods and
 * later disconnects them. The constructor looks up each view by id, keeps it in a field and sets a
 * DebouncingOnClickListener that calls the matching fragment method. unbind clears those listeners
 * and references.
 */
package com.draradex.localmodelib.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.localmodelib.R;

public class ParamReadWriteFragment_ViewBinding implements Unbinder {
  private ParamReadWriteFragment target;

  private View view2131427448;
  private View view2131427449;
  private View view2131427450;
  private View view2131427451;

  @UiThread
  public ParamReadWriteFragment_ViewBinding(final ParamReadWriteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source and names the method in its
    // message. A layout without one of these rows therefore fails at bind time rather than on
    // click.
    view = Utils.findRequiredView(source, R.id.lyNationSet, "method 'onNationSet'");
    view2131427448 = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNationSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyKeyDataSet, "method 'onKeyDataSet'");
    view2131427449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyDataSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCommonSet, "method 'onCommonSet'");
    view2131427450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyzijian, "method 'onzijian'");
    view2131427451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onzijian();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParamReadWriteFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131427448.setOnClickListener(null);
    view2131427448 = null;
    view2131427449.setOnClickListener(null);
    view2131427449 = null;
    view2131427450.setOnClickListener(null);
    view2131427450 = null;
    view2131427451.setOnClickListener(null);
    view2131427451 = null;
  }
}
