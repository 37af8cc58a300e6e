/*
 * Binds the password screen's buttons, text fields and their container layouts, found under the
 * activity's window. btnBack is connected to onBack and tvSave to onSave through debouncing click
 * listeners. unbind nulls every bound field, removes both listeners, and throws if the bindings
 * were already cleared.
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
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * btnBackView and tvSaveView are kept only so unbind can remove their click listeners.
   */
  private View btnBackView;

  private View tvSaveView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The decor view is the search root, so every id must be present somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and appears in the error when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSave'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", SubTextView.class);
    tvSaveView = view;
    // Rapid double taps are filtered here, so a single burst of taps does not send two password
    // change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    // Each findRequiredViewAsType both finds the view and checks its type, failing at bind time on
    // a missing id or a wrong class.
    target.etOldPsw = Utils.findRequiredViewAsType(source, R.id.etOldPsw, "field 'etOldPsw'", SubEditText.class);
    target.lyOldPsw = Utils.findRequiredViewAsType(source, R.id.lyOldPsw, "field 'lyOldPsw'", LinearLayout.class);
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.etNewPsw, "field 'etNewPsw'", SubEditText.class);
    target.lyNewPsw = Utils.findRequiredViewAsType(source, R.id.lyNewPsw, "field 'lyNewPsw'", LinearLayout.class);
    target.etAgain = Utils.findRequiredViewAsType(source, R.id.etAgain, "field 'etAgain'", SubEditText.class);
    target.lyAgain = Utils.findRequiredViewAsType(source, R.id.lyAgain, "field 'lyAgain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A null target means unbind already ran; the second call fails instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.etOldPsw = null;
    target.lyOldPsw = null;
    target.etNewPsw = null;
    target.lyNewPsw = null;
    target.etAgain = null;
    target.lyAgain = null;

    // Listeners are removed after the fields are nulled. The stored views are still held here, so
    // the removal cannot hit a null field.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
