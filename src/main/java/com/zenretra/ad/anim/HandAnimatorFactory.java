/*
 * A single shared factory wraps an ImageView and a list of drawable resource ids in a
 * HandAnimator. prepare, or init, which only calls it, builds a looping AnimationDrawable showing
 * each frame for 150 ms and sets it on the view; start, stop and reset do nothing until prepare
 * has run.
 */
package com.zenretra.ad.anim;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

/**
 * Builds the tapping-hand hint of a native splash: the given frames played in a loop on an
 * ImageView.
 */
public final class HandAnimatorFactory {
    private static final HandAnimatorFactory INSTANCE = new HandAnimatorFactory();

    private HandAnimatorFactory() {
    }

    public static HandAnimatorFactory getInstance() {
        return INSTANCE;
    }

    public HandAnimator create(ImageView view, int[] frames) {
        return new HandAnimator(view, frames);
    }

    public static final class HandAnimator {
        private final ImageView view;
        private final int[] frames;
        private AnimationDrawable drawable;

        HandAnimator(ImageView view, int[] frames) {
            this.view = view;
            this.frames = frames;
        }

        public void init() {
            prepare();
        }

        public void prepare() {
            // Each call builds a fresh drawable and replaces the view's image, dropping the
            // earlier one.
            drawable = new AnimationDrawable();
            for (int frame : frames) {
                drawable.addFrame(view.getResources().getDrawable(frame), 150);
            }
            drawable.setOneShot(false);
            view.setImageDrawable(drawable);
        }

        public void reset() {
            if (drawable != null) {
                drawable.stop();
                // Showing frame 0 after stopping leaves the hand at its first pose, ready for the
                // next start.
                drawable.selectDrawable(0);
            }
        }

        public void start() {
            if (drawable != null) {
                drawable.start();
            }
        }

        public void stop() {
            if (drawable != null) {
                drawable.stop();
            }
        }
    }
}
