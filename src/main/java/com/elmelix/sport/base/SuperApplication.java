/*
 * Application base that records each activity in one static list, from its onActivityCreated
 * callback to its onActivityDestroyed callback. Static calls use that list to finish all
 * activities or only those of one class. From onCreate on, the application also holds itself as a
 * static context.
 */
package com.elmelix.sport.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Debug;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application context and the stack of open activities.
 */
public abstract class SuperApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Null until onCreate runs; getContext returns it as is.
     */
    protected static Context mContext;
    /**
     * Holds the open activities in the order they were created, shared by all the static methods.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        registerActivityLifecycleCallbacks(this);
    }

    public static Context getContext() {
        return mContext;
    }

    public static void finishAllActivity() {
        // Loops over a copy so that any change to the list while activities finish cannot disturb
        // the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only, so an activity whose class is a subclass of cls is not
            // finished.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    protected abstract void onAppExit();

    /**
     * Ends the process while a debugger is attached.
     */
    protected void exitDebug() {
        if (Debug.isDebuggerConnected()) {
            Process.killProcess(Process.myPid());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
