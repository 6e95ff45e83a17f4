/*
 * Click handler shared by the offline screen's menu entries, picked by the index given at
 * construction. Index 0 starts MyPdfActivity, 1 starts MyAudioActivity, and any other value acts
 * as the back button.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.MyAudioActivity;
import com.cydanix.mishrajitechnical.activity.MyPdfActivity;
import com.cydanix.mishrajitechnical.activity.OfflineActivity;

public final class OfflineMenuClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // The offline screen is not finished when another screen starts, so it stays in the back
        // stack under the new screen.
        switch (index) {
            case 0:
                activity.startActivity(new Intent(activity.activity, MyPdfActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity.activity, MyAudioActivity.class));
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }

    public OfflineMenuClickListener(OfflineActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    public final int index;
    public final OfflineActivity activity;
}
