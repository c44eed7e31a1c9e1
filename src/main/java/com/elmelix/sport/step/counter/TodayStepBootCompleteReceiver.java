/*
 * Restarts TodayStepService after boot as a foreground service, passing the boolean extra
 * intent_name_boot set to true.
 */
package com.elmelix.sport.step.counter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public class TodayStepBootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent service = new Intent(context, TodayStepService.class);
            service.putExtra("intent_name_boot", true);
            // ContextCompat uses startForegroundService on API 26+ and startService below; any
            // exception thrown by the start is caught and only printed.
            ContextCompat.startForegroundService(context, service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
