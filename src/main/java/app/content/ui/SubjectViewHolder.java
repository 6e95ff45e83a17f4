/*
 * Holds the views of one subject row in a course's subject list and decides what a tap on it does.
 * Construction finds the views, sets up a blur over the card, and installs a click handler. That
 * handler checks, in order, that the course open in CourseDetailActivity is paid, that its
 * validity check returns none of 1, 0 or 3, and whether the subject is locked. A locked subject
 * shows a purchase dialog whose YES button goes through CourseInfoClickListener; an open one
 * starts CourseSubjectDataActivity with the subject and course extras.
 */
package app.content.ui;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CourseDetailActivity;
import com.cydanix.mishrajitechnical.activity.CourseSubjectDataActivity;
import com.cydanix.mishrajitechnical.adapter.CourseSubjectAdapter;
import com.cydanix.mishrajitechnical.model.CourseSubjectModel;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderEffectBlur;
import eightbitlab.com.blurview.RenderScriptBlur;

import app.listeners.CourseInfoClickListener;

/**
 * ViewHolder for subject items in CourseSubjectAdapter.
 */
public final class SubjectViewHolder extends RecyclerView.ViewHolder {

    public final CourseSubjectAdapter courseAdapter;
    public final BlurView blurView;
    public final WrapContentDraweeView subjectImage;
    public final AppCompatTextView subjectTitle;
    public final LinearLayout liveBadge;

    /**
     * Blur is wired once per holder. The click handler reads the static course on
     * CourseDetailActivity, so that course must be open before any tap.
     */
    public SubjectViewHolder(CourseSubjectAdapter adapter, View itemView) {
        super(itemView);
        this.courseAdapter = adapter;

        blurView = itemView.findViewById(R.id.blurView);
        MaterialCardView cvSubject = itemView.findViewById(R.id.cvSubject);
        LinearLayout llSubject = itemView.findViewById(R.id.llSubject);
        subjectImage = itemView.findViewById(R.id.imgSubject);
        subjectTitle = itemView.findViewById(R.id.txtSubject);
        liveBadge = itemView.findViewById(R.id.llLive);

        // Blur radius passed to the BlurView; a larger value blurs the card more.
        float radius = 2.5f;

        BlurAlgorithm blurAlgorithm;
        // RenderEffectBlur relies on the RenderEffect API from Android 12 (API 31); older devices
        // fall back to RenderScriptBlur, which needs a context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            blurAlgorithm = new RenderEffectBlur();
        } else {
            blurAlgorithm = new RenderScriptBlur(adapter.context);
        }

        // cvSubject is the root view whose drawn content the BlurView blurs.
        blurView.setupWith(cvSubject, blurAlgorithm)
                .setBlurRadius(radius);

        llSubject.setOnClickListener(v -> {
            // Read at tap time rather than stored at bind time, so it follows the row after items
            // move; it is NO_POSITION (-1) if the row is no longer in the adapter.
            int position = getAbsoluteAdapterPosition();
            // An isPaid value of 0 stops the tap here with a toast, before validity is checked.
            if (CourseDetailActivity.courseModel.getIsPaid() == 0) {
                adapter.displayMessage.displayToastShort(adapter.context,
                        "Please Pay for Course");
                return;
            }
            int valid = CourseDetailActivity.courseModel.isValidDateCheck(
                    CourseDetailActivity.courseModel.getValidity()
            );
            // Codes 1, 0 and 3 from isValidDateCheck end the tap silently, with no toast; any
            // other code continues to the lock check.
            if (valid == 1 || valid == 0 || valid == 3) {
                return;
            }

            // The dialog appears only when the subject is locked (status not "0" while the course
            // is unpaid, as the adapter draws it) and the course label is not "testseries"
            // (case-insensitive). Otherwise the subject's tabs open.
            CourseSubjectModel subject = adapter.courseSubjectList.get(position);
            // The adapter's isPaid is compared to the four-letter text "null", not to a null
            // reference.
            if (!subject.getStatus().equals("0") && adapter.isPaid.equals("null")
                    && !CourseDetailActivity.courseModel.getLabel().equalsIgnoreCase("testseries")) {
                LayoutInflater inflater = LayoutInflater.from(adapter.context);
                View purchaseDialogView = inflater.inflate(R.layout.dialog_alert, (ViewGroup) null);
                // The view with id negativeButton becomes the YES button and opens the purchase
                // flow; the view with id positiveButton becomes NO and only cancels.
                AppCompatButton positiveButton = purchaseDialogView.findViewById(R.id.negativeButton);
                AppCompatButton negativeButton = purchaseDialogView.findViewById(R.id.positiveButton);
                TextView titleText = purchaseDialogView.findViewById(com.facebook.R.id.title);
                TextView messageText = purchaseDialogView.findViewById(com.facebook.R.id.message);

                titleText.setText("Access denied");
                messageText.setText("Make Purchase to get access or try later.");
                positiveButton.setText("YES");
                negativeButton.setText("NO");

                negativeButton.setOnClickListener(v2 -> {
                    if (adapter.alertDialog.isShowing()) {
                        adapter.alertDialog.cancel();
                    }
                });

                positiveButton.setOnClickListener(new CourseInfoClickListener(adapter));

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.context);
                dialogBuilder.setView(purchaseDialogView);
                // The new dialog replaces the one stored on the adapter, and the NO handler reads
                // that stored dialog when cancelling.
                adapter.alertDialog = dialogBuilder.create();
                adapter.alertDialog.show();
            } else {
                // The adapter keeps the course extras under its own field names: categoryId is the
                // course id, subjectName the course title, subjectCode the amount, subjectId the
                // show amount, batchId the validity and examId validity1.
                Intent intent = new Intent(adapter.context, CourseSubjectDataActivity.class);
                intent.putExtra("subject_id", subject.getId());
                intent.putExtra("subject_name", subject.getTitle());
                intent.putExtra("course_id", adapter.categoryId);
                intent.putExtra("course_name", adapter.subjectName);
                intent.putExtra("amount", adapter.subjectCode);
                intent.putExtra("show_amount", adapter.subjectId);
                intent.putExtra("validity", adapter.batchId);
                intent.putExtra("validity1", adapter.examId);
                intent.putExtra("is_paid", adapter.isPaid);
                // The three counts come from the subject row itself, unlike the course fields
                // above, which come from the adapter.
                intent.putExtra("total_video", subject.getTotal_video());
                intent.putExtra("total_pdf", subject.getTotal_pdf());
                intent.putExtra("total_mock", subject.getTotal_mock());
                adapter.context.startActivity(intent);
            }
        });
    }
}
