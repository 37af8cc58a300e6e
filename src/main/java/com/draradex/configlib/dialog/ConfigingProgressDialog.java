/*
 * Shows a progress dialog anchored to the bottom of the screen and forwards its dismiss and cancel
 * events to an optional listener. GrowattConfigHelper uses that listener to stop a running task.
 */
package com.draradex.configlib.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draradex.solarmanpro.dialog.BaseFragmentDialog;
import com.draradex.configlib.R;

@SuppressLint("ALL")
public class ConfigingProgressDialog extends BaseFragmentDialog {
    /**
     * This field is optional. When it is null, dismiss and cancel events are not forwarded.
     */
    private DialogStatusListener listener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The back key may cancel this dialog, but outside touches may not.
        setCanCancelByBackKey(true);
        setCanCancelOnTouchOutSide(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view= inflater.inflate(R.layout.configlib_smartlink_configing_progress_dialog_layout,null);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return view;
    }

    public void setOnListener(DialogStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks run after the base class handling. Set the listener before the dialog is
     * shown so that no event is missed.
     */
    public interface DialogStatusListener {
        void onDismiss();
        void onCancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }


}
