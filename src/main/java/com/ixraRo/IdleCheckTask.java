/*
 * Timer work that checks for a scroll timeout and then refreshes status, skipping both while the
 * activity reports the server paused.
 */
package com.ixraRo;

import java.util.TimerTask;

class IdleCheckTask extends TimerTask {
    private MainActivity activity;

    /**
     * Must be called before the timer first runs this task, because run dereferences activity
     * without a null check.
     */
    public IdleCheckTask setActivity(MainActivity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public void run() {
        if (activity.isServerPaused()) {
            return;
        }
        activity.checkScrollTimeout();
        activity.refreshStatus();
    }
}
