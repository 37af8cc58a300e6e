/*
 * Assembles a one-button tips dialog from values collected by a chained Builder: create() inflates
 * the layout, fills title and message (null becomes empty text), and wires the optional icon and
 * the button to the same dialog instance. The icon's row is shown only when a nonzero image
 * resource was given. Tapping the icon closes the dialog and then calls the icon listener, whereas
 * the button calls its listener first and closes afterwards.
 */
package com.draradex.solarmanpro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draradex.sinengbusiness.R;

/**
 * A tips dialog: title with a doubt icon beside it (opens help), a message and one button.
 */
public class CustomTipsDialog extends Dialog {

    /**
     * The theme is a style resource applied to the dialog window; create() always passes
     * AlertActivity_AlertStyle.
     */
    public CustomTipsDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private OnClickListener positiveButtonClickListener;
        /**
         * Zero means no icon: create() then hides the icon's parent container instead of wiring a
         * click.
         */
        private int doubtImageRes;
        private View.OnClickListener doubtClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setDoubtImage(int imageRes, View.OnClickListener listener) {
            this.doubtImageRes = imageRes;
            this.doubtClickListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the Builder's current values. The click handlers read
         * the Builder's listener fields when clicked, not when created, so a setter called after
         * create() still changes what a click does.
         */
        public CustomTipsDialog create() {
            final CustomTipsDialog dialog = new CustomTipsDialog(context,
                    com.draradex.rxwidget.R.style.AlertActivity_AlertStyle);
            View layout = LayoutInflater.from(context).inflate(R.layout.custom_tips_dialog_layout, null);
            ((TextView) layout.findViewById(com.draradex.rxwidget.R.id.tvTitle)).setText(title == null ? "" : title);
            ((TextView) layout.findViewById(com.draradex.rxwidget.R.id.tvMessage)).setText(message == null ? "" : message);
            ImageView ivDoubt = layout.findViewById(R.id.ivDoubt);
            // Zero is never a valid Android resource id, so it marks that no icon was set; the
            // else branch then hides the icon's parent, so the whole row disappears and not just
            // the image.
            if (doubtImageRes != 0) {
                ivDoubt.setImageResource(doubtImageRes);
                ivDoubt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed first, so the icon listener always runs with it
                        // already dismissed.
                        dialog.dismiss();
                        if (doubtClickListener != null) {
                            doubtClickListener.onClick(v);
                        }
                    }
                });
            } else {
                ((View) ivDoubt.getParent()).setVisibility(View.GONE);
            }
            Button btnPositive = layout.findViewById(com.draradex.rxwidget.R.id.btnPositive);
            btnPositive.setText(positiveButtonText);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets BUTTON_POSITIVE as its which value, as with a standard
                    // AlertDialog, and runs while the dialog is still showing; the dismiss follows
                    // even if no listener was set.
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    dialog.dismiss();
                }
            });
            // Inflating with a null parent means the layout root's own layout params are ignored;
            // the content view is set only after every view in it is wired.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
