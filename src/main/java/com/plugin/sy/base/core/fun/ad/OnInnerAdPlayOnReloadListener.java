/*
 * Ad listener for slots that may need reloading: reload hands over a PreloadCallback, and its
 * result leads to playFinish or onFailure.
 */
package com.plugin.sy.base.core.fun.ad;

import com.plugin.sy.base.core.fun.PreloadCallback;

public interface OnInnerAdPlayOnReloadListener {
    void reload(PreloadCallback callback);

    void onFailure(Error error);

    void playFinish();

    enum Error {
        RELOAD_FAIL
    }
}
