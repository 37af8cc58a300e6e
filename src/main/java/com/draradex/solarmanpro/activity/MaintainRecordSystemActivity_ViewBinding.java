/*
 * Connects the activity's title bar and list to its fields. When built from the activity alone,
 * the window's decor view is the root that is searched. The back and add buttons get debounced
 * click listeners that call onBack and onAdd. The title, more-area and list views are only looked
 * up, type-checked and stored. unbind clears all five fields and both listeners, and a second call
 * fails because the target is already cleared.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MaintainRecordSystemActivity_ViewBinding implements Unbinder {
  private MaintainRecordSystemActivity target;

  /**
   * Keeps the back button so unbind can detach its listener after the activity's field is cleared.
   */
  private View view2131296313;

  /**
   * Keeps the add button for the same reason.
   */
  private View view2131296311;

  @UiThread
  public MaintainRecordSystemActivity_ViewBinding(MaintainRecordSystemActivity target) {
    // The decor view is the top of the activity's window, so every view the constructor looks up
    // is found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainRecordSystemActivity_ViewBinding(final MaintainRecordSystemActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", SubImageButton.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    target.lyMore = Utils.findRequiredViewAsType(source, R.id.lyMore, "field 'lyMore'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordSystemActivity target = this.target;
    // Fails if the bindings were already cleared, so unbind runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnAdd = null;
    target.lyMore = null;
    target.lvList = null;

    // Detaching both listeners stops the buttons from keeping a reference to the activity after
    // unbind.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
