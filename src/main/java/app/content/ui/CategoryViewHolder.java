/*
 * Holds the views of one category row and wires its click. The constructor looks up the image, the
 * title and two badge texts, and keeps the adapter. It then attaches a CourseAndSlideClickListener
 * to the row layout, handing it this holder and the adapter, so the listener can reach both when
 * the row is tapped.
 */
package app.content.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.CourseCategoryAdapter;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final WrapContentDraweeView imageView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView newBatchText;
    public final AppCompatTextView admissionCloseText;

    /**
     * This is the same adapter instance that is passed to the click listener below.
     */
    public final CourseCategoryAdapter adapter;

    public CategoryViewHolder(CourseCategoryAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        imageView = view.findViewById(R.id.imgCategory);
        titleText = view.findViewById(R.id.txtCategory);
        newBatchText = view.findViewById(R.id.txtNewBatch);
        admissionCloseText = view.findViewById(R.id.txtAdmissionClose);

        RelativeLayout relativeLayout = view.findViewById(R.id.rlCategory);
        // The listener gets code 6 here. CourseViewHolder passes 7 to the same listener class.
        relativeLayout.setOnClickListener(new androidx.appcompat.widget.CourseAndSlideClickListener(6, this, adapter));
    }
}
