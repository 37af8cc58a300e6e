/*
 * Builds a themed alert dialog with a title, an optional message or custom content view, and up to
 * two buttons, plus a helper that prompts the user to open Wi-Fi settings. The Builder only
 * records settings. create() inflates the layout, fills the title, configures each button and then
 * the content area, and returns the dialog without showing it. A button whose text was never set
 * is hidden, and the remaining button gets the bottom selector background. Button taps call the
 * supplied listener first, then dismiss the dialog unless button dismissal was turned off.
 */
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

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.util.ExceptionUtil;
import com.draradex.solarmanpro.widget.SubTextView;

public class CustomAlertDialog extends Dialog {

    public CustomAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CustomAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private boolean canCancelOnTouchOutSide = false;
        private boolean canCancelByBackKey = true;
        /**
         * When false, button taps still run their listeners but leave the dialog open, so the
         * caller has to dismiss it.
         */
        private boolean canCancelByClickButton = true;

        private String title;// 标题
        /**
         * CharSequence titles and messages take precedence over their String counterparts in
         * create(). The message variant also turns on link clicks.
         */
        private CharSequence titleSequence;// 标题
        private String message;// 提示内容
        private CharSequence messageSequence;// 提示内容

        /**
         * When set, it replaces the children of the content container and keeps that container
         * visible even with no message.
         */
        private View contentView;

        private String positiveButtonText;
        /**
         * Each button prefers its CharSequence text over its String text. The listener field is
         * shared by the overloads, so the last setter call for that button decides it.
         */
        private CharSequence positiveButtonSequence;
        private OnClickListener positiveButtonClickListener;

        private String negativeButtonText;
        private CharSequence negativeButtonSequence;
        private OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelByBackKey(boolean canCancelByBackKey) {
            this.canCancelByBackKey = canCancelByBackKey;
            return this;
        }

        public Builder setCancelOnTouchOutSide(boolean canCancelOnTouchOutSide) {
            this.canCancelOnTouchOutSide = canCancelOnTouchOutSide;
            return this;
        }

        public Builder setCanCancelByClickButton(boolean canCancelByClickButton) {
            this.canCancelByClickButton = canCancelByClickButton;
            return this;
        }

        /**
         * Resolves the resource into title as a String, which drops any span styling. The
         * CharSequence overload keeps styling.
         */
        public Builder setTitle(int title) {
            this.title = context.getText(title).toString();
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.titleSequence = title;
            return this;
        }

        public Builder setMessage(int message) {
            // As with the title, toString drops spans here, and a plain message gets scrolling
            // rather than link handling.
            this.message = context.getText(message).toString();
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.messageSequence = message;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = context.getText(positiveButtonText).toString();
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveButtonSequence, OnClickListener listener) {
            this.positiveButtonSequence = positiveButtonSequence;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = context.getText(negativeButtonText).toString();
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeButtonSequence, OnClickListener listener) {
            this.negativeButtonSequence = negativeButtonSequence;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * The back-key and outside-touch flags are applied to the new dialog before any view work.
         */
        public CustomAlertDialog create() {
            // instantiate the dialog with the custom Theme
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomAlertDialog dialog = new CustomAlertDialog(context,
                    com.draradex.rxwidget.R.style.AlertActivity_AlertStyle);
            dialog.setCancelable(canCancelByBackKey);
            dialog.setCanceledOnTouchOutside(canCancelOnTouchOutSide);

            // Inflated without a parent, so the MATCH_PARENT by WRAP_CONTENT params passed next
            // decide its size in the window.
            View layout = inflater.inflate(R.layout.custom_alert_dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (titleSequence != null) {
                ((TextView) layout.findViewById(com.draradex.rxwidget.R.id.tvTitle)).setText(titleSequence);
            } else {
                ((TextView) layout.findViewById(com.draradex.rxwidget.R.id.tvTitle)).setText(title == null ? "" : title);
            }
            // Example: with only a negative button set, this branch hides btnPositive and gives
            // btnNegative the bottom background. The negative branch below then sets its text and
            // listener.
            if (positiveButtonSequence != null || positiveButtonText != null) {
                ((Button) layout.findViewById(com.draradex.rxwidget.R.id.btnPositive)).setText(positiveButtonSequence != null ? positiveButtonSequence : positiveButtonText);
                // Without a listener, this code attaches no click handler, so
                // canCancelByClickButton has no effect on that button.
                if (positiveButtonClickListener != null) {
                    ((Button) layout.findViewById(com.draradex.rxwidget.R.id.btnPositive)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The listener gets the dialog and BUTTON_POSITIVE and runs before
                            // dismissal, so it can still read the dialog's views.
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            if (canCancelByClickButton) {
                                try {
                                    dialog.dismiss();
                                } catch (IllegalArgumentException e) {
                                    // An IllegalArgumentException from dismiss, such as a view no
                                    // longer attached to the window manager, goes to ExceptionUtil
                                    // instead of escaping the click.
                                    ExceptionUtil.handleException(e);
                                }
                            }
                        }
                    });
                }
            } else {
                layout.findViewById(com.draradex.rxwidget.R.id.btnPositive).setVisibility(View.GONE);
                ((Button) layout.findViewById(com.draradex.rxwidget.R.id.btnNegative)).setBackgroundResource(com.draradex.rxwidget.R.drawable.selector_btn_choose_or_not_bottom);
            }
            // Mirror of the positive case: hiding the negative button gives btnPositive the bottom
            // background. With neither text set, both buttons end up hidden.
            if (negativeButtonSequence != null || negativeButtonText != null) {
                ((Button) layout.findViewById(com.draradex.rxwidget.R.id.btnNegative)).setText(negativeButtonSequence != null ? negativeButtonSequence : negativeButtonText);
                if (negativeButtonClickListener != null) {
                    ((Button) layout.findViewById(com.draradex.rxwidget.R.id.btnNegative)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            if (canCancelByClickButton) {
                                try {
                                    dialog.dismiss();
                                } catch (IllegalArgumentException e) {
                                    ExceptionUtil.handleException(e);
                                }
                            }
                        }
                    });
                }
            } else {
                layout.findViewById(com.draradex.rxwidget.R.id.btnNegative).setVisibility(View.GONE);
                ((Button) layout.findViewById(com.draradex.rxwidget.R.id.btnPositive)).setBackgroundResource(com.draradex.rxwidget.R.drawable.selector_btn_choose_or_not_bottom);
            }
            SubTextView tvMessage = layout.findViewById(com.draradex.rxwidget.R.id.tvMessage);
            if(messageSequence != null) {
                tvMessage.setText(messageSequence);
                // LinkMovementMethod lets clickable spans in the CharSequence respond to taps. The
                // transparent highlight keeps a tapped link from being tinted.
                tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                tvMessage.setHighlightColor(Color.TRANSPARENT);
            }else if(message != null){
                tvMessage.setText(message);
                // A plain String message can scroll inside the text view when it is longer than
                // the view.
                tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
            }else if(contentView == null){
                // Without a message or a custom content view the content area is hidden.
                layout.<LinearLayout>findViewById(com.draradex.rxwidget.R.id.lyContent).setVisibility(View.GONE);
            }
            if (contentView != null) {
                // Clears the existing children of lyContent, then adds the custom view at
                // wrap-content size.
                layout.<LinearLayout>findViewById(com.draradex.rxwidget.R.id.lyContent).removeAllViews();
                layout.<LinearLayout>findViewById(com.draradex.rxwidget.R.id.lyContent).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(layout);
            return dialog;
        }

    }


    /**
     * 请连接WiFi
     */
    public static void showConnectWiFiManuallyDialog(Activity context, String msg, Runnable runnable) {
        // Uses msg as the title with no message. The positive button opens the system Wi-Fi
        // settings through startActivityForResult with request code 13, which the calling activity
        // receives in onActivityResult. The negative button runs runnable. Both buttons then
        // dismiss the dialog, since button dismissal stays at its default of true.
        new CustomAlertDialog.Builder(context).setTitle(msg)
                .setPositiveButton(context.getResources().getString(R.string.custom_alert_dialog_1), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 13);
                    }
                })
                .setNegativeButton(context.getResources().getString(R.string.custom_alert_dialog_2), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // runnable is run without a null check, so callers have to pass one.
                        runnable.run();
                    }
                }).create().show();
    }
}
