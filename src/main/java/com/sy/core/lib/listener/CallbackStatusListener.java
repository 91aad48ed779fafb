/*
 * Status callback: the test expects success with data for a positive code, and otherwise fail with
 * the code and message.
 */
package com.sy.core.lib.listener;

public interface CallbackStatusListener<T> {
    void success(T data);

    void fail(String code, String msg);
}
