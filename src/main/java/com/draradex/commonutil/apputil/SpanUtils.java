/*
 * Holds one pending piece (text, image or coloured gap) with its style settings, and writes it
 * into a single SpannableStringBuilder only when the next append or create() arrives. apply() is
 * that flush: it appends the piece's characters, adds one span per style that was set, then resets
 * every pending field, so styles never carry over to the next piece. Setters called before the
 * first append are lost, because that append's flush finds nothing pending and resets them.
 */
package com.draradex.commonutil.apputil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds styled text piece by piece: each append starts a piece, the setters that follow style
 * that piece, create() gives the text.
 */
public class SpanUtils {

    /**
     * The kinds of pending piece; -1 in type means nothing is pending.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_SPACE = 2;

    private final Context context;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    private int type = -1;
    private CharSequence text;
    private Drawable image;
    private int imageAlign;
    private int spaceSize;
    private int spaceColor;

    /**
     * An Integer, so null can mean no colour; every int is a valid colour value.
     */
    private Integer foregroundColor;
    private int fontSize;
    private boolean fontSizeIsDp;
    private int lineHeight;
    private boolean bold;
    private boolean underline;
    private ClickableSpan clickSpan;
    /**
     * -1 means no margin, since 0 is a real margin.
     */
    private int firstMargin = -1;
    private int restMargin;

    public SpanUtils(Context context) {
        this.context = context;
    }

    public SpanUtils append(CharSequence text) {
        // Flushes the previous piece first, so the setters that follow style only this new piece.
        apply();
        type = TYPE_TEXT;
        this.text = text;
        return this;
    }

    public SpanUtils appendLine() {
        return append("\n");
    }

    public SpanUtils appendLine(CharSequence text) {
        // String concatenation: a null text is appended as "null" followed by the line break.
        return append(text + "\n");
    }

    public SpanUtils appendImage(Drawable drawable, int align) {
        apply();
        type = TYPE_IMAGE;
        image = drawable;
        imageAlign = align;
        return this;
    }

    /**
     * A gap of size pixels filled with color.
     */
    public SpanUtils appendSpace(int size, int color) {
        apply();
        type = TYPE_SPACE;
        spaceSize = size;
        spaceColor = color;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        foregroundColor = color;
        return this;
    }

    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        fontSize = size;
        fontSizeIsDp = isDp;
        return this;
    }

    public SpanUtils setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public SpanUtils setBold() {
        bold = true;
        return this;
    }

    public SpanUtils setUnderline() {
        underline = true;
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    public SpanUtils setLeadingMargin(int first, int rest) {
        firstMargin = first;
        restMargin = rest;
        return this;
    }

    public SpannableStringBuilder create() {
        // Flushes the last piece; the same builder is returned, so appending after create()
        // changes text already handed out.
        apply();
        return builder;
    }

    private void apply() {
        int start = builder.length();
        if (type == TYPE_TEXT) {
            builder.append(text);
        } else if (type == TYPE_IMAGE) {
            // One placeholder character that the ImageSpan draws over.
            builder.append(" ");
            // ImageSpan draws within the drawable's bounds, so they are set to its intrinsic size.
            image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
            builder.setSpan(new ImageSpan(image, imageAlign), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (type == TYPE_SPACE) {
            builder.append(" ");
            builder.setSpan(new SpaceSpan(spaceSize, spaceColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int end = builder.length();
        // Empty text adds no characters, so no style spans are set for it; type -1 (nothing
        // pending) also skips this block.
        if (type != -1 && end > start) {
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (foregroundColor != null) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            // 0 means unset; the size is in pixels unless isDp was passed as true.
            if (fontSize > 0) {
                builder.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, flag);
            }
            if (lineHeight > 0) {
                builder.setSpan(new LineHeight(lineHeight), start, end, flag);
            }
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (underline) {
                builder.setSpan(new UnderlineSpan(), start, end, flag);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flag);
            }
            if (firstMargin != -1) {
                builder.setSpan(new LeadingMarginSpan.Standard(firstMargin, restMargin), start, end, flag);
            }
        }
        // The reset runs after every flush, including a flush with nothing pending.
        type = -1;
        text = null;
        image = null;
        foregroundColor = null;
        fontSize = 0;
        fontSizeIsDp = false;
        lineHeight = 0;
        bold = false;
        underline = false;
        clickSpan = null;
        firstMargin = -1;
        restMargin = 0;
    }

    private static class LineHeight implements LineHeightSpan {
        private final int height;

        LineHeight(int height) {
            this.height = height;
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
            // Grows the line to the given height by moving ascent up and descent down, with the
            // odd extra pixel going to ascent. Height 60 with ascent -40 and descent 10 gives need
            // 10, so ascent becomes -45 and descent 15; a need of 7 moves ascent by 4 and descent
            // by 3. A line already tall enough is left alone.
            int need = height - (fm.descent - fm.ascent);
            if (need > 0) {
                fm.ascent -= need - need / 2;
                fm.descent += need / 2;
                // top and bottom only widen, so they always cover the new ascent and descent.
                fm.top = Math.min(fm.top, fm.ascent);
                fm.bottom = Math.max(fm.bottom, fm.descent);
            }
        }
    }

    private static class SpaceSpan extends ReplacementSpan {
        private final int width;
        private final int color;

        SpaceSpan(int width, int color) {
            this.width = width;
            this.color = color;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width is fixed by the caller, whatever the metrics of the replaced text.
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The Paint is shared with the rest of the text, so its colour and style are restored
            // after the fill.
            int oldColor = paint.getColor();
            Paint.Style oldStyle = paint.getStyle();
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, x + width, bottom, paint);
            paint.setColor(oldColor);
            paint.setStyle(oldStyle);
        }
    }
}
