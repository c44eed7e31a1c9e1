/*
 * Draws a progress ring as a stroked arc that starts at the top and sweeps clockwise by the
 * current angle, and can animate that angle through a Handler on the thread that created the view.
 * Colour and stroke width come from layout attributes in init. setAngle jumps straight to a value,
 * startCircle grows the angle in steps, and setAngle or stopAngle cancel the pending step.
 */
package com.elmelix.sport.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.elmelix.sport.R;
import com.elmelix.sport.util.ScreenUtil;

public class CircleBar extends View {

    private Context mContext;
    private Paint mPaint;
    /** 控件宽度 */
    private float barWidth;
    /** 控件颜色 */
    private int barColor;
    /** 默认控件颜色值 */
    private static final int COLOR_DEFAULT = 0xffff6950;
    /** 默认控件宽度 */
    private static final float BAR_WIDTH = 20f;

    private int angle = 0;

    private RectF mRectF;


    public CircleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    public CircleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.CircleBar);
            barColor = a.getColor(R.styleable.CircleBar_bar_color_normal, COLOR_DEFAULT);
            barWidth = a.getDimension(R.styleable.CircleBar_bar_width, ScreenUtil.dp2px(mContext, BAR_WIDTH));
            a.recycle();
        }

        mPaint = new Paint();
        mPaint.setColor(barColor);
        mPaint.setStrokeWidth(barWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        mRectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is inset by half the stroke so the stroke stays inside the view; a 200 px
        // square with a 20 px stroke gives a rectangle from 10 to 190.
        float left = barWidth / 2;
        float top = barWidth / 2;
        float right = getWidth() - barWidth / 2;
        float bottom = getHeight() - barWidth / 2;
        mRectF.set(left, top, right, bottom);

        // Start angle 270 is twelve o'clock in Canvas coordinates, and useCenter false draws only
        // the ring segment, not a pie wedge.
        canvas.drawArc(mRectF, 270, angle, false, mPaint);

    }

    public void setAngle(final int angle) {
        mHandler.removeMessages(0);
        this.angle = angle;
        invalidate();
    }

    public void stopAngle() {
        mHandler.removeMessages(0);
    }

    public int getAngle() {
        return angle;
    }

    public void startCircle() {
        // Animation resumes from the current angle. Each message schedules its own successor, so
        // calling this twice without stopAngle runs two chains that add 10 degrees per 20 ms.
        mHandler.sendEmptyMessage(0);
    }

    /** 每 20 毫秒将弧度增加 5 度，直到满一圈 */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            invalidate();
            angle = angle + 5;
            // From 0 the chain runs 72 steps, about 1.4 s, and stops once angle reaches 360; a
            // start value not divisible by 5, such as 358, ends at 363.
            if (angle < 360) {
                sendEmptyMessageDelayed(0, 20);
            }
        }
    };
}
