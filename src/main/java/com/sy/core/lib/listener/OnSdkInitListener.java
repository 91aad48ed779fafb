/*
 * Told when the plugin reports that its init succeeded.
 */
package com.sy.core.lib.listener;

public interface OnSdkInitListener {
    void onInitFinish();
}
