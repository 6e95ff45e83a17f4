package app.content.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.MyPdfActivity;
import com.cydanix.mishrajitechnical.adapter.MyPdfAdapter;
import com.cydanix.mishrajitechnical.model.MyFileListModel;

/**
 * Shows the delete confirmation dialog for a saved PDF.
 */
public final class MyPdfDeleteListener implements View.OnClickListener {

    public final MyPdfAdapter adapter;
    public final MyFileListModel pdfFile;
    public final int position;

    public MyPdfDeleteListener(MyPdfAdapter adapter, MyFileListModel pdfFile, int position) {
        this.adapter = adapter;
        this.pdfFile = pdfFile;
        this.position = position;
    }

    /**
     * A new dialog is built on each tap and stored on the adapter so MyPdfDeleteDialogListener can
     * cancel it.
     */
    @Override
    public void onClick(View v) {
        // The adapter's context must be a MyPdfActivity, or this cast throws ClassCastException.
        View dialogView = ((MyPdfActivity) adapter.context).getLayoutInflater().inflate(R.layout.dialog_alert, null);
        AppCompatButton negativeButton = dialogView.findViewById(R.id.negativeButton);
        AppCompatButton positiveButton = dialogView.findViewById(R.id.positiveButton);
        TextView titleText = dialogView.findViewById(R.id.title);
        TextView messageText = dialogView.findViewById(R.id.message);

        titleText.setText("Delete PDF");
        messageText.setText("are you sure delete PDF?");
        // As in the audio list, negativeButton shows "YES" and deletes, positiveButton shows "NO"
        // and only closes.
        negativeButton.setText("YES");
        positiveButton.setText("NO");

        positiveButton.setOnClickListener(new MyPdfDeleteDialogListener(this, 0));
        negativeButton.setOnClickListener(new MyPdfDeleteDialogListener(this, 1));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.context);
        dialogBuilder.setView(dialogView);
        adapter.alertDialog = dialogBuilder.create();
        adapter.alertDialog.show();
    }
}
