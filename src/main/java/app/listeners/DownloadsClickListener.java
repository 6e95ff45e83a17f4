/*
 * Routes the three My Downloads taps by the index fixed at construction.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.MyAudioActivity;
import com.cydanix.mishrajitechnical.activity.MyDownloadsActivity;
import com.cydanix.mishrajitechnical.activity.MyPdfActivity;

/**
 * Clicks of the My Downloads screen: 0 the back icon, 1 the PDF row, 2 the audio row.
 */
public final class DownloadsClickListener implements View.OnClickListener {

    public final int index;
    public final MyDownloadsActivity activity;

    public DownloadsClickListener(MyDownloadsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // activity.activity is the context the new screen is started from.
                activity.startActivity(new Intent(activity.activity, MyPdfActivity.class));
                break;
            // Every index other than 0 and 1 opens the audio screen, so any other value still
            // lands there.
            default:
                activity.startActivity(new Intent(activity.activity, MyAudioActivity.class));
                break;
        }
    }
}
