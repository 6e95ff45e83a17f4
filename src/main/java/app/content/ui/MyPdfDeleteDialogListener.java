/*
 * Handles the two buttons of the dialog that MyPdfDeleteListener builds. Either button closes the
 * adapter's stored dialog. The delete choice also removes the file from storage, drops the row at
 * the parent's position, refreshes the list and passes the new count to MyPdfActivity.
 */
package app.content.ui;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.MyPdfActivity;
import com.cydanix.mishrajitechnical.adapter.MyPdfAdapter;

/**
 * Handles Yes/No button clicks in the PDF delete dialog.
 */
public final class MyPdfDeleteDialogListener implements View.OnClickListener {

    public final MyPdfDeleteListener parent;
    public final int mode; // 0 = No (dismiss), other = Yes (delete)

    public MyPdfDeleteDialogListener(MyPdfDeleteListener parent, int mode) {
        this.parent = parent;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        MyPdfAdapter adapter = parent.adapter;
        if (adapter.alertDialog.isShowing()) {
            adapter.alertDialog.cancel();
        }
        // Mode 1 is bound to negativeButton, which is labelled "YES".
        if (mode != 0) {
            parent.pdfFile.getFile().delete();
            adapter.pdfList.remove(parent.position);
            adapter.notifyDataSetChanged();
            ((MyPdfActivity) adapter.context).setTotalDownload(adapter.pdfList.size());
        }
    }
}
