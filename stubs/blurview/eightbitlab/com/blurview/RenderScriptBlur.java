// Stand-in for BlurView: the pre-API-31 algorithm; it keeps its context and blurs nothing.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    private final Context context;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }
}
