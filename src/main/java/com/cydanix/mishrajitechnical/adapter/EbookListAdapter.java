/*
 * Shows a searchable list of e-books in a RecyclerView. For each row it chooses whether to offer
 * view and download, a price lock, or a remove action. It can also start a system download for the
 * row held in selectedPosition. Rows are bound from ebookList, while the filter searches
 * filterebookList and replaces ebookList with its result, so callers fill both lists before
 * searching. startDownload needs selectedPosition set to an index in ebookList; it turns the link
 * into a URL, enqueues it with DownloadManager and hands the download id to a polling thread.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.Manifest;
import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.DownloadProgressPoller;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.EbookListModel;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

import java.util.ArrayList;

public class EbookListAdapter extends RecyclerView.Adapter implements Filterable {

    public final Context context;
    public final Activity activity;
    /**
     * Rows currently bound; publishResults swaps this reference for the filter result, so after a
     * search it may be a new list or the very same object as filterebookList.
     */
    public ArrayList<EbookListModel> ebookList = new ArrayList<>();
    /**
     * Source list the filter searches; getFilter hands this list object over once, so reassigning
     * the field after the first getFilter call does not change what is searched.
     */
    public ArrayList<EbookListModel> filterebookList = new ArrayList<>();
    /**
     * Index into ebookList read by startDownload; it starts at NO_POSITION (-1), which is not a
     * valid index, so it must be set before a download is started.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public final String mainCatId;
    public final String mainCatName;
    /**
     * Whole-number string giving coins per unit of price; onBindViewHolder multiplies it by each
     * book's price.
     */
    public final String coinsRate;
    public final Database database;
    public AlertDialog dialog;
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] MEDIA_PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES};
    public EbookListFilter ebookListFilter;

    public EbookListAdapter(Context context, Activity activity, String mainCatId, String mainCatName, String coinsRate) {
        this.context = context;
        this.activity = activity;
        this.mainCatId = mainCatId;
        this.mainCatName = mainCatName;
        this.coinsRate = coinsRate;
        this.database = new Database(context);
    }

    /**
     * Does nothing when the link is empty; otherwise it shows a spinner that cannot be cancelled,
     * resolves the link to a URL and enqueues the request.
     */
    public final void startDownload() {
        EbookListModel ebook = ebookList.get(selectedPosition);
        if (!ebook.getLink().equals("")) {
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Downloading E-book...0%");
            dialog.setCancelable(false);
            dialog.show();

            String url;
            if (ebook.getLink().startsWith("https://drive.google.com")) {
                // Google Drive share links are turned into direct download links
                String[] parts = ebook.getLink().split("/d/");
                // For a share link whose part after "/d/" is "ABC/view", the id is "ABC"; without
                // "/view", the whole remainder after "/d/" is used as the id.
                if (parts[1].contains("/view")) {
                    String[] idParts = parts[1].split("/view");
                    url = "https://drive.google.com/uc?id=" + idParts[0] + "&export=download";
                } else {
                    url = "https://drive.google.com/uc?id=" + parts[1] + "&export=download";
                }
            } else {
                // Links already starting with "http" are used as they are; any other value is
                // treated as a path on the app's server.
                url = ebook.getLink().startsWith("http") ? ebook.getLink()
                        : "http://learning-app.example/crm/" + ebook.getLink();
            }

            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDescription(context.getResources().getString(R.string.app_name));
            request.setTitle(ebook.getTitle());
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file name starts with the current time in milliseconds, so downloading the same
            // title twice gives two files, e.g. title "Algebra" becomes "<millis>-Algebra.pdf".
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    System.currentTimeMillis() + "-" + ebook.getTitle() + ".pdf");
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            long downloadId = downloadManager.enqueue(request);
            // Progress is followed on a separate thread so the UI thread is not blocked; the
            // poller receives this adapter, the download id, the manager and the open dialog.
            new Thread(new DownloadProgressPoller(this, downloadId, downloadManager, dialog, 2)).start();
        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only ever reused
     * for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.custom_ebook_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        EbookListModel ebook = ebookList.get(position);

        viewHolder.titleText.setText(ebook.getTitle());

        // The image value is always prefixed with the server base path, with no check for an
        // absolute URL.
        String impath = "http://learning-app.example/crm/" + ebook.getImage();
        viewHolder.imageView.setImageURI(impath);

        // Price "0" means free, so view and download are shown. A priced book whose is_paid is the
        // text "null" gets the lock with price or the remove action, depending on the local
        // database; any other is_paid value shows view and download.
        if (ebook.getPrice().equals("0")) {
            viewHolder.viewLayout.setVisibility(View.VISIBLE);
            viewHolder.lockLayout.setVisibility(View.GONE);
            viewHolder.removeText.setVisibility(View.GONE);
        } else {
            if (ebook.getIs_paid().equals("null")) {
                if (!database.existsEbook(ebook.getId())) {
                    viewHolder.viewLayout.setVisibility(View.GONE);
                    viewHolder.removeText.setVisibility(View.GONE);
                    viewHolder.lockLayout.setVisibility(View.VISIBLE);

                    String price = ebook.getPrice();
                    // Both strings must parse as integers or parseInt throws; e.g. price "50" with
                    // coinsRate "2" shows "₹ 50(100 coins)".
                    int coins = Integer.parseInt(ebook.getPrice()) * Integer.parseInt(coinsRate);

                    String details = "₹ " + price + "(" + coins + " coins)";
                    viewHolder.priceText.setText(details);
                } else {
                    viewHolder.viewLayout.setVisibility(View.GONE);
                    viewHolder.lockLayout.setVisibility(View.GONE);
                    viewHolder.removeText.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.lockLayout.setVisibility(View.GONE);
                viewHolder.removeText.setVisibility(View.GONE);
                viewHolder.viewLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return ebookList.size();
    }

    /**
     * Listeners are attached here once per holder, not on every bind, and receive the holder,
     * which exposes the enclosing adapter through its adapter field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final EbookListAdapter adapter = EbookListAdapter.this;
        public final WrapContentDraweeView imageView;
        public final AppCompatTextView titleText;
        public final RelativeLayout lockLayout;
        public final AppCompatTextView priceText;
        public final AppCompatTextView removeText;
        public final LinearLayout viewLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.img_ebook);
            titleText = itemView.findViewById(R.id.txt_ebook);
            lockLayout = itemView.findViewById(R.id.rl_lock);
            priceText = itemView.findViewById(R.id.tx_price);
            removeText = itemView.findViewById(R.id.tx_remove);
            // The view and download texts are needed only for their listeners, so they are not
            // kept as fields; viewLayout is what binding shows or hides.
            AppCompatTextView viewText = itemView.findViewById(R.id.tx_view);
            AppCompatTextView downloadText = itemView.findViewById(R.id.tx_download);
            viewLayout = itemView.findViewById(R.id.ll_view);

            viewText.setOnClickListener(new EbookLinkClickListener(this));
            downloadText.setOnClickListener(new EbookDownloadClickListener(this));
            removeText.setOnClickListener(new EbookDeleteClickListener(this));
            lockLayout.setOnClickListener(new EbookAddClickListener(this));
        }
    }

    @Override
    public Filter getFilter() {
        // Created lazily on the first call and then reused, so every later call returns the same
        // filter bound to the same source list object.
        if (ebookListFilter == null) {
            ebookListFilter = new EbookListFilter(filterebookList, this);
        }

        return ebookListFilter;
    }

    public class EbookListFilter extends Filter {

        public final EbookListAdapter adapter;

        public final ArrayList filterList;

        public EbookListFilter(ArrayList<EbookListModel> filterList, EbookListAdapter adapter) {
            this.adapter = adapter;
            this.filterList = filterList;
        }


        //FILTERING OCCURS
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Runs off the UI thread. Matching ignores case by upper-casing the query and each
            // title and testing containment, e.g. "alg" matches "Linear Algebra". A null or empty
            // query returns the source list object itself, not a copy.
            FilterResults results = new FilterResults();
            //CHECK CONSTRAINT VALIDITY
            if (constraint != null && constraint.length() > 0) {
                //CHANGE TO UPPER
                constraint = constraint.toString().toUpperCase();
                ArrayList<EbookListModel> filteredEbook = new ArrayList<>();
                for (int i = 0; i < filterList.size(); i++) {
                    if (((EbookListModel) filterList.get(i)).getTitle().toUpperCase().contains(constraint)) {
                        filteredEbook.add((EbookListModel) filterList.get(i));
                    }
                }

                results.count = filteredEbook.size();
                results.values = filteredEbook;
            } else {
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; it replaces the bound list reference and redraws every row,
            // since no finer change notification is computed.
            adapter.ebookList = (ArrayList<EbookListModel>) results.values;
            //REFRESH
            adapter.notifyDataSetChanged();
        }
    }
}
