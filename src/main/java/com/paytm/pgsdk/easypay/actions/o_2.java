/*
 * Runnable that hides the OTP helper view by toggling it off through the helper's d field.
 */
package com.paytm.pgsdk.easypay.actions;

import com.paytm.pgsdk.R;

public final class o_2 implements Runnable {
    public final OtpHelper a;

    public o_2(OtpHelper helper) {
        this.a = helper;
    }

    @Override
    public final void run() {
        a.d.toggleView(R.id.otpHelper, Boolean.FALSE);
    }
}
