/*
 * Looks up each view the remark activity needs by id, stores it in that activity's fields, and
 * routes taps on btnBack and tvSave to onBack and onSave. The first constructor searches the
 * window's decor view. unbind clears those fields and the two click listeners, and it can only
 * succeed once.
 */
package com.draradex.solarmanpro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.richtextlib.view.FontStylePanel;
import com.draradex.richtextlib.view.RichEditText;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.widget.SubTextView;

public class MaintainRecordRemarkActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call finds it null and throws.
     */
    private MaintainRecordRemarkActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners.
     */
    private View view2131296313;
    private View view2131297428;

    @UiThread
    public MaintainRecordRemarkActivity_ViewBinding(MaintainRecordRemarkActivity target) {
        // Uses the decor view as the search root, so any view in the activity's content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintainRecordRemarkActivity_ViewBinding(final MaintainRecordRemarkActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", SubImageButton.class);
        view2131296313 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not call onBack
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // These required lookups throw if the id is missing from the layout or the view has a
        // different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.draradex.rxwidget.R.id.tvTitle, "field 'tvTitle'", SubTextView.class);
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSave'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", SubTextView.class);
        view2131297428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
        target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
        target.fontStylePanel = Utils.findRequiredViewAsType(source, R.id.fontStylePanel, "field 'fontStylePanel'", FontStylePanel.class);
        target.lyRoot = Utils.findRequiredViewAsType(source, R.id.lyRoot, "field 'lyRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainRecordRemarkActivity target = this.target;
        // A guard against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.richEditText = null;
        target.fontStylePanel = null;
        target.lyRoot = null;

        view2131296313.setOnClickListener(null);
        view2131296313 = null;
        view2131297428.setOnClickListener(null);
        view2131297428 = null;
    }
}
