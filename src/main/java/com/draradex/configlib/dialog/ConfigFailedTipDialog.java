/*
 * Shows a non-cancelable failure tip with an underlined blue link and two buttons. The link opens
 * RouterTipDialog, one button closes the tip, and the other dials Constant.PHONE through
 * PhoneHelper.
 */
package com.draradex.configlib.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.apputil.SpanUtils;
import com.draradex.solarmanpro.dialog.BaseFragmentDialog;
import com.draradex.configlib.R;
import com.draradex.configlib.constant.Constant;
import com.draradex.configlib.help.PhoneHelper;

public class ConfigFailedTipDialog extends BaseFragmentDialog {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The cancelable flag, the back key and outside touches are all turned off, so only
        // btnDismiss closes the dialog.
        setCancelable(false);
        setCanCancelByBackKey(false);
        setCanCancelOnTouchOutSide(false);
        // ColorDrawable(0) is fully transparent, so only what the inflated layout draws is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view= inflater.inflate(R.layout.configlib_config_failed_tip_dialog_layout,null);
        final TextView tvRouterTip=(TextView)view.findViewById(R.id.tvRouterTip);
        tvRouterTip.setText(new SpanUtils(getContext())
                .append(getString(R.string.configlib_config_dialog_21))
                .setFontSize(12,true)
                .setUnderline()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                            // The cast requires the hosting context to be a FragmentActivity.
                            new RouterTipDialog().singletonShow(((FragmentActivity)getContext()).getSupportFragmentManager(),"FragmentDialog");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        try {
                            // A transparent highlight colour keeps the TextView from tinting the
                            // link when it is pressed.
                            tvRouterTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
                            ds.setColor(getResources().getColor(R.color.configlib_text_blue));
                            ds.setUnderlineText(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .create());
        // Without a LinkMovementMethod the ClickableSpan would never receive taps.
        tvRouterTip.setMovementMethod(new LinkMovementMethod());

        ImageButton btnDismiss=(ImageButton) view.findViewById(R.id.btnDismiss);
        Button btnPhone=(Button)view.findViewById(R.id.btnPhone);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
                  // host has saved its state.
                  dismissAllowingStateLoss();
            }
        });
        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host to be an AbstractActivity.
                PhoneHelper.callPhone((AbstractActivity) getContext(),Constant.PHONE);
            }
        });
        return view;
    }
}
