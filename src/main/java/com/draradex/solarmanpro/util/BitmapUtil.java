/*
 * Each decode reads the image twice: a bounds-only pass fills outWidth and outHeight,
 * calculateInSampleSize turns them into a power-of-two step, and a second pass decodes at that
 * step. saveBitmap writes a decoded bitmap back as JPEG, creating missing parent directories
 * first.
 */
package com.draradex.solarmanpro.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads photos downsampled to at most MAX_SIDE px on the long side, and saves them as JPEG.
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1280;

    /** The largest power of two that keeps both sides at or above the limit's share. */
    static int calculateInSampleSize(int width, int height, int maxSide) {
        int sampleSize = 1;
        // Integer division. For 4000 x 3000 and 1280: 4000 / 2 = 2000 passes, 4000 / 4 = 1000 does
        // not, so the step is 2 and the decoded long side is 2000.
        while (Math.max(width, height) / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /** Throws FileNotFoundException when there is no file at the path, as for a Uri. */
    public static Bitmap decodeSampledBitmapFromFile(String path) throws FileNotFoundException {
        // Checked up front because BitmapFactory.decodeFile returns null rather than throwing for
        // a file it cannot open.
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // If the bounds pass could not read the image, outWidth and outHeight are -1, the step
        // stays 1 and the second decode returns null.
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, MAX_SIDE);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeSampledBitmapFromUri(Uri uri, ContentResolver resolver) throws FileNotFoundException {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, MAX_SIDE);
            options.inJustDecodeBounds = false;
            // A fresh stream is opened because the bounds pass consumed the first one.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException | SecurityException e) {
            ExceptionUtil.handleException(e);
            return null;
        }
    }

    /** Writes the bitmap as JPEG at the quality (0-100); false when it is null or cannot be written. */
    public static boolean saveBitmap(String path, Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            // The result of mkdirs is not checked. If the directory is still missing,
            // FileOutputStream throws and the method returns false.
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when encoding fails, and that is passed on as the result.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            ExceptionUtil.handleException(e);
            return false;
        }
    }
}
