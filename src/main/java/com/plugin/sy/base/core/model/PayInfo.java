/*
 * Immutable order holding only its id, which SyPluginEntry echoes in its answer.
 */
package com.plugin.sy.base.core.model;

public class PayInfo {
    private final String orderId;

    public PayInfo(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
