/*
 * Draws one drawable across the full width of the view, anchored to the bottom, then transformed
 * by a single matrix. One-finger drags translate that matrix and two-finger pinches scale it, and
 * setSticker swaps the drawable and resets the matrix. Gestures are taken only while the view is
 * enabled and holds a sticker.
 */
package com.dratevex.photoadvert.weight.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The clothing layer over the photo: one picture, first laid across the bottom of the view at its
 * full width; while enabled it is moved with one finger and scaled with two.
 */
public class StickerView extends View {
    private Drawable sticker;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the pinch focus keeps the point between the fingers in place on
                // screen.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    /** Shows the picture with this drawable resource id, placed afresh. */
    public void setSticker(int resId) {
        sticker = ContextCompat.getDrawable(getContext(), resId);
        matrix.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sticker == null || getWidth() == 0) {
            return;
        }
        int width = getWidth();
        // The height keeps the drawable's aspect ratio at full width: a 1080 px wide view and a
        // 500 x 250 drawable give 1080 * 250 / 500 = 540. A drawable with no intrinsic size takes
        // half the view's height.
        int height = sticker.getIntrinsicHeight() > 0 && sticker.getIntrinsicWidth() > 0
                ? width * sticker.getIntrinsicHeight() / sticker.getIntrinsicWidth() : getHeight() / 2;
        sticker.setBounds(0, getHeight() - height, width, getHeight());
        canvas.save();
        // The matrix is applied after the bounds are set, so drags and pinches act in view
        // coordinates on the drawable already placed.
        canvas.concat(matrix);
        sticker.draw(canvas);
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || sticker == null) {
            // Returning false lets the touch go on to the views beneath.
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one finger of a pinch lifts, the last point moves to a finger that stays
                // down, so the next one-finger move doesn't jump by the distance between the two
                // fingers.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }
}
