/*
 * Sets up ProxyConfig with the server enabled before building the activity, so the first timer
 * tick reports the server as on. Robolectric's main looper only runs posted work when the test
 * idles it, so each check that depends on a post comes after an idle or idleFor.
 */
package com.ixraRo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import app.proxy.CrashHandler;
import app.proxy.ProxyConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app as its host does: MainActivity through its lifecycle with the server switched
 * on, one tick of the idle timer, a finger lifted on the page; prints what the page was handed.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void start() throws Exception {
        ProxyConfig config = ProxyConfig.getInstance();
        config.init(RuntimeEnvironment.getApplication());
        config.setServerEnabled(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowWebView page = shadowOf(activity.webView);
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertSame(activity.getApplicationContext(), config.getContext());
        assertEquals(MainActivity.PAGE_URL, page.getLastLoadedUrl());

        // The real sleep outlasts IDLE_PERIOD by half a second, so the timer has fired. Idling the
        // main looper then runs what it posted to the page.
        Thread.sleep(MainActivity.IDLE_PERIOD + 500);
        shadowOf(Looper.getMainLooper()).idle();
        String script = page.getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("showStatus('server on, "));

        activity.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(activity.scrolling);
        // 10 ms of looper time lets the scroll poll find the page still and clear the scrolling
        // flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertFalse(activity.scrolling);
        // The lifecycle is torn down before printing, so the printed values are the ones captured
        // earlier.
        controller.pause().stop().destroy();

        System.out.println("page: " + page.getLastLoadedUrl());
        System.out.println("status script: " + script);
    }
}
