/*
 * Binds course category cards with an image and a title; an image path starting with "http" is
 * used as is, and any other path gets the server prefix. The inflater and SessionManager are
 * created once per adapter. Rows come from categoryList, which callers fill directly.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.CourseCategoryModel;
import com.cydanix.mishrajitechnical.utils.SessionManager;

import app.content.ui.CategoryViewHolder;

import java.util.ArrayList;

public class CourseCategoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList<CourseCategoryModel> categoryList = new ArrayList<>();
    public final SessionManager sessionManager;
    public final LayoutInflater inflater;

    public CourseCategoryAdapter(Context context) {
        this.context = context;
        // Built once so onCreateViewHolder does not look up an inflater for every row.
        inflater = LayoutInflater.from(context);
        sessionManager = new SessionManager(context);
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.custom_course_category,parent,false);
        return new CategoryViewHolder(this,view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        CourseCategoryModel model = categoryList.get(position);

        // An "http" prefix also covers https links; relative paths such as "img/a.png" are
        // appended to the fixed server base.
        if (model.getImage().startsWith("http")) {
            viewHolder.imageView.setImageURI(Uri.parse(model.getImage()));
        } else {
            viewHolder.imageView.setImageURI(Uri.parse("http://learning-portal.example/crm/"+model.getImage()));
        }
        viewHolder.titleText.setText(model.getCategory());

        // Either branch hides both the new-batch and admission-closed texts, so for any label
        // value neither one appears.
        if (model.getLabel().equals("0")) {
            viewHolder.newBatchText.setVisibility(View.GONE);
            viewHolder.admissionCloseText.setVisibility(View.GONE);
        } else {
            viewHolder.newBatchText.setVisibility(View.GONE);
            viewHolder.admissionCloseText.setVisibility(View.GONE);
        }
    }

}
