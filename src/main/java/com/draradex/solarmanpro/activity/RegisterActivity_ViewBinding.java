/*
 * Links RegisterActivity's annotated view fields and click handlers to the views found under a
 * root view, and clears every link in unbind. Construction looks up each id in turn; a missing id
 * or a view of the wrong class throws at once, so the layout must contain every view listed. Nine
 * views also get debouncing click listeners that call the activity's handler methods, and a
 * reference to each is kept so unbind can remove it. After unbind the activity's fields are null
 * and this binding refuses further use.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * One field per clickable view, set in the constructor and nulled in unbind after its listener
   * is removed.
   */
  private View btnBackClickView;
  private View tvPhoneClickView;
  private View btnSendClickView;
  private View btnNextClickView;
  private View tvSwitchClickView;
  private View lyBusinessTypeClickView;
  private View lyBusinessNameClickView;
  private View lyBusinessAreaClickView;
  private View lyBusinessCategoryClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binding against the decor view searches the whole window, so views from the activity's
    // content and any toolbar in the same window are both found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // The target is stored first; unbind uses a null target to tell that bindings were already
    // cleared.
    this.target = target;

    View view;
    // A clickable view is found once as a plain View, then cast for the field, so the listener and
    // the field refer to the same object.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
    btnBackClickView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, which keeps a double tap from, for example, sending a code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Views with no handler need only a typed lookup; a wrong class in the layout throws here
    // rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", SubTextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", SubTextView.class);
    // The description names both the field and onPhone, so a lookup failure reports which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onPhone'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", SubTextView.class);
    tvPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhone();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", SubEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", SubEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onSend'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", SubTextView.class);
    btnSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
    // The checkbox is bound only as a field; its checked state is read by the activity, not
    // handled here.
    target.cbStatement = Utils.findRequiredViewAsType(source, R.id.cbStatement, "field 'cbStatement'", CheckBox.class);
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tvStatement, "field 'tvStatement'", SubTextView.class);
    target.tvStatementTips = Utils.findRequiredViewAsType(source, R.id.tvStatementTips, "field 'tvStatementTips'", SubTextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", SubEditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", SubEditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", SubEditText.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", SubTextView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tvBusinessName, "field 'tvBusinessName'", SubTextView.class);
    target.tvBusinessNamePre = Utils.findRequiredViewAsType(source, R.id.tvBusinessNamePre, "field 'tvBusinessNamePre'", SubTextView.class);
    target.tvBusinessArea = Utils.findRequiredViewAsType(source, R.id.tvBusinessArea, "field 'tvBusinessArea'", SubTextView.class);
    // btnNext is cast to SubButton while most text views use SubTextView; the layout must use
    // those classes, or the cast throws.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'toNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", SubButton.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSwitch, "field 'tvSwitch' and method 'toSwitch'");
    target.tvSwitch = Utils.castView(view, R.id.tvSwitch, "field 'tvSwitch'", SubTextView.class);
    tvSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSwitch();
      }
    });
    // This id comes from another library's R class, so the layout must use that shared id for the
    // scroll view.
    target.scrollView = Utils.findRequiredViewAsType(source, com.hiflying.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
    target.lyPhoneEmail = Utils.findRequiredViewAsType(source, R.id.lyPhoneEmail, "field 'lyPhoneEmail'", LinearLayout.class);
    target.lyAccount = Utils.findRequiredViewAsType(source, R.id.lyAccount, "field 'lyAccount'", LinearLayout.class);
    target.lyBusiness = Utils.findRequiredViewAsType(source, R.id.lyBusiness, "field 'lyBusiness'", LinearLayout.class);
    // The business layouts are whole clickable rows: a tap anywhere on one calls its handler, not
    // only a tap on the text inside.
    view = Utils.findRequiredView(source, R.id.lyBusinessType, "field 'lyBusinessType' and method 'onBusinessType'");
    target.lyBusinessType = Utils.castView(view, R.id.lyBusinessType, "field 'lyBusinessType'", LinearLayout.class);
    lyBusinessTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessType();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyBusinessName, "field 'lyBusinessName' and method 'onBusinessName'");
    target.lyBusinessName = Utils.castView(view, R.id.lyBusinessName, "field 'lyBusinessName'", LinearLayout.class);
    lyBusinessNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessName();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyBusinessArea, "field 'lyBusinessArea' and method 'onBusinessArea'");
    target.lyBusinessArea = Utils.castView(view, R.id.lyBusinessArea, "field 'lyBusinessArea'", LinearLayout.class);
    lyBusinessAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyBusinessCategory, "field 'lyBusinessCategory' and method 'onBusinessCategory'");
    target.lyBusinessCategory = Utils.castView(view, R.id.lyBusinessCategory, "field 'lyBusinessCategory'", LinearLayout.class);
    lyBusinessCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessCategory();
      }
    });
    // These red text views are bound only as fields, with no click handler.
    target.tvBusinessTypeRed = Utils.findRequiredViewAsType(source, R.id.tvBusinessTypeRed, "field 'tvBusinessTypeRed'", SubTextView.class);
    target.tvBusinessAreaRed = Utils.findRequiredViewAsType(source, R.id.tvBusinessAreaRed, "field 'tvBusinessAreaRed'", SubTextView.class);
    target.tvBusinessCategoryRed = Utils.findRequiredViewAsType(source, R.id.tvBusinessCategoryRed, "field 'tvBusinessCategoryRed'", SubTextView.class);
    target.tvBusinessCategory = Utils.findRequiredViewAsType(source, R.id.tvBusinessCategory, "field 'tvBusinessCategory'", SubTextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'tvSuccess'", SubTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; any activity code that runs
    // after this and reads a field will find null.
    target.btnBack = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTips = null;
    target.tvPhone = null;
    target.etName = null;
    target.etCode = null;
    target.btnSend = null;
    target.cbStatement = null;
    target.tvStatement = null;
    target.tvStatementTips = null;
    target.etNickName = null;
    target.etUserName = null;
    target.etPsw = null;
    target.tvBusinessType = null;
    target.tvBusinessName = null;
    target.tvBusinessNamePre = null;
    target.tvBusinessArea = null;
    target.btnNext = null;
    target.tvSwitch = null;
    target.scrollView = null;
    target.lyRoot = null;
    target.lyPhoneEmail = null;
    target.lyAccount = null;
    target.lyBusiness = null;
    target.lyBusinessType = null;
    target.lyBusinessName = null;
    target.lyBusinessArea = null;
    target.lyBusinessCategory = null;
    target.tvBusinessTypeRed = null;
    target.tvBusinessAreaRed = null;
    target.tvBusinessCategoryRed = null;
    target.tvBusinessCategory = null;
    target.tvSuccess = null;

    // Each listener is removed before its reference is dropped, so a click after unbind no longer
    // calls into the activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvPhoneClickView.setOnClickListener(null);
    tvPhoneClickView = null;
    btnSendClickView.setOnClickListener(null);
    btnSendClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    tvSwitchClickView.setOnClickListener(null);
    tvSwitchClickView = null;
    lyBusinessTypeClickView.setOnClickListener(null);
    lyBusinessTypeClickView = null;
    lyBusinessNameClickView.setOnClickListener(null);
    lyBusinessNameClickView = null;
    lyBusinessAreaClickView.setOnClickListener(null);
    lyBusinessAreaClickView = null;
    lyBusinessCategoryClickView.setOnClickListener(null);
    lyBusinessCategoryClickView = null;
  }
}
