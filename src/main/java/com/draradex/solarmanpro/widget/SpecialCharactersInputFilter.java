/*
 * An InputFilter that rejects an inserted piece of text outright if any character in it matches a
 * regular expression; the default pattern covers whitespace and common punctuation.
 */
package com.draradex.solarmanpro.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpecialCharactersInputFilter implements InputFilter {
    private String regular = "[\\s`~!@#$%^&*()=+\\[\\]\\{\\}\\\\|;:'\",<.>/?]";

    public SpecialCharactersInputFilter(String regular) {
        this.regular = regular;
    }

    public SpecialCharactersInputFilter() {
        this("[\\s`~!@#$%^&*()=+\\[\\]\\{\\}\\\\|;:'\",<.>/?]");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // A null pattern, which the string constructor accepts, falls back to the default set.
        if (regular == null) {
            regular = "[\\s`~!@#$%^&*()=+\\[\\]\\{\\}\\\\|;:'\",<.>/?]";
        }
        Pattern pattern = Pattern.compile(regular);
        Matcher matcher = pattern.matcher(source.toString());
        // A single match is enough, so pasting "ab c" drops the whole insertion, not just the
        // space; returning null keeps the source as typed.
        if (matcher.find())
            return "";
        else return null;
    }
}
