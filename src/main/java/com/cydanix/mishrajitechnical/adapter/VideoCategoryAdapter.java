/*
 * Shows video categories in a RecyclerView from a list given at construction, choosing between two
 * row layouts by layoutType. Both layouts produce a VideoCategoryViewHolder built with this
 * adapter. onBindViewHolder writes the model's category name and server image into that holder.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.VideoCategoryModel;
import com.cydanix.mishrajitechnical.utils.SessionManager;

import app.content.ui.VideoCategoryViewHolder;

import java.util.ArrayList;

public class VideoCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Refers to the caller's list object; each entry is cast to VideoCategoryModel on bind.
     */
    public final ArrayList models;
    public final String layoutType;
    public String type = "0";
    public final SessionManager sessionManager;
    public final Context context;

    public VideoCategoryAdapter(Context context, ArrayList<VideoCategoryModel> models, String layoutType) {
        this.context = context;
        this.layoutType = layoutType;
        this.models = models;
        LayoutInflater.from(this.context);
        sessionManager = new SessionManager(this.context);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the exact string "3" picks custom_video_category_h; any other value falls through
        // to custom_video_category. Since layoutType is final, every row of this adapter uses the
        // same layout.
        if (layoutType.equals("3")) {
            View vi = LayoutInflater.from(context).inflate(R.layout.custom_video_category_h, parent, false);
            return new VideoCategoryViewHolder(this, vi);
        }
        View vi = LayoutInflater.from(context).inflate(R.layout.custom_video_category, parent, false);
        return new VideoCategoryViewHolder(this, vi);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        VideoCategoryViewHolder mHolder = (VideoCategoryViewHolder) holder;
        // Both layouts give the same holder type, so binding never depends on which layout was
        // inflated.
        VideoCategoryModel model = (VideoCategoryModel) models.get(position);

        mHolder.categoryTitle.setText(model.getCategory());
        String image = "http://learning.example/crm/" + model.getImage();
        mHolder.categoryImage.setImageURI(image);
    }
}
