/*
 * Connects BusinessPlateListActivity's annotated fields and click handlers to its layout. The
 * constructor binds five views. Three of them get debounced click listeners: btnBack calls onBack,
 * ivDoubt calls showDialog and tvSave calls onSave. tvTitle and gridView are bound as fields only.
 * unbind clears every field and listener and may be called only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class BusinessPlateListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to reject a second call.
   */
  private BusinessPlateListActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View btnBackView;

  private View ivDoubtView;

  private View tvSaveView;

  @UiThread
  public BusinessPlateListActivity_ViewBinding(BusinessPlateListActivity target) {
    // Looks up views under the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessPlateListActivity_ViewBinding(final BusinessPlateListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btnBack; the message names both the field and the onBack
    // handler.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackView = view;
    // Debounced so rapid repeat taps do not trigger onBack more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The title comes from the rxwidget library's resources and has no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.ivDoubt, "field 'ivDoubt' and method 'showDialog'");
    target.ivDoubt = Utils.castView(view, R.id.ivDoubt, "field 'ivDoubt'", ImageView.class);
    ivDoubtView = view;
    // A tap on the help icon opens the explanation dialog through showDialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSave'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", SubTextView.class);
    tvSaveView = view;
    // Saving goes through onSave, which builds and returns the selection string.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    // The grid is bound for the activity's adapter setup only; item clicks are not wired here.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPlateListActivity target = this.target;
    // Calling unbind again throws, which surfaces a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.ivDoubt = null;
    target.tvSave = null;
    target.gridView = null;

    // Removing the listeners releases the anonymous classes that reference the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivDoubtView.setOnClickListener(null);
    ivDoubtView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
