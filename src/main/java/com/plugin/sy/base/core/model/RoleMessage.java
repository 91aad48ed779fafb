/*
 * Immutable role id; an empty one makes SyPluginEntry answer account cancellation with -1.
 */
package com.plugin.sy.base.core.model;

public class RoleMessage {
    private final String roleId;

    public RoleMessage(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }
}
