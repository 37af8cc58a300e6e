/*
 * Both overloads decode twice. The first pass reads only the bounds to learn the width, and the
 * second decodes pixels with the sample size that sampleSize derives from that width.
 */
package com.draradex.solarmanpro.cropimage;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Decodes a picture sampled down by powers of two to about the given width; null when it cannot
 * be read.
 */
public class CropViewUtils {

    /**
     * The stream is opened twice because the bounds pass consumes the first one.
     */
    public static Bitmap compressBitmapForWidth(Uri uri, ContentResolver cr, BitmapFactory.Options options, int width) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This pass fills outWidth without allocating pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(cr.openInputStream(uri), null, bounds);
            // A caller's options object is reused, and its inSampleSize is overwritten.
            BitmapFactory.Options result = options != null ? options : new BitmapFactory.Options();
            result.inSampleSize = sampleSize(bounds.outWidth, width);
            InputStream in = cr.openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, result);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public static Bitmap compressBitmapForWidth(String path, int width) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // If the file cannot be decoded, outWidth is -1, and sampleSize then returns 1.
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, width);
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Doubles the sample while the halved width still reaches the target. For example, with a
     * width of 4000 and a target of 1000: 4000/2=2000 gives 2, 4000/4=1000 gives 4, and 4000/8=500
     * stops, so the result is 4. A target of 0 or less gives 1, and so does a picture narrower
     * than twice the target.
     */
    private static int sampleSize(int bitmapWidth, int width) {
        int sample = 1;
        while (width > 0 && bitmapWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        return sample;
    }
}
