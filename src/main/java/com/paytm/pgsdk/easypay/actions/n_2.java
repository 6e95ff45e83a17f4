/*
 * Runnable for the OTP helper with three modes. Mode 0 copies helper.l into the input k and moves
 * the cursor to the end. Mode 1 reports the web view's current URL to the assist analytics
 * manager. Other modes post a DeferredUiRunnable that wraps this runnable to helper.c.
 */
package com.paytm.pgsdk.easypay.actions;

import android.text.TextUtils;
import android.widget.EditText;

import com.paytm.pgsdk.easypay.manager.PaytmAssist;

import tasks.DeferredUiRunnable;

public final class n_2 implements Runnable {
    public final int a;
    public final OtpHelper b;

    public n_2(OtpHelper helper, int mode) {
        this.a = mode;
        this.b = helper;
    }

    @Override
    public final void run() {
        int mode = this.a;
        OtpHelper helper = this.b;
        switch (mode) {
            case 0:
                // TextUtils.isEmpty is true for both null and empty strings, so in either case the
                // input is left unchanged.
                if (!TextUtils.isEmpty(helper.l)) {
                    String text = helper.l;
                    EditText input = helper.k;
                    input.setText(text);
                    // Setting the selection at the text length puts the cursor after the last
                    // character, for example at position 6 for a six-digit value.
                    input.setSelection(input.getText().length());
                }
                return;
            case 1:
                PaytmAssist.getAssistInstance().getmAnalyticsManager().assistAcsUrl(helper.c.getUrl());
                return;
            default:
                {
                    helper.c.post(new DeferredUiRunnable(this, 23));
                    return;
                }
        }
    }
}
