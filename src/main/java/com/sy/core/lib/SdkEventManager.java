package com.sy.core.lib;

import android.util.Log;
import android.util.Pair;

import com.sy.core.lib.ext.SDKCore;

import java.util.Map;

/**
 * Posts the host's events, name with data, to the plugin observing SDKCore's observable.
 */
public class SdkEventManager {

    public static void onCommonEvent(String name) {
        onCommonDataEvent(name, null);
    }

    public static void onCommonDataEvent(String name, Object data) {
        SDKCore.getEventObservable().notifyObservers(new Pair<>(name, data));
    }

    // A plugin's message from the bridge goes on to the same observers.
    public static void pluginMessage(Map<String, Object> kvData) {
        Log.e("sy-sdk-event", "pluginMessage " + kvData);
        SDKCore.getEventObservable().notifyObservers(kvData);
    }
}
