/*
 * Chains two views when an animation ends: the view being hidden is set to GONE, a second animator
 * is started with the stored duration, and the other view is made VISIBLE. The cancel, repeat and
 * start hooks do nothing, and since Android calls onAnimationEnd after a cancel too, a cancelled
 * animation still triggers the swap.
 */
package app.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorEndListener implements Animator.AnimatorListener {
    public final ObjectAnimator animator;
    public final View hideView;
    public final long duration;
    public final View showView;

    public AnimatorEndListener(View view, ObjectAnimator objectAnimator, long duration, View view2) {
        this.hideView = view;
        this.animator = objectAnimator;
        this.duration = duration;
        this.showView = view2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.hideView.setVisibility(View.GONE);
        // setDuration returns the same animator, so the duration is applied just before start.
        this.animator.setDuration(this.duration).start();
        this.showView.setVisibility(View.VISIBLE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }
}
