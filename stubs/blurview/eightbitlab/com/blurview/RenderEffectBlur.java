// Stand-in for BlurView: the API 31+ algorithm; it has no settings and blurs nothing.
package eightbitlab.com.blurview;

public class RenderEffectBlur implements BlurAlgorithm {

    public RenderEffectBlur() {
    }
}
