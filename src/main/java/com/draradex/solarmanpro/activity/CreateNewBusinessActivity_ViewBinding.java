/*
 * Connects a CreateNewBusinessActivity to its laid-out views. The constructor looks up each
 * required view and stores it in the activity's matching field. Eight of those views also get a
 * click listener that forwards to one activity handler: onBack, onSave, onPhone, onBusinessType,
 * onBusinessName, onBusinessArea, onRole and onBusinessCategory. Those eight views are also kept
 * in this object's own fields, so unbind can detach their listeners later. Binding needs the
 * layout to be in place first, because every lookup is required. unbind may run only once, and
 * afterwards every bound activity field is null.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.RadioGroupLinear;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class CreateNewBusinessActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set in the constructor and cleared by unbind, which uses the
     * null value to detect a second call.
     */
    private CreateNewBusinessActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners. Each field pairs with one
     * setOnClickListener call in the constructor and is nulled right after its listener is
     * cleared.
     */
    private View view2131296313;
    private View view2131297428;
    private View view2131297368;
    private View view2131296707;
    private View view2131296706;
    private View view2131296703;
    private View view2131296907;
    private View view2131296704;

    @UiThread
    public CreateNewBusinessActivity_ViewBinding(CreateNewBusinessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateNewBusinessActivity_ViewBinding(final CreateNewBusinessActivity target, View source) {
        this.target = target;

        View view;
        // btnBack is both stored and given a listener, so its lookup message names both the field
        // and onBack.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
        view2131296313 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // it, so two taps in quick succession run onBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // tvTitle's id comes from the rxwidget library's R class rather than this module's, so the
        // layout must include a view carrying that library id.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
        // tvSave forwards to onSave, and its reference is kept in its own field so unbind can
        // detach the listener.
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSave'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", SubTextView.class);
        view2131297428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
        // The radio buttons and their group are only stored, with no listener. Any reaction to
        // checking rBtn1 or rBtn2 inside rgCheck has to be wired up by the activity itself.
        target.rBtn1 = Utils.findRequiredViewAsType(source, R.id.rBtn1, "field 'rBtn1'", RadioButton.class);
        target.rBtn2 = Utils.findRequiredViewAsType(source, R.id.rBtn2, "field 'rBtn2'", RadioButton.class);
        target.rgCheck = Utils.findRequiredViewAsType(source, R.id.rgCheck, "field 'rgCheck'", RadioGroupLinear.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", SubEditText.class);
        target.lyName = Utils.findRequiredViewAsType(source, R.id.lyName, "field 'lyName'", LinearLayout.class);
        target.tvEmailPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvEmailPhoneTitle, "field 'tvEmailPhoneTitle'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onPhone'");
        target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", SubTextView.class);
        view2131297368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhone();
            }
        });
        target.etEmailPhone = Utils.findRequiredViewAsType(source, R.id.etEmailPhone, "field 'etEmailPhone'", SubEditText.class);
        target.lyEmailPhone = Utils.findRequiredViewAsType(source, R.id.lyEmailPhone, "field 'lyEmailPhone'", LinearLayout.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", SubEditText.class);
        target.lyUserName = Utils.findRequiredViewAsType(source, R.id.lyUserName, "field 'lyUserName'", LinearLayout.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", SubTextView.class);
        target.lyPassword = Utils.findRequiredViewAsType(source, R.id.lyPassword, "field 'lyPassword'", LinearLayout.class);
        target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tvBusinessType, "field 'tvBusinessType'", SubTextView.class);
        // For this row and the business name, area, role and category rows, the listener goes on
        // the LinearLayout row. The matching SubTextView, such as tvBusinessType, is only stored.
        view = Utils.findRequiredView(source, R.id.lyBusinessType, "field 'lyBusinessType' and method 'onBusinessType'");
        target.lyBusinessType = Utils.castView(view, R.id.lyBusinessType, "field 'lyBusinessType'", LinearLayout.class);
        view2131296707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBusinessType();
            }
        });
        target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tvBusinessName, "field 'tvBusinessName'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.lyBusinessName, "field 'lyBusinessName' and method 'onBusinessName'");
        target.lyBusinessName = Utils.castView(view, R.id.lyBusinessName, "field 'lyBusinessName'", LinearLayout.class);
        view2131296706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBusinessName();
            }
        });
        target.tvBusinessArea = Utils.findRequiredViewAsType(source, R.id.tvBusinessArea, "field 'tvBusinessArea'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.lyBusinessArea, "field 'lyBusinessArea' and method 'onBusinessArea'");
        target.lyBusinessArea = Utils.castView(view, R.id.lyBusinessArea, "field 'lyBusinessArea'", LinearLayout.class);
        view2131296703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBusinessArea();
            }
        });
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.lyRole, "field 'lyRole' and method 'onRole'");
        target.lyRole = Utils.castView(view, R.id.lyRole, "field 'lyRole'", LinearLayout.class);
        view2131296907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRole();
            }
        });
        // lyRoot, tvBusinessNamePre and tvBusinessCategory are stored without listeners; only the
        // category row layout below is clickable.
        target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", LinearLayout.class);
        target.tvBusinessNamePre = Utils.findRequiredViewAsType(source, R.id.tvBusinessNamePre, "field 'tvBusinessNamePre'", SubTextView.class);
        target.tvBusinessCategory = Utils.findRequiredViewAsType(source, R.id.tvBusinessCategory, "field 'tvBusinessCategory'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.lyBusinessCategory, "field 'lyBusinessCategory' and method 'onBusinessCategory'");
        target.lyBusinessCategory = Utils.castView(view, R.id.lyBusinessCategory, "field 'lyBusinessCategory'", LinearLayout.class);
        view2131296704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBusinessCategory();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateNewBusinessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before touching the views makes any later unbind call fail fast.
        this.target = null;

        // Nulling each activity field drops the activity's references to its views; any activity
        // code that reads them after this gets null.
        target.btnBack = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.rBtn1 = null;
        target.rBtn2 = null;
        target.rgCheck = null;
        target.etName = null;
        target.lyName = null;
        target.tvEmailPhoneTitle = null;
        target.tvPhone = null;
        target.etEmailPhone = null;
        target.lyEmailPhone = null;
        target.etUserName = null;
        target.lyUserName = null;
        target.tvPassword = null;
        target.lyPassword = null;
        target.tvBusinessType = null;
        target.lyBusinessType = null;
        target.tvBusinessName = null;
        target.lyBusinessName = null;
        target.tvBusinessArea = null;
        target.lyBusinessArea = null;
        target.tvRole = null;
        target.lyRole = null;
        target.lyRoot = null;
        target.tvBusinessNamePre = null;
        target.tvBusinessCategory = null;
        target.lyBusinessCategory = null;

        // Each anonymous listener captured target, so removing it cuts the link from the view back
        // to the activity. The view field is then nulled so this object holds no views either.
        view2131296313.setOnClickListener(null);
        view2131296313 = null;
        view2131297428.setOnClickListener(null);
        view2131297428 = null;
        view2131297368.setOnClickListener(null);
        view2131297368 = null;
        view2131296707.setOnClickListener(null);
        view2131296707 = null;
        view2131296706.setOnClickListener(null);
        view2131296706 = null;
        view2131296703.setOnClickListener(null);
        view2131296703 = null;
        view2131296907.setOnClickListener(null);
        view2131296907 = null;
        view2131296704.setOnClickListener(null);
        view2131296704 = null;
    }
}
