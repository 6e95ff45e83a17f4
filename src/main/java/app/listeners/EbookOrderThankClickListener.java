/*
 * Gives the order thank-you screen's buttons their actions: id 0 goes back, and any other id
 * replaces the screen with the profile screen, passing from=orders.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.EbookOrderThankActivity;
import com.cydanix.mishrajitechnical.activity.ProfileNewActivity;

public final class EbookOrderThankClickListener implements View.OnClickListener {
    public final int actionId;
    public final EbookOrderThankActivity activity;
    public EbookOrderThankClickListener(EbookOrderThankActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (actionId){
            case 0:
                this.activity.onBackPressed();
                break;
            default:
                // The intent is built from the activity's own activity field; finishing before the
                // launch keeps the thank-you screen off the back stack once the profile opens.
                Intent intent = new Intent(this.activity.activity, ProfileNewActivity.class);
                intent.putExtra("from","orders");
                this.activity.finish();
                this.activity.startActivity(intent);
        }
    }
}
