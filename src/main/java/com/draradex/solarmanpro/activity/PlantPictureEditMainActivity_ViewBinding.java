/*
 * Connects PlantPictureEditMainActivity's views to its fields and click handlers, and disconnects
 * them on unbind. The constructor finds each required view under the given source and casts it
 * into the activity field. For the back, save and image views it also keeps the view and attaches
 * a debouncing listener that calls onBack, onSave or onReload. unbind nulls every field, removes
 * those listeners, and throws if called a second time.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantPictureEditMainActivity_ViewBinding implements Unbinder {
  private PlantPictureEditMainActivity target;

  private View view2131296566;

  private View view2131297169;

  private View view2131297428;

  @UiThread
  public PlantPictureEditMainActivity_ViewBinding(PlantPictureEditMainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantPictureEditMainActivity_ViewBinding(final PlantPictureEditMainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onBack'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", SubTextView.class);
    view2131297169 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // rapid taps call onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    // The title id comes from the R class of another module, not this app's R.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSave'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", SubTextView.class);
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", SubEditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.etDescribe, "field 'etDescribe'", SubEditText.class);
    view = Utils.findRequiredView(source, R.id.ivPlant, "field 'ivPlant' and method 'onReload'");
    target.ivPlant = Utils.castView(view, R.id.ivPlant, "field 'ivPlant'", ImageView.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReload();
      }
    });
    target.tvReLoad = Utils.findRequiredViewAsType(source, R.id.tvReLoad, "field 'tvReLoad'", SubTextView.class);
    target.flPicture = Utils.findRequiredViewAsType(source, R.id.flPicture, "field 'flPicture'", FrameLayout.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantPictureEditMainActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.toolbar = null;
    target.etTitle = null;
    target.etDescribe = null;
    target.ivPlant = null;
    target.tvReLoad = null;
    target.flPicture = null;
    target.lyRoot = null;

    // Listeners are removed from the kept views so that they stop calling into the activity.
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
  }
}
