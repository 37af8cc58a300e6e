/*
 * Builds the agreement dialog from values collected in a chained Builder: create() sets the fixed
 * layout, applies back-key cancelling while always refusing outside-touch cancel, fills title and
 * message, and binds both buttons through one helper. The message's links respond to taps through
 * LinkMovementMethod, so a Spanned message carrying URL or click spans is what makes them work. A
 * button whose text was never set is removed from the layout. A shown button only forwards its
 * click with BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
package com.draradex.solarmanpro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draradex.sinengbusiness.R;

/**
 * The terms and privacy agreement: a title, a message whose links open the documents, and agree /
 * disagree buttons. A button does not close the dialog by itself; its listener decides.
 */
public class ServicePrivacyAgreementDialog extends Dialog {

    public ServicePrivacyAgreementDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to true, so without setCancelByBackKey(false) the back key still closes the
         * dialog.
         */
        private boolean canCancelByBackKey = true;
        private String title;
        /**
         * A CharSequence rather than a String, so link spans in the message reach the TextView
         * intact.
         */
        private CharSequence message;
        private String positiveButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private String negativeButtonText;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelByBackKey(boolean canCancelByBackKey) {
            this.canCancelByBackKey = canCancelByBackKey;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public ServicePrivacyAgreementDialog create() {
            final ServicePrivacyAgreementDialog dialog = new ServicePrivacyAgreementDialog(context);
            dialog.setContentView(R.layout.service_privacy_agreement_dialog);
            // With false, setCancelable also blocks the back key; outside touches are refused in
            // either case by the next line.
            dialog.setCancelable(canCancelByBackKey);
            dialog.setCanceledOnTouchOutside(false);
            ((TextView) dialog.findViewById(R.id.tvPrivacyTitle)).setText(title == null ? "" : title);
            TextView tvMessage = (TextView) dialog.findViewById(R.id.tvPrivacyMessage);
            tvMessage.setText(message == null ? "" : message);
            // Without a movement method, spans in the text do not react to taps.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            // Hides the highlight a tapped link would otherwise get.
            tvMessage.setHighlightColor(Color.TRANSPARENT);
            bindButton(dialog, (Button) dialog.findViewById(R.id.btnPrivacyPositive), positiveButtonText,
                    positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (Button) dialog.findViewById(R.id.btnPrivacyNegative), negativeButtonText,
                    negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private void bindButton(final Dialog dialog, Button button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // A null text means the button was never configured; GONE also removes its space from
            // the layout. An empty string still shows the button.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
