/*
 * Reads a text file from the app's assets into a String. A name without a dot gets ".txt"
 * appended, so "help" opens "help.txt". The result is null when the context is null, the name is
 * empty or an IOException occurs; both streams are closed in the finally block either way.
 */
package com.draradex.localmode.invt.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    public static String readTxtFromAssets(Context context, String fileName) {
        String text = null;
        if (context == null || TextUtil.isEmpty(fileName)) {
            return text;
        }
        if (!fileName.contains(".")) {
            fileName = fileName + ".txt";
        }
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, and only len bytes are copied because the
            // last chunk can be shorter than the buffer.
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            // ByteArrayOutputStream.toString decodes the bytes with the platform's default
            // charset.
            text = outputStream.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }
}
