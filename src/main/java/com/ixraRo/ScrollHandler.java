/*
 * Drives the polling loop that TouchListener starts when a finger lifts. Each message compares the
 * view's scroll offset with the last recorded one. It reposts itself while the offset changes, and
 * clears the activity's scrolling flag once two samples match.
 */
package com.ixraRo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Polls the scroll position every 5 ms until it stops changing.
 */
class ScrollHandler extends Handler {
    final TouchListener touchListener;

    ScrollHandler(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        View v = (View) msg.obj;
        int what = msg.what;
        if (what == touchListener.scrollMessage) {
            if (touchListener.lastScrollY != v.getScrollY()) {
                // Going to the background stops polling without clearing scrolling, so the flag
                // stays true.
                if (touchListener.activity.inBackground) return;
                touchListener.handler.sendMessageDelayed(touchListener.handler.obtainMessage(touchListener.scrollMessage, v), 5);
                // Recorded after reposting, so the next message compares against this offset.
                touchListener.lastScrollY = v.getScrollY();
            } else {
                touchListener.activity.scrolling = false;
            }
        }
    }
}
