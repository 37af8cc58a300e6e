/*
 * An EditText that keeps a current FontStyle and turns it into spans. Style setters update that
 * style and restyle the selection; a TextWatcher restyles newly typed text with every style type;
 * moving the cursor reloads the style from the character before it and reports it. Images go in as
 * ImageSpans over a placeholder string, first with a light gray bitmap, then replaced in place
 * once Glide delivers. An input filter caps text length excluding images, and after every edit the
 * listener gets the text length and image count.
 */
package com.draradex.richtextlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.draradex.richtextlib.bean.Constant;
import com.draradex.richtextlib.bean.FontStyle;
import com.draradex.richtextlib.bean.RichImageSpan;

/**
 * 富文本编辑框：粗体、斜体、下划线、删除线、字号、字体颜色、背景色和图片。
 * 选中文字时样式作用于选中部分，否则作用于之后输入的文字。
 */
public class RichEditText extends AppCompatEditText {

    /**
     * Type codes run from 1 to 7 without gaps because applyAll loops from STYLE_BOLD to
     * STYLE_BG_COLOR; a new type must stay inside that range.
     */
    private static final int STYLE_BOLD = 1;
    private static final int STYLE_ITALIC = 2;
    private static final int STYLE_UNDERLINE = 3;
    private static final int STYLE_STREAK = 4;
    private static final int STYLE_SIZE = 5;
    private static final int STYLE_COLOR = 6;
    private static final int STYLE_BG_COLOR = 7;

    private FontStyle curFontStyle = new FontStyle();
    private OnSelectChangeListener onSelectChangeListener;
    /**
     * A value of zero or less means no limit, for both maxima.
     */
    private int contentMaxLength = 0;
    private int imageMaxLength = 0;
    /**
     * Set from beforeTextChanged to afterTextChanged so that cursor moves caused by an edit don't
     * overwrite curFontStyle with the style before the cursor.
     */
    private boolean isTextChanging = false;
    private boolean isSettingText = false;
    /**
     * onTextChanged records the inserted range here for afterTextChanged to style.
     */
    private int changeStart = 0;
    private int changeCount = 0;

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        curFontStyle = new FontStyle();
        setFilters(new InputFilter[]{new ContentLengthFilter()});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                isTextChanging = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStart = start;
                changeCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only inserted text with no image inside is styled, and never during setText, so
                // reloaded text and images keep their own spans; deletions have count 0 and are
                // skipped.
                if (!isSettingText && changeCount > 0 && s.getSpans(changeStart, changeStart + changeCount, ImageSpan.class).length == 0) {
                    applyAll(s, changeStart, changeStart + changeCount);
                }
                changeCount = 0;
                isTextChanging = false;
                // Runs after every edit, including setText and image insertion.
                notifyContentChange();
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The flag brackets super.setText so the watcher skips restyling the whole new text.
        isSettingText = true;
        super.setText(text, type);
        isSettingText = false;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public void setContentMaxLength(int contentMaxLength) {
        this.contentMaxLength = contentMaxLength;
    }

    public void setImageMaxLength(int imageMaxLength) {
        this.imageMaxLength = imageMaxLength;
    }

    /**
     * Each setter updates curFontStyle first, so the change applies to text typed next even with
     * no selection, then restyles the selection if there is one.
     */
    public void setBold(boolean isBold) {
        curFontStyle.isBold = isBold;
        applyToSelection(STYLE_BOLD);
    }

    public void setItalic(boolean isItalic) {
        curFontStyle.isItalic = isItalic;
        applyToSelection(STYLE_ITALIC);
    }

    public void setUnderline(boolean isUnderline) {
        curFontStyle.isUnderline = isUnderline;
        applyToSelection(STYLE_UNDERLINE);
    }

    public void setStreak(boolean isStreak) {
        curFontStyle.isStreak = isStreak;
        applyToSelection(STYLE_STREAK);
    }

    public void setFontSize(int size) {
        curFontStyle.fontSize = size;
        applyToSelection(STYLE_SIZE);
    }

    public void setFontColor(int color) {
        curFontStyle.color = color;
        applyToSelection(STYLE_COLOR);
    }

    public void setFontBgColor(int color) {
        curFontStyle.bgColor = color;
        applyToSelection(STYLE_BG_COLOR);
    }

    /**
     * 在光标处插入一张网络图片，图片加载完成前显示占位图
     */
    public void setImgByUrl(final String url) {
        // Nothing is inserted when there is no editable text or the image limit is already
        // reached.
        Editable editable = getEditableText();
        if (editable == null || (imageMaxLength > 0 && getImageCount(editable) >= imageMaxLength)) {
            return;
        }
        int width = getImageWidth();
        // The placeholder is a light gray bitmap at content width and half that height, e.g. 1000
        // by 500.
        Bitmap placeholder = Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888);
        placeholder.eraseColor(Color.LTGRAY);
        final RichImageSpan placeholderSpan = new RichImageSpan(getContext(), placeholder, url);
        insertImageSpan(editable, placeholderSpan);

        // The placeholder span is the handle: its current range is looked up on load, so edits
        // made meanwhile don't misplace the image; if the span was deleted, start is -1 and the
        // result is dropped.
        Glide.with(getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Editable text = getEditableText();
                int start = text.getSpanStart(placeholderSpan);
                int end = text.getSpanEnd(placeholderSpan);
                if (start < 0) {
                    return;
                }
                text.removeSpan(placeholderSpan);
                text.setSpan(new RichImageSpan(getContext(), scaleBitmap(resource), url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
    }

    private void insertImageSpan(Editable editable, ImageSpan span) {
        // Selection offsets are -1 without a cursor and are clamped to 0; min and max handle a
        // selection made backwards.
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        SpannableString image = new SpannableString(Constant.IMAGE_PLACE_HOLDER_STR);
        image.setSpan(span, 0, image.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString line = new SpannableString("\n");
        // The selection is replaced by the image string, a newline follows it, and the cursor goes
        // after the newline, e.g. a cursor at 5 with a one-character string ends at 7.
        editable.replace(Math.min(start, end), Math.max(start, end), image);
        int after = Math.min(start, end) + image.length();
        editable.insert(after, line);
        setSelection(Math.min(after + 1, editable.length()));
    }

    /**
     * Content width; before layout it is 0 or less and a fixed 600 is used instead.
     */
    int getImageWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return width > 0 ? width : 600;
    }

    /**
     * Only shrinks: images no wider than the content keep their size, wider ones keep their aspect
     * ratio, e.g. 2000x1000 at width 1000 becomes 1000x500, with height at least 1.
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        int maxWidth = getImageWidth();
        if (bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        int height = (int) ((long) bitmap.getHeight() * maxWidth / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, maxWidth, Math.max(height, 1), true);
    }

    /**
     * Needs a real, non-empty selection; start may lie after end when the selection was made
     * backwards.
     */
    private void applyToSelection(int type) {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start < 0 || start == end || getEditableText() == null) {
            return;
        }
        apply(getEditableText(), Math.min(start, end), Math.max(start, end), type);
    }

    /**
     * Every type is reapplied, so typed text takes exactly curFontStyle and loses spans stretching
     * into it from neighbours.
     */
    private void applyAll(Editable editable, int start, int end) {
        for (int type = STYLE_BOLD; type <= STYLE_BG_COLOR; type++) {
            apply(editable, start, end, type);
        }
    }

    /**
     * Removes the type's spans from [start, end) (keeping their parts outside it), then sets the
     * current style of that type on the range.
     */
    private void apply(Editable editable, int start, int end, int type) {
        // The range check below skips spans that only touch the edges of the range.
        for (Object span : editable.getSpans(start, end, spanClass(type))) {
            if (!isOfType(span, type)) {
                continue;
            }
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if (spanEnd <= start || spanStart >= end) {
                continue;
            }
            // Splits the span: one over [2,10) cleared over [4,6) becomes fresh copies on [2,4)
            // and [6,10); copies are needed because setting the same span object again would only
            // move it.
            editable.removeSpan(span);
            if (spanStart < start) {
                editable.setSpan(copySpan(span, type), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                editable.setSpan(copySpan(span, type), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Null when the current style has this type off or unset, so the range is left cleared of
        // it.
        Object span = newSpan(type);
        if (span != null) {
            editable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private Class<?> spanClass(int type) {
        switch (type) {
            case STYLE_BOLD:
            case STYLE_ITALIC:
                return StyleSpan.class;
            case STYLE_UNDERLINE:
                return UnderlineSpan.class;
            case STYLE_STREAK:
                return StrikethroughSpan.class;
            case STYLE_SIZE:
                return AbsoluteSizeSpan.class;
            case STYLE_COLOR:
                return ForegroundColorSpan.class;
            default:
                return BackgroundColorSpan.class;
        }
    }

    /**
     * Bold and italic share StyleSpan, so the style value picks the right ones, and only an exact
     * BOLD or ITALIC matches; underline uses the exact class so UnderlineSpan subclasses are left
     * alone. All other types accept any span of their class.
     */
    private boolean isOfType(Object span, int type) {
        if (type == STYLE_BOLD) {
            return ((StyleSpan) span).getStyle() == Typeface.BOLD;
        } else if (type == STYLE_ITALIC) {
            return ((StyleSpan) span).getStyle() == Typeface.ITALIC;
        } else if (type == STYLE_UNDERLINE) {
            return span.getClass() == UnderlineSpan.class;
        }
        return true;
    }

    /**
     * Copies carry the original's size or color; the on/off types need no data.
     */
    private Object copySpan(Object span, int type) {
        switch (type) {
            case STYLE_BOLD:
                return new StyleSpan(Typeface.BOLD);
            case STYLE_ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case STYLE_UNDERLINE:
                return new UnderlineSpan();
            case STYLE_STREAK:
                return new StrikethroughSpan();
            case STYLE_SIZE:
                return new AbsoluteSizeSpan(((AbsoluteSizeSpan) span).getSize(), ((AbsoluteSizeSpan) span).getDip());
            case STYLE_COLOR:
                return new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
            default:
                return new BackgroundColorSpan(((BackgroundColorSpan) span).getBackgroundColor());
        }
    }

    /**
     * A size of 0 and a color of 0 mean unset, so color 0 can't be applied as a color.
     */
    private Object newSpan(int type) {
        switch (type) {
            case STYLE_BOLD:
                return curFontStyle.isBold ? new StyleSpan(Typeface.BOLD) : null;
            case STYLE_ITALIC:
                return curFontStyle.isItalic ? new StyleSpan(Typeface.ITALIC) : null;
            case STYLE_UNDERLINE:
                return curFontStyle.isUnderline ? new UnderlineSpan() : null;
            case STYLE_STREAK:
                return curFontStyle.isStreak ? new StrikethroughSpan() : null;
            case STYLE_SIZE:
                return curFontStyle.fontSize > 0 ? new AbsoluteSizeSpan(curFontStyle.fontSize, true) : null;
            case STYLE_COLOR:
                return curFontStyle.color != 0 ? new ForegroundColorSpan(curFontStyle.color) : null;
            default:
                return curFontStyle.bgColor != 0 ? new BackgroundColorSpan(curFontStyle.bgColor) : null;
        }
    }

    /**
     * 光标所在位置（前一个字符）的样式
     */
    private FontStyle styleAt(Editable editable, int position) {
        FontStyle fontStyle = new FontStyle();
        // Position 0 has no preceding character, so the default style is returned.
        if (editable == null || position <= 0) {
            return fontStyle;
        }
        // Reads the spans over the character before the cursor; the style bits are ORed so a
        // combined bold-italic span sets both, and when several size or color spans overlap, the
        // last one returned wins.
        for (Object span : editable.getSpans(position - 1, position, Object.class)) {
            if (span instanceof StyleSpan) {
                int style = ((StyleSpan) span).getStyle();
                fontStyle.isBold |= (style & Typeface.BOLD) != 0;
                fontStyle.isItalic |= (style & Typeface.ITALIC) != 0;
            } else if (span.getClass() == UnderlineSpan.class) {
                fontStyle.isUnderline = true;
            } else if (span instanceof StrikethroughSpan) {
                fontStyle.isStreak = true;
            } else if (span instanceof AbsoluteSizeSpan) {
                fontStyle.fontSize = ((AbsoluteSizeSpan) span).getSize();
            } else if (span instanceof ForegroundColorSpan) {
                fontStyle.color = ((ForegroundColorSpan) span).getForegroundColor();
            } else if (span instanceof BackgroundColorSpan) {
                fontStyle.bgColor = ((BackgroundColorSpan) span).getBackgroundColor();
            }
        }
        return fontStyle;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // curFontStyle is still null if the superclass constructor triggers this before field
        // initializers run; during an edit the style is left as is.
        if (curFontStyle == null || isTextChanging) {
            return;
        }
        // Moving the cursor replaces the current style with the one before the selection start,
        // discarding choices not yet applied to any text.
        curFontStyle = styleAt(getEditableText(), selStart);
        if (onSelectChangeListener != null) {
            onSelectChangeListener.onFontStyleChange(curFontStyle);
            onSelectChangeListener.onSelect(selStart, selEnd);
        }
    }

    private int getImageCount(Spanned text) {
        return text.getSpans(0, text.length(), ImageSpan.class).length;
    }

    /**
     * Characters covered by images are subtracted, e.g. 20 characters with two images spanning 2
     * characters each gives 16.
     */
    private int getContentLength(Spanned text) {
        int length = text.length();
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            length -= text.getSpanEnd(span) - text.getSpanStart(span);
        }
        return length;
    }

    private void notifyContentChange() {
        if (onSelectChangeListener != null && getEditableText() != null) {
            onSelectChangeListener.onContentImageChange(getContentLength(getEditableText()), getImageCount(getEditableText()));
        }
    }

    /**
     * Images inserted by the editor do not count; typed or pasted text is cut at the maximum.
     */
    private class ContentLengthFilter implements InputFilter {
        /**
         * A source that carries an image passes unchecked. keep is the room left once the replaced
         * range is freed: with a maximum of 100, 95 characters of text and 2 being replaced, keep
         * is 7, so a 10-character paste is cut to 7, and keep of 0 or less yields an empty string.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (contentMaxLength <= 0 || (source instanceof Spanned
                    && ((Spanned) source).getSpans(start, end, ImageSpan.class).length > 0)) {
                return null;
            }
            int keep = contentMaxLength - (getContentLength(dest) - (dend - dstart));
            if (keep >= end - start) {
                return null;
            } else if (keep <= 0) {
                return "";
            }
            return source.subSequence(start, start + keep);
        }
    }

    /**
     * onFontStyleChange and onSelect fire from onSelectionChanged; onContentImageChange fires
     * after every edit.
     */
    public interface OnSelectChangeListener {
        void onFontStyleChange(FontStyle fontStyle);

        void onContentImageChange(int contentLength, int imageCount);

        void onSelect(int start, int end);
    }
}
