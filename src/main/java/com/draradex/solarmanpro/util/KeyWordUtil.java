/*
 * Colours every literal occurrence of one or more keywords in a string by attaching
 * ForegroundColorSpan ranges to a SpannableString. The two-argument form reads a default colour
 * from the app resources and hands off to the colour form. The array form runs the same search
 * once per keyword over the same string.
 */
package com.draradex.solarmanpro.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.draradex.configlib.R;
import com.draradex.solarmanpro.base.MyApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeyWordUtil {

    public static SpannableString matcherSearchTitle(String str, String keyword) {
        // The R.color.title_bg_color resource is resolved through the application context on every
        // call, then the colour form does the work.
        return matcherSearchTitle(MyApplication.getAppContext().getResources().getColor(R.color.title_bg_color), str, keyword);
    }

    /**
     * 字符串里存在的关键字更改颜色
     * @param color     更改的颜色
     * @param str       字符串
     * @param keyword   关键字
     * @return
     */
    public static SpannableString matcherSearchTitle(int color, String str, String keyword) {
        SpannableString ss = new SpannableString(str);
        // The keyword is matched as a literal. Characters like "." or "(" have no regex meaning.
        Pattern p = Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(ss);
        // find() resumes after the previous match, so matches of one keyword never overlap: "aa"
        // in "aaa" colours only positions 0 to 2.
        while (m.find()) {
            int start = m.start(); // 子串起始位置
            int end = m.end(); // 子串终止位置

            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // EXCLUSIVE_EXCLUSIVE leaves text inserted later at either edge of a match uncoloured.
            ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static SpannableString matcherSearchTitle(int color, String str, String[] keywordArray) {
        SpannableString ss = new SpannableString(str);

        for (int i = 0; i < keywordArray.length; i++) {
            // Each keyword is searched on its own, so spans from different keywords can overlap:
            // with "ab" and "b" in "abc", the "b" gets two spans of the same colour.
            Pattern p = Pattern.compile(Pattern.quote(keywordArray[i]));
            Matcher m = p.matcher(ss);

            while (m.find()) {
                int start = m.start(); // 子串起始位置
                int end = m.end(); // 子串终止位置

                ForegroundColorSpan span = new ForegroundColorSpan(color);
                ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }
}
