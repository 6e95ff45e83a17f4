/*
 * Lists the subjects of a course batch with an icon, a title, a lock overlay for locked subjects
 * and a blinking live badge. The identifiers passed to the constructor are kept unchanged as
 * public final fields, alongside displayMessage and alertDialog. Only isPaid is read while
 * binding. The SubjectViewHolder created for each row is handed this adapter and so has access to
 * those public fields.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ui.SubjectViewHolder;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.CourseSubjectModel;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

import java.util.ArrayList;

public class CourseSubjectAdapter extends RecyclerView.Adapter {

    // Data Models
    public ArrayList<CourseSubjectModel> courseSubjectList = new ArrayList<>();

    // Classes
    public final DisplayMessage displayMessage;
    /**
     * Not assigned in this class; it stays null until other code sets it on the adapter.
     */
    public AlertDialog alertDialog;

    public final Context context;
    public final LayoutInflater layoutInflater;

    /**
     * These are stored exactly as passed, and of them only isPaid affects binding.
     */
    public final String categoryId, examId, subjectId, batchId, isPaid;
    public final String subjectName, subjectCode;

    /**
     * The parameter order, with subject name and code before subject id and batch before exam,
     * differs from the field declarations. Callers must follow this signature, not the field list.
     */
    public CourseSubjectAdapter(Context context, String categoryId, String subjectName, String subjectCode, String subjectId, String batchId, String examId, String isPaid) {
        // Assign Fields
        this.context = context;
        this.categoryId = categoryId;
        this.subjectName = subjectName;
        this.subjectCode = subjectCode;
        this.subjectId = subjectId;
        this.batchId = batchId;
        this.examId = examId;
        this.isPaid = isPaid;
        layoutInflater = LayoutInflater.from(context);

        // Create Objects
        displayMessage = new DisplayMessage();
    }

    @Override
    public int getItemCount() {
        return courseSubjectList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SubjectViewHolder subjectViewHolder = (SubjectViewHolder) holder;

        final CourseSubjectModel model = courseSubjectList.get(position);

        // Set Subject Icon
        if (model.getImage().startsWith("http")) {
            // A value starting with "http" is used as a full URL. Otherwise it is joined onto the
            // server base path, e.g. "icons/math.png" is appended to that path.
            subjectViewHolder.subjectImage.setImageURI(model.getImage());
        } else {
            subjectViewHolder.subjectImage.setImageURI("http://edu-portal.example/crm/" + model.getImage());
        }

        // Set Subject Title
        subjectViewHolder.subjectTitle.setText(model.getTitle());

        // Check is Paid
        if (!model.getStatus().equals("0") && isPaid.equals("null")) {
            // Show Lock Icon
            subjectViewHolder.blurView.setVisibility(View.VISIBLE);

            // Hide Is Live Icon
            subjectViewHolder.liveBadge.setAnimation(null);
            // A subject is locked when its status is not "0" and isPaid is the literal text
            // "null". The live badge's animation is cleared and the badge hidden, so a locked
            // subject never blinks even when it is live.
            subjectViewHolder.liveBadge.setVisibility(View.GONE);
        } else {
            // Hide Lock Icon
            subjectViewHolder.blurView.setVisibility(View.GONE);

            // Check isLive
            if (model.getIs_live().equals("1")) {
                // Show Is Live Icon
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.blink);
                // An unlocked subject blinks the live badge only when is_live is "1". Any other
                // value, such as "0", clears the animation so that a recycled row stops blinking.
                subjectViewHolder.liveBadge.setAnimation(animation);
                subjectViewHolder.liveBadge.setVisibility(View.VISIBLE);
            } else {
                // Hide Is Live Icon
                subjectViewHolder.liveBadge.setAnimation(null);
                subjectViewHolder.liveBadge.setVisibility(View.GONE);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate XML Layout
        final View view = layoutInflater.inflate(R.layout.custom_course_subject, parent, false);

        // The holder receives this adapter as well as the inflated view.
        return new SubjectViewHolder(this, view);
    }

}
