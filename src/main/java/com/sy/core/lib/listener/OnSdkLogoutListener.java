/*
 * Called after a logout only when that logout asked for a callback.
 */
package com.sy.core.lib.listener;

public interface OnSdkLogoutListener {
    void onLogoutResult();
}
