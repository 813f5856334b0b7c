/*
 * Performs one WebView action per run: it loads a queued URL if one was set, and otherwise
 * evaluates the stored script. setArgs must come first.
 */
package com.ixraRo;

import android.webkit.WebView;

class WebViewLoadTask implements Runnable {
    private WebView webView;
    private String script;
    private String pendingUrl = null;

    public WebViewLoadTask setArgs(WebView webView, String script) {
        this.webView = webView;
        this.script = script;
        return this;
    }

    public WebViewLoadTask setPendingUrl(String pendingUrl) {
        this.pendingUrl = pendingUrl;
        return this;
    }

    @Override
    public void run() {
        try {
            if (pendingUrl != null) {
                webView.loadUrl(pendingUrl);
                // Cleared so that the next run of this same instance evaluates the script instead
                // of loading again.
                pendingUrl = null;
            } else {
                webView.evaluateJavascript(script, null);
            }
        } catch (Exception e) {}
    }
}
