/*
 * Connects a BusinessOperaCommBriefView to its layout children and wires its tap handlers, then
 * undoes that on unbind. The constructor resolves each required id, stores typed views in the
 * target's fields, and installs debouncing listeners that forward taps to the target's handler
 * methods. The clickable views are also kept here, because unbind clears the target's fields first
 * and still needs those views to remove the listeners. unbind may run only once.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessOperaCommBriefView_ViewBinding implements Unbinder {
  /**
   * Live target while bound; unbind sets it to null, and that null marks the bindings as cleared.
   */
  private BusinessOperaCommBriefView target;

  /**
   * One stored view per click handler, including ivNoDeviceDoubt, which has no field on the target
   * at all.
   */
  private View lyCommView;

  private View lyPlantAllView;

  private View lyPlantNoDeviceView;

  private View lyPlantAllOfflineView;

  private View lyPlantPartOfflineView;

  private View lyPlantNormalView;

  private View ivNoDeviceDoubtView;

  @UiThread
  public BusinessOperaCommBriefView_ViewBinding(BusinessOperaCommBriefView target) {
    // Uses the target as its own root view, so the ids are resolved among its descendants.
    this(target, target);
  }

  @UiThread
  public BusinessOperaCommBriefView_ViewBinding(final BusinessOperaCommBriefView target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws, with a message that names the field and its handler. A mismatched view
    // type fails on the cast in the next line.
    view = Utils.findRequiredView(source, R.id.lyComm, "field 'lyComm' and method 'showPlantList'");
    target.lyComm = Utils.castView(view, R.id.lyComm, "field 'lyComm'", LinearLayout.class);
    lyCommView = view;
    // The debouncing listener turns a burst of taps into one showPlantList call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPlantList();
      }
    });
    // These count and title labels are only displayed, so each is found and cast in one call with
    // no listener.
    target.tvALL = Utils.findRequiredViewAsType(source, R.id.tvALL, "field 'tvALL'", SubTextView.class);
    target.tvNoDevice = Utils.findRequiredViewAsType(source, R.id.tvNoDevice, "field 'tvNoDevice'", SubTextView.class);
    target.tvAllOffline = Utils.findRequiredViewAsType(source, R.id.tvAllOffline, "field 'tvAllOffline'", SubTextView.class);
    target.tvPartOffline = Utils.findRequiredViewAsType(source, R.id.tvPartOffline, "field 'tvPartOffline'", SubTextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tvNormal, "field 'tvNormal'", SubTextView.class);
    target.tvNoDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDeviceTitle, "field 'tvNoDeviceTitle'", SubTextView.class);
    // Each plant-state row gets its own handler, matching the row-to-method pairs in the annotated
    // class.
    view = Utils.findRequiredView(source, R.id.lyPlantAll, "field 'lyPlantAll' and method 'showAllPlantList'");
    target.lyPlantAll = Utils.castView(view, R.id.lyPlantAll, "field 'lyPlantAll'", LinearLayout.class);
    lyPlantAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllPlantList();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyPlantNoDevice, "field 'lyPlantNoDevice' and method 'showNoDevicePlantList'");
    target.lyPlantNoDevice = Utils.castView(view, R.id.lyPlantNoDevice, "field 'lyPlantNoDevice'", LinearLayout.class);
    lyPlantNoDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNoDevicePlantList();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyPlantAllOffline, "field 'lyPlantAllOffline' and method 'showAllOffPlantList'");
    target.lyPlantAllOffline = Utils.castView(view, R.id.lyPlantAllOffline, "field 'lyPlantAllOffline'", LinearLayout.class);
    lyPlantAllOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllOffPlantList();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyPlantPartOffline, "field 'lyPlantPartOffline' and method 'showPartOffPlantList'");
    target.lyPlantPartOffline = Utils.castView(view, R.id.lyPlantPartOffline, "field 'lyPlantPartOffline'", LinearLayout.class);
    lyPlantPartOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPartOffPlantList();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyPlantNormal, "field 'lyPlantNormal' and method 'showNormalPlantList'");
    target.lyPlantNormal = Utils.castView(view, R.id.lyPlantNormal, "field 'lyPlantNormal'", LinearLayout.class);
    lyPlantNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNormalPlantList();
      }
    });
    // Only a handler is bound here; the description omits a field, and the view is never stored on
    // the target, so this class is the only holder of it.
    view = Utils.findRequiredView(source, R.id.ivNoDeviceDoubt, "method 'showDialog'");
    ivNoDeviceDoubtView = view;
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
    BusinessOperaCommBriefView target = this.target;
    // Calling unbind twice fails here rather than leaving listeners in an unknown state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every field reference the target held to views from this layout.
    target.lyComm = null;
    target.tvALL = null;
    target.tvNoDevice = null;
    target.tvAllOffline = null;
    target.tvPartOffline = null;
    target.tvNormal = null;
    target.tvNoDeviceTitle = null;
    target.lyPlantAll = null;
    target.lyPlantNoDevice = null;
    target.lyPlantAllOffline = null;
    target.lyPlantPartOffline = null;
    target.lyPlantNormal = null;

    // Removes the listeners, which capture the target, from all seven stored views,
    // ivNoDeviceDoubt included, and then drops those references.
    lyCommView.setOnClickListener(null);
    lyCommView = null;
    lyPlantAllView.setOnClickListener(null);
    lyPlantAllView = null;
    lyPlantNoDeviceView.setOnClickListener(null);
    lyPlantNoDeviceView = null;
    lyPlantAllOfflineView.setOnClickListener(null);
    lyPlantAllOfflineView = null;
    lyPlantPartOfflineView.setOnClickListener(null);
    lyPlantPartOfflineView = null;
    lyPlantNormalView.setOnClickListener(null);
    lyPlantNormalView = null;
    ivNoDeviceDoubtView.setOnClickListener(null);
    ivNoDeviceDoubtView = null;
  }
}
