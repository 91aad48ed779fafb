/*
 * Receives the plugin's SDK-info answer: success flag, version holder and message.
 */
package com.sy.core.lib.listener;

import com.plugin.sy.base.core.fun.init.SdkInfo;

public interface OnSdkInfoListener {
    void loadMsg(boolean isSuccess, SdkInfo sdkInfo, String msg);
}
