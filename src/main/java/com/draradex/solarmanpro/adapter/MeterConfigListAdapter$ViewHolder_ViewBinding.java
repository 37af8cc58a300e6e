/*
 * Fills the eight view fields of a MeterConfigListAdapter.ViewHolder from a row view and nulls
 * them again on unbind. The constructor finds each field by its resource id inside the given
 * source view, and unbind clears exactly the same fields, so the two lists must be kept matched
 * whenever a field is added or removed.
 */
package com.draradex.solarmanpro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class MeterConfigListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeterConfigListAdapter.ViewHolder target;

  @UiThread
  public MeterConfigListAdapter$ViewHolder_ViewBinding(MeterConfigListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view found is not of the
    // stated class; the quoted field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", SubTextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", SubTextView.class);
    target.lyContainer = Utils.findRequiredViewAsType(source, R.id.lyContainer, "field 'lyContainer'", LinearLayout.class);
    target.etScale1 = Utils.findRequiredViewAsType(source, R.id.etScale1, "field 'etScale1'", SubEditText.class);
    target.etScale2 = Utils.findRequiredViewAsType(source, R.id.etScale2, "field 'etScale2'", SubEditText.class);
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tvScale, "field 'tvScale'", SubTextView.class);
    target.lyScale = Utils.findRequiredViewAsType(source, R.id.lyScale, "field 'lyScale'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterConfigListAdapter.ViewHolder target = this.target;
    // Target is nulled before the fields, so a second unbind call reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPosition = null;
    target.tvTips = null;
    target.lyContainer = null;
    target.etScale1 = null;
    target.etScale2 = null;
    target.tvScale = null;
    target.lyScale = null;
  }
}
