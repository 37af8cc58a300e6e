/*
 * Dialog around a fixed layout. The constructor finds the title, field, message and confirm views
 * and wires cancel to dismiss; the caller then sets the title, input type, hint and confirm
 * action. Confirming does not close the dialog, so the listener decides whether to dismiss it or
 * show a message.
 */
package com.draradex.localmodelibrary.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.draradex.localmodelibrary.R;

/**
 * A titled text field with cancel and confirm buttons; the confirm listener gets the text typed.
 */
public class InputDialog extends Dialog {
    private TextView tvTitle;
    private EditText etInput;
    private TextView tvMessage;
    private Button btnPositive;

    public interface OnInputDialogListener {
        void onPositive(String message);
    }

    public InputDialog(Context context) {
        super(context);
        setContentView(R.layout.localmodelibrary_dialog_input);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        etInput = (EditText) findViewById(R.id.etInput);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        btnPositive = (Button) findViewById(R.id.btnPositive);
        // Cancel only dismisses; the confirm listener is not called.
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the layout's own title view instead of the window title.
        tvTitle.setText(title);
    }

    public void setInputType(int inputType) {
        etInput.setInputType(inputType);
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    /**
     * Shows a line under the field, such as the progress or the error of the last confirm.
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
        // Only null hides the line; an empty string keeps it shown but blank.
        tvMessage.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    /**
     * @param text the button's word; null keeps the default
     */
    public void setPositive(String text, final OnInputDialogListener listener) {
        if (text != null) {
            btnPositive.setText(text);
        }
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed exactly as typed, without trimming, and the dialog stays open
                // after the call.
                listener.onPositive(etInput.getText().toString());
            }
        });
    }
}
