/*
 * Shows post categories as tappable tiles with a name and an image from the server, each click
 * going to a PostCategoryClickListener built with this adapter and the row's model. The list is
 * fixed at construction and read by position, and layoutType chooses between two row layouts.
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
import com.cydanix.mishrajitechnical.model.PostCategoryModel;
import com.cydanix.mishrajitechnical.utils.SessionManager;

import java.util.ArrayList;

public class PostCategoryAdapter extends RecyclerView.Adapter<PostCategoryAdapter.Holder> {
    public final Context context;
    public final ArrayList postCategoryList;
    public final String layoutType;
    public final SessionManager sessionManager;

    public PostCategoryAdapter(Context context, ArrayList<PostCategoryModel> postCategoryList, String layoutType) {
        this.context = context;
        this.layoutType = layoutType;
        this.postCategoryList = postCategoryList;
        this.sessionManager = new SessionManager(context);
    }


    @Override
    public int getItemCount() {
        return postCategoryList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The list is raw, so the cast fails at bind time if it holds anything other than
        // PostCategoryModel.
        PostCategoryModel post = (PostCategoryModel) postCategoryList.get(position);
        holder.title.setText(post.getCategory());
        // The image is always taken as a path under the server's crm base, so a model holding a
        // full URL would get the base prepended.
        String imageUrl = "http://learning-site.example/crm/" + post.getImage();
        holder.image.setImageURI(imageUrl);
        holder.container.setOnClickListener(new PostCategoryClickListener(this, post));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the exact string 3 picks custom_post_category_h; any other value uses
        // custom_post_list, and a null value would throw.
        if (layoutType.equals("3")) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.custom_post_category_h, parent, false));
        } else {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.custom_post_list, parent, false));
        }

    }

    public class Holder extends RecyclerView.ViewHolder {

        public final AppCompatTextView title;
        public final SimpleDraweeView image;
        public final RelativeLayout container;

        public Holder(@NonNull View itemView) {
            super(itemView);

            // Either layout must define blog_title, blog_img and rl_home_post as a RelativeLayout,
            // since one holder class serves both.
            title = itemView.findViewById(R.id.blog_title);
            image = itemView.findViewById(R.id.blog_img);
            container = itemView.findViewById(R.id.rl_home_post);
        }
    }
}
