/*
 * Connects PlantCreateSuccessActivity's views to its fields and sends clicks on the back and
 * complete views to onBack and onNext. Lookups search the window's decor view unless a source is
 * given, and a missing or wrongly typed view throws at bind time. The two clickable views are kept
 * in fields so that unbind can remove their listeners after clearing the activity's fields. unbind
 * works only once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bilibili.magicasakura.widgets.TintImageView;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class PlantCreateSuccessActivity_ViewBinding implements Unbinder {
    private PlantCreateSuccessActivity target;

    /**
     * These are kept only so that unbind can detach the click listeners.
     */
    private View btnBackView;
    private View tvCompleteView;

    @UiThread
    public PlantCreateSuccessActivity_ViewBinding(PlantCreateSuccessActivity target) {
        // The decor view is the root of the whole window, so every id set by setContentView can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlantCreateSuccessActivity_ViewBinding(final PlantCreateSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
        btnBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not run onBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'",
                SubTextView.class);
        view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onNext'");
        target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", SubTextView.class);
        tvCompleteView = view;
        // The same debouncing keeps a double tap from running onNext twice, which would start the
        // main screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", TintImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlantCreateSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tvComplete = null;
        target.lvList = null;
        target.ivSuccess = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping it reachable.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
    }
}
