/*
 * Url plus extra parameters, the map held by reference; SyPluginEntry opens a non-empty url from
 * the front activity and answers -1 for an empty one.
 */
package com.plugin.sy.base.model;

import java.util.HashMap;

public class OpenLinkEventBean {
    private final String url;
    private final HashMap<String, Object> params;

    public OpenLinkEventBean(String url, HashMap<String, Object> params) {
        this.url = url;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
