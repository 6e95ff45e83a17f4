/*
 * Carries out the choice made in the audio delete dialog. Mode 0 only closes the dialog stored on
 * the adapter. Any other mode also deletes the file from storage, drops the row from the adapter's
 * list, and refreshes both the list and the activity's download count.
 */
package app.content.ui;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.MyAudioActivity;
import com.cydanix.mishrajitechnical.adapter.MyAudioAdapter;

/**
 * Handles Yes/No button clicks in the delete dialog.
 */
public final class AudioDeleteDialogListener implements View.OnClickListener {

    public final AudioDeleteClickListener parent;
    public final int mode; // 0 = No (dismiss), other = Yes (delete)

    public AudioDeleteDialogListener(AudioDeleteClickListener parent, int mode) {
        this.parent = parent;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                if (parent.adapter.alertDialog.isShowing()) {
                    parent.adapter.alertDialog.cancel();
                }
                break;
            default:
                MyAudioAdapter adapter = parent.adapter;
                if (adapter.alertDialog.isShowing()) {
                    adapter.alertDialog.cancel();
                }
                parent.audioFile.getFile().delete();
                // Removes the entry at the position captured when the dialog was opened, so the
                // list order must not have changed since. The count sent to setTotalDownload is
                // the size after removal, e.g. 5 items become 4.
                adapter.audioList.remove(parent.position);
                adapter.notifyDataSetChanged();
                ((MyAudioActivity) adapter.context).setTotalDownload(adapter.audioList.size());
                break;
        }
    }
}
