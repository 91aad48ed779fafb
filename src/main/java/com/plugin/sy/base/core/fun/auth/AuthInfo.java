/*
 * Immutable login identity; SyPluginEntry builds it from the map posted by initUserInfo and
 * registers each user id once, on its first successful login.
 */
package com.plugin.sy.base.core.fun.auth;

public class AuthInfo {
    private final String userId;
    private final String userName;
    private final String token;

    public AuthInfo(String userId, String userName, String token) {
        this.userId = userId;
        this.userName = userName;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
