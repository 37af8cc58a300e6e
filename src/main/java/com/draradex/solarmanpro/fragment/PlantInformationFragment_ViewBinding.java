/*
 * Connects PlantInformationFragment to its inflated layout. The constructor looks up each bound
 * view by id, casts it to the field's type, assigns it, and attaches click listeners to five
 * views. tvBasicInfo and lyBaseInfo call onDetail, while tvPicInfo, tvNoPic and lyPicInfo call
 * onPicture. Those five views are also kept in fields of their own so that unbind can detach their
 * listeners. unbind clears the target reference, every bound field and every listener, and it may
 * run only once.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.NoScrollGridView;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantInformationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private PlantInformationFragment target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners.
   */
  private View tvBasicInfoView;
  private View lyBaseInfoView;
  private View tvPicInfoView;
  private View tvNoPicView;
  private View lyPicInfoView;

  @UiThread
  public PlantInformationFragment_ViewBinding(final PlantInformationFragment target, View source)
  {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that names the field when the id is
    // missing from the layout, so every id here must exist in the inflated view.
    target.mSvInfo = Utils.findRequiredViewAsType(source, R.id.mSvInfo, "field 'mSvInfo'", SubScrollView.class);
    // Views that also get a click handler are first found as plain Views and then cast, so the
    // same reference can be kept for the listener.
    view = Utils.findRequiredView(source, R.id.tvBasicInfo, "field 'tvBasicInfo' and method 'onDetail'");
    target.tvBasicInfo = Utils.castView(view, R.id.tvBasicInfo, "field 'tvBasicInfo'", SubTextView.class);
    tvBasicInfoView = view;
    // A DebouncingOnClickListener ignores clicks that arrive before an earlier debounced click has
    // been released on the main thread, so a quick double tap calls onDetail once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onDetail();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    target.lyName = Utils.findRequiredViewAsType(source, R.id.lyName, "field 'lyName'", LinearLayout.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", SubTextView.class);
    target.lyAddr = Utils.findRequiredViewAsType(source, R.id.lyAddr, "field 'lyAddr'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", SubTextView.class);
    target.lyType = Utils.findRequiredViewAsType(source, R.id.lyType, "field 'lyType'", LinearLayout.class);
    target.tvGridType = Utils.findRequiredViewAsType(source, R.id.tvGridType, "field 'tvGridType'", SubTextView.class);
    target.lyGridType = Utils.findRequiredViewAsType(source, R.id.lyGridType, "field 'lyGridType'", LinearLayout.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tvCapacity, "field 'tvCapacity'", SubTextView.class);
    target.lyCapacity = Utils.findRequiredViewAsType(source, R.id.lyCapacity, "field 'lyCapacity'", LinearLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", SubTextView.class);
    target.lyRate = Utils.findRequiredViewAsType(source, R.id.lyRate, "field 'lyRate'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", SubTextView.class);
    target.lyStartDate = Utils.findRequiredViewAsType(source, R.id.lyStartDate, "field 'lyStartDate'", LinearLayout.class);
    target.tvStartStatus = Utils.findRequiredViewAsType(source, R.id.tvStartStatus, "field 'tvStartStatus'", SubTextView.class);
    target.lyStartStatus = Utils.findRequiredViewAsType(source, R.id.lyStartStatus, "field 'lyStartStatus'", LinearLayout.class);
    target.tvOwnPhone = Utils.findRequiredViewAsType(source, R.id.tvOwnPhone, "field 'tvOwnPhone'", SubTextView.class);
    target.lyOwnPhone = Utils.findRequiredViewAsType(source, R.id.lyOwnPhone, "field 'lyOwnPhone'", LinearLayout.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tvCreator, "field 'tvCreator'", SubTextView.class);
    target.lyCreator = Utils.findRequiredViewAsType(source, R.id.lyCreator, "field 'lyCreator'", LinearLayout.class);
    // A second view wired to onDetail, so a tap anywhere on the base-info block opens the details.
    view = Utils.findRequiredView(source, R.id.lyBaseInfo, "field 'lyBaseInfo' and method 'onDetail'");
    target.lyBaseInfo = Utils.castView(view, R.id.lyBaseInfo, "field 'lyBaseInfo'", LinearLayout.class);
    lyBaseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onDetail();
      }
    });
    // The next three views all route to onPicture, matching the fragment's @OnClick list.
    view = Utils.findRequiredView(source, R.id.tvPicInfo, "field 'tvPicInfo' and method 'onPicture'");
    target.tvPicInfo = Utils.castView(view, R.id.tvPicInfo, "field 'tvPicInfo'", SubTextView.class);
    tvPicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoPic, "field 'tvNoPic' and method 'onPicture'");
    target.tvNoPic = Utils.castView(view, R.id.tvNoPic, "field 'tvNoPic'", SubTextView.class);
    tvNoPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onPicture();
      }
    });
    // gvPic gets no listener here; the fragment sets its item and blank-touch listeners in
    // initView.
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.lyPicInfo, "field 'lyPicInfo' and method 'onPicture'");
    target.lyPicInfo = Utils.castView(view, R.id.lyPicInfo, "field 'lyPicInfo'", LinearLayout.class);
    lyPicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onPicture();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's null checks on mSvInfo detect these nulls once the view is gone.
    target.mSvInfo = null;
    target.tvBasicInfo = null;
    target.tvName = null;
    target.lyName = null;
    target.tvAddr = null;
    target.lyAddr = null;
    target.tvType = null;
    target.lyType = null;
    target.tvGridType = null;
    target.lyGridType = null;
    target.tvCapacity = null;
    target.lyCapacity = null;
    target.tvRate = null;
    target.lyRate = null;
    target.tvStartDate = null;
    target.lyStartDate = null;
    target.tvStartStatus = null;
    target.lyStartStatus = null;
    target.tvOwnPhone = null;
    target.lyOwnPhone = null;
    target.tvCreator = null;
    target.lyCreator = null;
    target.lyBaseInfo = null;
    target.tvPicInfo = null;
    target.tvNoPic = null;
    target.gvPic = null;
    target.lyPicInfo = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reach it.
    tvBasicInfoView.setOnClickListener(null);
    tvBasicInfoView = null;
    lyBaseInfoView.setOnClickListener(null);
    lyBaseInfoView = null;
    tvPicInfoView.setOnClickListener(null);
    tvPicInfoView = null;
    tvNoPicView.setOnClickListener(null);
    tvNoPicView = null;
    lyPicInfoView.setOnClickListener(null);
    lyPicInfoView = null;
  }
}
