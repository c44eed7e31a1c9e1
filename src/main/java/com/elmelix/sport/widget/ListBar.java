/*
 * Draws one slot per data value across the view width, each centred in an equal cell of width
 * divided by the count. In bar mode a zero is a small dot in the normal colour, and any other
 * value is a vertical capped line in the select colour. That line's length follows how far the
 * value lies from drinkAverage, scaled by drinkDiff. In dot mode each value is only a dot,
 * coloured by whether it is zero. setData and setColor redraw at once, while the drinkAverage and
 * drinkDiff setters take effect on the next redraw.
 */
package com.elmelix.sport.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.elmelix.sport.R;

import java.util.List;

public class ListBar extends View {

    /**
     * mode is read once from the bar_mode attribute in init; a value other than MODE_BAR or
     * MODE_DOT draws nothing.
     */
    public static int MODE_BAR = 0;
    public static int MODE_DOT = 1;
    private int mode;

    private Context mContext;
    private Paint mPaint;

    private int mBarColor;
    private int mBarColorSelect;
    private int mBarNum;
    private static final int BAR_COLOR_DEFAULT = 0xfff4f4f4;
    private static final int BAR_COLOR_SELECT_DEFAULT = 0xffff6950;
    private static final int BAR_NUM_DEFAULT = 3;

    private static final float MAX_WIDTH_BAR = 20;
    private static final float MAX_WIDTH_DOT = 40;

    private int drinkAverage = 200;
    private int drinkDiff = 100;

    private List<Integer> mData = null;

    public int getDrinkAverage() {
        return drinkAverage;
    }

    public void setDrinkAverage(final int drinkAverage) {
        this.drinkAverage = drinkAverage;
    }

    public int getDrinkDiff() {
        return drinkDiff;
    }

    public void setDrinkDiff(final int drinkDiff) {
        this.drinkDiff = drinkDiff;
    }

    public void setData(final List<Integer> data) {
        mData = data;
        invalidate();
    }

    public void setColor(final int barColor, final int barColorSelect) {
        mBarColor = barColor;
        mBarColorSelect = barColorSelect;
        invalidate();
    }

    public ListBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs);
    }

    public ListBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.ListBar);
            mode = a.getInt(R.styleable.ListBar_bar_mode, MODE_BAR);
            a.recycle();
        }
        mBarNum = BAR_NUM_DEFAULT;
        mBarColor = BAR_COLOR_DEFAULT;
        mBarColorSelect = BAR_COLOR_SELECT_DEFAULT;

        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float barW;
        float barH;
        float barX;
        float barY;
        // A null list keeps the previous count. It starts at 3, so placeholder dots are drawn
        // before any data is set. An empty list draws nothing.
        if (mData != null) {
            mBarNum = mData.size();
        }

        if (mode == MODE_BAR) {
            // Bar thickness is a third of the cell, capped at 20 px; a 300 px view with 7 values
            // gives 300 / 7 / 3 ≈ 14.3 px.
            barW = 1.0f * width / mBarNum / 3;
            if (barW > ListBar.MAX_WIDTH_BAR)
                barW = ListBar.MAX_WIDTH_BAR;
            barY = height / 2.0f;
            mPaint.setStrokeWidth(barW);
            mPaint.setColor(mBarColor);
            for (int i = 0; i < mBarNum; i++) {
                // The cell centre is (2i + 1) times half a cell; with 300 px and 3 slots the
                // centres are 50, 150 and 250.
                barX = (i * 2.0f + 1.0f) * (1.0f * width / mBarNum / 2);
                if (mData == null) {
                    mPaint.setColor(mBarColor);
                    canvas.drawCircle(barX, barY, barW / 2, mPaint);
                } else {
                    // Unboxing the Integer here throws NullPointerException for a null element.
                    if (mData.get(i) == 0) {
                        mPaint.setColor(mBarColor);
                        canvas.drawCircle(barX, barY, barW / 2, mPaint);
                    } else {
                        mPaint.setColor(mBarColorSelect);
                        // Half-length is ((v − drinkAverage) / drinkDiff × h/2 + h/2) / 2, with h
                        // the height. At the defaults and h = 200, v = 200 gives 50 and spans the
                        // middle half, v = 300 gives 100 and fills the height, and v = 100 gives
                        // 0. Smaller values give a negative length that swaps the ends.
                        barH = (mData.get(i) * 1.0f - drinkAverage) / drinkDiff * barY + barY;
                        barH /= 2;
                        canvas.drawLine(barX, barY - barH, barX, barY + barH, mPaint);
                        // The circles at both ends give the line round caps, since the paint keeps
                        // the default butt cap.
                        canvas.drawCircle(barX, barY - barH, barW / 2, mPaint);
                        canvas.drawCircle(barX, barY + barH, barW / 2, mPaint);
                    }
                }
            }

        }

        if (mode == MODE_DOT) {
            // The dot diameter is half a cell, capped at 40 px.
            float barW2 = 1.0f * width / mBarNum / 2;
            if (barW2 > ListBar.MAX_WIDTH_DOT)
                barW2 = ListBar.MAX_WIDTH_DOT;
            mPaint.setStrokeWidth(barW2);
            for (int i = 0; i < mBarNum; i++) {
                barX = (i * 2.0f + 1.0f) * (1.0f * width / mBarNum / 2);
                barY = height / 2.0f;
                if (mData != null) {
                    if (mData.get(i) == 0) {
                        mPaint.setColor(mBarColor);
                    } else {
                        mPaint.setColor(mBarColorSelect);
                    }
                } else {
                    mPaint.setColor(mBarColor);
                }
                canvas.drawCircle(barX, barY, barW2 / 2, mPaint);
            }
        }
    }
}
