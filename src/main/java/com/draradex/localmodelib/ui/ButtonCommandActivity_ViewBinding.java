/*
 * Connects ButtonCommandActivity's views to its fields. The constructor looks up the send button
 * and toolbar in the given view tree and routes clicks on the button to send(). unbind clears all
 * of that and may be called only once.
 */
package com.draradex.localmodelib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.commonwidget.widget.SubButton;
import com.draradex.commonwidget.widget.SubToolbar;
import com.draradex.localmodelib.R;

public class ButtonCommandActivity_ViewBinding implements Unbinder {
    private ButtonCommandActivity target;

    private View btnSendView;

    @UiThread
    public ButtonCommandActivity_ViewBinding(ButtonCommandActivity target) {
        // Without an explicit root, the activity window's decor view is searched, which holds the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ButtonCommandActivity_ViewBinding(final ButtonCommandActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks the id, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'send'");
        target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", SubButton.class);
        btnSendView = view;
        // The debouncing listener ignores a repeat click that arrives before the first one has
        // been handled, so one tap leads to one send() call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SubToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ButtonCommandActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSend = null;
        target.toolbar = null;

        btnSendView.setOnClickListener(null);
        btnSendView = null;
    }
}
