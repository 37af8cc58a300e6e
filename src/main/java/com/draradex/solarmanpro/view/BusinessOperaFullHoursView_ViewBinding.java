/*
 * Connects BusinessOperaFullHoursView to its layout. The constructor looks up each bound id in the
 * source view, casts it to the field's type and assigns it. For six clickable views it also
 * attaches a debouncing listener that calls the matching method on the view. It keeps those six
 * views so that unbind can detach their listeners after nulling every field of the target; unbind
 * may run only once, and a second call throws.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessOperaFullHoursView_ViewBinding implements Unbinder {
  private BusinessOperaFullHoursView target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View lyHoursView;
  private View btnLeftView;
  private View tvDateView;
  private View btnRightView;
  private View lyRankView;
  private View ivDoubtView;

  @UiThread
  public BusinessOperaFullHoursView_ViewBinding(BusinessOperaFullHoursView target) {
    // Uses the view itself as the root in which the ids are searched.
    this(target, target);
  }

  @UiThread
  public BusinessOperaFullHoursView_ViewBinding(final BusinessOperaFullHoursView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so any layout
    // change must keep every id bound here.
    view = Utils.findRequiredView(source, R.id.lyHours, "field 'lyHours' and method 'showPlantList'");
    target.lyHours = Utils.castView(view, R.id.lyHours, "field 'lyHours'", LinearLayout.class);
    lyHoursView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, then calls
    // showPlantList.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPlantList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onDatePre'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", SubImageButton.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePre();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'showDatePop'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", SubTextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePop();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onDateNext'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", SubImageButton.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateNext();
      }
    });
    // Views that are only displayed are fetched and cast in one step, with no listener attached.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", SubTextView.class);
    target.lvPlant = Utils.findRequiredViewAsType(source, R.id.lvPlant, "field 'lvPlant'", ListView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.ivAttention, "field 'ivAttention'", ImageView.class);
    target.lvContainer = Utils.findRequiredViewAsType(source, R.id.lvContainer, "field 'lvContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lyRank, "field 'lyRank' and method 'onRank'");
    target.lyRank = Utils.castView(view, R.id.lyRank, "field 'lyRank'", LinearLayout.class);
    lyRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRank();
      }
    });
    // The id for tvTitle comes from a different R class than the other ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.ivDoubt, "field 'ivDoubt' and method 'showDialog'");
    target.ivDoubt = Utils.castView(view, R.id.ivDoubt, "field 'ivDoubt'", ImageView.class);
    ivDoubtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOperaFullHoursView target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the null check above catch a repeated call.
    this.target = null;

    target.lyHours = null;
    target.btnLeft = null;
    target.tvDate = null;
    target.btnRight = null;
    target.tvRank = null;
    target.lvPlant = null;
    target.ivAttention = null;
    target.lvContainer = null;
    target.lyRank = null;
    target.tvTitle = null;
    target.ivDoubt = null;

    // Removing the listeners stops the retained views from holding the anonymous classes, which
    // reference target.
    lyHoursView.setOnClickListener(null);
    lyHoursView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    lyRankView.setOnClickListener(null);
    lyRankView = null;
    ivDoubtView.setOnClickListener(null);
    ivDoubtView = null;
  }
}
