/*
 * Receives the plugin's account-cancellation code and message as given.
 */
package com.sy.core.lib.listener;

public interface OnSdkCancelAccountListener {
    void cancellationAccountResult(int code, String msg);
}
