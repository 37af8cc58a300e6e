/*
 * Supplies drawables for HTML image tags in the rich editor. Each request returns a wrapper at
 * once that paints a light gray box half as tall as it is wide, while Glide loads the source as a
 * bitmap. When the bitmap arrives, the wrapper's inner drawable and bounds are swapped for the
 * picture scaled to the same width. The editor's text is then set again so the layout picks up the
 * new height.
 */
package com.draradex.richtextlib.handle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.draradex.richtextlib.view.RichEditText;

/**
 * Html.ImageGetter for the rich editor: gives a placeholder at once and swaps in the loaded
 * picture (scaled to the editor's width), then lays the text out again.
 */
public class RichEditImageGetter implements Html.ImageGetter {

    private final Context mContext;
    private final RichEditText richEditText;

    public RichEditImageGetter(Context context, RichEditText richEditText) {
        this.mContext = context;
        this.richEditText = richEditText;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The width is computed once and captured by the callback, so the placeholder and the
        // final image share it.
        final int width = imageWidth();
        final UrlDrawable urlDrawable = new UrlDrawable();
        // Both the inner drawable and the wrapper need bounds: the wrapper's bounds size the span
        // in the layout, while the inner bounds decide what is painted.
        urlDrawable.drawable = new ColorDrawable(Color.LTGRAY);
        urlDrawable.drawable.setBounds(0, 0, width, width / 2);
        urlDrawable.setBounds(0, 0, width, width / 2);

        Glide.with(mContext).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Keeps the aspect ratio at the fixed width, e.g. an 800x400 bitmap at width 1000
                // gives 500; the long product avoids int overflow, and a zero bitmap width falls
                // back to width / 2.
                int height = resource.getWidth() > 0 ? (int) ((long) resource.getHeight() * width / resource.getWidth()) : width / 2;
                BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), resource);
                drawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                urlDrawable.setBounds(0, 0, width, height);
                if (richEditText != null) {
                    int selection = richEditText.getSelectionStart();
                    // Setting the same text again makes the editor measure the spans with their
                    // new bounds; the cursor is saved first and restored only if it still lies
                    // within the text.
                    richEditText.setText(richEditText.getText());
                    if (selection >= 0 && selection <= richEditText.length()) {
                        richEditText.setSelection(selection);
                    }
                }
            }
        });
        return urlDrawable;
    }

    /**
     * Uses the editor's content width once it has been laid out; before that (width 0) it falls
     * back to the screen width minus 30 dp.
     */
    private int imageWidth() {
        if (richEditText != null && richEditText.getWidth() > 0) {
            return richEditText.getWidth() - richEditText.getPaddingLeft() - richEditText.getPaddingRight();
        }
        return mContext.getResources().getDisplayMetrics().widthPixels - Utils.dip2px(mContext, 30);
    }

    /**
     * Draws only its replaceable inner drawable, so the one object handed to the text can show the
     * placeholder first and the bitmap later.
     */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
