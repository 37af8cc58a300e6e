/*
 * Checks the rich-text editor, its style panel and the HTML conversion. setUpEditor wires the two
 * views both ways: each panel toggle calls the matching editor setter, and each selection change
 * in the editor sends its font style back to the panel. That way the panel's buttons follow the
 * caret. The tests cover styling a selection and the text typed next, reading and writing every
 * supported style through CustomHtml, and keeping runs of spaces.
 */
package com.draradex.richtextlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;

import com.draradex.richtextlib.bean.FontStyle;
import com.draradex.richtextlib.handle.CustomHtml;
import com.draradex.richtextlib.view.FontStylePanel;
import com.draradex.richtextlib.view.RichEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RichTextTest {

    private RichEditText editText;
    private FontStylePanel panel;

    private void setUpEditor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any view is created, so the editor and panel are built under
        // AppCompat.
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        LinearLayout root = new LinearLayout(activity);
        editText = new RichEditText(activity);
        panel = new FontStylePanel(activity);
        root.addView(editText);
        root.addView(panel);
        activity.setContentView(root);
        panel.setOnFontPanelListener(new FontStylePanel.OnFontPanelListener() {
            public void setBold(boolean isBold) { editText.setBold(isBold); }
            public void setItalic(boolean isItalic) { editText.setItalic(isItalic); }
            public void setUnderline(boolean isUnderLine) { editText.setUnderline(isUnderLine); }
            public void setStreak(boolean isStreak) { editText.setStreak(isStreak); }
            public void setFontSize(int size) { editText.setFontSize(size); }
            public void setFontColor(int color) { editText.setFontColor(color); }
            public void setFontBgColor(int color) { editText.setFontBgColor(color); }
            // The picture button does nothing here, because no test inserts a picture through the
            // panel.
            public void insertImg() { }
        });
        editText.setOnSelectChangeListener(new RichEditText.OnSelectChangeListener() {
            public void onFontStyleChange(FontStyle fontStyle) { panel.initFontStyle(fontStyle); }
            // Only font-style changes matter to these tests; the other callbacks are left empty.
            public void onContentImageChange(int contentLength, int imageCount) { }
            public void onSelect(int start, int end) { }
        });
    }

    @Test
    public void boldFromThePanelGoesOnTheSelectionAndOnWhatIsTypedNext() {
        setUpEditor();
        editText.setText("Pump checked");
        // Characters 0..4 are "Pump", so bold must wrap exactly that word.
        editText.setSelection(0, 4);
        panel.findViewById(R.id.tvBold).performClick();
        assertEquals("<p><b>Pump</b> checked</p>", CustomHtml.toHtml(editText.getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE));

        // With a collapsed caret at the end, italic applies to text appended afterwards. The
        // leading space of " ok" falls inside the <i> tag, and the earlier text keeps its own
        // styles.
        editText.setSelection(editText.length());
        panel.findViewById(R.id.tvItalic).performClick();
        editText.getEditableText().append(" ok");
        assertEquals("<p><b>Pump</b> checked<i> ok</i></p>", CustomHtml.toHtml(editText.getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE));

        // Moving the caret into "Pump" fires the selection callback. The panel must then show bold
        // on and italic off.
        editText.setSelection(2);
        assertTrue(panel.findViewById(R.id.tvBold).isSelected());
        assertTrue(!panel.findViewById(R.id.tvItalic).isSelected());
    }

    @Test
    public void htmlRoundTripKeepsEveryStyleLinesAndPictures() {
        // The first paragraph uses each style on one letter; the second holds escaped angle
        // brackets and an image.
        String html = "<p><b>a</b><i>b</i><u>c</u><del>d</del><span style=\"font-size:17px;\">e</span>"
                + "<span style=\"color:#C24F4A;\">f</span><span style=\"background-color:#F9963B;\">g</span></p>"
                + "<br><p>x &lt;y&gt;<img src=\"http://127.0.0.1/p.jpg\"></p>";
        Spanned spanned = CustomHtml.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, null);

        // The <br> between paragraphs yields two newlines. The image takes the three characters
        // "img" in the text.
        assertEquals("abcdefg\n\nx <y>img", spanned.toString());
        // Letters a..g sit at offsets 0..6, so span range i..i+1 is the letter with that style.
        // Colours come back with full alpha, e.g. #C24F4A becomes 0xFFC24F4A.
        assertEquals(Typeface.BOLD, spanned.getSpans(0, 1, StyleSpan.class)[0].getStyle());
        assertEquals(Typeface.ITALIC, spanned.getSpans(1, 2, StyleSpan.class)[0].getStyle());
        assertEquals(1, spanned.getSpans(2, 3, UnderlineSpan.class).length);
        assertEquals(1, spanned.getSpans(3, 4, StrikethroughSpan.class).length);
        assertEquals(17, spanned.getSpans(4, 5, AbsoluteSizeSpan.class)[0].getSize());
        assertEquals(0xFFC24F4A, spanned.getSpans(5, 6, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(0xFFF9963B, spanned.getSpans(6, 7, BackgroundColorSpan.class)[0].getBackgroundColor());
        assertEquals("http://127.0.0.1/p.jpg", spanned.getSpans(0, spanned.length(), ImageSpan.class)[0].getSource());
        // Converting back must reproduce the input string exactly.
        assertEquals(html, CustomHtml.toHtml(spanned, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE));
    }

    @Test
    public void spacesTypedTogetherSurviveSavingAndLoading() {
        setUpEditor();
        // Runs of two and three spaces must survive both toHtml and fromHtml.
        editText.setText("Pump  checked   ok");
        String html = CustomHtml.toHtml(editText.getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
        assertEquals("Pump  checked   ok", CustomHtml.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, null).toString());
    }
}
