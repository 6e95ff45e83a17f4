/*
 * Shows a confirmation dialog for deleting one audio row, inflating the shared alert layout
 * through the adapter's activity. Each dialog button gets an AudioDeleteDialogListener pointing
 * back to this listener, so the adapter, file model and position stored here are what the dialog
 * later acts on. The dialog itself is kept on the adapter so those button handlers can find and
 * cancel it.
 */
package app.content.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.MyAudioActivity;
import com.cydanix.mishrajitechnical.adapter.MyAudioAdapter;
import com.cydanix.mishrajitechnical.model.MyFileListModel;

/**
 * Shows the delete confirmation dialog for an audio file.
 */
public final class AudioDeleteClickListener implements View.OnClickListener {

    public final MyAudioAdapter adapter;
    public final MyFileListModel audioFile;
    public final int position;

    public AudioDeleteClickListener(MyAudioAdapter adapter, MyFileListModel audioFile, int position) {
        this.adapter = adapter;
        this.audioFile = audioFile;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is cast to MyAudioActivity to reach its layout inflater, so this
        // listener only works for rows shown in that activity.
        View dialogView = ((MyAudioActivity) adapter.context).getLayoutInflater().inflate(R.layout.dialog_alert, null);
        AppCompatButton negativeButton = dialogView.findViewById(R.id.negativeButton);
        AppCompatButton positiveButton = dialogView.findViewById(R.id.positiveButton);
        TextView titleText = dialogView.findViewById(com.facebook.R.id.title);
        TextView messageText = dialogView.findViewById(com.facebook.R.id.message);

        titleText.setText("Delete Audio");
        messageText.setText("are you sure delete Audio?");
        negativeButton.setText("YES");
        positiveButton.setText("NO");

        // The view with id positiveButton is labelled NO and gets mode 0, which only dismisses;
        // the view with id negativeButton is labelled YES and gets mode 1, which deletes.
        positiveButton.setOnClickListener(new AudioDeleteDialogListener(this, 0));
        negativeButton.setOnClickListener(new AudioDeleteDialogListener(this, 1));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.context);
        dialogBuilder.setView(dialogView);
        // Any dialog stored earlier on the adapter is replaced, so only the newest one can be
        // cancelled by the button handlers.
        adapter.alertDialog = dialogBuilder.create();
        adapter.alertDialog.show();
    }
}
