/*
 * Closes its dialog when the button it is attached to is pressed, and does nothing else.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
