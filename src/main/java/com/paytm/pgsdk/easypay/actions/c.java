/*
 * Animator listener that hides the given view when the animation ends and detaches itself from the
 * ViewPropertyAnimator; a cancel only detaches it and leaves the view as it was.
 */
package com.paytm.pgsdk.easypay.actions;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class c implements Animator.AnimatorListener {
    public final View a;
    public final ViewPropertyAnimator b;

    public c(View view, ViewPropertyAnimator animator) {
        this.a = view;
        this.b = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // A listener set on a ViewPropertyAnimator stays attached for later animations run through
        // it, so clearing it here keeps this one from firing again.
        b.setListener(null);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // GONE, so the view also stops taking layout space.
        a.setVisibility(View.GONE);
        b.setListener(null);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
