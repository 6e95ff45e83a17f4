/*
 * Shows quiz categories as tappable tiles with a name and an image from the server, each click
 * going to a QuizCategoryClickListener built with this adapter and the row's model. The list is
 * given at construction and read by position on each bind, and every row inflates the same
 * custom_quiz_category layout.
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
import com.cydanix.mishrajitechnical.model.QuizCategoryModel;
import com.cydanix.mishrajitechnical.utils.SessionManager;

import java.util.ArrayList;

public class QuizCategoryAdapter extends RecyclerView.Adapter<QuizCategoryAdapter.Holder> {

    public final Context context;
    public final ArrayList quizCategoryList;
    public final SessionManager sessionManager;
    public final String layoutType;

    public QuizCategoryAdapter(Context context, ArrayList<QuizCategoryModel> quizCategoryList, String layoutType) {
        this.context = context;
        this.layoutType = layoutType;
        this.quizCategoryList = quizCategoryList;
        this.sessionManager = new SessionManager(context);
    }

    @Override
    public int getItemCount() {
        return quizCategoryList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The list is raw, so the cast fails at bind time if it ever holds something other than
        // QuizCategoryModel.
        QuizCategoryModel quizCategoryModel = (QuizCategoryModel) quizCategoryList.get(position);
        holder.title.setText(quizCategoryModel.getCategory());
        // The image value is always prefixed with the server's crm base path, so a model must hold
        // a relative path.
        String imageUrl = "http://learning-site.example/crm/" + quizCategoryModel.getImage();
        holder.image.setImageURI(imageUrl);
        holder.container.setOnClickListener(new QuizCategoryClickListener(this, quizCategoryModel));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.custom_quiz_category, parent, false);
        return new Holder(layoutView);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView image;
        public final AppCompatTextView title;
        public final RelativeLayout container;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // custom_quiz_category must define imgCategory_home, txtCategory_home and rlquiz as a
            // RelativeLayout for these lookups to find their views.
            image = itemView.findViewById(R.id.imgCategory_home);
            title = itemView.findViewById(R.id.txtCategory_home);
            container = itemView.findViewById(R.id.rlquiz);
        }
    }
}
