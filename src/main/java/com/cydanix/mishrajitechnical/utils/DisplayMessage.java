/*
 * Shows a one-off message as a Material Snackbar or a platform Toast, short or long, with no state
 * kept between calls.
 */
package com.cydanix.mishrajitechnical.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class DisplayMessage {
    /**
     * Snackbar.make searches upward from the given view for a parent to attach to, so any view on
     * the current screen works.
     */
    public void displaySnackBarLong(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    public void displaySnackBarShort(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void displayToastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public void displayToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
