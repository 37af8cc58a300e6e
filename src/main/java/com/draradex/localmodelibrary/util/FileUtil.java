/*
 * Reads a text file from the app's assets into a String. It returns null for a null context, an
 * empty name or any read failure.
 */
package com.draradex.localmodelibrary.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    public static String readTxtFromAssets (Context context, String fileName) {
        if (context == null || TextUtil.isEmpty(fileName))
            return null;
        // A name without a dot gets ".txt" appended, so "config" opens "config.txt".
        if (!fileName.contains("."))
            fileName = fileName + ".txt";
        String result = null;
        InputStream is = null;
        ByteArrayOutputStream baos =  null;
        try {

            is = context.getAssets().open(fileName);
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1)
                baos.write(buffer, 0, len);
            // The bytes are decoded with the platform default charset.
            result = baos.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here even after a failed read; close errors are only
            // printed.
            if (is != null)
                try {
                    is.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            if (baos != null)
                try {
                    baos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
        }
        return result;
    }
}
