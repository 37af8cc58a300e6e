/*
 * Binds the views of PlantMainNewActivity's layout to the activity's fields and sends taps on
 * eleven of them to its handler methods. The constructor looks up each view by id under the given
 * root, casts it to the field's type, and for clickable views attaches a DebouncingOnClickListener
 * that calls one method on the captured activity. Clickable views are also saved in private fields
 * so that unbind can take their listeners off after the activity's fields have been cleared. The
 * binding must be built after the layout exists and unbound at most once; unbind throws if target
 * is already null.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.CustomViewPager;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantMainNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; non-null from construction until unbind, which uses null here to detect
   * a second call.
   */
  private PlantMainNewActivity target;

  /**
   * One saved view per click handler, kept only so unbind can set each listener back to null.
   */
  private View lyPhoneClickView;
  private View lyNavClickView;
  private View btnBackClickView;
  private View tvSearchClickView;
  private View btnSearchClickView;
  private View btnAttentionClickView;
  private View btnAddClickView;
  private View btnMoreClickView;
  private View ivTabsClickView;
  private View lyTagsClickView;
  private View ivOuterTipsClickView;

  @UiThread
  public PlantMainNewActivity_ViewBinding(PlantMainNewActivity target) {
    // Uses the window's decor view as root, so the activity must have set its content view first
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantMainNewActivity_ViewBinding(final PlantMainNewActivity target, View source) {
    this.target = target;

    // Holds each clickable view between findRequiredView, castView and the listener setup, so the
    // same instance ends up in the activity field, the ClickView field and the listener.
    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent under
    // source or the view is of a different class, so a layout change that drops or retypes one of
    // these views fails when binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.lyTabs = Utils.findRequiredViewAsType(source, R.id.lyTabs, "field 'lyTabs'", LinearLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    target.ivStation = Utils.findRequiredViewAsType(source, R.id.ivStation, "field 'ivStation'", ImageView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateDate, "field 'tvUpdateDate'", SubTextView.class);
    // lyMore is resolved through com.draradex.configlib.R, unlike the other ids, which use the
    // imported com.draradex.sinengbusiness.R. Moving that view between modules changes which R class
    // must be used here.
    target.lyMore = Utils.findRequiredViewAsType(source, com.draradex.configlib.R.id.lyMore, "field 'lyMore'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvPlantName = Utils.findRequiredViewAsType(source, R.id.tvPlantName, "field 'tvPlantName'", SubTextView.class);
    target.ivCommStatus = Utils.findRequiredViewAsType(source, R.id.ivCommStatus, "field 'ivCommStatus'", ImageView.class);
    target.ivAlertStatus = Utils.findRequiredViewAsType(source, R.id.ivAlertStatus, "field 'ivAlertStatus'", ImageView.class);
    // Tapping lyPhone calls onPhone; DebouncingOnClickListener ignores a second tap that arrives
    // before the first has been re-enabled on the main thread.
    view = Utils.findRequiredView(source, R.id.lyPhone, "field 'lyPhone' and method 'onPhone'");
    target.lyPhone = Utils.castView(view, R.id.lyPhone, "field 'lyPhone'", LinearLayout.class);
    lyPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter rather than this.target, so the listener keeps a
        // reference to the activity until unbind removes it.
        target.onPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyNav, "field 'lyNav' and method 'onNav'");
    target.lyNav = Utils.castView(view, R.id.lyNav, "field 'lyNav'", LinearLayout.class);
    lyNavClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNav();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // tvSearch and btnSearch below are distinct views that both call toSearch, so either one opens
    // the same search path.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'toSearch'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", SubTextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'toSearch'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", SubImageButton.class);
    btnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAttention, "field 'btnAttention' and method 'onAttention'");
    target.btnAttention = Utils.castView(view, R.id.btnAttention, "field 'btnAttention'", SubImageButton.class);
    btnAttentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttention();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", SubImageButton.class);
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'onMore'");
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", SubImageButton.class);
    btnMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore();
      }
    });
    // lyRoot is typed as CoordinatorLayout here; the cast fails at bind time if the layout's root
    // under that id is another class.
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.ivTabs, "field 'ivTabs' and method 'onTabs'");
    target.ivTabs = Utils.castView(view, R.id.ivTabs, "field 'ivTabs'", ImageView.class);
    ivTabsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabs();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyTags, "field 'lyTags' and method 'onTags'");
    target.lyTags = Utils.castView(view, R.id.lyTags, "field 'lyTags'", LinearLayout.class);
    lyTagsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTags();
      }
    });
    // hsvTags, tvCommStatus and tvAlertStatus are bound for display only and get no listener.
    target.hsvTags = Utils.findRequiredViewAsType(source, R.id.hsvTags, "field 'hsvTags'", HorizontalScrollView.class);
    target.tvCommStatus = Utils.findRequiredViewAsType(source, R.id.tvCommStatus, "field 'tvCommStatus'", SubTextView.class);
    target.tvAlertStatus = Utils.findRequiredViewAsType(source, R.id.tvAlertStatus, "field 'tvAlertStatus'", SubTextView.class);
    // ivOuterTips is the last clickable view; its tap runs showOuterTips.
    view = Utils.findRequiredView(source, R.id.ivOuterTips, "field 'ivOuterTips' and method 'showOuterTips'");
    target.ivOuterTips = Utils.castView(view, R.id.ivOuterTips, "field 'ivOuterTips'", ImageView.class);
    ivOuterTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOuterTips();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantMainNewActivity target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the binding unusable from this point on.
    this.target = null;

    // Nulls all twenty-eight view fields of the activity, including those that only display data,
    // so it no longer holds the layout's views through them.
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.lyTabs = null;
    target.horizontalScrollView = null;
    target.customViewPager = null;
    target.ivStation = null;
    target.tvUpdateDate = null;
    target.lyMore = null;
    target.rlTitle = null;
    target.tvPlantName = null;
    target.ivCommStatus = null;
    target.ivAlertStatus = null;
    target.lyPhone = null;
    target.lyNav = null;
    target.btnBack = null;
    target.tvSearch = null;
    target.btnSearch = null;
    target.btnAttention = null;
    target.btnAdd = null;
    target.btnMore = null;
    target.lyRoot = null;
    target.ivTabs = null;
    target.lyTags = null;
    target.hsvTags = null;
    target.tvCommStatus = null;
    target.tvAlertStatus = null;
    target.ivOuterTips = null;

    // Listeners are cleared through the saved click views, since the activity fields were nulled
    // above; each was assigned in the constructor, so none is null on the first unbind.
    lyPhoneClickView.setOnClickListener(null);
    lyPhoneClickView = null;
    lyNavClickView.setOnClickListener(null);
    lyNavClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
    btnAttentionClickView.setOnClickListener(null);
    btnAttentionClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    btnMoreClickView.setOnClickListener(null);
    btnMoreClickView = null;
    ivTabsClickView.setOnClickListener(null);
    ivTabsClickView = null;
    lyTagsClickView.setOnClickListener(null);
    lyTagsClickView = null;
    ivOuterTipsClickView.setOnClickListener(null);
    ivOuterTipsClickView = null;
  }
}
