/*
 * Reports plugin loading; onFail receives the caught exception's toString.
 */
package com.sy.core.lib.listener;

public interface OnPluginLoadListener {
    void onSuccess();

    void onFail(String error);
}
