/*
 * Turns a string into the hex text of its MD5 digest.
 */
package com.elmelix.sport.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * Lower-case 32-digit hex MD5 of the UTF-8 bytes.
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff widens a negative byte to 0-255, so 0xA3 prints "a3" with no
                // sign extension; %02x keeps a leading zero, so 0x05 becomes "05".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
