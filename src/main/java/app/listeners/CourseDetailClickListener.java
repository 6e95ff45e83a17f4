/*
 * Dispatches the course detail screen's buttons by the action code given at construction: 0 goes
 * back, 1 opens the subject list, 2 opens checkout and any other code shares the course. Both
 * navigation cases read the course from the activity's courseModel at click time, so the extras
 * always match the model held when the button is tapped.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.CourseCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.CourseDetailActivity;
import com.cydanix.mishrajitechnical.activity.CourseSubjectActivity;

public final class CourseDetailClickListener implements View.OnClickListener {
  public final int action;
  public final CourseDetailActivity activity;

  public CourseDetailClickListener(CourseDetailActivity instance, int action) {
    this.action = action;
    this.activity = instance;
  }

  @Override
  public final void onClick(View v) {
    final int action = this.action;
    final CourseDetailActivity activity = this.activity;
    switch (action) {
      case 0:
        activity.onBackPressed();
        break;
      case 1:
          // The subject screen gets the full set of course fields, including the paid flag and the
          // PDF, video and mock totals, under the keys id and title.
          Intent intent = new Intent(activity.detailContext, CourseSubjectActivity.class);
          intent.putExtra("id", activity.courseModel.getId());
          intent.putExtra("title", activity.courseModel.getTitle());
          // amount carries the sale price while show_amount carries the list price; checkout below
          // uses the same pairing.
          intent.putExtra("amount", activity.courseModel.getSale_price());
          intent.putExtra("show_amount", activity.courseModel.getPrice());
          intent.putExtra("validity", activity.courseModel.getValidity());
          intent.putExtra("validity1", activity.courseModel.getValidity1());
          intent.putExtra("is_paid", activity.courseModel.getIs_paid());
          intent.putExtra("total_pdf", activity.courseModel.getTotal_pdf());
          intent.putExtra("total_video", activity.courseModel.getTotal_video());
          intent.putExtra("total_mock", activity.courseModel.getTotal_mock());
          activity.startActivity(intent);
        break;
      case 2:
          // Checkout receives only identity, prices and validity, and names the same values
          // course_id and course_name rather than id and title, so the two target screens read
          // different keys.
          intent = new Intent(activity.detailContext, CourseCheckoutActivity.class);
          intent.putExtra("course_id", activity.courseModel.getId());
          intent.putExtra("course_name", activity.courseModel.getTitle());
          intent.putExtra("amount", activity.courseModel.getSale_price());
          intent.putExtra("show_amount", activity.courseModel.getPrice());
          intent.putExtra("validity", activity.courseModel.getValidity());
          intent.putExtra("validity1", activity.courseModel.getValidity1());
          activity.startActivity(intent);
        break;
      default:
        activity.shareData();
        break;
    }
  }
}
