/*
 * Sets the activity's scrolling flag when a touch ends and starts the ScrollHandler loop that
 * later clears it. The listener never consumes touches.
 */
package com.ixraRo;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
    final MainActivity activity;
    int lastScrollY;
    int scrollMessage;
    Handler handler;

    TouchListener(MainActivity activity) {
        this.activity = activity;
        lastScrollY = 0;
        // This message code is shared with ScrollHandler, which ignores any other code.
        scrollMessage = -9983761;
        handler = new ScrollHandler(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            if (activity.inBackground){
                return false;
            }
            activity.scrolling = true;
            // The view travels as the message's obj, and ScrollHandler casts it back to read its
            // scroll offset.
            handler.sendMessageDelayed(handler.obtainMessage(scrollMessage, v), 5);
        }
        // Returning false leaves the event to the view, so its normal scrolling still happens.
        return false;
    }

}
