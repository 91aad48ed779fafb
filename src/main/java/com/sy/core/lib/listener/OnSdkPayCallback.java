/*
 * Payment answer for a pay call: the outcome and the plugin's message.
 */
package com.sy.core.lib.listener;

import com.plugin.sy.base.core.fun.pay.PayResult;

public interface OnSdkPayCallback {
    void payResult(PayResult payResult, String msg);
}
