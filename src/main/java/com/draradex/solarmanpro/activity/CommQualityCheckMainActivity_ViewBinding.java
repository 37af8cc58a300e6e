/*
 * Connects the activity's annotated view fields and click handlers to views found under a source
 * view, and later releases them. The one-argument constructor uses the window's decor view as that
 * source. Each required view is looked up and cast to its field type. Three of them also get
 * debounced click listeners calling onBack, onComplete and onSolution, and are kept so unbind can
 * remove those listeners. unbind works once: it clears the target, nulls every field and detaches
 * the listeners, and a second call throws IllegalStateException.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubScrollView;
import com.draradex.solarmanpro.widget.SubTextView;

public class CommQualityCheckMainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    private CommQualityCheckMainActivity target;

    /**
     * Views that received click listeners, held only so unbind can remove them.
     */
    private View view2131296313;
    private View view2131297200;
    private View view2131297257;

    @UiThread
    public CommQualityCheckMainActivity_ViewBinding(CommQualityCheckMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommQualityCheckMainActivity_ViewBinding(final CommQualityCheckMainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
        view2131296313 = view;
        // The debouncing listener drops repeated clicks that arrive before it re-enables itself,
        // then calls the activity handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // tvTitle's id comes from a different R class than the other views.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onComplete'");
        target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", SubTextView.class);
        view2131297200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onComplete();
            }
        });
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
        target.tvCheckSn = Utils.findRequiredViewAsType(source, R.id.tvCheckSn, "field 'tvCheckSn'", SubTextView.class);
        target.ryLoading = Utils.findRequiredViewAsType(source, R.id.ryLoading, "field 'ryLoading'", RelativeLayout.class);
        target.ryRoot = Utils.findRequiredViewAsType(source, R.id.ryRoot, "field 'ryRoot'", RelativeLayout.class);
        target.ryTop = Utils.findRequiredViewAsType(source, R.id.ryTop, "field 'ryTop'", RelativeLayout.class);
        target.ivResult = Utils.findRequiredViewAsType(source, R.id.ivResult, "field 'ivResult'", ImageView.class);
        target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'tvResultTitle'", SubTextView.class);
        target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tvResultDesc, "field 'tvResultDesc'", SubTextView.class);
        target.tvResultTips = Utils.findRequiredViewAsType(source, R.id.tvResultTips, "field 'tvResultTips'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.tvGetSolution, "field 'tvGetSolution' and method 'onSolution'");
        target.tvGetSolution = Utils.castView(view, R.id.tvGetSolution, "field 'tvGetSolution'", SubTextView.class);
        view2131297257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSolution();
            }
        });
        target.lyGetSolution = Utils.findRequiredViewAsType(source, R.id.lyGetSolution, "field 'lyGetSolution'", LinearLayout.class);
        target.lyCheckList = Utils.findRequiredViewAsType(source, R.id.lyCheckList, "field 'lyCheckList'", LinearLayout.class);
        target.svCheck = Utils.findRequiredViewAsType(source, R.id.svCheck, "field 'svCheck'", SubScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommQualityCheckMainActivity target = this.target;
        // The target is cleared before the fields, so any later call reaches the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tvComplete = null;
        target.ivLoading = null;
        target.tvCheckSn = null;
        target.ryLoading = null;
        target.ryRoot = null;
        target.ryTop = null;
        target.ivResult = null;
        target.tvResultTitle = null;
        target.tvResultDesc = null;
        target.tvResultTips = null;
        target.tvGetSolution = null;
        target.lyGetSolution = null;
        target.lyCheckList = null;
        target.svCheck = null;

        // Detaching the listeners drops their references to the activity before the views are
        // released.
        view2131296313.setOnClickListener(null);
        view2131296313 = null;
        view2131297200.setOnClickListener(null);
        view2131297200 = null;
        view2131297257.setOnClickListener(null);
        view2131297257 = null;
    }

}
