package com.plugin.sy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Pair;

import com.plugin.sy.base.LaunchParameter;
import com.plugin.sy.base.SDKInterface;
import com.plugin.sy.base.core.model.SyInitConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Stand-in for the SDK's plugin, on the test class path only. Sign-in, billing, ads and the SDK's
 * servers are not rebuilt: it keeps each event and call it receives where tests read them, and
 * answers through SDKInterface from what it received.
 */
public class SyPluginEntry implements Observer {
    public static final List<Pair<String, Object>> EVENTS = new ArrayList<>();
    private final SDKInterface sdkInterface;

    public SyPluginEntry(LaunchParameter parameter) {
        sdkInterface = parameter.getSdkInterface();
        parameter.getHostObservable().addObserver(this);
    }

    public static Pair<String, Object> lastEvent() {
        return EVENTS.get(EVENTS.size() - 1);
    }

    private void keep(String name, Object data) {
        EVENTS.add(new Pair<>(name, data));
    }

    public void initPluginSdk(WeakReference<Activity> activity, SyInitConfig syInitConfig) {
        keep("initPluginSdk", new Object[]{activity.get(), syInitConfig});
        sdkInterface.initSuccess();
    }

    public void onNewIntent(WeakReference<Activity> activity, Intent intent) {
        keep("onNewIntent", new Object[]{activity.get(), intent});
    }

    public void onActivityResult(WeakReference<Activity> activity, int requestCode, int resultCode, Intent data) {
        keep("onActivityResult", new Object[]{activity.get(), requestCode, resultCode, data});
    }

    public void onRequestPermissionsResult(WeakReference<Activity> activity, int requestCode, String[] permissions, int[] grantResults) {
        keep("onRequestPermissionsResult", new Object[]{activity.get(), requestCode, permissions, grantResults});
    }

    public void onConfigurationChanged(WeakReference<Activity> activity, Configuration configuration) {
        keep("onConfigurationChanged", new Object[]{activity.get(), configuration});
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (!(arg instanceof Pair)) {
            return;
        }
        Pair<?, ?> event = (Pair<?, ?>) arg;
        keep((String) event.first, event.second);
    }
}
