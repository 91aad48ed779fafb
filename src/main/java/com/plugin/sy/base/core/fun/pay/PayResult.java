/*
 * Payment outcome passed back through SDKInterface.payResult to OnSdkPayCallback.
 */
package com.plugin.sy.base.core.fun.pay;

public enum PayResult {
    SUCCESS, FAIL
}
