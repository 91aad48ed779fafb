package com.sy.core.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

import com.plugin.sy.SyPluginEntry;
import com.plugin.sy.base.core.model.SyInitConfig;
import com.sy.core.lib.ext.SDKCore;
import com.sy.core.lib.listener.OnPluginLoadListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WxSdkManagerTest {
    private static final List<String> LOADS = new ArrayList<>();
    private final List<Object> heard = new ArrayList<>();
    private final WxSdkManager manager = WxSdkManager.getInstance();
    private Activity activity;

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

    // Robolectric keeps static state across tests: the plugin is loaded once, by the first test.
    @Before
    public void setUp() {
        if (SDKCore.getEventObservable().countObservers() == 0) {
            manager.launcherPlugin(RuntimeEnvironment.getApplication(), loadListener(LOADS));
        }
        activity = Robolectric.buildActivity(Activity.class).get();
    }

    @Test
    public void launcherPluginLoadsThePluginOnceOrReportsWhyNot() {
        assertEquals(List.of("success"), LOADS);
        assertEquals(1, SDKCore.getEventObservable().countObservers());

        List<String> results = new ArrayList<>();
        manager.launcherPlugin(null, loadListener(results));
        assertEquals(List.of(), results);

        manager.launcherPlugin(new Application() {
            @Override
            public ClassLoader getClassLoader() {
                return new ClassLoader(null) {
                };
            }
        }, loadListener(results));
        assertEquals("java.lang.ClassNotFoundException: com.plugin.sy.SyPluginEntry", results.get(0));
        assertEquals(1, SDKCore.getEventObservable().countObservers());
    }

    @Test
    public void initPluginSdkReachesThePluginAndItsAnswerTheListener() {
        manager.initPluginSdk(activity, () -> heard.add("init"));
        assertEquals("initPluginSdk", SyPluginEntry.lastEvent().first);
        assertSame(activity, ((Object[]) SyPluginEntry.lastEvent().second)[0]);

        SyInitConfig config = new SyInitConfig();
        manager.initPluginSdk(activity, config, () -> heard.add("init with config"));
        assertSame(config, ((Object[]) SyPluginEntry.lastEvent().second)[1]);
        assertEquals(List.of("init", "init with config"), heard);
    }

    @Test
    public void lifecycleReachesThePlugin() {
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
        assertEquals(List.of("sy-plugin-onCreate", "sy-plugin-onStart", "sy-plugin-onResume", "sy-plugin-onPause",
                "sy-plugin-onStop", "sy-plugin-onRestart", "sy-plugin-onDestroy", "sy-plugin-onBackPressed",
                "onNewIntent", "onActivityResult", "onRequestPermissionsResult", "onConfigurationChanged"), names);
        assertArrayEquals(new Object[]{activity, intent}, (Object[]) SyPluginEntry.EVENTS.get(8).second);
        assertArrayEquals(new Object[]{activity, 7, -1, intent}, (Object[]) SyPluginEntry.EVENTS.get(9).second);
        assertArrayEquals(new Object[]{activity, 8, permissions, grants}, (Object[]) SyPluginEntry.EVENTS.get(10).second);
        assertArrayEquals(new Object[]{activity, configuration}, (Object[]) SyPluginEntry.EVENTS.get(11).second);
    }
}
