/*
 * Replaces a view's normal touch handling with a long-press check that fires on release. The
 * listener is called only if the finger was held longer than delayTime and never moved more than
 * 50 px from the down point on either axis.
 */
package com.elmelix.sport.util;

import android.view.MotionEvent;
import android.view.View;

public class LongClickUtil {

    public static void setLongClick(View v, long delayTime, View.OnLongClickListener listener) {
        v.setOnTouchListener(new View.OnTouchListener() {
            private int TOUCH_MAX = 50;
            private int mLastMotionX, mLastMotionY;
            private long time = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setPressed(true);
                        mLastMotionX = x;
                        mLastMotionY = y;
                        // A time of 0 means there is no valid press, and the move and up branches
                        // rely on this.
                        time = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if ((Math.abs(mLastMotionX - x) > TOUCH_MAX) || Math.abs(mLastMotionY - y) > TOUCH_MAX) {
                            // Moving too far cancels the press for the rest of the gesture.
                            time = 0;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setPressed(false);
                        if (time != 0) {
                            // With delayTime 800, a 900 ms hold fires on release, while a 700 ms
                            // hold does nothing.
                            if (System.currentTimeMillis() - time > delayTime) {
                                listener.onLongClick(v);
                            }
                            time = 0;
                        }
                        break;
                }
                // Returning true consumes every event, so the view's own click and long-click
                // handling no longer runs.
                return true;
            }
        });
    }
}
