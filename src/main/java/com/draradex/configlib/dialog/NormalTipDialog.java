/*
 * Shows a tip dialog with a title and styled text passed through fragment arguments, so the
 * content survives when the framework re-creates the fragment. Cancelling is off, so only the
 * close button dismisses it.
 */
package com.draradex.configlib.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.draradex.solarmanpro.dialog.BaseFragmentDialog;
import com.draradex.configlib.R;

@SuppressLint("ALL")
public class NormalTipDialog extends BaseFragmentDialog {
    /**
     * These fields are filled from the arguments in onCreateView, not by the constructors.
     */
    private CharSequence span;
    private String title;
    /**
     * Holds a colour resource id. A value of 0 keeps the layout's own title background.
     */
    private int titleColorRes;

    /**
     * For the framework re-creating the dialog; the others keep what it shows in the arguments.
     */
    public NormalTipDialog() {
    }

    /**
     * Storing the values in the arguments Bundle instead of in fields keeps them when the fragment
     * is restored through the no-argument constructor.
     */
    public NormalTipDialog(String title,int titleColor,SpannableStringBuilder span) {
        Bundle arguments=new Bundle();
        arguments.putCharSequence("span",span);
        arguments.putString("title",title);
        arguments.putInt("titleColorRes",titleColor);
        setArguments(arguments);
    }

    public NormalTipDialog(String title, SpannableStringBuilder span) {
        // Passes 0 as the colour, so onCreateView skips setting a title background.
        this(title,0,span);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Arguments must be present here. That holds after either argument-taking constructor or
        // after a framework restore.
        span=getArguments().getCharSequence("span");
        title=getArguments().getString("title");
        titleColorRes=getArguments().getInt("titleColorRes");
        setCancelable(false);
        setCanCancelByBackKey(false);
        setCanCancelOnTouchOutSide(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view= inflater.inflate(R.layout.configlib_normal_tip_dialog,null);
        TextView tvContent=(TextView)view.findViewById(R.id.tvContent);
        TextView tvTitle=(TextView)view.findViewById(R.id.tvTitle);
        if (titleColorRes!=0){
            tvTitle.setBackgroundColor(getResources().getColor(titleColorRes));
        }
        // A null title leaves whatever text the layout defines.
        if (title!=null){
            tvTitle.setText(title);
        }

        // The text keeps its spans because setText receives the CharSequence itself, not a String.
        tvContent.setText(span);
        ImageButton btnDismiss=(ImageButton) view.findViewById(R.id.btnDismiss);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
