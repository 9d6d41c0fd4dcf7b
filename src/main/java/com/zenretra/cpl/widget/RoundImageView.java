/*
 * Clips an ImageView's drawing to a rounded rectangle. onDraw rebuilds the clip path from the
 * current size on every draw, and setType switches between fixed corners and a full circle, then
 * redraws.
 */
package com.zenretra.cpl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView clipped to rounded corners, or to a circle when its type is set to true.
 */
public class RoundImageView extends ImageView {
    private boolean circle;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        // A circle uses half the shorter side: a 200×100 px view gives radius 50. Otherwise the
        // corners are 12 dp, which is 36 px at density 3.
        float radius = circle ? Math.min(getWidth(), getHeight()) / 2f : 12 * getResources().getDisplayMetrics().density;
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
