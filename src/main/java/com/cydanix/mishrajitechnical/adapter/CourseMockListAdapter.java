/*
 * Lists the mock tests of a course with each test's image and title, and decides per row whether
 * the test is locked, ready to start or ready for analysis. Rows are inflated from the mock list
 * layout into MockViewHolder objects that are handed this adapter. onBindViewHolder then sets each
 * holder from the model at its position in the public testList. The lock rule combines each test's
 * status with the isPaid value given to the constructor, so the same list renders differently for
 * buyers and non-buyers.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ui.MockViewHolder;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.CourseMockListModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

import java.util.ArrayList;

public class CourseMockListAdapter extends RecyclerView.Adapter {

    // Data Models
    public ArrayList<CourseMockListModel> testList = new ArrayList<>();

    // Classes
    public final DisplayMessage messageHelper;
    public final Database bookmarkDatabase;
    public final ProgressDialog progressDialog;

    public final Context context;
    public final LayoutInflater layoutInflater;

    /**
     * This is the paid state of the whole course. The literal text "null" means not purchased, and
     * it is the only value that can lock rows.
     */
    public final String isPaid;

    public CourseMockListAdapter(Context context, String isPaid, String batchId) {
        // Assign Fields
        this.context = context;
        this.isPaid = isPaid;
        layoutInflater = LayoutInflater.from(context);

        // Assign Objects
        progressDialog = CustomProgressDialog.getProgressDialog(context);
        messageHelper = new DisplayMessage();
        bookmarkDatabase = new Database(context);
    }

    @Override
    public int getItemCount() {
        return testList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MockViewHolder mockViewHolder = (MockViewHolder) holder;

        // Unlike the course list, every image value here is prefixed with the server base path and
        // parsed into a Uri, so it is always treated as a relative path.
        final CourseMockListModel model = testList.get(position);

        // Set Icons
        mockViewHolder.imageView.setImageURI(Uri.parse("http://edu-portal.example/crm/" + model.getImage()));

        // Set Title
        mockViewHolder.titleText.setText(model.getTitle());

        // Check is Paid
        if (!model.getStatus().equals("0") && isPaid.equals("null")) {
            // Show Lock Icon
            mockViewHolder.lockImage.setVisibility(View.VISIBLE);
            // A row is locked only when the test's status is not "0" and the course is unpaid. For
            // example, status "1" with isPaid "null" shows the lock and blur and hides both action
            // texts, while status "0" is open whatever isPaid is.
            mockViewHolder.blurView.setVisibility(View.VISIBLE);

            // Hide Texts
            mockViewHolder.startText.setVisibility(View.GONE);
            mockViewHolder.analysisText.setVisibility(View.GONE);
        } else {
            // Hide Lock Icon
            mockViewHolder.lockImage.setVisibility(View.GONE);
            // An unlocked row shows exactly one action: the start text when is_result is the
            // literal text "null", and the analysis text otherwise.
            mockViewHolder.blurView.setVisibility(View.GONE);

            // Check isResult
            if (model.getIs_result().equals("null")) {
                // Hide Analysis Text
                mockViewHolder.analysisText.setVisibility(View.GONE);

                // Show Start Text
                mockViewHolder.startText.setVisibility(View.VISIBLE);
            } else {
                // Hide Start Text
                mockViewHolder.startText.setVisibility(View.GONE);

                // Show Analysis Text
                mockViewHolder.analysisText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position. onCreateViewHolder ignores the type and inflates the same
        // layout for all rows.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate XML Layout
        final View view = layoutInflater.inflate(R.layout.custom_course_mock_list, parent, false);

        // The holder is given this adapter together with the inflated row.
        return new MockViewHolder(this, view);
    }

}
