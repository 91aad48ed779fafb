/*
 * Told when the plugin reports an account switch.
 */
package com.sy.core.lib.listener;

public interface OnSdkSwitchCallback {
    void switchAccount();
}
