/*
 * Lists saved PDF files by title, with one icon that opens the file and one that deletes it, on a
 * VideoItemViewHolder shared with other lists. Listeners are rebuilt on each bind: the open
 * listener gets the row's model, and the delete listener gets the model plus the position at bind
 * time.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.MyFileListModel;

import app.content.ui.VideoItemViewHolder;
import app.content.ui.MyPdfOpenListener;
import app.content.ui.MyPdfDeleteListener;

import java.io.File;
import java.util.ArrayList;

public class MyPdfAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Kept by reference from the caller, so getItemCount reads the list's current size.
     */
    public final ArrayList pdfList;
    public File fileout = null;
    public AlertDialog alertDialog;

    public MyPdfAdapter(Context context, ArrayList<MyFileListModel> pdfList) {
        this.context = context;
        this.pdfList = pdfList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.custom_my_pdf, parent, false);

        // The holder's fields are filled in after construction: iconOne is view and iconTwo is
        // delete.
        VideoItemViewHolder holder = new VideoItemViewHolder(view);
        holder.titleText = view.findViewById(R.id.txtPdf);
        holder.iconOne = view.findViewById(R.id.imgView);
        holder.iconTwo = view.findViewById(R.id.imgDelete);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoItemViewHolder viewHolder = (VideoItemViewHolder) holder;
        MyFileListModel myFileListModel = (MyFileListModel) pdfList.get(position);
        viewHolder.titleText.setText(myFileListModel.getTitle());

        // A new listener per bind keeps the model, and for delete the position, matched to the row
        // a recycled holder now shows.
        MyPdfOpenListener pdfOpenListener = new MyPdfOpenListener(this, myFileListModel);
        viewHolder.iconOne.setOnClickListener(pdfOpenListener);

        MyPdfDeleteListener pdfDeleteListener = new MyPdfDeleteListener(this, myFileListModel, position);
        viewHolder.iconTwo.setOnClickListener(pdfDeleteListener);
    }

    @Override
    public int getItemCount() {
        return pdfList.size();
    }
}
