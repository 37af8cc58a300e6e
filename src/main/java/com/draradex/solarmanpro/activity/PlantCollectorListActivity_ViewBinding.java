/*
 * Connects PlantCollectorListActivity to its layout. The constructor finds the back button, title,
 * add button, collector list and tips text, and stores them on the activity. It gives both buttons
 * debouncing click listeners that call onBack and onAdd. unbind clears those fields and listeners
 * and throws if it is called a second time.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantCollectorListActivity_ViewBinding implements Unbinder {
  private PlantCollectorListActivity target;

  private View viewBtnBack;

  private View viewBtnAdd;

  @UiThread
  public PlantCollectorListActivity_ViewBinding(PlantCollectorListActivity target) {
    // The one-argument form searches the activity's whole window from its decor view.
    // setContentView must already have run, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantCollectorListActivity_ViewBinding(final PlantCollectorListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    // Kept so that unbind can remove the click listener later.
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The title id comes from another module's R class, so the layout must contain a view with
    // that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", SubImageButton.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    target.lvCollector = Utils.findRequiredViewAsType(source, R.id.lvCollector, "field 'lvCollector'", PullToRefreshListView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantCollectorListActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnAdd = null;
    target.lvCollector = null;
    target.tvTips = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
