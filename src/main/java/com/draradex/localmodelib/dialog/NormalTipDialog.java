/*
 * Shows a tip dialog with a title, an optional title background colour and styled body text, which
 * only its dismiss button can close. The constructors store these values in the fragment's
 * arguments bundle, and onCreateView reads them back each time it builds the view, so a dialog
 * re-created by the framework shows the same content.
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
    private CharSequence span;
    private int titleColorRes;
    private String title;

    /**
     * For the framework re-creating the dialog; the others keep what it shows in the arguments.
     */
    public NormalTipDialog(){
    }
    public NormalTipDialog(String title,int titleColorRes,SpannableStringBuilder span){
        Bundle arguments = new Bundle();
        arguments.putCharSequence("span", span);
        arguments.putString("title", title);
        arguments.putInt("titleColorRes", titleColorRes);
        setArguments(arguments);
    }
    /**
     * Passes 0 as the colour, which onCreateView takes to mean the title keeps the layout's own
     * background.
     */
    public NormalTipDialog(String title,SpannableStringBuilder span){
        this(title, 0, span);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reading from the arguments here, not from constructor fields, lets an instance made
        // through the no-argument constructor still find its content.
        this.span = getArguments().getCharSequence("span");
        this.title = getArguments().getString("title");
        this.titleColorRes = getArguments().getInt("titleColorRes");
        // Back key, outside touch and general cancel are all turned off, leaving the button as the
        // only way out.
        this.setCancelable(false);
        this.setCanCancelByBackKey(false);
        this.setCanCancelOnTouchOutSide(false);
        // A transparent window background means only the inflated layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View convertView = inflater.inflate(R.layout.localmode_normal_tip_dialog, null);
        TextView tvContent = (TextView) convertView.findViewById(R.id.tvContent);
        TextView  tvTitle =(TextView) convertView.findViewById(R.id.tvTitle);;
        // Resource id 0 means no colour was given.
        if (titleColorRes!=0){
            tvTitle.setBackgroundColor(getResources().getColor(titleColorRes));
        }
        if (title != null){
            tvTitle.setText(title);
        }

        tvContent.setText(span);
        ImageButton btnDismiss = (ImageButton) convertView.findViewById(R.id.btnDismiss);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike dismiss, this still closes the dialog after the host's state has been
                // saved, instead of throwing.
                dismissAllowingStateLoss();
            }
        });
        return convertView;
    }
}
