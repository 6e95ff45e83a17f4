/*
 * Closes the mock-category replace dialog by cancelling it, with no change to the cart.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.DialogInterface;

// ── replace Cancel ────────────────────────────────────────────────────────

public final class MockCategoryCancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
