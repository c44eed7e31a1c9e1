/*
 * String helpers: blank and phone-number checks, random codes drawn from letters and digits, UTF-8
 * reading of asset files, and URL encoding.
 */
package com.elmelix.sport.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class StringUtil {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";
    /**
     * One unseeded Random serves all three generators, so codes differ between runs.
     */
    private static final Random random = new Random();

    /**
     * Null, "" and blanks only are empty.
     */
    public static boolean isEmpty(String string) {
        // trim drops all characters up to the space character, so "  \t" also counts as empty.
        return string == null || string.trim().length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and 3-9.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        // matches needs the whole string to fit, so exactly 11 digits: "13812345678" passes,
        // "12812345678" fails on its second digit, and a leading "+86" fails.
        return phoneNumber != null && phoneNumber.matches("1[3-9]\\d{9}");
    }

    public static String getRandomNum(int length) {
        return random(DIGITS, length);
    }

    public static String getRandomString(int length) {
        return random(LETTERS, length);
    }

    public static String getRandomStringNum(int length) {
        return random(LETTERS + DIGITS, length);
    }

    private static String random(String chars, int length) {
        StringBuilder builder = new StringBuilder();
        // A length of 0 or less gives ""; getRandomNum(4) might give "0731", with its leading zero
        // kept since the result is text.
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }

    /**
     * Text of an asset file (UTF-8); "" when it cannot be read.
     */
    public static String initAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Bytes are gathered first and decoded once at the end, so a multi-byte UTF-8
            // character split across two reads stays whole.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * URL-encodes the text as UTF-8.
     */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
