/*
 * Maps f linearly onto 0.4 to 1.0 and ignores f2, so f = 0.5 gives 0.7.
 */
package ui.navigation;

import com.google.android.gms.internal.firebase_auth_api.z0_2;
import com.google.android.material.animation.AnimationUtils;

public final class ScaleFactorInterpolator extends z0_2 {
  @Override
  public final float h(float f, float f2) {
    return AnimationUtils.lerp(0.4f, 1.0f, f);
  }
}
