/*
 * Mutable holder for what the plugin gets at load: the application (held weakly), the host's event
 * observable, a message bridge and the SDKInterface it answers through.
 * PluginInvokeManager.loadPlugin takes the class loader from the application and hands this object
 * to the plugin's constructor, so the fields the plugin reads must be set first. Nothing is
 * checked, and unset fields stay null.
 */
package com.plugin.sy.base;

import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.Observable;

public class LaunchParameter {
    private WeakReference<Application> applicationWeakReference;
    private Observable hostObservable;
    private HostToPluginBridge hostToPluginBridge;
    private SDKInterface sdkInterface;

    public WeakReference<Application> getApplicationWeakReference() {
        return applicationWeakReference;
    }

    public void setApplicationWeakReference(WeakReference<Application> applicationWeakReference) {
        this.applicationWeakReference = applicationWeakReference;
    }

    public Observable getHostObservable() {
        return hostObservable;
    }

    public void setHostObservable(Observable hostObservable) {
        this.hostObservable = hostObservable;
    }

    public HostToPluginBridge getHostToPluginBridge() {
        return hostToPluginBridge;
    }

    public void setHostToPluginBridge(HostToPluginBridge hostToPluginBridge) {
        this.hostToPluginBridge = hostToPluginBridge;
    }

    public SDKInterface getSdkInterface() {
        return sdkInterface;
    }

    public void setSdkInterface(SDKInterface sdkInterface) {
        this.sdkInterface = sdkInterface;
    }
}
