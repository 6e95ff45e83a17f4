/*
 * Holds the views of one course row: an image, a title, two price texts inside a price layout, and
 * two badge texts. The constructor finds each view once. It then sets a
 * CourseAndSlideClickListener on the outer linear layout, handing it this holder and the adapter.
 */
package app.content.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.CourseListAdapter;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

public final class CourseViewHolder extends RecyclerView.ViewHolder {

    public final WrapContentDraweeView imageView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView showPriceText;
    public final AppCompatTextView salePriceText;
    public final RelativeLayout priceLayout;
    public final AppCompatTextView newBatchText;
    public final AppCompatTextView admissionCloseText;

    public final CourseListAdapter adapter;

    public CourseViewHolder(CourseListAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        // The outer layout is needed only to attach the click listener, so it stays a local
        // variable and is not kept as a field.
        LinearLayout linearLayout = view.findViewById(R.id.llCourse);
        imageView = view.findViewById(R.id.imgCourse);
        titleText = view.findViewById(R.id.txtCourse);
        showPriceText = view.findViewById(R.id.txtShowPrice);
        salePriceText = view.findViewById(R.id.txtSalePrice);
        priceLayout = view.findViewById(R.id.rlPrice);
        newBatchText = view.findViewById(R.id.txtNewBatch);
        admissionCloseText = view.findViewById(R.id.txtAdmissionClose);

        // This holder passes code 7, where CategoryViewHolder passes 6. Both go to the shared
        // listener class together with the holder and its adapter.
        linearLayout.setOnClickListener(new androidx.appcompat.widget.CourseAndSlideClickListener(7, this, adapter));
    }
}
