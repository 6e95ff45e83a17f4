/*
 * Swaps the fragment shown on the course subject screen when a tab is selected. The activity's
 * tabTypeArray says what each tab position holds, and the checks below accept "video", "pdf" or
 * "mock" at position 0, only "pdf" or "mock" at position 1, and only "mock" at position 2. Every
 * fragment is built from the same nine string extras of the activity's launch intent and passed to
 * replaceFragment. Positions above 2, and unmatched type strings, leave the current fragment
 * unchanged.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.cydanix.mishrajitechnical.activity.CourseSubjectDataActivity;
import com.cydanix.mishrajitechnical.fragment.CourseMockFragment;
import com.cydanix.mishrajitechnical.fragment.CoursePdfFragment;
import com.cydanix.mishrajitechnical.fragment.CourseVideoFragment;

public final class CourseTabListener implements TabLayout.OnTabSelectedListener {

    public final CourseSubjectDataActivity activity;

    public CourseTabListener(CourseSubjectDataActivity activity) {
        this.activity = activity;
    }

    /**
     * Tapping the tab that is already selected does nothing, so its fragment is kept rather than
     * rebuilt.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // tabTypeArray needs an entry for each position reached here; a missing index throws
        // ArrayIndexOutOfBoundsException, and a null entry throws NullPointerException on equals.
        if (tab.getPosition() == 0) {
            if (activity.tabTypeArray[0].equals("video")) {
                // The extras go in the order subject id, subject name, course id, course name,
                // amount, show_amount, validity, validity1, is_paid. getInstance takes them by
                // position, so reordering them would pass values to the wrong parameters; any
                // missing extra arrives as null.
                CourseVideoFragment tab1 = CourseVideoFragment.getInstance(activity.getIntent().getStringExtra("subject_id"), activity.getIntent().getStringExtra("subject_name"), activity.getIntent().getStringExtra("course_id"), activity.getIntent().getStringExtra("course_name"), activity.getIntent().getStringExtra("amount"), activity.getIntent().getStringExtra("show_amount"), activity.getIntent().getStringExtra("validity"), activity.getIntent().getStringExtra("validity1"), activity.getIntent().getStringExtra("is_paid"));
                activity.replaceFragment(tab1);
            } else if (activity.tabTypeArray[0].equals("pdf")) {
                // The pdf fragment at position 0 takes the same nine extras in the same order.
                CoursePdfFragment tab1 = CoursePdfFragment.getInstance(activity.getIntent().getStringExtra("subject_id"), activity.getIntent().getStringExtra("subject_name"), activity.getIntent().getStringExtra("course_id"), activity.getIntent().getStringExtra("course_name"), activity.getIntent().getStringExtra("amount"), activity.getIntent().getStringExtra("show_amount"), activity.getIntent().getStringExtra("validity"), activity.getIntent().getStringExtra("validity1"), activity.getIntent().getStringExtra("is_paid"));
                activity.replaceFragment(tab1);
            } else if (activity.tabTypeArray[0].equals("mock")) {
                CourseMockFragment tab3 = CourseMockFragment.getInstance(activity.getIntent().getStringExtra("subject_id"), activity.getIntent().getStringExtra("subject_name"), activity.getIntent().getStringExtra("course_id"), activity.getIntent().getStringExtra("course_name"), activity.getIntent().getStringExtra("amount"), activity.getIntent().getStringExtra("show_amount"), activity.getIntent().getStringExtra("validity"), activity.getIntent().getStringExtra("validity1"), activity.getIntent().getStringExtra("is_paid"));
                activity.replaceFragment(tab3);
            }
        } else if (tab.getPosition() == 1) {
            if (activity.tabTypeArray[1].equals("pdf")) {
                CoursePdfFragment tab2 = CoursePdfFragment.getInstance(activity.getIntent().getStringExtra("subject_id"), activity.getIntent().getStringExtra("subject_name"), activity.getIntent().getStringExtra("course_id"), activity.getIntent().getStringExtra("course_name"), activity.getIntent().getStringExtra("amount"), activity.getIntent().getStringExtra("show_amount"), activity.getIntent().getStringExtra("validity"), activity.getIntent().getStringExtra("validity1"), activity.getIntent().getStringExtra("is_paid"));
                activity.replaceFragment(tab2);
            } else if (activity.tabTypeArray[1].equals("mock")) {
                CourseMockFragment tab3 = CourseMockFragment.getInstance(activity.getIntent().getStringExtra("subject_id"), activity.getIntent().getStringExtra("subject_name"), activity.getIntent().getStringExtra("course_id"), activity.getIntent().getStringExtra("course_name"), activity.getIntent().getStringExtra("amount"), activity.getIntent().getStringExtra("show_amount"), activity.getIntent().getStringExtra("validity"), activity.getIntent().getStringExtra("validity1"), activity.getIntent().getStringExtra("is_paid"));
                activity.replaceFragment(tab3);
            }
        } else if (tab.getPosition() == 2) {
            if (activity.tabTypeArray[2].equals("mock")) {
                CourseMockFragment tab2 = CourseMockFragment.getInstance(activity.getIntent().getStringExtra("subject_id"), activity.getIntent().getStringExtra("subject_name"), activity.getIntent().getStringExtra("course_id"), activity.getIntent().getStringExtra("course_name"), activity.getIntent().getStringExtra("amount"), activity.getIntent().getStringExtra("show_amount"), activity.getIntent().getStringExtra("validity"), activity.getIntent().getStringExtra("validity1"), activity.getIntent().getStringExtra("is_paid"));
                activity.replaceFragment(tab2);
            }
        }
    }

    /**
     * Unselecting needs no action; the selection callback for the new tab supplies the replacement
     * fragment.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
