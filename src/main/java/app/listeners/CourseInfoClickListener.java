package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.activity.CourseCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.CourseDetailActivity;
import com.cydanix.mishrajitechnical.adapter.CourseSubjectAdapter;
import com.cydanix.mishrajitechnical.adapter.CourseVideoListAdapter;
import com.cydanix.mishrajitechnical.model.CourseListModel;

/**
 * YES of the "Access denied" dialog on a subject or video row. It closes the adapter's dialog and
 * opens checkout for the course open in CourseDetailActivity, with the same extras as its Buy Now.
 */
public final class CourseInfoClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter adapter;

    public CourseInfoClickListener(CourseSubjectAdapter adapter) {
        this.adapter = adapter;
    }

    public CourseInfoClickListener(CourseVideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Context context;
        AlertDialog alertDialog;
        // The dialog is read at tap time: the holder stores it on the adapter after this listener
        // is set.
        if (adapter instanceof CourseSubjectAdapter) {
            context = ((CourseSubjectAdapter) adapter).context;
            alertDialog = ((CourseSubjectAdapter) adapter).alertDialog;
        } else {
            context = ((CourseVideoListAdapter) adapter).context;
            alertDialog = ((CourseVideoListAdapter) adapter).alertDialog;
        }
        if (alertDialog.isShowing()) {
            alertDialog.cancel();
        }

        CourseListModel courseModel = CourseDetailActivity.courseModel;
        Intent intent = new Intent(context, CourseCheckoutActivity.class);
        intent.putExtra("course_id", courseModel.getId());
        intent.putExtra("course_name", courseModel.getTitle());
        intent.putExtra("amount", courseModel.getSale_price());
        intent.putExtra("show_amount", courseModel.getPrice());
        intent.putExtra("validity", courseModel.getValidity());
        intent.putExtra("validity1", courseModel.getValidity1());
        context.startActivity(intent);
    }
}
