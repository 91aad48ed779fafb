/*
 * Tracks the most recently resumed activity once register has attached the shared instance to an
 * Application, so plugin code can reach the front activity without being passed one. Only resume
 * and destroy change the field, so a paused or stopped activity stays current. getCurrentActivity
 * gives null before any resume, without registration, and after the tracked activity is destroyed.
 */
package com.plugin.sy.base.core.utils.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the activity now in front, for the plugin.
 */
public class SyActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private static final SyActivityLifecycleCallback INSTANCE = new SyActivityLifecycleCallback();
    private Activity mCurrentActivity;

    public static SyActivityLifecycleCallback getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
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

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity: if A resumes, then B, then A is destroyed, B stays current; only
        // destroying B clears it.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }
}
