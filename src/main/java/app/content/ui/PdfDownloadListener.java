/*
 * Downloads a course PDF when its download control is clicked. Unlike PdfClickListener, it uses
 * the model captured at construction instead of re-reading the list. It builds the URL in the same
 * way. It then always starts a MediaDownloadTask in "download" mode, passing the holder, the
 * position, and the id and title.
 */
package app.content.ui;

import android.view.View;
import android.widget.Toast;

import com.cydanix.mishrajitechnical.adapter.CoursePdfListAdapter;
import com.cydanix.mishrajitechnical.model.CoursePdfListModel;

public final class PdfDownloadListener implements View.OnClickListener {

    public final int position;
    public final CoursePdfListAdapter adapter;
    public final CoursePdfListModel model;
    public final PdfDownloadViewHolder holder;

    public PdfDownloadListener(CoursePdfListAdapter adapter, CoursePdfListModel model, PdfDownloadViewHolder holder, int position) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // An empty link only shows a toast; no task is started.
        if (model.getLink().equals("")) {
            Toast.makeText(adapter.context, "PDF is not available.", Toast.LENGTH_SHORT).show();
        } else {
            String url;
            // This is the same rewrite as in PdfClickListener. The id after /d/, cut before /view
            // when present, becomes a uc?id=...&export=download address. Other http links pass
            // through unchanged, and relative paths get the portal base prefix.
            if (model.getLink().startsWith("https://drive.google.com")) {
                String[] newLinkArr = model.getLink().split("/d/");
                if (newLinkArr[1].contains("/view")) {
                    String[] docLinkArr = newLinkArr[1].split("/view");
                    url = "https://drive.google.com/uc?id=" + docLinkArr[0] + "&export=download";
                } else {
                    url = "https://drive.google.com/uc?id=" + newLinkArr[1] + "&export=download";
                }
            } else {
                if (model.getLink().startsWith("http")) {
                    url = model.getLink();
                } else {
                    url = "http://learning-portal.example/crm/" + model.getLink();
                }
            }
            new MediaDownloadTask(adapter, "download", adapter.context, holder, position, model.getId(), model.getTitle()).execute(url);
        }
    }
}
