/*
 * Tests three parts of MainActivity one at a time. The touch listener keeps sampling the scroll
 * position after a finger lift until the page stops. IdleCheckTask refreshes the page status only
 * while the server is on and no recent scroll is under way. CrashHandler stores an uncaught
 * exception's trace, which can be read back only once.
 */
package com.ixraRo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;

import app.proxy.CrashHandler;
import app.proxy.ProxyConfig;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ShadowWebView page;
    /**
     * The main looper runs posted work only when the test idles it, so time moves only through
     * idle and idleFor.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = shadowOf(activity.webView);
    }

    private void liftFinger() {
        activity.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void fingerLiftPollsUntilTheScrollStops() {
        // The page moved from 0 to 40 before the lift, so the 5 ms sample sees movement and keeps
        // polling. The next sample sees no change and clears scrolling.
        activity.webView.setScrollY(40);
        liftFinger();
        assertTrue(activity.scrolling);
        looper.idleFor(Duration.ofMillis(5));
        assertTrue("the page moved since the last sample", activity.scrolling);
        looper.idleFor(Duration.ofMillis(5));
        assertFalse(activity.scrolling);

        // In the background, a lift neither sets scrolling nor leaves a scroll message queued.
        activity.inBackground = true;
        liftFinger();
        assertFalse(activity.scrolling);
        TouchListener listener = (TouchListener) shadowOf(activity.webView).getOnTouchListener();
        assertFalse(listener.handler.hasMessages(listener.scrollMessage));
    }

    @Test
    public void idleCheckRefreshesOnlyWhileTheServerIsOn() {
        IdleCheckTask task = new IdleCheckTask().setActivity(activity);
        // With the server off, a run pauses the server and sends no script, even while scrolling
        // is set.
        ProxyConfig.getInstance().setServerEnabled(false);
        activity.scrolling = true;
        task.run();
        looper.idle();
        assertTrue(activity.isServerPaused());
        assertNull(page.getLastEvaluatedJavascript());

        ProxyConfig.getInstance().setServerEnabled(true);
        task.run();
        looper.idle();
        assertNull("no refresh while scrolling", page.getLastEvaluatedJavascript());
        // Moving time past SCROLL_TIMEOUT makes the scroll stale, so the next run clears it and
        // sends showStatus.
        looper.idleFor(Duration.ofMillis(MainActivity.SCROLL_TIMEOUT + 1));
        task.run();
        looper.idle();
        assertFalse("a stale scroll is cleared", activity.scrolling);
        assertTrue(page.getLastEvaluatedJavascript().startsWith("showStatus('server on, "));
    }

    @Test
    public void uncaughtExceptionIsWrittenAndReadOnce() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The exception is thrown on its own thread and joined, so the default handler has
        // finished before the trace is read.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("broken on purpose");
        });
        thread.start();
        thread.join();
        String trace = CrashHandler.getInstance().readAndClearTrace();
        assertTrue(trace, trace.contains("App Version: 1.0_1"));
        assertTrue(trace.contains("OS Version: "));
        assertTrue(trace.contains("IllegalStateException: broken on purpose"));
        // The first read cleared the trace, so a second read returns null.
        assertNull(CrashHandler.getInstance().readAndClearTrace());
    }
}
