/*
 * Connects PersonalInformationActivity's layout views to its fields and sends their clicks to its
 * handlers, then undoes both in unbind. The two-argument constructor looks up each required view
 * under the given root and casts it to the field's type. For each of the seven clickable views
 * (back button and the name, email, phone, password, user name and avatar rows) it also keeps the
 * view in a private field and attaches a debounced listener that calls the matching target method.
 * unbind may run only once after construction; it nulls the target's view fields and detaches the
 * saved listeners.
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
import com.draradex.solarmanpro.widget.SubTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null value here is what marks the
   * bindings as already cleared.
   */
  private PersonalInformationActivity target;

  /**
   * Each of these fields keeps one clickable view only so unbind can later remove its listener;
   * views without listeners are not kept here.
   */
  private View view2131296313;

  private View view2131296850;

  private View view2131296775;

  private View view2131296872;

  private View view2131296870;

  private View view2131296944;

  private View view2131296697;

  /**
   * Uses the window's decor view as the search root, so the whole activity window is searched;
   * setContentView must already have run or the required lookups fail.
   */
  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, holding it between lookup, cast, storage and attaching the
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    view2131296313 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run onBack
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The title id comes from the rxwidget module's R class rather than this app's, because the
    // title view belongs to that module's resources.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyName, "field 'lyName' and method 'toModifyName'");
    target.lyName = Utils.castView(view, R.id.lyName, "field 'lyName'", android.widget.LinearLayout.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toModifyName();
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyEmail, "field 'lyEmail' and method 'toModifyEmail'");
    target.lyEmail = Utils.castView(view, R.id.lyEmail, "field 'lyEmail'", android.widget.LinearLayout.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toModifyEmail();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyPhone, "field 'lyPhone' and method 'toModifyPhone'");
    target.lyPhone = Utils.castView(view, R.id.lyPhone, "field 'lyPhone'", android.widget.LinearLayout.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toModifyPhone();
      }
    });
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyPassword, "field 'lyPassword' and method 'toModifyPassword'");
    target.lyPassword = Utils.castView(view, R.id.lyPassword, "field 'lyPassword'", android.widget.LinearLayout.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toModifyPassword();
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", SubTextView.class);
    view = Utils.findRequiredView(source, R.id.lyUserName, "field 'lyUserName' and method 'toModifyUserName'");
    target.lyUserName = Utils.castView(view, R.id.lyUserName, "field 'lyUserName'", android.widget.LinearLayout.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toModifyUserName();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", de.hdodenhof.circleimageview.CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.lyAvatar, "field 'lyAvatar' and method 'toModifyAvatar'");
    target.lyAvatar = Utils.castView(view, R.id.lyAvatar, "field 'lyAvatar'", android.widget.LinearLayout.class);
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toModifyAvatar();
      }
    });
    // lyRoot is only assigned, with no click handler, so unbind just nulls it and keeps no
    // listener reference.
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", android.widget.LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.lyName = null;
    target.tvEmail = null;
    target.lyEmail = null;
    target.tvPhone = null;
    target.lyPhone = null;
    target.tvPassword = null;
    target.lyPassword = null;
    target.tvUserName = null;
    target.lyUserName = null;
    target.ivAvatar = null;
    target.lyAvatar = null;
    target.lyRoot = null;

    // Each listener captures the final target parameter, so it is removed here to stop the views
    // from keeping the activity reachable.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
  }
}
