package app.content.ui;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.CoursePdfWebActivity;
import com.cydanix.mishrajitechnical.adapter.PdfListAdapter;
import com.cydanix.mishrajitechnical.model.PdfListModel;

/**
 * Opens a free PDF for reading, from the row or from its view icon. CoursePdfWebActivity loads a
 * Drive link as it is and any other link through the Google Docs viewer.
 */
public final class PdfLinkClickListener implements View.OnClickListener {

    public final PdfListAdapter adapter;
    public final PdfListModel model;

    public PdfLinkClickListener(PdfListAdapter adapter, PdfListModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        // As in downloadPdf, an empty link does nothing.
        if (!model.getLink().equals("")) {
            // An absolute link is used as is, and anything else is a path on the PDF server.
            String url = model.getLink().startsWith("http") ? model.getLink()
                    : "http://learning-site.example/crm/" + model.getLink();
            Intent intent = new Intent(adapter.context, CoursePdfWebActivity.class);
            intent.putExtra("url", url);
            adapter.context.startActivity(intent);
        }
    }
}
