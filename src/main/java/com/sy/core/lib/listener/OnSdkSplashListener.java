/*
 * The test expects a later showSplashView call without a listener to reach this one again.
 */
package com.sy.core.lib.listener;

public interface OnSdkSplashListener {
    void splashFinish();
}
