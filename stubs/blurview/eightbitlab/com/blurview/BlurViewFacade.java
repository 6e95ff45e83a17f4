// Stand-in for BlurView: the settings handle setupWith returns; it records the blur radius on its view.
package eightbitlab.com.blurview;

public final class BlurViewFacade {

    private final BlurView view;

    BlurViewFacade(BlurView view) {
        this.view = view;
    }

    public BlurViewFacade setBlurRadius(float radius) {
        view.blurRadius = radius;
        return this;
    }
}
