/*
 * Saves the bytes of a stream to a file.
 */
package com.torvalio.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Writes the stream to the file, replacing it, and closes the stream.
     */
    public static void copyInputStreamToFile(InputStream source, File destination) throws IOException {
        OutputStream out = null;
        try {
            out = new FileOutputStream(destination);
            byte[] buffer = new byte[4096];
            int n;
            // Read returns -1 only at the end of the stream and may fill less than the buffer, so
            // only the n bytes read are written.
            while ((n = source.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Both streams are closed whether or not the copy failed; a close error is swallowed,
            // while a read or write error still propagates.
            IOUtils.closeQuietly(out);
            IOUtils.closeQuietly(source);
        }
    }
}
