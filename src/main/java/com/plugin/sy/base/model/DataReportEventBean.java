/*
 * Immutable data-report event: key, value and an extra map, held by reference, so later changes by
 * the caller show through the getter. SyPluginEntry reads only the key and answers -1 when it is
 * null or empty.
 */
package com.plugin.sy.base.model;

import java.util.HashMap;

public class DataReportEventBean {
    private final String eventKey;
    private final String eventValue;
    private final HashMap<String, Object> eventMap;

    public DataReportEventBean(String eventKey, String eventValue, HashMap<String, Object> eventMap) {
        this.eventKey = eventKey;
        this.eventValue = eventValue;
        this.eventMap = eventMap;
    }

    public String getEventKey() {
        return eventKey;
    }

    public String getEventValue() {
        return eventValue;
    }

    public HashMap<String, Object> getEventMap() {
        return eventMap;
    }
}
