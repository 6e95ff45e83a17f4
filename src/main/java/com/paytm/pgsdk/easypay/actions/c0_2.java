/*
 * Runnable that shows the radio helper view through the helper's c field and leaves its option
 * labels untouched.
 */
package com.paytm.pgsdk.easypay.actions;

import com.paytm.pgsdk.R;

public final class c0_2 implements Runnable {
    public final RadioHelper a;

    public c0_2(RadioHelper helper) {
        this.a = helper;
    }

    @Override
    public final void run() {
        a.c.toggleView(R.id.radioHelper, Boolean.TRUE);
    }
}
