package app.content.ui;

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
import com.cydanix.mishrajitechnical.adapter.CourseSubjectAdapter;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderEffectBlur;
import eightbitlab.com.blurview.RenderScriptBlur;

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
     * Blur is wired once per holder. The click handler reads static state on CourseDetailActivity
     * and CourseSubjectAdapter, so that state must be filled before any tap.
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

        // The blur radius is fixed for every row.
        float radius = 2.5f;

        BlurAlgorithm blurAlgorithm;
        // RenderEffectBlur needs API 31 (S). Older devices use RenderScriptBlur, which takes a
        // Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            blurAlgorithm = new RenderEffectBlur();
        } else {
            blurAlgorithm = new RenderScriptBlur(adapter.context);
        }

        blurView.setupWith(cvSubject, blurAlgorithm)
                .setBlurRadius(radius);

        llSubject.setOnClickListener(v -> {
            // The position is read at tap time, so it follows the row's current place in the list.
            int position = getAbsoluteAdapterPosition();
            // The checks run in order. An unpaid course shows a toast and stops. Validity codes 1,
            // 0 and 3 stop silently. Only after both does the per-subject paid flag matter.
            if (CourseDetailActivity.courseModel.getIsPaid() == 0) {
                adapter.displayMessage.displayToastShort(adapter.context,
                        "Please Pay for Course");
                return;
            }
            int valid = CourseDetailActivity.courseModel.isValidDateCheck(
                    CourseDetailActivity.courseModel.getValidity()
            );
            if (valid == 1 || valid == 0 || valid == 3) {
                return;
            }

            // The dialog appears only when the subject's paid flag is nonzero and the course label
            // is not "testseries" (case-insensitive). Otherwise the tap does nothing more.
            if (CourseSubjectAdapter.subjectArrayList.get(position).getPaid() != 0
                    && !CourseDetailActivity.courseModel.getLabel().equalsIgnoreCase("testseries")) {
                LayoutInflater inflater = LayoutInflater.from(adapter.context);
                View purchaseDialogView = inflater.inflate(R.layout.dialog_alert, (ViewGroup) null);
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
                // Each tap replaces the adapter's dialog reference, so NO cancels the dialog shown
                // most recently.
                adapter.alertDialog = dialogBuilder.create();
                adapter.alertDialog.show();
            }
        });
    }
}
