/*
 * Shows a course's PDF items as cards whose buttons and overlays depend on whether the course is
 * paid and whether each item is free or downloadable. onCreateViewHolder inflates the card, stores
 * every child view in a PdfDownloadViewHolder and attaches a blur overlay to the card.
 * onBindViewHolder sets visibilities from pdfList and the constructor's isPaid. It then wires a
 * view-button listener and a download-icon listener; both receive this adapter, the row position
 * and its holder, and the download listener also gets the model. The public progressDialog and
 * fileout fields are reachable by any code holding the adapter.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ui.PdfClickListener;
import app.content.ui.PdfDownloadListener;
import app.content.ui.PdfDownloadViewHolder;

import com.google.android.material.card.MaterialCardView;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.CoursePdfListModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

import eightbitlab.com.blurview.RenderEffectBlur;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.io.File;
import java.util.ArrayList;

public class CoursePdfListAdapter extends RecyclerView.Adapter {

    // Data Models
    public ArrayList<CoursePdfListModel> pdfList = new ArrayList<>();

    // Classes
    public final ProgressDialog progressDialog;

    /**
     * Starts null and is not assigned within this class; it is public, so code holding the adapter
     * can store a file on it.
     */
    public File fileout = null;

    public final Context context;
    public final LayoutInflater layoutInflater;

    /**
     * This is the course's paid state. The literal text "null" means not purchased, and any other
     * value takes the paid branch in onBindViewHolder.
     */
    public final String isPaid;

    public CoursePdfListAdapter(Context context, String isPaid) {
        // Assign Fields
        this.context = context;
        this.isPaid = isPaid;
        layoutInflater = LayoutInflater.from(context);

        // Assign Objects
        progressDialog = CustomProgressDialog.getProgressDialog(context);
    }

    @Override
    public int getItemCount() {
        return pdfList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PdfDownloadViewHolder instances.
        final PdfDownloadViewHolder blurViewHolder = (PdfDownloadViewHolder) holder;

        final CoursePdfListModel model = pdfList.get(position);

        // Set Title
        blurViewHolder.titleText.setText(model.getTitle());

        // Check is Paid
        if (!isPaid.equals("null")) {
            // Show Download Button
            blurViewHolder.button.setVisibility(View.VISIBLE);

            // Check is Download Off
            if (model.getIsDownloadOff().equals("0")) {
                // Show Download Button
                blurViewHolder.statusText.setVisibility(View.GONE);
                // In a paid course every row shows the view button. An is_download_off value of
                // "0" shows the download icon; any other value hides the icon and shows the status
                // text instead.
                blurViewHolder.image.setVisibility(View.VISIBLE);
            } else {
                // Hide Download Button
                blurViewHolder.image.setVisibility(View.GONE);

                // Show Download Text
                blurViewHolder.statusText.setVisibility(View.VISIBLE);
            }

            // Show Download Layout
            blurViewHolder.layout.setVisibility(View.VISIBLE);
            // Paid rows are never locked, so the download area is shown and the lock icon and blur
            // are hidden.
            blurViewHolder.iconImage.setVisibility(View.GONE);
            blurViewHolder.blurView.setVisibility(View.GONE);

        } else {
            // Check isStatus
            if (model.getStatus().equals("0")) {
                // Hide Icon
                blurViewHolder.iconImage.setVisibility(View.GONE);
                // In an unpaid course, rows with status "0" are open: no lock, and the button is
                // shown. Any other status hides the button and shows the lock over the blur. For
                // example, status "1" shows only the locked card. Either way the download area is
                // hidden.
                blurViewHolder.blurView.setVisibility(View.GONE);

                // Show View Button
                blurViewHolder.button.setVisibility(View.VISIBLE);
            } else {
                // Hide View Button
                blurViewHolder.button.setVisibility(View.GONE);

                // Show Lock Icon
                blurViewHolder.iconImage.setVisibility(View.VISIBLE);
                blurViewHolder.blurView.setVisibility(View.VISIBLE);
            }

            // Hide Download Layout
            blurViewHolder.layout.setVisibility(View.GONE);

        }

        // Set Button Click Listener
        blurViewHolder.button.setOnClickListener(new PdfClickListener(this, position, blurViewHolder));

        // Set Download Button Click Listener
        blurViewHolder.image.setOnClickListener(new PdfDownloadListener(this, model, blurViewHolder, position));

    }

    /**
     * One view type per position means a holder is only reused for its own position. The viewType
     * argument is not used when inflating.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate XML Layout
        final View view = layoutInflater.inflate(R.layout.custom_course_pdf_list, parent, false);
        // The holder is created empty and its fields are filled below. Each findViewById returns
        // null if the inflated layout lacks that id.
        PdfDownloadViewHolder blurViewHolder = new PdfDownloadViewHolder(view);

        // Get View Ids
        blurViewHolder.blurView = view.findViewById(R.id.blurView);
        // The card is needed only as the source view that the blur overlay captures.
        final MaterialCardView pdfLayout = view.findViewById(R.id.cvPdf);
        final WrapContentDraweeView iconView = view.findViewById(R.id.imgIcon);
        blurViewHolder.titleText = view.findViewById(R.id.txtTitle);
        blurViewHolder.iconImage = view.findViewById(R.id.imgLock);
        blurViewHolder.button = view.findViewById(R.id.btnView);
        blurViewHolder.layout = view.findViewById(R.id.rlDownload);
        blurViewHolder.image = view.findViewById(R.id.imgDownload);
        blurViewHolder.overlayLayout = view.findViewById(R.id.rlProgress);
        blurViewHolder.progressBar = view.findViewById(R.id.progressBar);
        blurViewHolder.subtitleText = view.findViewById(R.id.txtProgress);
        blurViewHolder.statusText = view.findViewById(R.id.txtDownloaded);

        // Enable Blur View
        blurViewHolder.blurView.setupWith(pdfLayout, Build.VERSION.SDK_INT >= 31 ? new RenderEffectBlur() : new RenderScriptBlur(context)).setBlurRadius(2.5f);

        // The blur setup above uses RenderEffectBlur on API level 31 and later, and
        // RenderScriptBlur, which needs the context, on older devices. Both blur the card with
        // radius 2.5.
        return blurViewHolder;
    }

}
