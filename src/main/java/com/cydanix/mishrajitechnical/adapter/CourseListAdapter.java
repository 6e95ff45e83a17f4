/*
 * Binds a list of course records to cards in a RecyclerView, showing each course's image and title
 * and, for courses not yet bought, a struck-through list price, a sale price and a batch label.
 * The owner fills the public courseList and notifies the adapter. onCreateViewHolder inflates the
 * card layout into a CourseViewHolder that is also given this adapter, and onBindViewHolder sets
 * every view from the model at that position. Because holders are recycled, each branch sets the
 * visibility, and where relevant the animation, of every badge view so that no state carries over
 * from an earlier row.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ui.CourseViewHolder;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.CourseListModel;

import java.util.ArrayList;

public class CourseListAdapter extends RecyclerView.Adapter {

    // Data Models
    public ArrayList<CourseListModel> courseList = new ArrayList<>();

    public final Context context;
    public final LayoutInflater layoutInflater;

    public CourseListAdapter(Context context) {
        // Assign Fields
        this.context = context;
        // The inflater is built once from the context and reused for every new row.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CourseViewHolder instances.
        final CourseViewHolder courseViewHolder = (CourseViewHolder) holder;

        final CourseListModel model = courseList.get(position);

        // Set Icon
        if (model.getImage().startsWith("http")) {
            // Values starting with "http", which also covers "https", are used as full URLs.
            // Anything else is treated as a path and joined onto the server's base path, e.g.
            // "img/a.png" becomes the base path followed by "img/a.png".
            courseViewHolder.imageView.setImageURI(model.getImage());
        } else {
            courseViewHolder.imageView.setImageURI("http://edu-portal.example/crm/" + model.getImage());
        }

        // Set Title
        courseViewHolder.titleText.setText(model.getTitle());

        // Check is Paid
        if (!model.getIs_paid().equals("null")) {
            // Hide Layouts
            courseViewHolder.priceLayout.setVisibility(View.GONE);
            // A course counts as paid when is_paid is anything but the literal text "null", and
            // then the price block is hidden. The blink animation is cleared before hiding, so a
            // recycled row that showed the new-batch badge stops animating.
            courseViewHolder.newBatchText.setAnimation(null);
            courseViewHolder.newBatchText.setVisibility(View.GONE);
            courseViewHolder.admissionCloseText.setVisibility(View.GONE);
        } else {
            // Set Price with Strike Text
            courseViewHolder.showPriceText.setText("\u20B9 " + model.getPrice());
            // OR-ing in the strike flag keeps the view's other paint flags. For example, price
            // "999" shows as a struck "₹ 999" beside the sale price.
            courseViewHolder.showPriceText.setPaintFlags(courseViewHolder.showPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Set Sale Price
            courseViewHolder.salePriceText.setText("\u20B9 " + model.getSale_price());

            // Show Price Layout
            courseViewHolder.priceLayout.setVisibility(View.VISIBLE);

            // Check Label
            if (model.getLabel().equals("0")) {

                // Show New Batch Text
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.blink);
                // Label "0" makes the new-batch badge blink with the blink animation and hides the
                // admission-closed text. Any other label value does the reverse.
                courseViewHolder.newBatchText.setAnimation(animation);
                courseViewHolder.newBatchText.setVisibility(View.VISIBLE);

                // Hide Admission Close Text
                courseViewHolder.admissionCloseText.setVisibility(View.GONE);

            } else {

                // Hide New Batch Text
                courseViewHolder.newBatchText.setAnimation(null);
                courseViewHolder.newBatchText.setVisibility(View.GONE);

                // Show Admission Close Text
                courseViewHolder.admissionCloseText.setVisibility(View.VISIBLE);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate XML Layout
        final View view = layoutInflater.inflate(R.layout.custom_course_list, parent, false);

        // The holder receives this adapter as well as the inflated view.
        return new CourseViewHolder(this, view);
    }

}
