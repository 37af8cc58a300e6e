/*
 * Connects MaintainRecordObjectActivity's view fields to views found in a layout by id, and sends
 * clicks on back, save and add to the activity's onBack, onSave and onAdd. The constructor does
 * all the lookups at once, fills each field and keeps the three clickable views. unbind undoes
 * this by nulling every field and clearing the three listeners, and it can run only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class MaintainRecordObjectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value means the bindings were already cleared.
   */
  private MaintainRecordObjectActivity target;

  /**
   * Kept so unbind can remove the back click listener; saveView and addView do the same for save
   * and add.
   */
  private View backView;

  private View saveView;

  private View addView;

  @UiThread
  public MaintainRecordObjectActivity_ViewBinding(MaintainRecordObjectActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainRecordObjectActivity_ViewBinding(final MaintainRecordObjectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // handler. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    backView = view;
    // The debouncing listener forwards each accepted click to doClick, which calls the activity
    // handler; unbind removes the listener again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // tvTitle and lyMore take their ids from other R classes than the app's own, so each lookup
    // uses the class that owns that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSave'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", SubTextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", SubImageButton.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    target.lyMore = Utils.findRequiredViewAsType(source, com.draradex.configlib.R.id.lyMore, "field 'lyMore'", LinearLayout.class);
    target.etObject = Utils.findRequiredViewAsType(source, R.id.etObject, "field 'etObject'", SubEditText.class);
    target.lyObjectText = Utils.findRequiredViewAsType(source, R.id.lyObjectText, "field 'lyObjectText'", LinearLayout.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tvObject, "field 'tvObject'", SubTextView.class);
    target.lyObjectDevice = Utils.findRequiredViewAsType(source, R.id.lyObjectDevice, "field 'lyObjectDevice'", LinearLayout.class);
    target.lyDeviceTab = Utils.findRequiredViewAsType(source, R.id.lyDeviceTab, "field 'lyDeviceTab'", LinearLayout.class);
    target.hsvDeviceTab = Utils.findRequiredViewAsType(source, R.id.hsvDeviceTab, "field 'hsvDeviceTab'", HorizontalScrollView.class);
    target.lyDeviceList = Utils.findRequiredViewAsType(source, R.id.lyDeviceList, "field 'lyDeviceList'", LinearLayout.class);
    // Every view is required, so a layout missing any of these ids fails here, during binding,
    // rather than later.
    target.lvDeviceList = Utils.findRequiredViewAsType(source, R.id.lvDeviceList, "field 'lvDeviceList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordObjectActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.btnAdd = null;
    target.lyMore = null;
    target.etObject = null;
    target.lyObjectText = null;
    target.tvObject = null;
    target.lyObjectDevice = null;
    target.lyDeviceTab = null;
    target.hsvDeviceTab = null;
    target.lyDeviceList = null;
    target.lvDeviceList = null;

    // Detaching the listeners stops the views from holding the anonymous classes that point back
    // to the activity.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
