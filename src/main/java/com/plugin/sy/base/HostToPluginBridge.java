/*
 * One-method channel for key-value messages, carried to the plugin on LaunchParameter.
 */
package com.plugin.sy.base;

import java.util.Map;

public interface HostToPluginBridge {
    void sendMessage(Map<String, Object> kvData);
}
