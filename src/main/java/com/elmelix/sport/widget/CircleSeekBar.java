/*
 * Draws progress as a stroked ring inside the view's padding, either set at once or animated over
 * 800 ms. One progress field is shared by the setter, the animator's update callback and onDraw,
 * which turns it into a sweep angle. A direct set cancels any animation still writing that field.
 * Colours can be swapped at run time, each change forcing a redraw.
 */
package com.elmelix.sport.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elmelix.sport.R;
import com.elmelix.sport.util.ScreenUtil;

/**
 * Ring showing progress out of max (100 unless csb_max says otherwise) clockwise from the top
 * over a track of the secondary colour.
 */
public class CircleSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Fixed at construction; every progress value is clamped to it.
     */
    private final float max;
    private int progressColor;
    private int sProgressColor;
    private float progress;
    private ValueAnimator animator;

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleSeekBar);
        max = a.getInt(R.styleable.CircleSeekBar_csb_max, 100);
        a.recycle();
        progressColor = ContextCompat.getColor(context, R.color.reddish_orange);
        sProgressColor = ContextCompat.getColor(context, R.color.background_grey);
        paint.setStrokeWidth(ScreenUtil.dp2px(context, 8));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Sets the progress at once, kept within 0..max (NaN counts as 0).
     */
    public void setProgress(float progress) {
        if (animator != null) animator.cancel();
        // With max 100, 130 becomes 100 and -5 becomes 0.
        this.progress = progress >= 0 ? Math.min(progress, max) : 0;
        invalidate();
    }

    /**
     * Animates to the progress, from the current one or, if fromCurrent is false, from 0.
     */
    public void setProgressWithAnim(float progress, boolean fromCurrent) {
        // from is read before setProgress overwrites the field, and setProgress also cancels an
        // older animator so it cannot keep writing progress; the animation ends at the clamped
        // value, not the raw argument.
        float from = fromCurrent ? this.progress : 0;
        setProgress(progress);
        animator = ValueAnimator.ofFloat(from, this.progress).setDuration(800);
        animator.addUpdateListener(animation -> {
            this.progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setSProgressColor(int color) {
        sProgressColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the oval by half the stroke width keeps the whole stroke inside the padded
        // area; otherwise half the ring's thickness would be clipped at the edges.
        float half = paint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setColor(sProgressColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(progressColor);
        // Start angle -90 is twelve o'clock, since 0 degrees points to three o'clock and angles
        // grow clockwise; progress 25 of 100 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360 * progress / max, false, paint);
    }
}
