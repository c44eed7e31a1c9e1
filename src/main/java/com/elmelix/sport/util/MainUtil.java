/*
 * Wraps the app's default SharedPreferences in a process-wide lazy singleton used for all
 * persistent key-value settings. init must run once before any get or put, because every accessor
 * uses mPref without checking it. Writes use apply, so they reach memory at once and reach disk in
 * the background.
 */
package com.elmelix.sport.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MainUtil {

    private SharedPreferences mPref;
    private Context mContext;

    /**
     * volatile makes the double-checked locking in getInstance publish the finished object to
     * other threads.
     */
    private static volatile MainUtil mInstance;

    public static MainUtil getInstance() {
        if (mInstance == null) {
            synchronized (MainUtil.class) {
                if (mInstance == null) {
                    mInstance = new MainUtil();
                }
            }
        }
        return mInstance;
    }

    private MainUtil() {
    }

    /**
     * Only the first context is kept, and later calls do not replace it. Passing the application
     * context avoids holding on to a short-lived Activity.
     */
    public void init(Context context) {
        if (mContext == null) {
            mContext = context;
        }
        if (mPref == null) {
            mPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key) {
        return mPref.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPref.getBoolean(key, defValue);
    }

    /**
     * A missing key gives "". Other callers rely on this, for example MobileInfoUtil and
     * LoginUtil, which treat an empty uid as logged out.
     */
    public String getString(String key) {
        return mPref.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mPref.getString(key, defValue);
    }

    public long getLong(String key) {
        return mPref.getLong(key, 0);
    }

    /**
     * The int default is widened to long.
     */
    public long getLong(String key, int defValue) {
        return mPref.getLong(key, defValue);
    }

    public int getInt(String key) {
        return mPref.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return mPref.getInt(key, defValue);
    }

    public boolean contains(String key) {
        return mPref.contains(key);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * This removes every key in the default preferences, including uid and device_id.
     */
    public void clear() {
        SharedPreferences.Editor editor = mPref.edit();
        editor.clear();
        editor.apply();
    }
}
