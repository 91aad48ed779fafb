/*
 * Single-method listener told when a rewarded ad has finished playing.
 */
package com.plugin.sy.base.core.fun.ad;

public interface OnInnerAdPlayFinishListener {
    void playFinish();
}
