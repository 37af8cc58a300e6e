/*
 * Wires a BusinessOperaAlertOverView to the child views of its layout and later releases them. The
 * constructor looks up each required view by id, casts it, stores it in the target's field, and on
 * clickable rows installs a listener that calls back into the target. The clickable views are also
 * kept in this object, because unbind nulls the target's fields first and still needs them to
 * detach those listeners. The calls must run in order: construct once, then call unbind at most
 * once, since a second call throws.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.CustomClickableRoundProgressBar;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * Unbinder lets the owner release every view reference and click listener through one unbind call.
 */
public class BusinessOperaAlertOverView_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that null is what makes a
   * repeated unbind fail.
   */
  private BusinessOperaAlertOverView target;

  /**
   * Private copies of each clickable view; they outlive the target's own fields during unbind so
   * the listeners can still be removed.
   */
  private View lyAlertView;

  private View lyItemTitle1View;

  private View lyItem1View;

  private View lyItemTitle2View;

  private View lyItem2View;

  private View lyItemTitle3View;

  private View lyItem3View;

  private View lyItemTitle4View;

  private View lyItem4View;

  @UiThread
  public BusinessOperaAlertOverView_ViewBinding(BusinessOperaAlertOverView target) {
    // Passing the target as both arguments makes the view its own root, so every id is searched
    // among its own descendants.
    this(target, target);
  }

  @UiThread
  public BusinessOperaAlertOverView_ViewBinding(final BusinessOperaAlertOverView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and uses the description string, which names
    // the field and the handler, in that error. So a layout without lyAlert fails here rather than
    // at first use.
    view = Utils.findRequiredView(source, R.id.lyAlert, "field 'lyAlert' and method 'showAlertList'");
    // castView fails if the found view is not a LinearLayout, which catches a layout whose element
    // type no longer matches the field.
    target.lyAlert = Utils.castView(view, R.id.lyAlert, "field 'lyAlert'", LinearLayout.class);
    lyAlertView = view;
    // The debouncing listener collapses rapid repeat taps into one showAlertList call, so a double
    // tap does not open the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlertList();
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; it is used for views that get a
    // field but no click handler.
    target.rBtnType1 = Utils.findRequiredViewAsType(source, R.id.rBtnType1, "field 'rBtnType1'", RadioButton.class);
    target.rBtnType2 = Utils.findRequiredViewAsType(source, R.id.rBtnType2, "field 'rBtnType2'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroupLinear.class);
    target.customRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.customRoundProgressBar, "field 'customRoundProgressBar'", CustomClickableRoundProgressBar.class);
    // Slot 1 has two tappable areas, the title row here and lyItem1 below. Both call
    // showAlertList1, so a tap on either gives the same result.
    view = Utils.findRequiredView(source, R.id.lyItemTitle1, "field 'lyItemTitle1' and method 'showAlertList1'");
    target.lyItemTitle1 = Utils.castView(view, R.id.lyItemTitle1, "field 'lyItemTitle1'", LinearLayout.class);
    lyItemTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlertList1();
      }
    });
    target.ivItem1 = Utils.findRequiredViewAsType(source, R.id.ivItem1, "field 'ivItem1'", ImageView.class);
    target.tvItemTitle1 = Utils.findRequiredViewAsType(source, R.id.tvItemTitle1, "field 'tvItemTitle1'", SubTextView.class);
    // Second tappable area of slot 1; it needs its own stored view so unbind can clear its
    // listener separately.
    view = Utils.findRequiredView(source, R.id.lyItem1, "field 'lyItem1' and method 'showAlertList1'");
    target.lyItem1 = Utils.castView(view, R.id.lyItem1, "field 'lyItem1'", LinearLayout.class);
    lyItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlertList1();
      }
    });
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tvItem1, "field 'tvItem1'", SubTextView.class);
    // Slot 2 repeats the slot 1 pattern. Its title row and item row both route to showAlertList2.
    view = Utils.findRequiredView(source, R.id.lyItemTitle2, "field 'lyItemTitle2' and method 'showAlertList2'");
    target.lyItemTitle2 = Utils.castView(view, R.id.lyItemTitle2, "field 'lyItemTitle2'", LinearLayout.class);
    lyItemTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlertList2();
      }
    });
    target.ivItem2 = Utils.findRequiredViewAsType(source, R.id.ivItem2, "field 'ivItem2'", ImageView.class);
    target.tvItemTitle2 = Utils.findRequiredViewAsType(source, R.id.tvItemTitle2, "field 'tvItemTitle2'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyItem2, "field 'lyItem2' and method 'showAlertList2'");
    target.lyItem2 = Utils.castView(view, R.id.lyItem2, "field 'lyItem2'", LinearLayout.class);
    lyItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlertList2();
      }
    });
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tvItem2, "field 'tvItem2'", SubTextView.class);
    // Slot 3 follows the same pattern with showAlertList3.
    view = Utils.findRequiredView(source, R.id.lyItemTitle3, "field 'lyItemTitle3' and method 'showAlertList3'");
    target.lyItemTitle3 = Utils.castView(view, R.id.lyItemTitle3, "field 'lyItemTitle3'", LinearLayout.class);
    lyItemTitle3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlertList3();
      }
    });
    target.ivItem3 = Utils.findRequiredViewAsType(source, R.id.ivItem3, "field 'ivItem3'", ImageView.class);
    target.tvItemTitle3 = Utils.findRequiredViewAsType(source, R.id.tvItemTitle3, "field 'tvItemTitle3'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyItem3, "field 'lyItem3' and method 'showAlertList3'");
    target.lyItem3 = Utils.castView(view, R.id.lyItem3, "field 'lyItem3'", LinearLayout.class);
    lyItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlertList3();
      }
    });
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tvItem3, "field 'tvItem3'", SubTextView.class);
    // Slot 4 follows the same pattern with showAlertList4.
    view = Utils.findRequiredView(source, R.id.lyItemTitle4, "field 'lyItemTitle4' and method 'showAlertList4'");
    target.lyItemTitle4 = Utils.castView(view, R.id.lyItemTitle4, "field 'lyItemTitle4'", LinearLayout.class);
    lyItemTitle4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlertList4();
      }
    });
    target.ivItem4 = Utils.findRequiredViewAsType(source, R.id.ivItem4, "field 'ivItem4'", ImageView.class);
    target.tvItemTitle4 = Utils.findRequiredViewAsType(source, R.id.tvItemTitle4, "field 'tvItemTitle4'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyItem4, "field 'lyItem4' and method 'showAlertList4'");
    target.lyItem4 = Utils.castView(view, R.id.lyItem4, "field 'lyItem4'", LinearLayout.class);
    lyItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlertList4();
      }
    });
    target.tvItem4 = Utils.findRequiredViewAsType(source, R.id.tvItem4, "field 'tvItem4'", SubTextView.class);
    // tvUpdateDate only gets a field; it has no handler, so it needs no stored copy for unbind.
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateDate, "field 'tvUpdateDate'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared right away while the rest of the method still
    // reaches the target.
    BusinessOperaAlertOverView target = this.target;
    // A second unbind, or an unbind after a failed constructor left target unset, stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the target's references to views from this layout; any use
    // of them afterwards in the target would hit null.
    target.lyAlert = null;
    target.rBtnType1 = null;
    target.rBtnType2 = null;
    target.rgType = null;
    target.customRoundProgressBar = null;
    target.lyItemTitle1 = null;
    target.ivItem1 = null;
    target.tvItemTitle1 = null;
    target.lyItem1 = null;
    target.tvItem1 = null;
    target.lyItemTitle2 = null;
    target.ivItem2 = null;
    target.tvItemTitle2 = null;
    target.lyItem2 = null;
    target.tvItem2 = null;
    target.lyItemTitle3 = null;
    target.ivItem3 = null;
    target.tvItemTitle3 = null;
    target.lyItem3 = null;
    target.tvItem3 = null;
    target.lyItemTitle4 = null;
    target.ivItem4 = null;
    target.tvItemTitle4 = null;
    target.lyItem4 = null;
    target.tvItem4 = null;
    target.tvUpdateDate = null;

    // Each anonymous listener captures the target. Removing it from every stored view keeps a view
    // that is still attached from holding the target, and then the stored references are dropped
    // too.
    lyAlertView.setOnClickListener(null);
    lyAlertView = null;
    lyItemTitle1View.setOnClickListener(null);
    lyItemTitle1View = null;
    lyItem1View.setOnClickListener(null);
    lyItem1View = null;
    lyItemTitle2View.setOnClickListener(null);
    lyItemTitle2View = null;
    lyItem2View.setOnClickListener(null);
    lyItem2View = null;
    lyItemTitle3View.setOnClickListener(null);
    lyItemTitle3View = null;
    lyItem3View.setOnClickListener(null);
    lyItem3View = null;
    lyItemTitle4View.setOnClickListener(null);
    lyItemTitle4View = null;
    lyItem4View.setOnClickListener(null);
    lyItem4View = null;
  }
}
