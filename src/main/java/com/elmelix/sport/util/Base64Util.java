/*
 * Base64-encodes bytes and reads a whole file into a byte array.
 */
package com.elmelix.sport.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64Util {

    /**
     * Base64 on one line (no line breaks), as a header or form value needs.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] readFileByBytes(String path) throws IOException {
        File file = new File(path);
        // Sized by the file's length. A missing file gives length 0, and the stream below then
        // throws FileNotFoundException.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0, n;
            // Loops because read may return fewer bytes than asked. If the file ends early, the
            // rest of the array stays zero.
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
        }
        return bytes;
    }
}
