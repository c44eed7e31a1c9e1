/*
 * Hands every caller the same Gson, built once when the class loads.
 */
package com.elmelix.sport.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static Gson getInstance() {
        return gson;
    }
}
