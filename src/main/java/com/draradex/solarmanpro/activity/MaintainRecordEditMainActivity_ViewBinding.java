/*
 * Binds the views of the maintenance-record edit screen to MaintainRecordEditMainActivity. The
 * constructor finds each required view under a root view, casts it to its field type and assigns
 * it to the target. It also attaches debounced click listeners that forward to the target's
 * handler methods. Each clickable view is kept in a field of its own so that unbind can remove its
 * listener. unbind clears the target's view fields and these listeners, and it works only once; a
 * second call throws IllegalStateException.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.richtextlib.view.FontStylePanel;
import com.draradex.richtextlib.view.RichEditText;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubEditText;
import com.draradex.solarmanpro.widget.SubTextView;

public class MaintainRecordEditMainActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already released.
     */
    private MaintainRecordEditMainActivity target;

    /**
     * Views that received click listeners, kept so unbind can detach the listeners after the
     * target's fields are cleared.
     */
    private View tvBackView;
    private View tvSaveView;
    private View lyPersonView;
    private View lyMaintainTimeView;
    private View tvSystemTypeView;
    private View lySystemView;
    private View tvObjectTypeView;
    private View lyObjectView;
    private View tvRemarkView;

    @UiThread
    public MaintainRecordEditMainActivity_ViewBinding(MaintainRecordEditMainActivity target) {
        // Uses the window's decor view as the root, so views can only be found after the activity
        // has set its content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintainRecordEditMainActivity_ViewBinding(final MaintainRecordEditMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, naming this field
        // and method. castView throws when the view is not a SubTextView.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onBack'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", SubTextView.class);
        tvBackView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap calls onBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // The ids of tvTitle, lyContent and scrollView come from other modules' R classes, not
        // from this app's.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSave'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", SubTextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", SubTextView.class);
        // For person, maintenance time, system and object, the click handler sits on the
        // surrounding layout and the inner text view is bound without a listener.
        view = Utils.findRequiredView(source, R.id.lyPerson, "field 'lyPerson' and method 'onPerson'");
        target.lyPerson = Utils.castView(view, R.id.lyPerson, "field 'lyPerson'", LinearLayout.class);
        lyPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPerson();
            }
        });
        target.tvMaintainTime = Utils.findRequiredViewAsType(source, R.id.tvMaintainTime, "field 'tvMaintainTime'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.lyMaintainTime, "field 'lyMaintainTime' and method 'toPickDate'");
        target.lyMaintainTime = Utils.castView(view, R.id.lyMaintainTime, "field 'lyMaintainTime'", LinearLayout.class);
        lyMaintainTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPickDate();
            }
        });
        // For the two type selectors, the text view itself takes the click, unlike the
        // layout-level handlers around them.
        view = Utils.findRequiredView(source, R.id.tvSystemType, "field 'tvSystemType' and method 'onSystemType'");
        target.tvSystemType = Utils.castView(view, R.id.tvSystemType, "field 'tvSystemType'", SubTextView.class);
        tvSystemTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSystemType();
            }
        });
        target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tvSystem, "field 'tvSystem'", SubTextView.class);
        // dlSystem is bound as a plain View with no cast.
        target.dlSystem = Utils.findRequiredView(source, R.id.dlSystem, "field 'dlSystem'");
        view = Utils.findRequiredView(source, R.id.lySystem, "field 'lySystem' and method 'onSystem'");
        target.lySystem = Utils.castView(view, R.id.lySystem, "field 'lySystem'", LinearLayout.class);
        lySystemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSystem();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvObjectType, "field 'tvObjectType' and method 'onObjectType'");
        target.tvObjectType = Utils.castView(view, R.id.tvObjectType, "field 'tvObjectType'", SubTextView.class);
        tvObjectTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onObjectType();
            }
        });
        target.tvObject = Utils.findRequiredViewAsType(source, R.id.tvObject, "field 'tvObject'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.lyObject, "field 'lyObject' and method 'onObject'");
        target.lyObject = Utils.castView(view, R.id.lyObject, "field 'lyObject'", LinearLayout.class);
        lyObjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onObject();
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", SubEditText.class);
        target.lyContent = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.lyContent, "field 'lyContent'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, com.hiflying.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tvRemark, "field 'tvRemark' and method 'onRemark'");
        target.tvRemark = Utils.castView(view, R.id.tvRemark, "field 'tvRemark'", SubTextView.class);
        tvRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemark();
            }
        });
        // The remaining fields only receive views and have no listeners to remove later.
        target.lyBottom = Utils.findRequiredViewAsType(source, R.id.lyBottom, "field 'lyBottom'", RelativeLayout.class);
        target.ryRoot = Utils.findRequiredViewAsType(source, R.id.ryRoot, "field 'ryRoot'", RelativeLayout.class);
        target.lySystemType = Utils.findRequiredViewAsType(source, R.id.lySystemType, "field 'lySystemType'", LinearLayout.class);
        target.lyObjectType = Utils.findRequiredViewAsType(source, R.id.lyObjectType, "field 'lyObjectType'", LinearLayout.class);
        target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
        target.fontStylePanel = Utils.findRequiredViewAsType(source, R.id.fontStylePanel, "field 'fontStylePanel'", FontStylePanel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target and then nulling the field makes a repeated unbind fail fast instead of
        // clearing everything twice.
        MaintainRecordEditMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields lets the activity drop its references to the views.
        target.tvBack = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.toolbar = null;
        target.tvPerson = null;
        target.lyPerson = null;
        target.tvMaintainTime = null;
        target.lyMaintainTime = null;
        target.tvSystemType = null;
        target.tvSystem = null;
        target.dlSystem = null;
        target.lySystem = null;
        target.tvObjectType = null;
        target.tvObject = null;
        target.lyObject = null;
        target.etName = null;
        target.lyContent = null;
        target.scrollView = null;
        target.tvRemark = null;
        target.lyBottom = null;
        target.ryRoot = null;
        target.lySystemType = null;
        target.lyObjectType = null;
        target.richEditText = null;
        target.fontStylePanel = null;

        // The anonymous listeners hold the final target, so removing them stops the views from
        // keeping the activity reachable.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        lyPersonView.setOnClickListener(null);
        lyPersonView = null;
        lyMaintainTimeView.setOnClickListener(null);
        lyMaintainTimeView = null;
        tvSystemTypeView.setOnClickListener(null);
        tvSystemTypeView = null;
        lySystemView.setOnClickListener(null);
        lySystemView = null;
        tvObjectTypeView.setOnClickListener(null);
        tvObjectTypeView = null;
        lyObjectView.setOnClickListener(null);
        lyObjectView = null;
        tvRemarkView.setOnClickListener(null);
        tvRemarkView = null;
    }
}
