/*
 * Static helpers for file I/O and gzip: appending text to a file off the main thread, size, delete
 * and copy, and compressing bytes or decompressing gzip bytes to UTF-8 text. copyFile and
 * getUnZipString both stream through the private copy loop in 8 KB chunks.
 */
package com.xm.ark.base.utils;

import com.obraren.tool.utils.ThreadUtils2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** File and gzip helpers of the SDK. */
public final class FileUtil {

    /** Appends the text to the file on a background thread, creating the file and its folders. */
    public static void writeStringToSDInBackground(final String path, final String content) {
        // Returns immediately and the write happens later on ThreadUtils2's background executor.
        // Callers never learn whether it succeeded, and an IOException is only printed.
        ThreadUtils2.executeInBackground(() -> {
            File file = new File(path);
            File parent = file.getParentFile();
            // A bare file name has no parent, so the folder step is skipped. The result of mkdirs
            // is not checked; if the folder is missing, the open below throws and the error is
            // printed.
            if (parent != null) {
                parent.mkdirs();
            }
            // The true flag appends, so repeated calls add to the end of the file instead of
            // replacing it.
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    public static long getFileSize(File file) {
        // A null or missing file counts as 0 bytes rather than throwing.
        return file != null && file.exists() ? file.length() : 0L;
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static void copyFile(File from, File to) throws IOException {
        // The target is created or truncated. Both streams close even if copy throws, and the
        // exception reaches the caller.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        }
    }

    public static byte[] getGZIPBytes(byte[] data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the gzip stream at the end of the try writes the gzip trailer before toByteArray
        // reads the bytes. On an IOException, whatever bytes were written are still returned.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes.toByteArray();
    }

    /** The UTF-8 text of gzip data. */
    public static String getUnZipString(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Data that is not gzip makes the GZIPInputStream constructor throw an IOException to the
        // caller.
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            copy(in, out);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 at end of stream. Writing only the count read keeps stale buffer bytes
        // out after a short read.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
