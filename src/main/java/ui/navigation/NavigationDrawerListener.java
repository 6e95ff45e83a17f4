/*
 * Starts and stops back-gesture listening on a NavigationView's MaterialBackOrchestrator as its
 * drawer opens and closes.
 */
package ui.navigation;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.navigation.NavigationView;

public final class NavigationDrawerListener extends DrawerLayout.SimpleDrawerListener {

  public final NavigationView navigationView;

  public NavigationDrawerListener(NavigationView navigationView) {
    this.navigationView = navigationView;
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    // Other drawers in the same DrawerLayout are ignored.
    if (drawerView == navigationView) {
      navigationView.t.stopListeningForBackCallbacks();
    }
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    if (drawerView == navigationView) {
      MaterialBackOrchestrator t = navigationView.t;
      // getClass throws NullPointerException if the orchestrator is null, before anything is
      // posted.
      t.getClass();
      // The work is posted to run after the current UI message rather than immediately.
      drawerView.post(new com.google.android.exoplayer2.ui.d_2(t, 5));
    }
  }
}
