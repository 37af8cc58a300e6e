/*
 * Converts between styled text and a small HTML dialect. fromHtml feeds the source to a TagSoup
 * parser whose SAX events go to Converter. Converter appends text to one builder and keeps a stack
 * of Frame objects, one per open element, applying each frame's spans over that element's text
 * when it closes. toHtml walks the text line by line and, within a line, from one span boundary to
 * the next, opening a tag per style and closing them in reverse. Blank lines, trailing newlines
 * and runs of spaces are encoded so that toHtml's output reads back as the same lines.
 */
package com.draradex.richtextlib.handle;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.draradex.richtextlib.bean.Constant;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.XMLReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Html with the styles the rich editor writes: bold, italic, underline, strike-through, font size,
 * font colour, background colour and images. Each text line is a paragraph; an empty line is a br.
 */
public class CustomHtml {

    /**
     * A null source parses as empty, and any parser failure comes back as a RuntimeException
     * wrapping the cause.
     */
    public static Spanned fromHtml(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        Parser parser = new Parser();
        Converter converter = new Converter(parser, imageGetter, tagHandler);
        try {
            parser.setProperty(Parser.schemaProperty, new HTMLSchema());
            parser.setContentHandler(converter);
            parser.parse(new InputSource(new StringReader(source == null ? "" : source)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        SpannableStringBuilder out = converter.out;
        int end = out.length();
        // Trailing newlines left by the last closing paragraph are cut; for example, "<p>a</p>"
        // builds "a\n" and returns "a".
        while (end > 0 && out.charAt(end - 1) == '\n') {
            end--;
        }
        out.delete(end, out.length());
        return out;
    }

    /**
     * Null gives "". Otherwise each stretch between newlines becomes a p element and each empty
     * stretch a br, so "a\n\nb" gives "<p>a</p><br><p>b</p>", which fromHtml reads back as the
     * same three lines.
     */
    public static String toHtml(Spanned text, int option) {
        StringBuilder out = new StringBuilder();
        if (text == null) {
            return "";
        }
        int len = text.length();
        int start = 0;
        while (start <= len) {
            int next = indexOfNewLine(text, start);
            if (next == start) {
                // An empty stretch at the very end, left by a final newline or by empty text, is
                // not written as br. So a trailing newline is dropped, just as fromHtml drops it.
                if (start < len) {
                    out.append("<br>");
                }
            } else {
                out.append("<p>");
                withinLine(out, text, start, next);
                out.append("</p>");
            }
            start = next + 1;
        }
        return out.toString();
    }

    private static int indexOfNewLine(Spanned text, int start) {
        for (int i = start; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                return i;
            }
        }
        return text.length();
    }

    /**
     * Writes one line's characters by cutting the line into runs at every character-style
     * boundary. Each run reopens the tags of all spans covering it, so a bold span that crosses a
     * colour change is written as two adjacent b elements.
     */
    private static void withinLine(StringBuilder out, Spanned text, int start, int end) {
        int next;
        for (int i = start; i < end; i = next) {
            next = text.nextSpanTransition(i, end, CharacterStyle.class);
            CharacterStyle[] spans = text.getSpans(i, next, CharacterStyle.class);
            ImageSpan image = null;
            List<String> closes = new ArrayList<>();
            for (CharacterStyle span : spans) {
                // Composing spans mark the input method's unfinished word; skipping them keeps
                // that temporary marking out of the saved HTML.
                if ((text.getSpanFlags(span) & Spanned.SPAN_COMPOSING) != 0) {
                    continue;
                }
                if (span instanceof ImageSpan) {
                    image = (ImageSpan) span;
                } else if (span instanceof StyleSpan) {
                    int style = ((StyleSpan) span).getStyle();
                    if ((style & Typeface.BOLD) != 0) {
                        out.append("<b>");
                        // Closing tags go to the front of the list so they come out in reverse
                        // order of opening, as in <b><u>x</u></b>.
                        closes.add(0, "</b>");
                    }
                    if ((style & Typeface.ITALIC) != 0) {
                        out.append("<i>");
                        closes.add(0, "</i>");
                    }
                } else if (span.getClass() == UnderlineSpan.class) {
                    out.append("<u>");
                    closes.add(0, "</u>");
                } else if (span instanceof StrikethroughSpan) {
                    out.append("<del>");
                    closes.add(0, "</del>");
                } else if (span instanceof AbsoluteSizeSpan) {
                    // The size is written with px, and fromHtml reads the number back as a dip
                    // size.
                    out.append("<span style=\"font-size:").append(((AbsoluteSizeSpan) span).getSize()).append("px;\">");
                    closes.add(0, "</span>");
                } else if (span instanceof ForegroundColorSpan) {
                    out.append("<span style=\"color:").append(colorText(((ForegroundColorSpan) span).getForegroundColor())).append(";\">");
                    closes.add(0, "</span>");
                } else if (span instanceof BackgroundColorSpan) {
                    out.append("<span style=\"background-color:").append(colorText(((BackgroundColorSpan) span).getBackgroundColor())).append(";\">");
                    closes.add(0, "</span>");
                }
            }
            if (image != null) {
                out.append("<img src=\"").append(escape(image.getSource())).append("\">");
                // For an image, the run's placeholder text is replaced by an img element. The loop
                // then jumps to the image span's end, capped at the line end and never moving
                // backwards.
                next = Math.max(next, Math.min(end, text.getSpanEnd(image)));
            } else {
                out.append(escape(text.subSequence(i, next).toString()));
            }
            for (String close : closes) {
                out.append(close);
            }
        }
    }

    /**
     * Alpha is dropped and six upper-case hex digits are kept, so 0x80FF8000 gives #FF8000. The
     * English locale keeps the output independent of the device locale.
     */
    private static String colorText(int color) {
        return String.format(Locale.ENGLISH, "#%06X", 0xFFFFFF & color);
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '&') {
                out.append("&amp;");
            } else if (c == '"') {
                out.append("&quot;");
            } else if (c == ' ' && i + 1 < text.length() && text.charAt(i + 1) == ' ') {
                out.append("&nbsp;");
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Named sizes from Constant map to 11 through 21 in steps of 2. Anything else is read as a
     * number after removing px and dp, then truncated, so "14.7px" gives 14. Text that is not a
     * number gives 0, which addStyle skips.
     */
    private static int parseFontSize(String value) {
        if (Constant.FONT_SIZE_X_SMALL_STR.equals(value)) {
            return 11;
        } else if (Constant.FONT_SIZE_SMALL_STR.equals(value)) {
            return 13;
        } else if (Constant.FONT_SIZE_NORMAL_STR.equals(value)) {
            return 15;
        } else if (Constant.FONT_SIZE_LARGE_STR.equals(value)) {
            return 17;
        } else if (Constant.FONT_SIZE_X_LARGE_STR.equals(value)) {
            return 19;
        } else if (Constant.FONT_SIZE_XX_LARGE_STR.equals(value)) {
            return 21;
        }
        try {
            return (int) Float.parseFloat(value.replace("px", "").replace("dp", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * One open element: where its content starts in the output, and the spans to apply from there
     * to its close.
     */
    private static class Frame {
        int start;
        List<Object> spans = new ArrayList<>();
    }

    private static class Converter implements ContentHandler {
        private final XMLReader reader;
        private final Html.ImageGetter imageGetter;
        private final Html.TagHandler tagHandler;
        private final SpannableStringBuilder out = new SpannableStringBuilder();
        /**
         * Stack parallel to the open elements. startElement always pushes and endElement pops the
         * top, so the two stay paired even for br, img and unknown tags.
         */
        private final List<Frame> frames = new ArrayList<>();

        Converter(XMLReader reader, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
            this.reader = reader;
            this.imageGetter = imageGetter;
            this.tagHandler = tagHandler;
        }

        /**
         * Adds a newline only after existing text that does not already end in one. This way
         * nested or back-to-back p and div elements never produce blank lines or a leading
         * newline.
         */
        private void newLine() {
            if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') {
                out.append('\n');
            }
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            String tag = localName.toLowerCase(Locale.ENGLISH);
            Frame frame = new Frame();
            if ("br".equals(tag)) {
                // Unlike a paragraph, br always adds a newline, which is how toHtml's empty lines
                // come back.
                out.append('\n');
            } else if ("p".equals(tag) || "div".equals(tag)) {
                newLine();
            } else if ("b".equals(tag) || "strong".equals(tag)) {
                frame.spans.add(new StyleSpan(Typeface.BOLD));
            } else if ("i".equals(tag) || "em".equals(tag) || "cite".equals(tag) || "dfn".equals(tag)) {
                frame.spans.add(new StyleSpan(Typeface.ITALIC));
            } else if ("u".equals(tag)) {
                frame.spans.add(new UnderlineSpan());
            } else if ("s".equals(tag) || "strike".equals(tag) || "del".equals(tag)) {
                frame.spans.add(new StrikethroughSpan());
            } else if ("font".equals(tag)) {
                addColor(frame, attributes.getValue("", "color"), false);
            } else if ("img".equals(tag)) {
                addImage(attributes.getValue("", "src"));
            } else if (!"span".equals(tag) && tagHandler != null) {
                tagHandler.handleTag(true, tag, out, reader);
            }
            // The style attribute is read on every element, so <p style="color:#FF0000"> colours
            // its whole paragraph.
            addStyle(frame, attributes.getValue("", "style"));
            // The start is taken after the element's own output, so the img placeholder and a
            // paragraph's leading newline fall outside its spans.
            frame.start = out.length();
            frames.add(frame);
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            String tag = localName.toLowerCase(Locale.ENGLISH);
            if (frames.isEmpty()) {
                return;
            }
            Frame frame = frames.remove(frames.size() - 1);
            int end = out.length();
            // Elements that enclosed no text get no spans. Exclusive-exclusive flags stop text
            // inserted later at either edge from taking on the style.
            if (end > frame.start) {
                for (Object span : frame.spans) {
                    out.setSpan(span, frame.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if ("p".equals(tag) || "div".equals(tag)) {
                newLine();
            } else if (tagHandler != null && !isKnown(tag)) {
                tagHandler.handleTag(false, tag, out, reader);
            }
        }

        private boolean isKnown(String tag) {
            return "br".equals(tag) || "b".equals(tag) || "strong".equals(tag) || "i".equals(tag) || "em".equals(tag)
                    || "cite".equals(tag) || "dfn".equals(tag) || "u".equals(tag) || "s".equals(tag) || "strike".equals(tag)
                    || "del".equals(tag) || "font".equals(tag) || "img".equals(tag) || "span".equals(tag)
                    || "html".equals(tag) || "body".equals(tag);
        }

        private void addImage(String src) {
            // With no image getter, or when it returns null, a 100 by 100 light grey box stands in
            // so that the placeholder still takes up space.
            Drawable drawable = imageGetter == null ? null : imageGetter.getDrawable(src);
            if (drawable == null) {
                drawable = new ColorDrawable(Color.LTGRAY);
                drawable.setBounds(0, 0, 100, 100);
            }
            int start = out.length();
            out.append(Constant.IMAGE_PLACE_HOLDER_STR);
            // The span keeps the src so that toHtml can write the same img element back; a missing
            // src is stored as an empty string.
            out.setSpan(new ImageSpan(drawable, src == null ? "" : src), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        private void addColor(Frame frame, String value, boolean isBackground) {
            if (value == null) {
                return;
            }
            try {
                // Color.parseColor accepts #RRGGBB, #AARRGGBB and the colour names it knows.
                // Anything else throws IllegalArgumentException, which is ignored below.
                int color = Color.parseColor(value.trim());
                frame.spans.add(isBackground ? new BackgroundColorSpan(color) : new ForegroundColorSpan(color));
            } catch (IllegalArgumentException e) {
                // an unknown colour keeps the text's default colour
            }
        }

        private void addStyle(Frame frame, String style) {
            if (style == null) {
                return;
            }
            // Declarations are split on ';', and each one on its first colon, so "color:#FF0000;
            // font-size:15px" gives a foreground colour and a 15 dip size. Entries without a colon
            // and unknown properties are skipped.
            for (String declaration : style.split(";")) {
                int colon = declaration.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String name = declaration.substring(0, colon).trim().toLowerCase(Locale.ENGLISH);
                String value = declaration.substring(colon + 1).trim();
                if ("color".equals(name)) {
                    addColor(frame, value, false);
                } else if ("background-color".equals(name) || "background".equals(name)) {
                    addColor(frame, value, true);
                } else if ("font-size".equals(name)) {
                    // Lower-casing first lets "15PX" lose its unit the same way "15px" does.
                    int size = parseFontSize(value.toLowerCase(Locale.ENGLISH));
                    if (size > 0) {
                        frame.spans.add(new AbsoluteSizeSpan(size, true));
                    }
                } else if ("font-weight".equals(name) && "bold".equalsIgnoreCase(value)) {
                    frame.spans.add(new StyleSpan(Typeface.BOLD));
                } else if ("font-style".equals(name) && "italic".equalsIgnoreCase(value)) {
                    frame.spans.add(new StyleSpan(Typeface.ITALIC));
                } else if ("text-decoration".equals(name)) {
                    if (value.contains("underline")) {
                        frame.spans.add(new UnderlineSpan());
                    }
                    if (value.contains("line-through")) {
                        frame.spans.add(new StrikethroughSpan());
                    }
                }
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            // Collapses every run of spaces, tabs and line breaks to one space. It also drops
            // whitespace at the start of the output or just after a newline, because the character
            // before this call's first one falls back to the output's last character, or to a
            // newline when the output is empty. For example, "  a \n b" at a line start gives "a
            // b".
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < length; i++) {
                char c = ch[start + i];
                if (c == ' ' || c == '\n' || c == '\t' || c == '\r') {
                    int len = text.length();
                    char prev = len > 0 ? text.charAt(len - 1) : (out.length() > 0 ? out.charAt(out.length() - 1) : '\n');
                    if (prev != ' ' && prev != '\n') {
                        text.append(' ');
                    }
                } else {
                    text.append(c);
                }
            }
            // Non-breaking spaces, which the parser gives for &nbsp;, escape the collapsing above
            // and only then become plain spaces. So within one call, "a&nbsp;&nbsp; b" reads back
            // as a, three spaces and b.
            out.append(text.toString().replace('\u00A0', ' '));
        }

        /**
         * The remaining SAX events carry nothing the output needs, so they are left empty.
         */
        @Override
        public void setDocumentLocator(Locator locator) {
        }

        @Override
        public void startDocument() {
        }

        @Override
        public void endDocument() {
        }

        @Override
        public void startPrefixMapping(String prefix, String uri) {
        }

        @Override
        public void endPrefixMapping(String prefix) {
        }

        @Override
        public void ignorableWhitespace(char[] ch, int start, int length) {
        }

        @Override
        public void processingInstruction(String target, String data) {
        }

        @Override
        public void skippedEntity(String name) {
        }
    }
}
