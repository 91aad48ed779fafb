/*
 * Runs, under Robolectric, the calls a game makes in the order it needs them: initApplication,
 * launcherPlugin, plugin init, the result callbacks, user info, then login, a payment and a
 * rewarded ad. Answers are printed, never asserted. The event observable notifies on the calling
 * thread and SyPluginEntry answers inside its update, so an answer can arrive during the call that
 * asked for it.
 */
package com.sy.core.lib.example;

import android.app.Activity;
import android.app.Application;

import com.plugin.sy.base.core.model.PayInfo;
import com.plugin.sy.base.core.model.RequestParams;
import com.sy.core.lib.WxSdkManager;
import com.sy.core.lib.listener.OnPluginLoadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game's part, with the plugin stand-in from stubs/: prints what each listener receives.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        Application application = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WxSdkManager sdk = WxSdkManager.getInstance();
        sdk.initApplication(application);
        sdk.launcherPlugin(application, new OnPluginLoadListener() {
            @Override
            public void onSuccess() {
                System.out.println("plugin loaded");
            }

            @Override
            public void onFail(String error) {
                System.out.println("plugin failed: " + error);
            }
        });
        sdk.initPluginSdk(activity, () -> System.out.println("init finished"));
        // The callbacks are set before initUserInfo and login, so login's immediate answer, and
        // the register answer on a first login, find a listener.
        sdk.setLoginCallBack((result, authInfo, msg, isLoginOut) -> System.out.println("login " + result + ": " + msg));
        sdk.setRegisterCallBack((bundleId, status) -> System.out.println("register " + bundleId + ": " + status));
        // Without this, SyPluginEntry answers login with FAIL and "no user: initUserInfo first".
        sdk.initUserInfo("player-1", "Player One", "token-1");
        sdk.login();
        // SyPluginEntry answers every payment with FAIL, here "order order-1 unpaid".
        sdk.pay(new PayInfo("order-1"), (payResult, msg) -> System.out.println("pay " + payResult + ": " + msg));
        sdk.showStimulateAd(activity, new RequestParams("reward-slot"), () -> System.out.println("rewarded ad finished"));
    }
}
