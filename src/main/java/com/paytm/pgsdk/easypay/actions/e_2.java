/*
 * Animator listener whose behaviour in every callback is chosen by the mode value a. In mode 0 the
 * end callback makes the fragment's v view visible and sets a fixed background colour on x. Modes
 * 0 and 1 clear the ViewPropertyAnimator listener on cancel. Any other mode drives a
 * CircularProgressDrawable: start resets its e value, and each repeat updates the ring state and
 * either restarts the animator or increments e.
 */
package com.paytm.pgsdk.easypay.actions;

import android.animation.Animator;
import android.graphics.Color;
import android.view.ViewPropertyAnimator;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class e_2 implements Animator.AnimatorListener {
    public final int a;
    public final Object c;
    public final Object b;

    /**
     * The types that target and extra are cast to depend on the mode, so the arguments passed must
     * match the mode chosen.
     */
    public e_2(int mode, Object target, Object extra) {
        this.a = mode;
        this.c = target;
        this.b = extra;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int mode = this.a;
        Object extra = this.b;
        // In modes 0 and 1, extra must be the ViewPropertyAnimator this listener was set on, and
        // any other mode does nothing on cancel.
        switch (mode) {
            case 0:
                {
                    ((ViewPropertyAnimator) extra).setListener(null);
                    return;
                }
            case 1:
                {
                    ((ViewPropertyAnimator) extra).setListener(null);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (a) {
            case 0:
                {
                    EasypayBrowserFragment fragment = (EasypayBrowserFragment) c;
                    // Passing 0 to setVisibility is View.VISIBLE.
                    fragment.v.setVisibility(0);
                    fragment.x.setBackgroundColor(Color.parseColor("#F2F1F1"));
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (a) {
            case 0:
            case 1:
                break;
            default:
                {
                    CircularProgressDrawable progress = (CircularProgressDrawable) c;
                    androidx.swiperefreshlayout.widget.c ring = (androidx.swiperefreshlayout.widget.c) this.b;
                    progress.a(1.0F, ring, true);
                    ring.k = ring.e;
                    ring.l = ring.f;
                    ring.m = ring.g;
                    // Moves to the next index of ring.i and wraps after the last one, so with
                    // length 3 the index 2 becomes (2+1)%3 = 0.
                    ring.a((ring.j + 1) % ring.i.length);
                    // When progress.f is set, the flag is cleared and the animator is restarted
                    // with a duration of 1332 ms instead of e being incremented.
                    if (progress.f) {
                        progress.f = false;
                        animator.cancel();
                        animator.setDuration(1332L);
                        animator.start();
                        if (ring.n) {
                            ring.n = false;
                        }
                        break;
                    }
                    progress.e += 1.0F;
                    break;
                }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (a) {
            case 0:
            case 1:
                break;
            // Other modes reset the drawable's e to zero, and each later repeat increments it by
            // one.
            default:
                ((CircularProgressDrawable) c).e = 0.0F;
                break;
        }
    }
}
