/*
 * Reads facts about the installed app through the PackageManager and opens its store page. These
 * facts are the package name, label, version code and name, manifest meta-data values, and the
 * SHA1 fingerprint of a package's signing certificate. The meta-data lookup and the fingerprint
 * swallow exceptions and answer "", while the version getters throw IllegalStateException when the
 * app's own package cannot be found.
 */
package com.elmelix.sport.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.security.MessageDigest;

public class PackageUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Channel from the manifest meta-data UMENG_CHANNEL, "" when absent.
     */
    public static String getChannel(Context context) {
        return getMetaData(context, "UMENG_CHANNEL");
    }

    public static String getUmengKey(Context context) {
        return getMetaData(context, "UMENG_APPKEY");
    }

    private static String getMetaData(Context context, String key) {
        try {
            // metaData is null when the manifest declares none; the resulting NullPointerException
            // is caught below and gives "", as does a key that is absent.
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(key);
            // Non-string values such as numbers become text through toString.
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 request no extra sections; only the version fields are read from the result.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package becomes an unchecked exception, so the version getters declare
            // nothing.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Opens this app's page in an app store; nothing happens when no store is installed.
     */
    public static void goAppShop(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Needed when context is not an Activity, since starting an activity from another context
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * SHA1 of the package's signing certificate as upper-case hex pairs joined by ':'; "" when it
     * cannot be read.
     */
    public static String getApplicationPackage(String packageName, Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed; an unknown package or absent signatures fall to
            // the catch and give "". SHA1 yields 20 bytes, so the result has 20 pairs and 19
            // colons, 59 characters.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                if (builder.length() > 0) builder.append(':');
                builder.append(String.format("%02X", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
