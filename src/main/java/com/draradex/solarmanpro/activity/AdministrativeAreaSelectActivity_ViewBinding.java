/*
 * Connects an AdministrativeAreaSelectActivity to the views of its layout. The constructor looks
 * up each view by id, stores it in the activity's fields, and attaches debounced click listeners.
 * These forward taps on the back button, the complete text, the search row, the country row and
 * five level rows to the matching activity methods. Each clickable view is also kept here so that
 * unbind can later detach its listener. unbind may run only once; after it, every view field on
 * the activity is null.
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

public class AdministrativeAreaSelectActivity_ViewBinding implements Unbinder {
  private AdministrativeAreaSelectActivity target;

  /**
   * These hold each view that got a click listener, only so unbind can set its listener back to
   * null. They stay set from construction until unbind.
   */
  private View btnBackClick;
  private View tvCompleteClick;
  private View lySearchClick;
  private View lyCountryClick;
  private View lyLevel1Click;
  private View lyLevel2Click;
  private View lyLevel3Click;
  private View lyLevel4Click;
  private View lyLevel5Click;

  @UiThread
  public AdministrativeAreaSelectActivity_ViewBinding(AdministrativeAreaSelectActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view; otherwise the first required lookup, btnBack, fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. If an id is missing, findRequiredView throws; if a
   * view has another class, castView throws. Both messages name the field or method from the
   * description string, so a layout mismatch fails here rather than at first use.
   */
  @UiThread
  public AdministrativeAreaSelectActivity_ViewBinding(final AdministrativeAreaSelectActivity target,
      View source) {
    // This reference lets unbind clear the same activity's fields, and it doubles as the
    // bound/unbound flag.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackClick = view;
    // The debouncing listener drops any further click, on this or any other debounced view, until
    // a runnable it posts to the view has run, so a double tap calls onBack once. The listener
    // captures the final target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // tvTitle resolves its id from the com.draradex.rxwidget resources, not this app's R. The title
    // view therefore comes from that module's layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    // tvComplete is both a field and a click source. The view is found untyped, then cast, and
    // that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onComplete'");
    target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", SubTextView.class);
    tvCompleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
    // tvSearch only displays content, so it gets a field but no listener and uses the one-step
    // typed lookup.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lySearch, "field 'lySearch' and method 'toSearch'");
    target.lySearch = Utils.castView(view, R.id.lySearch, "field 'lySearch'", LinearLayout.class);
    lySearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyCountry, "field 'lyCountry' and method 'onCountry'");
    target.lyCountry = Utils.castView(view, R.id.lyCountry, "field 'lyCountry'", LinearLayout.class);
    lyCountryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountry();
      }
    });
    // For N from 1 to 5, each label tvLevelN is bound as a field and its row lyLevelN forwards
    // clicks to onLevelN, as the country row does.
    target.tvLevel1 = Utils.findRequiredViewAsType(source, R.id.tvLevel1, "field 'tvLevel1'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyLevel1, "field 'lyLevel1' and method 'onLevel1'");
    target.lyLevel1 = Utils.castView(view, R.id.lyLevel1, "field 'lyLevel1'", LinearLayout.class);
    lyLevel1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevel1();
      }
    });
    target.tvLevel2 = Utils.findRequiredViewAsType(source, R.id.tvLevel2, "field 'tvLevel2'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyLevel2, "field 'lyLevel2' and method 'onLevel2'");
    target.lyLevel2 = Utils.castView(view, R.id.lyLevel2, "field 'lyLevel2'", LinearLayout.class);
    lyLevel2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevel2();
      }
    });
    target.tvLevel3 = Utils.findRequiredViewAsType(source, R.id.tvLevel3, "field 'tvLevel3'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyLevel3, "field 'lyLevel3' and method 'onLevel3'");
    target.lyLevel3 = Utils.castView(view, R.id.lyLevel3, "field 'lyLevel3'", LinearLayout.class);
    lyLevel3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevel3();
      }
    });
    target.tvLevel4 = Utils.findRequiredViewAsType(source, R.id.tvLevel4, "field 'tvLevel4'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyLevel4, "field 'lyLevel4' and method 'onLevel4'");
    target.lyLevel4 = Utils.castView(view, R.id.lyLevel4, "field 'lyLevel4'", LinearLayout.class);
    lyLevel4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevel4();
      }
    });
    target.tvLevel5 = Utils.findRequiredViewAsType(source, R.id.tvLevel5, "field 'tvLevel5'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyLevel5, "field 'lyLevel5' and method 'onLevel5'");
    target.lyLevel5 = Utils.castView(view, R.id.lyLevel5, "field 'lyLevel5'", LinearLayout.class);
    lyLevel5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevel5();
      }
    });
    target.lyIndexes = Utils.findRequiredViewAsType(source, R.id.lyIndexes, "field 'lyIndexes'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first means a second call sees null and throws
    // IllegalStateException instead of clearing twice.
    AdministrativeAreaSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvComplete = null;
    target.tvSearch = null;
    target.lySearch = null;
    target.tvCountry = null;
    target.lyCountry = null;
    target.tvLevel1 = null;
    target.lyLevel1 = null;
    target.tvLevel2 = null;
    target.lyLevel2 = null;
    target.tvLevel3 = null;
    target.lyLevel3 = null;
    target.tvLevel4 = null;
    target.lyLevel4 = null;
    target.tvLevel5 = null;
    target.lyLevel5 = null;
    target.lyIndexes = null;
    target.lvList = null;
    target.lyRoot = null;
    target.tvNoData = null;

    // Listeners are detached through the saved views, not the activity's fields that were just
    // nulled. This drops the anonymous listeners' reference to the activity.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    tvCompleteClick.setOnClickListener(null);
    tvCompleteClick = null;
    lySearchClick.setOnClickListener(null);
    lySearchClick = null;
    lyCountryClick.setOnClickListener(null);
    lyCountryClick = null;
    lyLevel1Click.setOnClickListener(null);
    lyLevel1Click = null;
    lyLevel2Click.setOnClickListener(null);
    lyLevel2Click = null;
    lyLevel3Click.setOnClickListener(null);
    lyLevel3Click = null;
    lyLevel4Click.setOnClickListener(null);
    lyLevel4Click = null;
    lyLevel5Click.setOnClickListener(null);
    lyLevel5Click = null;
  }
}
