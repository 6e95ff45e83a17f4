/*
 * Click handler for the audio order thank-you screen. Index 0 acts as back, and any other index
 * replaces the screen with the profile screen, tagged with the extra from set to "orders".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.AudioCatOrderThankActivity;
import com.cydanix.mishrajitechnical.activity.ProfileNewActivity;

public final class OrderThankClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                Intent intent = new Intent(activity.context, ProfileNewActivity.class);
                intent.putExtra("from", "orders");
                // Finishing before starting keeps the thank-you screen out of the back stack, so
                // back from the profile does not return to it.
                activity.finish();
                activity.startActivity(intent);
                break;
        }
    }

    public OrderThankClickListener2(AudioCatOrderThankActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    public final int index;
    public final AudioCatOrderThankActivity activity;
}
