/*
 * Shows a non-cancelable instruction dialog of four styled paragraphs, sized to nearly the full
 * screen width. Only its done button closes it.
 */
package com.draradex.configlib.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draradex.commonutil.apputil.SpanUtils;
import com.draradex.commonutil.viewutil.MeasureUtils;
import com.draradex.commonutil.viewutil.SizeUtils;
import com.draradex.solarmanpro.dialog.BaseFragmentDialog;
import com.draradex.commonwidget.widget.SubTextView;
import com.draradex.configlib.R;

public class SmartlinkModeSetTipDialog extends BaseFragmentDialog {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setCancelable(false);
        setCanCancelByBackKey(false);
        setCanCancelOnTouchOutSide(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view= inflater.inflate(R.layout.configlib_smartlink_mode_set_tip_dialog_layout,null);
        // The minimum width is the screen width minus 2 * dip2px(30). For example, on a 1080-pixel
        // screen where dip2px(30) returns 90, the width is 1080 - 180 = 900 pixels, leaving an
        // equal margin on each side.
        view.setMinimumWidth(MeasureUtils.getScreenWidth(getContext())-2*SizeUtils.dip2px(getContext(),30));

        // This view is looked up before the span is built because its text size feeds the leading
        // margins.
        TextView tvContent=(TextView)view.findViewById(R.id.tvContent);
        // Four string resources are appended as gray 13-size paragraphs, each pair separated by
        // two appendLine calls followed by a setFontSize(10) or setFontSize(50) call. The second
        // and fourth paragraphs get a first-line and rest-line leading margin equal to
        // tvContent.getTextSize(). That size is read before any text is set, so it is the layout's
        // size in pixels.
        tvContent.setText(new SpanUtils(getContext())
               .append(getContext().getString(R.string.configlib_smartlink_first_dialog_1))
               .setFontSize(13,true)
               .setForegroundColor(getContext().getResources().getColor(R.color.text_gray))
               .appendLine()
               .appendLine()
               .setFontSize(10)
               .append(getContext().getString(R.string.configlib_smartlink_first_dialog_2))
                .setLeadingMargin(1*(int)tvContent.getTextSize(),1*(int)tvContent.getTextSize())
                .setFontSize(13,true)
                .setForegroundColor(getContext().getResources().getColor(R.color.text_gray))
                .appendLine()
                .appendLine()
                .setFontSize(50)
                .append(getContext().getString(R.string.configlib_smartlink_first_dialog_3))
                .setFontSize(13,true)
                .setForegroundColor(getContext().getResources().getColor(R.color.text_gray))
                .appendLine()
                .appendLine()
                .setFontSize(10)
                .append(getContext().getString(R.string.configlib_smartlink_first_dialog_4))
                .setLeadingMargin(1*(int)tvContent.getTextSize(),1*(int)tvContent.getTextSize())
                .setFontSize(13,true)
                .setForegroundColor(getContext().getResources().getColor(R.color.text_gray))
                .create());

        // Because cancelling is off, this click handler is the only way the dialog is dismissed.
        SubTextView  btnDone=(SubTextView) view.findViewById(R.id.tvDone);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
