package com.draradex.solarmanpro.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.widget.SubTextView;

/**
 * Dialog with a close button, a title, an optional message or custom view and up to two buttons,
 * built through Builder.
 */
public class AnnouncementTipsDialog extends Dialog {

    public AnnouncementTipsDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public AnnouncementTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AnnouncementTipsDialog(Context context) {
        super(context);
    }

    /**
     * The positive button opens the system Wi-Fi settings and the negative button runs callback,
     * which must not be null when that button is pressed.
     */
    public static void showConnectWiFiManuallyDialog(final Activity activity, String message, final Runnable callback){
        new AnnouncementTipsDialog.Builder(activity)
                .setTitle(message)
                .setPositiveButton(activity.getResources().getString(R.string.custom_alert_dialog_1), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The result arrives in the activity's onActivityResult with request code
                        // 13, so any handler there must check for that same code.
                        activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 13);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.custom_alert_dialog_2), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.run();
                    }
                })
                .create().show();
    }


    /**
     * Builder class for creating AnnouncementTipsDialog
     */
    public static class Builder {
        /**
         * Values below are only read by create(), so changing them after create() has no effect on
         * a dialog already built.
         */
        private Context context;
        private boolean canCancelOnTouchOutSide = false;
        private boolean canCancelByBackKey = true;

        /**
         * Each text has a String and a CharSequence field, and in create() the CharSequence wins
         * when both are set.
         */
        private String title, message, positiveButtonText, negativeButtonText;
        private CharSequence titleSequence, messageSequence, positiveButtonSequence, negativeButtonSequence;

        private View contentView;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private View.OnClickListener closeClickListener;
        /**
         * create a builder
         *
         * @param context context, not null
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * can cancel or not by press back key, default can
         *
         * @param canCancel true means can
         * @return this
         */
        public Builder setCancelByBackKey(boolean canCancel) {
            this.canCancelByBackKey = canCancel;
            return this;
        }

        /**
         * can cancel or not by touch out side, default false
         *
         * @param canCancel true means can
         * @return this
         */
        public Builder setCancelOnTouchOutSide(boolean canCancel) {
            this.canCancelOnTouchOutSide = canCancel;
            return this;
        }

        /**
         * set title of dialog
         *
         * @param title resource id of string
         * @return this
         */
        public Builder setTitle(int title) {
            // Styled text comes back from getText as a Spanned; toString keeps only its plain text.
            this.title = context.getText(title).toString();
            return this;
        }

        /**
         * set title of dialog
         *
         * @param title string
         * @return this
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * set title of dialog
         *
         * @param title CharSequence
         * @return this
         */
        public Builder setTitle(CharSequence title) {
            this.titleSequence = title;
            return this;
        }

        /**
         * set message of dialog
         *
         * @param message resource id of string
         * @return this
         */
        public Builder setMessage(int message) {
            // Styled message resources lose their spans here; pass the text through
            // setMessage(CharSequence) to keep spans and links.
            this.message = context.getText(message).toString();
            return this;
        }

        /**
         * set message of dialog
         *
         * @param message string
         * @return this
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * set message of dialog
         *
         * @param message CharSequence
         * @return this
         */
        public Builder setMessage(CharSequence message) {
            // Only this overload makes links clickable, because create() gives LinkMovementMethod
            // to messageSequence alone.
            this.messageSequence = message;
            return this;
        }

        /**
         * set contentView of dialog
         *
         * @param contentView contentView
         * @return this
         */
        public Builder setContentView(View contentView) {
            // The view replaces whatever lyContent holds, including the message text view, so a
            // message set alongside it is not shown.
            this.contentView = contentView;
            return this;
        }

        /**
         * set positiveButton of dialog
         *
         * @param positiveButtonText resource id of string
         * @param listener           OnClickListener for positiveButton
         * @return this
         */
        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            // Styled string resources lose their spans here the same way as in setTitle(int).
            this.positiveButtonText = context.getText(positiveButtonText).toString();
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * set positiveButton of dialog
         *
         * @param positiveButtonText string
         * @param listener           OnClickListener for positiveButton
         * @return this
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * set positiveButton of dialog
         *
         * @param positiveButtonText CharSequence
         * @param listener           OnClickListener for positiveButton
         * @return this
         */
        public Builder setPositiveButton(CharSequence positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // Calling both the String and CharSequence overloads keeps the last listener but the
            // CharSequence text.
            this.positiveButtonSequence = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * set negativeButton of dialog
         *
         * @param negativeButtonText resource id of string
         * @param listener           OnClickListener for negativeButton
         * @return this
         */
        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = context.getText(negativeButtonText).toString();
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * set negativeButton of dialog
         *
         * @param negativeButtonText string
         * @param listener           OnClickListener for negativeButton
         * @return this
         */
        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * set negativeButton of dialog
         *
         * @param negativeButtonText CharSequence
         * @param listener           OnClickListener for negativeButton
         * @return this
         */
        public Builder setNegativeButton(CharSequence negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonSequence = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * set closeButton of dialog
         *
         * @param closeClickListener called after the close button dismissed the dialog
         * @return this
         */
        public Builder setCloseButton(View.OnClickListener closeClickListener) {
            // The listener runs after dismiss, so it must not expect the dialog to still be
            // showing.
            this.closeClickListener = closeClickListener;
            return this;
        }

        /**
         * create dialog object
         *
         * @return AnnouncementTipsDialog
         */
        public AnnouncementTipsDialog create() {
            // Each call inflates a new layout and returns a new dialog, so one Builder can produce
            // several independent dialogs.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            AnnouncementTipsDialog dialog = new AnnouncementTipsDialog(context, com.draradex.rxwidget.R.style.AlertActivity_AlertStyle);
            // The back-key and touch-outside flags are applied before the content is added, so
            // they hold from the first show.
            dialog.setCancelable(canCancelByBackKey);
            dialog.setCanceledOnTouchOutside(canCancelOnTouchOutSide);

            // A null parent means the layout's own root layout params are dropped and replaced by
            // the MATCH_PARENT by WRAP_CONTENT params below.
            View layout = inflater.inflate(R.layout.announcement_tips_dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            ((SubImageButton) layout.findViewById(R.id.btnClose)).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // dismiss can throw IllegalArgumentException when the window is no
                            // longer attached, for example after the host activity has gone.
                            // Catching it lets the close listener still run.
                            try {
                                dialog.dismiss();
                            } catch (IllegalArgumentException e) {
                                ExceptionUtil.handleException(e);
                            }
                            if (closeClickListener != null) {
                                closeClickListener.onClick(v);
                            }
                        }
                    });

            // An unset title leaves an empty text view, but the view is not hidden, so the layout
            // keeps its title row.
            if (titleSequence != null) {
                ((TextView) layout.findViewById(com.draradex.rxwidget.R.id.tvTitle)).setText(titleSequence);
            } else {
                ((TextView) layout.findViewById(com.draradex.rxwidget.R.id.tvTitle)).setText(title == null ? "" : title);
            }

            // With no text the button is hidden and the remaining button gets the bottom selector
            // so it fills the bottom edge alone. With text but no listener the button is shown but
            // does nothing when clicked and does not dismiss.
            if (positiveButtonSequence != null || positiveButtonText != null) {
                ((Button) layout.findViewById(com.draradex.rxwidget.R.id.btnPositive))
                        .setText(positiveButtonSequence != null ? positiveButtonSequence
                                : positiveButtonText);
                if (positiveButtonClickListener != null) {
                    ((Button) layout.findViewById(com.draradex.rxwidget.R.id.btnPositive))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Button clicks do not dismiss the dialog, so the listener
                                    // must call dismiss itself if it should close.
                                    positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(com.draradex.rxwidget.R.id.btnPositive).setVisibility(View.GONE);
                ((Button) layout.findViewById(com.draradex.rxwidget.R.id.btnNegative))
                        .setBackgroundResource(com.draradex.rxwidget.R.drawable.selector_btn_choose_or_not_bottom);
            }

            // If neither button has text, both are hidden and no button row is left.
            if (negativeButtonSequence != null || negativeButtonText != null) {
                ((Button) layout.findViewById(com.draradex.rxwidget.R.id.btnNegative))
                        .setText(negativeButtonSequence != null ? negativeButtonSequence
                                : negativeButtonText);
                if (negativeButtonClickListener != null) {
                    ((Button) layout.findViewById(com.draradex.rxwidget.R.id.btnNegative))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(com.draradex.rxwidget.R.id.btnNegative).setVisibility(View.GONE);
                ((Button) layout.findViewById(com.draradex.rxwidget.R.id.btnPositive))
                        .setBackgroundResource(com.draradex.rxwidget.R.drawable.selector_btn_choose_or_not_bottom);
            }

            // The message text view sits inside lyContent. Hiding lyContent when there is no
            // message also hides any space it would take.
            SubTextView textView = (SubTextView) layout.findViewById(com.draradex.rxwidget.R.id.tvMessage);
            if (messageSequence != null) {
                textView.setText(messageSequence);
                // Transparent highlight stops link taps from painting a colored background over
                // the pressed span.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(Color.TRANSPARENT);
            } else if (message != null) {
                textView.setText(message);
                // Plain messages scroll inside the text view rather than growing the dialog past
                // the screen.
                textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            } else {
                ((LinearLayout) layout.findViewById(com.draradex.rxwidget.R.id.lyContent)).setVisibility(View.GONE);
            }

            if (contentView != null) {
                ((LinearLayout) layout.findViewById(com.draradex.rxwidget.R.id.lyContent)).removeAllViews();
                ((LinearLayout) layout.findViewById(com.draradex.rxwidget.R.id.lyContent))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                // the container may have been hidden above when no message was set
                ((LinearLayout) layout.findViewById(com.draradex.rxwidget.R.id.lyContent)).setVisibility(View.VISIBLE);
            }
            // setContentView replaces the view added by addContentView with the same layout, so
            // the LayoutParams given there are no longer applied.
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
