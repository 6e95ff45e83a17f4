/*
 * Shows PDF categories as tappable tiles with a name and an image from the server. The list is
 * given at construction and read by position on each bind; each tile's click goes to a
 * PdfCategoryClickListener built with this adapter and that row's model. layoutType picks which of
 * two row layouts is inflated for every row.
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

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.PdfCategoryModel;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

import java.util.ArrayList;

public class PdfCategoryAdapter extends RecyclerView.Adapter<PdfCategoryAdapter.Holder> {

    public final Context context;
    public final ArrayList pdfCategoryList;
    public final String layoutType;
    public final SessionManager sessionManager;

    public PdfCategoryAdapter(Context context, ArrayList<PdfCategoryModel> pdfCategoryList, String layoutType) {
        this.context = context;
        this.layoutType = layoutType;
        this.pdfCategoryList = pdfCategoryList;
        this.sessionManager = new SessionManager(context);
    }

    @Override
    public int getItemCount() {
        return pdfCategoryList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The list is raw, so this cast fails at bind time if it holds anything other than
        // PdfCategoryModel.
        PdfCategoryModel pdfCategoryModel = (PdfCategoryModel) pdfCategoryList.get(position);
        holder.title.setText(pdfCategoryModel.getCategory());
        // The image value is always prefixed with the server's crm base path, so models must hold
        // a relative path here, not a full URL.
        String imageUrl = "http://learning-site.example/crm/" + pdfCategoryModel.getImage();
        holder.image.setImageURI(imageUrl);
        holder.container.setOnClickListener(new PdfCategoryClickListener(this, pdfCategoryModel));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the exact string 3 selects the _h layout; any other value, including an empty one,
        // falls back to custom_pdf_category, and a null layoutType would throw here.
        if (layoutType.equals("3")) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.custom_pdf_category_h, parent, false));
        } else {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.custom_pdf_category, parent, false));
        }

    }

    public class Holder extends RecyclerView.ViewHolder {

        public final WrapContentDraweeView image;
        public final AppCompatTextView title;
        public final RelativeLayout container;

        public Holder(@NonNull View itemView) {
            super(itemView);

            // Both layouts must define pdf_text, rl_btn as a RelativeLayout and img_pdf, because
            // the same holder serves either one.
            title = itemView.findViewById(R.id.pdf_text);
            container = itemView.findViewById(R.id.rl_btn);
            image = itemView.findViewById(R.id.img_pdf);
        }
    }
}
