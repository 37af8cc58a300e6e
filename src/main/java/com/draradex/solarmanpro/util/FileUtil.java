/*
 * Tests for and deletes plain files by path, and reads a whole asset into a string.
 */
package com.draradex.solarmanpro.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers for the app's image cache and bundled text assets.
 */
public class FileUtil {

    public static boolean isExistsFile(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * Directories and missing paths give false, with no attempt to delete.
     */
    public static boolean deleteFile(String path) {
        return isExistsFile(path) && new File(path).delete();
    }

    /** The asset's text (UTF-8), or null when it cannot be read. */
    public static String readTxtFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded only after all of them are read, so a UTF-8 character split
            // across two 4096-byte reads stays intact; the try block closes the stream either way.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
