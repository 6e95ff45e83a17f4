/*
 * Consumes long presses so the view takes no further long-click action.
 */
package app.listeners;

import android.view.View;

public final class ConsumeLongClickListener2 implements View.OnLongClickListener {
  @Override
  public final boolean onLongClick(View v) {
      return true;
  }
}
