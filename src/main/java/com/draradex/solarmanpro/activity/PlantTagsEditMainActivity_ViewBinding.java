/*
 * Connects PlantTagsEditMainActivity's annotated fields to views found in its layout, and routes
 * clicks on btnBack and tvClear to onBack and onClear through debouncing listeners. unbind
 * reverses this by clearing the target's fields and detaching both listeners.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PlantTagsEditMainActivity_ViewBinding implements Unbinder {
  private PlantTagsEditMainActivity target;

  private View btnBackView;

  private View tvClearView;

  @UiThread
  public PlantTagsEditMainActivity_ViewBinding(PlantTagsEditMainActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantTagsEditMainActivity_ViewBinding(final PlantTagsEditMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and the method when the id is missing
    // from the layout. The view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The title id comes from a different resource package than the other views.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onClear'");
    target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", SubTextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    target.flPlantTag = Utils.findRequiredViewAsType(source, R.id.flPlantTag, "field 'flPlantTag'", TagFlowLayout.class);
    target.lyPlantTags = Utils.findRequiredViewAsType(source, R.id.lyPlantTags, "field 'lyPlantTags'", LinearLayout.class);
    target.flAllTag = Utils.findRequiredViewAsType(source, R.id.flAllTag, "field 'flAllTag'", TagFlowLayout.class);
    target.lyAllTags = Utils.findRequiredViewAsType(source, R.id.lyAllTags, "field 'lyAllTags'", LinearLayout.class);
    target.tvTagsNum = Utils.findRequiredViewAsType(source, R.id.tvTagsNum, "field 'tvTagsNum'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantTagsEditMainActivity target = this.target;
    // A second unbind call throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvClear = null;
    target.flPlantTag = null;
    target.lyPlantTags = null;
    target.flAllTag = null;
    target.lyAllTags = null;
    target.tvTagsNum = null;

    // Removing the listeners stops late clicks from reaching the released activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
