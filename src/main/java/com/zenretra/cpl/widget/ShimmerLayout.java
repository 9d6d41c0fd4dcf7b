/*
 * A RelativeLayout that draws a pulsing translucent circle over its children. startShimmer waits
 * until the view has a non-zero width, using a one-shot pre-draw listener. It then records the
 * center and a maximum radius of half the larger side, and runs an AnimatorSet that grows the
 * radius from 0 to that maximum while fading the alpha from 128 to 0, repeating without end.
 * dispatchDraw paints the circle after the children while isDrawing is set. stopShimmer ends and
 * discards the animator, so the next start rebuilds it with fresh sizes. Detaching from the window
 * cancels the animator, and reattaching restarts it while still started.
 */
package com.zenretra.cpl.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

public class ShimmerLayout extends RelativeLayout {

    /**
     * True between a successful start and stopShimmer; it blocks duplicate starts and lets
     * onAttachedToWindow resume the animation.
     */
    private boolean isStarted;
    private int centerX;
    private int centerY;
    private int measuredWidth;
    private int measuredHeight;
    private int maxRadius;
    /**
     * Radius used by dispatchDraw, written by the scale animator on every frame.
     */
    private int currentRadius = 0;
    /**
     * Gates the circle drawing. prepareSizes and every repeat set it, and stopShimmer clears it.
     */
    private boolean isDrawing = false;
    private int radiusStep;

    /**
     * Delay in ms before the redraw that clears the circle after stopShimmer.
     */
    private int invalidateDelay = 50;

    private Paint shimmerPaint;

    private AnimatorSet shimmerAnimation;

    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    public ShimmerLayout(Context context) {
        super(context);
        initPaint();
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ShimmerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }
    /**
     * Called by every constructor. It clears the will-not-draw flag so the layout takes part in
     * drawing, and starts the paint as white at alpha 128 of 255.
     */
    private void initPaint() {
        shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setWillNotDraw(false);
        shimmerPaint.setColor(Color.WHITE);
        shimmerPaint.setAlpha(128);
    }
    /**
     * Example: a 300x120 view gives center (150,60), maxRadius 150 and radiusStep 7. The radius is
     * reset to 0 and drawing is enabled, so this must run before the animator is built and
     * started.
     */
    private void prepareSizes() {
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        maxRadius = Math.max(measuredWidth, measuredHeight) / 2;
        currentRadius = 0;
        isDrawing = true;
        radiusStep = maxRadius / 20;
    }
    /**
     * Built once and cached. The start value is read from currentRadius at build time, so it
     * relies on prepareSizes having just reset it to 0. stopShimmer clears the cache so a changed
     * size is picked up on the next start.
     */
    private AnimatorSet getShimmerAnimation() {
        if (shimmerAnimation != null) {
            return shimmerAnimation;
        }
        ValueAnimator scaleAnimation = ValueAnimator.ofInt(currentRadius, maxRadius);
        scaleAnimation.setDuration(900);
        //设置动画重复模式 RESTART:从头播放 REVERSE:倒序播放
        scaleAnimation.setRepeatMode(ValueAnimator.RESTART);
        //设置循环次数 Infinite:无限循环
        scaleAnimation.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the new radius and requests a redraw. The alpha animator does
                // not invalidate and relies on this call, since both run together.
                currentRadius = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        scaleAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Each cycle restarts the circle at radius 0 with drawing enabled.
                currentRadius = 0;
                isDrawing = true;
            }
        });
        ValueAnimator alphaAnimation = ValueAnimator.ofInt(128, 0);
        alphaAnimation.setDuration(900);
        //设置动画重复模式 RESTART:从头播放 REVERSE:倒序播放
        alphaAnimation.setRepeatMode(ValueAnimator.RESTART);
        //设置循环次数 Infinite:无限循环
        alphaAnimation.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shimmerPaint.setAlpha((Integer) animation.getAnimatedValue());
            }
        });
        alphaAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Puts the alpha back to its starting 128 at each repeat, so every pulse fades
                // from the same value.
                shimmerPaint.setAlpha(128);
            }
        });
        shimmerAnimation = new AnimatorSet();
        shimmerAnimation.playTogether(scaleAnimation, alphaAnimation);
        // The set's duration is applied to both children, keeping growth and fade in step at 900
        // ms per cycle.
        shimmerAnimation.setDuration(900);
        return shimmerAnimation;
    }
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isDrawing) {
            canvas.save();
            // Drawn after super.dispatchDraw, so the circle overlays the children.
            canvas.drawCircle(centerX, centerY, currentRadius, shimmerPaint);
            canvas.restore();
        }
    }
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if a start was requested and the animator still exists; stopShimmer nulls
        // it, so a stopped layout stays idle after reattach.
        if (isStarted && shimmerAnimation != null && !shimmerAnimation.isRunning()) {
            shimmerAnimation.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (shimmerAnimation != null) {
            // Cancels the endless animator while off screen; isStarted stays true, so reattaching
            // resumes it.
            shimmerAnimation.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setRippleColor(int color) {
        shimmerPaint.setColor(color);
    }

    /**
     * Removing the pre-draw listener also cancels a start deferred until first layout. The
     * animator is ended, stripped of listeners and discarded, and drawing is turned off. The
     * delayed invalidate then redraws without the circle.
     */
    public void stopShimmer() {
        if (preDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        if (shimmerAnimation != null) {
            shimmerAnimation.end();
            shimmerAnimation.removeAllListeners();
            shimmerAnimation.cancel();
        }
        shimmerAnimation = null;
        isDrawing = false;
        postInvalidateDelayed(invalidateDelay);
        isStarted = false;
    }

    /**
     * Does nothing while already started. A zero width means the view is not laid out yet, so the
     * start is deferred to the next pre-draw. An earlier pending listener is removed first, so
     * repeated calls leave only one registered.
     */
    public void startShimmer() {
        if (!isStarted) {
            if (getWidth() == 0) {
                if (preDrawListener != null) {
                    getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                }
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing itself first keeps the listener one-shot; if the width is still
                        // 0, the recursive call registers a fresh one.
                        getViewTreeObserver().removeOnPreDrawListener(this); //根据需要，只执行一次
                        startShimmer();
                        // Returning true lets the current frame proceed.
                        return true;
                    }
                };
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            } else {
                prepareSizes();
                getShimmerAnimation().start();
                isStarted = true;
            }
        }
    }
}
