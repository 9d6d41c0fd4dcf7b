package com.dratevex.photoadvert.weight.idood.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import com.dratevex.photoadvert.activity.PreViewActivity;
import com.dratevex.photoadvert.activity.handle.FilterViewActivity;
import com.dratevex.photoadvert.weight.BottomPaintPop;

import java.util.ArrayList;
import java.util.List;

/**
 * The smear canvas laid over the photo: finger strokes are drawn into a bitmap the size of the
 * photo (getmBitmap), which the editor then lays onto the photo. Type 0 smears, type 2 restores
 * (wipes strokes out again). Strokes are kept in order so they can be undone and redone; a finished
 * stroke turns on restore and reset in the host editor's paint pop-up.
 */
public class DrawView extends View {
    /** Paint type that wipes strokes out instead of drawing them. */
    public static final int TYPE_RESTORE = 2;
    /** Stroke colour used when the editor passes a fully transparent colour (its default). */
    public static final int MARKER_COLOR = 0xCCFF4081;

    private Bitmap mBitmap;
    private Canvas mCanvas;
    private final int type;
    private int paintSize;
    private int colorIndex;
    private final int color;
    private final List<Stroke> strokes = new ArrayList<>();
    /** How many strokes are drawn; the ones after it were undone and can be redone. */
    private int current = 0;
    private Stroke drawing;

    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    public DrawView(Context context, int type, int width, int height, int paintSize, int colorIndex, int color) {
        super(context);
        this.type = type;
        this.paintSize = paintSize;
        this.colorIndex = colorIndex;
        this.color = color;
        mBitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    /** Starts from the strokes (and undo position) of the canvas this one replaces. */
    public void takeStrokes(DrawView previous) {
        strokes.addAll(previous.strokes);
        current = previous.current;
        flushCanvas();
        invalidate();
    }

    /** The strokes drawn so far, the size of the photo. */
    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setPaint(int paintSize, int colorIndex) {
        this.paintSize = paintSize;
        this.colorIndex = colorIndex;
    }

    public void setPaintSize(int paintSize) {
        this.paintSize = paintSize;
    }

    public int getCurrent() {
        return current;
    }

    /** Nothing left to undo. */
    public boolean getCurrentIsFirst() {
        return current == 0;
    }

    /** Nothing left to redo. */
    public boolean getCurrentIsLast() {
        return current == strokes.size();
    }

    public void undo() {
        if (current > 0) {
            current--;
            flushCanvas();
            invalidate();
        }
    }

    public void redo() {
        if (current < strokes.size()) {
            current++;
            flushCanvas();
            invalidate();
        }
    }

    /** Redraws the bitmap from the strokes that are not undone. */
    public void flushCanvas() {
        mBitmap.eraseColor(Color.TRANSPARENT);
        for (int i = 0; i < current; i++) {
            mCanvas.drawPath(strokes.get(i).path, strokes.get(i).paint);
        }
    }

    /** Forgets the strokes of this session, so undo and redo start afresh. */
    public void removeThisPath() {
        strokes.clear();
        current = 0;
        drawing = null;
    }

    /** Clears the bitmap; the strokes kept for undo and redo stay. */
    public void resetThisPath() {
        mBitmap.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    /** Forgets every stroke and clears the bitmap. */
    public void clearAllPath() {
        removeThisPath();
        resetThisPath();
    }

    public void destory() {
        removeThisPath();
        mBitmap.recycle();
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(paintSize);
        if (type == TYPE_RESTORE) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setColor(Color.alpha(color) == 0 ? MARKER_COLOR : color);
        }
        return paint;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawing = new Stroke(newPaint());
                drawing.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing != null) {
                    drawing.path.lineTo(x, y);
                    mCanvas.drawPath(drawing.path, drawing.paint);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing != null) {
                    drawing.path.lineTo(x, y);
                    while (strokes.size() > current) {
                        strokes.remove(strokes.size() - 1);
                    }
                    strokes.add(drawing);
                    current = strokes.size();
                    drawing = null;
                    flushCanvas();
                    BottomPaintPop pop = getContext() instanceof PreViewActivity ? ((PreViewActivity) getContext()).bottomPaintPop : ((FilterViewActivity) getContext()).bottomPaintPop;
                    pop.setHuanyuanSelect(true);
                    pop.setChongzhiSelect(true);
                    pop.initHuanyuanChongzhi();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }
}
