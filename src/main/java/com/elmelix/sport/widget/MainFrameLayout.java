/*
 * A FrameLayout whose intercept hook claims touch gestures before its children see them.
 */
package com.elmelix.sport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MainFrameLayout extends FrameLayout {
    public MainFrameLayout(Context context) {
        super(context);
    }

    public MainFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MainFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** 只放行滑动事件，其余事件都由本控件拦截 */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because ACTION_DOWN returns true, the layout takes each gesture from its first event.
        // Its children get none of that gesture, and later events, moves included, go to this
        // layout's onTouchEvent without passing through this method again.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                return true;

            case MotionEvent.ACTION_MOVE:
                return false;

            default:
                return true;
        }
    }
}
