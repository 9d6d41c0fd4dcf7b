/*
 * Custom view that draws its text along a fixed circular arc and reports its size with width and
 * height swapped. The constructor reads the text, color and size from XML attributes. onDraw
 * builds the arc and draws both the path and the text on it, and onMeasure lets the base class
 * measure, then swaps the result.
 */
package com.dratevex.photoadvert.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dratevex.photoadvert.R;

public class RotateTextView extends View {
    private static final int DEFAULT_TEXT_COLOR = -14606047;
    /**
     * Used as the fallback for getDimension, which returns pixels, so the default size is 12 px
     * rather than 12 sp.
     */
    private static final float DEFAULT_TEXT_SIZE = 12.0f;
    private int mHeight;
    private String mText;
    private int mTextColor;
    private float mTextSize = DEFAULT_TEXT_SIZE;
    private int mWidth;

    public RotateTextView(Context context) {
        this(context, null);
    }

    public RotateTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is read as the text, 1 as the color and 2 as the size, so the styleable's
        // attribute order must match.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalTextView);
        this.mText = typedArray.getString(0);
        this.mTextColor = typedArray.getColor(1, DEFAULT_TEXT_COLOR);
        this.mTextSize = typedArray.getDimension(2, DEFAULT_TEXT_SIZE);
        typedArray.recycle();
    }

    public void onDraw(Canvas canvas) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(this.mTextColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(this.mTextSize);
        Path path = new Path();
        // The arc sits in a fixed 100-pixel square at (200, 200) with radius 50 and sweeps 120
        // degrees clockwise from its rightmost point. It does not depend on the view's measured
        // size. With FILL style, drawPath fills the region between the arc and its chord before
        // the text is drawn in the same color.
        path.addArc(new RectF(200.0f, 200.0f, 300.0f, 300.0f), 0.0f, 120.0f);
        canvas.drawPath(path, textPaint);
        // Zero offsets start the text at the arc's start and put its baseline on the arc.
        canvas.drawTextOnPath(this.mText, path, 0.0f, 0.0f, textPaint);
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // mWidth and mHeight keep the base class's values, so a 200x50 measure is reported as
        // 50x200.
        this.mWidth = getMeasuredWidth();
        this.mHeight = getMeasuredHeight();
        // Width and height are swapped for the rotated text
        setMeasuredDimension(this.mHeight, this.mWidth);
    }
}
