/*
 * Told of a registration; SyPluginEntry sends the package name on a user's first login.
 */
package com.sy.core.lib.listener;

public interface OnSdkRegisterListener {
    void registerResult(String bundleId, String status);
}
