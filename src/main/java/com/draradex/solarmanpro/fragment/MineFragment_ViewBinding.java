/*
 * Wires the views of the MineFragment layout into the fragment's fields and sends clicks on seven
 * of them to the fragment's handler methods. The constructor looks up each view by id in the given
 * root and casts it to the field's widget type. Where a handler is named, it also attaches a
 * debouncing click listener. unbind undoes all of this. The constructor must run on the UI thread
 * before the fragment reads any bound field, and unbind works only once, leaving those fields
 * null.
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

import com.bilibili.magicasakura.widgets.TintToolbar;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.rxwidget.R;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept here as well as on the fragment, because unbind nulls the
   * fragment's fields first and still needs these references to detach the listeners.
   */
  private View lyLanguageView;
  private View lyAboutView;
  private View btnLogoutView;
  private View lySetView;
  private View lyCustomerView;
  private View lyManualView;
  private View btnEditView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.ivPortrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvName, "field 'tvName'", SubTextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvRole, "field 'tvRole'", SubTextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvLanguage, "field 'tvLanguage'", SubTextView.class);
    // For views with a click handler, the raw View is fetched first and cast in a separate step,
    // so the same reference can fill the fragment field and carry the listener.
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyLanguage, "field 'lyLanguage' and method 'onLanguage'");
    target.lyLanguage = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyLanguage, "field 'lyLanguage'", LinearLayout.class);
    lyLanguageView = view;
    // The listener captures the final constructor parameter, not this.target, so it would keep
    // calling the fragment after unbind; that is why unbind removes it. DebouncingOnClickListener
    // ignores further clicks until a runnable it posts to the main thread re-enables clicking, so
    // a quick double tap calls onLanguage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguage();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvVersion, "field 'tvVersion'", SubTextView.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyAbout, "field 'lyAbout' and method 'onAbout'");
    target.lyAbout = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyAbout, "field 'lyAbout'", LinearLayout.class);
    lyAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbout();
      }
    });
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.btnLogout, "field 'btnLogout' and method 'onLogout'");
    target.btnLogout = Utils.castView(view, com.draradex.sinengbusiness.R.id.btnLogout, "field 'btnLogout'", SubButton.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    target.tvSet = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvSet, "field 'tvSet'", SubTextView.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lySet, "field 'lySet' and method 'onSet'");
    target.lySet = Utils.castView(view, com.draradex.sinengbusiness.R.id.lySet, "field 'lySet'", LinearLayout.class);
    lySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSet();
      }
    });
    target.tvCustomer = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvCustomer, "field 'tvCustomer'", SubTextView.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyCustomer, "field 'lyCustomer' and method 'onCustomer'");
    target.lyCustomer = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyCustomer, "field 'lyCustomer'", LinearLayout.class);
    lyCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomer();
      }
    });
    target.tvManual = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.tvManual, "field 'tvManual'", SubTextView.class);
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.lyManual, "field 'lyManual' and method 'onManual'");
    target.lyManual = Utils.castView(view, com.draradex.sinengbusiness.R.id.lyManual, "field 'lyManual'", LinearLayout.class);
    lyManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManual();
      }
    });
    view = Utils.findRequiredView(source, com.draradex.sinengbusiness.R.id.btnEdit, "field 'btnEdit' and method 'onEdit'");
    target.btnEdit = Utils.castView(view, com.draradex.sinengbusiness.R.id.btnEdit, "field 'btnEdit'", SubImageButton.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    // The swipe-refresh container is bound as a field only; this class attaches no handler to it.
    target.srMine = Utils.findRequiredViewAsType(source, com.draradex.sinengbusiness.R.id.srMine, "field 'srMine'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local and nulling it before any other work makes a second call fail
    // at the check below instead of reaching view references that were already cleared.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields means the fragment no longer holds these views once its view
    // hierarchy is gone.
    target.tvTitle = null;
    target.toolbar = null;
    target.ivPortrait = null;
    target.tvName = null;
    target.tvRole = null;
    target.tvLanguage = null;
    target.lyLanguage = null;
    target.tvVersion = null;
    target.lyAbout = null;
    target.btnLogout = null;
    target.tvSet = null;
    target.lySet = null;
    target.tvCustomer = null;
    target.lyCustomer = null;
    target.tvManual = null;
    target.lyManual = null;
    target.btnEdit = null;
    target.srMine = null;

    // Detaching each listener removes the path from the view back to the fragment held by its
    // anonymous listener, and nulling the saved reference lets this binding drop the view too.
    lyLanguageView.setOnClickListener(null);
    lyLanguageView = null;
    lyAboutView.setOnClickListener(null);
    lyAboutView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    lySetView.setOnClickListener(null);
    lySetView = null;
    lyCustomerView.setOnClickListener(null);
    lyCustomerView = null;
    lyManualView.setOnClickListener(null);
    lyManualView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
