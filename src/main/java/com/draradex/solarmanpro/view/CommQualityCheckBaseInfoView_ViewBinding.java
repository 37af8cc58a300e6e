/*
 * Attaches the seven widget fields of the base-info view, a container plus three label and value
 * text pairs, to their children in the source view. It fails at once with an exception if any id
 * is missing or belongs to a different widget class. unbind nulls the same fields and may be
 * called once; the held target doubles as the marker that the binding is still live.
 */
package com.draradex.solarmanpro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class CommQualityCheckBaseInfoView_ViewBinding implements Unbinder {
  private CommQualityCheckBaseInfoView target;

  @UiThread
  public CommQualityCheckBaseInfoView_ViewBinding(CommQualityCheckBaseInfoView target) {
    this(target, target);
  }

  /**
   * source is the view searched for the ids; the one-argument constructor passes the target
   * itself.
   */
  @UiThread
  public CommQualityCheckBaseInfoView_ViewBinding(CommQualityCheckBaseInfoView target,
      View source) {
    this.target = target;

    target.lyBaseInfo = Utils.findRequiredViewAsType(source, R.id.lyBaseInfo, "field 'lyBaseInfo'", LinearLayout.class);
    target.tvSnLabel = Utils.findRequiredViewAsType(source, R.id.tvSnLabel, "field 'tvSnLabel'", SubTextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", SubTextView.class);
    target.tvCommTypeLabel = Utils.findRequiredViewAsType(source, R.id.tvCommTypeLabel, "field 'tvCommTypeLabel'", SubTextView.class);
    target.tvCommType = Utils.findRequiredViewAsType(source, R.id.tvCommType, "field 'tvCommType'", SubTextView.class);
    target.tvUpdateDateLabel = Utils.findRequiredViewAsType(source, R.id.tvUpdateDateLabel, "field 'tvUpdateDateLabel'", SubTextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateDate, "field 'tvUpdateDate'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommQualityCheckBaseInfoView target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyBaseInfo = null;
    target.tvSnLabel = null;
    target.tvSn = null;
    target.tvCommTypeLabel = null;
    target.tvCommType = null;
    target.tvUpdateDateLabel = null;
    target.tvUpdateDate = null;
  }
}
