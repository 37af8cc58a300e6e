/*
 * Displays a tip dialog that cannot be cancelled and is closed by its own dismiss button. The
 * title, an optional color resource for the title background and the SpannableStringBuilder body
 * are fixed at construction. They are applied when the view is created.
 */
package com.draradex.localmodelib.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.draradex.solarmanpro.dialog.BaseFragmentDialog;
import com.draradex.localmodelib.R;

@SuppressLint("ALL")
public class NormalTipDialog extends BaseFragmentDialog{
    private final SpannableStringBuilder span;
    private final int titleColorRes;
    private final String title;

    public NormalTipDialog(String title,int titleColorRes,SpannableStringBuilder span){
        this.span= span;
        this.title = title;
        this.titleColorRes = titleColorRes;
    }
    /**
     * Passes 0 as the color resource, which onCreateView treats as no color, so the layout's own
     * title background stays.
     */
    public NormalTipDialog(String title,SpannableStringBuilder span){
        this.span= span;
        this.title = title;
        this.titleColorRes =0;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // setCancelable(false) stops the back key and outside touches from cancelling the dialog.
        this.setCancelable(false);
        this.setCanCancelByBackKey(false);
        this.setCanCancelOnTouchOutSide(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View convertView = inflater.inflate(R.layout.localmode_normal_tip_dialog, null);
        TextView tvContent = (TextView) convertView.findViewById(R.id.tvContent);
        TextView  tvTitle =(TextView) convertView.findViewById(R.id.tvTitle);;
        // Android resource ids are never 0, so 0 marks that no title color was given.
        if (titleColorRes!=0){
            tvTitle.setBackgroundColor(getResources().getColor(titleColorRes));
        }
        // A null title leaves whatever text the layout sets.
        if (title != null){
            tvTitle.setText(title);
        }

        tvContent.setText(span);
        ImageButton btnDismiss = (ImageButton) convertView.findViewById(R.id.btnDismiss);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
        return convertView;
    }
}
