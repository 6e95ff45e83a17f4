/*
 * Shows category tiles in a RecyclerView from a list handed in at construction. Each Holder looks
 * up its category text, its image and its tile container, and attaches a
 * SingleCategoryClickListener to the container once. onBindViewHolder writes the
 * SingleCategoryModel's category name and server image into those views. The category string
 * passed to the constructor is kept on the adapter alongside the models.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.SingleCategoryModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;

import java.util.ArrayList;

public class SingleCategoryAdapter extends RecyclerView.Adapter<SingleCategoryAdapter.Holder> {

    /**
     * Raw list that refers to the caller's own list object. Entries are cast to
     * SingleCategoryModel on bind, so any other element type throws ClassCastException.
     */
    public final ArrayList models;
    public final String category;
    public final DisplayMessage displayMessage;
    public final Context context;

    public SingleCategoryAdapter(Context context, ArrayList<SingleCategoryModel> models, String category) {
        this.context = context;
        this.category = category;
        this.models = models;
        CustomProgressDialog.getProgressDialog(this.context);
        new SessionManager(this.context);
        displayMessage = new DisplayMessage();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View vi = LayoutInflater.from(context).inflate(R.layout.custom_single_category, parent, false);
        return new Holder(vi);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        SingleCategoryModel model = (SingleCategoryModel) models.get(position);
        holder.category.setText(model.getCategory());
        // The model's image path is appended to the server base URL and loaded by the
        // SimpleDraweeView.
        String image = "http://learning.example/crm/" + model.getImage();
        holder.image.setImageURI(image);
    }

    public class Holder extends RecyclerView.ViewHolder {

        public final AppCompatTextView category;
        public final SimpleDraweeView image;
        /**
         * Gives the click listener, which receives only the holder, a way back to this adapter.
         */
        public final SingleCategoryAdapter adapter = SingleCategoryAdapter.this;

        public Holder(@NonNull View itemView) {
            super(itemView);
            category = itemView.findViewById(R.id.txtCategory);
            image = itemView.findViewById(R.id.imgCategory);
            RelativeLayout rlCategory = itemView.findViewById(R.id.rlCategory);

            // Attached once when the holder is made, not on each bind, so the same listener serves
            // every item this holder later shows.
            rlCategory.setOnClickListener(new SingleCategoryClickListener(this));
        }
    }
}
