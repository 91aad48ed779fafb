/*
 * Immutable version holder passed back with the plugin's SDK-info answer.
 */
package com.plugin.sy.base.core.fun.init;

public class SdkInfo {
    private final String version;

    public SdkInfo(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
