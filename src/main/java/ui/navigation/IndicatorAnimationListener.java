/*
 * Forwards each animation frame's value, with the fixed progress given at construction, to the
 * item view's d method.
 */
package ui.navigation;

import android.animation.ValueAnimator;

import com.google.android.material.navigation.NavigationBarItemView;

public final class IndicatorAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final NavigationBarItemView itemView;
    public final float progress;

    public IndicatorAnimationListener(NavigationBarItemView itemView, float progress) {
        this.itemView = itemView;
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        this.itemView.d(
                (float) valueAnimator.getAnimatedValue(),
                progress);
    }

}
