/*
 * Lists PDFs by title, narrows the list by a title search, and downloads a chosen PDF through the
 * system DownloadManager. Binding reads pdfList, which the filter replaces with its result, while
 * the filter itself searches filterpdfList. A row or thumbnail tap goes to a PdfLinkClickListener
 * with the row's model, the download icon to a PdfPermissionClickListener with the row's position.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.ads.DownloadProgressPoller;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.PdfListModel;

import app.content.ui.ItemViewHolder;
import app.content.ui.PdfLinkClickListener;
import app.content.ui.PdfPermissionClickListener;

import java.util.ArrayList;

public class PdfListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Single-permission arrays in the form Android permission requests take; READ_MEDIA_IMAGES is
     * the media permission newer Android versions use in place of external storage reads.
     */
    public final static String[] READ_STORAGE_PERMISSION = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public final static String[] READ_MEDIA_PERMISSION = {Manifest.permission.READ_MEDIA_IMAGES};
    public final Context context;
    /**
     * -1 means no row is chosen; downloadPdf indexes pdfList with it, so it must hold a valid
     * index of the current, possibly filtered, list before that call.
     */
    public int selectedPosition = -1;
    public ArrayList<PdfListModel> pdfList = new ArrayList<>();
    public PdfListFilter pdfListFilter;
    public ArrayList<PdfListModel> filterpdfList = new ArrayList<>();

    public PdfListAdapter(Context context) {
        this.context = context;
    }

    public final void downloadPdf() {
        PdfListModel model = pdfList.get(selectedPosition);
        if (!model.getLink().equals("")) {
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Downloading PDF...0%");
            progressDialog.setCancelable(false);
            progressDialog.show();
            String url;
            // Drive share links become direct-download links: the file id is the text after /d/,
            // cut before /view when present, so such links must contain /d/. For example
            // .../file/d/ABC/view?usp=sharing gives split[1] ABC/view?usp=sharing, fid[0] ABC, and
            // uc?id=ABC&export=download on the same host.
            if (model.getLink().startsWith("https://drive.google.com")) {
                String[] split = model.getLink().split("/d/");
                if (split[1].contains("/view")) {
                    String[] fid = split[1].split("/view");
                    url = "https://drive.google.com/uc?id=" + fid[0] + "&export=download";
                } else {
                    url = "https://drive.google.com/uc?id=" + split[1] + "&export=download";
                }
            } else if (model.getLink().startsWith("http")) {
                url = model.getLink();
            } else {
                url = "http://learning-site.example/crm/" + model.getLink();
            }
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDescription(context.getResources().getString(R.string.app_name));
            request.setTitle(model.getTitle());
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The millisecond suffix keeps repeat downloads of one title from sharing a file name:
            // title Notes gives Notes-<millis>.pdf in the public Downloads folder.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, model.getTitle() + "-" + System.currentTimeMillis() + ".pdf");
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue returns at once while the system service downloads; its id, the manager and
            // the non-cancelable dialog go to a DownloadProgressPoller on a new thread.
            long downloadId = manager.enqueue(request);
            Thread thread = new Thread(new DownloadProgressPoller(this, downloadId, manager, progressDialog, 3));
            thread.start();
        }
    }

    @Override
    public Filter getFilter() {
        // Made once, the filter keeps the list object filterpdfList held at that moment;
        // reassigning the field later does not change what it searches.
        if (pdfListFilter == null) {
            pdfListFilter = new PdfListFilter(filterpdfList, PdfListAdapter.this);
        }
        return pdfListFilter;
    }

    @Override
    public int getItemCount() {
        return pdfList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        PdfListModel pdfListModel = pdfList.get(position);
        itemViewHolder.titleView.setText(pdfListModel.getTitle());
        itemViewHolder.layout.setOnClickListener(new PdfLinkClickListener(this, pdfListModel));
        itemViewHolder.thumbView.setOnClickListener(new PdfLinkClickListener(this, pdfListModel));
        // The download icon gets the position, not the model, and that position refers to pdfList
        // as it is now, the filtered list after a search.
        itemViewHolder.imageView.setOnClickListener(new PdfPermissionClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_pdf_list, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        holder.layout = view.findViewById(R.id.rlpdf);
        holder.titleView = view.findViewById(R.id.txtTitle_pdf);
        SimpleDraweeView pdf_img = view.findViewById(R.id.imgpdf);
        holder.imageView = view.findViewById(R.id.imgDownload);
        holder.thumbView = view.findViewById(R.id.imgView);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position;
        // onCreateViewHolder ignores the type and inflates one layout for all.
        return position;
    }

    public class PdfListFilter extends Filter {

        public final ArrayList filterList;
        public final PdfListAdapter adapter;

        public PdfListFilter(ArrayList<PdfListModel> filterList, PdfListAdapter adapter) {
            this.adapter = adapter;
            this.filterList = filterList;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Matching is case-insensitive since both sides are upper-cased, so the query java
            // matches the title Intro to Java; a null or empty query returns the whole source
            // list.
            if (constraint != null && constraint.length() > 0) {
                constraint = constraint.toString().toUpperCase();
                ArrayList filteredItems = new ArrayList<PdfListModel>();
                for (int i = 0; i < filterList.size(); i++) {
                    if (((PdfListModel) filterList.get(i)).getTitle().toUpperCase().contains(constraint)) {
                        filteredItems.add(filterList.get(i));
                    }
                }
                results.count = filteredItems.size();
                results.values = filteredItems;
            } else {
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // With an empty query pdfList becomes the very object the filter searches.
            adapter.pdfList = (ArrayList<PdfListModel>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
