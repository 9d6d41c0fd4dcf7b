/*
 * A FrameLayout that passes its final measured width and height to one optional listener after
 * every measure pass, so the owner can size the camera preview to match.
 */
package com.dratevex.photoid.camerax.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame holding the camera preview; it reports every measured size to its listener.
 */
public class CameraMeasureFrameLayout extends FrameLayout {

    public interface OnMeasureListener {
        void onMeasure(int width, int height);
    }

    public OnMeasureListener onMeasureListener;

    public CameraMeasureFrameLayout(Context context) {
        this(context, null);
    }

    public CameraMeasureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMeasureListener(OnMeasureListener listener) {
        this.onMeasureListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The listener is called after super.onMeasure so getMeasuredWidth and getMeasuredHeight
        // hold this pass's result; it runs on every pass, not only when the size changes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (onMeasureListener != null) {
            onMeasureListener.onMeasure(getMeasuredWidth(), getMeasuredHeight());
        }
    }
}
