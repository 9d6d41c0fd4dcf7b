/*
 * Wraps a drawable and draws it clipped so that the area inside srcPath stays empty. Bounds, alpha
 * and colour filter are passed on to the wrapped drawable, and setSrcPath redraws with the new
 * hole.
 */
package com.dratevex.photoadvert.weight;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

/**
 * Draws another drawable (a layout's background) with a hole cut out of it along srcPath.
 */
public class CustomDrawable extends Drawable {
    private final Drawable inner;
    private Path srcPath;

    public CustomDrawable(Drawable inner) {
        this.inner = inner;
    }

    public void setSrcPath(Path srcPath) {
        this.srcPath = srcPath;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (inner != null) {
            inner.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (inner == null) {
            return;
        }
        // save and restore keep the DIFFERENCE clip from staying on the canvas for whatever is
        // drawn after this drawable.
        canvas.save();
        // With no path the wrapped drawable is drawn whole.
        if (srcPath != null) {
            canvas.clipPath(srcPath, Region.Op.DIFFERENCE);
        }
        inner.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        if (inner != null) {
            inner.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (inner != null) {
            inner.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // The cut-out lets what is behind show through, so the result is reported as translucent
        // rather than opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
