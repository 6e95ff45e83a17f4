/*
 * Opens a course PDF when its row is clicked. The model is read from the adapter's pdfList using
 * the position fixed when the listener was built. An empty link only shows a toast. Otherwise the
 * link becomes a download URL. Depending on isDownloadOff, the file is then either fetched in view
 * mode or opened from disk.
 */
package app.content.ui;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.cydanix.mishrajitechnical.adapter.CoursePdfListAdapter;
import com.cydanix.mishrajitechnical.model.CoursePdfListModel;

public final class PdfClickListener implements View.OnClickListener {

    public final int position;
    public final CoursePdfListAdapter adapter;
    public final PdfDownloadViewHolder holder;

    public PdfClickListener(CoursePdfListAdapter adapter, int position, PdfDownloadViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CoursePdfListModel model = adapter.pdfList.get(position);
        if (model.getLink().equals("")) {
            Toast.makeText(adapter.context, "PDF is not available.", Toast.LENGTH_SHORT).show();
        } else {
            String url;
            // Drive share links are rewritten into a direct download form. For a link ending in
            // /d/ABC/view?usp=sharing, the text after /d/ is cut at /view, which gives id ABC and
            // the address uc?id=ABC&export=download.
            if (model.getLink().startsWith("https://drive.google.com")) {
                String[] newLinkArr = model.getLink().split("/d/");
                if (newLinkArr[1].contains("/view")) {
                    String[] docLinkArr = newLinkArr[1].split("/view");
                    url = "https://drive.google.com/uc?id=" + docLinkArr[0] + "&export=download";
                } else {
                    url = "https://drive.google.com/uc?id=" + newLinkArr[1] + "&export=download";
                }
            } else {
                // Absolute http or https links are kept as they are. Any other value is treated as
                // a path and appended to the fixed portal base address.
                if (model.getLink().startsWith("http")) {
                    url = model.getLink();
                } else {
                    url = "http://learning-portal.example/crm/" + model.getLink();
                }
            }
            // An isDownloadOff of "0" starts a MediaDownloadTask in "view" mode. Any other value
            // is taken as a file name inside the app's Downloads/File folder and opened there.
            if (model.getIsDownloadOff().equals("0")) {
                new MediaDownloadTask(adapter, "view", adapter.context, holder, position, model.getId(), model.getTitle()).execute(url);
            } else {
                new files.PdfOpenTask(adapter, adapter.context, adapter.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/File/" + model.getIsDownloadOff()).execute();
            }
        }
    }
}
