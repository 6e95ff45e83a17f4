/*
 * Switches the PDF reader between day and night styling on each click, changing the toggle icon
 * and the background colour, then loads the PDF again.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CoursePdfWebNewActivity;

public final class CoursePdfThemeToggleListener implements View.OnClickListener {
    public final CoursePdfWebNewActivity activity;

    public CoursePdfThemeToggleListener(CoursePdfWebNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CoursePdfWebNewActivity coursePdfWebNewActivity = activity;
        // The current page is saved to currentPage before loadPdf reloads the document.
        coursePdfWebNewActivity.currentPage = coursePdfWebNewActivity.pdfView.getCurrentPage();
        coursePdfWebNewActivity.dayMode = !coursePdfWebNewActivity.dayMode;
        // In day mode the button shows the moon icon on a white background; in night mode it shows
        // the sun icon on black.
        if (coursePdfWebNewActivity.dayMode) {
            coursePdfWebNewActivity.dayNightButton.setImageDrawable(coursePdfWebNewActivity.getResources().getDrawable(R.drawable.ic_moon));
            coursePdfWebNewActivity.rootLayout.setBackgroundColor(coursePdfWebNewActivity.getResources().getColor(R.color.white));
        } else {
            coursePdfWebNewActivity.dayNightButton.setImageDrawable(coursePdfWebNewActivity.getResources().getDrawable(R.drawable.ic_sun));
            coursePdfWebNewActivity.rootLayout.setBackgroundColor(coursePdfWebNewActivity.getResources().getColor(android.R.color.black));
        }
        coursePdfWebNewActivity.loadPdf();
    }
}
