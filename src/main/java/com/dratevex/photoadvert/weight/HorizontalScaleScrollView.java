/*
 * Draws the ruler with the current scale fixed under a vertical centre line, and turns a
 * horizontal drag into a new scale measured from where the finger went down. BaseScaleView clamps
 * the scale and reports changes.
 */
package com.dratevex.photoadvert.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The horizontal ruler under the editor's photo: sliding it left or right changes the scale by one
 * for every mark passed.
 */
public class HorizontalScaleScrollView extends BaseScaleView {
    private float downX;
    private int downScale;

    public HorizontalScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        for (int scale = -MAX_SCALE; scale <= MAX_SCALE; scale++) {
            // With scaleSpace 16 and curScale 10 on a 400 px wide view, mark 10 lies at x 200 and
            // mark 0 at x 40.
            float x = centre + (scale - curScale) * scaleSpace;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Every fifth mark is half the view's height and the others a quarter, both rising
            // from the bottom edge.
            float length = scale % 5 == 0 ? getHeight() / 2f : getHeight() / 4f;
            canvas.drawLine(x, getHeight() - length, x, getHeight(), paint);
        }
        canvas.drawLine(centre, 0, centre, getHeight(), paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downScale = curScale;
                break;
            // The scale is recomputed from the down position each time, so rounding never adds up:
            // with scaleSpace 16, a drag from x 300 to 268 gives downScale + 2.
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Sliding the ruler left brings higher marks under the centre.
                setCurScale(downScale + Math.round((downX - event.getX()) / scaleSpace));
                break;
            default:
                break;
        }
        return true;
    }
}
