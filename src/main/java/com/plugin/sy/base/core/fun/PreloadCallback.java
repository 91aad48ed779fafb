/*
 * Carries one reload outcome back; in SyPluginEntry, false leads to RELOAD_FAIL.
 */
package com.plugin.sy.base.core.fun;

public interface PreloadCallback {
    void onPreloadResult(boolean isSuccess);
}
