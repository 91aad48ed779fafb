/*
 * Login answer; on failure, SyPluginEntry passes a null authInfo and explains why in msg.
 */
package com.sy.core.lib.listener;

import com.plugin.sy.base.core.fun.auth.AuthInfo;
import com.plugin.sy.base.core.fun.auth.Result;

public interface OnSdkLoginListener {
    void loginResult(Result result, AuthInfo authInfo, String msg, boolean isLoginOut);
}
