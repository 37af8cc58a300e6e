/*
 * An ImageSpan over a bitmap that also keeps where the image came from, as a Uri or a URL string
 * depending on which constructor built it.
 */
package com.draradex.richtextlib.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.style.ImageSpan;

public class RichImageSpan extends ImageSpan {

    private Uri uri;
    private String url;

    public RichImageSpan(Context context, Bitmap b, Uri uri) {
        super(context, b);
        this.uri = uri;
    }

    public RichImageSpan(Context context, Bitmap b, String url) {
        super(context, b);
        this.url = url;
    }

    @Override
    public String getSource() {
        // The Uri wins when set, then the URL, and an empty string when neither is present.
        return uri == null ? (url == null ? "" : url) : uri.toString();
    }
}
