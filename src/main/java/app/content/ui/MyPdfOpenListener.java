package app.content.ui;

import android.view.View;

import com.cydanix.mishrajitechnical.adapter.MyPdfAdapter;
import com.cydanix.mishrajitechnical.model.MyFileListModel;

import files.PdfOpenTask;

/**
 * Opens a saved PDF. PdfOpenTask shows a copy of it and keeps the copy in the adapter's fileout,
 * which MyPdfActivity deletes when it stops, restarts or closes.
 */
public final class MyPdfOpenListener implements View.OnClickListener {

    public final MyPdfAdapter adapter;
    public final MyFileListModel pdfFile;

    public MyPdfOpenListener(MyPdfAdapter adapter, MyFileListModel pdfFile) {
        this.adapter = adapter;
        this.pdfFile = pdfFile;
    }

    @Override
    public void onClick(View v) {
        new PdfOpenTask(adapter, adapter.context, pdfFile.getFile().getPath()).execute();
    }
}
