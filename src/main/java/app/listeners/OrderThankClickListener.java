package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.activity.ProfileNewActivity;

/**
 * Shared by the mock-category and course thank-you screens. Kind 0 behaves like Back. Any other
 * kind opens the profile screen with from=orders.
 */
public final class OrderThankClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public OrderThankClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                Intent intent = new Intent(activity, ProfileNewActivity.class);
                intent.putExtra("from", "orders");
                // Finishing first keeps the thank-you screen off the back stack, so Back from the
                // profile does not return to it.
                activity.finish();
                activity.startActivity(intent);
        }
    }
}
