/*
 * Field-less config that initPluginSdk hands on to the plugin as the same object.
 */
package com.plugin.sy.base.core.model;

public class SyInitConfig {
}
