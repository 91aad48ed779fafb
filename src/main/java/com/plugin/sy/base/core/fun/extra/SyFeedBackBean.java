/*
 * Immutable feedback text; null or empty content gets code -1 from SyPluginEntry.
 */
package com.plugin.sy.base.core.fun.extra;

public class SyFeedBackBean {
    private final String content;

    public SyFeedBackBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
