/*
 * Shows ebook categories as tappable cards with a title and a server image, using its own nested
 * Holder. The caller passes the list in and the adapter keeps that same list. Each bind attaches
 * an EbookCategoryClickListener built from this adapter and the row's model. The category id, name
 * and code and a SessionManager are held as public fields alongside the list.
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
import com.cydanix.mishrajitechnical.model.EbookCategoryModel;
import com.cydanix.mishrajitechnical.utils.SessionManager;

import java.util.ArrayList;

public class EbookCategoryAdapter extends RecyclerView.Adapter<EbookCategoryAdapter.Holder>{
    public final Context context;
    public final SessionManager sessionManager;

    public final String categoryId, categoryName, categoryCode;

    public ArrayList<EbookCategoryModel> model_ArrayList;

    public EbookCategoryAdapter(Context context, ArrayList<EbookCategoryModel> model_ArrayList, String categoryId, String categoryName, String categoryCode) {
        this.context = context;
        // The caller's list is kept by reference, not copied, so changes the caller makes appear
        // once the adapter is notified.
        this.model_ArrayList = model_ArrayList;
        sessionManager = new SessionManager(context);
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryCode = categoryCode;
    }


    @Override
    public int getItemCount() {
        return model_ArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final EbookCategoryModel model=model_ArrayList.get(position);

        // Set Title
        holder.title.setText(model.getTitle());
        // Set Image
        final String image = "http://edu-portal.example/crm/" + model.getImage();
        // The image value is always joined onto the server base path. Unlike the course and
        // subject adapters, there is no check for a full "http" URL.
        holder.image.setImageURI(image);


        // Set View Click Listener
        final EbookCategoryClickListener clickListener = new EbookCategoryClickListener(this, model);
        // A new listener is created on every bind, so a recycled row's click always carries the
        // model it currently shows.
        holder.container.setOnClickListener(clickListener);

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new inflater is obtained from the context on each call rather than being stored in a
        // field.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.custom_ebook_category,parent,false));
    }

    /**
     * Looks up the title, image and clickable container once per inflated row, so binding does not
     * repeat findViewById.
     */
    public class Holder extends RecyclerView.ViewHolder{
        public final AppCompatTextView title;
        public final SimpleDraweeView image;
        public final RelativeLayout container;

        public Holder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_ebook);
            image = itemView.findViewById(R.id.ebook_home_img);
            container = itemView.findViewById(R.id.rl_ebook);
        }

    }
}
