package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydanix.mishrajitechnical.activity.ProfileNewActivity;

/**
 * Error side of the profile photo upload. The dialog closes and a toast says the image was not
 * changed.
 */
public final class UploadErrorListener implements Response.ErrorListener {
    public final ProfileNewActivity activity;

    public UploadErrorListener(ProfileNewActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.progressDialog.dismiss();
        activity.displayMessage.displayToastLong(activity.activity, "Failed to update image");
    }
}
