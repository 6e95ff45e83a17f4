/*
 * Handles a button of the logout confirmation dialog. Mode 0 closes the dialog and then logs the
 * user out through the activity's sessionManager. Any other mode only closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.cydanix.mishrajitechnical.activity.HomeActivity;

public final class HomeLogoutDialogListener implements DialogInterface.OnClickListener {

    private final int mode;

    private final HomeActivity activity;

    public HomeLogoutDialogListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                dialogInterface.cancel();
                activity.sessionManager.logoutUser();
                break;
            default:
                dialogInterface.cancel();
                break;
        }
    }
}
