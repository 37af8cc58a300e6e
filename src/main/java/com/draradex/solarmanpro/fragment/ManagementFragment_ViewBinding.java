/*
 * Binds ManagementFragment's annotated view fields to views inside a given root and connects the
 * five clickable rows to their handlers; unbind reverses all of it. The constructor looks up each
 * view by id and keeps the clickable views so their listeners can be removed later. unbind clears
 * the fragment's fields, the listeners and its own target reference. Each instance allows one
 * unbind call; a second one throws.
 */
package com.draradex.solarmanpro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.rxwidget.R;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ManagementFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private ManagementFragment target;

  /**
   * Clickable row views, kept only so unbind can detach their listeners.
   */
  private View lyBusinessInfoClick;
  private View lyGroupMemberClick;
  private View lyRelationBusinessClick;
  private View lyRelationUserClick;
  private View lyTagListClick;

  @UiThread
  public ManagementFragment_ViewBinding(final ManagementFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the root or the view is not of the field's
    // type. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.ivBusiness = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.ivBusiness, "field 'ivBusiness'", CircleImageView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvBusinessName, "field 'tvBusinessName'", SubTextView.class);
    // Clickable rows are looked up once and then cast, so one view object fills the field, is
    // remembered for unbind and gets the listener.
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyBusinessInfo, "field 'lyBusinessInfo' and method 'onBusinessInfo'");
    target.lyBusinessInfo = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyBusinessInfo, "field 'lyBusinessInfo'", LinearLayout.class);
    lyBusinessInfoClick = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a quick double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessInfo();
      }
    });
    target.lyAboutBusiness = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lyAboutBusiness, "field 'lyAboutBusiness'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyGroupMember, "field 'lyGroupMember' and method 'onGroupMember'");
    target.lyGroupMember = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyGroupMember, "field 'lyGroupMember'", LinearLayout.class);
    lyGroupMemberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupMember();
      }
    });
    target.lyOrg = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lyOrg, "field 'lyOrg'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyRelationBusiness, "field 'lyRelationBusiness' and method 'onRelationBusiness'");
    target.lyRelationBusiness = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyRelationBusiness, "field 'lyRelationBusiness'", LinearLayout.class);
    lyRelationBusinessClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelationBusiness();
      }
    });
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyRelationUser, "field 'lyRelationUser' and method 'onRelationUser'");
    target.lyRelationUser = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyRelationUser, "field 'lyRelationUser'", LinearLayout.class);
    lyRelationUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelationUser();
      }
    });
    target.lyRelation = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lyRelation, "field 'lyRelation'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyTagList, "field 'lyTagList' and method 'onTagList'");
    target.lyTagList = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyTagList, "field 'lyTagList'", LinearLayout.class);
    lyTagListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagList();
      }
    });
    target.lyTag = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.lyTag, "field 'lyTag'", LinearLayout.class);
    target.srManage = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.srManage, "field 'srManage'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementFragment target = this.target;
    // Calling unbind on an already cleared binding fails here, before any null field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the view hierarchy.
    target.tvTitle = null;
    target.ivBusiness = null;
    target.tvBusinessName = null;
    target.lyBusinessInfo = null;
    target.lyAboutBusiness = null;
    target.lyGroupMember = null;
    target.lyOrg = null;
    target.lyRelationBusiness = null;
    target.lyRelationUser = null;
    target.lyRelation = null;
    target.lyTagList = null;
    target.lyTag = null;
    target.srManage = null;

    // Removing each listener drops the reference to the fragment that the view held through its
    // anonymous listener.
    lyBusinessInfoClick.setOnClickListener(null);
    lyBusinessInfoClick = null;
    lyGroupMemberClick.setOnClickListener(null);
    lyGroupMemberClick = null;
    lyRelationBusinessClick.setOnClickListener(null);
    lyRelationBusinessClick = null;
    lyRelationUserClick.setOnClickListener(null);
    lyRelationUserClick = null;
    lyTagListClick.setOnClickListener(null);
    lyTagListClick = null;
  }
}
