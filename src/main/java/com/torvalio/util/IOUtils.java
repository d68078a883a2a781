/*
 * Reads streams fully into text and closes them without throwing.
 */
package com.torvalio.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {

    /**
     * Reads the whole stream as UTF-8 text; the stream is left open.
     */
    public static String toString(InputStream input) throws IOException {
        // Bytes are collected first and decoded once, so a UTF-8 character split between two reads
        // still decodes correctly.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is accepted for a stream that was never opened, as in FileUtils' finally block.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // ignored
        }
    }
}
