/*
 * Login outcome; with FAIL, SyPluginEntry passes a null AuthInfo.
 */
package com.plugin.sy.base.core.fun.auth;

public enum Result {
    SUCCESS, FAIL
}
