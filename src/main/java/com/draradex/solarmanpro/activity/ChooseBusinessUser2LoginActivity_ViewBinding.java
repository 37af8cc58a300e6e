/*
 * Connects a ChooseBusinessUser2LoginActivity to the views in its layout and sends four kinds of
 * click to its methods. The constructor looks up each required view by id under the source view
 * and casts it into the matching field on the target. Clicks on the back button, login button,
 * left view and right view go through debouncing listeners to onBack, onLogin, toPrevious and
 * toNext. The views that have listeners are also kept in this object's own fields, so that unbind
 * can detach the listeners later. A second call to unbind throws.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.CustomViewPager;
import com.draradex.solarmanpro.widget.SubButton;
import com.draradex.solarmanpro.widget.SubTextView;

public class ChooseBusinessUser2LoginActivity_ViewBinding implements Unbinder {
    private ChooseBusinessUser2LoginActivity target;

    /**
     * Holds the back button view so unbind can remove its listener. The next three fields do the
     * same for the login button, the left view and the right view.
     */
    private View view2131296313;

    private View view2131296332;

    private View view2131296631;

    private View view2131297033;

    @UiThread
    public ChooseBusinessUser2LoginActivity_ViewBinding(ChooseBusinessUser2LoginActivity target) {
        // Given only the activity, the binding searches from the window's decor view, so any id in
        // the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseBusinessUser2LoginActivity_ViewBinding(final ChooseBusinessUser2LoginActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredView throws if no view has this id. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
        view2131296313 = view;
        // A debouncing listener drops clicks that arrive before the previous click has been
        // handled on the main thread, so a quick double tap calls onBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // This id comes from the rxwidget library's R class rather than the app's own R.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
        target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tvBusiness, "field 'tvBusiness'", SubTextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onLogin'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", SubButton.class);
        view2131296332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
        target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
        target.lyBusiness = Utils.findRequiredViewAsType(source, R.id.lyBusiness, "field 'lyBusiness'", LinearLayout.class);
        target.lyOrg = Utils.findRequiredViewAsType(source, R.id.lyOrg, "field 'lyOrg'", LinearLayout.class);
        target.lyIndication = Utils.findRequiredViewAsType(source, R.id.lyIndication, "field 'lyIndication'", LinearLayout.class);

        // The left and right views get only a click listener and no field on the target. Clearing
        // their stored view fields in unbind is therefore the only cleanup they need.
        view = Utils.findRequiredView(source, R.id.leftView, "method 'toPrevious'");
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPrevious();
            }
        });

        view = Utils.findRequiredView(source, R.id.rightView, "method 'toNext'");
        view2131297033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNext();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseBusinessUser2LoginActivity target = this.target;
        // this.target is copied into a local and set to null before anything is cleared. A
        // repeated unbind then fails at this check instead of touching fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these fields to null drops the activity's references to the bound views.
        target.btnBack = null;
        target.tvTitle = null;
        target.customViewPager = null;
        target.tvBusiness = null;
        target.tvType = null;
        target.btnLogin = null;
        target.mIv1 = null;
        target.lyBusiness = null;
        target.lyOrg = null;
        target.lyIndication = null;

        // The anonymous listeners capture target. Removing them stops the views from keeping the
        // activity reachable after unbinding.
        view2131296313.setOnClickListener(null);
        view2131296313 = null;
        view2131296332.setOnClickListener(null);
        view2131296332 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131297033.setOnClickListener(null);
        view2131297033 = null;
    }
}
