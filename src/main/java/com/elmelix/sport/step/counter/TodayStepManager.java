/*
 * Static entry points to TodayStepService: one starts it from the Application as a foreground
 * service, and one binds an Activity to it through the caller's ServiceConnection.
 */
package com.elmelix.sport.step.counter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import androidx.core.content.ContextCompat;

public class TodayStepManager {
    private static final String TAG = "TodayStepManager";

    public static void startTodayStepService(Application app) {
        try {
            Intent intent = new Intent(app, TodayStepService.class);
            // On API 26+ this goes through startForegroundService; a failed start is only printed,
            // so the caller gets no signal.
            ContextCompat.startForegroundService(app, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean bindService(Activity context, ServiceConnection connection) {
        boolean isSuccess = false;
        try {
            Intent intent = new Intent(context, TodayStepService.class);
            // BIND_AUTO_CREATE creates the service if it is not running; the result stays false
            // when binding is refused or an exception is caught.
            isSuccess = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }
}
