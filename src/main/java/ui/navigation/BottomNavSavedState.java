/*
 * Saved view state that carries one Bundle after the parent's superState through a Parcel.
 */
package ui.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.z2_2;
import androidx.customview.view.AbsSavedState;

public final class BottomNavSavedState extends AbsSavedState {

  public static final Creator<BottomNavSavedState> CREATOR = new z2_2(8);

  public Bundle bundle;

  public BottomNavSavedState(Parcelable superState) {
    super(superState);
  }

  public BottomNavSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // Falls back to this class's loader when none is given, so the Bundle's contents can be
    // unmarshalled.
    this.bundle =
        source.readBundle(
            loader != null ? loader : BottomNavSavedState.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    // Written after the parent's state, the same order the Parcel constructor reads them in.
    out.writeBundle(this.bundle);
  }
}
