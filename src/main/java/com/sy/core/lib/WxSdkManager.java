/*
 * Routes a game's SDK calls to a separately loaded plugin and routes the plugin's results back to
 * the caller's listeners. Most request methods store the caller's listener in a field and then
 * send a named event, with an optional payload, through SdkEventManager. Four Activity callbacks
 * go to PluginInvokeManager instead, with the activity wrapped in a WeakReference. Replies come
 * back through the SDKInterface built in setLaunchParameter, whose methods look up the matching
 * field and call it if it is set. That SDKInterface is created only inside launcherPlugin, and the
 * class is a lazily created singleton, so every caller shares the same listener fields.
 */
package com.sy.core.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.plugin.sy.base.LaunchParameter;
import com.plugin.sy.base.SDKInterface;
import com.plugin.sy.base.core.fun.PreloadCallback;
import com.plugin.sy.base.core.fun.ad.OnInnerAdPlayFinishListener;
import com.plugin.sy.base.core.fun.ad.OnInnerAdPlayOnReloadListener;
import com.plugin.sy.base.core.fun.auth.AuthInfo;
import com.plugin.sy.base.core.fun.auth.Result;
import com.plugin.sy.base.core.fun.extra.SyFeedBackBean;
import com.plugin.sy.base.core.fun.init.SdkInfo;
import com.plugin.sy.base.core.fun.pay.PayResult;
import com.plugin.sy.base.core.fun.report.Report;
import com.plugin.sy.base.core.model.PayInfo;
import com.plugin.sy.base.core.model.RequestParams;
import com.plugin.sy.base.core.model.RoleMessage;
import com.plugin.sy.base.core.model.SyInitConfig;
import com.plugin.sy.base.core.utils.activity.SyActivityLifecycleCallback;
import com.plugin.sy.base.model.DataReportEventBean;
import com.plugin.sy.base.model.OpenLinkEventBean;
import com.plugin.sy.base.model.ReportEventBean;
import com.sy.core.lib.ext.SDKCore;
import com.sy.core.lib.listener.CallbackListener;
import com.sy.core.lib.listener.CallbackStatusListener;
import com.sy.core.lib.listener.OnPluginLoadListener;
import com.sy.core.lib.listener.OnSdkCancelAccountListener;
import com.sy.core.lib.listener.OnSdkInfoListener;
import com.sy.core.lib.listener.OnSdkInitListener;
import com.sy.core.lib.listener.OnSdkLoginListener;
import com.sy.core.lib.listener.OnSdkLogoutListener;
import com.sy.core.lib.listener.OnSdkPayCallback;
import com.sy.core.lib.listener.OnSdkRegisterListener;
import com.sy.core.lib.listener.OnSdkSplashListener;
import com.sy.core.lib.listener.OnSdkSwitchCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 插件sdk中转类
 */

public class WxSdkManager {

    /**
     * Each listener field holds only the latest listener of its kind. A second request before the
     * first reply replaces the listener, so only the newer one hears the reply. Nothing here
     * clears a field after a reply, so a later result of the same kind still reaches the last
     * listener that was registered.
     */
    private OnSdkInitListener mOnSdkInitListener;
    private OnSdkLoginListener mOnSdkLoginCallback;

    private OnSdkLogoutListener mOnSdkLogoutListener;
    private OnSdkPayCallback mOnSdkPayCallback;
    private OnSdkSwitchCallback mOnSdkSwitchCallback;
    private OnSdkSplashListener mOnSdkSplashListener;
    /**
     * Filled by isVip and getOAID. They are invoked with the bare value the plugin reports, with
     * no success or failure flag.
     */
    private CallbackListener<Boolean> mIsVipListener;
    private CallbackListener<String> mGetDeviceIdListener;
    private OnInnerAdPlayFinishListener mOnAdFinishListener;
    private OnPluginLoadListener mOnPluginLoadListener;
    private OnSdkInfoListener mOnSdkInfoListener;
    private OnSdkCancelAccountListener mOnSdkCancelAccountListener;
    private OnSdkRegisterListener mOnSdkRegisterListener;
    private OnInnerAdPlayOnReloadListener mOnInnerAdPlayOnReloadListener;

    /**
     * mActivity holds a strong reference to the activity last passed to initPluginSdk, while the
     * plugin side receives that activity only through a WeakReference.
     */
    private Application mApplication;
    private Activity mActivity;

    /**
     * These five listeners are resolved by a numeric status code in the SDKInterface below: a code
     * above zero calls success and any other code calls fail.
     */
    private CallbackStatusListener<HashMap<String, Object>> mMenuShowCallbackListener;
    private CallbackStatusListener<String> mFeedBackCallbackListener;
    private CallbackStatusListener<HashMap<String, Object>> mGameIconShowCallbackListener;
    private CallbackStatusListener<String> mDataReportCallbackListener;
    private CallbackStatusListener<String> mOpenLinkCallbackListener;

    private boolean isInitSuccess = false;

    // 单例模式
    private static volatile WxSdkManager mInstance;

    private WxSdkManager() {
    }

    /**
     * Double-checked locking. The unlocked check avoids synchronizing once the instance exists.
     * The second check inside the lock stops two threads that both saw null from each creating an
     * instance. The volatile field makes the fully constructed object visible to other threads.
     */
    public static WxSdkManager getInstance() {
        if (mInstance == null) {
            synchronized (WxSdkManager.class) {
                if (mInstance == null) {
                    mInstance = new WxSdkManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * Only registers the shared SyActivityLifecycleCallback instance with the application; no
     * other method in this class reads anything it sets.
     */
    public void initApplication(Application application) {
        SyActivityLifecycleCallback.getInstance().register(application);
    }

    public void launcherPlugin(Application application, OnPluginLoadListener onPluginLoadListener) {
        // LogUtils keeps its log files for three days. The next line logs the current log file
        // path so the file can be located.
        LogUtils.getConfig().setSaveDays(3);

        LogUtils.e("sy-sdk-plugin", "launcherPlugin 插件启动 文件地址" + LogUtils.getCurrentLogFilePath());
        // The caller's listener is kept in a field rather than captured directly, so a later
        // launcherPlugin call also redirects the result of an earlier load still in progress.
        this.mOnPluginLoadListener = onPluginLoadListener;
        LaunchParameter launchParameter = new LaunchParameter();
        // With a null application nothing is loaded and the caller's listener is never called;
        // only a log line is written.
        if (application != null) {
            // The launch parameter receives only a weak reference to the application.
            launchParameter.setApplicationWeakReference(new WeakReference<>(application));
            // The launch parameter gets its event source, bridge and SDKInterface here, before
            // loadPlugin receives it.
            setLaunchParameter(launchParameter);
            // The anonymous listener logs and then forwards. It reads mOnPluginLoadListener when
            // the result arrives, not when loading starts.
            PluginInvokeManager.loadPlugin(launchParameter, new OnPluginLoadListener() {
                @Override
                public void onSuccess() {
                    Log.e("sy-sdk-hotfix", "WxSdkManager launcherPlugin onSuccess");
                    mOnPluginLoadListener.onSuccess();
                }

                @Override
                public void onFail(String error) {
                    Log.e("sy-sdk-hotfix", "WxSdkManager launcherPlugin onFail");
                    mOnPluginLoadListener.onFail(error);
                }
            });

        } else {
            Log.e("sy-sdk-hotfix", "launcherPlugin application is null");
        }
    }


    // 初始化
    public void initPluginSdk(Activity activity, OnSdkInitListener onSdkInitListener) {
        // Stores the listener and delegates with a new default SyInitConfig. The three-argument
        // overload stores the same listener again.
        this.mOnSdkInitListener = onSdkInitListener;
        initPluginSdk(activity, new SyInitConfig(), onSdkInitListener);
    }

    // 初始化
    public void initPluginSdk(Activity activity, SyInitConfig syInitConfig, OnSdkInitListener onSdkInitListener) {
        // The init outcome returns through SDKInterface.initSuccess, which calls onInitFinish on
        // this listener if it is still set.
        this.mOnSdkInitListener = onSdkInitListener;
        this.mActivity = activity;
        PluginInvokeManager.initPluginSdk(new WeakReference<>(activity), syInitConfig);
    }

    // 触发登录
    public void login() {
        // Sends only the event name. The outcome arrives later through loginResult on the listener
        // from setLoginCallBack, so that listener must be set beforehand or the result is dropped.
        SdkEventManager.onCommonEvent("sy-plugin-login");
    }

    // 结果回调
    public void setLoginCallBack(OnSdkLoginListener listener) {
        this.mOnSdkLoginCallback = listener;
    }

    // 注册结果回调
    public void setRegisterCallBack(OnSdkRegisterListener onSdkRegisterListener) {
        this.mOnSdkRegisterListener = onSdkRegisterListener;
    }

    // 触发登出
    public void logout() {
        // Shorthand with both flags false.
        logout(false, false);
    }

    public void logout(boolean isRestartLogin, boolean isLogoutCallback) {
        // 重启登录或者端内登出
        Map<String, Object> map = new HashMap<>();
        map.put("restartLogin", isRestartLogin);
        map.put("isLogoutCallback", isLogoutCallback);
        SdkEventManager.onCommonDataEvent("sy-plugin-logout", map);
    }

    // 结果回调
    public void setLogoutCallBack(OnSdkLogoutListener listener) {
        this.mOnSdkLogoutListener = listener;
    }

    // 切换账号
    public void switchAccount() {
        // The result arrives through switchResult, which calls switchAccount() on the listener
        // from setSwitchAccountCallback.
        SdkEventManager.onCommonEvent("sy-plugin-switchAccount");
    }

    public void setSwitchAccountCallback(OnSdkSwitchCallback onSdkSwitchCallback) {
        this.mOnSdkSwitchCallback = onSdkSwitchCallback;
    }

    // 支付
    public void pay(PayInfo payInfo, OnSdkPayCallback onSdkPayCallback) {
        // The listener is stored before the event is sent, so even a reply delivered during the
        // send finds it. A second pay call before the first result replaces the listener.
        this.mOnSdkPayCallback = onSdkPayCallback;
        SdkEventManager.onCommonDataEvent("sy-plugin-pay", payInfo);

    }

    // 上报
    public void report(Report report, RoleMessage roleMessage) {
        // Report and role are wrapped in one ReportEventBean so they travel as a single payload.
        SdkEventManager.onCommonDataEvent("sy-plugin-report", new ReportEventBean(report, roleMessage));
    }

    // 游戏行为上报
    public void reportGameBehaviorEvent(HashMap<String, Object> data) {
        SdkEventManager.onCommonDataEvent("sy-plugin-game-behavior-report", data);
    }

    // 初始化登录信息
    public void initUserInfo(String userId, String userName, String token) {
        // The three values go under the keys userId, userName and token. A null argument is stored
        // as a null value, not skipped.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("token", token);
        SdkEventManager.onCommonDataEvent("sy-plugin-initUserInfo", map);
    }

    // 调试模式
    public void setDebugMode(boolean mode) {
        // The flag travels as the string "true" or "false", not as a Boolean.
        SdkEventManager.onCommonDataEvent("sy-plugin-debugMode", String.valueOf(mode));
    }

    // 退出游戏
    public void exitApp(Activity activity) {
        SdkEventManager.onCommonEvent("sy-plugin-exit-app");
    }

    /**
     * 展示启动页
     *
     * @param activity
     */
    public void showSplashView(Activity activity) {
        // Both overloads send the same event; only the second stores a listener, whose
        // splashFinish is called from SDKInterface.showSplashView. Calling this overload after the
        // other leaves the earlier listener in place.
        SdkEventManager.onCommonEvent("sy-plugin-splash-view");
    }

    public void showSplashView(Activity activity, OnSdkSplashListener onSdkSplashListener) {
        this.mOnSdkSplashListener = onSdkSplashListener;
        SdkEventManager.onCommonEvent("sy-plugin-splash-view");
    }

    // 展示悬浮球
    public void floatPopupShow(Activity activity) {
        SdkEventManager.onCommonEvent("sy-plugin-float-popup-show");
    }

    // 关闭悬浮球
    public void floatPopupDismiss() {
        SdkEventManager.onCommonEvent("sy-plugin-float-popup-dismiss");
    }

    // 检测是否是vip用户
    public void isVip(CallbackListener<Boolean> callback) {
        // The reply comes through SDKInterface.isVip, which passes the boolean to this callback's
        // invoke.
        this.mIsVipListener = callback;
        SdkEventManager.onCommonEvent("sy-plugin-isVip");
    }

    // 展示vip客服窗口
    public void showVIPCustomerWindow(Activity activity) {
        SdkEventManager.onCommonEvent("sy-plugin-showVipCustomerWindow");
    }

    // 获取oaid
    public void getOAID(CallbackListener<String> callback) {
        // The reply comes through SDKInterface.getDeviceId, which passes the id string to this
        // callback's invoke.
        this.mGetDeviceIdListener = callback;
        SdkEventManager.onCommonEvent("sy-plugin-getDeviceId");
    }

    // 预加载激励广告
    public void preloadStimulateAd(Activity activity, RequestParams requestParams){
        // Only the request parameters are sent. No listener is stored, so preloading has no
        // completion callback here.
        SdkEventManager.onCommonDataEvent("sy-plugin-preloadStimulateAd", requestParams);
    }

    // 展示激励广告
    public void showStimulateAd(Activity activity, RequestParams requestParams, OnInnerAdPlayFinishListener listener) {
        // Overload chosen by the listener type. It sends the plain show event and is answered by
        // innerAdFinish, which calls playFinish.
        this.mOnAdFinishListener = listener;
        SdkEventManager.onCommonDataEvent("sy-plugin-showStimulateAd", requestParams);
    }

    // 展示激励广告
    public void showStimulateAd(Activity activity, RequestParams requestParams, OnInnerAdPlayOnReloadListener listener) {
        // The reload variant uses its own event key. Its listener gets three kinds of call: reload
        // with a PreloadCallback, onFailure with an Error, and playFinish. The two overloads keep
        // separate fields, so setting one does not clear the other.
        this.mOnInnerAdPlayOnReloadListener = listener;
        SdkEventManager.onCommonDataEvent("sy-plugin-showStimulateAdReload", requestParams);
    }

    // 获取sdk信息
    public void getSDkInfo(OnSdkInfoListener onSdkInfoListener) {
        // Answered by SDKInterface.getSdkInfo, which forwards isSuccess, sdkInfo and msg unchanged
        // to loadMsg.
        this.mOnSdkInfoListener = onSdkInfoListener;
        SdkEventManager.onCommonEvent("sy-plugin-getSDkInfo");
    }

    // 账号注销
    public void cancellationAccount(RoleMessage roleMessage, OnSdkCancelAccountListener onSdkCancelAccountListener) {
        // Answered by SDKInterface.cancelAccount, which passes code and msg unchanged to
        // cancellationAccountResult.
        this.mOnSdkCancelAccountListener = onSdkCancelAccountListener;
        SdkEventManager.onCommonDataEvent("sy-plugin-cancellationAccount", roleMessage);
    }

    /**
     * @param key  游戏所配key值
     * @param menuShowCallbackListener 游戏菜单按钮展示回调callback
     */
    public void setGameMenuShowCallback(String key, CallbackStatusListener<HashMap<String, Object>> menuShowCallbackListener) {
        // The answer is read by getGameMenShowResult: a code above zero passes the data map to
        // success, and any other code calls fail with the code as a string.
        this.mMenuShowCallbackListener = menuShowCallbackListener;
        SdkEventManager.onCommonDataEvent("sy-plugin-get-game-menu-show", key);
    }

    /**
     * 提交反馈信息
     * @param feedBackBean 反馈信息
     * @param feedBackCallbackListener 提交反馈信息反馈
     */
    public void submitFeedback(SyFeedBackBean feedBackBean, CallbackStatusListener<String> feedBackCallbackListener) {
        // Unlike the menu and icon requests, a successful feedback result hands msg to success,
        // since no data map comes back.
        this.mFeedBackCallbackListener = feedBackCallbackListener;
        SdkEventManager.onCommonDataEvent("sy-plugin-feedback", feedBackBean);
    }

    /**
     * @param recommendGameId 推荐游戏id
     * @param iconShowCallbackListener 推荐游戏ICON展示回调callback
     */
    public void setGameIconShowCallback(String recommendGameId, CallbackStatusListener<HashMap<String, Object>> iconShowCallbackListener) {
        // Uses the same status rule as the menu request, with its own field, so menu and icon
        // requests do not overwrite each other's listener.
        this.mGameIconShowCallbackListener = iconShowCallbackListener;
        SdkEventManager.onCommonDataEvent("sy-plugin-get-game-icon-show", recommendGameId);
    }

    /**
     * 数据上报
     * @param eventKey 上报事件key
     * @param eventValue 上报事件value
     * @param eventMap 上报map
     * @param dataReportCallbackListener 上报反馈信息
     */
    public void dataReport(String eventKey, String eventValue, HashMap<String, Object> eventMap, CallbackStatusListener<String> dataReportCallbackListener) {
        this.mDataReportCallbackListener = dataReportCallbackListener;
        // Key, value and map are wrapped in one DataReportEventBean. The reply is resolved by
        // getDataReportResult with the code rule.
        SdkEventManager.onCommonDataEvent("sy-plugin-data-report", new DataReportEventBean(eventKey, eventValue, eventMap));
    }

    /**
     * 打开url
     * @param url 链接url
     * @param params 链接参数
     * @param openLinkCallbackListener 链接反馈
     */
    public void openLink(String url, HashMap<String, Object> params, CallbackStatusListener<String> openLinkCallbackListener) {
        this.mOpenLinkCallbackListener = openLinkCallbackListener;
        // URL and params go as one OpenLinkEventBean. The reply is resolved by getOpenLinkResult
        // with the same code rule.
        SdkEventManager.onCommonDataEvent("sy-plugin-open-link", new OpenLinkEventBean(url, params));
    }

    // 生命周期
    public void onCreate(Activity activity) {
        // The hooks from onCreate to onDestroy, and onBackPressed, send only an event name; the
        // activity is not part of the event.
        SdkEventManager.onCommonEvent("sy-plugin-onCreate");
    }

    public void onStart(Activity activity) {
        SdkEventManager.onCommonEvent("sy-plugin-onStart");
    }

    public void onResume(Activity activity) {
        SdkEventManager.onCommonEvent("sy-plugin-onResume");
    }

    public void onPause(Activity activity) {
        SdkEventManager.onCommonEvent("sy-plugin-onPause");
    }

    public void onStop(Activity activity) {
        SdkEventManager.onCommonEvent("sy-plugin-onStop");
    }

    public void onRestart(Activity activity) {
        SdkEventManager.onCommonEvent("sy-plugin-onRestart");
    }

    public void onDestroy(Activity activity) {
        SdkEventManager.onCommonEvent("sy-plugin-onDestroy");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        // Unlike the event-only hooks, these four carry Android data (an intent, request and
        // result codes, permissions, a configuration). They go straight to PluginInvokeManager,
        // with the activity wrapped in a WeakReference.
        PluginInvokeManager.onNewIntent(new WeakReference<>(activity), intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PluginInvokeManager.onActivityResult(new WeakReference<>(activity), requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PluginInvokeManager.onRequestPermissionsResult(new WeakReference<>(activity), requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        PluginInvokeManager.onConfigurationChanged(new WeakReference<>(activity), configuration);
    }

    public void onBackPressed(Activity activity) {
        SdkEventManager.onCommonEvent("sy-plugin-onBackPressed");
    }


    // 分发部分,监听后处理
    private void setLaunchParameter(LaunchParameter launchParameter) {
        // The host observable comes from SDKCore.getEventObservable. The bridge lambda hands each
        // kvData it receives to SdkEventManager.pluginMessage.
        launchParameter.setHostObservable(SDKCore.getEventObservable());
        launchParameter.setHostToPluginBridge(kvData -> SdkEventManager.pluginMessage(kvData));
        // Each method of this SDKInterface reads its field when the plugin calls it and does
        // nothing if the field is null. Results arriving before a listener is registered are
        // therefore lost, not queued.
        launchParameter.setSdkInterface(new SDKInterface() {

            @Override
            public void initSuccess() {
                if (mOnSdkInitListener != null) {
                    mOnSdkInitListener.onInitFinish();
                }
            }

            @Override
            public void loginResult(final Result result, final AuthInfo authInfo, final String msg, final boolean isLoginOut) {
                if (mOnSdkLoginCallback != null) {
                    mOnSdkLoginCallback.loginResult(result, authInfo, msg, isLoginOut);
                }
            }

            @Override
            public void registerResult(String bundleId, String status) {
                if (mOnSdkRegisterListener != null) {
                    mOnSdkRegisterListener.registerResult(bundleId, status);
                }
            }

            @Override
            public void payResult(final PayResult payResult, final String msg) {
                if (mOnSdkPayCallback != null) {
                    mOnSdkPayCallback.payResult(payResult, msg);
                }
            }

            @Override
            public void logoutResult() {
                if (mOnSdkLogoutListener != null) {
                    mOnSdkLogoutListener.onLogoutResult();
                }
            }

            @Override
            public void switchResult() {
                if (mOnSdkSwitchCallback != null) {
                    mOnSdkSwitchCallback.switchAccount();
                }
            }

            @Override
            public void showSplashView() {
                // This callback reports that the splash has ended by calling splashFinish.
                if (mOnSdkSplashListener != null) {
                    mOnSdkSplashListener.splashFinish();
                }
            }

            @Override
            public void isVip(boolean isVip) {
                if (mIsVipListener != null) {
                    mIsVipListener.invoke(isVip);
                }
            }

            @Override
            public void getDeviceId(String id) {
                if (mGetDeviceIdListener != null) {
                    mGetDeviceIdListener.invoke(id);
                }
            }

            @Override
            public void innerAdFinish() {
                if (mOnAdFinishListener != null) {
                    mOnAdFinishListener.playFinish();
                }
            }

            @Override
            public void innerAdReload(PreloadCallback callback) {
                // All three reload callbacks share mOnInnerAdPlayOnReloadListener and leave
                // mOnAdFinishListener untouched.
                if (mOnInnerAdPlayOnReloadListener != null) {
                    mOnInnerAdPlayOnReloadListener.reload(callback);
                }
            }

            @Override
            public void innerAdReloadFail(OnInnerAdPlayOnReloadListener.Error error) {
                if (mOnInnerAdPlayOnReloadListener != null) {
                    mOnInnerAdPlayOnReloadListener.onFailure(error);
                }
            }

            @Override
            public void innerAdReloadFinish() {
                if (mOnInnerAdPlayOnReloadListener != null) {
                    mOnInnerAdPlayOnReloadListener.playFinish();
                }
            }

            @Override
            public void getSdkInfo(boolean isSuccess, SdkInfo sdkInfo, String msg) {
                if (mOnSdkInfoListener != null) {
                    mOnSdkInfoListener.loadMsg(isSuccess, sdkInfo, msg);
                }
            }

            @Override
            public void cancelAccount(int code, String msg) {
                if (mOnSdkCancelAccountListener != null) {
                    mOnSdkCancelAccountListener.cancellationAccountResult(code, msg);
                }
            }

            @Override
            public void getGameMenShowResult(HashMap<String, Object> data, int code, String msg) {
                if (mMenuShowCallbackListener != null) {
                    // Example of the status rule: code 1 calls success(data). Code 0, or a
                    // negative code such as -2, calls fail("-2", msg) and the data map is not
                    // passed on.
                    if (code > 0) {
                        mMenuShowCallbackListener.success(data);
                    } else {
                        mMenuShowCallbackListener.fail(String.valueOf(code), msg);
                    }
                }
            }

            @Override
            public void getFeedbackResult(int code, String msg) {
                if (mFeedBackCallbackListener != null) {
                    if (code > 0) {
                        mFeedBackCallbackListener.success(msg);
                    } else {
                        mFeedBackCallbackListener.fail(String.valueOf(code), msg);
                    }
                }
            }

            @Override
            public void getGameIconShowResult(HashMap<String, Object> data, int code, String msg) {
                if (mGameIconShowCallbackListener != null) {
                    if (code > 0) {
                        mGameIconShowCallbackListener.success(data);
                    } else {
                        mGameIconShowCallbackListener.fail(String.valueOf(code), msg);
                    }
                }
            }

            @Override
            public void getDataReportResult(int code, String msg) {
                if (mDataReportCallbackListener != null) {
                    // Same rule as feedback: a positive code calls success(msg), and 0 or below
                    // turns the code into a string for fail.
                    if (code > 0) {
                        mDataReportCallbackListener.success(msg);
                    } else {
                        mDataReportCallbackListener.fail(String.valueOf(code), msg);
                    }
                }
            }

            @Override
            public void getOpenLinkResult(int code, String msg) {
                if (mOpenLinkCallbackListener != null) {
                    if (code > 0) {
                        mOpenLinkCallbackListener.success(msg);
                    } else {
                        mOpenLinkCallbackListener.fail(String.valueOf(code), msg);
                    }
                }
            }
        });
    }

}
