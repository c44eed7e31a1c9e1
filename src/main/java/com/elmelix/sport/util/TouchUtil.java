/*
 * Builds a hold-to-confirm gesture on a CircleBar. Pressing resets the bar's angle and starts its
 * animation. Moving more than 100 px on either axis stops it. Releasing calls onFinish only if the
 * press was never cancelled and the angle had reached exactly 360. The angle is then set back to 0
 * in every release.
 */
package com.elmelix.sport.util;

import android.view.MotionEvent;
import android.view.View;

import com.elmelix.sport.widget.CircleBar;

public class TouchUtil {

    public static void onTouchListener(CircleBar circleBar, View view, OnCircleBarListener onFinish) {
        circleBar.setOnTouchListener(new View.OnTouchListener() {
            private int TOUCH_MAX = 100;
            private int mLastMotionX, mLastMotionY;
            private boolean isTouch = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The pressed state goes to the separate view argument, not to the
                        // CircleBar that receives the touches.
                        view.setPressed(true);
                        mLastMotionX = x;
                        mLastMotionY = y;
                        circleBar.setAngle(0);
                        circleBar.startCircle();
                        isTouch = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if((Math.abs(mLastMotionX - x) > TOUCH_MAX) || Math.abs(mLastMotionY - y) > TOUCH_MAX){
                            // Once cancelled, the gesture cannot recover before release, even if
                            // the finger moves back.
                            isTouch = false;
                            circleBar.stopAngle();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        view.setPressed(false);
                        if (isTouch) {
                            // Releasing before the animation reaches 360 does nothing except reset
                            // the bar.
                            if (circleBar.getAngle() == 360) {
                                onFinish.onFinish(circleBar);
                            }
                        }
                        isTouch = false;
                        circleBar.setAngle(0);
                        break;
                }
                // Consuming every event keeps the gesture from reaching the CircleBar's own click
                // handling.
                return true;
            }
        });
    }

    public interface OnCircleBarListener{
        void onFinish(CircleBar circleBar);
    }

}
