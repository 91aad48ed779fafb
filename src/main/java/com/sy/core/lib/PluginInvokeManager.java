/*
 * Loads the plugin's entry class through the application's class loader, builds it with the
 * LaunchParameter and keeps that one instance in a static field. Calls carrying intents, activity
 * results, permissions or configuration then reach it by method name through reflection.
 * loadPlugin must succeed first; until then invoke logs and drops every call. A failed load leaves
 * any earlier instance in place, because sPlugin is assigned only after the constructor returns.
 */
package com.sy.core.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.plugin.sy.base.LaunchParameter;
import com.plugin.sy.base.core.model.SyInitConfig;
import com.sy.core.lib.listener.OnPluginLoadListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * Loads the plugin's entry class and calls its methods by reflection.
 */
public class PluginInvokeManager {
    private static final String TAG = "sy-sdk-hotfix";
    private static final String PLUGIN_ENTRY_CLASS = "com.plugin.sy.SyPluginEntry";
    private static Object sPlugin;

    public static void loadPlugin(LaunchParameter parameter, OnPluginLoadListener listener) {
        try {
            // A cleared or absent weak reference throws NullPointerException here, which the catch
            // turns into onFail like any other load error.
            ClassLoader classLoader = parameter.getApplicationWeakReference().get().getClassLoader();
            // The entry class needs a public constructor taking LaunchParameter. A missing class
            // reaches onFail as, for example, "java.lang.ClassNotFoundException:
            // com.plugin.sy.SyPluginEntry".
            sPlugin = classLoader.loadClass(PLUGIN_ENTRY_CLASS)
                    .getConstructor(LaunchParameter.class).newInstance(parameter);
        } catch (Exception e) {
            Log.e(TAG, "loadPlugin failed", e);
            listener.onFail(e.toString());
            return;
        }
        // Outside the try, so an exception thrown by onSuccess is not reported as a failed load.
        listener.onSuccess();
    }

    public static void initPluginSdk(WeakReference<Activity> activity, SyInitConfig syInitConfig) {
        invoke("initPluginSdk", activity, syInitConfig);
    }

    public static void onNewIntent(WeakReference<Activity> activity, Intent intent) {
        invoke("onNewIntent", activity, intent);
    }

    public static void onActivityResult(WeakReference<Activity> activity, int requestCode, int resultCode, Intent data) {
        invoke("onActivityResult", activity, requestCode, resultCode, data);
    }

    public static void onRequestPermissionsResult(WeakReference<Activity> activity, int requestCode, String[] permissions, int[] grantResults) {
        invoke("onRequestPermissionsResult", activity, requestCode, permissions, grantResults);
    }

    public static void onConfigurationChanged(WeakReference<Activity> activity, Configuration configuration) {
        invoke("onConfigurationChanged", activity, configuration);
    }

    // Calls the loaded plugin's public method of this name; logged and dropped without a plugin.
    private static void invoke(String name, Object... args) {
        if (sPlugin == null) {
            Log.e(TAG, name + ": no plugin loaded");
            return;
        }
        try {
            // Matching is by name alone over public methods, inherited ones included; with several
            // overloads, whichever getMethods lists first is invoked.
            for (Method method : sPlugin.getClass().getMethods()) {
                if (method.getName().equals(name)) {
                    // An exception thrown inside the plugin method comes wrapped in
                    // InvocationTargetException, so the catch below logs it rather than passing it
                    // to the caller.
                    method.invoke(sPlugin, args);
                    return;
                }
            }
            Log.e(TAG, name + ": not in the plugin");
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, name + " failed", e);
        }
    }
}
