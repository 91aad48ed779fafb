/*
 * Immutable ad request; its slot id keys SyPluginEntry's set of preloaded slots.
 */
package com.plugin.sy.base.core.model;

public class RequestParams {
    private final String slotId;

    public RequestParams(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }
}
