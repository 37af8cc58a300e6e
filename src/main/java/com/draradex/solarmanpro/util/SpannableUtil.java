/*
 * Builds styled text for Android TextViews: absolute text sizes over given character ranges, a
 * value-plus-unit string with separate sizes, and a clickable, underlined substring.
 * SpanDescBeanBuilder collects start, end and size triples, which getTextSizeSpan applies to one
 * SpannableStringBuilder. wrapperTvToClickable sets the text and the movement method on the view
 * itself.
 */
package com.draradex.solarmanpro.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.draradex.rxwidget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建不同的SpannableString
 */
public class SpannableUtil {

    /**
     * set an absolute text size on each described range
     * @param tvContent
     * @param spanBeans
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder getTextSizeSpan(String tvContent, List<SpanDescBean> spanBeans) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(tvContent);
        for(SpanDescBean bean : spanBeans) {
            // The true argument makes the size dip units. INCLUSIVE_INCLUSIVE makes text inserted
            // later at a range's edges take its size. Ranges must lie within tvContent, or setSpan
            // throws IndexOutOfBoundsException.
            ssb.setSpan(new AbsoluteSizeSpan(bean.getTextSize(), true), bean.getStart(), bean.getEnd(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }

    public static SpannableStringBuilder getValueWithUnit(String value, String unit, int valueSize, int unitSize) {
        // With value "12.5" and unit "kWh", the text becomes "12.5kWh", with valueSize on 0 to 4
        // and unitSize on 4 to 7.
        SpanDescBeanBuilder builder = new SpanDescBeanBuilder();
        // If value is null, the text starts with "null" and the unit span follows it. If
        // value is null and unit is null, the text becomes "null" with no spans.
        if( value != null)
            builder.append(valueSize, 0, value.length() );
        if( unit != null)
            builder.append(unitSize, String.valueOf(value).length(), String.valueOf(value).length() + unit.length() );
        return getTextSizeSpan(value + (unit == null ? "" : unit), builder.build());
    }

    public static class SpanDescBean {
        private int start;
        private int end;
        private int textSize;

        public SpanDescBean(int start, int end, int textSize) {
            this.start = start;
            this.end = end;
            this.textSize = textSize;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getTextSize() {
            return textSize;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }
    }

    public static class SpanDescBeanBuilder {
        private List<SpanDescBean> sdbs;

        public SpanDescBeanBuilder() {
            this.sdbs = new ArrayList<>();
        }

        public SpanDescBeanBuilder append(int textSize, int start, int end) {
            sdbs.add(new SpanDescBean(start, end, textSize));
            return this;
        }

        public List<SpanDescBean> build() {
            // The builder's own list is returned, not a copy, so later append calls also change a
            // list already handed out.
            return sdbs;
        }
    }

    /**
     * 将Textview的某一段文本变成可点击事件
     * @param context
     * @param textView textview
     * @param str 完整文本
     * @param target 需要转换的文本
     * @param runableAfterclick
     */
    public static void wrapperTvToClickable(Context context, TextView textView,String str, String target, Runnable runableAfterclick ){
        // Only the first occurrence of target becomes clickable. If target is absent, startIndex
        // is -1 and setSpan throws IndexOutOfBoundsException.
        int startIndex = str.indexOf(target);
        int endIndex = startIndex + target.length();
        SpannableString spannableString = new SpannableString(str);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                runableAfterclick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                try {
                    //设置文字颜色
                    textView.setHighlightColor( context.getResources().getColor(android.R.color.transparent));
                    ds.setColor(context.getResources().getColor(R.color.black));
                    ds.setUnderlineText(true);
                }catch (Exception e){
                    ExceptionUtil.handleException(e);
                }
            }

        }, startIndex, endIndex, 0);

        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // onClick and runableAfterclick would never run.
        textView.setMovementMethod(new LinkMovementMethod());
    }
}
