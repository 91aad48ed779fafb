/*
 * Drives WxSdkManager against SyPluginEntry on the test class path and checks both directions:
 * what the plugin records in its static EVENTS list, and its answers, which the manager hands to
 * listeners that write into heard. The manager is a singleton, and the plugin and EVENTS are
 * static, so tests share them. Plugin state such as registered users and preloaded slots persists
 * across tests, and assertions read only the newest events or clear EVENTS first. Answers come
 * back during the call itself, so each assertion can follow its calls directly.
 */
package com.sy.core.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

import com.plugin.sy.SyPluginEntry;
import com.plugin.sy.base.LaunchParameter;
import com.plugin.sy.base.SDKInterface;
import com.plugin.sy.base.core.fun.PreloadCallback;
import com.plugin.sy.base.core.fun.ad.OnInnerAdPlayOnReloadListener;
import com.plugin.sy.base.core.fun.auth.Result;
import com.plugin.sy.base.core.fun.extra.SyFeedBackBean;
import com.plugin.sy.base.core.fun.pay.PayResult;
import com.plugin.sy.base.core.fun.report.Report;
import com.plugin.sy.base.core.model.PayInfo;
import com.plugin.sy.base.core.model.RequestParams;
import com.plugin.sy.base.core.model.RoleMessage;
import com.plugin.sy.base.core.model.SyInitConfig;
import com.plugin.sy.base.model.ReportEventBean;
import com.sy.core.lib.ext.SDKCore;
import com.sy.core.lib.listener.CallbackStatusListener;
import com.sy.core.lib.listener.OnPluginLoadListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WxSdkManagerTest {
    /**
     * Static, so the load result recorded by whichever test runs first is still there for the load
     * test.
     */
    private static final List<String> LOADS = new ArrayList<>();
    /**
     * JUnit builds a new instance per test, so heard starts empty each time, unlike EVENTS.
     */
    private final List<Object> heard = new ArrayList<>();
    private final WxSdkManager manager = WxSdkManager.getInstance();
    private Activity activity;

    /**
     * Records "success" or the failure text, so the list shows how each load ended.
     */
    private OnPluginLoadListener loadListener(List<String> results) {
        return new OnPluginLoadListener() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFail(String error) {
                results.add(error);
            }
        };
    }

    /**
     * Writes success followed by the data, or fail followed by code and message, into heard; for
     * example "fail -1 key is empty".
     */
    private <T> CallbackStatusListener<T> statusListener() {
        return new CallbackStatusListener<T>() {
            @Override
            public void success(T data) {
                heard.add("success " + data);
            }

            @Override
            public void fail(String code, String msg) {
                heard.add("fail " + code + " " + msg);
            }
        };
    }

    /**
     * Data of the newest recorded event; throws if EVENTS is empty, so call it only after a call
     * that reaches the plugin.
     */
    private Object received() {
        return SyPluginEntry.lastEvent().second;
    }

    // Robolectric keeps static state across tests: the plugin is loaded once, by the first test.
    @Before
    public void setUp() {
        // SyPluginEntry's constructor adds the one observer, so a count of zero means no plugin
        // has been loaded in this process yet.
        if (SDKCore.getEventObservable().countObservers() == 0) {
            manager.launcherPlugin(RuntimeEnvironment.getApplication(), loadListener(LOADS));
        }
        // Built without setup(), so it is never resumed and never becomes the activity
        // SyActivityLifecycleCallback reports as current.
        activity = Robolectric.buildActivity(Activity.class).get();
    }

    @Test
    public void launcherPluginLoadsThePluginOnceOrReportsWhyNot() {
        assertEquals(List.of("success"), LOADS);
        assertEquals(1, SDKCore.getEventObservable().countObservers());

        List<String> results = new ArrayList<>();
        // The test expects a null application to produce neither onSuccess nor onFail.
        manager.launcherPlugin(null, loadListener(results));
        assertEquals(List.of(), results);

        // A class loader with no parent and no classes cannot find the entry class, so the load
        // fails with the exception's text.
        manager.launcherPlugin(new Application() {
            @Override
            public ClassLoader getClassLoader() {
                return new ClassLoader(null) {
                };
            }
        }, loadListener(results));
        assertEquals("java.lang.ClassNotFoundException: com.plugin.sy.SyPluginEntry", results.get(0));
        // The failed load built no plugin, so no observer was added and the first plugin stays in
        // use.
        assertEquals(1, SDKCore.getEventObservable().countObservers());
    }

    @Test
    public void initPluginSdkReachesThePluginAndItsAnswerTheListener() {
        manager.initPluginSdk(activity, () -> heard.add("init"));
        assertEquals("initPluginSdk", SyPluginEntry.lastEvent().first);
        // The plugin records its arguments as an Object[] with the weak reference already
        // unwrapped, so index 0 is the same activity.
        assertSame(activity, ((Object[]) SyPluginEntry.lastEvent().second)[0]);

        SyInitConfig config = new SyInitConfig();
        manager.initPluginSdk(activity, config, () -> heard.add("init with config"));
        assertSame(config, ((Object[]) SyPluginEntry.lastEvent().second)[1]);
        // SyPluginEntry answers every init with initSuccess, so both listeners fire, in call
        // order.
        assertEquals(List.of("init", "init with config"), heard);
    }

    @Test
    public void lifecycleReachesThePlugin() {
        // Cleared so that indexes 8 to 11 below count from this test's first call.
        SyPluginEntry.EVENTS.clear();
        manager.onCreate(activity);
        manager.onStart(activity);
        manager.onResume(activity);
        manager.onPause(activity);
        manager.onStop(activity);
        manager.onRestart(activity);
        manager.onDestroy(activity);
        manager.onBackPressed(activity);
        Intent intent = new Intent("game");
        String[] permissions = {"android.permission.CAMERA"};
        int[] grants = {0};
        Configuration configuration = new Configuration();
        manager.onNewIntent(activity, intent);
        manager.onActivityResult(activity, 7, -1, intent);
        manager.onRequestPermissionsResult(activity, 8, permissions, grants);
        manager.onConfigurationChanged(activity, configuration);

        List<String> names = new ArrayList<>();
        SyPluginEntry.EVENTS.forEach(event -> names.add(event.first));
        // The first eight names come through the event observable with the sy-plugin- prefix; the
        // last four are plugin methods reached by reflection under their own names.
        assertEquals(List.of("sy-plugin-onCreate", "sy-plugin-onStart", "sy-plugin-onResume", "sy-plugin-onPause",
                "sy-plugin-onStop", "sy-plugin-onRestart", "sy-plugin-onDestroy", "sy-plugin-onBackPressed",
                "onNewIntent", "onActivityResult", "onRequestPermissionsResult", "onConfigurationChanged"), names);
        assertArrayEquals(new Object[]{activity, intent}, (Object[]) SyPluginEntry.EVENTS.get(8).second);
        // Reflected calls record arguments in order, with the ints boxed, so 7 and -1 compare
        // equal as Integers.
        assertArrayEquals(new Object[]{activity, 7, -1, intent}, (Object[]) SyPluginEntry.EVENTS.get(9).second);
        assertArrayEquals(new Object[]{activity, 8, permissions, grants}, (Object[]) SyPluginEntry.EVENTS.get(10).second);
        assertArrayEquals(new Object[]{activity, configuration}, (Object[]) SyPluginEntry.EVENTS.get(11).second);
    }

    @Test
    public void loginNeedsAUserAndRegistersItsFirstLogin() {
        manager.setLoginCallBack((result, authInfo, msg, isLoginOut) ->
                heard.add(result + " " + (authInfo == null ? msg : authInfo.getUserId() + " " + authInfo.getToken())));
        manager.setRegisterCallBack((bundleId, status) -> heard.add(bundleId));
        manager.initUserInfo("u1", "Neo", "t1");
        manager.login();
        manager.login();
        manager.logout();
        manager.login();
        // Trace: the first login succeeds and, since u1 is new to the plugin, also registers with
        // the package name of Robolectric's application. The second succeeds without registering.
        // logout clears the plugin's user, so the third fails with the plugin's message.
        // Registration is remembered by the shared plugin for the whole run.
        assertEquals(List.of("SUCCESS u1 t1", "org.robolectric.default", "SUCCESS u1 t1",
                "FAIL no user: initUserInfo first"), heard);
    }

    @Test
    public void logoutSendsBothFlagsAndCallsBackOnlyWhenAsked() {
        manager.setLogoutCallBack(() -> heard.add("logout"));
        manager.logout(true, true);
        // Both flags travel in one map; a plain logout sends both as false.
        assertEquals(Map.of("restartLogin", true, "isLogoutCallback", true), received());
        manager.logout();
        assertEquals(Map.of("restartLogin", false, "isLogoutCallback", false), received());
        // Only the first logout asked for a callback, so the listener fired once.
        assertEquals(List.of("logout"), heard);
    }

    @Test
    public void switchAccountPayAndSplashReachTheirListeners() {
        manager.setSwitchAccountCallback(() -> heard.add("switch"));
        manager.switchAccount();
        manager.pay(new PayInfo("o42"), (payResult, msg) -> heard.add(payResult + " " + msg));
        manager.showSplashView(activity, () -> heard.add("splash"));
        manager.showSplashView(activity);
        // The payment is answered FAIL. The second showSplashView has no listener, yet it still
        // reaches the one set by the first call.
        assertEquals(List.of("switch", "FAIL order o42 unpaid", "splash", "splash"), heard);
    }

    @Test
    public void requestsWithNoAnswerReachThePlugin() {
        RoleMessage role = new RoleMessage("r1");
        manager.report(Report.LEVEL_UP, role);
        // report posts a ReportEventBean that holds the same enum and role object.
        ReportEventBean report = (ReportEventBean) received();
        assertSame(Report.LEVEL_UP, report.getReport());
        assertSame(role, report.getRoleMessage());
        HashMap<String, Object> behavior = new HashMap<>(Map.of("level", 3));
        manager.reportGameBehaviorEvent(behavior);
        // The behavior map reaches the plugin as the same object, not a copy.
        assertSame(behavior, received());
        manager.setDebugMode(true);
        // The debug flag reaches the plugin as the string "true", not a Boolean.
        assertEquals("true", received());
        manager.floatPopupShow(activity);
        manager.floatPopupDismiss();
        manager.showVIPCustomerWindow(activity);
        List<Object> names = new ArrayList<>();
        // These three calls get no answer, so only the last three recorded names are checked.
        SyPluginEntry.EVENTS.subList(SyPluginEntry.EVENTS.size() - 3, SyPluginEntry.EVENTS.size()).forEach(event -> names.add(event.first));
        assertEquals(List.of("sy-plugin-float-popup-show", "sy-plugin-float-popup-dismiss", "sy-plugin-showVipCustomerWindow"), names);
    }

    @Test
    public void exitAppFinishesTheActivityInFrontAndOpenLinkStartsIt() {
        // SyPluginEntry finds the front activity through SyActivityLifecycleCallback; the test
        // expects that, after initApplication, the activity set up next is that one.
        manager.initApplication(RuntimeEnvironment.getApplication());
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        manager.openLink("https://example.com", new HashMap<>(), statusListener());
        // The url is started from the front activity as an ACTION_VIEW intent, which the shadow
        // records.
        assertEquals(Intent.ACTION_VIEW, shadowOf(front).getNextStartedActivity().getAction());
        manager.exitApp(front);
        // The plugin finishes the front activity it looked up, which here is the same one passed
        // in.
        assertTrue(front.isFinishing());
    }

    @Test
    public void isVipAndOaidReachTheirListeners() {
        manager.isVip(heard::add);
        manager.getOAID(heard::add);
        // The plugin answers false for VIP every time; the OAID answer is checked only for being
        // non-empty.
        assertEquals(false, heard.get(0));
        assertFalse(((String) heard.get(1)).isEmpty());
    }

    @Test
    public void rewardedAdsFinishOrReloadThroughTheGamesCallback() {
        List<PreloadCallback> reloads = new ArrayList<>();
        RequestParams params = new RequestParams("slot1");
        // The plain listener form is answered at once through innerAdFinish.
        manager.showStimulateAd(activity, params, () -> heard.add("finish"));
        OnInnerAdPlayOnReloadListener listener = new OnInnerAdPlayOnReloadListener() {
            @Override
            public void reload(PreloadCallback callback) {
                reloads.add(callback);
            }

            @Override
            public void onFailure(Error error) {
                heard.add(error);
            }

            @Override
            public void playFinish() {
                heard.add("reload finish");
            }
        };
        manager.preloadStimulateAd(activity, params);
        manager.showStimulateAd(activity, params, listener);
        manager.showStimulateAd(activity, params, listener);
        reloads.get(0).onPreloadResult(true);
        manager.showStimulateAd(activity, params, listener);
        reloads.get(1).onPreloadResult(false);
        // Trace: the first reload-listener show finds slot1 preloaded, consumes it and finishes at
        // once. The second finds nothing loaded, so the plugin hands a callback to reload, and
        // true from that callback finishes. The third gets a second callback, and false from it
        // reports RELOAD_FAIL.
        assertEquals(List.of("finish", "reload finish", "reload finish", OnInnerAdPlayOnReloadListener.Error.RELOAD_FAIL), heard);
    }

    @Test
    public void sdkInfoAndCancelAccountPassThePluginsAnswer() {
        manager.getSDkInfo((isSuccess, sdkInfo, msg) -> heard.add(isSuccess + " " + sdkInfo.getVersion()));
        manager.cancellationAccount(new RoleMessage("r1"), (code, msg) -> heard.add(code + " " + msg));
        manager.cancellationAccount(new RoleMessage(""), (code, msg) -> heard.add(code + " " + msg));
        // SDK info answers success with the plugin's version. Cancellation gives 1 and "role r1"
        // for a named role, and -1 and "role is empty" for an empty one.
        assertEquals(List.of("true 1.0.0-stand-in", "1 role r1", "-1 role is empty"), heard);
    }

    @Test
    public void statusRequestsSucceedOnAPositiveCodeAndFailOnAnEmptyField() {
        manager.setGameMenuShowCallback("menu", statusListener());
        manager.setGameMenuShowCallback("", statusListener());
        manager.setGameIconShowCallback("g7", statusListener());
        manager.setGameIconShowCallback("", statusListener());
        manager.submitFeedback(new SyFeedBackBean("slow"), statusListener());
        manager.submitFeedback(new SyFeedBackBean(""), statusListener());
        manager.dataReport("level", "3", new HashMap<>(), statusListener());
        manager.dataReport("", "3", new HashMap<>(), statusListener());
        manager.openLink("", new HashMap<>(), statusListener());
        // Success carries the request map for menu and icon, but the message text for feedback and
        // data report; failure carries the code as text. The empty url also starts no activity.
        assertEquals(List.of("success {key=menu}", "fail -1 key is empty", "success {recommendGameId=g7}",
                "fail -1 game id is empty", "success feedback slow", "fail -1 feedback is empty",
                "success event key level", "fail -1 event key is empty", "fail -1 url is empty"), heard);
    }

    @Test
    public void aResultBeforeAnyListenerIsDropped() throws Exception {
        // A second manager is built through the private constructor, so the shared singleton is
        // left untouched.
        Constructor<WxSdkManager> constructor = WxSdkManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        Method setLaunchParameter = WxSdkManager.class.getDeclaredMethod("setLaunchParameter", LaunchParameter.class);
        setLaunchParameter.setAccessible(true);
        LaunchParameter parameter = new LaunchParameter();
        setLaunchParameter.invoke(constructor.newInstance(), parameter);
        // The test relies on setLaunchParameter placing the manager's SDKInterface on the
        // parameter.
        SDKInterface sdk = parameter.getSdkInterface();
        sdk.initSuccess();
        sdk.loginResult(Result.SUCCESS, null, "", false);
        sdk.registerResult("", "");
        sdk.payResult(PayResult.FAIL, "");
        sdk.logoutResult();
        sdk.switchResult();
        sdk.showSplashView();
        sdk.isVip(false);
        sdk.getDeviceId("");
        sdk.innerAdFinish();
        sdk.innerAdReload(null);
        sdk.innerAdReloadFail(null);
        sdk.innerAdReloadFinish();
        sdk.getSdkInfo(true, null, "");
        sdk.cancelAccount(1, "");
        sdk.getGameMenShowResult(null, 1, "");
        sdk.getFeedbackResult(1, "");
        sdk.getGameIconShowResult(null, 1, "");
        sdk.getDataReportResult(1, "");
        // Every answer arrives with no listener set and with nulls where objects go; the test
        // passes when none of these calls throws.
        sdk.getOpenLinkResult(1, "");
    }
}
