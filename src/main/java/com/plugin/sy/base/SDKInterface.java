/*
 * Callbacks the plugin makes into the host, one method per kind of answer, from init and login
 * through payments and rewarded-ad reloads to the status of menu, feedback, icon, data-report and
 * link requests. An implementation goes on LaunchParameter before the plugin is built.
 * SyPluginEntry calls it from update, on the thread that posted the event; in it, the int codes
 * are 1 when the request's field is non-empty and -1 otherwise.
 */
package com.plugin.sy.base;

import com.plugin.sy.base.core.fun.PreloadCallback;
import com.plugin.sy.base.core.fun.ad.OnInnerAdPlayOnReloadListener;
import com.plugin.sy.base.core.fun.auth.AuthInfo;
import com.plugin.sy.base.core.fun.auth.Result;
import com.plugin.sy.base.core.fun.init.SdkInfo;
import com.plugin.sy.base.core.fun.pay.PayResult;

import java.util.HashMap;

public interface SDKInterface {
    void initSuccess();

    void loginResult(Result result, AuthInfo authInfo, String msg, boolean isLoginOut);

    void registerResult(String bundleId, String status);

    void payResult(PayResult payResult, String msg);

    void logoutResult();

    void switchResult();

    void showSplashView();

    void isVip(boolean isVip);

    void getDeviceId(String id);

    void innerAdFinish();

    /**
     * Hands the host a PreloadCallback; SyPluginEntry follows true with innerAdReloadFinish and
     * false with innerAdReloadFail.
     */
    void innerAdReload(PreloadCallback callback);

    void innerAdReloadFail(OnInnerAdPlayOnReloadListener.Error error);

    void innerAdReloadFinish();

    void getSdkInfo(boolean isSuccess, SdkInfo sdkInfo, String msg);

    void cancelAccount(int code, String msg);

    void getGameMenShowResult(HashMap<String, Object> data, int code, String msg);

    void getFeedbackResult(int code, String msg);

    void getGameIconShowResult(HashMap<String, Object> data, int code, String msg);

    void getDataReportResult(int code, String msg);

    void getOpenLinkResult(int code, String msg);
}
