package com.dratevex.photoadvert.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ruler from -MAX_SCALE to MAX_SCALE (degrees of the editor's fine rotation) that the finger
 * slides; the subclass decides the direction. Each change of the scale under the centre mark is
 * reported to the OnScrollListener, and onInitFinish once the ruler has its size.
 */
public abstract class BaseScaleView extends View {
    public static final int MAX_SCALE = 45;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Pixels between two marks. */
    protected int scaleSpace;
    protected int curScale = 0;
    protected OnScrollListener listener;
    private boolean initFinished = false;

    public interface OnScrollListener {
        void onScaleScroll(int scale);

        void onInitFinish();
    }

    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleSpace = Math.round(8 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    /** Moves the ruler so that scale sits under the centre mark, and reports it. */
    public void setCurScale(int scale) {
        int clamped = Math.max(-MAX_SCALE, Math.min(MAX_SCALE, scale));
        if (clamped != curScale) {
            curScale = clamped;
            invalidate();
            if (listener != null) {
                listener.onScaleScroll(curScale);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!initFinished && w > 0 && h > 0) {
            initFinished = true;
            if (listener != null) {
                listener.onInitFinish();
            }
        }
    }

    @Override
    protected abstract void onDraw(Canvas canvas);
}
