package com.ixraRo;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebView;

import app.proxy.CrashHandler;
import app.proxy.ProxyConfig;

import java.util.Map;
import java.util.Timer;

/**
 * Shows the status page and keeps it refreshed while the proxy server is switched on.
 */
public class MainActivity extends Activity {
    static final String PAGE_URL = "file:///android_asset/index.html";
    static final long IDLE_PERIOD = 1000;
    static final long SCROLL_TIMEOUT = 3000;
    private static boolean crashHandlerInstalled = false;

    volatile boolean inBackground = false;
    volatile boolean scrolling = false;
    private long scrollSeenAt = 0;
    WebView webView;
    private final WebViewLoadTask loadTask = new WebViewLoadTask();
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CrashHandler.init must run once per process, so it is not repeated for a new activity.
        synchronized (MainActivity.class) {
            if (!crashHandlerInstalled) {
                CrashHandler.getInstance().init(this, getExternalFilesDir(null));
                crashHandlerInstalled = true;
            }
        }
        String trace = CrashHandler.getInstance().readAndClearTrace();
        if (trace != null) {
            Log.w("MainActivity", "previous crash:\n" + trace);
        }
        ProxyConfig config = ProxyConfig.getInstance();
        config.init(getApplicationContext());
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnTouchListener(new TouchListener(this));
        setContentView(webView);
        config.setWebView(webView);
        loadTask.setArgs(webView, null).setPendingUrl(PAGE_URL).run();
        timer = new Timer("idle-check", true);
        timer.schedule(new IdleCheckTask().setActivity(this), IDLE_PERIOD, IDLE_PERIOD);
    }

    @Override
    protected void onResume() {
        super.onResume();
        inBackground = false;
    }

    @Override
    protected void onPause() {
        inBackground = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    boolean isServerPaused() {
        return !ProxyConfig.getInstance().fileExists(".server");
    }

    /**
     * Clears a scroll that has stayed set for longer than SCROLL_TIMEOUT, as happens when the
     * activity goes to the background while ScrollHandler is still polling.
     */
    void checkScrollTimeout() {
        long now = SystemClock.uptimeMillis();
        if (!scrolling) {
            scrollSeenAt = 0;
        } else if (scrollSeenAt == 0) {
            scrollSeenAt = now;
        } else if (now - scrollSeenAt > SCROLL_TIMEOUT) {
            scrolling = false;
            scrollSeenAt = 0;
        }
    }

    /**
     * Hands the page the server state and the number of favorites, unless a scroll is under way.
     */
    void refreshStatus() {
        if (scrolling) {
            return;
        }
        ProxyConfig config = ProxyConfig.getInstance();
        Map<Long, String> favorites = config.loadFavorites();
        String status = (isServerPaused() ? "server off" : "server on") + ", "
                + (favorites == null ? 0 : favorites.size()) + " favorites";
        runOnUiThread(loadTask.setArgs(webView, "showStatus('" + status + "')"));
    }
}
