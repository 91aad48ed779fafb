/*
 * The constructor joins the host's observable, so each load adds one observer. update acts only on
 * Pair events, so plain maps posted as plugin messages are ignored, and it answers synchronously.
 * Reflected calls are recorded as an Object[] with the weak reference unwrapped. Per-instance
 * state: the user map from initUserInfo until logout, the user ids already registered, and
 * preloaded slots, each of which lets one reload show finish without a reload. Open-link and
 * exit-app act on SyActivityLifecycleCallback's current activity.
 */
package com.plugin.sy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.plugin.sy.base.LaunchParameter;
import com.plugin.sy.base.SDKInterface;
import com.plugin.sy.base.core.fun.ad.OnInnerAdPlayOnReloadListener;
import com.plugin.sy.base.core.fun.auth.AuthInfo;
import com.plugin.sy.base.core.fun.auth.Result;
import com.plugin.sy.base.core.fun.extra.SyFeedBackBean;
import com.plugin.sy.base.core.fun.init.SdkInfo;
import com.plugin.sy.base.core.fun.pay.PayResult;
import com.plugin.sy.base.core.model.PayInfo;
import com.plugin.sy.base.core.model.RequestParams;
import com.plugin.sy.base.core.model.RoleMessage;
import com.plugin.sy.base.core.model.SyInitConfig;
import com.plugin.sy.base.core.utils.activity.SyActivityLifecycleCallback;
import com.plugin.sy.base.model.DataReportEventBean;
import com.plugin.sy.base.model.OpenLinkEventBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the SDK's plugin, on the test class path only. Sign-in, billing, ads and the SDK's
 * servers are not rebuilt: it keeps each event and call it receives where tests read them, and
 * answers through SDKInterface from what it received. Billing answers unpaid.
 */
public class SyPluginEntry implements Observer {
    public static final List<Pair<String, Object>> EVENTS = new ArrayList<>();
    private static final String VERSION = "1.0.0-stand-in";
    private final Application application;
    private final SDKInterface sdkInterface;
    private final Set<String> registeredUsers = new HashSet<>();
    private final Set<String> loadedAdSlots = new HashSet<>();
    private Map<?, ?> user;

    public SyPluginEntry(LaunchParameter parameter) {
        application = parameter.getApplicationWeakReference().get();
        sdkInterface = parameter.getSdkInterface();
        parameter.getHostObservable().addObserver(this);
    }

    public static Pair<String, Object> lastEvent() {
        return EVENTS.get(EVENTS.size() - 1);
    }

    private void keep(String name, Object data) {
        EVENTS.add(new Pair<>(name, data));
    }

    public void initPluginSdk(WeakReference<Activity> activity, SyInitConfig syInitConfig) {
        keep("initPluginSdk", new Object[]{activity.get(), syInitConfig});
        sdkInterface.initSuccess();
    }

    public void onNewIntent(WeakReference<Activity> activity, Intent intent) {
        keep("onNewIntent", new Object[]{activity.get(), intent});
    }

    public void onActivityResult(WeakReference<Activity> activity, int requestCode, int resultCode, Intent data) {
        keep("onActivityResult", new Object[]{activity.get(), requestCode, resultCode, data});
    }

    public void onRequestPermissionsResult(WeakReference<Activity> activity, int requestCode, String[] permissions, int[] grantResults) {
        keep("onRequestPermissionsResult", new Object[]{activity.get(), requestCode, permissions, grantResults});
    }

    public void onConfigurationChanged(WeakReference<Activity> activity, Configuration configuration) {
        keep("onConfigurationChanged", new Object[]{activity.get(), configuration});
    }

    // A positive code when what the request names is not empty, else a negative one.
    private static int code(String value) {
        return TextUtils.isEmpty(value) ? -1 : 1;
    }

    private static String msg(String what, String value) {
        return TextUtils.isEmpty(value) ? what + " is empty" : what + " " + value;
    }

    private static HashMap<String, Object> asked(String key, Object value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(key, value);
        return data;
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (!(arg instanceof Pair)) {
            return;
        }
        Pair<?, ?> event = (Pair<?, ?>) arg;
        Object data = event.second;
        keep((String) event.first, data);
        Activity front = SyActivityLifecycleCallback.getInstance().getCurrentActivity();
        switch ((String) event.first) {
            case "sy-plugin-initUserInfo":
                user = (Map<?, ?>) data;
                break;
            case "sy-plugin-login":
                if (user == null) {
                    sdkInterface.loginResult(Result.FAIL, null, "no user: initUserInfo first", false);
                    break;
                }
                AuthInfo authInfo = new AuthInfo((String) user.get("userId"), (String) user.get("userName"), (String) user.get("token"));
                sdkInterface.loginResult(Result.SUCCESS, authInfo, "login " + authInfo.getUserName(), false);
                if (registeredUsers.add(authInfo.getUserId())) {
                    sdkInterface.registerResult(application.getPackageName(), "registered");
                }
                break;
            case "sy-plugin-logout":
                user = null;
                if ((Boolean) ((Map<?, ?>) data).get("isLogoutCallback")) {
                    sdkInterface.logoutResult();
                }
                break;
            case "sy-plugin-switchAccount":
                sdkInterface.switchResult();
                break;
            case "sy-plugin-pay":
                sdkInterface.payResult(PayResult.FAIL, "order " + ((PayInfo) data).getOrderId() + " unpaid");
                break;
            case "sy-plugin-isVip":
                sdkInterface.isVip(false);
                break;
            case "sy-plugin-getDeviceId":
                sdkInterface.getDeviceId(UUID.nameUUIDFromBytes(application.getPackageName().getBytes()).toString());
                break;
            case "sy-plugin-splash-view":
                sdkInterface.showSplashView();
                break;
            case "sy-plugin-preloadStimulateAd":
                loadedAdSlots.add(((RequestParams) data).getSlotId());
                break;
            case "sy-plugin-showStimulateAd":
                sdkInterface.innerAdFinish();
                break;
            case "sy-plugin-showStimulateAdReload":
                if (loadedAdSlots.remove(((RequestParams) data).getSlotId())) {
                    sdkInterface.innerAdReloadFinish();
                } else {
                    sdkInterface.innerAdReload(isSuccess -> {
                        if (isSuccess) {
                            sdkInterface.innerAdReloadFinish();
                        } else {
                            sdkInterface.innerAdReloadFail(OnInnerAdPlayOnReloadListener.Error.RELOAD_FAIL);
                        }
                    });
                }
                break;
            case "sy-plugin-getSDkInfo":
                sdkInterface.getSdkInfo(true, new SdkInfo(VERSION), "version " + VERSION);
                break;
            case "sy-plugin-cancellationAccount":
                String roleId = ((RoleMessage) data).getRoleId();
                sdkInterface.cancelAccount(code(roleId), msg("role", roleId));
                break;
            case "sy-plugin-get-game-menu-show":
                sdkInterface.getGameMenShowResult(asked("key", data), code((String) data), msg("key", (String) data));
                break;
            case "sy-plugin-get-game-icon-show":
                sdkInterface.getGameIconShowResult(asked("recommendGameId", data), code((String) data), msg("game id", (String) data));
                break;
            case "sy-plugin-feedback":
                String content = ((SyFeedBackBean) data).getContent();
                sdkInterface.getFeedbackResult(code(content), msg("feedback", content));
                break;
            case "sy-plugin-data-report":
                String eventKey = ((DataReportEventBean) data).getEventKey();
                sdkInterface.getDataReportResult(code(eventKey), msg("event key", eventKey));
                break;
            case "sy-plugin-open-link":
                String url = ((OpenLinkEventBean) data).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    front.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                sdkInterface.getOpenLinkResult(code(url), msg("url", url));
                break;
            case "sy-plugin-exit-app":
                front.finish();
                break;
            default:
                // Lifecycle, reports, debug mode, float popup and VIP window: kept, with no answer.
        }
    }
}
