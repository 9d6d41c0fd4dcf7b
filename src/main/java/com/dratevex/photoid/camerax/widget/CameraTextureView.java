/*
 * A TextureView that sizes itself to cover its parent at a set aspect ratio and turns touches into
 * tap counts. setAspectRatio stores the ratio and requests a new layout, which onMeasure applies;
 * onTouchEvent feeds every event to a GestureDetector whose callbacks pass the tap position and
 * count to each registered listener in order.
 */
package com.dratevex.photoid.camerax.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera preview. It fills its parent at the preview's shape (cropping the overflow) and
 * reports taps (1) and double taps (2) to its multi-click listeners.
 */
public class CameraTextureView extends TextureView {

    public interface MultiClickListener {
        void onMultiClick(int x, int y, int clicks);
    }

    public final List<MultiClickListener> multiClickListeners = new ArrayList<>();
    public int ratioWidth = 0;
    public int ratioHeight = 0;
    private final GestureDetector gestureDetector;

    public CameraTextureView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown claims the gesture; without it the view gets no later
                // events of the touch and no tap is reported.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is reported only after the double-tap timeout passes, so a double
                // tap gives one call with 2 and none with 1.
                dispatchClicks(e, 1);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                dispatchClicks(e, 2);
                return true;
            }
        });
    }

    public void addMultiClickListener(MultiClickListener listener) {
        multiClickListeners.add(listener);
    }

    /** The preview's shape, width to height as shown; 0 keeps the parent's size. */
    public void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    private void dispatchClicks(MotionEvent e, int clicks) {
        for (MultiClickListener listener : multiClickListeners) {
            listener.onMultiClick((int) e.getX(), (int) e.getY(), clicks);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A zero ratio or a zero size keeps the size super measured, which also keeps the
        // divisions below from dividing by zero.
        if (ratioWidth == 0 || ratioHeight == 0 || width == 0 || height == 0) {
            return;
        }
        // Cover the parent: the side that falls short is stretched to keep the shape.
        if (width * ratioHeight > height * ratioWidth) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth);
        } else {
            // Example: a 1080x1920 parent with ratio 3:4 compares 4320 with 5760, so this branch
            // sets 1440x1920, wider than the parent.
            setMeasuredDimension(height * ratioWidth / ratioHeight, height);
        }
    }
}
