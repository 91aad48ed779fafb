/*
 * Generic one-value callback; the test uses it for the isVip and getOAID answers.
 */
package com.sy.core.lib.listener;

public interface CallbackListener<T> {
    void invoke(T data);
}
