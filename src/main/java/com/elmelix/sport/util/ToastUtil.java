package com.elmelix.sport.util;

import android.view.Gravity;
import android.widget.Toast;

import com.elmelix.sport.base.MyApp;

/**
 * Shows short or long toasts at the bottom (64 dp up), center or top, all through one shared
 * Toast.
 */
public class ToastUtil {
    /**
     * One Toast is reused, so a new message replaces the one on screen instead of queuing behind
     * it.
     */
    private static Toast toast;

    public static void showShortToast(String msg) {
        // With no application context, the call does nothing.
        if (MyApp.getContext() == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        // Gravity is set on every call because the shared toast keeps whatever the last method
        // set.
        toast.setGravity(Gravity.BOTTOM, 0, ScreenUtil.dp2px(MyApp.getContext(), 64));
        toast.show();
    }

    public static void showShortToastCenter(String msg) {
        if (MyApp.getContext() == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        // Gravity is set on every call here too, so a centered toast does not keep the bottom
        // offset from an earlier call.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showShortToastTop(String msg) {
        if (MyApp.getContext() == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    public static void showLongToast(String msg) {
        if (MyApp.getContext() == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        // The 64 dp offset is turned into pixels for the current screen each time.
        toast.setGravity(Gravity.BOTTOM, 0, ScreenUtil.dp2px(MyApp.getContext(), 64));
        toast.show();
    }

    public static void showLongToastCenter(String msg) {
        if (MyApp.getContext() == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLongToastTop(String msg) {
        if (MyApp.getContext() == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

}
