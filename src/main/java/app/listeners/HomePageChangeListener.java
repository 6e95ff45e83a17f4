/*
 * Keeps the home slider's dot indicators and auto-scroll timer in step with the ViewPager.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.HomeActivity;

public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
  public final HomeActivity activity;

  public HomePageChangeListener(HomeActivity instance) {
    this.activity = instance;
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public final void onPageSelected(int position) {
    // Every dot is first reset to the unselected drawable, then only the dot at the new position
    // is marked, so exactly one dot looks selected; dotImages must hold at least slideCount
    // entries and one entry for each page position.
    for (int i = 0; i < activity.slideCount; i++) {
        activity.dotImages[i].setImageDrawable(activity.homeContext.getResources().getDrawable(R.drawable.custom_nonselected_dot));
    }
    activity.dotImages[position].setImageDrawable(activity.homeContext.getResources().getDrawable(R.drawable.custom_selected_dot));
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
    // When the user starts dragging, the slider timer is stopped and started again, so
    // auto-advance counts afresh from the manual swipe.
    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
      int sliderDefaultTime = HomeActivity.DEFAULT_VALUE;
      activity.stopSliderTimer();
      activity.startSliderTimer();
    }
  }
}
