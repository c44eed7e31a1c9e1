/*
 * Reads and writes the uid and device uid through MainUtil and builds a request token from the
 * uid.
 */
package com.elmelix.sport.util;

public class TokenUtil {

    public static String getUid() {
        return MainUtil.getInstance().getString("uid");
    }

    public static void setUid(String uid) {
        MainUtil.getInstance().putString("uid", uid);
    }

    public static String getDeviceUid() {
        return MainUtil.getInstance().getString("device_uid");
    }

    public static void setDeviceUid(String uid) {
        MainUtil.getInstance().putString("device_uid", uid);
    }

    /**
     * Uses the stored uid, so it returns "" when no one is logged in.
     */
    public static String getToken() {
        return getToken(getUid());
    }

    public static String getToken(String uid) {
        if (StringUtil.isEmpty(uid)) {
            return "";
        }
        // The uid is placed between two runs of 7 random digits and Base64-encoded, then 3 random
        // characters are added in front. Each call gives a different string for the same uid.
        StringBuilder builder = new StringBuilder();
        builder.append(StringUtil.getRandomNum(7));
        builder.append(uid);
        builder.append(StringUtil.getRandomNum(7));
        String encoded = Base64Util.encode(builder.toString().getBytes());
        builder = new StringBuilder();
        builder.append(StringUtil.getRandomString(3));
        builder.append(encoded);
        return builder.toString();
    }
}
